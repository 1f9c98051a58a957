/*
 * Wraps java.io.File operations on a path built by joining a directory and a file name with "/".
 * Create and delete check for existence first, so repeating them changes nothing. The write
 * methods catch IOException and only print the stack trace, so callers get no failure signal. The
 * read methods let exceptions reach the caller.
 */
package cn.lorbemex.hook.utils

import android.text.TextUtils
import java.io.File
import java.io.IOException

class FileUtil {
    fun createDir(pathName: String) {
        val dirs = File(pathName)
        if (!dirs.exists()) {
            // mkdirs also creates missing parents, but its boolean result is ignored, so a failure
            // goes unnoticed.
            dirs.mkdirs()
        }
    }

    @Throws(IOException::class)
    fun createFile(pathName: String, fileName: String) {
        val file = File("$pathName/$fileName")
        if (!file.exists()) {
            // The parent directory must already exist, or createNewFile throws IOException.
            file.createNewFile()
        }
    }

    @Throws(IOException::class)
    fun deleteFile(pathName: String, fileName: String) {
        val file = File("$pathName/$fileName")
        if (file.exists()) {
            file.delete()
        }
    }

    fun writeFile(content: String, pathName: String, fileName: String) {
        try {
            // appendText writes UTF-8 and creates the file when it is absent, so createFile is not
            // needed first. The parent directory must exist.
            File("$pathName/$fileName").appendText(content)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun overwriteFile(content: String, pathName: String, fileName: String) {
        try {
            // Replaces the whole existing content rather than appending.
            File("$pathName/$fileName").writeText(content)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun bwriteFile(array: ByteArray, pathName: String, fileName: String) {
        try {
            File("$pathName/$fileName").writeBytes(array)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class)
    fun readFile(pathName: String, fileName: String): String {
        // A missing file throws here, whereas readLines returns null in that case.
        return File("$pathName/$fileName").readText()
    }

    @Throws(IOException::class)
    fun readLines(pathName: String, fileName: String): List<String>? {
        val file = File("$pathName/$fileName")
        // The result is null only for a missing file. An empty list means the file held only blank
        // lines or nothing.
        return if (file.exists()) {
            val result = mutableListOf<String>()
            // useLines closes the reader even if iteration throws.
            file.bufferedReader().useLines { lines ->
                lines.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        result.add(it)
                    }
                }
            }
            result
        } else {
            null
        }
    }
}

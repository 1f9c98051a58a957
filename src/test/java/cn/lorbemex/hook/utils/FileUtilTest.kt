package cn.lorbemex.hook.utils

import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test

class FileUtilTest {
    @Test
    fun readLinesGivesTheFilledLines() {
        val folder = Files.createTempDirectory("lines").toString()
        FileUtil().writeFile("a\n\nb\n", folder, "list")
        assertEquals(listOf("a", "b"), FileUtil().readLines(folder, "list"))
    }
}

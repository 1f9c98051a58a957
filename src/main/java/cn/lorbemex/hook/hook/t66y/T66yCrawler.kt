/*
 * Downloads one forum thread page on a background thread and saves its content under external
 * storage, in the mode set by `type` before execution. The caller sets the view and context fields
 * and then executes with the page URL as the first parameter. onPreExecute shows the bar;
 * doInBackground fetches and parses the page with Jsoup, builds a folder from the board name and
 * thread title, and saves images, text or torrent files. Progress codes go through
 * onProgressUpdate, and the returned message is shown by onPostExecute. Exceptions inside
 * doInBackground are caught and returned as a message, and page-derived names pass through
 * pathSegment before becoming paths.
 */
package cn.lorbemex.hook.hook.t66y

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import cn.lorbemex.hook.utils.FileUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.SocketTimeoutException

import org.jsoup.Jsoup

/**
 * Only params[0] is read as the URL; progress values are either the code 1 or a percentage, and
 * the String result is the status message for the UI.
 */
class T66yCrawler: AsyncTask<String, Int, String>() {
    @SuppressLint("StaticFieldLeak")
    var progressTips: TextView? = null
    @SuppressLint("StaticFieldLeak")
    var progressBar: ProgressBar? = null
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
    /**
     * Any value other than 0, 1 or 2, including null, skips every branch and ends in the generic
     * error message.
     */
    var type: Int? = null
    /**
     * Index of the current image link in type 0 mode, used only to compute the percentage.
     */
    var i = 0

    override fun onPreExecute() {
        super.onPreExecute()
        progressBar?.visibility = View.VISIBLE
        progressTips?.text = "開始下載..."

    }

   override fun doInBackground(vararg params: String):String {
       // Browser-like headers shared by every request; the type 2 branch later adds and overwrites
       // entries in this same map, so later requests carry those changes.
       val header = HashMap<String, String>()
       header["Accept"] = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8"
       header["Accept-Encoding"] = "gzip, deflate, sdch"
       header["Accept-Language"] = "zh-HK,zh;q=0.9"
       header["User-Agent"] = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36"
       header["Cache-Control"] = "max-age=0"
       header["Connection"] = "keep-alive"
        header["Upgrade-Insecure-Requests"] = "1"

        try {
            val url = params[0]
            // maxBodySize(0) lifts Jsoup's body size limit so long threads are parsed whole.
            val html = Jsoup.connect(url)
                    .headers(header)
                    .timeout(20000)
                    .maxBodySize(0)
                    .get()

            // Elements.text() returns an empty string when nothing matches, so the title fallback
            // runs only if select or text actually throws.
            val classify = try {
                html.select("div#header").select("table > tbody > tr > td > h3").text()
            } catch (e: Exception) {
                html.title().split("-", "|")[1]
            }
            // first() yields null on no match, and calling text() on it throws, which selects the
            // fallback; for a title "Foo - Bar | Site" the split gives "Foo " as title and " Bar "
            // as classify.
            val title = try {
                html.select("div.f18").first().text()
            } catch (e: Exception) {
                html.title().split("-", "|")[0]
            }
            // Builds sdPath/hookdata/1024/<classify>/<title> one level at a time, calling
            // createDir for each level.
            val sdPath = Environment.getExternalStorageDirectory().toString()
            var folderPath = "$sdPath/hookdata"
            FileUtil().createDir(folderPath)
            folderPath += "/1024"
            FileUtil().createDir(folderPath)
            folderPath += "/${pathSegment(classify)}"
            FileUtil().createDir(folderPath)
            folderPath += "/${pathSegment(title)}"
            FileUtil().createDir(folderPath)
            // Reused as the temporary link-list file in mode 0 and as the base torrent name in
            // mode 2.
            var txtName = pathSegment(title)
            val contents = try {
                // first() returns null when nothing matches, so !! throws and tpc_content is tried.
                html.select("div.tpc_cont").first()!!
            } catch (e: Exception) {
                html.select("div.tpc_content").first()
            }
            // type 0: images, 1: novel text, 2: torrents
            if (type == 0) {
                FileUtil().createFile(folderPath, txtName)
                // data-src values of inputs and images are written one per line; elements without
                // the attribute add empty lines, which the http check below skips.
                val inputs = contents.select("input")
                for (input in inputs) {
                    val src = input.attr("data-src")
                    FileUtil().writeFile("$src\n", folderPath, txtName)
                }
                val images = contents.select("img")
                for (image in images) {
                    val src = image.attr("data-src")
                    FileUtil().writeFile("$src\n", folderPath, txtName)
                }
                val links = try {
                    FileUtil().readFile(folderPath, txtName).split("\n")
                } catch (e: Exception) { null }
                // Code 1 tells onProgressUpdate the page has been read.
                publishProgress(1)
                if (links != null) {
                    for (link in links) {
                        if (link.startsWith("http")) {
                            val segments = link.split("/")
                            val pic = pathSegment(segments[segments.size - 1])
                            FileUtil().createFile(folderPath, pic)
                            val pfile = File(folderPath, pic)

                            // ignoreContentType lets Jsoup return image bodies, which it would
                            // otherwise reject as non-text.
                            val bis = Jsoup.connect(link)
                                    .headers(header)
                                    .maxBodySize(0)
                                    .timeout(50000)
                                    .ignoreContentType(true)
                                    .execute()
                                    .bodyStream()

                            val bytes = ByteArray(4096)
                            val outputStream = BufferedOutputStream(FileOutputStream(pfile))
                            var read = bis.read(bytes)
                            // read returns -1 at end of stream, which stops the 4 KB copy loop.
                            while (read > 0) {
                                outputStream.write(bytes, 0, read)
                                read = bis.read(bytes)
                            }
                            outputStream.flush()
                            outputStream.close()
                            bis.close()

                            // With i = 3 and 10 lines in the list, the bar shows 30.
                            val progress = ((i/links.size.toFloat())*100).toInt()
                            publishProgress(progress)
                            i++
                        }
                    }
                    // The link list is removed once the image loop finishes.
                    FileUtil().deleteFile(folderPath, txtName)
                    return "圖片已保存至:\n${folderPath.replace(sdPath, "")}"
                } else {
                    FileUtil().deleteFile(folderPath, txtName)
                    return "無圖言屌!"
                }
            }
            if (type == 1) {
                // The file is named after the first h4 when present, otherwise after the title.
                val novelFile = try {
                    pathSegment(html.select("h4").first().text() + ".txt")
                } catch (e: Exception) { "${pathSegment(title)}.txt" }
                var novel = try {
                    // Jsoup's text() collapses whitespace into single spaces, so every space is
                    // turned into a paragraph break plus tab; this throws only when contents is
                    // null, which leads to the fallbacks.
                    contents.text().replace(" ", "\n\n\t")
                } catch (e: Exception) { null }
                if (novel != null) {
                    FileUtil().createFile(folderPath, novelFile)
                    FileUtil().overwriteFile("\t$novel", folderPath, novelFile)
                    return "小說已保存至:\n$folderPath"
                } else {
                    // Fallback chain: span.f16, then its child span, then each span inside
                    // contents appended in turn.
                    novel = try {
                        html.select("span.f16").first().text()
                    } catch (e: Exception) { null }
                    if (novel != null) {
                        FileUtil().createFile(folderPath, novelFile)
                        FileUtil().overwriteFile("\t$novel", folderPath, novelFile)
                        return "小說已保存至:\n${folderPath.replace(sdPath, "")}"
                    } else {
                        novel = try {
                            html.select("span.f16 > span").first().text()
                        } catch (e: Exception) { null }
                        if (novel != null) {
                            FileUtil().createFile(folderPath, novelFile)
                            FileUtil().overwriteFile("\t$novel", folderPath, novelFile)
                            return "小說已保存至:\n${folderPath.replace(sdPath, "")}"
                        } else {
                            FileUtil().createFile(folderPath, novelFile)
                            // Last resort: each span's text is appended as its own tab-indented
                            // chunk.
                            val spans = contents.select("span")
                            for (span in spans) {
                                val text = try {
                                    span.text()
                                } catch (e: Exception) { null }

                                if (text != null) {
                                    FileUtil().writeFile("\t$text", folderPath, novelFile)
                                }
                            }
                            return "小說已保存至:\n${folderPath.replace(sdPath, "")}"
                        }

                    }
                }
            }
            if (type == 2) {
                // Local counter for saved torrents, separate from the field of the same name; it
                // feeds the file names and the final message.
                var i = 0
                publishProgress(1)
                val links = contents.select("a")

                for (link in links) {
                    // The URL is taken from the link's visible text, not from its href.
                    val url =  link.text()
                    publishProgress(10)
                    if (url.startsWith("http") && url.contains("rmdown")) {
                        header["Host"] = "rmdown.com"
                        // split("?")[1] throws when the URL has no query, which the outer catch
                        // turns into the download error message.
                        header["Referer"] =
                                "http://www.viidii.info/?http://rmdown______com/link______php?" + url.split("?")[1]
                        val torrent = Jsoup.connect(url)
                                .headers(header)
                                .timeout(20000)
                                .get()

                        var ref: String? = null
                        var reff: String? = null

                        publishProgress(20)
                        // The hidden form values ref and reff are collected; a torrent is fetched
                        // only when both are found.
                        for (input in torrent.select("input")) {
                            if (input.attr("NAME") == "ref") ref = input.attr("value")
                            if (input.attr("name") == "reff") reff = input.attr("value")
                        }

                        if (ref != null && reff != null) {
                            header["Accept"] = "text/*,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8"
                            header["Content-Type"] = "application/x-bittorrent;charset=UTF-8"
                            // The counter is appended cumulatively, so for title "T" the first
                            // file is "T0.torrent" and the second "T01.torrent".
                            txtName += i
                            FileUtil().createFile(folderPath, "$txtName.torrent")
                            val bytes = Jsoup.connect("http://www.rmdown.com/download.php?ref=$ref&reff=$reff&submit=download")
                                    .headers(header)
                                    .maxBodySize(0)
                                    .timeout(20000)
                                    .ignoreContentType(true)
                                    .execute()
                                    .bodyAsBytes()
                            publishProgress(50)
                            // Writes the raw torrent bytes to the file created above.
                            FileUtil().bwriteFile(bytes, folderPath, "$txtName.torrent")
                            i++
                        }
                    }
                }
                FileUtil().deleteFile(folderPath, txtName)
                // A count of zero means no link yielded both form values.
                return if (i == 0) {
                    "發圖不發種, 菊花萬人捅!"
                } else {
                    "種子已保存至:\n${folderPath.replace(sdPath, "")}"
                }
            }
            // Reached only when type matched none of the three modes.
            return "出錯了:\n$folderPath"
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return "連接超時!\n$e"
        }catch (e: Exception) {
            e.printStackTrace()
            return "下載錯誤\n$e"
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        // A null value sets the bar to 0.
        progressBar?.progress = values[0] ?: 0
        // Code 1 means parsing finished; values above 1 are shown as a percentage, and 0 leaves
        // the text unchanged.
        if (values[0]!! == 1) { progressTips?.text = "讀取完成! 下載中..." }
        if (values[0]!! > 1) { progressTips?.text = "下載中..." + values[0].toString() + "%" }
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        // Hides the bar and replaces the tip text with the success or error message from
        // doInBackground.
        progressBar?.visibility = View.GONE
        progressTips?.text = result
    }

    // Turns a page-provided name into a single file or folder name
    private fun pathSegment(name: String): String {
        // Slashes and backslashes become dots so a name cannot add path levels, e.g. "a/b" becomes
        // "a.b".
        val segment = name.replace("/", ".").replace("\\", ".")
        // A non-empty name made only of dots, such as "..", becomes "__", so it cannot name the
        // current or parent folder.
        return if (segment.isNotEmpty() && segment.trim('.').isEmpty()) segment.replace(".", "_") else segment
    }

}

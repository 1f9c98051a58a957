package cn.lorbemex.hook.hook.t66y

import android.os.Environment
import android.widget.ProgressBar
import android.widget.TextView
import cn.lorbemex.hook.PageServer
import cn.lorbemex.hook.crawl
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class T66yCrawlerTest {
    private val server = PageServer()
    private val folder get() = File(Environment.getExternalStorageDirectory(), "hookdata/1024/Classify/Story")

    @After
    fun stop() = server.close()

    private fun crawl(type: Int, content: String): String {
        server.pages["/page"] = """<html><head><title>Story - Classify</title></head><body>
            <div id="header"><table><tbody><tr><td><h3>Classify</h3></td></tr></tbody></table></div>
            <div class="f18">Story</div>$content</body></html>""".toByteArray()
        val app = RuntimeEnvironment.getApplication()
        val tips = TextView(app)
        val crawler = T66yCrawler().also {
            it.type = type
            it.progressBar = ProgressBar(app)
            it.progressTips = tips
        }
        return crawl(crawler, tips, "${server.url}/page")
    }

    @Test
    fun savesImages() {
        server.pages["/img/a.jpg"] = byteArrayOf(1, 2, 3)
        server.pages["/img/b.png"] = byteArrayOf(4, 5)
        val tips = crawl(0, """<div class="tpc_cont"><img data-src="${server.url}/img/a.jpg">
            <input data-src="${server.url}/img/b.png"></div>""")
        assertEquals("圖片已保存至:\n/hookdata/1024/Classify/Story", tips)
        assertArrayEquals(byteArrayOf(1, 2, 3), File(folder, "a.jpg").readBytes())
        assertArrayEquals(byteArrayOf(4, 5), File(folder, "b.png").readBytes())
        assertFalse(File(folder, "Story").exists())
    }

    @Test
    fun savesNovel() {
        val tips = crawl(1, """<div class="tpc_cont">第一段 第二段</div>""")
        assertEquals("小說已保存至:\n${folder.path}", tips)
        assertEquals("\t第一段\n\n\t第二段", File(folder, "Story.txt").readText())
        crawl(1, """<div class="tpc_content">第三段</div>""")
        assertEquals("\t第三段", File(folder, "Story.txt").readText())
    }

    @Test
    fun savesTorrents() {
        for (n in 1..2) {
            server.pages["/rmdown/link.php?hash=h$n"] =
                """<form><input NAME="ref" value="r$n"><input name="reff" value="f$n"></form>""".toByteArray()
            server.pages["/download.php?ref=r$n&reff=f$n&submit=download"] = "torrent $n".toByteArray()
        }
        // the download's fixed host is reached through the JVM's proxy settings, pointed at the test's server
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
        val tips = try {
            crawl(2, """<div class="tpc_cont"><a>${server.url}/rmdown/link.php?hash=h1</a>
                <a>${server.url}/rmdown/link.php?hash=h2</a></div>""")
        } finally {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
        assertEquals("種子已保存至:\n/hookdata/1024/Classify/Story", tips)
        assertEquals("torrent 1", File(folder, "Story0.torrent").readText())
        assertEquals("torrent 2", File(folder, "Story01.torrent").readText())
    }

    @Test
    fun pageWithoutContentGivesError() {
        assertTrue(crawl(0, "").startsWith("下載錯誤\n"))
    }
}

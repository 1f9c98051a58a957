package cn.lorbemex.hook.hook.tumblr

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TumblrCrawlerTest {
    private val server = PageServer()

    @After
    fun stop() = server.close()

    private fun crawl(json: String): String {
        server.pages["/v2/blog/demo.tumblr.com/posts"] = json.toByteArray()
        val app = RuntimeEnvironment.getApplication()
        val tips = TextView(app)
        val crawler = TumblrCrawler().also {
            it.progressBar = ProgressBar(app)
            it.progressTips = tips
        }
        return crawl(crawler, tips, "${server.url}/v2/blog/demo.tumblr.com/posts")
    }

    @Test
    fun savesPhotosAndVideo() {
        for ((name, bytes) in listOf("v.mp4" to "video", "a.jpg" to "photo a", "b.jpg" to "photo b")) {
            server.pages["/media/$name"] = bytes.toByteArray()
        }
        val media = server.url + "/media"
        val tips = crawl("""{"meta":{"status":200},"response":{"posts":[{"video_url":"$media/v.mp4","photos":[
            {"original_size":{"url":"$media/a.jpg"}},{"original_size":{"url":"$media/b.jpg"}}]}]}}""")
        assertEquals("下載完成! 保存至:\n/lorbemex/Tumblr/demo\n", tips)
        val folder = File(Environment.getExternalStorageDirectory(), "lorbemex/Tumblr/demo")
        for (name in listOf("v.mp4", "a.jpg", "b.jpg")) {
            assertArrayEquals(server.pages["/media/$name"], File(folder, name).readBytes())
        }
        assertFalse(File(folder, "demo").exists())
    }

    @Test
    fun otherStatusIsNetworkError() {
        assertEquals("網絡錯誤", crawl("""{"meta":{"status":404}}"""))
    }
}

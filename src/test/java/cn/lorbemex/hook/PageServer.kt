package cn.lorbemex.hook

import android.os.AsyncTask
import android.os.Looper
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** A server on 127.0.0.1 for the crawlers' tests: each path (with its query) answers its bytes, others 404. */
class PageServer : AutoCloseable {
    val pages = HashMap<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = pages[exchange.requestURI.rawPath + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")]
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }
    val port get() = server.address.port
    val url get() = "http://127.0.0.1:$port"

    override fun close() = server.stop(0)
}

/** Runs a crawler as its caller does and returns what its progressTips shows at the end. */
fun crawl(task: AsyncTask<String, Int, String>, tips: TextView, url: String): String {
    task.execute(url).get(30, TimeUnit.SECONDS)
    shadowOf(Looper.getMainLooper()).idle()
    return tips.text.toString()
}

/*
 * Downloads the media of a Tumblr post, given its JSON API URL as the first execute argument, and
 * reports progress on a ProgressBar and TextView. doInBackground fetches the JSON and parses it
 * with Gson. It writes the first post's video URL and original-size photo URLs as lines into a
 * list file under external storage, then reads that file back and streams each http line to its
 * own file. The result string, a success path or an error message, is shown by onPostExecute. The
 * views and the counter i are shared by the background work and the UI callbacks.
 */
package cn.lorbemex.hook.hook.tumblr

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import cn.lorbemex.hook.data.Photo
import cn.lorbemex.hook.data.Player
import cn.lorbemex.hook.data.TumblrData
import cn.lorbemex.hook.utils.FileUtil
import com.google.gson.Gson
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import org.jsoup.Jsoup

/**
 * Lint's StaticFieldLeak warning is silenced because the task holds views and a Context in fields.
 */
@SuppressLint("StaticFieldLeak")
class TumblrCrawler : AsyncTask<String, Int, String>() {

    var type: Int? = null
    var progressBar: ProgressBar? = null
    var progressTips: TextView? = null
    var context: Context? = null
    /**
     * Count of links downloaded so far; it is never reset and is the numerator of each progress
     * value.
     */
    var i = 0

    override fun onPreExecute() {
        super.onPreExecute()
        progressBar?.visibility = View.VISIBLE
        progressTips?.text = "開始下載..."
    }

    /**
     * Any exception, including a missing meta block, a short URL or a failed download, ends in the
     * outer catch and is returned as an error string.
     */
    override fun doInBackground(vararg params: String?): String {
        try {
            val header = HashMap<String, String>()
            header["Accept"] =
                "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8"
            header["Accept-Encoding"] = "gzip, deflate, sdch"
            header["Accept-Language"] = "zh-HK,zh;q=0.9"
            header["User-Agent"] =
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36"
            header["Cache-Control"] = "max-age=0"
            header["Connection"] = "keep-alive"
            header["Upgrade-Insecure-Requests"] = "1"
            val url = params[0]
            // maxBodySize(0) lifts Jsoup's body size limit, and ignoreContentType lets a non-HTML
            // JSON response through.
            val bodyTumblr = Jsoup.connect(url).headers(header).maxBodySize(0).timeout(20000)
                .ignoreContentType(true).execute().bodyAsBytes()
            val tumblrRaw = String(bodyTumblr, Charsets.UTF_8)
            val tumblrData = Gson().fromJson(tumblrRaw, TumblrData::class.java)
            val status = tumblrData.meta!!.status
            // Any status other than 200 skips all file work and returns the network error message.
            return if (status == 200) {
                val path = "${Environment.getExternalStorageDirectory()}/lorbemex"
                FileUtil().createDir(path) //创建kwaiching文件夹
                val pathTumblr = "$path/Tumblr"
                FileUtil().createDir(pathTumblr) //创建Tumblr文件夹
                val pathUser =
                    "$pathTumblr/${url!!.split("/")[5].replace(".tumblr.com", "")}"
                FileUtil().createDir(pathUser) //创建用户文件夹
                val fileName = url.split("/")[5].replace(".tumblr.com", "")
                // The list file is named after the user and sits in the user folder; each found
                // URL is appended to it as one line.
                FileUtil().createFile(pathUser, fileName)
                // get(0) on an empty posts list throws; that is caught here, so a post without
                // video writes nothing.
                val videoUrl = try {
                    tumblrData.response?.posts?.get(0)?.videoUrl
                } catch (e: Exception) { null }
                videoUrl?.let {
                    FileUtil().writeFile("$it\n", pathUser, fileName)
                }
                var player: List<Player?>? = null
                try{player = tumblrData.response?.posts?.get(0)?.player}catch (e: Exception){}
                var photos: List<Photo?>? = null
                try{photos = tumblrData.response?.posts?.get(0)?.photos}catch (e: Exception){}
                // 播放器数据必须完整
                player?.forEach {
                    // A null entry or embed code throws a NullPointerException, sending the whole
                    // task to the error message before any photo is listed.
                    it!!.embedCode!!
                }
                photos?.forEach {
                    FileUtil().writeFile("${it!!.originalSize!!.url!!}\n", pathUser, fileName)
                }
                val listUrl = try {
                    // An empty file yields null, so the task reports nothing found. Otherwise the
                    // trailing newline leaves an empty last element, which fails the http check
                    // but still counts in listUrl.size.
                    FileUtil().readFile(pathUser, fileName).takeIf { it.isNotEmpty() }?.split("\n")
                } catch (e: Exception) { null }
                if (listUrl != null) {
                    listUrl.forEach {
                        if (it.startsWith("http")) {
                            val link = it
                            // The file name is the link's last path segment, so links ending in
                            // the same segment write to the same file.
                            val pic = link.split("/")[link.split("/").size - 1]
                            FileUtil().createFile(pathUser, pic) //创建图片
                            val file = File(pathUser, pic)
                            val picStream =
                                Jsoup.connect(it).headers(header).maxBodySize(0).timeout(20000)
                                    .ignoreContentType(true).execute().bodyStream()
                            val bufferSize = 1024 * 4
                            val buffer = ByteArray(bufferSize)
                            var bos =
                                BufferedOutputStream(FileOutputStream(file))
                            var bytes = picStream.read(buffer)
                            while (bytes > 0) {
                                bos.write(buffer, 0, bytes)
                                bytes = picStream.read(buffer)
                            } //下载图片
                            bos.flush()
                            bos.close()
                            picStream.close()
                            // 计算进度
                            val currentProgress =
                                (this@TumblrCrawler.i.toFloat() / listUrl.size.toFloat() * 100).toInt()
                            publishProgress(currentProgress)
                            this@TumblrCrawler.i++
                        }
                    }
                    FileUtil().deleteFile(pathUser, fileName)
                    "下載完成! 保存至:\n${pathUser.replace(Environment.getExternalStorageDirectory().toString(), "")}\n"
                } else {
                    "未發現無分享內容"
                }
            } else {
                "網絡錯誤"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "下載錯誤\n$e"
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        progressBar?.progress = values[0] ?: 0
        // Only a value of exactly 1 shows the read-complete text; 0 keeps the current text, and
        // larger values show the percentage.
        if (values[0]!! == 1) {
            progressTips?.text = "讀取完成! 下載中..."
        } else
            if (values[0]!! > 1) {
                progressTips?.text = "下載中...${values[0]}%"
            }
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        progressBar?.visibility = View.GONE
        progressTips?.text = result
    }
}

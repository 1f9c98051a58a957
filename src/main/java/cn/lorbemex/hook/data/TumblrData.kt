/*
 * Gson fills this top-level JSON shape; meta and response are both nullable.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class TumblrData(
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("response")
    val response: Response?
)

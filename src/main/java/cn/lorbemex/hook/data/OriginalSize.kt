/*
 * Holds the height, width and URL that Gson maps from an "original_size" JSON object; any key that
 * is absent stays null.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class OriginalSize(
    @SerializedName("height") val height: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?
)

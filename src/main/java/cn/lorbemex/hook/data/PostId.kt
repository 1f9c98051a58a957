/*
 * Wraps a single post id, which is kept as a String and may be null.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class PostId(
    @SerializedName("id") val id: String?
)

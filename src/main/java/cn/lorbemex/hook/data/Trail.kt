/*
 * Describes one trail entry read from JSON by Gson through the @SerializedName key mapping.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

/**
 * All five fields may be null when the JSON omits them, so readers must check them first.
 */
data class Trail(
    @SerializedName("blog")
    val blog: TrailBlog?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("content_raw")
    val contentRaw: String?,
    @SerializedName("is_root_item")
    val isRootItem: Boolean?,
    @SerializedName("post")
    val post: PostId?
)

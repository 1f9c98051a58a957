/*
 * Groups the links, blog, list of posts and total post count from JSON; Gson leaves any absent key
 * null, so callers check each field before use.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("_links") val links: Links?,
    @SerializedName("blog") val blog: BlogOut?,
    @SerializedName("posts") val posts: List<Posts>?,
    @SerializedName("total_posts") val totalPosts: Int?
)

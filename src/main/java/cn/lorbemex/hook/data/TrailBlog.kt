/*
 * Carries the blog fields nested inside a Trail, which Gson fills from the matching snake_case
 * keys.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

/**
 * theme nests a full Theme, so one Gson pass fills both levels. Any missing key leaves its field
 * null.
 */
data class TrailBlog(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("can_be_followed")
    val canBeFollowed: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("share_following")
    val shareFollowing: Boolean?,
    @SerializedName("share_likes")
    val shareLikes: Boolean?,
    @SerializedName("theme")
    val theme: Theme?
)

/*
 * Holds one post decoded from JSON by Gson, where each @SerializedName maps a snake_case key such
 * as note_count onto a camelCase property. Nested objects and arrays decode into the Blog, Photo,
 * Player, Reblog and Trail types, so one fromJson call into this class also fills those nested
 * values.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills the fields by reflection instead of calling this
 * constructor, so a key missing from the JSON leaves null, even for Boolean or Int. The Any?
 * fields and the tags elements hold whatever Gson builds for an untyped value, for example a
 * Double for a number or a map for an object.
 */
data class Posts(
    @SerializedName("blog")
    val blog: Blog?,
    @SerializedName("blog_name")
    val blogName: String?,
    @SerializedName("can_like")
    val canLike: Boolean?,
    @SerializedName("can_reblog")
    val canReblog: Boolean?,
    @SerializedName("can_reply")
    val canReply: Boolean?,
    @SerializedName("can_send_in_message")
    val canSendInMessage: Boolean?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("display_avatar")
    val displayAvatar: Boolean?,
    @SerializedName("format")
    val format: String?,
    @SerializedName("html5_capable")
    val html5Capable: Boolean?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("image_permalink")
    val imagePermalink: String?,
    @SerializedName("is_blocks_post_format")
    val isBlocksPostFormat: Boolean?,
    @SerializedName("note_count")
    val noteCount: Int?,
    @SerializedName("photos")
    val photos: List<Photo?>?,
    @SerializedName("player")
    val player: List<Player>?,
    @SerializedName("post_url")
    val postUrl: String?,
    @SerializedName("reblog")
    val reblog: Reblog?,
    @SerializedName("reblog_key")
    val reblogKey: String?,
    @SerializedName("recommended_color")
    val recommendedColor: Any?,
    @SerializedName("recommended_source")
    val recommendedSource: Any?,
    @SerializedName("short_url")
    val shortUrl: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("tags")
    val tags: List<Any?>?,
    @SerializedName("thumbnail_height")
    val thumbnailHeight: Int?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("thumbnail_width")
    val thumbnailWidth: Int?,
    @SerializedName("timestamp")
    val timestamp: Int?,
    @SerializedName("trail")
    val trail: List<Trail?>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("video_type")
    val videoType: String?,
    @SerializedName("video_url")
    val videoUrl: String?
)

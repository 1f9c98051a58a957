/*
 * Holds a blog's display settings as read from JSON by Gson, which matches each snake_case key
 * named in @SerializedName to its camelCase property.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or null in the JSON leaves that property
 * null. Colors, fonts, shapes and bounds stay raw strings, with no parsing or checks here.
 */
data class Theme(
    @SerializedName("avatar_shape")
    val avatarShape: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("body_font")
    val bodyFont: String?,
    @SerializedName("header_bounds")
    val headerBounds: String?,
    @SerializedName("header_image")
    val headerImage: String?,
    @SerializedName("header_image_focused")
    val headerImageFocused: String?,
    @SerializedName("header_image_scaled")
    val headerImageScaled: String?,
    @SerializedName("header_stretch")
    val headerStretch: Boolean?,
    @SerializedName("link_color")
    val linkColor: String?,
    @SerializedName("show_avatar")
    val showAvatar: Boolean?,
    @SerializedName("show_description")
    val showDescription: Boolean?,
    @SerializedName("show_header_image")
    val showHeaderImage: Boolean?,
    @SerializedName("show_title")
    val showTitle: Boolean?,
    @SerializedName("title_color")
    val titleColor: String?,
    @SerializedName("title_font")
    val titleFont: String?,
    @SerializedName("title_font_weight")
    val titleFontWeight: String?
)

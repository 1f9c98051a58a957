/*
 * Maps one photo JSON object to its caption, its list of alternative sizes and its original size.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class Photo(
    @SerializedName("alt_sizes") val altSizes: List<AltSize>?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("original_size") val originalSize: OriginalSize?
)

/*
 * Holds a player's embed code and width, mapped from JSON by Gson.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("embed_code") val embedCode: String?,
    @SerializedName("width") val width: Int?
)

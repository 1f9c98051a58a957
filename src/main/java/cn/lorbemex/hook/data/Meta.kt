package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

/**
 * The API's status code; 200 means the answer carries posts. Null when the key is absent.
 */
data class Meta(
    @SerializedName("status") val status: Int?
)

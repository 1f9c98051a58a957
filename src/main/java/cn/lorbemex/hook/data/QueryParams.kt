/*
 * Holds the id, offset and page number query values, each read as a nullable String rather than a
 * number.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class QueryParams(
    @SerializedName("id") val id: String?,
    @SerializedName("offset") val offset: String?,
    @SerializedName("page_number") val pageNumber: String?
)

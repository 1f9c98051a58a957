/*
 * Carries a reblog's comment and its tree HTML, both as nullable strings from JSON.
 */
package cn.lorbemex.hook.data

import com.google.gson.annotations.SerializedName

data class Reblog(
    @SerializedName("comment") val comment: String?,
    @SerializedName("tree_html") val treeHtml: String?
)

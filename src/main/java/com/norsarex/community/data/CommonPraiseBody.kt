/*
 * Request body for praising an item; nullable options default to null.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

data class CommonPraiseBody(
    val itemType: String,
    val itemId: Int,
    @SerializedName("star")
    val praise: Boolean? = null,
    val likeType: Int? = null,
    val alwaysStar: Boolean? = null,
)

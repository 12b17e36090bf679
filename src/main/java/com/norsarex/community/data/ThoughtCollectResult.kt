/*
 * Gson maps JSON keys myFavorite and favoriteCount onto isCollect and collectCount.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

data class ThoughtCollectResult(
    @SerializedName("myFavorite")
    val isCollect: Boolean,
    @SerializedName("favoriteCount")
    val collectCount: Int
)

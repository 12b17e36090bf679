package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

/**
 * Praise Thought result
 *
 */
data class ThoughtPraiseResult(
    @SerializedName("myStar")
    val isPraise: Boolean,
    @SerializedName("starCount")
    val praiseCount: Int
)

/*
 * Pairs a topic id, read from JSON "id", with start and end integers.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

data class TopicRangeData(
    @SerializedName(value = "id")
    val topicId: Int,
    val start: Int,
    val end: Int
)

package com.norsarex.community.data

/**
 * 话题分享 topicId
 */
data class TopicShareBody(
    val topicId: Int
)

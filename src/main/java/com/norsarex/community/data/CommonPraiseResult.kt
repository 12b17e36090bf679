package com.norsarex.community.data

/**
 *  Des: 点赞
 */
data class CommonPraiseResult(
    val likeCount: Long,
    val isLiked: Boolean
)

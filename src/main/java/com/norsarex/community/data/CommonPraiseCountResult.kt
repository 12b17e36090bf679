package com.norsarex.community.data

/**
 *  Des: 点赞数量
 */
data class CommonPraiseCountResult(
    val type: Int?,
    val count: Int
)

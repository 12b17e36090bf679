package com.norsarex.community.data

/**
 * 参赛作品数据
 */
data class ContestWorkData(
    //得分
    val score: Int,
    //作品信息
    val post: WorkData
)

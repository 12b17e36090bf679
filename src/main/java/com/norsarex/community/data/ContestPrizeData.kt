package com.norsarex.community.data

/**
 * 奖状的数据
 */
data class ContestPrizeData(
    //奖项
    val award: ContestAwardData,
    //作品
    val creation: WorkData

)

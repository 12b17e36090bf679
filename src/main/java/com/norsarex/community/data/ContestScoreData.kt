package com.norsarex.community.data

/**
 * 比赛评分的数据
 */
data class ContestScoreData(
    //发布id
    val postId : Int,
    //用户
    val fromUser: GeneralUserData,
    //本次分数
    val scoreType: Int,
    //创建时间
    val createTime: Long

)

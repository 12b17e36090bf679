package com.norsarex.community.data

/**
 * 获得分享文案的body
 */
data class ContestShareBody(
    //活动id
    val activityId: Int,

)

package com.norsarex.community.data

/**
 * 活动状态类型：即将到来、进行中、评选中和已结束
 */
enum class ContestStatus(val value: Int) {
    //即将到来
    INCOMING(0),

    //进行中
    UNDERWAY(1),

    //评选中
    JUDGING(2),

    //已结束
    END(3),
}

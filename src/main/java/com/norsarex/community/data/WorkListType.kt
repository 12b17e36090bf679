package com.norsarex.community.data

/**
 * Unlike WorkHotEnum and WorkPickEnum, entries carry no numeric value, so there is no fixed code
 * per entry.
 */
enum class WorkListType {
    CREATE,           // 我创作
    PRAISED,          // 我喜欢的
    COLLECT,          // 我的收藏
    PICKED,           // 精选作品
    HOT,              // 热门
    NEWEST,           // 最新
    JUDGE_NEWEST,     // 评论——最新
    JUDGE_PICKED,     // 评论——热门
    JUDGE_MINE,       // 评论——我的评论
    CATEGORY_HOT,     // 分类——热门
    CATEGORY_NEWEST,  // 分类——最新
    STAR,             // 星名
    DEVICE,           // 设备
    FOLLOW,           // 关注
    SEARCH,           // 搜索
    SEEK_SPOT,        // 寻天体
    LOCATION,         // 所在位置
    CONTEST_TOTAL,    // 活动总榜
    CONTEST_SELF,     // 活动个人赛
    CONTEST_PRIZE,    // 活动获奖榜
    NEWEST_TOPIC,     // 最新话题
    HOT_TOPIC,        // 热门话题
}

package com.drabenix.kit.ui

/**
 * 跳转的类型
 */
enum class SchemeType(val value: String) {
    WORK("/AstroNet/thread"),//作品
    IDEA("/AstroNet/idea"),//建议
    QUESTION("/AstroNet/question"),//问题
    USER("/AstroNet/user"),//用户
    STAR("/AstroNet/objekte"),//星体/星座
    CONTEST("/AstroNet/activity"),//比赛
    CONTEST_COOPERATE("/AstroNet/activity/cooperate"),//比赛合作
    NEWS("/AstroNet/news"),//快讯
    TASK("/AstroNet/task"),//任务
    TOPIC("/AstroNet/topic"),//话题
    /**
     * Unlike the entries above, this value is a bare word rather than a path.
     */
    CUSTOM_NEWEST("newest"),//近期
}

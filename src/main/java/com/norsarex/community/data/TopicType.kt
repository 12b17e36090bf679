package com.norsarex.community.data

/**
 * 话题点击 type
 */
enum class TopicType(val value: String) {
    /**
     * Each value string is compared by TopicData.getZType; UNKNOWN is its fallback.
     */
    COMMON("common"),
    CONTEST("activity"),//比赛
    TASK("filming_task"),//挑战任务
    UNKNOWN("")
}

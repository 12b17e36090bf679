package com.drabenix.kit.vm

/**
 * Sort order for topic lists; TopicSyncViewModel starts at NEWEST.
 */
enum class TopicSortType {
    //最新
    NEWEST,

    //热门
    HOT
}

package com.norsarex.community.data

/**
 * Picks which set of articles a list shows, one value per list.
 */
enum class ArticleListType {
    RECOMMEND,   // 所有人的推荐
    CREATE,      // 自己创作的
    PRAISED,     // 自己赞过的
    COLLECT,     // 自己收藏的
    COLUMN,      // 选中的专栏下的
    FOLLOW,
    SEARCH,
    DRAFT        // 草稿
}

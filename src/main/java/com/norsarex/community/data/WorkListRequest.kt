/*
 * Carries the optional filters for requesting a list of works; any filter left unset stays null.
 * Both flags default to false, so by default unapproved works are included and deduplication is
 * not skipped.
 */
package com.norsarex.community.data

data class WorkListRequest(
    val userId: String? = null,
    val pickType: WorkPickEnum? = null,
    val hotType: WorkHotEnum? = null,
    val categoryId: Int? = null,
    val starName: String? = null,
    val deviceId: Int? = null,
    val keyword: String? = null,
    val seekSpotId: Int? = null,
    val centerIds: String? = null,   // 寻天体中央点天体
    val topicId: Int? = null,        // 话题id
    val level: String? = null,       // 搜索等级
    val contestId: Int? = null,      // 活动id
    val onlyShowApproved: Boolean = false,    // 是否只展示审核通过的作品
    val ignoreDistinct: Boolean = false,      // 是否忽略去重
)

/*
 * Carries a new-medal count, the new medal ids and a nullable latest badge.
 */
package com.norsarex.community.data

data class BadgeNewData(
    val newMedalCount: Int,
    val newMedalIdList: List<Int>,
    val latest: BadgeItemData?
)

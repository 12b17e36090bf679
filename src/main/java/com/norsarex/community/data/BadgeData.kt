package com.norsarex.community.data

import java.io.Serializable

/**
 * One badge with its levels; list is ordered by level, so level n is list[n - 1].
 */
data class BadgeData(
    val list: List<BadgeItemData>
) : Serializable {

    /**
     * The highest obtained level, or the first level when none is obtained.
     */
    val zTargetBadgeItem: BadgeItemData
        get() = list.lastOrNull { it.obtain } ?: list.first()

    val zWearBadgeItem: BadgeItemData?
        get() = list.firstOrNull { it.isWear }

    val zLevelCount: Int
        get() = list.size

    val zLevelObtain: Int
        get() = list.count { it.obtain }

    val zObtain: Boolean
        get() = list.any { it.obtain }

    /**
     * False while an obtained level has not been viewed yet.
     */
    val zBrowsed: Boolean
        get() = list.none { it.obtain && !it.browsed }

    fun setBrowsed() {
        list.forEach { it.browsed = true }
    }

    fun getLevel(item: BadgeItemData): Int {
        return list.indexOfFirst { it.id == item.id } + 1
    }
}

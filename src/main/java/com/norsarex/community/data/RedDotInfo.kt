/*
 * Holds four boolean flags and one integer count, compared by value as a data class.
 */
package com.norsarex.community.data

data class RedDotInfo(
    val hasUpgradeInfo: Boolean,
    val upgradeRedDot: Boolean,
    val unreadMsgRedDot: Boolean,
    val unreadChatRedDot: Boolean,
    val btNewCount: Int
)

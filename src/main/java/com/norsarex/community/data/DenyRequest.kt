package com.norsarex.community.data

/**
 * 屏蔽用户和查询是否是互关状态的body
 */
data class DenyRequest(
    val userId: String,
    val type: Int
)

package com.norsarex.community.data

/**
 * 分享创作请求体
 * @param creationId 创作ID
 */
data class WorkShareBody(
    val creationId: Int
)

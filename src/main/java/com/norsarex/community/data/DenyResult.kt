package com.norsarex.community.data

/**
 * 是否相互关注的结果
 */
data class DenyResult(
    val isMutual: Boolean
)

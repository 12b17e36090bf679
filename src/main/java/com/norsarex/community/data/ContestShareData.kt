package com.norsarex.community.data

import java.io.Serializable

/**
 * 分享的数据
 */
data class ContestShareData(
    val title: String,
    val content: String,
    val imageUrl: String,
) : Serializable

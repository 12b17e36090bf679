/*
 * Pairs a recommend count with the myRecommend flag for one item.
 */
package com.norsarex.community.data

data class CommonRecommendResult(
    val recommendCount: Long,
    val myRecommend: Boolean
)

package com.norsarex.community.data

/**
 * @param postId 被推荐帖子ID
 *
 * 推荐作品请求体
 *
 */
data class WorkRecommendBody(val postId: Int)

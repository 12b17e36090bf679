/*
 * Holds the fields for creating a first- or second-level comment; images travel as one string,
 * while replyId, commentPostId, score and userMention may be null.
 */
package com.norsarex.community.data

data class CommentRequest(
    val itemId: Int,
    val itemType: String,
    /**
     * 评论内容
     */
    val content: String,
    /**
     * 是否是评论，0:一级评论，1：二级评论
     */
    val isComment: Int,
    /**
     * 回复id，二级评论的时候使用
     */
    val replyId: Int?,
    /**
     * 被回复的评论id
     */
    val commentPostId: Int?,
    /**
     * 评分
     */
    val score: Int?,
    /**
     * 图片
     */
    val images: String?,
    /**
     * 被@的用户
     */
    val userMention: List<UserRangeData>?,
)

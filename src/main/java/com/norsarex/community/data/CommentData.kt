/*
 * Holds one comment with its author, reply targets and mentions, plus local translation state.
 * getContentCharSequence shows the translated text only when translateStatus is SUCCESS, and
 * otherwise the original content, passing either one to SpanHelper.
 */
package com.norsarex.community.data

import android.content.Context
import com.norsarex.community.span.SpanClickListener
import com.norsarex.community.span.SpanHelper

data class CommentData(
    val id: Int,
    /**
     * 创建人id
     */
    var userId: String,
    /**
     * 动态id
     */
    var itemId: Int,
    /**
     * 动态类型
     */
    var itemType: String,
    /**
     * 回复的评论id
     */
    var replyPostId: Int,
    /**
     * 回复人id
     */
    val replyUserId: String,
    /**
     * 被回复的评论id，二级评论的时候使用
     */
    val commentPostId: Int,
    val commentUserId: String,
    /**
     * 评论内容
     */
    val content: String,
    /**
     * 图片附件
     */
    val images: List<AttachmentData>?,
    /**
     * 累计回复数
     */
    var replyCount: Int,
    /**
     * 累计被赞数
     */
    var likeCount: Long,

    val createdTime: Long = 0,

    val updateTime: Long = 0,
    /**
     * 是否是评论,0:一级评论，1：二级评论
     */
    private val isComment: Int,
    /**
     * 是否被手动屏蔽
     */
    val isApproved: Int,
    /**
     * 评分
     */
    val score: Int,
    /**
     * 是否被点赞
     */
    var isLiked: Boolean,
    /**
     * 评论创建人的用户信息
     */
    val user: GeneralUserData,
    /**
     * 被回复的评论的用户信息
     */
    val commentUser: GeneralUserData?,
    /**
     * 回复的用户信息
     */
    val replyUser: GeneralUserData?,
    /**
     * 被@的用户信息
     */
    val userMention: List<UserRangeData>?,

    ) {

    /**
     * Declared in the body, so these two are left out of equals, hashCode, copy and toString, and
     * a copied comment starts with no translation.
     */
    var translateStatus: TranslateStatus? = null
    var translateText: String? = null

    fun getContentCharSequence(
        context: Context,
        spanClickListener: SpanClickListener? = null,
    ): CharSequence {
        // Any status other than SUCCESS, including the default null, falls back to the original
        // content.
        return if (translateStatus == TranslateStatus.SUCCESS) {
            // A null translateText becomes an empty string, and the result splits into text, its
            // mentions and bid.
            val (text, userMentionTranslate, bid) = SpanHelper.adapterTranslateText(
                translateText ?: ""
            )
            SpanHelper.getTextCharSequence(
                context,
                text,
                userMentionTranslate,
                bid,
                spanClickListener
            )
        } else {
            // No bid is passed for the original content.
            SpanHelper.getTextCharSequence(
                context,
                content,
                userMention,
                null,
                spanClickListener
            )
        }
    }

    /**
     * Only 0 counts as first level, so 1 or any other value does not.
     */
    val isFirstLevel get() = isComment == 0
}

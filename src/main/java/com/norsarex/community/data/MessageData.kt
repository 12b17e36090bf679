/*
 * Wraps one message with its sender and optional callback. From the callback it derives a follow
 * status, styled text for the post, reply and comment, and whether a reply or comment exists,
 * treating a missing callback as empty.
 */
package com.norsarex.community.data

import android.content.Context
import android.text.SpannableStringBuilder

import com.norsarex.community.span.SpanHelper

data class MessageData(
    val id: Int,
    val category: String,
    val sendUser: GeneralUserData?,
    val msgSubject: String,
    val msgContent: String,
    val msgCallback: MessageCallback?,
    val templateKey: String?,
    val createTime: Long,
    val updateTime: Long
) {

    val followStatus: FollowStatus
        get() {
            // No callback, or userFollowing false, gives UNFOLLOW even when userIsMutual is true.
            if (msgCallback == null || !msgCallback.userFollowing) {
                return FollowStatus.UNFOLLOW
            }
            return if (msgCallback.userIsMutual) {
                FollowStatus.FOLLOW_EACH
            } else {
                FollowStatus.FOLLOWED
            }
        }

    /**
     * Post text gets both mentions and topics styled, while reply and comment text below get
     * mentions only.
     */
    fun getItemContent(context: Context): SpannableStringBuilder {
        return SpanHelper.getTextCharSequence(
            context,
            msgCallback?.postContent ?: "",
            msgCallback?.postUserMention,
            msgCallback?.postExtraTopic
        )
    }

    fun getReplyContent(context: Context): SpannableStringBuilder {
        return SpanHelper.getTextCharSequence(
            context,
            msgCallback?.replyContent ?: "",
            msgCallback?.replyUserMention
        )
    }

    fun getCommentContent(context: Context): SpannableStringBuilder {
        return SpanHelper.getTextCharSequence(
            context,
            msgCallback?.commentContent ?: "",
            msgCallback?.commentUserMention
        )
    }

    /**
     * A null callback or null replyId counts as 0, so only a positive id yields true; replyId 0
     * gives false.
     */
    val hasReply: Boolean
        get() = (msgCallback?.replyId ?: 0) > 0

    val hasComment: Boolean
        get() = (msgCallback?.commentId ?: 0) > 0

}

/*
 * Wraps comment fetching, posting, deleting and liking through the API client, and reports
 * successful posts and deletes to listeners. insertComment derives the comment level from its
 * parent and reply ids and sends a CommentRequest. On success it tells device listeners about
 * top-level device comments and tells count listeners about every insert. deleteComment tells
 * count listeners with insert=false, and praiseComment tells no one.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.CommentData
import com.norsarex.community.data.CommentInsertResult
import com.norsarex.community.data.CommentRequest
import com.norsarex.community.data.CommonPraiseBody
import com.norsarex.community.data.CommonPraiseResult
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.UserRangeData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 管理评论组件相关场景
 */
class CommentService : BaseService() {

    interface ServiceCallback {
        // 给设备评论
        fun onDeviceCommentInsert(comment: CommentData) {}
        // 某项目的评论数量更新，如增加或减少时均触发
        fun onCommentCountUpdate(itemType: String, itemId: Int, insert: Boolean) {}
    }

    /**
     * Copy-on-write, so a listener can be added or removed from inside a callback while a
     * notification loop runs over a snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()

    /**
     * Asks for the list filtered by a given comment id, passing the arguments by name; replyId may
     * be null.
     */
    suspend fun getComment(
        itemId: Int,
        itemType: String,
        commentId: Int,
        replyId: Int?,
    ) = ZApiClient.apiService.getCommentList(
        itemId = itemId,
        itemType = itemType,
        replyId = replyId,
        commentId = commentId,
    )

    // isSecondComment--查查二级评论
    // isSecondComment为true，查二级评论，replyId-指定一级评论
    // isSecondComment为false，查一级评论
    suspend fun getCommentList(
        itemId: Int,
        itemType: String,
        userId: String? = null,
        replyId: Int? = null,
        isSecondComment: Boolean,
        current: Int,
        pageSize: Int
    ) = ZApiClient.apiService.getCommentList(
        itemId,
        itemType,
        userId,
        replyId,
        if (isSecondComment) 1 else 0,
        current,
        pageSize,
        null,
        null
    )

    suspend fun insertComment(
        itemId: Int,
        itemType: String,
        content: String,
        parentId: Int? = null,
        replyId: Int? = null,
        score: Int? = null,
        images: String? = null,
        mention: List<UserRangeData>? = null,
    ): HttpResult<CommentInsertResult> {
        // The level is top level (0) only when both parentId and replyId are null. For example,
        // parentId 5 with replyId null gives 1. The value is sent as isComment.
        val level = if (parentId == null && replyId == null) 0 else 1
        val result = ZApiClient.apiService.insertComment(
            CommentRequest(
                itemId = itemId,
                itemType = itemType,
                content = content,
                isComment = level,
                commentPostId = parentId,
                replyId = replyId,
                score = score,
                images = images,
                userMention = mention
            )
        )
        if (result is HttpResult.Success) {
            val resultData = result.value
            if (itemType == ItemType.DEVICE.value) {
                // The result may carry the created comment in post. Device listeners get it only
                // when it is non-null and top level, so replies to device comments never reach
                // onDeviceCommentInsert.
                val devComment = resultData.post
                if (null != devComment && level == 0) {
                    for (callback in callbacks) callback.onDeviceCommentInsert(devComment)
                }
            }
            // Fires for every successful insert, replies included, whatever the item type.
            for (callback in callbacks) callback.onCommentCountUpdate(itemType, itemId, true)
        }
        return result
    }

    suspend fun deleteComment(itemType: String, itemId: Int, commentId: Int): HttpResult<Any> {
        // Only commentId is sent; itemType and itemId exist just to tell count listeners which
        // item lost a comment.
        val result = ZApiClient.apiService.deleteComment(commentId)
        if (result is HttpResult.Success) {
            for (callback in callbacks) callback.onCommentCountUpdate(itemType, itemId, false)
        }
        return result
    }

    suspend fun praiseComment(itemType: ItemType, commentId: Int): HttpResult<CommonPraiseResult> {
        // The praise target type is the item type's value plus "_comment". For example, a value of
        // "post" gives "post_comment".
        return ZApiClient.apiService.praise(CommonPraiseBody("${itemType.value}_comment", commentId))
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

}

/*
 * Likes a comment; on success it copies the server's liked flag and count into the comment and
 * redraws only the like part of its row, an API error shows a toast, and other failures are
 * ignored.
 */
package com.drabenix.kit.vd

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CommentData

internal suspend fun praiseComment(
    delegate: CommentViewDelegate,
    comment: CommentData,
    absolutePosition: Int
) {
    when (val httpResult = delegate.commentViewModel.priseComment(comment.id)) {
        is HttpResult.Success -> {
            comment.isLiked = httpResult.value.isLiked
            comment.likeCount = httpResult.value.likeCount
            delegate.mCommentAdapter.notifyItemChanged(absolutePosition, CommentViewDelegate.CommentPayload.PRAISE)
        }

        is HttpResult.ApiError -> {
            delegate.showToast(httpResult.message)
        }

        else -> {}
    }
}

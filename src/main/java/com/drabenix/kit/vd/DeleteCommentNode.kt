/*
 * Deletes a comment through the view model. On success it removes the node from the adapter and
 * reports how many comments are gone; an API error shows a toast, and other results are ignored.
 */
package com.drabenix.kit.vd

import com.norsarex.community.api.retrofit.HttpResult
import com.drabenix.kit.view.comment.data.CommentNode

internal suspend fun CommentViewDelegate.deleteCommentNode(item: CommentNode) {
    when (val result = commentViewModel.deleteComment(itemType, itemId, item.commentData.id)) {
        is HttpResult.Success -> {
            mCommentAdapter.removeAt(mCommentAdapter.data.indexOf(item))
            // The count covers the comment plus its replies, so replyCount 3 reports 4.
            callback?.onDeleted(item.commentData.replyCount + 1)
        }
        is HttpResult.ApiError -> {
            showToast(result.message)
        }
        else -> {

        }
    }
}

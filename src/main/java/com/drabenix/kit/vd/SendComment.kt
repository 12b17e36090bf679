/*
 * Posts a top-level comment when parentNode is null, otherwise a reply under parentNode,
 * optionally aimed at childNode. A success updates the adapter and calls onInserted. Each normal
 * return clears isCommenting and dismisses the popup, errors included.
 */
package com.drabenix.kit.vd

import android.app.Dialog

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.UserRangeData
import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentNode

/**
 * 发表评论
 */
internal suspend fun CommentViewDelegate.sendComment(
    parentNode: CommentNode?,
    childNode: CommentChildNode?,
    content: String,
    mentionList: List<UserRangeData>,
    popupWindow: Dialog,
) {
    // Set before the suspending request and cleared again on each returning branch below.
    isCommenting = true
    if (parentNode == null) {
        when (val result =
            commentViewModel.insertComment(itemId, content, mentionList)) {
            is HttpResult.Success -> {
                result.value.post?.let {
                    // A new top-level comment goes to adapter position 0; if the response carries
                    // no post, nothing is added, but onInserted still runs.
                    mCommentAdapter.addData(0, mutableListOf(CommentNode(it)))
                }
                callback?.onInserted()
            }
            is HttpResult.ApiError -> showToast(result.message)
            else -> {}
        }
        isCommenting = false
        popupWindow.dismiss()
    } else {
        // childNode's id is null when the reply is aimed at the parent comment itself.
        when (val result = commentViewModel.replayComment(
            itemId,
            parentNode.commentData.id,
            childNode?.commentData?.id, content, mentionList
        )) {
            is HttpResult.Success -> {
                // Raised on every successful reply, even when no post comes back.
                parentNode.commentData.replyCount++
                result.value.post?.let {
                    // The reply becomes the parent's first child, at index 0.
                    mCommentAdapter.nodeAddData(
                        parentNode,
                        0,
                        CommentChildNode(it)
                    )
                }
                callback?.onInserted()
                isCommenting = false
                popupWindow.dismiss()
                // Returns early so the shared cleanup after the when does not run a second time.
                return
            }
            is HttpResult.ApiError -> showToast(result.message)
            else -> {}
        }
        isCommenting = false
        popupWindow.dismiss()
    }
}

/*
 * Loads the next page of replies under a comment: it shows the parent's loading state, fetches the
 * page for the parent's current childPageIndex, then adds the new replies below it.
 */
package com.drabenix.kit.vd

import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentNode

internal suspend fun loadMoreChildComments(
    delegate: CommentViewDelegate,
    parentNode: CommentNode,
    absolutePosition: Int,
) {
    parentNode.startLoading()
    delegate.mCommentAdapter.notifyItemChanged(absolutePosition)
    val sdata = delegate.commentViewModel.getSecondCommentList(delegate.itemId, parentNode.commentData.id, parentNode.childPageIndex)
    // Replies whose ids are in topIds are left out.
    val secondCommentDataList = sdata.filter { !delegate.topIds.contains(it.id) }
    parentNode.stopLoading(true)
    delegate.mCommentAdapter.notifyItemChanged(absolutePosition)
    // Inserting at childNode.size appends after the replies already loaded.
    delegate.mCommentAdapter.nodeAddData(parentNode, parentNode.childNode.size, secondCommentDataList.map { CommentChildNode(it) })
}

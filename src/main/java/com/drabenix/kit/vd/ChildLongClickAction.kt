/*
 * Handles a long press on a reply by finding its parent comment in the adapter and opening the
 * select dialog with the reply's text, a delete-confirm action and a delayed reply-edit action.
 */
package com.drabenix.kit.vd

import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentNode

internal class ChildLongClickAction(
    private val delegate: CommentViewDelegate,
    private val childNode: CommentChildNode,
) : () -> Unit {
    override fun invoke() {
        // getOrNull makes an index outside the adapter data do nothing, and only a CommentNode
        // parent goes on.
        delegate.mCommentAdapter.data.getOrNull(delegate.mCommentAdapter.findParentNode(childNode))?.let { parentNode ->
            if (parentNode is CommentNode) {
                val items = childNode.commentData.getContentCharSequence(delegate.context)
                val isDelete = delegate.enableDelete(childNode.commentData)
                // The delete option's availability comes from enableDelete.
                delegate.showSelectDialog(
                    items,
                    isDelete,
                    ConfirmDeleteAction(delegate, childNode, parentNode),
                    ChildLongClickDeleteAction(delegate, parentNode, childNode)
                )
            }
        }
    }
}

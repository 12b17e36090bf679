/*
 * Handles a tap on a reply by finding its parent comment in the adapter and opening the reply
 * editor for that pair; nothing happens if the parent is missing or is not a CommentNode.
 */
package com.drabenix.kit.vd

import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentNode

internal class ChildSingleClickAction(
    private val delegate: CommentViewDelegate,
    private val childNode: CommentChildNode,
) : () -> Unit {
    override fun invoke() {
        delegate.mCommentAdapter.data.getOrNull(delegate.mCommentAdapter.findParentNode(childNode))?.let { parentNode ->
            if (parentNode is CommentNode) {
                delegate.clickEdit(parentNode, childNode)
            }
        }
    }
}

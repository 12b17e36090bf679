/*
 * Opens reply editing for a child node by looking up its parent's index in the adapter data and
 * passing both to the delegate.
 */
package com.drabenix.kit.vd

import com.chad.library.adapter.base.entity.node.BaseNode
import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentNode

class ReplyAction(
    private val delegate: CommentViewDelegate,
    private val node: BaseNode
) : () -> Unit {

    override fun invoke() {
        val parentNode =
            delegate.mCommentAdapter.data.getOrNull(delegate.mCommentAdapter.findParentNode(node))
        if (parentNode is CommentNode) {
            // Throws ClassCastException if node is not a CommentChildNode.
            delegate.clickEdit(parentNode, node as CommentChildNode)
        }
    }

}

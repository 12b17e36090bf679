/*
 * On long press, builds the comment's display text and decides whether deletion is allowed. It
 * then opens the delegate's select dialog, wired with delete and edit handlers for the same node.
 */
package com.drabenix.kit.vd

import com.drabenix.kit.view.comment.data.CommentNode

/**
 * 长按
 */
internal class CommentLongClick(
    private val item: CommentNode,
    private val provider: CommentViewDelegate.CommentNodeProvider,
    private val delegate: CommentViewDelegate,
) : () -> Unit {
    override fun invoke() {
        val content = item.commentData.getContentCharSequence(provider.context)
        // This flag only controls the dialog; the delete handler is built and passed either way.
        val enableDelete = delegate.enableDelete(item.commentData)

        delegate.showSelectDialog(
            content,
            enableDelete,
            CommentDeleteClick(delegate, item),
            CommentEditClick(delegate, item)
        )
    }
}

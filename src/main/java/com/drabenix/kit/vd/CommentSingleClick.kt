/*
 * Passes a single tap on a comment node straight to the delegate's clickEdit, with no coroutine or
 * delay.
 */
package com.drabenix.kit.vd

import com.drabenix.kit.view.comment.data.CommentNode

/**
 * 点击编辑
 */
internal class CommentSingleClick(
    private val delegate: CommentViewDelegate,
    private val item: CommentNode,
) : () -> Unit {
    override fun invoke() {
        delegate.clickEdit(item)
    }
}

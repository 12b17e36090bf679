/*
 * Starts an edit of the comment node after the delegate's delay.
 */
package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope

import com.drabenix.kit.view.comment.data.CommentNode

import kotlinx.coroutines.launch

/**
 * 编辑评论
 */
internal class CommentEditClick(
    private val delegate: CommentViewDelegate,
    private val item: CommentNode,
) : () -> Unit {
    override fun invoke() {
        // clickEditAfterDelay suspends, so it is launched in the delegate's lifecycle scope and is
        // cancelled along with it.
        delegate.lifecycleScope.launch {
            delegate.clickEditAfterDelay(item)
        }
    }
}

package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.drabenix.kit.view.comment.data.CommentChildNode
import kotlinx.coroutines.launch

internal class ChildLongClickDeleteAction(
    private val delegate: CommentViewDelegate,
    private val parentNode: BaseNode,
    private val childNode: CommentChildNode,
) : () -> Unit {
    override fun invoke() {
        // Sits in the reply slot of showSelectDialog: the delayed reply edit runs in the delegate's
        // lifecycle scope, so it is cancelled if that lifecycle is destroyed.
        delegate.lifecycleScope.launch {
            clickEditAfterDelay(delegate, parentNode, childNode)
        }
    }
}

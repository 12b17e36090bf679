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
        // The delete runs in the delegate's lifecycle scope, so it is cancelled if that lifecycle
        // is destroyed.
        delegate.lifecycleScope.launch {
            delegate.deleteChildComment(parentNode, childNode)
        }
    }
}

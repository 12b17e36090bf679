/*
 * Asks the user to confirm deleting a comment through a popup with cancel and delete labels, and
 * starts the deletion only from the first callback. The second callback is empty, so backing out
 * changes nothing.
 */
package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope

import com.drabenix.astronet.R
import com.drabenix.kit.util.ZPopUtil
import com.drabenix.kit.view.comment.data.CommentNode

import kotlinx.coroutines.launch

/**
 * 删除评论
 */
internal class CommentDeleteClick(
    private val delegate: CommentViewDelegate,
    private val item: CommentNode,
) : () -> Unit {
    override fun invoke() {
        ZPopUtil.showConfirmPop(
            delegate.context,
            delegate.getString(R.string.notice_common_delete_title),
            delegate.getString(R.string.notice_common_delete_tip),
            delegate.getString(R.string.com_cancel),
            delegate.getString(R.string.common_delete_btn),
            {
                // deleteCommentNode suspends, so it runs in the delegate's lifecycle scope.
                delegate.lifecycleScope.launch {
                    delegate.deleteCommentNode(item)
                }
            },
            {}
        )
    }
}

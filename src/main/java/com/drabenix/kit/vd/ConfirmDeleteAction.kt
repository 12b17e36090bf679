/*
 * Deletes a reply comment after the user confirms in a popup. The confirm callback launches a
 * coroutine on the delegate's lifecycle scope that sends the delete request through the view
 * model, then updates the list or shows the server message.
 */
package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.entity.node.BaseNode
import com.norsarex.community.api.retrofit.HttpResult
import com.drabenix.astronet.R
import com.drabenix.kit.util.ZPopUtil
import com.drabenix.kit.view.comment.data.CommentChildNode

import kotlinx.coroutines.launch

class ConfirmDeleteAction(
    private val delegate: CommentViewDelegate,
    private val item: CommentChildNode,
    private val parentNode: BaseNode
) : () -> Unit {

    override fun invoke() {
        ZPopUtil.showConfirmPop(delegate.context,
            delegate.getString(R.string.notice_common_delete_title),
            delegate.getString(R.string.notice_common_delete_tip),
            delegate.getString(R.string.com_cancel),
            delegate.getString(R.string.common_delete_btn), {
                // Tied to the delegate's lifecycle, so the request is cancelled if that lifecycle
                // ends first.
                delegate.lifecycleScope.launch {
                    val ret = delegate.commentViewModel.deleteComment(
                        delegate.itemType,
                        delegate.itemId,
                        item.commentData.id
                    )
                    // Results other than Success and ApiError leave the list unchanged and show
                    // nothing.
                    when(ret) {
                        is HttpResult.Success -> {
                            // The node is removed locally only after the server reports success,
                            // so a failed request keeps the item in the list.
                            delegate.mCommentAdapter.nodeRemoveData(parentNode,item)
                            delegate.callback?.onDeleted(1)
                        }
                        is HttpResult.ApiError -> {
                            delegate.showToast(ret.message)
                        }
                        else -> {

                        }
                    }
                }
            }, {})
    }

}

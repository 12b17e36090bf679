/*
 * Sends a like request for a comment on the delegate's lifecycle scope. On success it copies the
 * returned liked state and like count into the shared CommentData, then refreshes only the like
 * part of the row.
 */
package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CommentData

import kotlinx.coroutines.launch

class PraiseAction(
    private val delegate: CommentViewDelegate,
    private val mData: CommentData,
    private val mAbsolutePosition: Int
) : () -> Unit{

    override fun invoke() {
        delegate.lifecycleScope.launch {
            val result = delegate.commentViewModel.priseComment(mData.id)
            when(result){
                is HttpResult.Success -> {
                    //点赞状态
                    mData.isLiked = result.value.isLiked
                    //点赞数值
                    mData.likeCount = result.value.likeCount

                    // The PRAISE payload asks for a partial rebind, and the position is fixed when
                    // the action is built, so it must still point at this comment's row.
                    delegate.mCommentAdapter.notifyItemChanged(mAbsolutePosition,
                        CommentViewDelegate.CommentPayload.PRAISE
                    )
                }
                is HttpResult.ApiError -> {
                    delegate.showToast(result.message)
                }
                else -> {}
            }
        }
    }

}

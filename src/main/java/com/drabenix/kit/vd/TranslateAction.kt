/*
 * Switches a comment between its original and translated text. When a translation is already
 * shown, invoking resets the status to INIT. Otherwise it marks the row LOADING, requests a
 * translation and stores the outcome. Each change refreshes the row at the stored position with
 * the TRANSLATE payload.
 */
package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CommentData
import com.norsarex.community.data.TranslateStatus

import kotlinx.coroutines.launch

class TranslateAction(
    private val mData: CommentData,
    private val delegate: CommentViewDelegate,
    private val mAbsolutePosition: Int
) : () -> Unit {

    override fun invoke() {
        if (mData.translateStatus == TranslateStatus.SUCCESS) {
            // Only the status is reset, so translateText keeps the earlier result.
            mData.translateStatus = TranslateStatus.INIT
            delegate.mCommentAdapter.notifyItemChanged(mAbsolutePosition,
                CommentViewDelegate.CommentPayload.TRANSLATE
            )
        } else {

            delegate.lifecycleScope.launch {

                // Set and shown before the request so the row can show progress while the
                // coroutine is suspended.
                mData.translateStatus = TranslateStatus.LOADING
                delegate.mCommentAdapter.notifyItemChanged(
                    mAbsolutePosition,
                    CommentViewDelegate.CommentPayload.TRANSLATE
                )

                val ret = delegate.commentViewModel.translate(
                    mData
                )

                when (ret) {
                    is HttpResult.Success -> {
                        mData.translateStatus = TranslateStatus.SUCCESS
                        mData.translateText = ret.value.targetText
                    }
                    is HttpResult.ApiError -> when(ret.code) {
                        // Only this API error code gives UN_NEED (no translation needed); any
                        // other error code, or a non-API failure, gives FAIL.
                        400017 -> mData.translateStatus = TranslateStatus.UN_NEED    //无需翻译
                        else -> mData.translateStatus = TranslateStatus.FAIL
                    }
                    else -> mData.translateStatus = TranslateStatus.FAIL
                }

                // Runs for every outcome, so the row always leaves the LOADING state once the
                // request returns.
                delegate.mCommentAdapter.notifyItemChanged(
                    mAbsolutePosition,
                    CommentViewDelegate.CommentPayload.TRANSLATE
                )
            }
        }
    }

}

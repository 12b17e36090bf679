/*
 * Translates a comment and keeps its translateStatus in step: LOADING before the request, then
 * SUCCESS with the text, UN_NEED or FAIL, redrawing the translate part of the row before and
 * after.
 */
package com.drabenix.kit.vd

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CommentData
import com.norsarex.community.data.TranslateStatus

internal suspend fun translateComment(
    delegate: CommentViewDelegate,
    comment: CommentData,
    absolutePosition: Int
) {
    comment.translateStatus = TranslateStatus.LOADING
    delegate.mCommentAdapter.notifyItemChanged(absolutePosition, CommentViewDelegate.CommentPayload.TRANSLATE)
    when (val httpResult = delegate.commentViewModel.translate(comment)) {
        is HttpResult.Success -> {
            comment.translateStatus = TranslateStatus.SUCCESS
            comment.translateText = httpResult.value.targetText
        }

        is HttpResult.ApiError -> {
            // Only this API code gives UN_NEED; any other API error, and any non-API result, gives
            // FAIL.
            if (httpResult.code == 400017) { // 不需要翻译
                comment.translateStatus = TranslateStatus.UN_NEED
            } else {
                comment.translateStatus = TranslateStatus.FAIL
            }
        }

        else -> {
            comment.translateStatus = TranslateStatus.FAIL
        }
    }
    // This redraw runs on every outcome, so the row leaves LOADING.
    delegate.mCommentAdapter.notifyItemChanged(absolutePosition, CommentViewDelegate.CommentPayload.TRANSLATE)
}

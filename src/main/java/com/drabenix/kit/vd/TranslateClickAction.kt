/*
 * Toggles a comment's translation: when a translation is already shown it resets the status to
 * INIT and redraws the translate part of the row, otherwise it starts translateComment in the
 * delegate's lifecycle scope.
 */
package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope
import com.norsarex.community.data.CommentData
import com.norsarex.community.data.TranslateStatus
import kotlinx.coroutines.launch

internal class TranslateClickAction(
    private val comment: CommentData,
    private val delegate: CommentViewDelegate,
    private val absolutePosition: Int
) : () -> Unit {

    override fun invoke() {
        if (comment.translateStatus == TranslateStatus.SUCCESS) {
            comment.translateStatus = TranslateStatus.INIT
            delegate.mCommentAdapter.notifyItemChanged(absolutePosition, CommentViewDelegate.CommentPayload.TRANSLATE)
        } else {
            delegate.lifecycleScope.launch {
                translateComment(delegate, comment, absolutePosition)
            }
        }
    }
}

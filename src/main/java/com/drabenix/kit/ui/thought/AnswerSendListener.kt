/*
 * Sends the text typed in CommentInputV2Dialog as an answer to the activity's current thought,
 * with mentions wrapped in ExtraData, through answerViewModel on the activity's lifecycleScope;
 * null content is sent as an empty string.
 */
package com.drabenix.kit.ui.thought

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.ExtraData
import com.norsarex.community.data.UserRangeData
import com.drabenix.kit.ui.dialog.CommentInputV2Dialog
import kotlinx.coroutines.launch

class AnswerSendListener(val activity: ThoughtDetailActivity) : CommentInputV2Dialog.ClickListener {

    override fun onSendClicked(
        popupWindow: Dialog?,
        content: String?,
        mentionList: List<UserRangeData>
    ) {
        activity.lifecycleScope.launch {
            when (val r = activity.answerViewModel.answer(
                activity.thoughtId,
                content ?: "",
                ExtraData(mentionList)
            )) {
                is HttpResult.Success -> {
                    // The dialog closes only on success; on an ApiError it stays open and a toast
                    // shows the message, and other results do nothing.
                    popupWindow?.dismiss()
                }
                is HttpResult.ApiError -> {
                    activity.showToast(r.message)
                }
                else -> Unit
            }
        }
    }
}

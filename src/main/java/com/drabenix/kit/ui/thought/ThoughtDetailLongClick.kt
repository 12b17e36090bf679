/*
 * Handles a long press on an answer by showing a delete confirmation popup. The delete call for
 * that answer runs in the activity's lifecycle scope, and only an API error is shown as a toast.
 */
package com.drabenix.kit.ui.thought

import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.AnswerData
import com.drabenix.astronet.R
import com.drabenix.kit.util.ZPopUtil
import kotlinx.coroutines.launch

class ThoughtDetailLongClick(
    private val activity: ThoughtDetailActivity,
    private val item: AnswerData,
) : Function0<Unit> {
    override fun invoke() {
        ZPopUtil.showConfirmPop(
            activity.getMContext(),
            activity.getString(R.string.notice_common_delete_title),
            activity.getString(R.string.notice_common_delete_tip),
            activity.getString(R.string.com_cancel),
            activity.getString(R.string.common_delete_btn),
            {
                activity.lifecycleScope.launch {
                    val result = activity.answerViewModel.delete(activity.thoughtId, item.id)
                    if (result is HttpResult.ApiError) {
                        activity.showToast(result.message)
                    }
                }
            },
            {}
        )
    }
}

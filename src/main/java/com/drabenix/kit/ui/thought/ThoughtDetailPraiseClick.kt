/*
 * Praises the current thought through the thought view model in the activity's lifecycle scope and
 * shows a toast only when the call returns an API error.
 */
package com.drabenix.kit.ui.thought

import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import kotlinx.coroutines.launch

class ThoughtDetailPraiseClick(
    private val activity: ThoughtDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.lifecycleScope.launch {
            val result = activity.thoughtViewModel.praise(activity.thoughtId)
            // Any other result is ignored here.
            if (result is HttpResult.ApiError) {
                activity.showToast(result.message)
            }
        }
    }
}

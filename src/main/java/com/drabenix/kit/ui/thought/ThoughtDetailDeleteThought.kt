/*
 * Deletes the open thought, closing the screen on success and showing a toast on an API error.
 */
package com.drabenix.kit.ui.thought

import com.norsarex.community.api.retrofit.HttpResult

/**
 * It must be called from a coroutine, and any other result has no effect.
 */
internal suspend fun ThoughtDetailActivity.deleteThought() {
    val result = thoughtViewModel.delete(thoughtId)
    if (result is HttpResult.Success) {
        finish()
    } else if (result is HttpResult.ApiError) {
        showToast(result.message)
    }
}

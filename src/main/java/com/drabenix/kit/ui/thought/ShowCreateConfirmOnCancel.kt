/*
 * Cancel handler for a confirmation popup that resumes a suspended Boolean continuation with
 * false; the confirm handler resumes with true.
 */
package com.drabenix.kit.ui.thought

import com.lxj.xpopup.interfaces.OnCancelListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShowCreateConfirmOnCancel : OnCancelListener {
    private val continuation: Continuation<Boolean>

    constructor(continuation: Continuation<Boolean>) {
        this.`continuation` = continuation
    }

    override fun onCancel() {
        val resultValue: Boolean = false
        // Resuming the same continuation a second time throws IllegalStateException.
        continuation.resume(resultValue)
    }
}

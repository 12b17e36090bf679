/*
 * Confirm handler for a confirmation popup that resumes a suspended Boolean continuation with
 * true; the cancel handler resumes with false.
 */
package com.drabenix.kit.ui.thought

import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShowCreateConfirmOnConfirm : OnConfirmListener {
    private val continuation: Continuation<Boolean>

    constructor(continuation: Continuation<Boolean>) {
        this.`continuation` = continuation
    }

    override fun onConfirm() {
        val resultValue: Boolean = true
        // Resuming the same continuation a second time throws IllegalStateException.
        continuation.resume(resultValue)
    }
}

/*
 * Exit dialog callback: saving runs tryCreate(false) with a block that finishes the activity,
 * while dropping finishes it at once.
 */
package com.drabenix.kit.ui.thought

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowLeaveConfirmExitCallback : ThoughtExitDialog.ExitCallback {
    private val activity: ThoughtCreateActivity

    override fun onSave() {
        // The save is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            activity.tryCreate(false) { activity.finish() }
        }
    }

    override fun onDrop() {
        activity.finish()
    }

    constructor(activity: ThoughtCreateActivity) {
        this.`activity` = activity
    }
}

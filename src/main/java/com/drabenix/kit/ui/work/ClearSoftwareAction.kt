/*
 * Zero-argument callback that calls clearSoftware on the activity's view model.
 */
package com.drabenix.kit.ui.work

class ClearSoftwareAction(private val activity: WorkCreateMoreActivity) : (() -> Unit) {
    override fun invoke() {
        activity.moreViewModel.clearSoftware()
    }

}

/*
 * Zero-argument callback that calls clearLight on the activity's view model.
 */
package com.drabenix.kit.ui.work

class ClearLightAction(private val activity: WorkCreateMoreActivity) : (() -> Unit) {
    override fun invoke() {
        activity.moreViewModel.clearLight()
    }
}

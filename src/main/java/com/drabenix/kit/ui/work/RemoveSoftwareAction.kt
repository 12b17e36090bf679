/*
 * Callback bound to one software entry that asks the activity's view model to remove it.
 */
package com.drabenix.kit.ui.work

import com.norsarex.community.data.SoftWareData

class RemoveSoftwareAction(
    private val activity: WorkCreateMoreActivity,
    private val software: SoftWareData
) : (() -> Unit) {

    override fun invoke() {
        activity.moreViewModel.removeSoftware(software)
    }
}

/*
 * Callback bound to one light that asks the activity's view model to remove it.
 */
package com.drabenix.kit.ui.work

import com.norsarex.community.data.MoreLightData

class RemoveLightAction(
    private val activity: WorkCreateMoreActivity,
    private val light: MoreLightData
) : (() -> Unit) {
    override fun invoke() {
        activity.moreViewModel.removeLight(light)
    }
}

/*
 * String callback that adds a new software entry, built from the text and already marked selected,
 * to the activity's view model.
 */
package com.drabenix.kit.ui.work

import com.norsarex.community.data.SoftWareData

class InsertSoftwareAction(private val activity: WorkCreateMoreActivity) : ((String) -> Unit) {
    override fun invoke(s: String) {
        // Blank input, such as only spaces, adds nothing.
        if (s.isBlank()) {
            return
        }
        activity.moreViewModel.insertSoftware(SoftWareData(0, s).apply { isSelected = true })

    }
}

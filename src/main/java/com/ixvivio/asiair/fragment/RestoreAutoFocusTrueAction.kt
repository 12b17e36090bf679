/*
 * Callback that ignores its Long value and restores the auto-focus window for the given state,
 * passing true.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

class RestoreAutoFocusTrueAction(
    private val fragment: PreviewFragment,
    private val autoFocus: AppStateBean.AutoFocusBean,
) : (Long) -> Unit {

    override fun invoke(value: Long) {
        fragment.restoreAutoFocusWindow(autoFocus, true)
    }
}

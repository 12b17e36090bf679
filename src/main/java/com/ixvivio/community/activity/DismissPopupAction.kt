/*
 * Dismisses the activity's popup when invoked; does nothing if pop is null.
 */
package com.ixvivio.community.activity

class DismissPopupAction(private val activity: PublishWorkActivity) : () -> Unit {
    override fun invoke() {
        activity.pop?.dismiss()
    }
}

/*
 * Dismisses the activity's current popup, if any, each time it is invoked.
 */
package com.ixvivio.community.activity

class DismissPopupAction3(private val activity: PublishWorkActivity) : () -> Unit {
    override fun invoke() {
        activity.pop?.dismiss()
    }
}

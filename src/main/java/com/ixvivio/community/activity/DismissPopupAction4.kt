/*
 * When invoked, dismisses the activity's popup; a null pop is ignored.
 */
package com.ixvivio.community.activity

class DismissPopupAction4(private val activity: PublishWorkActivity) : () -> Unit {
    override fun invoke() {
        activity.pop?.dismiss()
    }
}

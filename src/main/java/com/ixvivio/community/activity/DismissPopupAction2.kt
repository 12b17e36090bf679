/*
 * Closes the activity's popup when called, skipping it when pop is null.
 */
package com.ixvivio.community.activity

class DismissPopupAction2(private val activity: PublishWorkActivity) : () -> Unit {
    override fun invoke() {
        activity.pop?.dismiss()
    }
}

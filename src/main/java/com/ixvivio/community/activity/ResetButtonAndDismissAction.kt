/*
 * Deselects the publish button, then dismisses the activity's popup if one is shown.
 */
package com.ixvivio.community.activity

class ResetButtonAndDismissAction(private val activity: PublishWorkActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.btnPublish.isSelected = false
        activity.pop?.dismiss()
    }
}

/*
 * Dismisses the activity's loading popup after a failed publish and releases the publish button,
 * so it can be pressed again.
 */
package com.ixvivio.community.activity

class UploadFailedAction(private val activity: PublishWorkActivity) : (() -> Unit) {
    override fun invoke() {
        activity.pop?.dismiss()
        activity.binding.btnPublish.isSelected = false
    }
}

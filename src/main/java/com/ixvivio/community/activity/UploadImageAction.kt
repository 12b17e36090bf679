/*
 * Uploads the activity's image model, doing nothing when it is null, and dismisses the popup from
 * both uploadData callbacks.
 */
package com.ixvivio.community.activity

class UploadImageAction(private val activity: PublishWorkActivity) : (() -> Unit) {
    override fun invoke() {
        activity.imageModel?.let {
            activity.uploadData(it, {
                activity.pop?.dismiss()
            }) {
                activity.pop?.dismiss()
            }
        }
    }
}

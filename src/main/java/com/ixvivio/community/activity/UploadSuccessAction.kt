/*
 * Dismisses the activity's loading popup once the post is published.
 */
package com.ixvivio.community.activity

class UploadSuccessAction(private val activity: PublishWorkActivity) : (() -> Unit) {
    override fun invoke() {
        activity.pop?.dismiss()
    }
}

/*
 * On timeout, sets the upload status to 2, stops the progress timer, then runs the failure
 * callback.
 */
package com.ixvivio.community.activity

class UploadTimeoutAction(
    private val activity: PublishWorkActivity,
    private val failed: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        activity.vm.uploadStatus.set(2)
        activity.timeDispose?.dispose()
        failed()
    }
}

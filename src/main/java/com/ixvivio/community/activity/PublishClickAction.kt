/*
 * Starts the upload when the publish button is selected and an image model exists, passing success
 * and failure actions.
 */
package com.ixvivio.community.activity

class PublishClickAction(private val activity: PublishWorkActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.binding.btnPublish.isSelected)
            activity.imageModel?.let { i ->
                activity.uploadData(i, uploadSuccess@ UploadSuccessAction(activity), failed@ UploadFailedAction(activity))
            }
    }
}

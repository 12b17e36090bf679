/*
 * Error consumer for a failed MP4 save: prints the stack trace, then shows the fragment's
 * save-failed toast string.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.ToastUtil

internal class Mp4SaveFailedHandler(private val fragment : VideoInPreviewFragment) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        ToastUtil.showToast(fragment.getString(R.string.toast_video_mp4_save_failed))

    }
}

/*
 * Result consumer for an MP4 save that shows the saved toast only when the returned string is
 * non-null and non-empty; otherwise it shows nothing.
 */
package com.ixvivio.asiair.fragment

import android.text.TextUtils

import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.ToastUtil

internal class Mp4SavedHandler(private val fragment : VideoInPreviewFragment) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            ToastUtil.showToast(fragment.getString(R.string.toast_video_mp4_saved))
        }
    }
}

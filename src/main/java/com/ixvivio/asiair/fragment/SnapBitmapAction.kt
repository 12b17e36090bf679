/*
 * Returns a snapshot from the fragment's video player, or null when there is no player.
 */
package com.ixvivio.asiair.fragment

import android.graphics.Bitmap

class SnapBitmapAction(private val fragment: PreviewFragment) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return fragment.videoPlayer?.snapshotPicture()
    }
}

/*
 * Each tick moves the mount animation one image level forward, wrapping from 21 back to 0, so the
 * levels cycle through 0 to 21.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import java.util.TimerTask

class SwitchStepPageTimerTask(private val fragment: PaInPreviewFragment) : TimerTask() {
    override fun run() {
        ThreadUtils.runOnUiThread {
            ThreadUtils.runOnUiThread {
                // Without the view the result is never applied, because setImageLevel is skipped.
                var imageLevel = (fragment.ivGifPaMount?.imageLevel ?: 1) + 1
                if (imageLevel > 21) {
                    imageLevel = 0
                }
                fragment.ivGifPaMount?.setImageLevel(imageLevel)
            }
        }
    }
}

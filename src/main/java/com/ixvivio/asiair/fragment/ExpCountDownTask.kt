/*
 * Counts an exposure down once per timer tick, showing the remaining seconds in the
 * polar-alignment log. When the count reaches zero it cancels the fragment's exposure timer and
 * reports either that the image is downloading or that the shot failed. Each tick first checks the
 * fragment's interrupt flag. All view updates, and the decrement of tempExp, run on the UI thread.
 */
package com.ixvivio.asiair.fragment

import android.text.Html
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.Utils
import java.util.TimerTask

class ExpCountDownTask(private val fragment: PaInPreviewFragment) : TimerTask() {
    /**
     * Starts from the fragment's exposure at construction; e.g. 3 shows 3, 2 and 1 on the first
     * three ticks, and the fourth tick takes the finish branch.
     */
    var tempExp = fragment.currentExp

    override fun run() {
        // An interrupt clears the flag and skips this tick without touching the views or the
        // count.
        if (fragment.hasInterruptTagInPA) {
            fragment.clearInterrupt()
            return
        }

        ThreadUtils.runOnUiThread {
            if (tempExp > 0) {
                fragment.tvPaLog?.let {
                    // The re-shooting text is used only while auto is checked and the last attempt
                    // did not succeed.
                    val s: String = if (fragment.btnPaAuto?.isChecked == true && !fragment.IF_SUCCESS_LAST_TIME) {
                        fragment.getString(R.string.pa_title_re_shooting_sec)
                    } else {
                        fragment.getString(R.string.pa_title_shooting_sec)
                    }

                    val result = String.format(s, Utils.formatDouble(tempExp))

                    it.text = Html.fromHtml(result)
                }
            } else {
                Log.d("DHY__", "PA_3：拍摄完成，等待Event解析:expTimer.cancel()")

                fragment.expTimer?.cancel()
                // An open main camera means waiting for the download; otherwise the controls are
                // reset so the user can shoot again.
                if (ASIService.isMainCameraOpened.lastPostValue == true) {
                    fragment.tvPaLog?.text = fragment.getString(R.string.pa_title_downloading)
                } else {
                    fragment.tvPaLog?.text = fragment.getString(R.string.pa_refresh_tip_shooting_fail)

                    fragment.btnPaAuto?.isChecked = false
                    fragment.btnPaRefresh?.text = fragment.getString(R.string.refresh)
                    fragment.btnPaRefresh?.isEnabled = true
                    fragment.btnPaAuto?.isEnabled = true
                }
            }

            tempExp--
        }

    }
}

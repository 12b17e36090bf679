/*
 * Timer tasks run on the Timer's own thread, so this hops to the UI thread to call
 * updateProcess(12, -1).
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import java.util.TimerTask

class UpdateServerUpdatingTimerTask(private val activity: UpdateActivity) : TimerTask() {

    override fun run() {

        ThreadUtils.runOnUiThread {
            activity.updateProcess(12, -1)
        }
    }
}

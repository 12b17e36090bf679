/*
 * Each tick adds one second to the fragment's elapsed counter on the UI thread. It then writes the
 * count, formatted by Utils.getTimeFormat2MS, into all three timer labels.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.util.Utils
import java.util.TimerTask

class PaTimerTask(private val fragment: PaInPreviewFragment) : TimerTask() {


    override fun run() {
        ThreadUtils.runOnUiThread {
            // Pa3pStateCallBack also sets countSec on the UI thread, so both writes happen on that
            // one thread.
            fragment.countSec++

            ThreadUtils.runOnUiThread {
                val timeFormat2MS = Utils.getTimeFormat2MS(fragment.countSec)

                fragment.tvPaTimer1?.text = timeFormat2MS
                fragment.tvPaTimer2?.text = timeFormat2MS
                fragment.tvPaTimer3?.text = timeFormat2MS
            }
        }
    }
}

/*
 * Timer task that shows an elapsed-seconds counter in mainExpState and increments it each run.
 * When the service connection's last posted value is not true, including null, it stops the timer
 * instead.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import java.util.TimerTask

class PlanInPreviewAutoExpTimerTask(var time: Int, private val fragment: PlanInPreviewFragment) : TimerTask() {
    override fun run() {
        val rs = ASIService.serviceConnectStateLiveData.lastPostValue
        if(rs != true){
            fragment.stopAutoExpTimer()
        }else{
            // The value is copied so the posted UI block shows it before the increment.
            val shown = time
            ThreadUtils.runOnUiThread {
                fragment.mainExpState?.text = fragment.getString(R.string.exp_state_calculate) + shown + "s"
            }
            time++
        }
    }
}

/*
 * Counts up the seconds spent calculating an exposure and shows them on the fragment's
 * mainExpState view. The count is shown only while the service connection is up.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService

import java.util.TimerTask

internal class AutoExpTimerTask(var time: Int,private val fragment: AutoRunInPreviewFragment) : TimerTask() {
    override fun run() {
        // A connection state of false or null both stop the timer through the fragment.
        if(ASIService.serviceConnectStateLiveData.lastPostValue != true){
            fragment.stopAutoExpTimer()
            return
        }
        // Snapshot taken before the increment because the UI lambda runs later; with time 0 the
        // view shows "0s" and time becomes 1.
        val current = time
        ThreadUtils.runOnUiThread {
            fragment.mainExpState?.text =   fragment.getString(R.string.exp_state_calculate)+ current + "s"
        }
        time++
    }
}

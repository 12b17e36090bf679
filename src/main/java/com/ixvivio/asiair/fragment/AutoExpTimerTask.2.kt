package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import java.util.TimerTask

class AutoExpTimerTask(var time: Int, private val fragment: StackInPreviewFragment) : TimerTask() {

    override fun run() {
        // Stops the timer unless the service is known to be connected. A null value counts as
        // disconnected.
        if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
            fragment.stopAutoExpTimer()
            return
        }
        ThreadUtils.runOnUiThread {
            fragment.updateStateText(fragment.getString(R.string.exp_state_calculate) + "${time}s", true)
        }
        // Advances the shown count by one on each run.
        ++time
    }
}

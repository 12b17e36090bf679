/*
 * Handles the reply to a solve request. On success it records the solve start time and starts the
 * solving countdown with the seconds given at construction. On failure it shows a solve-failed
 * message and either restarts the refresh cycle in auto mode or re-enables the manual refresh and
 * auto controls.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ParseEventSolveCallBack(private val fragment: PaInPreviewFragment, private val timerSec: Int) : RequestSimpleCallBack() {

    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            fragment.tvPaLog?.text = fragment.getString(R.string.pa_refresh_tip_solved_fail)
            if (fragment.btnPaAuto?.isChecked == true) {
                fragment.startRefreshPaInPart3()
            } else {
                fragment.btnPaRefresh?.text = fragment.getString(R.string.refresh)
                fragment.btnPaRefresh?.isEnabled = true
                fragment.btnPaAuto?.isEnabled = true
            }
        }
    }

    override fun onSuccess(json: String?) {
        // This timestamp is the base for the solving countdown started on the next line.
        fragment.solveBeginTime = System.currentTimeMillis()
        fragment.startSolvingCountDownInPA(timerSec)
    }

}

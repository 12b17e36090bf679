/*
 * Follows the start_solve command sent with the queried coordinates and acts like
 * PaInPreviewStartSolveErrorCallBack: success stamps solveBeginTime and starts the countdown from
 * timerSec, failure calls enableExp.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import kotlin.jvm.internal.Ref

class PaInPreviewStartSolveRpcCallBack(
    private val fragment: PaInPreviewFragment,
    private val timerSec: Ref.IntRef
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        fragment.solveBeginTime = System.currentTimeMillis()
        fragment.startSolvingCountDown(timerSec.element)
    }

    override fun onFail(errCode: Int, errMsg: String) {
        fragment.enableExp()

    }
}

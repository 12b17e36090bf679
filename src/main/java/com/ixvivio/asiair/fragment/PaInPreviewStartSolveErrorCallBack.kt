/*
 * Follows the fallback start_solve command. Success stamps solveBeginTime and starts the countdown
 * with timerSec's value at that moment; failure calls enableExp.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import kotlin.jvm.internal.Ref

class PaInPreviewStartSolveErrorCallBack(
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

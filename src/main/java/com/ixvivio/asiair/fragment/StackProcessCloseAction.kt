/*
 * Posts -1 as the stack state, then on the UI thread dismisses the stack progress popup if it is
 * showing. The reference is dropped in every case.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.logic.StackEntity

internal object StackProcessCloseAction : Function0<Unit> {
    override fun invoke() {
        StackEntity.stackState.postValue(-1)

        ThreadUtils.runOnUiThread {
            if (StackEntity.popStackProcess != null && StackEntity.popStackProcess?.isShow == true) {
                StackEntity.popStackProcess?.dismiss()
            }
            StackEntity.popStackProcess = null
        }
    }
}

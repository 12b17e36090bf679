/*
 * Cancels stacking through StackEntity with the fragment's binder. Once cancellation completes, it
 * posts -1 as the stack state, then dismisses the stack progress popup and drops its reference on
 * the UI thread.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.logic.StackEntity

internal class StackCancelCallBack(private val fragment: PreviewFragment): Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        StackEntity.cancelStack(fragment.mBinder) {
            StackEntity.stackState.postValue(-1)
            ThreadUtils.runOnUiThread {
                if (StackEntity.popStackProcess != null && StackEntity.popStackProcess?.isShow == true){
                    StackEntity.popStackProcess?.dismiss()
                }
                // Cleared whether or not the popup was showing.
                StackEntity.popStackProcess = null
            }
        }
    }

}

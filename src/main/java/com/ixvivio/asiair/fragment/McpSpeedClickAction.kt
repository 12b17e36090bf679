/*
 * Ignores its Int argument. When the speedRange view is visible, it logs and then clicks
 * llMcpSpeed; otherwise it does nothing.
 */
package com.ixvivio.asiair.fragment

import android.view.View
import com.valsanor.basemode.log.PLog

class McpSpeedClickAction(private val fragment: PreviewFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val callback = fragment
        if (callback.speedRange?.visibility == View.VISIBLE) {
            PLog.e("llMcpSpeed?.performClick()")
            // post queues the click on the view's message queue, so it runs after the current
            // work.
            callback.llMcpSpeed?.post {
                callback.llMcpSpeed?.performClick()
            }
        }
    }
}

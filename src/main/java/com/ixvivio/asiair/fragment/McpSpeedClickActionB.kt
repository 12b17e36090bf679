/*
 * Delayed action that clicks llMcpSpeed when speedRange is visible; if the bar is hidden or absent
 * it does nothing.
 */
package com.ixvivio.asiair.fragment

import android.view.View

import com.valsanor.basemode.log.PLog

class McpSpeedClickActionB(
    private val fragment: PreviewFragment,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (fragment.speedRange?.visibility !=
            View.VISIBLE
        ) {
            return
        }
        PLog.e("llMcpSpeed?.performClick()")
        // post queues the click on the view's own thread, so it runs on the UI thread even when
        // invoke is called from a timer thread.
        fragment.llMcpSpeed?.post {
            fragment.llMcpSpeed?.performClick()
        }
    }
}

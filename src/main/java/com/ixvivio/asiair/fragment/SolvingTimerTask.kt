/*
 * A timer task that, on each tick, moves to the UI thread and rewrites the solving message with an
 * elapsed-second counter, adding the star count once detectedStars is above zero.
 */
package com.ixvivio.asiair.fragment

import android.text.Html
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class SolvingTimerTask(
    val owner: PreviewFragment,
    val sec: Ref.IntRef,
    val msgView: TextView
) : TimerTask() {

    override fun run() {
        val binding = this@SolvingTimerTask.owner
        ThreadUtils.runOnUiThread {
            val msg = if (binding.detectedStars > 0) {
                // The post-increment shows the current count and then advances it, so a counter
                // that starts at 0 shows 0, 1, 2 on successive ticks.
                binding.getMyString(R.string.solving_msg1, binding.detectedStars, sec.element++)
            } else {
                binding.getMyString(R.string.solving_msg2, sec.element++)
            }
            msgView.text = Html.fromHtml(msg)
        }
    }
}

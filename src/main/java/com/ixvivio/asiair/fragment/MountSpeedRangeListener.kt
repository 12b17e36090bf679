/*
 * Sends a new slew-rate index to the mount when the user moves the left thumb of a speed range
 * bar. The index is also posted to ASIService.mountSpeedIndex, and the phone vibrates for 100 ms.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.VibrateUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.ixvivio.asiair.service.ASIService

class MountSpeedRangeListener(
    private val fragment: PreviewFragment,
) : OnRangeChangedListener {

    override fun onRangeChanged(
        view: RangeSeekBar?,
        leftValue: Float,
        rightValue: Float,
        isFromUser: Boolean
    ) {
        // Calls to setProgress from code arrive with isFromUser false, so they never send a
        // command back to the mount.
        if (!isFromUser) {
            return
        }

        // The thumb position is truncated to an index, so 2.7 becomes 2.
        val index = leftValue.toInt()
        // Returns early when the index equals the last posted one, so dragging within one step
        // sends a single command.
        val throttleRun = ASIService.mountSpeedIndex?.lastPostValue == index
        if (throttleRun) {
            return
        }
        fragment.mBinder?.sendGuiderCmd("scope_set_slew_rate", index)
        ASIService.mountSpeedIndex.postValue(index)
        VibrateUtils.vibrate(100)
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
}

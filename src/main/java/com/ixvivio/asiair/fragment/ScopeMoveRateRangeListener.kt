/*
 * Range listener tied to one move-rate list. Each change of the left value to a new index sends
 * scope_set_slew_rate with that index, posts the index to mountSpeedIndex, shows that rate on both
 * speed labels, and vibrates for 100 ms.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.VibrateUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.ixvivio.asiair.model.api.jsonbean.ScopeMoveRate
import com.ixvivio.asiair.service.ASIService

class ScopeMoveRateRangeListener(
    private val fragment: PreviewFragment,
    private val scopeMoveRate: ScopeMoveRate,
) : OnRangeChangedListener {

    override fun onRangeChanged(
        view: RangeSeekBar?,
        leftValue: Float,
        rightValue: Float,
        isFromUser: Boolean
    ) {
        // There is no isFromUser check here, so changes made by code also count; an index equal to
        // the last posted one returns early, so setProgress to the current index sends nothing.
        val throttleRun = ASIService.mountSpeedIndex?.lastPostValue == leftValue.toInt()
        if (throttleRun) {
            return
        }

        val index = leftValue.toInt()
        fragment.mBinder?.sendGuiderCmd("scope_set_slew_rate", index)
        ASIService.mountSpeedIndex.postValue(index)

        // The list is indexed directly, so the bar's range must stay within the list, as
        // ScopeMoveRateCallBack sets it.
        fragment.scopeMoveRateTv?.text = scopeMoveRate.list[index]
        fragment.tvMcpMoveSpeed?.text = scopeMoveRate.list[index]

        VibrateUtils.vibrate(100)
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
}

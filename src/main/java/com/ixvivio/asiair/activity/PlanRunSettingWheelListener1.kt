/*
 * Passes each wheel selection to PlanRunSettingActivity.wheelSelected1 with the three wheels, the
 * activity, the value captured at construction and the selected index.
 */
package com.ixvivio.asiair.activity

import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView

class PlanRunSettingWheelListener1(
    private val wheel1: WheelView,
    private val wheel2: WheelView,
    private val wheel3: WheelView,
    private val activity: PlanRunSettingActivity,
    private val value: String
) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        PlanRunSettingActivity.wheelSelected1(wheel1, wheel2, wheel3, activity, value, index)
    }
}

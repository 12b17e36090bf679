/*
 * Sets the decimal entered on the keypad, narrowed to Float, as the thumb angle of ccpView.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.view.pop.KeypadDoubleTextUnitViewPopupView

class CaaThumbAngleKeypadCallback(private val activity: AirActivity) :
    KeypadDoubleTextUnitViewPopupView.KeypadCallback {
    override fun onSubmitDouble(value: Double) {
        activity.ccpView.setThumbAngle(value.toFloat())
    }
}

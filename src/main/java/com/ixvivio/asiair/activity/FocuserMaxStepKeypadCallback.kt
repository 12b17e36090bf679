/*
 * Sends set_focuser_value for max_step with the keypad integer; FocuserMaxStepCallBack posts the
 * value only after a successful reply.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView

class FocuserMaxStepKeypadCallback(private val activity: AirActivity) :
    KeypadIntTextUnitViewPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int, textUnit: String) {
        activity.mBinder?.sendMainCmd(
            FocuserMaxStepCallBack(value),
            "set_focuser_value",
            "max_step",
            value
        )
    }
}

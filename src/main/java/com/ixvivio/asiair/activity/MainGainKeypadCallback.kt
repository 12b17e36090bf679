package com.ixvivio.asiair.activity

import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView

class MainGainKeypadCallback(private val activity: AirActivity) :
    KeypadIntTextUnitViewPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int, textUnit: String) {
        // Only the integer gain is used; textUnit is ignored.
        activity.doMainGainChange(value, true)
    }
}

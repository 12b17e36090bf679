/*
 * Sends the keypad integer as the guider focallength setting; nothing is sent when mBinder is
 * null.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView

class GuiderFocalLengthKeypadCallback(private val activity: AirActivity) :
    KeypadIntTextUnitViewPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int, textUnit: String) {
        activity.mBinder?.setGuiderSetting("focallength", value)
    }
}

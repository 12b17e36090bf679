/*
 * Passes the keypad integer to activity.doGuideGainChange, with true as the second argument.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView

class GuideGainKeypadCallback(private val activity: AirActivity) :
    KeypadIntTextUnitViewPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int, textUnit: String) {
        activity.doGuideGainChange(value, true)
    }
}

/*
 * Shows the integer entered on the keypad as the focuser goto position text, without sending
 * anything.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.view.pop.KeypadIntPopupView

class FocuserGotoPosKeypadCallback(private val activity: AirActivity) :
    KeypadIntPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int) {
        activity.tvFocusGotoPos.text = value.toString()
    }

}

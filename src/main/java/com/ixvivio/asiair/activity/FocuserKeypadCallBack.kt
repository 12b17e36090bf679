/*
 * Sends the integer entered on the keypad through set_focuser_value with reset_step. On success it
 * posts that value as ASIService.focuserCurrentPos, and failure changes nothing. Nothing is sent
 * while mBinder is null.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.view.pop.KeypadIntPopupView

class FocuserKeypadCallBack(val airActivity: AirActivity) : KeypadIntPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int) {
        airActivity.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                ASIService.focuserCurrentPos.postValue(value)
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        }, "set_focuser_value", "reset_step", value)
    }
}

/*
 * Takes the password entered on the keypad, sends it as the password field of a personal setting,
 * and posts it on ASIService.deviceLockPwd.
 */
package com.ixvivio.asiair.activity

import com.google.gson.JsonObject
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView

class DeviceLockKeypadCallback(private val activity: AirActivity) :
    KeypadIntTextUnitViewPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int, textUnit: String) {
        val para = JsonObject()
        para.addProperty("password", textUnit)
        activity.mBinder?.setPersonalSetting(para)
        // The value is posted right away, without waiting for a reply, and even when mBinder is
        // null.
        ASIService.deviceLockPwd.postValue(textUnit)
    }
}

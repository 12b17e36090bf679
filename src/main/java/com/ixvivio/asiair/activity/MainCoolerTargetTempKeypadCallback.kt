/*
 * Sets the main cooler target temperature from the keypad entry and then asks for the target back.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView

class MainCoolerTargetTempKeypadCallback(private val activity: AirActivity) :
    KeypadIntTextUnitViewPopupView.KeypadCallback {
    override fun onSubmitInt(value: Int, textUnit: String) {
        var temp = value.toFloat()
        // When the personal temperature setting is "F", the entry goes through Utils.transTempF2C
        // first; otherwise it is sent as entered.
        if (ASIService.personalSettingTemp.lastPostValue == "F") {
            temp = Utils.transTempF2C(temp).toFloat()
        }
        activity.mBinder?.setMainCoolerTargetTemp(temp)
        activity.mBinder?.getMainCoolerTargetTemp()
    }
}

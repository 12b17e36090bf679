/*
 * Publishes the integer submitted from a keypad popup to ASIService.angleOf3pa and ignores the
 * accompanying string.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView

class AngleOf3paKeypadCallback : KeypadIntTextUnitViewPopupView.KeypadCallback {

    override fun onSubmitInt(value: Int, str: String) {
        ASIService.angleOf3pa.postValue(value)
    }
}

/*
 * When the keypad submits a ZAngle, shows it on the activity's angle field, stores its value as
 * the current target's target_angle and saves that target's config; the Double and other bean
 * types are ignored.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.util.z.ZAngle
import com.ixvivio.asiair.view.pop.KeypadDoublePopupView

class PlanRunObjectSeqsAngleKeypadCallback(private val activity: PlanRunObjectSeqsActivity) :
    KeypadDoublePopupView.KeypadCallback {
    override fun onSubmitDouble(d: Double?, bean: Any) {
        if (bean is ZAngle) {
            activity.tvObjectAngle.text = bean.toAngleString(false)

            activity.currentTarget?.target_angle = bean.value
            activity.saveTargetConfig(activity.currentTarget)
        }
    }

}

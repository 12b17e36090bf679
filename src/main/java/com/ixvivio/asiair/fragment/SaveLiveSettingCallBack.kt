/*
 * Final step of saving live settings. On success it stores the config, records bin and exposure as
 * user preferences, refreshes calibration names and stack type, applies bin and exposure to the
 * camera, and closes the dialog.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.z.ZExp
import kotlin.jvm.internal.Ref

class SaveLiveSettingCallBack(
    private val fragment: StackInPreviewFragment,
    private val bin: Int,
    private val exp: Ref.ObjectRef<ZExp>
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        fragment.setSaveAllConfig()
        fragment.mBinder?.submitUserPreference(
            mutableMapOf(
                "light_bin" to bin,
                "light_exposure" to exp.element!!.valueS
            )
        )
        fragment.getCalibFrameNames()
        fragment.setStackType(fragment.CURRENT_MODE)
        fragment.mBinder?.sendMainCmd("set_camera_bin", bin)
        // exp.element must be set before this runs, or the !! reads throw. The camera gets valueUs
        // as a Long, while preferences and currentExp get valueS.
        fragment.mBinder?.setMainExposure(exp.element!!.valueUs.toLong())
        fragment.currentExp = exp.element!!.valueS
        fragment.liveSettingDialog?.dismiss()
    }

    override fun onFail(errCode: Int, json: String) {
        if (errCode == 1) return
        fragment.dealSaveFailJson(json, fragment.getString(R.string.common_bias))
    }
}

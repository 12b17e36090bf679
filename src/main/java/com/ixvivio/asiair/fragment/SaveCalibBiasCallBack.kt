/*
 * Chained step in saving live settings. When the preceding request succeeds, it sends
 * set_calib_frame for bias with the trimmed name and checkbox state, and hands the reply to
 * SaveLiveSettingCallBack.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.z.ZExp
import kotlin.jvm.internal.Ref

class SaveCalibBiasCallBack(
    private val fragment: StackInPreviewFragment,
    private val bin: Int,
    private val exp: Ref.ObjectRef<ZExp>
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        fragment.mBinder?.sendMainCmd(
            SaveLiveSettingCallBack(fragment, bin, exp),
            "set_calib_frame",
            "bias",
            fragment.biasTextView?.text.toString().trim(),
            fragment.biasCheckBox?.isChecked == true
        )
    }

    override fun onFail(errCode: Int, json: String) {
        // An error code of 1 is dropped without any message.
        if (errCode == 1) return
        fragment.dealSaveFailJson(json, fragment.getString(R.string.common_dark))
    }
}

/*
 * Reports a failed calibration frame name update through the fragment, with the message labelled
 * by frame mode. Success needs no action.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class SetCalibFrameNameCallBack(
    private val mode: String,
    private val fragment: StackInPreviewFragment
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {}
    override fun onFail(errCode: Int, json: String) {
        fragment.dealSaveFailJson(
            json, when (mode) {
                "bias" -> fragment.getString(R.string.common_bias)
                "dark" -> fragment.getString(R.string.common_dark)
                "flat" -> fragment.getString(R.string.common_flat)
                else -> ""
            }
        )
    }
}

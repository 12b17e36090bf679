/*
 * Reads the exposure from a response, stores it on the fragment scaled down by one million, and
 * starts the fragment's countdown.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject

class ExposureCallBack(
    val fragment: StackInPreviewFragment,
    val state: AppStateBean
) : RequestSimpleCallBack() {
    override fun onSuccess(success: String) {
        val jsonObject = JSONObject(success)
        val result = jsonObject.optJSONObject("result")
        val stackExposure = result.optInt("exposure")
        // The value is divided by one million, so 2500000 becomes 2.5. The countdown also uses the
        // capture lapse_ms from the state passed in.
        fragment.currentExp = stackExposure / 1000.0 / 1000.0
        fragment.startExpCountDown(fragment.currentExp, state.capture.lapse_ms)
    }

    override fun onFail(code: Int, msg: String) {

    }

}

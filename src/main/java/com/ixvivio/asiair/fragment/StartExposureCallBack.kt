/*
 * Checks the camera frame size from a response before live exposure starts. onSuccess parses the
 * response with Gson into JsonRpcROI and then moves to the UI thread. There it refuses frames
 * larger than 6300 by 4200 on an Air Mini. In light mode with simulation off, it also compares
 * each enabled calibration frame, in the order flat, dark, bias, with the sizes posted earlier by
 * CalibFrameNamesCallBack. The first failed check shows a tip dialog and stops;
 * fragment.startExposure runs only when every check passes.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcROI
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONArray

class StartExposureCallBack(
    val fragment: StackInPreviewFragment
) : RequestSimpleCallBack() {
    override fun onSuccess(success: String) {
        val jsonData = Gson().fromJson(success, JsonRpcROI::class.java)
        val width = jsonData.result.width
        val height = jsonData.result.height


        // Dialogs and the fragment's start logic run on the UI thread, because the response can
        // arrive on another thread.
        ThreadUtils.runOnUiThread {
            // If the fragment is no longer attached to an AirActivity, the block returns without
            // doing anything. For example, 6400x4000 on an Air Mini is rejected because the width
            // alone is over 6300.
            if ((fragment.activity as? AirActivity ?: return@runOnUiThread).isAirMini() && (width > 6300 || height > 4200)) {
                fragment.showTipDialog(
                    fragment.getString(R.string.hint),
                    fragment.getString(R.string.alert_live_resolution_limit)
                )
                return@runOnUiThread
            } else {
                // Calibration checks apply only in light mode and only when isLiveSimulate was
                // last posted as false. A null value, meaning it was never posted, skips them as
                // well.
                if (fragment.CURRENT_MODE == "light" && ASIService.isLiveSimulate.lastPostValue == false) {
                    // A null size makes ?.opt yield null, which never equals the width, so an
                    // enabled frame with no known size counts as a mismatch. For example, a flat
                    // size of [4144, 2822] against 4144x2820 fails on the height.
                    val flatSize =
                        ASIService.flatSize.lastPostValue as JSONArray?
                    val darkSize =
                        ASIService.darkSize.lastPostValue as JSONArray?
                    val biasSize =
                        ASIService.biasSize.lastPostValue as JSONArray?

                    if (ASIService.flatEnable.lastPostValue == true && (flatSize?.opt(0) != width || flatSize?.opt(
                            1
                        ) != height)
                    ) {
                        // One content string is formatted with the frame-kind name, so the same
                        // message serves flat, dark and bias.
                        fragment.showTipDialog(
                            fragment.getString(R.string.live_tip_start_error_title),
                            java.lang.String.format(
                                fragment.getString(R.string.live_tip_start_error_content),
                                fragment.getString(R.string.common_flat)
                            )
                        )
                        return@runOnUiThread
                    }
                    if (ASIService.darkEnable.lastPostValue == true && (darkSize?.opt(0) != width || darkSize?.opt(
                            1
                        ) != height)
                    ) {
                        fragment.showTipDialog(
                            fragment.getString(R.string.live_tip_start_error_title),
                            java.lang.String.format(
                                fragment.getString(R.string.live_tip_start_error_content),
                                fragment.getString(R.string.common_dark)
                            )
                        )
                        return@runOnUiThread
                    }
                    if (ASIService.biasEnable.lastPostValue == true && (biasSize?.opt(0) != width || biasSize?.opt(
                            1
                        ) != height)
                    ) {
                        fragment.showTipDialog(
                            fragment.getString(R.string.live_tip_start_error_title),
                            java.lang.String.format(
                                fragment.getString(R.string.live_tip_start_error_content),
                                fragment.getString(R.string.common_bias)
                            )
                        )
                        return@runOnUiThread
                    }
                }
                // Reached only after the resolution limit and every enabled calibration check have
                // passed.
                fragment.startExposure()
            }
        }
    }

    /**
     * A failed request shows nothing and starts nothing.
     */
    override fun onFail(code: Int, msg: String) {

    }
}

/*
 * Decides whether an existing stack can continue when live stacking resumes. The first response
 * gives the stack's width and height. The callback then sends "get_subframe" and compares the
 * subframe it returns with that stack size. On the UI thread it applies the Air Mini limit to the
 * subframe and the light-mode calibration checks to the stack size. If both sizes match, it offers
 * to continue, or to restart when a calibration stack already has its configured copies. Any size
 * mismatch leads to a restart prompt.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcROI
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONArray
import org.json.JSONObject

class SubframeSizeCallBack(
    val fragment: StackInPreviewFragment,
    val state: AppStateBean
) : RequestSimpleCallBack() {
    /**
     * These dimensions describe the existing stack. They are captured before the second request
     * and used both for the calibration checks and for the comparison with the subframe.
     */
    override fun onSuccess(success: String) {
        val jsonObject = JSONObject(success)
        val result = jsonObject.optJSONObject("result")
        val stackWidth = result.optInt("width")
        val stackHeight = result.optInt("height")
        // If mBinder is null, no get_subframe request is sent and the user sees no prompt at all.
        fragment.mBinder?.sendMainCmd(
            object : RequestSimpleCallBack() {
                override fun onSuccess(response: String) {
                    // The second response carries the current subframe in the same JsonRpcROI
                    // shape that StartExposureCallBack reads.
                    val jsonData = Gson().fromJson(response, JsonRpcROI::class.java)
                    val width = jsonData.result.width
                    val height = jsonData.result.height

                    ThreadUtils.runOnUiThread {
                        // The Air Mini limit is checked against the subframe, not the stack. For
                        // example, 6000x4300 fails because the height is over 4200.
                        if ((fragment.activity as? AirActivity ?: return@runOnUiThread).isAirMini() && (width > 6300 || height > 4200)) {
                            fragment.showTipDialog(
                                fragment.getString(R.string.hint),
                                fragment.getString(R.string.alert_live_resolution_limit)
                            )
                            return@runOnUiThread
                        } else {
                            // The conditions are the same as in StartExposureCallBack, but
                            // calibration sizes are compared with stackWidth and stackHeight from
                            // the first response.
                            if (fragment.CURRENT_MODE == "light" && ASIService.isLiveSimulate.lastPostValue == false) {
                                // A calibration frame that is enabled but has no size posted
                                // yields null from ?.opt, which counts as a mismatch and blocks
                                // the start.
                                val flatSize =
                                    ASIService.flatSize.lastPostValue as JSONArray?
                                val darkSize =
                                    ASIService.darkSize.lastPostValue as JSONArray?
                                val biasSize =
                                    ASIService.biasSize.lastPostValue as JSONArray?

                                if (ASIService.flatEnable.lastPostValue == true && (flatSize?.opt(0) != stackWidth || flatSize?.opt(
                                        1
                                    ) != stackHeight)
                                ) {
                                    fragment.showTipDialog(
                                        fragment.getString(R.string.live_tip_start_error_title),
                                        java.lang.String.format(
                                            fragment.getString(R.string.live_tip_start_error_content),
                                            fragment.getString(R.string.common_flat)
                                        )
                                    )
                                    return@runOnUiThread
                                }
                                if (ASIService.darkEnable.lastPostValue == true && (darkSize?.opt(0) != stackWidth || darkSize?.opt(
                                        1
                                    ) != stackHeight)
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
                                if (ASIService.biasEnable.lastPostValue == true && (biasSize?.opt(0) != stackWidth || biasSize?.opt(
                                        1
                                    ) != stackHeight)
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

                            // Matching sizes let the stack continue. A 4144x2822 stack with a
                            // 4144x2822 subframe passes this test, while a 2072x1411 subframe
                            // falls through to the restart prompt below.
                            if (width == stackWidth && height == stackHeight) {
                                // Light mode has no copy target, so a matching size always offers
                                // to continue.
                                if (fragment.CURRENT_MODE == "light") {
                                    fragment.askForContinueStack()
                                } else {
                                    // Calibration is complete once the stacked frame count reaches the configured copies
                                    val isCalibrateComplete =
                                        state.stack.stacked_frame == if (fragment.CURRENT_MODE == "flat") ASIService.flatCopys.lastPostValue
                                        else if (fragment.CURRENT_MODE == "dark") ASIService.darkCopys.lastPostValue
                                        else if (fragment.CURRENT_MODE == "bias") ASIService.biasCopys.lastPostValue
                                        else null

                                    // In flat mode with flatCopys 30, a stacked_frame of 30 leads
                                    // to the finished-restart prompt and 12 leads to continue. For
                                    // any other mode, or a copies value that was never posted, the
                                    // comparison is against null and holds only if stacked_frame
                                    // is null too.
                                    if (isCalibrateComplete) {
                                        fragment.askForRestartStack(fragment.getString(R.string.alert_live_cal_finished_restart_content))
                                    } else {
                                        fragment.askForContinueStack()
                                    }
                                }
                                // Returning here keeps the generic restart prompt below from also
                                // appearing.
                                return@runOnUiThread
                            }
                            // The sizes differ, so the user is asked to restart with the general
                            // restart message rather than offered to continue.
                            fragment.askForRestartStack(fragment.getString(R.string.live_tip_restart_content))
                        }
                    }
                }

                // If get_subframe fails, no dialog is shown.
                override fun onFail(code: Int, msg: String) {

                }
            },
            "get_subframe"
        )
    }

    /**
     * If the first request fails, get_subframe is never sent.
     */
    override fun onFail(code: Int, msg: String) {

    }
}

/*
 * Handles the reply to a guide dark library request for an AirActivity. On failure it reacts only
 * to errCode 2: it parses errMsg as JSON and maps its "code" to a toast or dialog on the UI
 * thread. On success it turns the dark switch on and swaps the overview's enable-state text for
 * the file text. It then asks the binder to fetch guider settings again.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject

internal class GuideDarkLibSettingCallback(private val activity: AirActivity) :
    RequestSimpleCallBack() {

    override fun onFail(errCode: Int, errMsg: String?) {
        // Any other errCode is ignored. For 2, errMsg must be JSON text, because JSONObject throws
        // JSONException on malformed input.
        if (errCode == 2) {
            val obj = JSONObject(errMsg)
            // A missing "code" reads as 0, which falls to the else branch.
            val failCode = obj.optInt("code")
            ThreadUtils.runOnUiThread {
                when (failCode) {
                    255 -> {
                        ToastUtil.showToast(R.string.toast_guide_dark_library_error_mismatch)
                    }
                    267 -> {
                        ToastUtil.showToast(R.string.tip_guide_dark_no_file_available)
                    }
                    318 -> {
                        ToastUtil.showToast(R.string.toast_guide_dark_library_build_failed)
                    }
                    431 -> {
                        val title =
                            activity.getString(R.string.alert_guide_dark_library_error_damaged_title)
                        val content =
                            activity.getString(R.string.alert_guide_dark_library_error_damaged_content)
                        activity.showTipDialog(title, content)
                    }
                    else -> {
                        // Unmapped codes show the reply's own "error" text as it stands, or
                        // optString's default when the key is absent.
                        val error: String = obj.optString("error")
                        ToastUtil.showToast(error)
                    }
                }
            }
        }
    }

    override fun onSuccess(json: String?) {
        ThreadUtils.runOnUiThread {
            activity.guiderDarkEnableSwitch.isChecked = true
            activity.tvOverviewGuideDarkEnableState.visibility = View.GONE
            activity.tvOverviewGuideDarkFile.visibility = View.VISIBLE
        }
        // This runs outside the UI block, so the refresh request may go out before the views above
        // change. A null binder skips it.
        activity.mBinder?.getGuiderSetting()
    }
}

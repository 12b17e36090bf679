/*
 * Turns the outcome of a request into feedback for PaInPreviewFragment. A failure reads the
 * integer "code" from the JSON error message and shows a toast chosen by that code. Success moves
 * the fragment to STEP_SOLVED_SUCCESS_WAIT_ROTATING and redraws its step page. All UI work is
 * posted through ThreadUtils.runOnUiThread.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject

class PaInPreviewMountCallBack(private val fragment: PaInPreviewFragment) : RequestSimpleCallBack(){
    override fun onFail(errCode: Int, errMsg: String) {
        // errMsg must hold a JSON object; any other text makes this constructor throw
        // JSONException out of onFail.
        val errJson = JSONObject(errMsg)
        //按赤道仪错误码提示
        when (errJson.optInt("code")) {
            // 315 and 318 show the same text. A missing code reads as 0 through optInt and, like
            // any code not listed here, shows nothing.
            315 ->{
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(fragment.getString(R.string.pa_dialog_mount_ooc_title))
                }
            }
            254 ->{
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(fragment.getString(R.string.ac_dialog_ac_mount_opt))
                }
            }
            501 ->{
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(fragment.getString(R.string.ac_dialog_ac_mount_goto))
                }
            }
            502 ->{
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(fragment.getString(R.string.ac_dialog_ac_mount_sync))
                }

            }
            318 ->{
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(fragment.getString(R.string.pa_dialog_mount_ooc_title))
                }
            }
            503 ->{
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(fragment.getString(R.string.ac_dialog_ac_mount_set_pierside_failed))
                }
            }
            500 ->{
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(fragment.getString(R.string.ac_dialog_ac_mount_get_coord))
                }

            }
        }
    }

    override fun onSuccess(json: String) {
        ThreadUtils.runOnUiThread {
            // CURRENT_STEP is written before switchStepPage runs, and both happen in the same
            // UI-thread block; the response body is not read.
            fragment.CURRENT_STEP = fragment.STEP_SOLVED_SUCCESS_WAIT_ROTATING
            fragment.switchStepPage()
        }
    }
}

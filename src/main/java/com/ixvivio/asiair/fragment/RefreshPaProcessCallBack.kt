/*
 * Reads the app state after a refresh request and decides whether the next exposure may start. If
 * the polar-alignment job is working, its mount-move flag is stored in the fragment. When the
 * mount has moved, the exposure starts; otherwise the page switches to waiting for rotation. A
 * failed request is treated as a mount that has not moved and shows the same waiting page.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject

class RefreshPaProcessCallBack(private val fragment: PaInPreviewFragment) : RequestSimpleCallBack() {


    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            fragment.setMountMoveOk(false)
            fragment.CURRENT_STEP = fragment.STEP_SOLVED_SUCCESS_WAIT_ROTATING
            fragment.switchStepPage()
        }
    }

    override fun onSuccess(json: String) {
        val jsonObject = JSONObject(json)
        val result = jsonObject.getString("result")
        val appStateBean: AppStateBean = Gson().fromJson(result, AppStateBean::class.java)
        // When pa is absent or not working, nothing is stored and no page is switched.
        if (appStateBean.pa != null) {
            if (appStateBean.pa.isIs_working) {
                fragment.setMountMoveOk(appStateBean.pa.isMount_move_ok)
                // Reads back through isMountMoveOk the value just stored by setMountMoveOk.
                if (fragment.isMountMoveOk) {
                    ThreadUtils.runOnUiThread {
                        fragment.startExposureSafely()
                    }
                } else {
                    ThreadUtils.runOnUiThread {
                        fragment.CURRENT_STEP = fragment.STEP_SOLVED_SUCCESS_WAIT_ROTATING
                        fragment.switchStepPage()
                    }
                }
            }
        }
    }
}

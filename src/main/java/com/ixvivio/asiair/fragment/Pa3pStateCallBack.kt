/*
 * Restores the polar-alignment screen from a server state reply. The reply's "result" field is
 * parsed into Pa3pState. Then, on the UI thread, the parent fragment is marked running in "pa"
 * mode, the menu and exposure controls are locked, and the state code is stored in PA3P_INDEX and
 * mapped to a CURRENT_STEP before switchStepPage shows it. Finally the elapsed milliseconds seed
 * countSec and the PA timer is started.
 */
package com.ixvivio.asiair.fragment

import android.os.Handler
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.Pa3pState
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject

class Pa3pStateCallBack(private val fragment: PaInPreviewFragment) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        // A null reply leaves the screen unchanged.
        if (json == null) return

        val jsonObject = JSONObject(json)
        // optString does not throw when "result" is absent, unlike getString.
        val result = jsonObject.optString("result")
        val pa3pState = Gson().fromJson(result, Pa3pState::class.java)

        ThreadUtils.runOnUiThread {
            fragment.myParentFragment?.running = true
            fragment.myParentFragment?.pageMode = "pa"

            fragment.menuCheckBoxPa?.isEnabled = false
            fragment.startCheckBox?.setImageLevel(2)
            fragment.disableExp()

            // A missing state falls back to index 0.
            fragment.PA3P_INDEX = pa3pState?.state_code ?: 0

            when {
                fragment.PA3P_INDEX == fragment.PA3P_IDLE || fragment.PA3P_INDEX == fragment.PA3P_STATR -> {
                    fragment.CURRENT_STEP = fragment.STEP_PREPARE
                    fragment.switchStepPage()
                }
                fragment.PA3P_INDEX == fragment.PA3P_EXP1 || fragment.PA3P_INDEX == fragment.PA3P_EXP2 || fragment.PA3P_INDEX == fragment.PA3P_EXP3 -> {

                    fragment.CURRENT_STEP = fragment.STEP_EXP_ING
                    fragment.switchStepPage()
                }
                fragment.PA3P_INDEX == fragment.PA3P_SOLVE1 || fragment.PA3P_INDEX == fragment.PA3P_SOLVE2 || fragment.PA3P_INDEX == fragment.PA3P_SOLVE3 -> {

                    fragment.CURRENT_STEP = fragment.STEP_SOLVE_ING
                    fragment.switchStepPage()
                }
                // Calculation states 1 and 2 keep the current step and page as they are.
                fragment.PA3P_INDEX == fragment.PA3P_CALC1 || fragment.PA3P_INDEX == fragment.PA3P_CALC2 -> {}
                fragment.PA3P_INDEX == fragment.PA3P_MOVE1 || fragment.PA3P_INDEX == fragment.PA3P_MOVE2 -> {

                    // Code 320 while moving selects the rotation-failure page; any other code, or
                    // no state, shows the automatic rotation page.
                    if (pa3pState != null && pa3pState.code == 320) {
                        fragment.CURRENT_STEP = fragment.STEP_FAIL_ROTATE
                        fragment.switchStepPage()
                    } else {
                        fragment.CURRENT_STEP = fragment.STEP_AUTO_MOUNT_ROTATING
                        fragment.switchStepPage()
                    }
                }
                fragment.PA3P_INDEX == fragment.PA3P_DELAY1 || fragment.PA3P_INDEX == fragment.PA3P_DELAY2 -> {

                    fragment.CURRENT_STEP = fragment.STEP_DELAY
                    fragment.switchStepPage()
                }
                fragment.PA3P_INDEX == fragment.PA3P_CALC3 || fragment.PA3P_INDEX == fragment.PA3P_EXP4 || fragment.PA3P_INDEX == fragment.PA3P_SOLVE4 || fragment.PA3P_INDEX == fragment.PA3P_CALC4 -> {

                    fragment.CURRENT_STEP = fragment.STEP_PA
                    fragment.switchStepPage()

                    // With auto update set, the auto checkbox is checked one second after the page
                    // switch.
                    if (pa3pState.isAuto_update) {
                        Handler().postDelayed({
                            fragment.btnPaAuto?.isChecked = true
                        }, 1000)
                    }
                }
            }

            // A lapse of exactly 0 ms leaves the PA timer unstarted.
            if (pa3pState != null && pa3pState.lapse_ms != null && pa3pState.lapse_ms == 0) {
                return@runOnUiThread
            }

            // Integer division drops the partial second, e.g. 65400 ms gives countSec 65; a null
            // lapse gives 0.
            fragment.countSec = ((pa3pState?.lapse_ms)?.div(1000)) ?: 0
            fragment.startPaTimer()
        }
    }

    override fun onFail(errCode: Int, json: String?) {

    }
}

package com.ixvivio.asiair.service

import android.app.Service
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle
import com.ixvivio.asiair.util.SkyMessageUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.newstartmap.bean.EquatorialCoordinates
import org.json.JSONException
import org.json.JSONObject

class ASIService : Service() {

    companion object {
        /**
         * Shared by every instance of the service. CAAMove events update its current_angle for any
         * observer.
         */
        val lastSolveAngle = AirLiveData<SolveAngle>()
    }

    private var inAngleRotateProcess = false

    private var inCAA = false

    private var inGoToProcess = false

    private var msgLine1: String? = null
    private var msgLine2: String? = null

    // Handles plate-solve and exposure events while rotating to a target angle
    private fun filterPlateSolveForAngle(json: String) {
        // The event is parsed once as BaseEvent to pick the type, then again as the full event
        // class.
        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        // A null or empty event name is ignored.
        if (!TextUtils.isEmpty(baseEvent.event)) {
            if (baseEvent.event == "PlateSolve") {
                val event = Gson().fromJson(json, PlateSolveEvent::class.java)
                event.state?.let {
                    when (event.state) {
                        "solving" -> {
                            // Solving and start updates are shown only during a rotation. Fail and
                            // complete are still received so the file result and beat handling
                            // run.
                            if (!inAngleRotateProcess) return
                            //plate solve过程--解析中
                            msgLine1 = ""
                            msgLine2 = String.format(
                                getString(R.string.ac_solving_with_star),
                                (event.starNumber ?: 0).toString()
                            ) + "  " + getString(R.string.ac_solving)
                            sendSkyRotateMsg(getMsg())
                        }
                        "start" -> {
                            if (!inAngleRotateProcess) return
                            //plate solve过程--开始解析
                            msgLine1 = ""
                            msgLine2 = getString(R.string.ac_solving)
                            sendSkyRotateMsg(getMsg())
                            // A solve starts the beat with no duration, whereas an exposure start
                            // passes its length in seconds.
                            startSecondBeat()
                        }
                        "fail" -> {
                            if (inAngleRotateProcess) {
                                cancelSecondBeat()
                                //plate solve fail
                                if (Constants.currentPageInPreviewFragment == 0) {
                                    inAngleRotateProcess = false
                                    sendSkyRotateMsg(
                                        getString(R.string.pa_refresh_tip_solved_fail),
                                        0
                                    )
                                }
                            }
                        }
                        "complete" -> {
                            // The beat is cancelled before the result is checked, so it stops even
                            // when the result is null or came from a file.
                            if (inAngleRotateProcess) cancelSecondBeat()
                            val event = JSON.parseObject<PlateSolveEvent>(
                                json,
                                object : TypeReference<PlateSolveEvent>() {}.type
                            )
                            // With no result, the rotate flag stays set and no angle message is
                            // sent.
                            event.result?.let {
                                // A missing raDec list gives 0.0 for both coordinates.
                                val raValue = it.raDec?.get(0) ?: 0.0
                                val decValue = it.raDec?.get(1) ?: 0.0
                                val angle = Utils.transAngle(it.angle)
                                // An empty or null filename marks a live solve. Its angle goes to
                                // the rotate flow only while rotating. A file result is stored in
                                // plateSolveAngleInFile whether or not a rotation is running.
                                if (TextUtils.isEmpty(event.filename)) {
                                    //不是从文件校验的解析结果
                                    val equatorialCoordinates = EquatorialCoordinates(raValue, decValue)
                                    if (inAngleRotateProcess) {
                                        inAngleRotateProcess = false
                                        sendSkyPlateSolveAngleMsg(angle, equatorialCoordinates)
                                    }
                                } else {
                                    Constants.plateSolveAngleInFile = angle
                                }
                            }
                        }
                    }
                }
            } else if (baseEvent.event == "Exposure") {
                // Exposure events matter here only while rotating.
                if (!inAngleRotateProcess) return
                val event = Gson().fromJson(json, ExposureEvent::class.java)
                event.state?.let {
                    when (event.state) {
                        "start" -> {
                            msgLine1 = ""
                            msgLine2 = getString(R.string.ac_shooting)
                            sendSkyRotateMsg(getMsg())
                            //发送曝光文案
                            startSecondBeat((event.expUs ?: 0).toInt() / 1000 / 1000)
                        }
                        "fail" -> {
                            cancelSecondBeat()
                        }
                        "downloading" -> {
                            msgLine1 = ""
                            msgLine2 = getString(R.string.ac_downloading)
                            sendSkyRotateMsg(getMsg())
                        }
                        "complete" -> {
                            cancelSecondBeat()
                        }
                    }
                }
            }
        }
    }

    // Handles go-to, centering and rotation events for the sky map
    @Throws(JSONException::class)
    private fun filterMainEventForSkyMap(json: String) {
        // Every event in this handler is ignored unless a go-to is in progress, including CAAMove
        // angle updates.
        if (!inGoToProcess) return
        val baseEvent = Gson().fromJson(json, BaseEvent::class.java)
        if (!TextUtils.isEmpty(baseEvent.event)) {
            when (baseEvent.event) {
                "AutoGoto" -> {
                    val autoEvent = Gson().fromJson(json, AutoGotoEvent::class.java)
                    autoEvent.state?.let {
                        when (autoEvent.state) {
                            "start" -> {
                                //target slewing，正在GoTo的过程中
                                inCAA = false

                                msgLine1 = getString(R.string.ac_dialog_move_to_target_pos)
                                msgLine2 = ""
                                sendSkyGoToMsg(getMsg(true))
                            }
                            "working" -> {
                                //validating，验证目标是否移动到了中心，或者重试的第几次
                                inCAA = false
                                // code carries the attempt count, and null counts as the first
                                // attempt. From 5 on, the number shown is code minus 1, e.g. 5
                                // shows attempt 4, following the fixed texts for 2 to 4.
                                val testCount = autoEvent.code ?: 1
                                msgLine1 = when (testCount) {
                                    1 -> {
                                        getString(R.string.ac_dialog_move_to_target_pos)
                                    }
                                    2 -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_1)
                                    }
                                    3 -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_2)
                                    }
                                    4 -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_3)
                                    }
                                    else -> {
                                        getString(R.string.ac_dialog_ac_uncentered_attempt_n, testCount - 1)
                                    }
                                }
                                msgLine2 = ""
                                sendSkyGoToMsg(getMsg(true))
                            }
                            "fail" -> {
                                //goto 失败的结果
                                if (!inCAA) {
                                    msgLine1 = getString(R.string.ac_dialog_move_to_target_pos)
                                    msgLine2 = SkyMessageUtils.getInstance().tranGoToErrMsg(this, autoEvent.code)
                                } else {
                                    msgLine1 = getString(R.string.alert_goto_center_rotation_failed)
                                    // Codes 537 and 318 get their own texts. This mapping is the
                                    // same as in the CAAMove fail branch, so change both together.
                                    when (autoEvent.code) {
                                        537 -> {
                                            msgLine2 = getString(R.string.alert_caa_rotation_error_block_content)
                                        }
                                        318 -> {
                                            msgLine2 = getString(R.string.alert_goto_center_rotation_failed_disconnect)
                                        }
                                        else -> {
                                            msgLine2 = getString(R.string.alert_caa_rotation_error_common_content)
                                        }
                                    }
                                }
                                // The terminal states pass 0 for fail and 1 for complete.
                                // Non-terminal updates pass neither. Mount RA/Dec refresh is
                                // stopped only after the message is sent.
                                sendSkyGoToMsg(getMsg(), 0)

                                stopRefreshMountRaDec()
                            }
                            "complete" -> {
                                if (inCAA) {
                                    msgLine1 = getString(R.string.alert_goto_center_rotation_complete)
                                    msgLine2 = getString(R.string.alert_goto_center_complete)
                                } else {
                                    msgLine1 = getString(R.string.ac_dialog_move_to_target_pos)
                                    msgLine2 = getString(R.string.alert_goto_center_validate_center_succeed)
                                }
                                sendSkyGoToMsg(getMsg(), 1)

                                stopRefreshMountRaDec()
                            }
                        }
                    }
                }
                "PlateSolve" -> {
                    // A solve during go-to means centering is being checked, not rotated, so a
                    // later AutoGoto fail or complete uses the go-to texts.
                    inCAA = false
                    val plateSolveEvent = Gson().fromJson(json, PlateSolveEvent::class.java)
                    plateSolveEvent.state?.let {
                        when (plateSolveEvent.state) {
                            "solving" -> {
                                //plate solve过程中
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)

                                //plate solve过程--解析中
                                msgLine2 = String.format(
                                    getString(R.string.ac_solving_with_star),
                                    (plateSolveEvent.starNumber).toString()
                                ) + "  " + getString(R.string.ac_solving)
                                sendSkyGoToMsg(getMsg())
                            }
                            "start" -> {
                                //plate solve过程开始
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)
                                msgLine2 = getString(R.string.ac_solving)
                                sendSkyGoToMsg(getMsg())
                                startSecondBeat()
                            }
                            "fail" -> {
                                //plate solve fail
                                cancelSecondBeat()
                            }
                            "complete" -> {
                                cancelSecondBeat()
                            }
                        }
                    }
                }
                "Exposure" -> {
                    // As with PlateSolve, an exposure clears inCAA so later AutoGoto texts refer
                    // to centering.
                    inCAA = false
                    val exposureEvent = Gson().fromJson(json, ExposureEvent::class.java)
                    exposureEvent.state?.let {
                        when (exposureEvent.state) {
                            "start" -> {
                                //单张曝光的开始
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)
                                msgLine2 = getString(R.string.ac_shooting)
                                sendSkyGoToMsg(getMsg())

                                // Same microsecond to whole second conversion as the rotate flow,
                                // e.g. 1_200_000 gives 1.
                                startSecondBeat((exposureEvent.expUs ?: 0).toInt() / 1000 / 1000)
                            }
                            "fail" -> {
                                //单张曝光失败
                                cancelSecondBeat()
                            }
                            "downloading" -> {
                                //downloading
                                msgLine1 = getString(R.string.ac_dialog_check_in_center)
                                msgLine2 = getString(R.string.ac_downloading)
                                sendSkyGoToMsg(getMsg())
                            }
                            "complete" -> {
                                //单张曝光完成
                                cancelSecondBeat()
                            }
                        }
                    }
                }
                "CAAMove" -> {
                    //GO-TO 结束之后，居中校准过程
                    inCAA = true
                    val da = JSONObject(json)
                    // lastSolveAngle is updated only when the key is present. The complete and
                    // working branches still read current_angle, and optDouble gives NaN when it
                    // is absent.
                    if (da.has("current_angle")) {
                        val currentAngle = da.optDouble("current_angle")
                        // Starts from the last posted value so its other fields are carried over,
                        // or from a new SolveAngle if nothing was posted yet.
                        val value = lastSolveAngle.lastPostValue ?: SolveAngle()
                        value.current_angle = currentAngle
                        lastSolveAngle.postValue(value)
                    }
                    // optString gives an empty string for a missing state, so no branch runs and
                    // only the angle update above takes effect.
                    when (da.optString("state")) {
                        "complete" -> {
                            msgLine1 = getString(R.string.alert_goto_center_rotation_complete)
                            msgLine2 = getString(R.string.alert_goto_center_complete)
                            sendSkyGoToMsgInCAA(
                                msg = getMsg(),
                                da.optDouble("current_angle"),
                            )
                        }
                        "cancel" -> {
                            msgLine1 = getString(R.string.skyatlas_goto_state_stop)
                            msgLine2 = ""
                            // Cancel and fail send no angle, unlike complete and working.
                            sendSkyGoToMsgInCAA(
                                msg = getMsg(),
                            )
                        }
                        "fail" -> {
                            msgLine1 = getString(R.string.alert_goto_center_rotation_failed)
                            when (da.optInt("code")) {
                                537 -> {
                                    msgLine2 = getString(R.string.alert_caa_rotation_error_block_content)
                                }
                                318 -> {
                                    msgLine2 = getString(R.string.alert_goto_center_rotation_failed_disconnect)
                                }
                                else -> {
                                    msgLine2 = getString(R.string.alert_caa_rotation_error_common_content)
                                }
                            }
                            sendSkyGoToMsgInCAA(
                                msg = getMsg(),
                            )
                        }
                        "working" -> {
                            //CAA 旋转中
                            msgLine1 = getString(R.string.alert_goto_center_validate_center_succeed)
                            msgLine2 = getString(R.string.alert_goto_center_rotation)
                            sendSkyGoToMsgInCAA(
                                msg = getMsg(),
                                da.optDouble("current_angle"),
                            )
                        }
                    }
                }
            }
        }
    }
}

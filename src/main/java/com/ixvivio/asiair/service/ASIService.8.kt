package com.ixvivio.asiair.service

import android.app.Service
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.ZEventUtils
import com.ixvivio.newstartmap.bean.EventMsgBean
import com.ixvivio.newstartmap.bean.PlanMosaicBean
import net.sourceforge.novaforjava.api.LnHrzPosn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.math.abs

class ASIService : Service() {
    companion object {
        private val isMainCameraOpened = AirLiveData<Boolean>()

        private val gotoAutoExp = AirLiveData<Int>()

        private val goToNeedAutoCenter = AirLiveData<Boolean>()
    }

    val TAG: String = javaClass.simpleName

    val mBinder = AirBinder()

    /**
     * Off, so the per-reply bus logs below are skipped.
     */
    val printLog = false

    var msgLine1: String = ""

    var msgLine2: String = ""

    /**
     * Set when a rotate exposure starts (code 9); cleared by a stop (code 10) or a failed start.
     */
    var inAngleRotateProcess = false

    /**
     * ASYNC mode runs this off the main thread. Each reply overwrites msgLine1/msgLine2 just
     * before getMsg() reads them.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onGetMessage(bean: EventMsgBean) {
        // Only eventType 0 is a request from the sky map; replies built here carry eventType 2, so
        // they never re-enter this switch.
        if (bean.eventType != 0) {
            return
        }

        // 从天图获取到消息
        Log.e(
            "BusMsg",
            "来自 SkyMap 的命令   ==============     $bean"
        )
        when (bean.eventCode) {
            1 -> {
                // RA#DEC#NAME#Plan名称#曝光角度
                val ss = bean.eventMsg.split("#").toTypedArray()
                val ra = ss[0]
                val dec = ss[1]
                val name = ss[2]
                val targetGroup = ss[3]
                val angle = if (ss.size >= 5) ss[4].toDoubleOrNull() else null

                if (null == ra || null == dec) {
                    msgLine1 = getString(R.string.goto_rejected_title)
                    msgLine2 = getString(R.string.hint_target_ra_dec_need_input)
                    sendSkyGoToMsg(getMsg(), 0)
                    sendSkyGoToDialog(msgLine2)
                } else {
                    // 检查是否需要做自动居中
                    if (goToNeedAutoCenter.lastPostValue == true && isMainCameraOpened.lastPostValue == false) {
                        msgLine1 = getString(R.string.goto_rejected_title)
                        msgLine2 = getString(R.string.goto_rejected_content_camera_disconnect)
                        sendSkyGoToMsg(getMsg(), 0)
                        sendSkyGoToDialog(msgLine2)  //天图弹窗
                    } else {
                        val star = StarDBRecord(
                            Constants.STAR_SS, "", ra.toDouble(), dec.toDouble(), 0
                        )
                        val starObject = StarObject2(star)
                        val alt: LnHrzPosn = starObject.currentAltitude
                        // A negative altitude means the target is below the horizon right now, so
                        // the goto is refused.
                        if (alt.alt < 0) {
                            msgLine1 = getString(R.string.goto_rejected_title)
                            msgLine2 = getString(R.string.goto_rejected_object_underground)
                            sendSkyGoToMsg(getMsg(), 0)
                            sendSkyGoToDialog(msgLine2)  //天图弹窗
                        } else {
                            PreferenceHelper.setTargetObj(name)  //设置当前目标
                            mBinder.sequenceSettingGroupName = targetGroup  //设置当前方案名称
                            // Sun and Moon are matched by their localized display names, and their
                            // positions are fetched from the device. The RA/DEC sent with the
                            // request is then only used for the horizon check above.
                            if (name == getString(R.string.planet_moon) || name == getString(R.string.planet_sun)) {
                                mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                                    override fun onSuccess(json: String) {
                                        val jsonObject = JSONObject(json)
                                        val resultObj = jsonObject.optJSONObject("result")
                                        // If the reply lacks "moon" or "sun", the exception is
                                        // swallowed and the goto below still runs with the
                                        // previously stored positions.
                                        try {
                                            val moonArray = resultObj.optJSONArray("moon")
                                            Constants.moonRa =
                                                moonArray.optDouble(0)
                                            Constants.moonDec = moonArray.optDouble(1)

                                            val sunArray = resultObj.optJSONArray("sun")
                                            Constants.sunRa = sunArray.optDouble(0)
                                            Constants.sunDec = sunArray.optDouble(1)

                                            // Keeps the stored Sun and Moon records in step with
                                            // the fresh positions.
                                            val db: DbController? =
                                                DbController.getInstance(this@ASIService)
                                            db?.updateSun(Constants.sunRa, Constants.sunDec)
                                            db?.updateMoon(Constants.moonRa, Constants.moonDec)
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                        when (name) {
                                            getString(R.string.planet_moon) -> {
                                                realGotoTarget(
                                                    name,
                                                    Constants.moonRa / 15,
                                                    Constants.moonDec,
                                                    angle
                                                )
                                            }
                                            getString(R.string.planet_sun) -> {
                                                realGotoTarget(
                                                    name,
                                                    Constants.sunRa / 15,
                                                    Constants.sunDec,
                                                    angle
                                                )
                                            }
                                        }
                                    }

                                    // A failed position query is silent: no goto and no message to
                                    // the sky map.
                                    override fun onFail(code: Int, errMsg: String) {}
                                }, "get_planet_position")
                            } else {
                                realGotoTarget(name, ra.toDouble() / 15, dec.toDouble(), angle)
                            }
                        }
                    }
                }
            }
            // A goto with auto-centering is cancelled through the main command, and a plain slew
            // through the guider command. The branch must match the flag that started the goto.
            2 -> if (goToNeedAutoCenter.lastPostValue == true) {
                mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        // Only the auto-goto path has a running flag to clear.
                        inAutoGoToProcess.postValue(false)
                        msgLine1 = getString(R.string.com_goto_cancel)
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                        stopRefreshMountRaDec()
                    }

                    override fun onFail(code: Int, msg: String?) {
                        // The failure text is expected to be JSON with an "error" field, which
                        // becomes the message shown.
                        msgLine1 = JSONObject(msg).optString("error")
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                    }
                }, "stop_auto_goto")
            } else {
                mBinder.sendGuiderCmd(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        msgLine1 = getString(R.string.com_goto_cancel)
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                        stopRefreshMountRaDec()
                    }

                    override fun onFail(code: Int, msg: String?) {
                        msgLine1 = JSONObject(msg).optString("error")
                        msgLine2 = ""
                        sendSkyGoToMsg(getMsg(), 0)
                    }
                }, "scope_abort_slew")
            }
            3 -> {
                bean.coordinates?.let {
                    val ra = it.ra ?: 0.0
                    var dec = it.dec ?: 0.0
                    // Sync is refused within 5 degrees of a pole. Missing coordinates count as 0.
                    // The hint names the celestial pole of the observer's hemisphere.
                    if (abs(dec) > 85) {
                        msgLine1 = getString(R.string.object_un_goto_title)
                        msgLine2 =
                            if (Utils.ifSouthern()) getString(R.string.object_un_goto_scp) else getString(
                                R.string.object_un_goto_ncp
                            )
                        sendSkySyncMsg(getMsg(), 0)
                    } else {
                        mBinder.sendGuiderCmd(object : RequestCallBack {
                            override fun onRPC(cmd: String, json: String) {
                                sendSkySyncMsg(getString(R.string.sync_ok), 1)
                                // On success the synced position is echoed back to the sky map
                                // with code 5.
                                val raObj = RA(ra)
                                val decObj = DEC(dec)
                                sendSkyGoToPos(raObj, decObj, 5)
                            }

                            override fun onError(cmd: String, json: String) {
                                sendSkySyncMsg(getString(R.string.sync_fail), 0)
                            }

                            override fun onClosed() {}
                        }, "scope_sync", ra / 15, dec)
                        // Tracking is switched on right after the sync is sent, without waiting
                        // for its result; any reply to this call is ignored.
                        mBinder.sendGuiderCmd(
                            object : RequestCallBack {
                                override fun onRPC(cmd: String, json: String) {}

                                override fun onError(cmd: String, json: String) {}

                                override fun onClosed() {}
                            },
                            "scope_set_track_state",
                            true
                        )
                    }
                }
            }

            // 天图获取AIR的数据
            7 -> {
                // The key is echoed back unchanged so the sky map can pair the reply with its
                // request.
                val key = bean.eventValue
                mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(
                            eventType = 2,
                            eventCode = 7,
                            eventValue = key,
                            eventMsg = json ?: ""
                        )
                        ZEventUtils.sendHermesEvent(help)
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {}
                }, "get_app_state")
            }

            // 天图发送的命令，开始转角曝光
            9 -> {
                // Step00：置标志位，当前转角开始曝光
                inAngleRotateProcess = true
                // Step01：获取天图那边设置的曝光时间
                val exposureTime = gotoAutoExp.lastPostValue ?: (2000 * 1000)
                val exposeParams = JsonObject()
                // Integer division to whole seconds: 2,500,000 gives 2, and anything under
                // 1,000,000 gives 0.
                exposeParams.addProperty("dur_sec", exposureTime / 1000000)
                mBinder.sendMainCmdObj(object : RequestSimpleCallBack() {
                    override fun onSuccess(strVal: String?) {
                        sendSkyRotateMsg("", 1)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        // The failure handling runs on the UI thread.
                        ThreadUtils.runOnUiThread {
                            try {
                                val code = JSONObject(msg).optInt("code")
                                val error = JSONObject(msg).optString("error")
                                // Code 206 is reported as success and leaves inAngleRotateProcess
                                // set.
                                if (code == 206) {
                                    // 206 不视为失败
                                    sendSkyRotateMsg("", 1)
                                    return@runOnUiThread
                                }
                                // Only a real failure ends the rotate-exposure state.
                                inAngleRotateProcess = false
                                sendSkyRotateMsg(error, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtil.e(TAG, "CMD_START_EXPOSURE 异常:" + e.message)
                            }
                        }
                    }
                }, "start_exposure", exposeParams)
            }

            // 停止本次转角曝光
            10 -> {
                inAngleRotateProcess = false
                // The beat is cancelled and stop is sent without waiting for its result. The
                // cancel reply always reports success.
                cancelSecondBeat()
                mBinder.sendMainCmd("stop_exposure")
                val help = EventMsgBean(
                    eventType = 2,
                    eventCode = 10,
                    eventValue = 1,
                    eventMsg = getString(R.string.pa_refresh_tip_cancel)
                )
                if (printLog) Log.e("BusMsg", "AIR 取消EXP -> ${skyBean2Json(help)}")
                ZEventUtils.sendHermesEvent(help)
            }


            // 天图获取多目标列表
            11 -> {
                mBinder.getCurrentPlan(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(
                            eventType = 2,
                            eventCode = 11,
                            eventValue = 1,
                            eventMsg = json ?: ""
                        )
                        if (printLog) Log.e("BusMsg", "AIR 多目标列表 成功-> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        val help = EventMsgBean(
                            eventType = 2,
                            eventCode = 11,
                            eventValue = 0,
                            eventMsg = errMsg ?: ""
                        )
                        if (printLog) Log.e("BusMsg", "AIR 多目标列表 失败-> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }
                })
            }

            // 天图GOTO保存的多目标到AIR多目标列表中
            12 -> {
                val classify = bean.eventValue ?: 0
                val json = bean.eventMsg
                // An empty message or an empty list adds nothing and sends no reply.
                if (json.isEmpty()) return
                var mosaicList: Array<PlanMosaicBean> =
                    Gson().fromJson(json, object : TypeToken<Array<PlanMosaicBean>>() {}.type)
                if (mosaicList.isEmpty()) return
                checkAndAddPlan(classify, mosaicList)
            }

            // 删除多目标列表内的单个目标
            13 -> {
                // A missing value falls back to 0.
                val value1 = bean.eventValue?.toInt() ?: 0
                val value2 = bean.eventValue2?.toInt() ?: 0
                mBinder.deleteTarget(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(eventType = 2, eventCode = 13, eventValue = 1, eventMsg = "")
                        if (printLog) Log.e("BusMsg", "AIR 删除单个目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                        // After a change, a code 11 event is sent so the target list is fetched
                        // again.
                        ZEventUtils.sendHermesEvent(EventMsgBean(eventType = 0, eventCode = 11, eventValue = -1, eventMsg = ""))
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        val help =
                            EventMsgBean(eventType = 2, eventCode = 13, eventValue = 0, eventMsg = errMsg?:"")
                        if (printLog) Log.e("BusMsg", "AIR 删除单个目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }
                }, value1, value2)
            }

            // 清空多目标列表
            14 -> {
                val value1 = bean.eventValue?.toInt() ?: 0
                mBinder.clearPlan(object : RequestSimpleCallBack() {
                    override fun onSuccess(json: String?) {
                        val help = EventMsgBean(eventType = 2, eventCode = 14, eventValue = 1, eventMsg = "")
                        if (printLog) Log.e("BusMsg", "AIR 清空目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                        ZEventUtils.sendHermesEvent(EventMsgBean(eventType = 0, eventCode = 11, eventValue = -1, eventMsg = ""))
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        val help = EventMsgBean(eventType = 2, eventCode = 14, eventValue = 0, eventMsg = "")
                        if (printLog) Log.e("BusMsg", "AIR 清空目标 -> ${skyBean2Json(help)}")
                        ZEventUtils.sendHermesEvent(help)
                    }
                }, value1)
            }

            // 修改单个天体的拍摄角度
            15 -> {
                val value1 = bean.eventValue?.toInt() ?: 0
                val value2 = bean.eventValue2?.toInt() ?: 0
                // Without coordinates nothing is sent, and the sky map gets no reply.
                bean.coordinates?.let {
                    mBinder.changeTargetAngle(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String?) {
                            val help = EventMsgBean(eventType = 2, eventCode = 13, eventValue = 1, eventMsg = "")
                            if (printLog) Log.e(
                                "BusMsg",
                                "AIR 修改单个天体的拍摄角度 成功-> ${skyBean2Json(help)}"
                            )
                            ZEventUtils.sendHermesEvent(help)
                            ZEventUtils.sendHermesEvent(EventMsgBean(eventType = 0, eventCode = 11, eventValue = -1, eventMsg = ""))
                        }

                        override fun onFail(errCode: Int, errMsg: String?) {
                            val help =
                                EventMsgBean(eventType = 2, eventCode = 13, eventValue = 0, eventMsg = errMsg?:"")
                            if (printLog) Log.e(
                                "BusMsg",
                                "AIR 修改单个天体的拍摄角度 失败-> ${skyBean2Json(help)}"
                            )
                            ZEventUtils.sendHermesEvent(help)
                        }
                    }, value1, value2, it)
                }
            }
        }
    }
}

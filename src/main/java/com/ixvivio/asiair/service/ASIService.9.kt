package com.ixvivio.asiair.service

import android.app.Service
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.util.SkyMessageUtils
import com.ixvivio.asiair.util.ZEventUtils
import com.ixvivio.newstartmap.bean.EquatorialCoordinates
import com.ixvivio.newstartmap.bean.EventMsgBean
import com.ixvivio.newstartmap.bean.PlanMosaicBean
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class ASIService : Service() {
    private var inGoToProcess = false

    private var isMountSlewing = false
    private var refreshMountRADECTimer: Timer? = null

    val mBinder = AirBinder()
    val printLog: Boolean = false

    private var raDecPosStr: String? = null

    private var needGetRaDec = false

    /**
     * Returns the highest capture_index plus one, so new targets sort after existing ones.
     * Example: indexes 0, 3, 2 give 4; null or empty targets give 1. Negative indexes never win
     * because the scan starts at 0.
     */
    private fun getMaxCaptureIndex(plan: AutorunPlanBean.ResultBean): Int {
        var index = 0
        plan.targets?.let {
            for (target in it) {
                index = if (target.capture_index > index) {
                    target.capture_index
                } else index
            }
        }
        index++
        return index
    }


    private fun addTarget2PlanFromSkyAtlas(
        currentPlan: AutorunPlanBean.ResultBean?, result: Array<PlanMosaicBean>
    ) {
        if (currentPlan == null) {
            return
        }
        val targets = mutableListOf<AutorunPlanBean.ResultBean.TargetsBean>()
        val calcUtils = AutorunCalcUtils(this)
        val addId = calcUtils.createTargetId(currentPlan)
        val captureIndex = getMaxCaptureIndex(currentPlan)
        for ((index, item) in result.withIndex()) {
            var itemName = item.name
            // An empty panel name becomes "FOV", which also yields the image name "fov.jpg".
            if (itemName == "") {
                itemName = "FOV"
            }
            // Checked on the original-case name, so only an exact "C " prefix counts.
            val isDSO = itemName.startsWith("C ")
            val target = AutorunPlanBean.ResultBean.TargetsBean()
            // Ids run consecutively from addId and capture indexes from captureIndex, one per
            // mosaic panel in result order.
            target.id = addId + index
            // Imported targets start disabled.
            target.enable = false
            target.capture_index = captureIndex + index
            target.delay_first = 0
            target.target_name = itemName
            target.target_original_name = itemName
            var targetImageName = ""
            var targetNameLittle = itemName.lowercase(Locale.ROOT)
            if (targetNameLittle.isNotEmpty()) {
                // Only the part before the first "_" names the image. Example: "NGC 7000_2" gives
                // "ngc 7000wide.jpg"; "C 14_1" gives "caldwell-c 14.jpg".
                val starArr = targetNameLittle.split("_")
                if (starArr.isNotEmpty()) {
                    targetNameLittle = starArr[0]
                }
                targetImageName = if (targetNameLittle.equals("sun", ignoreCase = true)) {
                    "solar"
                } else {
                    targetNameLittle
                }
                if (targetNameLittle.startsWith("NGC", ignoreCase = true) || targetNameLittle.startsWith(
                        "IC", ignoreCase = true
                    )
                ) {
                    targetImageName += "wide"
                }
                if (isDSO) {
                    targetImageName = "caldwell-$targetImageName"
                }
            }
            target.target_original_img = "$targetImageName.jpg"
            target.obj_type = item.icontype
            val targetCoord = arrayListOf<Double>()
            // Dividing by 15 maps a 0–360 range onto 0–24 (degrees to hours), e.g. 180 becomes 12.
            targetCoord.add(item.ra / 15)
            targetCoord.add(item.dec)
            target.target_coord = targetCoord
            val targetAngle = item.sky_angle
            // A null sky_angle leaves the bean's default target_angle untouched.
            if (targetAngle != null) {
                target.target_angle = targetAngle
            }
            targets.add(target)
        }
        // An empty result array sends no import request and no event.
        if (targets.isEmpty()) {
            return
        }
        // On success two events go out in order: event 12 with value 1, then event 11 with value
        // -1. On failure only event 12 with value 0 and the error text, never null.
        mBinder.importSomeNewTargets(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val eventBean = EventMsgBean(
                    code = 2,
                    eventType = 12,
                    eventValue = 1,
                    eventValue1 = ""
                )
                if (printLog) {
                    Log.e("BusMsg", "AIR 导入马赛克 -> ${skyBean2Json(eventBean)}")
                }
                ZEventUtils.sendHermesEvent(eventBean)
                val eventBean2 = EventMsgBean(
                    code = 0,
                    eventType = 11,
                    eventValue = -1,
                    eventValue1 = ""
                )
                ZEventUtils.sendHermesEvent(eventBean2)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                val eventBean = EventMsgBean(
                    code = 2,
                    eventType = 12,
                    eventValue = 0,
                    eventValue1 = errMsg ?: ""
                )
                if (printLog) {
                    Log.e("BusMsg", "AIR 导入马赛克 -> ${skyBean2Json(eventBean)}")
                }
                ZEventUtils.sendHermesEvent(eventBean)
            }
        }, currentPlan.id, targets)
    }

    internal fun checkAndAddPlan(planId: Int, result: Array<PlanMosaicBean>) {
        mBinder.getCurrentPlan(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                var currentPlan: AutorunPlanBean.ResultBean? = null
                try {
                    val planConfig = JSON.parseObject(json, AutorunPlanBean::class.java)
                    // Only the first enabled plan is used; any further enabled plans are disabled
                    // on the box so that exactly one stays enabled.
                    val enabledPlans = planConfig.result
                        .filter {
                            it.isEnable
                        }
                    currentPlan = enabledPlans.firstOrNull()
                    // 只保留第一个启用的计划
                    if (enabledPlans.size > 1) {
                        enabledPlans
                            .subList(1, enabledPlans.size)
                            .forEach { mBinder.setPlanDisable(it.id) }
                    }
                } catch (e: Exception) {
                    // A parse failure leaves currentPlan null and falls through to creating a
                    // default plan.
                    e.printStackTrace()
                }
                if (currentPlan == null) {
                    val plan = AutorunPlanBean.ResultBean()
                    // The default plan is created with id 1 and no start or end time.
                    plan.id = 1
                    plan.isEnable = true
                    plan.plan_name = getString(R.string.air_plan_create_name)
                    plan.start_guide = true
                    plan.merid_flip = true
                    plan.wait_cooling = false
                    plan.close_cooler = true
                    plan.mount_go_home = true
                    plan.focuser_go_home = false
                    plan.shutdown_pi = false
                    val startTime = AutorunPlanBean.ResultBean.StartTimeBean()
                    startTime.type = AutorunPlanBean.TIME_NONE
                    plan.start_time = startTime
                    val endTime = AutorunPlanBean.ResultBean.EndTimeBean()
                    endTime.type = AutorunPlanBean.TIME_NONE
                    plan.end_time = endTime
                    mBinder.setPlanConfig(
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String) {
                                // After the plan is stored, the whole fetch runs again so the new
                                // plan takes the same sort-and-add path as an existing one.
                                checkAndAddPlan(planId, result)
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                            }
                        },
                        plan.toJson()
                    )
                } else {
                    //按拍摄顺序排序并重新计算,再增加马赛克
                    currentPlan.targets?.sortWith { p0, p1 ->
                        p0.capture_index - p1.capture_index
                    }
                    val calcUtils = AutorunCalcUtils(this@ASIService)
                    // Targets are sorted by capture_index first because the recalculation walks
                    // them in capture order.
                    val calcResult = calcUtils.calcTargetPlugAndCurve(
                        true,
                        currentPlan,
                        currentPlan.targets
                    )
                    currentPlan.targets = calcResult
                    addTarget2PlanFromSkyAtlas(currentPlan, result) //自动增加马赛克
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }

        })
    }

    fun realGotoTarget(name: String, ra: Double, dec: Double, angle: Double? = null) {
        mBinder.setAppKeyValue("goto_target_name", name)
        mBinder.setAppKeyValue("goto_target_ra", ra)
        mBinder.setAppKeyValue("goto_target_dec", dec)
        mBinder.setSequenceSettingTargetCoord(ra, dec)
        // An angle of 0.0 is treated the same as no angle.
        val goToAngle = if (null != angle && angle != 0.0) angle else null
        // With auto-center on, the goto goes through start_auto_goto with the optional angle;
        // otherwise a plain scope_goto without angle.
        if (goToNeedAutoCenter.lastPostValue == true) {
            mBinder.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    inAutoGoToProcess.postValue(true)
                    startRefreshMountRaDec()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    errMsg?.let {
                        // Only errCode 2 carries a JSON body with "code" and "error"; other
                        // failures are not reported to the sky view.
                        if (errCode == 2) {
                            val jsonObject = JSONObject(it)
                            val code = jsonObject.optInt("code")
                            val errTip = jsonObject.optString("error")
                            setMsgLine1(getString(R.string.goto_rejected_title))
                            setMsgLine2(
                                SkyMessageUtils.getInstance().tranGoToErrMsg(
                                    this@ASIService, code, errTip
                                )
                            )
                            // Status 0 marks a rejected goto; successful updates use the default
                            // status 2.
                            sendSkyGoToMsg(getMsg(false), 0)
                        }
                    }
                }
            }, "start_auto_goto", ra, dec, goToAngle)
        } else {
            mBinder.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    // The status messages and the polling timer are started on the UI thread.
                    ThreadUtils.runOnUiThread {
                        setMsgLine1(getString(R.string.com_goto_ing))
                        setMsgLine2("")
                        sendSkyGoToMsg(getMsg(true))
                        startRefreshMountRaDec()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    errMsg?.let {
                        if (errCode == 2) {
                            val jsonObject = JSONObject(it)
                            val code = jsonObject.optInt("code")
                            val errTip = jsonObject.optString("error")
                            setMsgLine1(getString(R.string.goto_rejected_title))
                            setMsgLine2(
                                SkyMessageUtils.getInstance()
                                    .tranGoToErrMsg(this@ASIService, code, tip = errTip)
                            )
                            sendSkyGoToMsg(getMsg(false), 0)
                        }
                    }
                }
            }, "scope_goto", ra, dec)
        }
    }

    /**
     * Only one polling timer may run: the previous one is cancelled before a new one replaces it,
     * so repeated gotos never stack 1-second polls.
     */
    fun startRefreshMountRaDec() {
        inGoToProcess = true
        needGetRaDec = true
        refreshMountRADECTimer?.cancel()
        refreshMountRADECTimer = Timer()
        val mTimerTask = object : TimerTask() {
            override fun run() {
                // needGetRaDec keeps at most one scope_get_ra_dec request in flight: a tick sends
                // only if the last reply (success or failure) has set the flag back to true,
                // otherwise it skips.
                if (needGetRaDec) {
                    mBinder.sendGuiderCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String) {
                            needGetRaDec = true
                        }

                        override fun onFail(errCode: Int, errMsg: String?) {
                            needGetRaDec = true
                        }
                    }, "scope_get_ra_dec")
                }
                // Cleared after sending, so the next tick waits for this request's callback; if no
                // callback ever arrives, polling stops until startRefreshMountRaDec is called
                // again.
                needGetRaDec = false
            }
        }
        refreshMountRADECTimer!!.schedule(mTimerTask, 0, 1000)
    }

    fun stopRefreshMountRaDec() {
        inGoToProcess = false
        refreshMountRADECTimer?.cancel()
        // inAutoGoToProcess is reset only when the Air activity is not showing.
        if (!Constants.isAirActivityOn) {
            inAutoGoToProcess.postValue(false)
        }
    }

    private fun sendSkyAlert(code: Int, eventType: Int, eventMsg: String) {
        val eventBean = SkyMessageUtils.getInstance().packSkyAlert(code, eventType, eventMsg)
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToMsg(eventMsg: String, status: Int = 2) {
        val eventBean = EventMsgBean(
            code = 2,
            eventType = 4,
            eventValue = status,
            eventValue1 = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "GoTo状态 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToMsgInCAA(eventMsg: String, angle: Double? = null, status: Int = 2) {
        val eventBean = EventMsgBean(
            code = 2,
            eventType = 16,
            eventValue = status,
            eventValue1 = eventMsg
        )
        eventBean.eventValue2 = angle
        if (printLog) {
            Log.e("BusMsg", "CAA状态 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyRotateMsg(eventMsg: String, status: Int = 2) {
        val eventBean = EventMsgBean(
            code = 2,
            eventType = 9,
            eventValue = status,
            eventValue1 = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "相机旋转 状态 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyPlateSolveAngleMsg(angle: Double, coordinates: EquatorialCoordinates) {
        val status = 1
        val eventMsg = getString(R.string.pa_refresh_tip_success)
        val eventBean = EventMsgBean(
            code = 2,
            eventType = 8,
            eventValue = status,
            eventValue1 = eventMsg
        )
        eventBean.eventValue2 = angle
        eventBean.coordinates = coordinates
        if (printLog) {
            Log.e("BusMsg", "解析角度 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToDialog(eventMsg: String) {
        val eventBean = EventMsgBean(
            code = 2,
            eventType = 6,
            eventValue = -1,
            eventValue1 = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "Dialog消息 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkyGoToPos(ra: RA, dec: DEC, eventCode: Int = -1) {
        raDecPosStr = "${ra.raString} / ${dec.decString}"
        // During a goto the position is sent as event 4 with status 2 and a slewing-dependent
        // message; otherwise the caller's eventCode is used with value -1 and no text.
        val eventBean = if (inGoToProcess) {
            val status = 2
            EventMsgBean(
                code = 2,
                eventType = 4,
                eventValue = status,
                eventValue1 = getMsg(isMountSlewing)
            )
        } else {
            EventMsgBean(
                code = 2,
                eventType = eventCode,
                eventValue = -1,
                eventValue1 = ""
            )
        }
        // RA is divided by 15 here the same way as for imported targets.
        eventBean.coordinates = EquatorialCoordinates(ra.raDouble / 15, dec.decDouble)
        if (printLog) {
            Log.e("BusMsg", "更新位置 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    private fun sendSkySyncMsg(eventMsg: String, status: Int) {
        val eventBean = EventMsgBean(
            code = 2,
            eventType = 5,
            eventValue = status,
            eventValue1 = eventMsg
        )
        if (printLog) {
            Log.e("BusMsg", "同步位置 -> ${skyBean2Json(eventBean)}")
        }
        ZEventUtils.sendHermesEvent(eventBean)
    }

    fun skyBean2Json(eventBean: EventMsgBean): String {
        // The bean is converted to a JSON tree, reparsed and serialized again before it goes into
        // the log.
        val json = (JSON.parseObject(JSON.toJSON(eventBean).toString())).toJSONString()
        return json
    }

    private fun syncCameraState(isOnline: Boolean) {
        // Only the offline state raises an alert; coming back online sends nothing.
        if (!isOnline) {
            sendSkyAlert(2, 0, getString(R.string.sky_tip_camera_off))
        }
    }

    companion object {
        /**
         * Lives in the companion, so every instance and observer shares one goto flag.
         */
        val inAutoGoToProcess = AirLiveData<Boolean>()
        private val goToNeedAutoCenter = AirLiveData<Boolean>()


    }
}

package com.ixvivio.asiair.service

import android.app.Service
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.MyCamera
import com.ixvivio.asiair.entity.WheelProperty
import com.ixvivio.asiair.model.api.entity.ConnectedCameras
import com.ixvivio.asiair.model.api.entity.ResGetWheelSetting
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.CaaConfigBean
import com.ixvivio.asiair.model.api.jsonbean.CaaState
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.model.api.jsonbean.CameraStateBean
import com.ixvivio.asiair.model.api.jsonbean.ControlListBean
import com.ixvivio.asiair.model.api.jsonbean.ControlValue
import com.ixvivio.asiair.model.api.jsonbean.FileNameRuleBean
import com.ixvivio.asiair.model.api.jsonbean.GainSegment
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcCaaInfo
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcCameraInfo
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcControlValue
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcEafState
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcROI
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle
import com.ixvivio.asiair.model.api.jsonbean.StateBean
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.util.z.ZGainUtils
import io.reactivex.Observable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The companion holds shared live values that every screen observes. parseMainRPC updates them
 * from JSON-RPC replies.
 */
class ASIService : Service() {

    companion object {

//以下为AirData

        var mainCameraGainVal: AirLiveData<Long> = AirLiveData()
        var mainCameraGainSegment: AirLiveData<GainSegment> = AirLiveData()
        var mainCameraRed: AirLiveData<Long> = AirLiveData()
        var mainCameraBlue: AirLiveData<Long> = AirLiveData()
        var mainCameraBattery: AirLiveData<String> = AirLiveData()
        var mainCameraCanAbortExpose: AirLiveData<Boolean> = AirLiveData()
        var mainCameraCoolerTargetTemp: AirLiveData<Float> = AirLiveData()
        var mainCameraCoolerPower: AirLiveData<String> = AirLiveData()
        var mainCameraCoolerOn: AirLiveData<Boolean> = AirLiveData()
        var mainCameraAntiDewOn: AirLiveData<Boolean> = AirLiveData()
        var mainCameraMonoBinOn: AirLiveData<Boolean> = AirLiveData()
        var mainCameraLedOn: AirLiveData<Boolean> = AirLiveData()
        var mainCameraFanHalfSpeed: AirLiveData<Boolean> = AirLiveData()
        var mainCameraInfo: AirLiveData<CameraInfo> = AirLiveData()
        var mainCamera: AirLiveData<MyCamera> = AirLiveData()
        var mainCameraControlList: AirLiveData<List<ControlListBean.ControlBean>> = AirLiveData()
        var mainCameraAirLiveData: AirLiveData<List<Device>> = AirLiveData()
        var isMainCameraOpened: AirLiveData<Boolean> = AirLiveData()
        var mainCameraFocalLength: AirLiveData<Int> = AirLiveData()
        var mainCameraFrameSupport: AirLiveData<ControlValue> = AirLiveData()
        var mainCameraFrame: AirLiveData<Int> = AirLiveData()
        var mainCameraFileRule = AirLiveData<FileNameRuleBean>()

        var wheelSlotsAirLiveData: AirLiveData<WheelProperty> = AirLiveData()
        var wheelAirLiveData: AirLiveData<List<Device>> = AirLiveData()

        var rotateWay = AirLiveData<Boolean>()

        var mainCameraTemp: AirLiveData<Float> = AirLiveData()

        var is_pi4: AirLiveData<Boolean> = AirLiveData()
        var is_pro: AirLiveData<Boolean> = AirLiveData()
        var is_plus: AirLiveData<Boolean> = AirLiveData()
        var is_mini: AirLiveData<Boolean> = AirLiveData()
        var is_air_camera: AirLiveData<Boolean> = AirLiveData()
        var airCameraMode: AirLiveData<String> = AirLiveData()
        var supportRollbackFw: AirLiveData<Boolean> = AirLiveData()
        var supportPowerCtrl: AirLiveData<Boolean> = AirLiveData()
        var supportPowerPortManagement: AirLiveData<Boolean> = AirLiveData()
        var air_model: AirLiveData<String> = AirLiveData()
        var deviceLock: AirLiveData<Boolean> = AirLiveData()
        var deviceLockPwd: AirLiveData<String> = AirLiveData()
        var guid: AirLiveData<String> = AirLiveData()
        var cpuId: AirLiveData<String> = AirLiveData()
        var isVerified: AirLiveData<Boolean> = AirLiveData()
        var cpuTemp: AirLiveData<Float> = AirLiveData()
        var isOverTemp: AirLiveData<Boolean> = AirLiveData()
        var isUnderVolt: AirLiveData<Boolean> = AirLiveData()

        var isOverCurrent: AirLiveData<Boolean> = AirLiveData()
        var isOnly5V: AirLiveData<Boolean> = AirLiveData()

        var serverVersionCode: AirLiveData<Int> = AirLiveData()
        var lastSolveAngle = AirLiveData<SolveAngle>()

        var caaAirLiveData: AirLiveData<List<Device>> = AirLiveData()
        var caaConnectState: AirLiveData<CaaState> = AirLiveData()
        var caaSettingBean: AirLiveData<CaaConfigBean> = AirLiveData()
        var caaSettingBeep: AirLiveData<Boolean> = AirLiveData()
        var caaSettingReverse: AirLiveData<Boolean> = AirLiveData()
        var caaSettingDegreeLimit: AirLiveData<Boolean> = AirLiveData()
        var caaSettingMosaic: AirLiveData<Boolean> = AirLiveData()

        var focuserAirLiveData: AirLiveData<List<Device>> = AirLiveData()
    }

    private var tempServerVersionCode = 0
    /**
     * cmd selects the branch and json is the whole reply. JSONObject throws on malformed JSON
     * before any branch runs. Unknown commands are ignored.
     */
    fun parseMainRPC(cmd: String, json: String) {
        val jo = JSONObject(json)
        when (cmd) {

            "pi_get_info" -> {

                val result = jo.optJSONObject("result")
                // If result is absent, temp is 0f. If result is present but has no temp, optDouble
                // gives NaN, and the check below posts false.
                val temp = result?.optDouble("temp")?.toFloat() ?: 0f
                cpuTemp.postValue(temp)
                // The threshold is inclusive: 80.0 counts as over temperature, 79.9 does not.
                isOverTemp.postValue(temp >= 80)
                isUnderVolt.postValue(result?.optBoolean("is_undervolt"))

                isOverCurrent.postValue(result?.optBoolean("is_over_current"))
                val is_only_5V = result?.optBoolean("is_only_5V") ?: false
                // isOnly5V is posted only when it differs from the last posted value, so observers
                // are not re-notified with the same flag.
                if (isOnly5V.lastPostValue != is_only_5V)
                    isOnly5V.postValue(is_only_5V)

                guid.postValue(result?.optString("guid"))
                cpuId.postValue(result?.optString("cpuId") ?: "")

                val model = result?.optString("model") ?: ""

                air_model.postValue(model)

                val is_pi4 = result?.optBoolean("is_pi4") ?: false
                ASIService.is_pi4.postValue(is_pi4)

                // The hardware flags come from substring checks on the model text, so one model
                // string can set more than one flag.
                val is_pro = model.contains("Raspberry Pi 4 Model B")
                ASIService.is_pro.postValue(is_pro)

                //Compute Module 4，3568
                //RK3568
                val is_plus = model.contains("Compute Module 4") || model.contains("RK3568")
                ASIService.is_plus.postValue(is_plus)

                val is_mini = model.contains("Rockchip RV1126")
                ASIService.is_mini.postValue(is_mini)

                val isAirBoard = model.contains("Air Board")
                is_air_camera.postValue(isAirBoard)
                if (isAirBoard) {
                    // If several names match, the last match posted wins. If none match,
                    // airCameraMode keeps its previous value.
                    if (model.contains("ASI2600MC Air")) airCameraMode.postValue("ASI2600MC Air")
                    if (model.contains("ASI533MC Air")) airCameraMode.postValue("ASI533MC Air")
                    if (model.contains("ASI585MC Air")) airCameraMode.postValue("ASI585MC Air")
                }

                // Firmware rollback needs plus, mini or an Air Board. Power control follows the
                // server's is_pi4 flag rather than the model text. Port management needs pro or
                // plus.
                val support = is_plus || is_mini || isAirBoard
                supportRollbackFw.postValue(support)
                supportPowerCtrl.postValue(is_pi4)
                supportPowerPortManagement.postValue(is_pro || is_plus)

                // This posts whatever tempServerVersionCode holds when the info reply is parsed.
                serverVersionCode.postValue(tempServerVersionCode)


            }

            "pi_is_verified" -> {
                // A missing result counts as not verified.
                val isVertified = jo.optBoolean("result")
                isVerified.postValue(isVertified)
            }

            "get_setting" -> {
                // When result is missing, every setting is posted as null.
                val result = jo.optJSONObject("result")
                personalSettingTemp.postValue(result?.optString("temp_unit"))
                personalSettingSound.postValue(result?.optString("beep_volume"))

                deviceLock.postValue(result?.optBoolean("connect_lock"))
                deviceLockPwd.postValue(result?.optString("password"))
            }


            "get_focuser_state" -> {
                val jsonRpc = Gson().fromJson(json, JsonRpcEafState::class.java)
                val eafState = jsonRpc.result
                focuserConnectState.postValue(eafState)
                // With no focuser state, max step falls back to 60000.
                val maxStep = eafState?.max_step_range ?: 60000
                focuserConfigMaxStep.postValue(maxStep)
            }

            "get_focuser_position" -> {
                // A missing position reads as 0.
                val pos = jo.optInt("result")
                focuserCurrentPos.postValue(pos)
            }

            "can_abort_expose" -> {
                val isAbort = jo.optBoolean("result")
                mainCameraCanAbortExpose.postValue(isAbort)
            }

            "get_merid_delta" -> {
                val result = jo.optJSONObject("result")
                var before = result?.optInt("merid_before_min") ?: 0
                // Merid settings are clamped: before-minutes is at least 0 and over-minutes at
                // most 30. An out-of-range value is written back to the device before the clamped
                // value is posted. For example, -5 becomes 0 and 45 becomes 30. A missing result
                // gives 0 for both, and nothing is written back.
                if (before < 0) {
                    mBinder.setMeridSetting("merid_before_min", 0)
                    before = 0
                }
                var after = result?.optInt("merid_over_min") ?: 0
                if (after > 30) {
                    mBinder.setMeridSetting("merid_over_min", 30)
                    after = 30
                }
                beforeMeridFlipMins.postValue(before)
                afterMeridFlipMins.postValue(after)
            }

            "get_test_setting" -> {
                val result = jo.optJSONObject("result")
                isEnableTestSolve.postValue(result?.optBoolean("new_solve_exec"))
                autogotoThreshold.postValue(result?.optDouble("autogoto_threshold"))
                autoOpenHeater.postValue(result?.optBoolean("auto_open_heater"))
                autoOpenCooler.postValue(result?.optBoolean("auto_open_cooler"))
                support5GStation.postValue(result?.optBoolean("station_5g"))
                isEnableFormalGoto.postValue(result?.optBoolean("plan_simulate"))
            }

            "get_3p_pa_setting" -> {
                val result = jo.optJSONObject("result")
                is3pa.postValue(result?.optBoolean("is_pa_3p"))
                angleOf3pa.postValue(result?.optInt("rotate_angle"))
            }

            "get_planet_position" -> {
                val result = jo.optJSONObject("result")
                // Any failure here is printed and swallowed. The Constants values set before the
                // failure stay updated even if the database write does not happen.
                try {
                    val moon = result?.optJSONArray("moon")
                    //月球本次ra、dec
                    Constants.moonRa = moon?.optDouble(0) ?: 0.0
                    Constants.moonDec = moon?.optDouble(1) ?: 0.0
                    val sun = result?.optJSONArray("sun")
                    Constants.sunRa = sun?.optDouble(0) ?: 0.0
                    Constants.sunDec = sun?.optDouble(1) ?: 0.0
                    val controller = DbController.getInstance(this)
                    controller?.updateSun(Constants.sunRa, Constants.sunDec)
                    controller?.updateMoon(Constants.moonRa, Constants.moonDec)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "get_camera_state" -> {
                //获取相机焦长以及相机可取消曝光状态
                mBinder.getMainFocalLength()
                mBinder.getMainCanAbortExpose()

                var opened = false
                val result = jo.optString("result")
                val cameraState = Gson().fromJson(result, CameraStateBean::class.java)
                var tmpName: String? = null
                var tmpPath: String? = null
                // Any state other than "error" or "close" counts as opened. Name and path are
                // taken only in that case.
                if (cameraState.state != "error" && cameraState.state != "close") {
                    opened = true
                    tmpName = cameraState.name
                    tmpPath = cameraState.path
                }

                if (opened) {
                    mBinder.getMainGain()
                    mBinder.sendMainCmd("get_gain_segment")
                } else {
                    // Frame is reset to 0 so a closed camera shows no frame selection.
                    mainCameraFrame.postValue(0)
                }
                isMainCameraOpened.postValue(opened)

                val airLiveData = mainDevices
                // Only the device whose name matches case-insensitively and whose path matches
                // exactly keeps the opened flag. All others are forced closed. When the camera is
                // closed, tmpName is null, so no name matches and every device ends up closed.
                for (device in airLiveData) {
                    if (device.name.equals(tmpName, true) && device.path == tmpPath) {
                        device.isOpened = opened
                    } else {
                        device.isOpened = false
                    }
                }
                mainCameraAirLiveData.postValue(airLiveData)

                syncCameraState(opened)

                // While no camera is open, the exposure limits reset to 0.000032..2000.0 and the
                // gain limits to -100..1000.
                if (!opened) {
                    ZExpUtils.setExpLimit(0.000032, 2000.0)
                    ZGainUtils.setGainLimit(-100, 1000)
                }
            }


            "get_subframe" -> {
                val result = Gson().fromJson(json, JsonRpcROI::class.java).result
                with(Constants.currentCamera) {
                    setCurrentROI(result)
                }
                mainCamera.postValue(Constants.currentCamera)
            }


            "get_control_value" -> {
                try {
                    val rpcControlValue = Gson().fromJson(json, JsonRpcControlValue::class.java)
                    val controlValue = rpcControlValue.result
                    // A null value posts nothing. Control names not listed below are ignored, and
                    // any parse error is only logged.
                    val valueDouble = controlValue.value?.toDouble()
                    if (valueDouble != null) {
                        when (controlValue.name) {

                            "FanHalfSpeed" -> mainCameraFanHalfSpeed.postValue(
                                    valueDouble == 1.0
                            )

                            "Exposure" -> {
                                with(Constants.currentCamera) {
                                    // The Double is truncated to Int, and values beyond the Int
                                    // range saturate. For example, 1.5e10 becomes 2147483647.
                                    setCurrentExpInUs(valueDouble.toInt())
                                }
                                // The same currentCamera instance is posted every time, so
                                // observers always receive one shared object.
                                mainCamera.postValue(Constants.currentCamera)
                            }

                            "TargetTemp" -> {
                                mainCameraCoolerTargetTemp.postValue(valueDouble.toFloat())
                            }
                            "FrameSize" -> {
                                mainCameraFrameSupport.postValue(controlValue)
                                mainCameraFrame.postValue(valueDouble.toInt())
                            }

                            "batterylevel" -> {
                                // Like the cooler power, this text keeps the decimal: 80 becomes
                                // "80.0".
                                mainCameraBattery.postValue(valueDouble.toString())
                            }

                            "MonoBin" -> {
                                mainCameraMonoBinOn.postValue(
                                        valueDouble == 1.0
                                )
                            }

                            "CoolerOn" -> {
                                // Turning the cooler on triggers reads of target temperature and
                                // power. Turning it off clears the power text so no stale
                                // percentage stays visible.
                                if (valueDouble == 1.0) {
                                    this.mBinder.getMainCoolerTargetTemp()
                                    this.mBinder.getMainCoolerPower()
                                    mainCameraCoolerOn.postValue(true)
                                } else {
                                    mainCameraCoolerOn.postValue(false)
                                    mainCameraCoolerPower.postValue("")
                                }
                            }

                            "AntiDewHeater" -> {
                                mainCameraAntiDewOn.postValue(
                                        valueDouble == 1.0
                                )
                            }

                            "CoolPowerPerc" -> {
                                // Double.toString keeps the decimal, so 45 becomes "45.0%".
                                mainCameraCoolerPower.postValue(valueDouble.toString() + "%")
                            }

                            "Red" -> {
                                mainCameraRed.postValue(valueDouble.toLong())
                            }

                            "Blue" -> {
                                mainCameraBlue.postValue(valueDouble.toLong())
                            }

                            "Gain" -> {
                                mainCameraGainVal.postValue(valueDouble.toLong())
                            }

                            "LedOn" -> {
                                mainCameraLedOn.postValue(
                                        valueDouble == 1.0
                                )
                            }

                            "Temperature" -> {
                                // The reported temperature is divided by ten: 253 becomes 25.3.
                                mainCameraTemp.postValue(valueDouble.toFloat() / 10)
                            }


                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, e.message)
                }
            }

            "get_camera_bin" -> {
                with(Constants.currentCamera) {
                    this.setCurrentBin(jo.optInt("result"))
                }
                mainCamera.postValue(Constants.currentCamera)
            }

            "get_camera_info" -> {
                val cameraInfo = Gson().fromJson(json, JsonRpcCameraInfo::class.java).result
                // currentCamera is updated before both values are posted, so mainCamera observers
                // see the new info.
                Constants.currentCamera.setCameraInfo(cameraInfo)
                mainCameraInfo.postValue(cameraInfo)
                mainCamera.postValue(Constants.currentCamera)

            }


            "get_controls" -> {
                val control = Gson().fromJson(json, ControlListBean::class.java).result
                mainCameraControlList.postValue(control)

            }


            "get_img_name_field" -> {
                // The TypeReference keeps the generic result type so fastjson can build
                // FileNameRuleBean.
                val fileNameRuleBean: BaseResponse<FileNameRuleBean> = JSON.parseObject(
                    json,
                    object : TypeReference<BaseResponse<FileNameRuleBean>>() {}.type
                )
                mainCameraFileRule.postValue(fileNameRuleBean.result)
            }

            "get_gain_segment" -> {
                val jsonArray = jo.optJSONArray("result")
                // At least three entries are required: minimum, middle and maximum, in that order.
                // Extra entries are ignored. With fewer than three, neither the segment nor the
                // gain list changes.
                if (jsonArray.length() > 2) {
                    val minVal = jsonArray.optInt(0)
                    val avgVal = jsonArray.optInt(1)
                    val maxVal = jsonArray.optInt(2)
                    mainCameraGainSegment.postValue(GainSegment(minVal, avgVal, maxVal))
                    ZGainUtils.setGainList(arrayListOf(minVal, avgVal, maxVal))
                }

            }


            "get_focal_length" -> {
                val focalLength = jo.optInt("result")
                mainCameraFocalLength.postValue(focalLength)
            }

            "get_connected_cameras" -> {
                val responseDevice = JSON.parseObject(json,
                    object : TypeReference<BaseResponse<List<ConnectedCameras>>>() {})
                // mainDevices is cleared and refilled in place. A "None" entry with id -1 is
                // always appended last, so the list is never empty. A missing dslr flag counts as
                // false.
                mainDevices.clear()
                responseDevice.result?.let { list ->
                    list.forEach {
                        this.mainDevices.add(Device(it.name, it.id, false, it.path, it.dslr ?: false))
                    }
                }
                // "None" sits after every real camera.
                mainDevices.add(Device("None", -1))
            }

            "get_wheel_state" -> {
                val result = jo.optString("result")
                val wheelState = Gson().fromJson(result, StateBean::class.java)
                // -1 means no wheel is registered while the wheel is closed.
                var regWheelId = -1
                var tmpWheelAlive = false
                val operationMode = wheelState.state
                if (operationMode != "close") {
                    regWheelId = wheelState.id
                    tmpWheelAlive = true
                    // Setting and position are only requested for a wheel that is not closed.
                    mBinder.getWheelSetting()
                    mBinder.getWheelPosition()
                }
                //判断状态
                when (operationMode) {
                    "moving" -> {
                    }
                    "idle" -> {
                    }
                    "close" -> {
                    }
                    "error" -> {
                    }
                    "calibrating" -> {
                    }
                    else -> {
                    }
                }

                val modifyWheelDevice = wheelDevices
                modifyWheelDevice.forEach {
                    if (it.id == regWheelId) {
                        it.isOpened = tmpWheelAlive
                    } else {
                        it.isOpened = false
                    }
                }
                wheelAirLiveData.postValue(modifyWheelDevice)

                // isUnidirection is posted whatever the state is, including "close".
                rotateWay.postValue(wheelState.isUnidirection)

            }

            "get_wheel_setting" -> {
                val wheelSetting: BaseResponse<ResGetWheelSetting> =
                    Gson().fromJson(json, object : TypeReference<BaseResponse<ResGetWheelSetting>>() {}.type)

                // The WheelProperty is reused: the last posted instance is changed in place and
                // posted again. A new one is created only if nothing has been posted yet, so slot
                // names, exposure times and position build up on one object.
                val tmp = wheelSlotsAirLiveData.lastPostValue ?: WheelProperty()
                tmp.setSlotsName(wheelSetting.result!!.names)
                if (wheelSetting.result?.expTime!!.isEmpty()) {
                    // With no exposure times, every slot gets 2f, one per name. For example, 5
                    // names give [2, 2, 2, 2, 2].
                    tmp.setSlotsExpTime(MutableList(wheelSetting.result?.names!!.size) { 2f })
                } else {
                    tmp.setSlotsExpTime(wheelSetting.result!!.expTime)
                }
                wheelSlotsAirLiveData.postValue(tmp)

                // If the wheel reports no slot names yet, the setting is requested again after one
                // second, but only while some wheel is still marked opened. This keeps polling
                // until names arrive or the wheel closes. The timer fires off the calling thread.
                if (wheelSetting.result?.names!!.isEmpty()) {
                    Observable.timer(1, TimeUnit.SECONDS).subscribe {
                        if (wheelAirLiveData.lastPostValue?.any { wheel -> wheel.isOpened } == true) {
                            mBinder.getWheelSetting()
                        }
                    }
                }
            }

            "get_wheel_position" -> {
                val currentPosition = jo.optInt("result")
                val tmp = wheelSlotsAirLiveData.lastPostValue ?: WheelProperty()
                tmp.setCurrentPosition(currentPosition)
                wheelSlotsAirLiveData.postValue(tmp)
            }

            "get_wheel_slot_name" -> {
                //无需处理
            }

            "get_connected_wheels" -> {
                val wheels = jo.optJSONArray("result")
                // wheelDevices is replaced by a new list rather than cleared. A missing result
                // leaves only the "None" entry.
                wheelDevices = arrayListOf()
                if (wheels != null) {
                    for (i in 0 until wheels.length()) {
                        val wheel = wheels.optJSONObject(i)
                        val tmpName = wheel.optString("name")
                        val tmpWheelId = wheel.optInt("id")
                        wheelDevices.add(Device(tmpName, tmpWheelId))
                    }
                }
                // As with cameras, "None" with id -1 always comes last.
                wheelDevices.add(Device("None", -1))
            }

            "get_caa_info" -> {
                val jsonRpcCaaInfo = Gson().fromJson(json, JsonRpcCaaInfo::class.java)
                val result = jsonRpcCaaInfo.result
                val tempDevices = arrayListOf<Device>()

                // Connected CAA devices are listed in reply order, followed by "None" with id -1.
                result.connected.forEach {
                    tempDevices.add(Device(it.name, it.id))
                }
                tempDevices.add(Device("None", -1))
                caaAirLiveData.postValue(tempDevices)

                caaConnectState.postValue(result.state)
                caaSettingBean.postValue(result.controls)
                // Null beep or reverse values count as false.
                caaSettingBeep.postValue(result.controls.beep == true)
                caaSettingReverse.postValue(result.controls.reverse == true)
                caaSettingDegreeLimit.postValue(result.setting?.caa_angle_limit == true)
                // A missing setting block counts as mosaic off.
                caaSettingMosaic.postValue(result.setting?.let { it.auto_align_mosaic == true }
                    ?: false)
                // The last solve angle is posted only when present; otherwise the previous value
                // stays.
                result.solve_angle?.let { lastSolveAngle.postValue(it) }
            }


            "get_connected_focuser" -> {
                val tempFocuser = arrayListOf<Device>()
                val devices = jo.optJSONArray("result")
                for (i in 0 until devices.length()) {
                    val focuser = devices.optJSONObject(i)
                    val tmpName = focuser.optString("name")
                    val tmpFocuserId = focuser.optInt("id")
                    tempFocuser.add(Device(tmpName, tmpFocuserId))
                }
                // The focuser list also ends with "None" with id -1.
                tempFocuser.add(Device("None", -1))
                focuserAirLiveData.postValue(tempFocuser)
            }
            else -> {

            }

        }

    }
}

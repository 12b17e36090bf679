package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

// Excerpt of the GuiderFragment class. This part handles parsing of guider RPC
// responses and errors, and the calibration, guide and loop start-up actions.
// Members used here but declared in other parts of the class:
//   private val resolutionValTv: TextView?
//   private val calibrateClear: ImageButton?
//   private val calibrateClearTv: CheckedTextView?
//   private val calibrateView: CalibrateView?
//   private val calibrationFlip: CheckBox?
//   private val calibrationFlipTv: CheckedTextView?
//   private val expDisplayTv: CheckedTextView?
//   private val guideCameraImg: CameraView?
//   val TAG: String
//   private fun updateState()
//   private fun startImageCheckTask()
//   private fun stopImageCheckTask()
//   fun showRAOnlyDialog()
//   private fun dealGuideErrCode(code: Int, msg: String)
class GuiderFragment : BaseFragment() {

    companion object {
        val FRAG_TAG: String = "GuiderFragment"
    }

    private var airViewModel: AirViewModel? = null
    private var decModeIndex = 0
    private var imgOriginalHeight = 0.0
    private var imgOriginalWidth = 0.0
    private var mBinder: ASIService.AirBinder? = null
    private var mIsFliped = false
    private var currentState: String = ""
    private val getImgThread: ExecutorService = Executors.newSingleThreadExecutor()
    private val airImgServer: AirImgServer = AirImgServer()
    private var lockPosX = 0.0
    private var lockPosY = 0.0
    private var searchRegionRadius = 0

    fun parseRPC(cmd: String, json: String) {
        try {
            val object1 = JSONObject(json)
            when (cmd) {
                "get_app_state" -> {
                    // Each app-state fetch re-queries every guider property; the replies come back
                    // through this method under their own command names.
                    mBinder?.isGuiderCameraConnected()
                    mBinder?.getGuiderExposure()
                    mBinder?.getGuiderLockPosition()
                    GuiderManager.getInstance().getGuiderBin(mBinder)
                    mBinder?.getGuiderCameraInfo()
                    mBinder?.getGuiderSearchRegion()
                    mBinder?.getGuiderFlipState()
                    val retString = object1.optString("result")
                    currentState = retString
                    updateState()
                }
                "get_ra_dec_angle" -> {
                    val array = object1.optJSONArray("result")
                    // A missing or shorter result falls through and posts null, the same as "no
                    // calibration".
                    if (array != null && array.length() >= 2) {
                        var angleX = array.optDouble(0)
                        var angleY = array.optDouble(1)
                        // keep two decimal places
                        angleX = (angleX * 100).toInt() / 100.0
                        angleY = (angleY * 100).toInt() / 100.0
                        ThreadUtils.runOnUiThread {
                            // (3.14, 1.57) is treated as "no calibration"
                            if (angleX == 3.14 && angleY == 1.57) {
                                disableCalibrateUI()
                                ASIService.guiderRaDecAngle.postValue(null)
                            } else {
                                ASIService.guiderRaDecAngle.postValue(arrayListOf(angleX, angleY))
                                calibrateView?.setData(angleX, angleY)
                                // Clearing stays disabled while calibrating or guiding, so the
                                // calibration in use is not removed.
                                if (currentState != "Calibrating" && currentState != "Guiding") {
                                    calibrateClear?.isEnabled = true
                                    calibrateClearTv?.isEnabled = true
                                }
                            }
                        }
                        // Skips the null post below, which only applies when no angle pair
                        // arrived.
                        return
                    }
                    ASIService.guiderRaDecAngle.postValue(null)
                }
                "get_camera_info" -> {
                    val array = object1.optJSONObject("result").optJSONArray("full_size")
                    if (array != null && array.length() >= 2) {
                        imgOriginalWidth = (array.get(0) as Int).toDouble()
                        imgOriginalHeight = (array.get(1) as Int).toDouble()
                        ThreadUtils.runOnUiThread {
                            // Resolution is shown only while the main camera reports connected;
                            // otherwise the field is blanked.
                            if (ASIService.mainCameraConnect.lastPostValue == true) {
                                resolutionValTv?.let { it.text = "${array.get(0)}x${array.get(1)}" }
                            } else {
                                resolutionValTv?.let { it.text = "" }
                            }
                            PLog.e("resolution_val_tv" + resolutionValTv?.text.toString())
                        }
                    }
                }
                "get_lock_position" -> {
                    // A null result means no lock; the previous lockPosX and lockPosY are kept.
                    if (object1.isNull("result")) {
                        LogUtil.e(cmd, "not locked")
                        return
                    }
                    val jsonArray = object1.getJSONArray("result")
                    lockPosX = jsonArray.optDouble(0)
                    lockPosY = jsonArray.optDouble(1)
                    LogUtil.e(cmd, "${jsonArray.optDouble(0)},${jsonArray.optDouble(1)}")
                }
                "flip_calibration" -> {
                    // Re-reads the angle so the calibrate view shows the flipped calibration.
                    mBinder?.getGuiderCalibrationAngle()
                    // The local flag is toggled, not read back, so it depends on mIsFliped
                    // matching the guider before the flip.
                    mIsFliped = !mIsFliped
                    ThreadUtils.runOnUiThread {
                        calibrationFlip?.isChecked = mIsFliped
                        calibrationFlipTv?.isChecked = mIsFliped
                    }
                }
                "get_connected", "set_connected", "get_star_image" -> {
                }
                "get_exposure" -> {
                    // The result is in milliseconds; 0 is ignored so the shown exposure keeps its
                    // last value.
                    val exposureMS = object1.optDouble("result")
                    if (exposureMS == 0.0) {
                        return
                    }
                    ThreadUtils.runOnUiThread {
                        val exposureS = exposureMS / 1000.0
                        expDisplayTv?.let { it.text = String.format("%ss", Utils.formatDouble(exposureS)) }
                        // The tag holds microseconds, e.g. 1500 ms shows "1.5s" and stores
                        // 1500000.
                        expDisplayTv?.tag = (exposureS * 1000 * 1000).toInt()
                    }
                }
                "get_flip_calibration" -> {
                    mIsFliped = object1.optBoolean("result")
                    ThreadUtils.runOnUiThread {
                        calibrationFlip?.isChecked = mIsFliped
                        calibrationFlipTv?.isChecked = mIsFliped
                    }
                }
                "get_search_region" -> {
                    searchRegionRadius = object1.optInt("result")
                    // Radius as a fraction of image width, e.g. 15 / 1280 ≈ 0.0117; before
                    // get_camera_info sets the width it is 0.0 and the ratio is Infinity.
                    guideCameraImg?.setDx(searchRegionRadius / imgOriginalWidth)
                    PreferenceHelper.setSearchRegion(searchRegionRadius)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun parseError(cmd: String, json: String) {
        try {
            val object1 = JSONObject(json)
            val code = object1.optInt("code")
            val error = object1.optString("error")
            // Only these commands produce error UI; errors from all other commands are dropped.
            when (cmd) {
                "set_lock_position", "clear_calibration", "set_algo_param", "flip_calibration",
                "guide", "stop_capture", "set_setting" -> {
                }
                else -> return
            }
            // A code of 0, or one absent from the reply, is not treated as an error.
            if (code != 0) {
                ThreadUtils.runOnUiThread {
                    dealGuideErrCode(code, error)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopLoopAndGuide() {
        mBinder?.sendGuiderCmd("stop_capture")
        // State is set locally without waiting for the guider to confirm the stop.
        currentState = "Stopped"
        updateState()
        stopImageCheckTask()
        ASIService.guideWorking.postValue(false)
    }

    private fun startLoop() {
        // Already looping: sending "loop" again and restarting the stream is skipped.
        if (currentState == "Looping") {
            return
        }
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String) {
                val object1 = JSONObject(errMsg)
                val code = object1.optInt("code")
                val error = object1.optString("error")
                if (code != 0) {
                    ThreadUtils.runOnUiThread {
                        dealGuideErrCode(code, error)
                    }
                }
            }

            override fun onSuccess(json: String) {
                // The single-thread executor keeps socket work off the UI thread and runs
                // reconnect and stream start one after another.
                getImgThread.execute {
                    if (!airImgServer.checkIfConnected()) {
                        LogUtil.f(TAG, " loop \u65f6\u53d1\u73b0 4500 socket \u6389\u7ebf\uff0c\u51fa\u53d1 4500 socket \u91cd\u8fde")
                        airImgServer.reconnect()
                    }
                    // Runs after any reconnect so the stream starts on a live socket.
                    airImgServer.startStream()
                }
                // State changes only after the guider accepts "loop".
                currentState = "Looping"
                updateState()
                startImageCheckTask()
            }
        }, "loop")
    }

    private fun clearCalibrate() {
        mBinder?.sendGuiderCmd("clear_calibration")
        disableCalibrateUI()
    }

    private fun disableCalibrateUI() {
        calibrateView?.setData(0.0, 0.0)
        calibrateClear?.isEnabled = false
        calibrateClearTv?.isEnabled = false
        calibrationFlip?.isEnabled = false
        calibrationFlipTv?.isEnabled = false
        calibrationFlip?.isChecked = false
        calibrationFlipTv?.isChecked = false
        // Resets the flag so the next flip_calibration toggles from unflipped.
        mIsFliped = false
    }

    private fun checkCalibrationFlipBtnEnable(): Boolean {
        var enable = true
        val autoRotate = ASIService.guideCameraSettings.lastPostValue?.isAuto_rotate_calibration == true
        val requiresDecFlip = ASIService.guideCameraSettings.lastPostValue?.isRequires_dec_flip == true
        // A null value counts as not connected and leaves the button enabled.
        val caaConnected = ASIService.isCaaConnected.lastPostValue
        val degreeLimit = ASIService.caaSettingDegreeLimit.lastPostValue == true
        // With CAA connected, flipping is allowed only when auto-rotate is on, DEC flip is
        // required, and no degree limit is set.
        if (caaConnected == true && (!autoRotate || !requiresDecFlip || degreeLimit)) {
            enable = false
        }
        calibrationFlip?.isEnabled = enable
        calibrationFlipTv?.isEnabled = enable
        if (!enable) {
            // A disabled flip must not stay checked.
            calibrationFlip?.isChecked = false
            calibrationFlipTv?.isChecked = false
        }
        return enable
    }

    private fun startGuideDirect() {
        airViewModel?.startGuideAction?.postValue(true)
    }

    private fun startGuide() {
        startGuideDirect()
    }

    private fun requestStartGuide() {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String) {
                // A failed calibration query still starts guiding.
                startGuide()
            }

            override fun onSuccess(json: String) {
                // Uncalibrated while decModeIndex is 0 shows the RA-only dialog instead of
                // starting to guide.
                if (!JSONObject(json).optBoolean("result") && decModeIndex == 0) {
                    ThreadUtils.runOnUiThread {
                        showRAOnlyDialog()
                    }
                } else {
                    startGuide()
                }
            }
        }, "get_calibrated")
        // State is set before the get_calibrated reply arrives, so the UI shows calibrating at
        // once.
        currentState = "Calibrating"
        updateState()
    }
}

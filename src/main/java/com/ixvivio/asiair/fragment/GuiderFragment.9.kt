package com.ixvivio.asiair.fragment

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.jsonbean.PHDEventMessege
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import java.util.Locale

/**
 * Handles guider events from the PHD event stream and draws the selected star position.
 */
class GuiderFragment : BaseFragment() {
    private var mBinder: ASIService.AirBinder? = null

    private var currentState: String? = null

    private var starPosX = 0.0
    private var starPosY = 0.0
    private var lockPosX = 0.0
    private var lockPosY = 0.0

    private var searchRegionRadius = 0

    private var imgOriginalWidth = 0.0
    private var imgOriginalHeight = 0.0

    fun parseEvent(json: String?) {
        // Gson yields null for null or empty input, so such events are dropped here.
        val messege = Gson().fromJson(json, PHDEventMessege::class.java) ?: return
        when (messege.event) {
            "LockPositionSet" -> {
                // A missing coordinate keeps the previous lock position rather than resetting it.
                lockPosX = messege?.x ?: lockPosX
                lockPosY = messege?.y ?: lockPosY

                updateState()
            }
            "AppState" -> {
                val state: String = messege.state
                currentState = state
                LogUtil.e("currentState:", state)

                updateState()
                // Each app state change re-queries the guider camera, lock position, search
                // region, settings, dark info, exposure, gain, bin and camera info. With no
                // binder, every request except the bin query is skipped.
                mBinder?.getGuiderCameraState()
                mBinder?.getGuiderLockPosition()
                mBinder?.getGuiderSearchRegion()
                mBinder?.getGuiderSetting()
                mBinder?.getGuiderDarkInfo()
                mBinder?.getGuiderExposure()
                mBinder?.getGuiderGain()
                GuiderManager.getInstance().getGuiderBin(mBinder)
                mBinder?.getGuiderCameraInfo()
            }
            "Alert" -> {
                val code = messege.code
                val msg = messege.msg

                // The alert is handled on the UI thread because handling it may touch views.
                ThreadUtils.runOnUiThread {
                    dealGuideErrCode(code, msg)
                }
            }
            "LoopingExposures" -> {
                currentState = "Looping"
                updateState()
            }
            "LoopingExposuresStopped" -> {
                currentState = "Stopped"
                updateState()
            }
            "SettleDone" -> {
                // A settle that finished with no error shows nothing. The error is matched as
                // exact text, so any other message is also ignored.
                val error = messege?.error ?: return

                when (error) {
                    "failed to find a suitable guide star" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_no_find_guided_star))
                    }
                     "timed-out waiting for guider to settle" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_settle_timeout))
                    }
                    "Switch to looping only, abort guiding" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_abort_guide))
                    }
                    "Image capture stopped" -> {
                        showSnackBar(getString(R.string.notice_guide_settle_image_capture_stop))
                    }
                }
            }
            "CalibrationFailed" -> {
                showSnackBar(getString(R.string.calibrate_failed))
            }
            "Calibrating" -> {
                val state = messege.state
                val tip: String = Utils.tranCalibratingState(activity, state)

                // An indefinite snackbar stays on screen until another one replaces it.
                showSnackBar(tip, Snackbar.LENGTH_INDEFINITE)
                currentState = "Calibrating"
                updateState()
            }
            "StartCalibration" -> {
                currentState = "Calibrating"
                updateState()
            }
            "CalibrationComplete" -> {
                ThreadUtils.runOnUiThread {
                    getGraphMenu()?.setChecked(true)
                }
            }
            "StartGuiding" -> {
                showSnackBar(getString(R.string.start_guiding))
                ThreadUtils.runOnUiThread {
                    getGraphMenu()?.setChecked(true)

                    // The calibration angle is requested only while the calibrate panel is
                    // visible.
                    if (getCalibrateInclude()?.visibility == View.VISIBLE) {
                        mBinder?.getGuiderCalibrationAngle()
                    }
                }
            }
            "GuideStep" -> {
                currentState = "Guiding"
                updateState()
            }
            "NewImage" -> {

            }
            "StarLost" -> {
                // -1 marks that no star is currently tracked.
                starPosX = -1.0
                starPosY = -1.0

                ThreadUtils.runOnUiThread {
                    getGuideCameraImg()?.setUseDottedLine(true)
                    getStarProfileInclude()?.visibility = View.GONE
                    getTvStarProfileSize()?.text = getString(R.string.unknown_na)
                    getTvStarProfilePeak()?.text = getString(R.string.unknown_na)
                    getGuiderStarState()?.text = getString(R.string.start_lost)
                }
                updateState()
                var p = String.format(Locale.ENGLISH, "thread:%s, error:%d, msg:%s", Thread.currentThread().getName(), messege?.errorCode, messege?.status)
                LogUtil.e("phd", p)
            }
            "StarPos" -> {
                // Unlike other events, this only stores the position and does not call
                // updateState.
                starPosX = messege?.x ?: starPosX
                starPosY = messege?.y ?: starPosY
            }
            "Paused" -> {
                currentState = "Paused"
                updateState()
            }
            "CalibrationDataFlipped" -> {

            }
        }
    }

    private fun getMyString(resId: Int): String {
        // getString throws when the fragment is detached, so an empty string is returned instead.
        return if (isAdded) {
            getString(resId)
        } else {
            ""
        }
    }

    private fun updateStarPos(x: Int, y: Int) {
        ThreadUtils.runOnUiThread {
            getStarProfileInclude()?.visibility = View.VISIBLE
            getGuiderStarState()?.text = mActivity?.getString(R.string.selected_star_at) + "(" + x + ", " + y + ")"
        }

        // The radius is passed as a fraction of image width. For example, a radius of 16 on a
        // 1600-pixel-wide image gives 0.01. The width must be nonzero, because at 0.0 the result
        // is Infinity or NaN.
        getGuideCameraImg()?.setDx(searchRegionRadius / imgOriginalWidth)

        // Pixel coordinates become fractions of the image size. For example, x = 800 on a width of
        // 1600 gives 0.5.
        getGuideCameraImg()?.drawStar((x / imgOriginalWidth), (y / imgOriginalHeight))
    }
}

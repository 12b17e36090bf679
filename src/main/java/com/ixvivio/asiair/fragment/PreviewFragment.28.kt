package com.ixvivio.asiair.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.VibrateUtils
import com.google.gson.Gson
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.drabenix.baselibrary.widget.CustomDialog

class PreviewFragment : BaseFragment() {

    private val TAG = javaClass.simpleName

    internal var mBinder: ASIService.AirBinder? = null

    internal var lastImage: AirImage? = null

    internal var pageMode: String? = null

    private var customCenterDialog: CustomDialog? = null
    @Volatile
    private var customGotoCount: Int = 0
    private var count: Int = 0
    @Volatile
    private var countGoto: Int = 0
    @Volatile
    private var customLastPlateSolveResult = false

    private var customSolvingLayout: RelativeLayout? = null
    private var customSolveResultImage: ImageView? = null
    private var customSolveLoadingImage: AVLoadingIndicatorView? = null
    private var customSolveStateText: TextView? = null
    private var customTargetRaDecText: TextView? = null
    private var customCurrentRaDecText: TextView? = null
    private var customGotoPosLoading: AVLoadingIndicatorView? = null
    private var customGotoPosFinish: ImageView? = null
    private var customValidatePosLoading: AVLoadingIndicatorView? = null
    private var customValidatePosFinish: ImageView? = null
    private var customValidatePosText: TextView? = null
    private var customShootingText: TextView? = null
    private var customShootingTimerText: TextView? = null

    private var iv_step_finish_1: ImageView? = null
    private var iv_step_finish_2: ImageView? = null
    private var iv_step_loading_1: AVLoadingIndicatorView? = null
    private var iv_step_loading_2: AVLoadingIndicatorView? = null

    private var cameraImageView: AirSubsamplingScaleImageView? = null

    private var customCenterLayout: LinearLayout? = null
    private var customCenterCancelLayout: TextView? = null
    private var customCenterRetryLayout: LinearLayout? = null
    private var customCenterFinishLayout: LinearLayout? = null
    private var customCenterFinishText: TextView? = null

    private var whichPage: AirLiveData<Int>? = null

    @Volatile
    private var customCenterPoint: PointF = PointF()
    // 0 开始 1 正在进行 2 完成 3 失败
    @Volatile
    private var currentGotoState: Int = 0

    private fun showCustomCenterSelectedView(x: Float, y: Float) {
        val targetCoord = PointF()
        cameraImageView?.let {
            it.viewToSourceCoord(PointF(x, y), targetCoord)
        }

        // Taps that land outside the displayed image's source bounds are ignored before any
        // vibration, stored point or marker change.
        if (targetCoord.x < 0 || targetCoord.y < 0 || targetCoord.x > (cameraImageView?.sWidth
                        ?: 0) || targetCoord.y > (cameraImageView?.sHeight ?: 0)
        ) {
            return
        }

        VibrateUtils.vibrate(100)

        // Scale the source coordinate up to the original image's pixel size
        val scaleToImage = (lastImage?.originalWidth?.toFloat() ?: 0F) / (cameraImageView?.sWidth
                ?: 1)
        // Maps the tap into the original image's pixel grid. For example, originalWidth 4144 and
        // sWidth 1036 give a scale of 4.0, so source point (500, 300) is stored as (2000, 1200).
        // The same factor is used for y, so this assumes both axes were scaled equally.
        customCenterPoint = PointF(targetCoord.x * scaleToImage, targetCoord.y * scaleToImage)

        Log.d(TAG, "----> 源坐标 x:${targetCoord.x}, y:${targetCoord.y}, sWidth:${cameraImageView?.sWidth}, sHeight:${cameraImageView?.sHeight}, scale:${cameraImageView?.scale}, pic width:${lastImage?.originalWidth}, pic height:${lastImage?.originalHeight}")

        // Spins the marker a full turn every 5 s, repeating until it is cleared.
        val objectAnimator = ObjectAnimator.ofFloat(ivCustomAutoCenter!!, "rotation", 0F, 360F)
        objectAnimator.duration = 5000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.start()

        btnCustomAutoCenterGo?.visibility = View.VISIBLE

        // The marker is a square 14.6% of the fragment height, such as 146 px for a height of
        // 1000. The margins centre it on the tap, so x = 500 gives leftMargin 427.
        val rlSize = (requireView().height * 0.146f).toInt()
        val layoutParams = RelativeLayout.LayoutParams(rlSize, rlSize)
        layoutParams.leftMargin = x.toInt() - rlSize / 2
        layoutParams.topMargin = y.toInt() - rlSize / 2
        btnCustomAutoCenterGo?.layoutParams = layoutParams
        btnCustomAutoCenterGo?.postInvalidate()
    }

    fun hideCustomCenterSelectedView() {
        ivCustomAutoCenter?.clearAnimation()
        btnCustomAutoCenterGo?.visibility = View.GONE
    }

    private fun showCustomCenterDialog(count: Int = 0) {
        // The dialog is only built while the host activity is alive and not finishing.
        if (this.activity != null && this.activity?.isFinishing != true) {
            // Any earlier dialog is dismissed first, which also runs its dismiss listener, so only
            // one dialog and timer are active.
            customCenterDialog?.let {
                it.dismiss()
                customCenterDialog = null
            }

            // A count above 0 means an auto-goto is already under way, as when restoring state. It
            // selects the layout further down.
            customGotoCount = count
            customLastPlateSolveResult = false
            ASIService.inCustomCenterProcess.postValue(true)

            val builder = CustomDialog.Builder(activity)
            customCenterDialog =
                    builder.cancelTouchout(false).view(R.layout.c_dialog_custom_center)
                            .widthDimenRes(R.dimen.b_dp_320)
                            .style(R.style.CustomDialog)
                            .addViewOnclick(R.id.tv_cancel) { v ->
                                MainCameraManager.getInstance()
                                        .stopAutoCenter(mBinder, object : RequestCallBack {})

                                // Dismissing runs the dismiss listener, which stops the timer and
                                // restores full screen.
                                customCenterDialog?.dismiss()
                            }
                            .addViewOnclick(R.id.tv_retry) { v ->
                                customGotoCount = 0
                                customLastPlateSolveResult = false
                                MainCameraManager.getInstance().startAutoToPixel(mBinder, customCenterPoint.x.toInt(), customCenterPoint.y.toInt(), object : RequestCallBack {})
                            }
                            .addViewOnclick(R.id.tv_finish) { v ->
                                customCenterDialog?.dismiss()
                            }
                            .build()
            // These fields are reassigned every time a dialog is built, so they always point at
            // the current dialog's views.
            val view = builder.getCustomView()
            customSolvingLayout = view.findViewById(R.id.rv_solving)
            customCenterLayout = view.findViewById(R.id.ll_custom_center_goto_target)
            customSolveResultImage = view.findViewById(R.id.iv_solving_result)
            customSolveLoadingImage = view.findViewById(R.id.iv_solving_loading)
            customSolveStateText = view.findViewById(R.id.tv_solving_and_calculate)

            // Only a true value selects the first hint. False or no value yet uses the pi3 text.
            if (ASIService.is_pi4.lastPostValue == true) {
                view.findViewById<TextView>(R.id.tv_solving_hint).text = Html.fromHtml(getMyString(R.string.ac_custom_ensure_focal))
            } else {
                view.findViewById<TextView>(R.id.tv_solving_hint).text = Html.fromHtml(getMyString(R.string.ac_custom_ensure_focal_pi3))
            }

            customTargetRaDecText = view.findViewById(R.id.target_ra_dec)
            customCurrentRaDecText = view.findViewById(R.id.current_ra_dec)
            customGotoPosLoading = view.findViewById(R.id.iv_step_loading_1)
            customGotoPosFinish = view.findViewById(R.id.iv_step_finish_1)
            customValidatePosLoading = view.findViewById(R.id.iv_step_loading_2)
            customValidatePosFinish = view.findViewById(R.id.iv_step_finish_2)
            customValidatePosText = view.findViewById(R.id.tv_step_msg)
            customShootingText = view.findViewById(R.id.tv_step_log)
            customShootingTimerText = view.findViewById(R.id.tv_step_log_time)

            customCenterCancelLayout = view.findViewById(R.id.tv_cancel)
            customCenterRetryLayout = view.findViewById(R.id.ll_custom_auto_center_retry)
            customCenterFinishLayout = view.findViewById(R.id.ll_custom_auto_center_finish)
            customCenterFinishText = view.findViewById(R.id.tv_finish)

            ASIService.currentMountRaDecPosn.observe(this, androidx.lifecycle.Observer {
                // Null positions are skipped, so the label keeps its previous text.
                if (it == null) {
                    return@Observer
                }
                customCurrentRaDecText?.let { tv ->
                    tv.text = it.ra.getRaString() + " / " + it.dec.getDecString()
                }
            })

            // Re-emits the last known position so the label fills at once, then asks the mount for
            // a fresh reading.
            ASIService.currentMountRaDecPosn.rePostValue()
            GuiderManager.getInstance().getMountRaDec(mBinder)

            customCenterDialog?.setOnDismissListener {
                stopCustomCenterTimer()
                setFullScreen2023(requireActivity())

                // With no page value yet the mode defaults to 0, which skips the meridian query.
                val mode = whichPage?.lastPostValue ?: 0
                if (mode == 2 || mode == 6) {
                    mBinder?.getMeridDelta()
                }
            }

            // When resuming a goto, the goto step view is shown instead of the solving view.
            if (count > 0) {
                customSolvingLayout?.visibility = View.GONE
                customCenterLayout?.visibility = View.VISIBLE
            } else {
                customSolvingLayout?.visibility = View.VISIBLE
                customCenterLayout?.visibility = View.GONE
            }

            // Each new dialog starts with only Cancel visible. Retry and Finish stay hidden.
            customCenterCancelLayout?.visibility = View.VISIBLE
            customCenterRetryLayout?.visibility = View.GONE
            customCenterFinishLayout?.visibility = View.GONE

            customCenterDialog?.show()

            // 开始计时
            startCustomCenterTimer()
        }
    }

    private fun restoreCustomGotoCenter(state: AppStateBean) {
        // The dialog is shown first so the view fields exist before they are filled below.
        showCustomCenterDialog(state.auto_goto.count)

        val ra: RA
        val dec: DEC

        var raValue = 0.0
        var decValue = 0.0

        if (state.auto_goto.target_ra_dec != null) {
            raValue = state.auto_goto.target_ra_dec.get(0).toDouble()
            decValue = state.auto_goto.target_ra_dec.get(1).toDouble()
        }

        // When both are present, target_pixel overrides target_ra_dec. Without either, both values
        // stay 0.
        if (state.auto_goto.target_pixel != null) {
            raValue = state.auto_goto.target_pixel.get(0).toDouble()
            decValue = state.auto_goto.target_pixel.get(1).toDouble()
        }

        // The first value is multiplied by 15, as in converting RA hours to degrees. For example,
        // 5.5 gives 82.5.
        ra = RA(raValue * 15)
        dec = DEC(decValue)
        customTargetRaDecText?.let {
            it.text = ra.getRaString() + " / " + dec.getDecString()
        }

        // Rebuilds dialog state by feeding built event JSON through the same parsers used for live
        // events.
        if (state.auto_goto.isMount_moving) {
            parseGotoPixelEvent("{\"Event\":\"AutoGoto\",\"Timestamp\":000015,\"state\":\"working\",\"count\":\"${state.auto_goto.count}\"}")
        } else {
            if (state.capture.isIs_working) {
                parseGotoPixelExposureEvent("{\"Event\":\"Exposure\",\"Timestamp\":000016,\"state\":\"start\",\"lapse_ms\":\"${state.capture.lapse_ms}\"}")
            }

            if (state.solve.isIs_working) {
                parseGotoPixelPlateSolveEvent("{\"Event\":\"PlateSolve\",\"Timestamp\":000017,\"state\":\"start\",\"lapse_ms\":\"${state.capture.lapse_ms}\"}")
            }
        }
    }

    private fun parseGotoPixelEvent(json: String) {
        // Events that arrive while no dialog is showing are dropped.
        if (customCenterDialog?.isShowing == true) {
            customValidatePosText?.let {
                it.text = getString(R.string.ac_dialog_check_in_center)
            }

            val autoGotoEvent: AutoGotoEvent =
                    Gson().fromJson<AutoGotoEvent>(json, AutoGotoEvent::class.java)

            // Sets currentGotoState as its comment describes. States not listed here change
            // nothing.
            when (autoGotoEvent.state) {
                "working" -> {
                    currentGotoState = 1
                    // An event with no count is treated as count 1.
                    customGotoCount = autoGotoEvent.count ?: 1
                    customSolvingLayout?.visibility = View.GONE
                    customCenterLayout?.visibility = View.VISIBLE
                    workingAutoGoto(autoGotoEvent)
                }
                "fail" -> {
                    currentGotoState = 3
                    failAutoGoto(autoGotoEvent)
                }
                "complete" -> {
                    currentGotoState = 2
                    countGoto = 2
                    // In "plan" page mode the single-image focus request is skipped.
                    if (pageMode != "plan") {
                        getSingleImgFocus()
                    }

                    completeAutoGoto()
                }
                "start" -> {
                    // 开始
                    currentGotoState = 0
                    // "start" resets the count and every step indicator to its initial state.
                    customGotoCount = 0
                    customSolveResultImage?.visibility = View.GONE
                    customSolveLoadingImage?.visibility = View.VISIBLE
                    customGotoPosLoading?.visibility = View.VISIBLE
                    customGotoPosFinish?.visibility = View.GONE
                    // INVISIBLE keeps this indicator's space, unlike the GONE views around it.
                    customValidatePosLoading?.visibility = View.INVISIBLE
                    customValidatePosFinish?.visibility = View.GONE
                    customValidatePosText?.text = ""
                    customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
                    customShootingText?.text = ""
                    customShootingTimerText?.text = ""

                    customCenterCancelLayout?.visibility = View.VISIBLE
                    customCenterRetryLayout?.visibility = View.GONE
                    customCenterFinishLayout?.visibility = View.GONE
                }
            }
        }
    }

}

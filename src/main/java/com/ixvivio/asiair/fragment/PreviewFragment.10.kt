package com.ixvivio.asiair.fragment

import android.text.Html
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.widget.chart.DynamicCombinedChartManager
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class PreviewFragment : BaseFragment() {

    private val yScaleBtnValueArray = arrayOf(4f, 2f, 1f, 0.5f, 0.2f)

    var detectedStars = 0
    var fov0 = 0.0
    var fov1 = 0.0
    var mBinder: ASIService.AirBinder? = null


    private var guiderGraphLayout: View? = null
    private var combinedChart: CombinedChart? = null //Guider
    private var combinedChartManager: DynamicCombinedChartManager? = null
    private var solVingDialog: CustomDialog? = null
    private var solvingCanceled = false
    private var raValTextView: TextView? = null
    private var decValTextView: TextView? = null
    private var totValTextView: TextView? = null
    private var tvStateInMiniBox: TextView? = null
    private var tvMsgInMiniBox: TextView? = null

    private fun initGuiderGraph(view: View) {
        guiderGraphLayout = view.findViewById<View>(R.id.guider_frame_layout)
        combinedChart = guiderGraphLayout?.findViewById<CombinedChart>(R.id.dynamic_chart2)
        raValTextView = guiderGraphLayout?.findViewById<TextView>(R.id.ra_val_tv)
        decValTextView = guiderGraphLayout?.findViewById<TextView>(R.id.dec_val_tv)
        totValTextView = guiderGraphLayout?.findViewById<TextView>(R.id.total_val_tv)
        tvStateInMiniBox = guiderGraphLayout?.findViewById<TextView>(R.id.tv_state_in_mini_box)
        tvMsgInMiniBox = guiderGraphLayout?.findViewById<TextView>(R.id.tv_msg_in_mini_box)

        if (!PreferenceHelper.getGuideBoxHasClick()) {
            loadMsgInMiniBox(false, getString(R.string.guide_box_click_for), "")
        }

        var lastX = 0
        var lastY = 0
        var downX = 0f
        var downY = 0f
        var downRawX = 0f
        var downRawY = 0f
        var downTime = 0L
        // 按需而定的判定滑动的距离
        val slidePxTH = 25

        //初始化
        val params1: FrameLayout.LayoutParams = getGuiderView()?.layoutParams as FrameLayout.LayoutParams
        getGuiderView()?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    lastX = params1.leftMargin
                    lastY = params1.topMargin
                    downX = event.x
                    downY = event.y
                    downRawX = event.rawX
                    downRawY = event.rawY
                    Log.d("Touch", "ACTION_DOWN = " + (downX) + "," + (downY))
                }
                MotionEvent.ACTION_MOVE -> {
                    val parent = getGuiderFrameLayout()

                    if (parent != null) {
                        // Raw coordinates are used because event.x and event.y are relative to the
                        // view being moved, so they shift as it moves.
                        var xx = lastX + (event.rawX - downRawX).toInt()
                        var yy = lastY + (event.rawY - downRawY - parent.top).toInt()

                        // Clamp so the box stays fully inside the parent frame.
                        if (xx < 0) {
                            xx = 0
                        }
                        if (yy < 0) {
                            yy = 0
                        }
                        if (xx > parent.width - (getGuiderView()?.width ?: 0)) {
                            xx = parent.width - (getGuiderView()?.width ?: 0)
                        }
                        if (yy > parent.height - (getGuiderView()?.height ?: 0)) {
                            yy = parent.height - (getGuiderView()?.height ?: 0)
                        }
                        params1.leftMargin = xx
                        params1.topMargin = yy
                        getGuiderView()?.layoutParams = params1
                        Log.d("Touch", "ACTION_MOVE = " + xx + "," + yy)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    Log.d("Touch", "ACTION_UP")
                    val clickDuration = System.currentTimeMillis() - downTime
                    val xDistance = abs(params1.leftMargin - lastX)
                    val yDistance = abs(params1.topMargin - lastY)

                    // This counts as a tap only if it is shorter than 200 ms and the margins moved
                    // less than 25 px on each axis. Anything else is treated as a drag.
                    if (clickDuration < 200 && xDistance < slidePxTH && yDistance < slidePxTH) {
                        (mActivity as AirActivity).gotoGuiderFragment()
                        // The first tap saves the flag and clears the "click for" hint, so it is
                        // never shown again.
                        if (!PreferenceHelper.getGuideBoxHasClick()) {
                            PreferenceHelper.setGuideBoxHasClick(true)
                            loadMsgInMiniBox(false, "", "")
                        }
                    } else {
                        return@setOnTouchListener false
                    }

                }
            }
            // Returning true for ACTION_DOWN is needed to receive the following MOVE and UP
            // events.
            true
        }

        var xisDates = ArrayList<String>()
        xisDates.add("RA/GuideWest")
        xisDates.add("DEC/GuideNorth")
        var colours = ArrayList<Int>()
        colours.add(ColorUtils.getColor(R.color.color_ra))
        colours.add(ColorUtils.getColor(R.color.color_dec))
        combinedChartManager = DynamicCombinedChartManager(activity, combinedChart, xisDates, colours)
        // Index 1 gives a y range of ±2.
        combinedChartManager!!.setYAxis(yScaleBtnValueArray[1], -1 * yScaleBtnValueArray[1], 3)
        combinedChartManager!!.setXAxis(49f, 0f, 0)
    }

    private fun loadMsgInMiniBox(isWarning: Boolean, smallMsg: String, bigMsg: String) {
        // Both texts are set only when the state view exists.
        tvStateInMiniBox?.let {
            it.setTextColor(
                    ColorUtils.getColor(
                            if (isWarning) R.color.color_15_function_red else R.color.color_15_function_green
                    )
            )
            tvStateInMiniBox?.text = smallMsg
            tvMsgInMiniBox?.text = bigMsg
        }
    }

    //观星按钮-展示解析框
    fun showSolving(lapseSec: Int) {
        var lapse = lapseSec
        // Only one solve runs at a time. No dialog is opened without a camera and its cameraInfo.
        if (solVingDialog?.isShowing == true) {
            return
        } else if (Constants.currentCamera == null) {
            return
        } else if (Constants.currentCamera?.cameraInfo == null) {
            return
        } else {
            getIdentifyBtn()?.setChecked(true)
            detectedStars = 0
            solvingCanceled = false
        }

        if (activity == null || activity != null && activity!!.isFinishing) {
            return
        }
        val customDialogBuilder = CustomDialog.Builder(activity)
        // 创建对话框
        solVingDialog = customDialogBuilder.cancelTouchout(false)
                .view(R.layout.dialog_solving)
                .widthDimenRes(R.dimen.b_dp_360)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.solving_cancel_btn)
                { v ->
                    solvingCanceled = true
                    solVingDialog?.dismiss()
                    mBinder?.sendMainCmd("stop_solve")
                }
                .build()
        Utils.hideDialogNavigation(solVingDialog)
        solVingDialog?.show()
        solVingDialog?.setOnDismissListener {
            getIdentifyBtn()?.setChecked(false)
            solVingTimer?.cancel()
            setFullScreen2023(requireActivity())
        }

        customDialogBuilder.customView.let { customView ->
            val solvingTextView = customView.findViewById<TextView>(R.id.solving_tv)
            val focalLengthValTv = customView.findViewById<TextView>(R.id.focal_length_val)
            val chipSizeValTv = customView.findViewById<TextView>(R.id.chip_size_val)
            val fovValTv = customView.findViewById<TextView>(R.id.fov_val)
            val solvingHintTv = customView.findViewById<TextView>(R.id.solving_hint_tv)

            val cameraInfo = Constants.currentCamera?.cameraInfo
            var subWidth = 0.0
            var subHeight = 0.0
            var fov = 0.0
            var fovStr = "?° x ?°"
            if (Constants.currentCamera != null && cameraInfo != null) {
                // The chip size is multiplied by the pixel size and divided by 1000 so the result
                // is in mm, matching the "mm" label below.
                subWidth = cameraInfo.chipSize[0].toDouble() / 1000.0 * cameraInfo.pixelSize
                subHeight = cameraInfo.chipSize[1].toDouble() / 1000.0 * cameraInfo.pixelSize
                // A focal length that has not been posted yet counts as 0.
                val focalLength = ASIService.mainCameraFocalLength.lastPostValue ?: 0
                val chipSizeX = 1 * subWidth
                val chipSizeY = 1 * subHeight
                // 弧度换算为角度
                fov = chipSizeX / focalLength / (0.017453293)
                val fovY = chipSizeY / focalLength / (0.017453293)
                // A focal length of 0 makes these values infinite, so the "?° x ?°" placeholder is
                // kept and the out-of-range warning below is shown.
                if (!fov.isInfinite() && !fovY.isInfinite()) {
                    fovStr = String.format("%.2f" + '°' + " x %.2f" + '°', fov, fovY)
                }
            }

            //对焦距离
            focalLengthValTv.text = "${ASIService.mainCameraFocalLength.lastPostValue}mm"
            //芯片尺寸
            chipSizeValTv.text = String.format("%.2f x %.2fmm", subWidth, subHeight)
            //视场
            fovValTv.text = fovStr

            //视场超出范围时显示警告
            if (ASIService.is_pi4.lastPostValue == true) {
                // When is_pi4 is true the lower limit is 0.2° instead of 0.4°, so the range inside
                // the warning text is rewritten to match.
                if (fov < 0.2 || fov > 33) {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_warning).replace("0.4°-33°", "0.2°-33°"))
                } else {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_hint))
                }
            } else {
                if (fov < 0.4 || fov > 33) {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_warning))
                } else {
                    solvingHintTv.text = Html.fromHtml(getMyString(R.string.solving_hint))
                }
            }
            // Cancel any earlier timer so only one counter ever updates the dialog. The dismiss
            // listener also cancels it.
            solVingTimer?.cancel()
            solVingTimer = Timer()
            solVingTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer thread, so the view is only touched inside
                    // runOnUiThread.
                    activity?.runOnUiThread {
                        // A negative starting lapse shows the state text alone until the count
                        // reaches 0.
                        if (lapse >= 0) {
                            solvingTextView.text = getMyString(R.string.jquery_state_az) + "...\t" + "${lapse}s"
                        } else {
                            solvingTextView.text = getMyString(R.string.jquery_state_az)
                        }
                    }
                    lapse++
                }
            }, 0, 1000)

            mBinder?.sendMainCmd(object : RequestCallBack {
                override fun callback(code: Int, method: Any, recvBody: String) {
                }
            }, "start_solve")
        }
    }

    var solVingTimer: Timer? = null


}

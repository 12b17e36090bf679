package com.ixvivio.asiair.fragment

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.entity.DefaultAirImageDisplayFactory
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint
import com.ixvivio.asiair.model.api.jsonbean.GuiderSettings
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.AirImageDisplay
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.ExpListAdapter
import com.ixvivio.asiair.view.widget.chart.DynamicCombinedChartManager

class GuiderFragment : BaseFragment() {

    companion object {
        val FRAG_TAG: String = GuiderFragment::class.java.simpleName
    }

    private var airImgDisplay: AirImageDisplay? = null
    private var airViewModel: AirViewModel? = null
    private var combinedChartManager: DynamicCombinedChartManager? = null
    private var mBinder: ASIService.AirBinder? = null
    private var params: WindowManager.LayoutParams? = null

    private var imgOriginalWidth = 0.0
    private var imgOriginalHeight = 0.0

    //导星图X轴的范围
    private val xScaleBtnValueArray: Array<Int>

    //导星图Y轴的范围
    private val yScaleBtnValueArray: Array<Float>
    private var mShouldReShowGraph: Boolean = false

    private var currentState: String? = null

    /**
     * 注册观察者  --》 注册完后立即收到最后一次livedata的数据
     */
    fun initView(view: View) {
        //赤道仪引导 图片适应多语言显示
        ivGuideTip?.setImageResource(if (Utils.isChineseEnv(activity)) R.drawable.guide_tip_image_zh else R.drawable.guide_tip_image_en)
        ASIService.serverVersionName.rePostValue()

        //顶部返回按钮
        backBtnInGuider?.setOnClickListener { v -> onBackPressed() }

        //左上脚固件版本气贝尔按钮，点击显示退出栏
        exitLayout?.setOnClickListener { v ->
            (mActivity as AirActivity?)?.showExitBtn(ivHome, tvAppFirmwareVersion, {})
        }
        llBattery?.setOnLongClickListener { view ->
            val value: Boolean = ASIService.debugInfoEnable.lastPostValue ?: false
            ASIService.debugInfoEnable.postValue(!value)
            true
        }
        ASIService.debugInfoEnable.observe(
            viewLifecycleOwner
        ) {b ->
            if (b === null) {
                return@observe
            }
            if (b) {
                tvCmdCount?.visibility = View.VISIBLE
                tvRssi?.visibility = View.VISIBLE
            } else {
                tvCmdCount?.visibility = View.GONE
                tvRssi?.visibility = View.GONE
            }
        }
        ASIService.isOverTemp.observe(
            viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                overTempIv?.visibility = View.VISIBLE
            } else {
                overTempIv?.visibility = View.GONE
            }
        }
        ASIService.isUnderVolt.observe(
            viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                underVoltIv?.visibility = View.VISIBLE
            } else {
                underVoltIv?.visibility = View.GONE
            }
        }
        ASIService.isOverCurrent.observe(
            viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                overCurrentIv?.visibility = View.VISIBLE
            } else {
                overCurrentIv?.visibility = View.GONE
            }
        }
        ASIService.isOnly5V.observe(viewLifecycleOwner
        ) { b ->
            if (b === null) {
                return@observe
            }
            if (b === true) {
                power5vIv?.visibility = View.VISIBLE
            } else {
                power5vIv?.visibility = View.GONE
            }
        }
        //Ra aggressive
        initGuiderRaDecAggressiveWidgets()
        btnGuideScale?.text = "x:" + xScaleBtnValueArray[0]

        //清除导星图表
        btnClearGraph?.setOnClickListener { view ->
            val guiderGraphList =
                GuiderRaDec()
            ASIService.tempGuiderGraphList =
                guiderGraphList
            ASIService.guiderGraphLiveData
                .postValue(guiderGraphList)
        }
        // The counter lives outside the listener so it survives between clicks. It starts at 0 to
        // match the "x:" label set above. It wraps around, so with 3 entries it goes 0→1→2→0.
        var i = 0
        btnGuideScale?.setOnClickListener { view ->
            ++i
            i %= xScaleBtnValueArray.size
            val xRangeValue: Int = xScaleBtnValueArray[i]
            AirApplication.RADEC_DATE_SIZE =
                xRangeValue
            btnGuideScale?.text = "x:" + xRangeValue
            combinedChartManager?.setVisibleNumber(xRangeValue)
            // Re-posting the last graph value makes the observer redraw and recompute the y range
            // for the new x range.
            val value: GuiderRaDec? =
                ASIService.guiderGraphLiveData.lastPostValue
            ASIService.guiderGraphLiveData.postValue(value)
        }

        //显示导星校正量
        btnCorrection?.setOnCheckedChangeListener { compoundButton, isDisplayTotal ->
            combinedChartManager?.setBarVisibility(isDisplayTotal)
            airViewModel?.displayGuiderCorrection?.postValue(
                isDisplayTotal
            )
            PreferenceHelper.setGuiderRaAggrVisible(isDisplayTotal)
        }

        //图形
        graphMenu?.setOnCheckedChangeListener { compoundButton, selected ->
            if (selected) {
                guiderGraphLayout?.visibility = View.VISIBLE
                // The graph, exposure and calibration panels exclude each other. Opening one
                // unchecks the others.
                expDisplayCompound?.isChecked = false
                calibrateBtn?.isChecked = false
            } else {
                guiderGraphLayout?.visibility = View.GONE
                calibrateBtn?.isChecked = false
            }
        }
        //曝光
        expDisplayCompound?.setOnCheckedChangeListener { compoundButton, isPress ->
            expDisplayTv?.setChecked(isPress)
            if (isPress) {
                val adapter: RecyclerView.Adapter<*>? =
                    expRecycleView?.getAdapter()

                adapter?.let {
                    if (it is ExpListAdapter) {
                        // A missing tag falls back to 0 exposure.
                        it.cameraExposeUs = (expDisplayTv?.getTag() as Int?) ?: 0
                        it.notifyDataSetChanged()
                    }
                }

                expInclude?.visibility = View.VISIBLE
                // Checked before graphMenu is unchecked on the next line. This lets
                // checkIfShowGraph reopen the graph when the exposure panel closes.
                if (graphMenu?.isChecked() == true) {
                    mShouldReShowGraph = true
                }
                graphMenu?.isChecked = false
                calibrateBtn?.isChecked = false
                starProfileLayout?.visibility = View.INVISIBLE
            } else {
                expInclude?.visibility = View.GONE
                checkIfShowGraph()
                starProfileLayout?.visibility = View.VISIBLE
            }
            checkIfShowTop()
        }

        //校准
        calibrateBtn?.setOnCheckedChangeListener { compoundButton, isPress ->
            if (isPress) {
                // Asks for the current calibration angle each time the calibration panel opens.
                mBinder?.getGuiderCalibrationAngle()

                checkCalibrationFlipBtnEnable()
                calibrateInclude?.visibility = View.VISIBLE
                starProfileLayout?.visibility = View.INVISIBLE
                expDisplayCompound?.isChecked = false
            } else {
                calibrateInclude?.visibility = View.GONE
                starProfileLayout?.visibility = View.VISIBLE
            }
            if (isPress) {
                // The analytics report is wrapped so that a failure there cannot affect the
                // calibration panel.
                try {
                    val map: MutableMap<String, String> = HashMap()
                    val value: Int? =
                        ASIService.guiderCameraBin.lastPostValue
                    val bin = "bin$value"
                    map.put("GuideSet_Bin2", bin)
                    val guiderConfig: GuiderSettings? =
                        ASIService.guideCameraSettings.lastPostValue
                    val isEnable =
                        if (guiderConfig?.isUse_dark == true) "开启" else "关闭"
                    map.put("GuideSet_DarkLibrary", isEnable)
                    MobclickAgent.onEventObject(activity, "Guide_Calibrate", map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        dynamicChart?.setVisibleXRange(30f, 30f)

        initExpList()

        //长按重新开启DEC导星提示
        guideStartGuideImgBtn?.setOnLongClickListener { v ->
            PreferenceHelper.setGuideDecEnableTip(true)
            true
        }
        guideStartGuideImgBtn?.setOnClickListener { v ->
            hideSomeLayout()
            // A repeated start request while calibrating or guiding is ignored.
            if (currentState == "Calibrating" || currentState == "Guiding") {
                return@setOnClickListener
            }
            // With a guide angle already known, guiding starts directly. Otherwise tracking is
            // checked first, and the user is asked to enable it if it is off.
            if (hasGuideAngle()) {
                requestStartGuide()
            } else {
                if (!isTrackingOn()) {
                    askOpenTrackForGuide()
                } else {
                    afterTrackCheckForGuide()
                }
            }
        }

        //启动loop
        guideLoopImgBtn?.setOnClickListener { v ->
            hideSomeLayout()
            startLoop()
            // Starting a loop clears the graph and marks guiding as not working.
            val guiderGraphList =
                GuiderRaDec()
            ASIService.tempGuiderGraphList =
                guiderGraphList
            ASIService.guiderGraphLiveData
                .postValue(guiderGraphList)
            ASIService.guideWorking.postValue(false)
        }
        //停止loop 停止 guide
        guideStopImgBtn?.setOnClickListener { v ->
            hideSomeLayout()
            stopLoopAndGuide()
        }
        calibrateClear?.setOnClickListener { v -> showClearDialog() }
        //hint
        calibrationTip?.setOnClickListener { v ->
            showScrollDialogWithTip(
                getString(R.string.hint),
                getString(R.string.dialog_tip_calibration_data)
            )
        }
        //flip
        calibrationFlip?.setOnClickListener { v ->
            if (!(calibrateView?.hasData() == true && checkCalibrationFlipBtnEnable())) {
                ToastUtil.showToast(getString(R.string.tip_no_calibrate_data))
            } else {
                mBinder?.flipGuiderCalibrate()
            }
        }
        calibrationFlip?.setOnCheckedChangeListener { buttonView, isChecked ->
            calibrationFlipTv?.setChecked(isChecked)
        }
        combinedChartManager =
            DynamicCombinedChartManager(
                activity, dynamicChart,
                listOf("RA/GuideWest", "DEC/GuideNorth"),
                listOf(
                    ColorUtils.getColor(R.color.color_ra),
                    ColorUtils.getColor(R.color.color_dec)
                )
            ).apply {
                // The y axis is symmetric around zero, starting from the first y scale.
                setYAxis(yScaleBtnValueArray[0], -1 * yScaleBtnValueArray[0], 5)
                setXAxis(49f, 0f, 0)
            }
        guideCameraImg?.setOnTouchListener { v, event ->
            hideSomeLayout()
            // Star selection is blocked while calibrating or guiding. Returning true for every
            // event keeps ACTION_DOWN consumed, so ACTION_UP is still delivered.
            if (currentState != "Guiding" && currentState != "Calibrating") {
                if (event.action == MotionEvent.ACTION_UP) {
                    val x: Float = event.getX()
                    val y: Float = event.getY()
                    // Until the image size is known, the size is 0 and taps select nothing.
                    if (imgOriginalWidth != 0.0 && imgOriginalHeight != 0.0) {
                        // Maps the view tap to image pixels. On a 1000 px wide view showing a 1936
                        // px wide image, a tap at x=500 selects x=968.
                        val realX: Double = x / v.width * imgOriginalWidth
                        val realY: Double = y / v.height * imgOriginalHeight
                        mBinder?.selectGuiderStar(realX.toFloat(), realY.toFloat())
                    }
                    String.format("click (%f, %f)", x, y).also { LogUtil.e("onTouch", it) }
                }
            }
            true
        }
        val screenHeight = Utils.Dp2Px(mActivity, 100f)
        // The width and height are both 100 dp converted to px, so the window is square. The flags
        // given here are replaced below.
        params = WindowManager.LayoutParams(screenHeight, screenHeight, 2, 0, 1)
            .apply {
                x = 0
            }
        params?.let {
            it.gravity = Gravity.LEFT or Gravity.TOP
        }
        //设置该浮动窗口不会获得焦点，每次共同处于该窗口的区域（触摸范围）之外的事件都会被发送到另外的window上面去，而在该区域内同类型的事件则继续在本窗口上传递。
        params?.let {
            // Replaces the flags set in the constructor.
            it.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }

        var lastX = 0f
        var lastY = 0f
        starProfileInclude?.setOnTouchListener { _, event ->
            // 获取手指的坐标
            val x = event.rawX
            val y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the finger offset inside the view (local x/y). During a move, raw
                    // minus that offset keeps the grab point under the finger.
                    lastX = event.x
                    lastY = event.y
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 手指移动的时候更新星点剖面图的位置
                    params?.x = (x - lastX).toInt()
                    params?.y = (y - lastY).toInt()
                    return@setOnTouchListener true
                }
            }
            // Events other than down and move are not consumed.
            false
        }

        guideCameraImg?.let {
            airImgDisplay = DefaultAirImageDisplayFactory().create(it)
        }

        //导星曲线更新时调整Y轴范围并重绘
        ASIService.guiderGraphLiveData.observe(viewLifecycleOwner
        ) { guiderGraphRaDecList ->
            if (guiderGraphRaDecList === null) {
                return@observe
            }

            // Before the chart manager exists, the first x scale stands in as the visible range.
            val curXRange = combinedChartManager?.xAxisMaximum?.toInt()
                ?: xScaleBtnValueArray[0]
            val maxInGraphPointList = getMaxInGraphPointList(curXRange)
            var yRange = yScaleBtnValueArray[0]
            for (nextYRange in yScaleBtnValueArray) {
                yRange = nextYRange
                if (maxInGraphPointList <= yRange) {
                    break
                }
            }
            // Picks the smallest entry of yScaleBtnValueArray that is at least the largest point
            // in the visible x range. If no entry is large enough, the loop ends on the last
            // entry.
            if (curXRange != yRange.toInt()) {
                combinedChartManager?.setYAxis(yRange, -1 * yRange, 5)
            }
            //清理导星图表
            if (guiderGraphRaDecList.graphPointList.size == 0) {
                combinedChartManager?.clearData()
            } else {
                // Posting an empty GuiderRaDec clears the chart through this branch. The clear and
                // loop buttons rely on that.
                combinedChartManager?.drawPoints(guiderGraphRaDecList.graphPointList as ArrayList<GuiderGraphPoint>)
            }
            guiderGraphRa?.text =
                (String.format("%.2f″", guiderGraphRaDecList.raStandardDeviation))
            guiderGraphDec?.text =
                (String.format("%.2f″", guiderGraphRaDecList.decStandardDeviation))
            guiderGraphTotal?.text =
                (String.format("%.2f″", guiderGraphRaDecList.totalStandardDeviation))
        }

        //首次弹出图
        if (PreferenceHelper.isFirstTimeForGuiding()) {
            // performClick toggles the state, so it is only called when the graph is not already
            // shown.
            if (graphMenu?.isChecked !== true) {
                graphMenu?.performClick()
            }
        }
        (context as AirActivity).showTipsForGuide()

        //偏置等按钮显示的亮标
        ASIService.guideCameraSettings.observe(viewLifecycleOwner,
            { settings ->
                if (settings === null) {
                    return@observe
                }
                bottomDarkLibTv?.visibility =
                    if (settings.isUse_dark) View.VISIBLE else View.GONE
            })

        // Requested after all observers are registered, so the reply is observed.
        mBinder?.getGuiderCalibrationAngle()
    }

}

package com.ixvivio.asiair.fragment

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.widget.AutoFocusImageDisplay
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.MyCheckBox
import java.text.DecimalFormat

class PreviewFragment : BaseFragment() {
    /*******************************************  AF    *********************************************************/
    private var autoFocusWindow: PopupWindow? = null
    private var btnAfStart: MyCheckBox? = null
    private var btnAfClose: ImageButton? = null
    private var btnAfCloseTimerText: TextView? = null
    private var afHfdChart: LineChart? = null
    private var afGreyChart: LineChart? = null
    private var afHfdText: TextView? = null
    private var afGreyText: TextView? = null
    private var afImageDisplay: AutoFocusImageDisplay? = null
    var afStateText: TextView? = null
    var afStateInfoText: TextView? = null
    private var afTriggerReasonText: TextView? = null//自动对焦触发原因
    private var afExpCheckBox: CheckBox? = null
    private var afExpDisplayText: CheckedTextView? = null
    private var afExpRecyclerView: RecyclerView? = null
    private var afExpInclude: View? = null
    private var afBinCheckBox: CheckBox? = null
    private var afBinCheckBoxImage: LevelImageView? = null
    private var afBinRecyclerView: RecyclerView? = null
    private var afBinInclude: View? = null
    private var afXAxis: XAxis? = null
    private var afYAxis: YAxis? = null

    private var afHfd = ""
    private var afGrey = ""

    private var afStartTime = 0L

    var previewInPreviewFragment: Fragment? = null
    private var focusInPreviewFragment: Fragment? = null
    var mBinder: ASIService.AirBinder? = null

    /**
     * 展示自动对焦模式
     */
    var pageMode: String? = null
    /**
     * Volatile so a write here is seen by any thread that reads it; -1 is reset on open, on start
     * and on dismiss.
     */
    @Volatile
    private var currentAfState = -1

    private fun showAutoFocusWindow() {
        // Returning while the window is showing keeps a second tap from re-inflating the layout
        // and wiping the running state below.
        if (autoFocusWindow?.isShowing == true) {
            return
        }
        // Every opening starts from -1, cleared HFD and grey values, and a fresh start time for
        // the timer.
        currentAfState = -1
        afStartTime = System.currentTimeMillis()
        afHfd = ""
        afGrey = ""

        val autoFocusLayout = LayoutInflater.from(requireContext()).inflate(
            R.layout.auto_focus_layout, null
        )

        // -1 is MATCH_PARENT, so the popup fills the decor view; it does not take focus.
        autoFocusWindow = PopupWindow(autoFocusLayout, -1, -1).apply {
            isFocusable = false
        }

        with(autoFocusWindow!!) {
            width = -1
            height = -1
            // Clipping is off so the popup may extend past the screen bounds.
            isClippingEnabled = false
            // A no-arg ColorDrawable is transparent.
            setBackgroundDrawable(ColorDrawable())
            // Dismissing by any route clears the run flags, resets the state, stops the timer and
            // restores full screen.
            setOnDismissListener {
                resetAfRunExitState()
                currentAfState = -1
                stopAfTimer()
                setFullScreen2023(requireActivity())
            }
        }

        btnAfStart = autoFocusLayout.findViewById(R.id.af_start_check_box)
        btnAfClose = autoFocusLayout.findViewById(R.id.btn_close)
        btnAfCloseTimerText = autoFocusLayout.findViewById(R.id.tv_close_timer)
        afHfdChart = autoFocusLayout.findViewById(R.id.hfd_chart)
        afGreyChart = autoFocusLayout.findViewById(R.id.af_star_grey_line_chart)
        afHfdText = autoFocusLayout.findViewById(R.id.tv_hfd_state)
        afGreyText = autoFocusLayout.findViewById(R.id.tv_grey_state)
        afImageDisplay =
            AutoFocusImageDisplay(autoFocusLayout.findViewById<ImageView>(R.id.iv_af_img)).apply {
                setAutoStaticsCallback { grey, starsList ->
                    afGrey = grey.toString()
                    afGreyText?.text = grey.toString()
                    // An empty list leaves the grey chart as it is, so list[0] below never sees an
                    // empty list.
                    if (starsList.isNotEmpty()) {
                        afGreyChart?.let {
                            val list = starsList
                            PLog.e("valueList value =" + list[0] + " max =" + (list.maxOrNull()))
                            setGreyLineChartData(starsList)
                        }
                    }
                }
            }

        afStateText = autoFocusLayout.findViewById(R.id.tv_af_state)
        afStateInfoText = autoFocusLayout.findViewById(R.id.tv_af_state_info)
        if (pageMode == "autosave" || pageMode == "plan"){
            afStateText?.text = ""
            afStateInfoText?.text = ""
        }
        afTriggerReasonText = autoFocusLayout.findViewById(R.id.tv_af_trigger_reason_title)
        afExpCheckBox = autoFocusLayout.findViewById(R.id.af_exp_check_box)
        afExpDisplayText = autoFocusLayout.findViewById(R.id.exp_display_tv)
        afExpRecyclerView = autoFocusLayout.findViewById(R.id.exp_recycle_view)
        afExpInclude = autoFocusLayout.findViewById(R.id.exp_include)

        afBinCheckBox = autoFocusLayout.findViewById(R.id.af_bin_check_box)
        afBinCheckBoxImage = autoFocusLayout.findViewById(R.id.af_bin_check_box_2)

        afBinRecyclerView = autoFocusLayout.findViewById(R.id.bin_recycle_view)
        afBinInclude = autoFocusLayout.findViewById(R.id.bin_include)

        btnAfStart?.setOnClickListener {
            // The click has already toggled the box, so it is unchecked again when the camera is
            // not open.
            if (ASIService.isMainCameraOpened().lastPostValue != true) {
                btnAfStart?.isChecked = false
                ToastUtil.showToast(R.string.toast_please_open_camera)
                return@setOnClickListener
            }
            // Checked asks to stop through a dialog; unchecked starts a run.
            if (btnAfStart?.isChecked == true) {
                showStopAutoFocusDialog(pageMode == "autosave" || pageMode == "plan")
                btnAfCloseTimerText?.visibility = View.GONE
            } else {
                val focuserSettingBean =
                    ASIService.getFocuserSettingBean().lastPostValue
                // Missing values fall back to 0 and 900, so a focuser with no reported max step
                // always fails the check below (0 < 900).
                val maxStep = ASIService.getFocuserMaxStep().lastPostValue ?: 0
                val safeCurrentStep = focuserSettingBean?.af_init_step ?: 900

                // A null position is not 0 and passes; only an explicit 0 counts as abnormal.
                if (maxStep < safeCurrentStep || ASIService.getFocuserCurrentPos().lastPostValue == 0) {
                    dismissAutoFocusWindow()
                    showTipDialog(
                        StringUtils.getString(R.string.af_dialog_device_abnormal_title),
                        StringUtils.getString(R.string.af_dialog_device_abnormal_content)
                    )
                    return@setOnClickListener
                }

                // State and run flags are cleared before the start request so old results do not
                // show in the new run.
                currentAfState = -1
                resetAfRunStopState()
                //开始
                afHfdChart?.clearValues()
                if (pageMode == "autosave" || pageMode == "plan") {
                    afStateText?.text = ""
                    afStateInfoText?.text = ""
                } else {
                    afStateText?.text = ""
                    afStateInfoText?.text = StringUtils.getString(R.string.af_pvc_start)
                }
                // The live stream owned by the current page mode is stopped before autofocus takes
                // the camera.
                if (pageMode == "focus") {
                    (focusInPreviewFragment as FocusInPreviewFragment?)?.stopFocus()
                } else if (pageMode == "preview") {
                    (previewInPreviewFragment as PreviewInPreviewFragment?)?.stopPreview()
                }
                MainCameraManager.getInstance()
                    .startAutoFocus(mBinder, object : AutoFocusStartCallBack(this) {})
            }
        }
        btnAfClose?.setOnClickListener {
            dismissAutoFocusWindow()
        }


        /***********************************   按键模块设置   END ****************************************/

        /***********************************   图像模块设置   START ****************************************/

        afHfdChart?.description?.isEnabled = false
        afHfdChart?.setDrawGridBackground(true)
        afHfdChart?.setGridBackgroundColor(
            ColorUtils.getColor(R.color.color_101010)
        )
        afHfdChart?.setAutoScaleMinMaxEnabled(false)
        afHfdChart?.setScaleEnabled(false)
        afHfdChart?.setExtraOffsets(0F, 0F, 0F, 0F)

        getMActivity()?.run {
            //设置间距
            afHfdChart?.setViewPortOffsets(
                resources.getDimension(R.dimen.dp_40),
                resources.getDimension(R.dimen.dp_20),
                resources.getDimension(R.dimen.dp_52),
                resources.getDimension(R.dimen.dp_20)
            );
        }

        afHfdChart?.legend?.isEnabled = false

        afXAxis = afHfdChart?.xAxis
        afXAxis?.setDrawGridLines(true)
        afXAxis?.setGridColor(ColorUtils.getColor(R.color.color_6E6E6E))
        afXAxis?.enableGridDashedLine(10F, 10F, 0F)
        afXAxis?.position = XAxis.XAxisPosition.BOTTOM
        // 网格线数量
        afXAxis?.setLabelCount(7, true)
        // Despite the name, this holds the current focuser position.
        val curFocuserMaxPos = ASIService.getFocuserCurrentPos().lastPostValue


        // The X axis spans 300 steps either side, e.g. position 5000 gives 4700 to 5300; with no
        // position it falls back to 0 to 600.
        if (curFocuserMaxPos != null) {
            afXAxis?.axisMinimum = curFocuserMaxPos - 300F
            afXAxis?.axisMaximum = curFocuserMaxPos + 300F

        } else {
            afXAxis?.axisMinimum = 0F
            afXAxis?.axisMaximum = 600F
        }
        afXAxis?.textColor = ColorUtils.getColor(R.color.color_d3d3d3)
        afXAxis?.valueFormatter =
            object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                    // "#" prints no fraction, so labels show whole steps.
                    val decimalFormat = DecimalFormat("#")
                    return decimalFormat.format(value)
                }
            }
        afYAxis = afHfdChart?.axisLeft
        afYAxis?.setDrawGridLines(true)
        afYAxis?.gridColor = ColorUtils.getColor(R.color.color_6E6E6E)
        afYAxis?.enableGridDashedLine(10F, 10F, 0F)

        // 网格线数量
        afYAxis?.setLabelCount(6, true)
        afYAxis?.axisMinimum = 1F
        afYAxis?.axisMaximum = 5F
        afYAxis?.textColor = ColorUtils.getColor(R.color.color_d3d3d3)
        afHfdChart?.axisRight?.isEnabled = false

        initAfChart()
        initGreyLineChart()
        initAutoFocusExpList()
        initAutoFocusBinList()
        // Shown only after all charts and lists are set up, centred on the decor view with no
        // offset.
        autoFocusWindow?.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER,
            0,
            0
        )
        // The timer starts after showing and is stopped by the dismiss listener.
        startAfTimer()
    }

}

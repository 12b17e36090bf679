package com.ixvivio.asiair.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.JsonObject
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.BinBean
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.ReqSetWheelSetting
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.RecUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.view.adapter.BinListAdapter
import com.ixvivio.asiair.view.adapter.ExpListAdapter
import com.ixvivio.asiair.view.widget.LevelImageView

class PreviewFragment : BaseFragment() {


    private var autoFocusWindow: PopupWindow? = null
    private var afExpDisplayText: CheckedTextView? = null

    private var afHfdChart: LineChart? = null
    private var afGreyChart: LineChart? = null
    private var afBinCheckBoxImage: LevelImageView? = null
    private var afExpInclude: View? = null
    private var afExpRecyclerView: RecyclerView? = null
    private var afExpCheckBox: CheckBox? = null
    private var afBinInclude: View? = null
    private var afBinCheckBox: CheckBox? = null
    private var afBinRecyclerView: RecyclerView? = null

    var mBinder: ASIService.AirBinder? = null

    /**
     * Picks the autofocus exposure shown in the popup. With no filter wheel connected
     * (CONNECTED_EFW empty) it comes from the focuser's af_exp_sec. Otherwise it is the exposure
     * stored for the wheel's current slot. The tag keeps the same value in microseconds as an Int,
     * e.g. 2.5 s -> 2500000.
     */
    private fun initAutoFocusExpList() {
        if (TextUtils.isEmpty(Constants.CONNECTED_EFW)) {
            val focuserSetting = ASIService.focuserSettingBean.lastPostValue
            val autoFocusExpUs = focuserSetting?.af_exp_sec ?: 0.0
            afExpDisplayText?.let {
                it.text = "${Utils.getNoMoreThanTwoDigits(autoFocusExpUs)}s"
            }
            afExpDisplayText?.let {
                it.tag = (autoFocusExpUs * 1000 * 1000).toInt()
            }
        } else {
            val wheelSlotsProperty = ASIService.wheelSlotsAirLiveData.lastPostValue
            val times = wheelSlotsProperty?.slotsExpTime ?: mutableListOf()
            val position = wheelSlotsProperty?.currentPosition ?: 0

            // A wheel position of -1 is treated as slot 0.
            val positionInt = if (position == -1) 0 else position

            // If the slot list is shorter than the position, the text and tag keep their previous
            // values.
            if (times.size > positionInt) {
                afExpDisplayText?.let {
                    it.text = "${Utils.getNoMoreThanTwoDigits(times[positionInt])}s"
                }
                afExpDisplayText?.let {
                    it.tag = (times[positionInt] * 1000f * 1000f).toInt()
                }
            }

        }


        // Only one dropdown is open at a time. performClick toggles the bin checkbox, whose own
        // listener then hides the bin list.
        afExpCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (afBinInclude?.isVisible == true) {
                afBinCheckBox?.performClick()
            }
            afExpDisplayText?.isChecked = isChecked
            if (isChecked) {
                val adapter = afExpRecyclerView?.adapter
                if (adapter != null && adapter is ExpListAdapter) {
                    // The adapter gets the current exposure in microseconds so it can mark the
                    // matching row. A missing tag gives 0.
                    adapter.cameraExposeUs = afExpDisplayText?.tag as Int? ?: 0
                    adapter.notifyDataSetChanged()
                }
            }
            // INVISIBLE rather than GONE, so the popup keeps its layout space while the list is
            // closed.
            afExpInclude?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        val expListAdapter = ExpListAdapter(ZExpUtils.getAutoFocusExpList())
        afExpRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        afExpRecyclerView?.adapter = expListAdapter
        afExpRecyclerView?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        // A row pick updates text and tag first, then closes the list, then sends the value to the
        // device.
        expListAdapter.setOnItemClickListener { adapter, view, position ->
            val zExp = adapter.getItem(position) as ZExp
            afExpDisplayText?.let {
                it.text = zExp.toString(true)
            }

            afExpDisplayText?.let {
                it.tag = zExp.getValueUs()
            }

            if (afExpInclude?.isVisible == true) {
                afExpCheckBox?.performClick()
            }


            // Without a filter wheel the value goes to the autofocus setting. The following
            // getFocuserSetting call re-reads it so lastPostValue catches up.
            if (TextUtils.isEmpty(Constants.CONNECTED_EFW)) {

                val jsonObject = JsonObject()
                jsonObject.addProperty("af_exp_sec", zExp.valueS)
                MainCameraManager.getInstance().setAutoFocusSetting(
                    mBinder,
                    jsonObject
                )

                //再请求一次配置信息 更新UI
                MainCameraManager.getInstance().getFocuserSetting(
                    mBinder,
                    false
                )
            } else {
                val wheelSlotsProperty = ASIService.wheelSlotsAirLiveData.lastPostValue

                val reqSetWheelSetting = ReqSetWheelSetting()
                reqSetWheelSetting.names = (wheelSlotsProperty?.slotsName ?: mutableListOf())
                val times = wheelSlotsProperty?.slotsExpTime ?: mutableListOf()
                val position = wheelSlotsProperty?.currentPosition ?: 0

                // With a wheel, only the current slot's time is replaced (position -1 means slot
                // 0). Names and the other slot times are sent back as last received.
                times[if (position == -1) 0 else position] = zExp.valueS.toFloat()
                reqSetWheelSetting.expTime = times

                // Set first, then read back, so wheelSlotsAirLiveData reflects the new times.
                mBinder?.setWheelSetting(reqSetWheelSetting)
                mBinder?.getWheelSetting()

            }
        }
    }

    private fun initAutoFocusBinList() {
        // The image level of the bin icon doubles as the selected bin value; 1 when no focuser
        // setting has arrived.
        afBinCheckBoxImage?.let { it.setImageLevel((ASIService.focuserSettingBean.lastPostValue?.af_bin ?: 1)) }
        // Mirror of the exposure checkbox: opening this list closes the exposure list first.
        afBinCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (afExpInclude?.isVisible == true) {
                afExpCheckBox?.performClick()
            }
            if (isChecked) {
                afBinRecyclerView?.adapter?.let {
                    if (it is BinListAdapter) {
                        it.bin = afBinCheckBoxImage?.imageLevel ?: 1
                        it.notifyDataSetChanged()
                    }
                }
            }
            afBinInclude?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        // Rows come from the camera's supported bins. The list stays empty until camera info has
        // been posted.
        val binList = mutableListOf<BinBean>()
        (ASIService.mainCameraInfo.lastPostValue)?.supportBins?.forEach {
            binList.add(BinBean(it))
        }
        val binListAdapter = BinListAdapter(binList).apply {
            bin = afBinCheckBoxImage?.imageLevel ?: 1
        }
        afBinRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        afBinRecyclerView?.adapter = binListAdapter
        getBinRecycleView()?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        binListAdapter.setOnItemClickListener { adapter, view, position ->
            val binBean = adapter.getItem(position) as BinBean
            // The icon level is set before the request, so the button shows the new bin at once.
            afBinCheckBoxImage?.imageLevel = binBean.value
            if (afBinInclude?.isVisible == true) {
                afBinCheckBox?.performClick()
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("af_bin", binBean.value)
            MainCameraManager.getInstance().setAutoFocusSetting(
                mBinder,
                jsonObject
            )

            //再请求一次配置信息 更新UI
            MainCameraManager.getInstance().getFocuserSetting(
                mBinder,
                false
            )
        }
    }

    private fun initGreyLineChart() {
        afGreyChart?.setNoDataText("")
        afGreyChart?.description?.isEnabled = false
        afGreyChart?.setDrawGridBackground(false)
        afGreyChart?.setBackgroundColor(Color.TRANSPARENT)
        // Auto-scaling is off so the fixed Y range below is used for every data set.
        afGreyChart?.setAutoScaleMinMaxEnabled(false)
        afGreyChart?.setScaleEnabled(false)
        afGreyChart?.setExtraOffsets(0f, 0f, 0f, 0f)
        // Zero viewport offsets let the line use the whole view, since all axes are hidden.
        afGreyChart?.setViewPortOffsets(0f, 0f, 0f, 0f)
        afGreyChart?.axisRight?.isEnabled = false
        afGreyChart?.axisLeft?.isEnabled = false
        afGreyChart?.xAxis?.isEnabled = false
        afGreyChart?.axisLeft?.let { yAxis ->
            yAxis.axisMaximum = 255f + 1f
            yAxis.axisMinimum = -50f
        }

        afHfdChart?.legend?.form = Legend.LegendForm.NONE
        afHfdChart?.legend?.isEnabled = false

    }

    private fun setGreyLineChartData(valueList: List<Int>) {
        val lineData = LineData()
        // X is the sample index and Y the grey value, e.g. [10, 40] -> (0,10), (1,40).
        val entries = List(valueList.size) { index ->
            Entry(index.toFloat(), valueList[index].toFloat())
        }
        val set1 = LineDataSet(entries.toMutableList(), "")
        set1.setDrawCircleHole(false)
        set1.lineWidth = 1f
        set1.color = ColorUtils.getColor(R.color.color_dec)
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        PLog.e("set.yMin ${set1.yMin}")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.form = Legend.LegendForm.NONE
        lineData.addDataSet(set1)

        lineData.isHighlightEnabled = false
        afGreyChart?.data = lineData
        afGreyChart?.notifyDataSetChanged()
        afGreyChart?.invalidate()
    }

    fun dismissAutoFocusWindow() {
        autoFocusWindow?.dismiss()
    }

    private fun initAfChart() {
        val lineData = LineData()
        afHfdChart?.data = lineData
        afHfdChart?.moveViewToX(100F)
    }
}

package com.ixvivio.asiair.activity

import android.hardware.SensorEventListener
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.StartTools
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.GroupListAdapter
import com.ixvivio.asiair.view.widget.MyPieChart

class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    private var mBinder: ASIService.AirBinder? = null
    private var supportSensor = false
    var CURRENT_GROUP_TAG = ""
    private var allBestList = arrayListOf<StarObject2>()

    private fun initLoadData() {
        when (CURRENT_GROUP_TAG) {
            Constants.GROUP_TAG_BEST -> switchGroup2UI(Constants.GROUP_TAG_BEST)
            Constants.GROUP_TAG_HX -> switchGroup2UI(Constants.GROUP_TAG_HX)
            Constants.GROUP_TAG_XX -> switchGroup2UI(Constants.GROUP_TAG_XX)
            Constants.GROUP_TAG_COMET -> switchGroup2UI(Constants.GROUP_TAG_COMET)
            Constants.GROUP_TAG_M -> switchGroup2UI(Constants.GROUP_TAG_M)
            Constants.GROUP_TAG_NGC -> switchGroup2UI(Constants.GROUP_TAG_NGC)
            Constants.GROUP_TAG_IC -> switchGroup2UI(Constants.GROUP_TAG_IC)
            Constants.GROUP_TAG_SH2 -> switchGroup2UI(Constants.GROUP_TAG_SH2)
            Constants.GROUP_TAG_C -> switchGroup2UI(Constants.GROUP_TAG_C)
            Constants.GROUP_TAG_LDN -> switchGroup2UI(Constants.GROUP_TAG_LDN)
            Constants.GROUP_TAG_DS -> switchGroup2UI(Constants.GROUP_TAG_DS)
            Constants.GROUP_TAG_ENJOY, Constants.GROUP_TAG_SELF -> {
                // Custom and favourite groups are filtered by the stored group tag. Only these
                // groups show the add button.
                val filter = PreferenceHelper.getObjGroupTagExt()
                findObjectListByGroupName(filter)
                btnAddCustomObj.visibility = View.VISIBLE
            }
            // search results and unknown tags fall back to the best-tonight group
            else -> switchGroup2UI(Constants.GROUP_TAG_BEST)
        }
    }

    override fun onBackPressed() {
        when {
            // The group panel is closed before the filter panel, and only one panel closes per
            // back press.
            popGroupLayout.visibility == View.VISIBLE -> {
                dismissPopGroupList()
                return
            }
            popFilterLayout.visibility == View.VISIBLE -> {
                dismissPopFilterPop()
                return
            }
        }
        super.onBackPressed()
    }


    private fun showFilterDialog() {
        popFilterLayout.visibility = View.VISIBLE
        val showAnim = AnimationUtils.loadAnimation(this, R.anim.setting_in_anim)
        popFilterList.animation = showAnim
        showAnim.start()

        loadLastFilter()

        tvFilterReset.setOnClickListener {
            // Defaults are written to preferences first, then the controls are reloaded from them.
            resetFilter()
            loadLastFilter()
        }
        tvFilterSubmit.setOnClickListener { dismissPopFilterPop() }
        // Tapping outside the panel also submits, going through the same azimuth check.
        filterLeftLayout.setOnClickListener { dismissPopFilterPop() }

        filterTimeSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // values above 24 stand for hours after midnight
                val left = if (leftValue.toInt() > 24) leftValue.toInt() - 24 else leftValue.toInt()
                val right = if (rightValue.toInt() > 24) rightValue.toInt() - 24 else rightValue.toInt()
                tvTimeValue.text = "$left:00 - $right:00"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            // Preferences are written only when the thumb is released. onRangeChanged only updates
            // the label.
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                val left = view?.leftSeekBar?.progress?.toInt() ?: 0
                val right = view?.rightSeekBar?.progress?.toInt() ?: 0
                PreferenceHelper.setObjRecDefFromTime(left)
                PreferenceHelper.setObjRecDefEndTime(right)
            }
        })

        filterAltitudeSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The bar reaches 18 but the label is capped at 17. Each step is 5°, so the
                // highest shown threshold is ≥ 85°.
                val left = if (leftValue.toInt() > 17) 17 else leftValue.toInt()
                tvAltitudeValue.text = "≥ ${left * 5}°"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                var left = view?.leftSeekBar?.progress?.toInt() ?: 0
                // Snaps the thumb back to 17 so the stored altitude never exceeds 17 from this
                // bar.
                if (left >= 17) {
                    left = 17
                    filterAltitudeSeekbar.setProgress(left.toFloat())
                }
                PreferenceHelper.setObjRecDefAltitude(left)
            }
        })

        ivAzClear.setOnClickListener {
            val entries = ArrayList<MyPieChart.PieEntry>(8).apply {
                // Eight unselected sectors. Submitting in this state is refused until a sector is
                // chosen.
                for (i in 0 until 8) {
                    add(MyPieChart.PieEntry(1f, false))
                }
            }
            azimuthChart.pieEntries = entries
        }

        ivAzErr.setOnClickListener {
            // When a sensor is present, the tip dialog explains gyro errors. Otherwise a toast
            // says the compass is unsupported.
            if (supportSensor) {
                showTipDialog(getString(R.string.tip_object_filter_gyro_err_title),
                        getString(R.string.tip_object_filter_gyro_err_content))
            } else {
                ToastUtils.showShort(R.string.toast_object_filter_not_support_compass)
            }
        }
    }

    private fun loadLastFilter() {
        // 18 to 30 in 12 steps gives one hour per step from 18:00 to 06:00. The stored value stays
        // in 18..30, so 27 is saved as 27 but shown as 3:00.
        filterTimeSeekbar.setRange(18f, 30f)
        filterTimeSeekbar.setSteps(12)
        val fromTime = PreferenceHelper.getObjRecDefFromTime()
        val endTime = PreferenceHelper.getObjRecDefEndTime()
        filterTimeSeekbar.setProgress(fromTime.toFloat(), endTime.toFloat())
        val left = if (fromTime > 24) fromTime - 24 else fromTime
        val right = if (endTime > 24) endTime - 24 else endTime
        tvTimeValue.text = "$left:00 - $right:00"

        filterAltitudeSeekbar.setRange(0f, 18f)
        filterAltitudeSeekbar.setSteps(18)
        val altitude = PreferenceHelper.getObjRecDefAltitude()
        filterAltitudeSeekbar.setProgress(altitude.toFloat())
        tvAltitudeValue.text = "≥ ${altitude * 5}°"

        // the azimuth filter is stored as an 8-bit mask, one bit per pie sector
        val azimuthBit = PreferenceHelper.getObjRecDefAzimuth().toString(2).let { "00000000".replaceRange(8 - it.length, 8, it) }.toString()
        val azimuthDirList = arrayListOf<MyPieChart.PieEntry>()
        for (bit in azimuthBit) {
            azimuthDirList.add(MyPieChart.PieEntry(1f, bit.toString() == "1"))
        }
        azimuthChart.pieEntries = azimuthDirList
    }

    private fun dismissPopFilterPop() {
        val azimuthPieList = azimuthChart.pieEntries
        var azimuthBits = ""
        azimuthPieList.forEach {
            val bit = if (it.isSelected) "1" else "0"
            azimuthBits += bit
        }
        // Bits are joined in pie order, mirroring loadLastFilter. If no sector is selected the
        // value is 0, nothing is saved, and the panel stays open until at least one sector is
        // picked.
        val azimuthValue = Integer.parseInt(azimuthBits, 2)
        if (azimuthValue == 0) {
            ToastUtil.showToast(R.string.tip_object_filter_azimuth_empty)
            return
        }
        PreferenceHelper.setObjRecDefAzimuth(azimuthValue)
        popFilterLayout.visibility = View.GONE
        checkCustomFilterEnable()
        // Only the best-tonight list depends on these filters, so only it is cleared and reloaded.
        if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_BEST) {
            allBestList.clear()
            getTonightBestData()
        }
    }

    private fun checkCustomFilterEnable() {
        val filterAltitude = PreferenceHelper.getObjRecDefAltitude()
        val filterTimeFrom = PreferenceHelper.getObjRecDefFromTime()
        val filterTimeEnd = PreferenceHelper.getObjRecDefEndTime()
        val filterAzimuth = PreferenceHelper.getObjRecDefAzimuth()

        // These defaults must match resetFilter: 255 means all sectors, 18 to 24 is the time
        // window, and 4 means ≥ 20°. Any difference shows the pressed filter icon.
        val defaultAzimuth = filterAzimuth == 255
        val defaultTime = (filterTimeFrom == 18 && filterTimeEnd == 24)
        val defaultAltitude = filterAltitude == 4

        val isEnable = !defaultAzimuth || !defaultTime || !defaultAltitude
        filterMenu.setImageResource(if (isEnable) R.drawable.ic_action_bar_filter_press else R.drawable.ic_action_bar_filter_normal)
    }

    private fun resetFilter() {
        PreferenceHelper.setObjRecDefAltitude(4)
        PreferenceHelper.setObjRecDefFromTime(18)
        PreferenceHelper.setObjRecDefEndTime(24)
        PreferenceHelper.setObjRecDefAzimuth(255)
    }

    private var groupAdapter: GroupListAdapter? = null
    private fun showPopGroupList() {
        popGroupLayout.visibility = View.VISIBLE
        val showAnim = AnimationUtils.loadAnimation(this, R.anim.setting_in_anim)
        popGroupList.animation = showAnim
        showAnim.start()

        btnCreateGroup.setOnClickListener { renameGroupItem("") }
        leftLayout.setOnClickListener { dismissPopGroupList() }

        val groupList = arrayListOf<ObjectGroupBean>()
        groupAdapter = GroupListAdapter(groupList)
        objectListRecycler.layoutManager = LinearLayoutManager(this)
        objectListRecycler.adapter = groupAdapter
        groupAdapter?.setOnItemClickListener { adapter, _, position ->
            val itemValue = adapter.getItem(position)
            val item = itemValue as ObjectGroupBean

            // A new group always starts scrolled to the top, with the go-to-top button hidden.
            Constants.lastStarViewPostion = 0
            objectRecyclerView.scrollToPosition(0)
            gotoTopFab.visibility = View.INVISIBLE

            if (StartTools.isNight()) {
                // At night the best list is cleared, so switching back to it fetches fresh data.
                allBestList.clear()
            }

            if (item.tag == Constants.GROUP_TAG_XX || item.tag == Constants.GROUP_TAG_BEST) {
                // planet positions are requested first when the solar system data is present
                val db = DbController.getInstance(this)
                val sun = db?.getSSObject("Sun")
                if (sun != null && mBinder != null) {
                    // The group is not switched and the panel is not closed in this branch.
                    // Without the Sun record or a bound service, the click has no further effect
                    // here.
                    mBinder?.sendMainCmd(PlanetPositionCallBack(this, item), "get_planet_position")
                }
            } else {
                switchGroup2UI(item.tag, item.name)
                dismissPopGroupList()
            }
        }
        groupAdapter?.setOnItemLongClickListener { adapter, _, position ->
            val itemValue = adapter.getItem(position)
            val item = itemValue as ObjectGroupBean

            // Only user-created groups offer rename and delete.
            if (item.tag == Constants.GROUP_TAG_SELF) {
                val menuOptions = arrayListOf<OptItemBean>()
                menuOptions.add(OptItemBean(getString(R.string.rename), ""))
                menuOptions.add(OptItemBean(getString(R.string.delete), ""))

                showMultiOptForGroupDialog(item.name, menuOptions)
            }
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            true
        }

        getGroupList()
    }

    internal fun dismissPopGroupList() {
        popGroupLayout.visibility = View.GONE
    }

}

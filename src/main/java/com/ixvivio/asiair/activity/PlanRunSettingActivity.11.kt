package com.ixvivio.asiair.activity

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.util.AutorunCalcUtils

/**
 * Editor for an autorun plan. Start and end times are chosen in bottom wheel dialogs and written
 * into the plan being edited.
 */
class PlanRunSettingActivity : BaseActivity() {
    private var calcUtils: AutorunCalcUtils? = null
    /**
     * Null until a plan is chosen for editing. The dialogs save into it only when it is set.
     */
    private var currentPlan: AutorunPlanBean.ResultBean? = null // 当前编辑中的计划   用于保存时取得数据运算


    // 选择开始时间
    private fun chooseStartTime(tag: String, value: String) {
        val pvOption = Dialog(this, R.style.WheelDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.c_dialog_pickerview_options_4_autorun_time, null)
        pvOption.setCancelable(true)
        pvOption.setContentView(view)
        pvOption.create()
        val wheel1: WheelView = view.findViewById(R.id.options1)
        val wheel2: WheelView = view.findViewById(R.id.options2)
        val wheel3: WheelView = view.findViewById(R.id.options3)
        val wheel4: WheelView = view.findViewById(R.id.options4)
        val btCancel: Button = view.findViewById(R.id.btnCancel)
        btCancel.setTextSize(17f)
        val btnSubmit: Button = view.findViewById(R.id.btnSubmit)
        btnSubmit.setTextSize(17f)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.plan_set_start_time)
        wheel1.adapter = ArrayWheelAdapter<String>(calcUtils?.startTypeList)
        wheel2.adapter = ArrayWheelAdapter<String>(calcUtils?.timeHourEmptyList)
        wheel3.adapter = ArrayWheelAdapter<String>(calcUtils?.timeMinuteEmptyList)
        wheel4.adapter = ArrayWheelAdapter<String>(calcUtils?.timeSecEmptyList)
        // Only the hour and minute wheels carry the ":" separator label. The seconds wheel has
        // none.
        wheel2.isCenterLabel(true)
        wheel3.isCenterLabel(true)
        applyStyle2Wheels(wheel1)
        applyStyle2Wheels(wheel2)
        applyStyle2Wheels(wheel3)
        applyStyle2Wheels(wheel4)


        // These index cases must follow the order of startTypeList: 0 is none, 1 is same day.
        // Picking "none" swaps in empty lists and clears the ":" labels, so no time can be picked.
        wheel1.setOnItemSelectedListener {
            when (it) {
                0 -> { // 不设置
                    wheel2.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel3.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel4.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel2.setLabel("")
                    wheel3.setLabel("")
                }
                1 -> { // 当天
                    wheel2.adapter = ArrayWheelAdapter<String>(calcUtils?.timeHourEmptyList)
                    wheel3.adapter = ArrayWheelAdapter<String>(calcUtils?.timeMinuteEmptyList)
                    wheel4.adapter = ArrayWheelAdapter<String>(calcUtils?.timeSecEmptyList)
                    wheel2.setLabel(":")
                    wheel3.setLabel(":")
                    // splitTimeHM gives hour, minute and second as wheel indices. Without
                    // calcUtils every wheel falls back to its first item.
                    val times = calcUtils?.splitTimeHM(value) ?: intArrayOf(0,0,0)
                    wheel2.currentItem = times[0]
                    wheel3.currentItem = times[1]
                    wheel4.currentItem = times[2]
                }
                else -> {

                }
            }
        }


        // This repeats the listener's branches so the dialog opens on the saved type. Any other
        // tag leaves wheel1 at its default with the full time lists.
        when(tag) {
            AutorunPlanBean.TIME_NONE -> {
                wheel1.currentItem = 0
                wheel2.adapter = ArrayWheelAdapter<String>(ArrayList())
                wheel3.adapter = ArrayWheelAdapter<String>(ArrayList())
                wheel4.adapter = ArrayWheelAdapter<String>(ArrayList())
                wheel2.setLabel("")
                wheel3.setLabel("")
            }
            AutorunPlanBean.TIME_DATA -> {
                wheel1.currentItem = 1
                wheel2.adapter = ArrayWheelAdapter<String>(calcUtils?.timeHourEmptyList)
                wheel3.adapter = ArrayWheelAdapter<String>(calcUtils?.timeMinuteEmptyList)
                wheel4.adapter = ArrayWheelAdapter<String>(calcUtils?.timeSecEmptyList)
                wheel2.setLabel(":")
                wheel3.setLabel(":")
                val times = calcUtils?.splitTimeHM(value) ?: intArrayOf(0,0,0)
                wheel2.currentItem = times[0]
                wheel3.currentItem = times[1]
                wheel4.currentItem = times[2]
            }
        }


        btCancel.setOnClickListener {
            pvOption.dismiss()
        }
        btnSubmit.setOnClickListener {
            var timeDouble = 0.0
            when(wheel1.currentItem) {
                0 -> { // 不设置  时间为字符串 none
                    tvAutorunStarTime.text = getString(R.string.autorun_plan_start_time_none)
                    tvAutorunStarTime.tag = AutorunPlanBean.TIME_NONE
                }
                1 -> { // 当天  为浮点数
                    // The selected wheel indices are passed as the hour, minute and second values.
                    // Each time list's item at index i must therefore stand for value i: indices
                    // 21, 30, 0 mean 21, 30, 0.
                    timeDouble = calcUtils?.timeIntToDouble(wheel2.currentItem, wheel3.currentItem, wheel4.currentItem) ?: 0.0
                    tvAutorunStarTime.text = calcUtils?.timeIntToString(wheel2.currentItem, wheel3.currentItem, wheel4.currentItem)
                    tvAutorunStarTime.tag = AutorunPlanBean.TIME_DATA
                }
                else -> {

                }
            }
            // 当前修改的计划  实时保存   + 当前选择开始时间数据可选  保存
            if (planOptLayout.visibility == View.VISIBLE && currentPlan != null) {
                // The tag set just above becomes the saved type. An index outside 0..1 leaves the
                // tag from an earlier choice. Nothing is written when start_time is null, yet
                // editCurrentPlan still runs.
                currentPlan?.start_time?.type = (tvAutorunStarTime.tag as String?)
                // With "none" chosen, timeDouble keeps its 0.0 default, so a cleared start time is
                // saved as hour 0.0.
                currentPlan?.start_time?.hour = timeDouble
                editCurrentPlan()
            }
            pvOption.dismiss()
        }

        // The window is styled after the content is set and before show, so the dialog slides up
        // from the bottom.
        val dialogWindow = pvOption.window
        dialogWindow?.run {
            setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
            setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
        }
        pvOption.show()
    }

    /**
     * Same layout as chooseStartTime, but with a third type for dawn.
     */
    private fun chooseEndTime(tag: String, value: String) {
        val pvOption = Dialog(this, R.style.WheelDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.c_dialog_pickerview_options_4_autorun_time, null)
        pvOption.setCancelable(true)
        pvOption.setContentView(view)
        pvOption.create()
        val wheel1: WheelView = view.findViewById(R.id.options1)
        val wheel2: WheelView = view.findViewById(R.id.options2)
        val wheel3: WheelView = view.findViewById(R.id.options3)
        val wheel4: WheelView = view.findViewById(R.id.options4)
        val btCancel: Button = view.findViewById(R.id.btnCancel)
        btCancel.setTextSize(17f)
        val btnSubmit: Button = view.findViewById(R.id.btnSubmit)
        btnSubmit.setTextSize(17f)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.plan_set_end_time)
        wheel1.adapter = ArrayWheelAdapter<String>(calcUtils?.endTypeList)
        wheel2.adapter = ArrayWheelAdapter<String>(calcUtils?.timeHourEmptyList)
        wheel3.adapter = ArrayWheelAdapter<String>(calcUtils?.timeMinuteEmptyList)
        wheel4.adapter = ArrayWheelAdapter<String>(calcUtils?.timeSecEmptyList)
        wheel2.isCenterLabel(true)
        wheel3.isCenterLabel(true)
        applyStyle2Wheels(wheel1)
        applyStyle2Wheels(wheel2)
        applyStyle2Wheels(wheel3)
        applyStyle2Wheels(wheel4)


        // The end type list has one more entry than the start list: 0 none, 1 dawn, 2 same day.
        // The indices here and in submit are shifted to match.
        wheel1.setOnItemSelectedListener {
            when (it) {
                0 -> { // 不设置
                    wheel2.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel3.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel4.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel2.setLabel("")
                    wheel3.setLabel("")
                }
                1 -> { // 拂晓
                    // Dawn shows ristOfSun as one fixed item per wheel, so it can be seen but not
                    // changed. A value that does not split into exactly three ":" parts leaves the
                    // wheels empty.
                    val timeString = Constants.ristOfSun
                    val list = timeString.split(":")
                    if (list.size == 3) {
                        wheel2.adapter = ArrayWheelAdapter<String>(listOf(list[0]))
                        wheel3.adapter = ArrayWheelAdapter<String>(listOf(list[1]))
                        wheel4.adapter = ArrayWheelAdapter<String>(listOf(list[2]))
                        wheel2.setLabel(":")
                        wheel3.setLabel(":")
                    } else {
                        wheel2.adapter = ArrayWheelAdapter<String>(ArrayList())
                        wheel3.adapter = ArrayWheelAdapter<String>(ArrayList())
                        wheel4.adapter = ArrayWheelAdapter<String>(ArrayList())
                        wheel2.setLabel("")
                        wheel3.setLabel("")
                    }
                }
                2 -> { // 当天
                    wheel2.adapter = ArrayWheelAdapter<String>(calcUtils?.timeHourEmptyList)
                    wheel3.adapter = ArrayWheelAdapter<String>(calcUtils?.timeMinuteEmptyList)
                    wheel4.adapter = ArrayWheelAdapter<String>(calcUtils?.timeSecEmptyList)
                    wheel2.setLabel(":")
                    wheel3.setLabel(":")
                    val times = calcUtils?.splitTimeHM(value) ?: intArrayOf(0,0,0)
                    wheel2.currentItem = times[0]
                    wheel3.currentItem = times[1]
                    wheel4.currentItem = times[2]
                }
                else -> {

                }
            }
        }


        when(tag) {
            AutorunPlanBean.TIME_NONE -> {
                wheel1.currentItem = 0
                wheel2.adapter = ArrayWheelAdapter<String>(ArrayList())
                wheel3.adapter = ArrayWheelAdapter<String>(ArrayList())
                wheel4.adapter = ArrayWheelAdapter<String>(ArrayList())
                wheel2.setLabel("")
                wheel3.setLabel("")
            }
            AutorunPlanBean.END_TIME_DAWN -> {
                wheel1.currentItem = 1
                val timeString = Constants.ristOfSun
                val list = timeString.split(":")
                if (list.size == 3) {
                    wheel2.adapter = ArrayWheelAdapter<String>(listOf(list[0]))
                    wheel3.adapter = ArrayWheelAdapter<String>(listOf(list[1]))
                    wheel4.adapter = ArrayWheelAdapter<String>(listOf(list[2]))
                    wheel2.setLabel(":")
                    wheel3.setLabel(":")
                } else {
                    wheel2.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel3.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel4.adapter = ArrayWheelAdapter<String>(ArrayList())
                    wheel2.setLabel("")
                    wheel3.setLabel("")
                }
            }
            AutorunPlanBean.TIME_DATA -> {
                wheel1.currentItem = 2
                wheel2.adapter = ArrayWheelAdapter<String>(calcUtils?.timeHourEmptyList)
                wheel3.adapter = ArrayWheelAdapter<String>(calcUtils?.timeMinuteEmptyList)
                wheel4.adapter = ArrayWheelAdapter<String>(calcUtils?.timeSecEmptyList)
                wheel2.setLabel(":")
                wheel3.setLabel(":")
                val times = calcUtils?.splitTimeHM(value) ?: intArrayOf(0,0,0)
                wheel2.currentItem = times[0]
                wheel3.currentItem = times[1]
                wheel4.currentItem = times[2]
            }
        }


        btCancel.setOnClickListener {
            pvOption.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Only the same-day choice yields a number. None and dawn are stored by type alone.
            val timeDouble: Double?
            when(wheel1.currentItem) {
                0 -> { // 不设置  时间为字符串 none
                    timeDouble = null
                    tvAutorunEndTime.text = getString(R.string.autorun_plan_start_time_none)
                    tvAutorunEndTime.tag = AutorunPlanBean.TIME_NONE
                }
                1 -> { // 拂晓  为字符串
                    timeDouble = null
                    tvAutorunEndTime.text = getString(R.string.autorun_plan_start_time_rist_of_sun)
                    tvAutorunEndTime.tag = AutorunPlanBean.END_TIME_DAWN
                }
                2 -> { // 当天  为浮点数
                    timeDouble = calcUtils?.timeIntToDouble(wheel2.currentItem, wheel3.currentItem, wheel4.currentItem)
                    tvAutorunEndTime.text = calcUtils?.timeIntToString(wheel2.currentItem, wheel3.currentItem, wheel4.currentItem)
                    tvAutorunEndTime.tag = AutorunPlanBean.TIME_DATA
                }
                else -> {
                    timeDouble = null
                }
            }
            // 当前修改的计划  实时保存   + 当前选择结束时间数据可选  保存
            if (planOptLayout.visibility == View.VISIBLE && currentPlan != null) {
                // The type comes from the tag that the branch above just set on the end-time
                // label.
                currentPlan?.end_time?.type = (tvAutorunEndTime.tag as String)
                // A missing number is saved as hour 0.0, as for a cleared start time.
                currentPlan?.end_time?.hour = timeDouble ?: 0.0
                editCurrentPlan()
            }
            pvOption.dismiss()
        }

        val dialogWindow = pvOption.window
        dialogWindow?.run {
            setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
            setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
        }
        pvOption.show()
    }


}

package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.AutorunPlanListAdapter

// This file shows part 6 of 12 of PlanRunSettingActivity: the setup of the plan
// settings screen, which wires the click, editor and text listeners of the plan
// editing controls and the plan save and delete actions.
//
// Members of the class used here but declared in other parts:
//   private val tvCreatePlanCancel: TextView
//   private val tvCreatePlanSave: TextView
//   private val meridianFlipSwitchUnknownPlan: ImageView
//   private val autoCoolerSwitchUnknownPlan: ImageView
//   private val autorunPlanAutoGuidingSwitch: MySwitch
//   private val autorunPlanAutoAmfSwitch: MySwitch
//   private val autorunPlanAutoCoolerSwitch: MySwitch
//   private val autorunPlanCloseCoolerSwitch: MySwitch
//   private val autorunPlanParkSwitch: MySwitch
//   private val autorunPlanEafParkSwitch: MySwitch
//   private val autorunPlanPowerOffSwitch: MySwitch
//   private val edtPlanTitle: EditText
//   private val llAutorunStarTime: LinearLayout
//   private val llAutorunEndTime: LinearLayout
//   private val planOptLayout: LinearLayout
//   private val tvAutorunDeletePlan: TextView
//   private val tvAutorunEndTime: TextView
//   private val tvAutorunStarTime: TextView
//   private val tvAutorunPlanCloseCoolerSwitchTip: TextView
//   private fun editCurrentPlan()
//   private fun addNewPlan(json: String)
//   fun showPlanInfoView(z: Boolean, z1: Boolean) (the second parameter has a default value)
//   private fun chooseStartTime(tagValue: String, timeValue: String)
//   private fun chooseEndTime(tagValue: String, timeValue: String)
//   private fun askForDeleteCurrentPlan(planId: Int)
//   private fun showTipDialog(title: String, content: String)
//   private fun showMeridianFlipTip()
class PlanRunSettingActivity : BaseActivity() {

    private val defaultId: Int

    private var planListAdapter: AutorunPlanListAdapter? = null

    private var currentPlan: AutorunPlanBean.ResultBean? = null

    private var isWorking = false
    private var hasProcessInPlan = false
    private var calcUtils: AutorunCalcUtils? = null
    private var allPlanList: List<AutorunPlanListBean.ResultBean>? = null


    private fun initPlanSettingView() {
        tvCreatePlanCancel.setOnClickListener {
            showPlanInfoView(false)
        }

        meridianFlipSwitchUnknownPlan.setOnClickListener {
            showMeridianFlipTip()
        }

        autoCoolerSwitchUnknownPlan.setOnClickListener {
            showTipDialog(
                getString(R.string.alert_plan_set_auto_cooling_help_title),
                getString(R.string.alert_plan_set_auto_cooling_help_content)
            )
        }

        tvCreatePlanSave.setOnClickListener {
            // No plan can be saved, deleted or edited while one is running. Each handler checks
            // isWorking first.
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            // A name that is only whitespace counts as empty after trimming.
            val title = edtPlanTitle.text.toString().trim()
            if (title.isEmpty()) {
                ToastUtil.showToast(getString(R.string.autorun_plan_name_hint))
                return@setOnClickListener
            }

            // If calcUtils is null, the duplicate-name check is skipped and saving goes on.
            if(calcUtils?.hasSamePlanName(title,allPlanList) == true){
                ToastUtil.showToast(getString(R.string.autorun_plan_name_exist))
                return@setOnClickListener
            }

            val autorunPlanBean = AutorunPlanBean.ResultBean()
            // The new id is derived from the plans now in the adapter. It stays null if calcUtils
            // is null.
            autorunPlanBean.id = calcUtils?.createPlanId(planListAdapter?.data)
            autorunPlanBean.enable = true
            autorunPlanBean.plan_name = title
            autorunPlanBean.start_guide = autorunPlanAutoGuidingSwitch.isChecked
            autorunPlanBean.merid_flip = autorunPlanAutoAmfSwitch.isChecked
            autorunPlanBean.wait_cooling = autorunPlanAutoCoolerSwitch.isChecked
            autorunPlanBean.close_cooler = autorunPlanCloseCoolerSwitch.isChecked
            autorunPlanBean.mount_go_home = autorunPlanParkSwitch.isChecked
            autorunPlanBean.focuser_go_home = autorunPlanEafParkSwitch.isChecked
            autorunPlanBean.shutdown_pi = autorunPlanPowerOffSwitch.isChecked

            val startBean = AutorunPlanBean.ResultBean.StartTimeBean()
            // The tag holds the time type. An hour is set only for TIME_DATA, and other types
            // leave hour unset.
            startBean.type = tvAutorunStarTime.tag.toString()
            if (startBean.type == AutorunPlanBean.TIME_DATA) {
                startBean.hour = calcUtils?.timeStringToDouble(tvAutorunStarTime.text.toString().trim())
            }
            autorunPlanBean.start_time = startBean

            val endBean = AutorunPlanBean.ResultBean.EndTimeBean()
            endBean.type = tvAutorunEndTime.tag.toString()
            if (endBean.type == AutorunPlanBean.TIME_DATA) {
                endBean.hour = calcUtils?.timeStringToDouble(tvAutorunEndTime.text.toString().trim())
            }
            autorunPlanBean.end_time = endBean
            // The whole plan, with its start and end time objects, is sent to addNewPlan as a JSON
            // string.
            val planJson = autorunPlanBean.toJson()

            addNewPlan(planJson)
        }

        tvAutorunDeletePlan.setOnClickListener {
            if (currentPlan == null) return@setOnClickListener
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            // currentPlan was checked above, so defaultId is used only when its id is null.
            askForDeleteCurrentPlan(currentPlan?.id ?: defaultId)
        }

        llAutorunStarTime.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            // Only the start time is locked while the plan holds a process. The end time can still
            // be chosen.
            if (hasProcessInPlan) {
                ToastUtil.showToast(R.string.plan_tip_need_reset_target)
                return@setOnClickListener
            }
            // The tag and the text must both be String instances, because these casts throw
            // otherwise.
            chooseStartTime(tvAutorunStarTime.tag as String, tvAutorunStarTime.text as String)
        }

        llAutorunEndTime.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            chooseEndTime(tvAutorunEndTime.tag as String, tvAutorunEndTime.text as String)
        }

        // Returning true on an empty name consumes the editor action. Otherwise false lets the
        // default action run. Here the name is not trimmed, unlike on Save.
        edtPlanTitle.setOnEditorActionListener { v, actionId, event ->
            val title = edtPlanTitle.text.toString()
            if (title.isEmpty()) {
                ToastUtil.showToast(getString(R.string.autorun_plan_name_hint))
                return@setOnEditorActionListener true
            }
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.plan_name = title
                    editCurrentPlan()
                }
            }
            return@setOnEditorActionListener false
        }
        edtPlanTitle.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Calling setText here fires this watcher again; the nested pass sees no reserved
            // characters and at most 20 characters, so it changes nothing more and the recursion
            // stops.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var str = s.toString()
                // The nine characters removed are those reserved in Windows file names. For
                // example, "M31/M33" becomes "M3133".
                if (str.contains("\\")
                    || str.contains("/")
                    || str.contains(":")
                    || str.contains("*")
                    || str.contains("?")
                    || str.contains("\"")
                    || str.contains("<")
                    || str.contains(">")
                    || str.contains("|")
                ) {
                    str = str
                        .replace("\\", "")
                        .replace("/", "")
                        .replace(":", "")
                        .replace("*", "")
                        .replace("?", "")
                        .replace("\"", "")
                        .replace("<", "")
                        .replace(">", "")
                        .replace("|", "")
                    edtPlanTitle.setText(str)
                    edtPlanTitle.requestFocus()
                    // setText moves the cursor back to the start, so it is placed after the last
                    // character again.
                    edtPlanTitle.setSelection(edtPlanTitle.text.length)
                }

                // This runs on the already stripped text, so a name that is both too long and
                // holds reserved characters is cleaned first and then cut. For example, 25 valid
                // characters keep the first 20.
                if(str.length > 20){
                    edtPlanTitle.setText(str.substring(0,20))
                    edtPlanTitle.requestFocus()
                    edtPlanTitle.setSelection(edtPlanTitle.text?.length ?: 0)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        autorunPlanAutoGuidingSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            // The listener computes the new state itself as the inverse of the current one and
            // writes it back before using it.
            val value = !autorunPlanAutoGuidingSwitch.isChecked
            autorunPlanAutoGuidingSwitch.isChecked = value
            // An existing plan is saved right away only while the options layout is shown. When a
            // new plan is being created, the switch state is read only when Save is pressed.
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.start_guide = value
                    editCurrentPlan()
                }
            }
        }
        autorunPlanAutoAmfSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanAutoAmfSwitch.isChecked
            autorunPlanAutoAmfSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.merid_flip = value
                    editCurrentPlan()
                }
            }
        }
        autorunPlanAutoCoolerSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanAutoCoolerSwitch.isChecked
            autorunPlanAutoCoolerSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.wait_cooling = value
                    editCurrentPlan()
                }
            }
        }

        // The tip is chosen once during setup from the last posted anti-dew support value. Later
        // changes do not update it here.
        if(ASIService.mainCameraSupportCoolerAntiDew.lastPostValue == true){
            tvAutorunPlanCloseCoolerSwitchTip.text = getString(R.string.plan_set_off_cooler_anti_dew)
        }else{
            tvAutorunPlanCloseCoolerSwitchTip.text = getString(R.string.plan_set_off_cooler)
        }

        autorunPlanCloseCoolerSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanCloseCoolerSwitch.isChecked
            autorunPlanCloseCoolerSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.close_cooler = value
                    editCurrentPlan()
                }
            }
        }
        autorunPlanParkSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanParkSwitch.isChecked
            autorunPlanParkSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.mount_go_home = value
                    editCurrentPlan()
                }
            }
        }
        autorunPlanEafParkSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanEafParkSwitch.isChecked
            autorunPlanEafParkSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.focuser_go_home = value
                    editCurrentPlan()
                }
            }
        }
        autorunPlanPowerOffSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanPowerOffSwitch.isChecked
            autorunPlanPowerOffSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.shutdown_pi = value
                    editCurrentPlan()
                }
            }
        }
    }

}

package com.ixvivio.asiair.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.view.widget.MySwitch

/**
 * Each view is looked up on first access and then cached by lazy. Touching one before the content
 * view is set makes findViewById return null, which throws on these non-null types, and a failed
 * lookup is retried on the next access.
 */
class PlanRunSettingActivity : BaseActivity() {
    // UI 组件
    private val backBtn: ImageButton by lazy { findViewById(R.id.back_btn) }
    private val btnImportPlan: TextView by lazy { findViewById(R.id.btn_import_plan) }
    private val btnMoveLeft: TextView by lazy { findViewById(R.id.btn_move_left) }
    private val btnMoveRight: TextView by lazy { findViewById(R.id.btn_move_right) }
    private val btnShare: TextView by lazy { findViewById(R.id.btn_share) }
    private val emptyLayout: RelativeLayout by lazy { findViewById(R.id.empty_layout) }
    private val ivPlanInfo: ImageButton by lazy { findViewById(R.id.iv_plan_info) }
    private val ivResetPlan: ImageButton by lazy { findViewById(R.id.iv_reset_plan) }
    private val llPlanInfo: LinearLayout by lazy { findViewById(R.id.ll_plan_info) }
    private val objectListRecycler: RecyclerView by lazy { findViewById(R.id.object_list_recycler) }
    private val planList: ImageButton by lazy { findViewById(R.id.plan_list) }
    private val posChangeLayout: RelativeLayout by lazy { findViewById(R.id.pos_change_layout) }
    private val progressBar: AVLoadingIndicatorView by lazy { findViewById(R.id.progress_bar) }
    private val tvPlanInfo: TextView by lazy { findViewById(R.id.tv_plan_info) }
    private val tvPlanState: TextView by lazy { findViewById(R.id.tv_plan_state) }
    private val tvPlanStateErr: TextView by lazy { findViewById(R.id.tv_plan_state_err) }
    private val tvPlanTitle: TextView by lazy { findViewById(R.id.tv_plan_title) }

    /**
     * Only the layout root is fetched here; children such as the switches and time rows below are
     * looked up on their own and not through this panel.
     */
    private val popPlanInfoLayout: RelativeLayout by lazy { findViewById(R.id.pop_plan_info_layout) }   //任务弹窗面板
    private val popPlanListLayout: RelativeLayout by lazy { findViewById(R.id.pop_plan_list_layout) }

    private val autoCoolerSwitchUnknownPlan: ImageView by lazy { findViewById(R.id.auto_cooler_switch_unknown_plan) }
    private val autorunInfoScrollView: ScrollView by lazy { findViewById(R.id.autorun_info_scroll_view) }
    private val autorunPlanAutoAmfSwitch: MySwitch by lazy { findViewById(R.id.autorun_plan_auto_amf_switch) }
    private val autorunPlanAutoCoolerSwitch: MySwitch by lazy { findViewById(R.id.autorun_plan_auto_cooler_switch) }
    private val autorunPlanAutoGuidingSwitch: MySwitch by lazy { findViewById(R.id.autorun_plan_auto_guiding_switch) }
    private val autorunPlanCloseCoolerSwitch: MySwitch by lazy { findViewById(R.id.autorun_plan_close_cooler_switch) }
    private val autorunPlanEafParkSwitch: MySwitch by lazy { findViewById(R.id.autorun_plan_eaf_park_switch) }
    private val autorunPlanParkSwitch: MySwitch by lazy { findViewById(R.id.autorun_plan_park_switch) }
    private val autorunPlanPowerOffSwitch: MySwitch by lazy { findViewById(R.id.autorun_plan_power_off_switch) }
    private val edtPlanTitle: EditText by lazy { findViewById(R.id.edt_plan_title) }
    private val llAutorunEndTime: LinearLayout by lazy { findViewById(R.id.ll_autorun_end_time) }
    private val llAutorunStarTime: LinearLayout by lazy { findViewById(R.id.ll_autorun_star_time) }
    private val meridianFlipSwitchUnknownPlan: ImageView by lazy { findViewById(R.id.meridian_flip_switch_unknown_plan) }
    private val planEditLayout: RelativeLayout by lazy { findViewById(R.id.plan_edit_layout) } //编辑面板
    private val planOptLayout: LinearLayout by lazy { findViewById(R.id.plan_opt_layout) }

    private val popPlanAddLeftLayout: View by lazy { findViewById(R.id.pop_plan_add_left_layout) }
    private val tvAutorunDeletePlan: TextView by lazy { findViewById(R.id.tv_autorun_delete_plan) }
    private val tvAutorunEndTime: TextView by lazy { findViewById(R.id.tv_autorun_end_time) }
    private val tvAutorunPlanCloseCoolerSwitchTip: TextView by lazy { findViewById(R.id.tv_autorun_plan_close_cooler_switch_tip) }
    private val tvAutorunStarTime: TextView by lazy { findViewById(R.id.tv_autorun_star_time) }
    private val tvCreatePlanCancel: TextView by lazy { findViewById(R.id.tv_create_plan_cancel) }
    private val tvCreatePlanSave: TextView by lazy { findViewById(R.id.tv_create_plan_save) }
    private val btnCreatePlan: ImageButton by lazy { findViewById(R.id.btn_create_plan) }

    private val planListRecycler: RecyclerView by lazy { findViewById(R.id.plan_list_recycler) }   //面板中的 Recycler
    private val popPlanListLeftLayout: View by lazy { findViewById(R.id.pop_plan_list_left_layout) }   //任务列表弹窗面板
    private val tvEmptyPlanTips: TextView by lazy { findViewById(R.id.tv_empty_plan_tips) }

    /**
     * Log tag matching the class name, so this screen's log lines can be filtered together.
     */
    private val TAG = "PlanRunSettingActivity"

    private val defaultId: Int = 1

    /**
     * Starts at -1 and is mutable, unlike defaultId which is fixed at 1.
     */
    private var localTargetId: Int = -1

    /**
     * Starts as an empty list rather than null, so reads before any plans arrive see zero items.
     * Through this read-only List type it can only be changed by assigning a new list.
     */
    private var allPlanList: List<AutorunPlanListBean.ResultBean> = ArrayList()
    /**
     * Non-null and starts empty, so it can be read before it is first assigned without a null
     * check.
     */
    private var planJsonForMosaic: String = ""
}

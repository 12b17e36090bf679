package com.ixvivio.asiair.activity

import android.content.ServiceConnection
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.view.adapter.AutorunObjectListAdapter
import com.ixvivio.asiair.view.adapter.AutorunPlanListAdapter
import com.drabenix.baselibrary.widget.CustomDialog

/**
 * Flags start false and object references start null, so any method reading a nullable field must
 * handle the unset case.
 */
class PlanRunSettingActivity : BaseActivity() {

    private val TAG = "PlanRunSettingActivity"
    private var hasProcessInPlan = false
    private val defaultId = 12345678
    private var isWorking = false
    private var calcUtils:AutorunCalcUtils? = null

    /**
     * Stays null until a binder is assigned, so calls through it must tolerate null.
     */
    private var mBinder: ASIService.AirBinder? = null
    private var currentPlan: AutorunPlanBean.ResultBean? = null

    /**
     * Each view property is tied to one layout id, and the declared widget type must match the
     * view with that id.
     */
    private val backBtn by Ui<ImageView>(R.id.btn_back)
    private val btnCreatePlan by Ui<TextView>(R.id.btn_add_plan)
    private val btnImportPlan by Ui<TextView>(R.id.btn_import_plan)

    private val ivPlanInfo by Ui<ImageView>(R.id.iv_plan_info)
    private val progressBar by Ui<ProgressBar>(R.id.progress_bar)
    private val tvPlanState by Ui<TextView>(R.id.tv_plan_state)
    private val tvPlanStateErr by Ui<TextView>(R.id.tv_plan_state_err)
    private val tvPlanInfo by Ui<TextView>(R.id.tv_plan_info)
    private val llPlanInfo by Ui<LinearLayout>(R.id.ll_plan_info)
    private val emptyLayout by Ui<LinearLayout>(R.id.ll_plan_empty)

    /**
     * planList and planListRecycler use different ids, so data set on one list is not shown in the
     * other.
     */
    private val planList by Ui<RecyclerView>(R.id.rv_plan_list)
    private val objectListRecycler by Ui<RecyclerView>(R.id.rv_object_list)
    private val planListRecycler by Ui<RecyclerView>(R.id.rv_plan_list_left)

    private val tvPlanTitle by Ui<TextView>(R.id.tv_plan_title)

    private val edtPlanTitle by Ui<EditText>(R.id.edt_plan_title)

    private val planEditLayout by Ui<RelativeLayout>(R.id.rl_plan_edit)
    private val planOptLayout by Ui<RelativeLayout>(R.id.ll_plan_opt)

    private val ivResetPlan by Ui<ImageView>(R.id.iv_reset)
    private val tvCreatePlanSave by Ui<TextView>(R.id.tv_create_plan_save)
    private val tvCreatePlanCancel by Ui<TextView>(R.id.tv_create_plan_cancel)
    private val btnShare by Ui<TextView>(R.id.btn_share)

    private val popPlanListLayout by Ui<ConstraintLayout>(R.id.cl_pop_plan_list_right)
    private val popPlanInfoLayout by Ui<ConstraintLayout>(R.id.cl_pop_plan_info_right)
    private val popPlanAddLeftLayout by Ui<ConstraintLayout>(R.id.cl_pop_plan_add_left)
    private val popPlanListLeftLayout by Ui<ConstraintLayout>(R.id.cl_pop_plan_list_left)

    /**
     * The adapters start null; views that read them must cope with null until they are created.
     */
    private var planListAdapter: AutorunPlanListAdapter? = null
    private var objectListAdapter: AutorunObjectListAdapter? = null

    private val tvAutorunPlanCloseCoolerSwitchTip by Ui<TextView>(R.id.tv_autorun_plan_close_cooler_switch_tip)
    private val tvAutorunStarTime by Ui<TextView>(R.id.tv_autorun_start_time)
    private val tvAutorunEndTime by Ui<TextView>(R.id.tv_autorun_end_time)
    private val tvAutorunDeletePlan by Ui<TextView>(R.id.tv_autorun_delete_plan)
    private val llAutorunStarTime by Ui<LinearLayout>(R.id.ll_autorun_start_time)
    private val llAutorunEndTime by Ui<LinearLayout>(R.id.ll_autorun_end_time)
    private val posChangeLayout by Ui<LinearLayout>(R.id.ll_pos_change)
    private val autorunInfoScrollView by Ui<NestedScrollView>(R.id.scrollView_autorun_object)
    private val btnMoveLeft by Ui<TextView>(R.id.btn_autorun_move_left)
    private val btnMoveRight by Ui<TextView>(R.id.btn_autorun_move_right)

    private val autoCoolerSwitchUnknownPlan by Ui<Switch>(R.id.autorun_plan_auto_cooler_switch_unknown_plan)
    private val autorunPlanAutoAmfSwitch by Ui<Switch>(R.id.autorun_plan_auto_amf_switch)
    private val meridianFlipSwitchUnknownPlan by Ui<Switch>(R.id.autorun_plan_meridian_flip_switch_unknown_plan)
    private val autorunPlanAutoCoolerSwitch by Ui<Switch>(R.id.autorun_plan_auto_cooler_switch)
    private val autorunPlanParkSwitch by Ui<Switch>(R.id.autorun_plan_park_switch)
    private val autorunPlanEafParkSwitch by Ui<Switch>(R.id.autorun_plan_eaf_park_switch)
    private val autorunPlanCloseCoolerSwitch by Ui<Switch>(R.id.autorun_plan_close_cooler_switch)
    private val autorunPlanAutoGuidingSwitch by Ui<Switch>(R.id.autorun_plan_auto_guiding_switch)
    private val autorunPlanPowerOffSwitch by Ui<Switch>(R.id.autorun_plan_power_off_switch)

    private val tvEmptyPlanTips by Ui<TextView>(R.id.tv_plan_empty_tips)

    /**
     * Held as a field so the same connection object is available later in the activity's life; it
     * stays null until assigned.
     */
    private var conn: ServiceConnection? = null

    private var deleteDialog: CustomDialog? = null
    private var resetDialog: CustomDialog? = null
    private var importTargetDialog: CustomDialog? = null

    /**
     * 全部计划列表
     */
    private var allPlanList: MutableList<AutorunPlanListBean.ResultBean>? = null

    private var isPlanEnd = false

    /**
     * Both callbacks start null and are only usable once assigned.
     */
    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null

    private var planJsonForMosaic: String? = null // 马赛克计划跳转时使用的计划json

    private var localTargetId: Int = 0
}

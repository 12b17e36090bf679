package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.AutorunCalcUtils

class PlanRunSettingActivity : BaseActivity() {
    /**
     * This is created and registered with the binder in onServiceConnected, and stays null before
     * that.
     */
    private var mainCb: ServerCallBack? = null

    private var guiderCb: ServerCallBack? = null

    private var conn: ServiceConnection? = null
    /**
     * This is null until onServiceConnected runs, so calls made before the connection must go
     * through the safe-call operator.
     */
    private var mBinder: ASIService.AirBinder? = null

    //============================
    private val progressBar: AVLoadingIndicatorView by bind(R.id.progress_bar)
    private val planListRecycler: androidx.recyclerview.widget.RecyclerView by bind(R.id.recyclerview)
    private val btnCreatePlan: ImageButton by bind(R.id.btn_create_plan)
    private val tvPlanTitle: TextView by bind(R.id.tv_plan_title)
    private val ivPlanInfo: ImageButton by bind(R.id.iv_plan_info)
    private val planList: ImageButton by bind(R.id.plan_list)
    private val tvPlanState: TextView by bind(R.id.tv_plan_state)
    private val objectListRecycler: androidx.recyclerview.widget.RecyclerView by bind(R.id.recyclerview2)
    private val btnImportPlan: TextView by bind(R.id.btn_import_plan)
    private val llPlanInfo: LinearLayout by bind(R.id.ll_plan_info)
    private val tvPlanInfo: TextView by bind(R.id.tv_plan_info)
    private val ivResetPlan: ImageButton by bind(R.id.iv_reset_plan)
    private val btnMoveLeft: TextView by bind(R.id.btn_move_left)
    private val btnMoveRight: TextView by bind(R.id.btn_move_right)
    /**
     * The name does not match the layout: this view is bound to empty_plan_layout, while
     * emptyLayout below is bound to plan_cannot_run_layout.
     */
    private val posChangeLayout: RelativeLayout by bind(R.id.empty_plan_layout)  //empty_plan_layout
    private val emptyLayout: RelativeLayout by bind(R.id.plan_cannot_run_layout)
    private val tvPlanStateErr: TextView by bind(R.id.tv_plan_state_err)
    private val btnShare: TextView by bind(R.id.btn_share)
    private val backBtn: ImageButton by bind(R.id.back)
    private val autoCoolerSwitchUnknownPlan: ImageView by bind(R.id.auto_cooler_switch_unknown_plan)
    private val meridianFlipSwitchUnknownPlan: ImageView by bind(R.id.meridian_flip_switch_unknown_plan)
    //============================
    private val popPlanInfoLayout: RelativeLayout by bind(R.id.pop_plan_info_layout)
    private val popPlanListLayout: RelativeLayout by bind(R.id.pop_plan_list_layout)
    private val popPlanListLeftLayout: android.view.View by bind(R.id.pop_plan_list_left_layout)
    private val popPlanAddLeftLayout: android.view.View by bind(R.id.pop_plan_add_left_layout)
    private val tvEmptyPlanTips: TextView by bind(R.id.tv_empty_plan_tips)
    private val planEditLayout: RelativeLayout by bind(R.id.plan_edit_layout)
    private val planOptLayout: LinearLayout by bind(R.id.plan_opt_layout)
    private val tvCreatePlanSave: TextView by bind(R.id.tv_create_plan_save)
    private val tvCreatePlanCancel: TextView by bind(R.id.tv_create_plan_cancel)
    private val edtPlanTitle: EditText by bind(R.id.edt_plan_title)
    private val llAutorunStarTime: LinearLayout by bind(R.id.ll_autorun_star_time)
    private val tvAutorunStarTime: TextView by bind(R.id.tv_autorun_star_time)
    private val llAutorunEndTime: LinearLayout by bind(R.id.ll_autorun_end_time)
    private val tvAutorunEndTime: TextView by bind(R.id.tv_autorun_end_time)
    private val autorunPlanPowerOffSwitch: com.ixvivio.asiair.view.widget.MySwitch by bind(R.id.autorun_plan_power_off_switch)
    private val autorunPlanParkSwitch: com.ixvivio.asiair.view.widget.MySwitch by bind(R.id.autorun_plan_park_switch)
    private val autorunPlanEafParkSwitch: com.ixvivio.asiair.view.widget.MySwitch by bind(R.id.autorun_plan_eaf_park_switch)
    private val autorunPlanAutoGuidingSwitch: com.ixvivio.asiair.view.widget.MySwitch by bind(R.id.autorun_plan_auto_guiding_switch)
    private val autorunPlanAutoAmfSwitch: com.ixvivio.asiair.view.widget.MySwitch by bind(R.id.autorun_plan_auto_amf_switch)
    private val autorunPlanAutoCoolerSwitch: com.ixvivio.asiair.view.widget.MySwitch by bind(R.id.autorun_plan_auto_cooler_switch)
    private val autorunPlanCloseCoolerSwitch: com.ixvivio.asiair.view.widget.MySwitch by bind(R.id.autorun_plan_close_cooler_switch)
    private val autorunInfoScrollView: ScrollView by bind(R.id.autorun_info_scroll_view)
    private val tvAutorunDeletePlan: TextView by bind(R.id.autorun_delete_plan)
    private val tvAutorunPlanCloseCoolerSwitchTip by bind<TextView>(R.id.tv_autorun_close_cooler_switch_tip)

    //============================

    var localTargetId = 0

    var calcUtils: AutorunCalcUtils? = null
    var isWorking = false
    var isPlanEnd = false
    var hasProcessInPlan = false

    var currentPlan: AutorunPlanBean.ResultBean? = null
    /**
     * This starts as an empty list, never null, so it can be read before the plan list arrives.
     */
    var allPlanList: List<AutorunPlanListBean.ResultBean> = ArrayList()
    var planJsonForMosaic: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_run_setting)
        // Sensor landscape allows either landscape orientation, but never portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // This is created before initView and initAdapter run.
        calcUtils = AutorunCalcUtils(this)
        initView()
        initAdapter()

        conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // This cast throws ClassCastException if the bound binder is not an
                // ASIService.AirBinder, which only happens when the service returns a different
                // binder type.
                mBinder = service as ASIService.AirBinder
                mainCb = MainServerCallBack(this@PlanRunSettingActivity)
                mainCb?.also { mBinder?.addMainCtrlCb(it) }

                // The guider callback is registered on the same binder as the main callback, so
                // this screen receives both main and guider messages.
                guiderCb = GuiderServerCallBack(this@PlanRunSettingActivity)
                guiderCb?.also { mBinder?.addGuiderCtrlCb(it) }

                // The plan list is requested only after both callbacks are registered, so the
                // replies reach this activity.
                getPlanList_2()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // BIND_AUTO_CREATE starts ASIService if it is not already running. All callback
        // registration and the first plan request wait for onServiceConnected, not onCreate.
        bindService(Intent(this, ASIService::class.java), conn as ServiceConnection, BIND_AUTO_CREATE)

    }
}

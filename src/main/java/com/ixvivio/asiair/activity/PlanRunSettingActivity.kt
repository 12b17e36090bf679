/*
 * Lists, creates, edits, resets and deletes automated imaging plans, and lets the shown plan's
 * targets be enabled, reordered, imported, deleted or opened in the sky map. onCreate binds
 * ASIService, and once the binder arrives two server callbacks are registered and getPlanList_2
 * loads the plan list, which then loads the enabled plan through getPlanInfoById into currentPlan.
 * Each edit goes out as a binder request whose success handler fetches the plan or the list again,
 * and event JSON passed to parseMainEvent patches allPlanList, currentPlan and the adapters in
 * place. The fields currentPlan, allPlanList, localTargetId, isWorking, hasProcessInPlan and
 * isPlanEnd are shared by all these paths. Requests made through mBinder?. do nothing until the
 * binder is set, and the redraw helpers post their work to the UI thread.
 */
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
import com.ixvivio.baselibrary.widget.CustomDialog
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.view.widget.MySwitch
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.util.ToastUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.util.StarUtil
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.newstartmap.SmJumpActivity
import com.ixvivio.newstartmap.utils.ConsMap
import java.io.Serializable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean
import org.json.JSONObject
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import com.blankj.utilcode.util.KeyboardUtils
import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.ixvivio.asiair.entity.CsvFormat
import com.ixvivio.asiair.view.widget.DialogUtils

class PlanRunSettingActivity : BaseActivity() {
    // UI 组件
    private val backBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val btnImportPlan: TextView by lazy { findViewById<TextView>(R.id.btn_import_plan) }
    private val btnMoveLeft: TextView by lazy { findViewById<TextView>(R.id.btn_move_left) }
    private val btnMoveRight: TextView by lazy { findViewById<TextView>(R.id.btn_move_right) }
    private val btnShare: TextView by lazy { findViewById<TextView>(R.id.btn_share) }
    private val emptyLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.empty_layout) }
    private val ivPlanInfo: ImageButton by lazy { findViewById<ImageButton>(R.id.iv_plan_info) }
    private val ivResetPlan: ImageButton by lazy { findViewById<ImageButton>(R.id.iv_reset_plan) }
    private val llPlanInfo: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_plan_info) }
    private val objectListRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.object_list_recycler) }
    private val planList: ImageButton by lazy { findViewById<ImageButton>(R.id.plan_list) }
    private val posChangeLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.pos_change_layout) }
    private val progressBar: AVLoadingIndicatorView by lazy { findViewById<AVLoadingIndicatorView>(R.id.progress_bar) }
    private val tvPlanInfo: TextView by lazy { findViewById<TextView>(R.id.tv_plan_info) }
    private val tvPlanState: TextView by lazy { findViewById<TextView>(R.id.tv_plan_state) }
    private val tvPlanStateErr: TextView by lazy { findViewById<TextView>(R.id.tv_plan_state_err) }
    private val tvPlanTitle: TextView by lazy { findViewById<TextView>(R.id.tv_plan_title) }
    private val popPlanInfoLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.pop_plan_info_layout) }   //任务弹窗面板
    private val popPlanListLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.pop_plan_list_layout) }
    private val autoCoolerSwitchUnknownPlan: ImageView by lazy { findViewById<ImageView>(R.id.auto_cooler_switch_unknown_plan) }
    private val autorunInfoScrollView: ScrollView by lazy { findViewById<ScrollView>(R.id.autorun_info_scroll_view) }
    private val autorunPlanAutoAmfSwitch: MySwitch by lazy { findViewById<MySwitch>(R.id.autorun_plan_auto_amf_switch) }
    private val autorunPlanAutoCoolerSwitch: MySwitch by lazy { findViewById<MySwitch>(R.id.autorun_plan_auto_cooler_switch) }
    private val autorunPlanAutoGuidingSwitch: MySwitch by lazy { findViewById<MySwitch>(R.id.autorun_plan_auto_guiding_switch) }
    private val autorunPlanCloseCoolerSwitch: MySwitch by lazy { findViewById<MySwitch>(R.id.autorun_plan_close_cooler_switch) }
    private val autorunPlanEafParkSwitch: MySwitch by lazy { findViewById<MySwitch>(R.id.autorun_plan_eaf_park_switch) }
    private val autorunPlanParkSwitch: MySwitch by lazy { findViewById<MySwitch>(R.id.autorun_plan_park_switch) }
    private val autorunPlanPowerOffSwitch: MySwitch by lazy { findViewById<MySwitch>(R.id.autorun_plan_power_off_switch) }
    private val edtPlanTitle: EditText by lazy { findViewById<EditText>(R.id.edt_plan_title) }
    private val llAutorunEndTime: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_autorun_end_time) }
    private val llAutorunStarTime: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_autorun_star_time) }
    private val meridianFlipSwitchUnknownPlan: ImageView by lazy { findViewById<ImageView>(R.id.meridian_flip_switch_unknown_plan) }
    private val planEditLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.plan_edit_layout) } //编辑面板
    private val planOptLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.plan_opt_layout) }
    private val popPlanAddLeftLayout: View by lazy { findViewById<View>(R.id.pop_plan_add_left_layout) }
    private val tvAutorunDeletePlan: TextView by lazy { findViewById<TextView>(R.id.tv_autorun_delete_plan) }
    private val tvAutorunEndTime: TextView by lazy { findViewById<TextView>(R.id.tv_autorun_end_time) }
    private val tvAutorunPlanCloseCoolerSwitchTip: TextView by lazy { findViewById<TextView>(R.id.tv_autorun_plan_close_cooler_switch_tip) }
    private val tvAutorunStarTime: TextView by lazy { findViewById<TextView>(R.id.tv_autorun_star_time) }
    private val tvCreatePlanCancel: TextView by lazy { findViewById<TextView>(R.id.tv_create_plan_cancel) }
    private val tvCreatePlanSave: TextView by lazy { findViewById<TextView>(R.id.tv_create_plan_save) }
    private val btnCreatePlan: ImageButton by lazy { findViewById<ImageButton>(R.id.btn_create_plan) }
    private val planListRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.plan_list_recycler) }   //面板中的 Recycler
    private val popPlanListLeftLayout: View by lazy { findViewById<View>(R.id.pop_plan_list_left_layout) }   //任务列表弹窗面板
    private val tvEmptyPlanTips: TextView by lazy { findViewById<TextView>(R.id.tv_empty_plan_tips) }
    private val TAG = "PlanRunSettingActivity"
    /**
     * Fallback id used wherever a plan or target id is null, as in currentPlan?.id ?: defaultId,
     * so a call made with no plan loaded acts on plan 1.
     */
    private val defaultId: Int = 1
    /**
     * Id of the target to keep checked across redraws; -1 means no selection.
     * refreshCurrentPlan2View maps it back to a row index, and while a plan runs the planProgress
     * observer overwrites it with the running target's id.
     */
    var localTargetId: Int = -1
    /**
     * Plans shown in the popup list; the plan list adapter is built over this same list object,
     * and branches that assign a new list pass it to the adapter again through
     * refreshPlanList2View.
     */
    var allPlanList: MutableList<AutorunPlanListBean.ResultBean> = ArrayList()
    /**
     * Raw JSON of the last plan detail response, kept so openObjectInSkyAtlas can pass the whole
     * plan to the sky map screen.
     */
    var planJsonForMosaic: String = ""
    /**
     * True when the last plan progress has any non-zero lapse; while true, the start time cannot
     * be changed and targets cannot be moved.
     */
    var hasProcessInPlan = false
    /**
     * Mirrors the running flag of the last capture state; the edit actions below check it and show
     * a stop-plan toast instead of acting.
     */
    var isWorking = false
    var calcUtils:AutorunCalcUtils? = null
    private var mBinder: ASIService.AirBinder? = null
    /**
     * Detail of the plan on screen, taken from the first enabled plan in the last detail response;
     * null when there is none, which shows the empty view.
     */
    var currentPlan: AutorunPlanBean.ResultBean? = null
    private var planListAdapter: AutorunPlanListAdapter? = null
    private var objectListAdapter: AutorunObjectListAdapter? = null
    private var conn: ServiceConnection? = null
    /**
     * Shared by askForDeleteCurrentPlan and askForDeleteTarget, so opening either one dismisses a
     * delete dialog still shown by the other.
     */
    var deleteDialog: CustomDialog? = null
    var resetDialog: CustomDialog? = null
    var importTargetDialog: CustomDialog? = null
    /**
     * Set from the progress carried by "Target" events; while true, moving targets left or right
     * is refused.
     */
    var isPlanEnd = false
    /**
     * Both callbacks are kept so unbindService can remove exactly the instances registered in
     * onServiceConnected.
     */
    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null

    /**
     * The order matters: the layout is set before initView and initAdapter touch the lazy views,
     * and calcUtils exists before any listener can call it. No data is requested here; loading
     * starts only when the service connection delivers the binder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_run_setting)
        // Locks the screen to landscape while still following the sensor between the two landscape
        // orientations.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        calcUtils = AutorunCalcUtils(this)
        initView()
        initAdapter()

        // On connection the binder is cast to ASIService.AirBinder, one callback built with this
        // activity is added to the main control list and one to the guider control list, and then
        // the plan list is requested.
        conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mBinder = service as ASIService.AirBinder
                mainCb = PlanRunSettingServerCallBack(this@PlanRunSettingActivity)
                mainCb?.also { mBinder?.addMainCtrlCb(it) }

                guiderCb = PlanRunSettingGuideServerCallBack(this@PlanRunSettingActivity)
                guiderCb?.also { mBinder?.addGuiderCtrlCb(it) }

                getPlanList_2()
            }

            // Left empty, so mBinder keeps the last binder it was given.
            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // BIND_AUTO_CREATE creates the service if it is not running; the connection is released
        // again in onDestroy through unbindService.
        bindService(Intent(this, ASIService::class.java), conn as ServiceConnection, BIND_AUTO_CREATE)

    }

    /** 列表适配器 */
    private fun initAdapter() {
        // Sets up both lists: the vertical plan list inside the popup and the horizontal target
        // list, whose footer card starts adding targets.
        val context = this
        planListAdapter = AutorunPlanListAdapter(allPlanList)
        planListRecycler.layoutManager = LinearLayoutManager(context)
        planListRecycler.adapter = planListAdapter
        // Tapping another plan swaps which plan is enabled in one request and then loads it; with
        // plan 3 shown and plan 5 tapped, setPlanEnable(3, false, 5, true) is sent and
        // getPlanInfoById(5) follows. Tapping the plan already shown only closes the popup.
        planListAdapter?.setOnItemClickListener { adapter, _, position ->
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnItemClickListener
            }
            // With no plan loaded the current id falls back to 1, so tapping a plan whose id is 1
            // switches nothing and just closes the popup.
            val curPlanId = currentPlan?.id ?: defaultId
            val item = adapter.getItem(position) as AutorunPlanListBean.ResultBean
            val planId = item.id ?: defaultId
            if (curPlanId != planId) {
                //切换其他方案
                setPlanEnable(curPlanId, oldPlanEnable = false, planId, newPlanEnable = true)
                getPlanInfoById(planId)
            }
            showPlanListPop(false)
        }
        // A long press asks whether to delete the pressed plan; returning true consumes the press
        // so the click listener does not fire as well.
        planListAdapter?.setOnItemLongClickListener { adapter, _, position ->
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnItemLongClickListener true
            }
            //选中条目
            val item = adapter.data[position] as AutorunPlanListBean.ResultBean
            askForDeleteCurrentPlan(item.id ?: defaultId)
            true
        }
        // 给adapter初始值
        val isCaaConnect = ASIService.isCaaConnected.lastPostValue ?: false
        objectListAdapter = AutorunObjectListAdapter(context, currentPlan?.targets, isCaaConnect)
        objectListRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        objectListRecycler.adapter = objectListAdapter
        // Tapping a target toggles its selection: tapping the checked row clears it to -1, and any
        // other row becomes checked with its id stored in localTargetId so refreshCurrentPlan2View
        // can restore it. The summary under the list is then drawn for the new position.
        objectListAdapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            localTargetId = -1
            var checkedPosition = position
            if (position == objectListAdapter?.checkedPosition){
                //取消选中
                checkedPosition = -1
            } else {
                //选中
                val item = baseQuickAdapter.data[position] as AutorunPlanBean.ResultBean.TargetsBean
                localTargetId = item.id
            }
            objectListAdapter?.checkedPosition = checkedPosition
            //更新汇总信息
            refreshSummaryInfo(checkedPosition)
        }
        //添加子控件点击
        objectListAdapter?.addChildClickViewIds(
            R.id.iv_object_check,
            R.id.iv_delete_object,
            R.id.tv_object_detail,
            R.id.tv_object_sky_atlas
        )
        //条目内点击事件
        objectListAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val targets = currentPlan?.targets ?: return@setOnItemChildClickListener
            val targetsSize = targets.size
            if (targetsSize <= position) {
                return@setOnItemChildClickListener
            }
            val item = targets[position]
            when (view.id) {
                // Enabling a target needs at least one sequence and at least one enabled sequence,
                // while disabling has no such check. For a target whose seqs are [off, off] the
                // no-enabled-seq toast is shown and no request is sent.
                R.id.iv_object_check -> {
                    //使能开关
                    if (isWorking) {
                        ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                        return@setOnItemChildClickListener
                    }
                    // A plan whose progress reports plan_end must be reset before its targets can
                    // be enabled, disabled or deleted.
                    val captureBean = ASIService.captureBean.lastPostValue
                    if (captureBean?.progress?.isPlan_end == true) {
                        ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                        return@setOnItemChildClickListener
                    }
                    val toEnable = !item.isEnable
                    if (toEnable) {
                        //想要开启使能时，需要判断子任务是否都关闭
                        val bean = baseQuickAdapter.data[position] as AutorunPlanBean.ResultBean.TargetsBean
                        val seqs = bean.seqs
                        if (seqs.isEmpty()) {
                            ToastUtil.showToast(getString(R.string.plan_tip_no_any_seq))
                            return@setOnItemChildClickListener
                        }
                        var enable = false
                        seqs.forEach { seqBean ->
                            if (seqBean.enable) {
                                enable = true
                            }
                        }
                        if (!enable) {
                            ToastUtil.showToast(getString(R.string.plan_tip_no_enable_seq))
                            return@setOnItemChildClickListener
                        }
                        val curPlanId = currentPlan?.id ?: defaultId
                        // The reply is handled in setTargetEnable, whose success reloads the plan
                        // detail.
                        setTargetEnable(curPlanId, bean.id, toEnable)
                    } else {
                        val curPlanId = currentPlan?.id ?: defaultId
                        setTargetEnable(curPlanId, item.id, toEnable)
                    }
                }
                R.id.iv_delete_object -> {
                    //删除
                    if (isWorking) {
                        ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                        return@setOnItemChildClickListener
                    }
                    val captureBean = ASIService.captureBean.lastPostValue
                    if (captureBean?.progress?.isPlan_end == true) {
                        ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                        return@setOnItemChildClickListener
                    }
                    // Deletion is confirmed in a dialog before deleteTarget sends it.
                    askForDeleteTarget(item.id ?: defaultId)
                }
                R.id.tv_object_detail -> {
                    // The sequence screen receives the target through the shared targetListExtraLD
                    // value rather than the intent; multi_insert false marks a single existing
                    // target.
                    val tempList = ArrayList<AutorunPlanBean.ResultBean.TargetsBean>()
                    tempList.add(item)
                    ASIService.targetListExtraLD.postValue(tempList)
                    val intent = Intent(this@PlanRunSettingActivity, PlanRunObjectSeqsActivity::class.java)
                    val curPlanId = currentPlan?.id ?: defaultId
                    intent.putExtra("plan_id", curPlanId)
                    intent.putExtra("multi_insert", false)
                    startActivity(intent)
                }
                R.id.tv_object_sky_atlas -> {
                    //跳转星图
                    openObjectInSkyAtlas(item.id)
                }
            }
        }
        //添加底部View
        if (objectListAdapter?.hasFooterLayout() == false) {
            val footView = LayoutInflater.from(context).inflate(
                R.layout.layout_autorun_object_item_foot,
                null
            )
            val cv = footView.findViewById<CardView>(R.id.cv_add_target)
            // Adding targets is refused with no plan loaded, while a plan runs, or once the plan
            // has ended.
            cv?.setOnClickListener {
                //添加目标
                if (currentPlan == null) {
                    //未显示方案，数据
                    return@setOnClickListener
                }
                if (isWorking) {
                    ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                    return@setOnClickListener
                }
                val captureBean = ASIService.captureBean.lastPostValue
                if (captureBean?.progress?.isPlan_end == true) {
                    ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                    return@setOnClickListener
                }
                val curTargetSize = currentPlan?.targets?.size ?: 0
                // A plan holds at most 200 targets: with 185 targets the chooser may return up to
                // 15 objects, and with 200 or more the limit toast is shown instead.
                val chooseMaxSize = 200 - curTargetSize
                if (chooseMaxSize <= 0){
                    ToastUtil.showToast(getString(R.string.target_add_limit, 200))
                    return@setOnClickListener
                }
                //添加目标库对象
                val intent = Intent(this@PlanRunSettingActivity, ChooseObjectActivity::class.java)
                intent.putExtra("workMode", Constants.ACTION_FOR_MULTI_CHOOSE)
                intent.putExtra("chooseLength", chooseMaxSize)
                // The chosen objects come back through ASIService.selectedObjectList and are
                // turned into targets in onActivityResult.
                startActivityForResult(intent, Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE)
            }
            objectListAdapter?.addFooterView(footView)
        }
    }

    /**
     * Wires the header buttons, the three panels, and the two LiveData observers that keep
     * isWorking and hasProcessInPlan current.
     */
    private fun initView() {
        backBtn.setOnClickListener { finish() }

        ivPlanInfo.setOnClickListener {
            showPlanInfoView(isShow = true, isAdd = false)
        }

        // Reset is offered only while a plan is loaded and not running, and it is confirmed in a
        // dialog first.
        ivResetPlan.setOnClickListener {
            currentPlan?.let { plan ->
                if (isWorking) {
                    ToastUtil.showToast(R.string.plan_tip_need_stop_plan_for_reset)
                    return@setOnClickListener
                }
                askForResetPlan(planId = plan.id ?: defaultId)
            }
        }

        planList.setOnClickListener {
            showPlanListPop(true)
        }

        // Copies the plan's targets to the clipboard as CSV text: a header line, then one line per
        // target with its name, an optional "|original name" and "|image" suffix, the J2000 RA and
        // DEC strings and, when set, the angle with one decimal. The import dialog skips the first
        // pasted line, so this header is not read as a target.
        btnShare.setOnClickListener {
            currentPlan?.targets?.let {
                if (it.isEmpty()) {
                    return@setOnClickListener
                }
                // The text is built by repeated concatenation, each target adding one line that
                // ends in a newline.
                var infoStr = "Plan, RA, DEC, Angle\n"
                it.forEach { target ->
                    infoStr += target.target_name
                    if (target.target_original_name.isNotEmpty()) {
                        infoStr += "|${target.target_original_name}"
                    }
                    if (target.target_original_img.isNotEmpty()) {
                        infoStr += "|${target.target_original_img}"
                    }
                    // RA is stored in hours; RA() takes degrees
                    val j2000 = StarUtil.getJNowToJ2000(
                        RaDecBean(
                            RA((target.target_coord[0] as Number).toDouble() * 15),
                            DEC((target.target_coord[1] as Number).toDouble())
                        )
                    )
                    // The stored coordinates go through getJNowToJ2000 before formatting; a stored
                    // RA of 0.7 hours enters it as 0.7 × 15 = 10.5 degrees, and DEC is passed
                    // unchanged.
                    infoStr += ", ${j2000.ra.raString}, ${j2000.dec.decString}"
                    // The angle column is written only when target_angle is not null.
                    target.target_angle?.let { angle ->
                        infoStr += ", ${String.format("%.1f", angle)}"
                    }
                    infoStr += "\n"
                }
                // A plan without targets copies nothing, because of the early return above.
                ClipboardUtils.copyText(infoStr)
                ToastUtil.showToast(R.string.toast_plan_share_finished)
            }


        }

        // CSV import needs a loaded plan that is not running, has not ended and has fewer than 200
        // targets; the total including the pasted lines is checked again in
        // showImportTargetDialog.
        btnImportPlan.setOnClickListener {
            currentPlan?.let {
                if (isWorking) {
                    ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                    return@setOnClickListener
                }

                ASIService.captureBean.lastPostValue?.let { capture ->
                    capture.progress?.let {
                        if (it.isPlan_end) {
                            ToastUtil.showToast(R.string.plan_tip_need_reset_plan)
                            return@setOnClickListener
                        }
                    }
                }
                val size = currentPlan?.targets?.size ?: 0
                if (size >= 200) {
                    ToastUtil.showToast(getString(R.string.target_add_limit, 200))
                    return@setOnClickListener
                }
                showImportTargetDialog()
            }

        }

        // These wire the plan list popup, the plan panel fields and the target move buttons.
        initPlanListView()
        initPlanSettingView()
        initTargetListView()



        // Null capture states are ignored; otherwise isWorking follows the running flag and the
        // title field is locked while a plan runs.
        ASIService.captureBean.observe(this, {
            if (it == null) {
                return@observe
            }
            isWorking = it.isIs_working
            edtPlanTitle.isEnabled = !isWorking
        })
        // Progress counts as started when any of the four lapse values differs from 0; a missing
        // sub-object yields null, which also differs from 0, so only a progress object with all
        // four present and 0 reads as unstarted. A null progress clears the flag.
        ASIService.planProgress.observe(this, {
            if (it == null) {
                hasProcessInPlan = false
            } else {
                val hasProcess = it.targets?.lapse != 0
                        || it.cur_plan?.lapse != 0
                        || it.cur_target?.lapse != 0
                        || it.cur_seq?.lapse != 0
                hasProcessInPlan = hasProcess
            }
            // While running, the selection follows the target being shot; with no current target
            // the id becomes 0.
            if (isWorking) {
                localTargetId = it?.cur_target?.id ?: 0
            }
        })
    }

    /**
     * Wires the plan list popup: a tap on the area beside it closes it, and the create button
     * opens the add form.
     */
    private fun initPlanListView() {

        popPlanListLeftLayout.setOnClickListener {
            showPlanListPop(false)
        }

        btnCreatePlan.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }

            // At most 52 plans: with 52 already listed the limit toast is shown and the form stays
            // closed.
            if (allPlanList.size >= 52) {
                ToastUtil.showToast(getString(R.string.plan_add_limit, 52))
                return@setOnClickListener
            }
            // isAdd true makes showPlanInfoView reset every field to the new-plan defaults before
            // the popup closes.
            showPlanInfoView(true, true)
            showPlanListPop(false)
        }
    }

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

    private fun initPlanSettingView() {
        // The panel has two modes set by showPlanInfoView: in add mode planOptLayout is hidden and
        // changes stay in the views until Save builds a new plan, while in edit mode planOptLayout
        // is visible and each change is written into currentPlan and sent at once through
        // editCurrentPlan. Cancel only hides the panel.
        tvCreatePlanCancel.setOnClickListener {
            showPlanInfoView(false)
        }

        // These two help icons only open dialogs and change no state.
        meridianFlipSwitchUnknownPlan.setOnClickListener {
            showMeridianFlipTip()
        }

        autoCoolerSwitchUnknownPlan.setOnClickListener {
            showTipDialog(
                getString(R.string.alert_plan_set_auto_cooling_help_title),
                getString(R.string.alert_plan_set_auto_cooling_help_content)
            )
        }

        // Save checks, in this order, that no plan is running, that the trimmed title is not empty
        // and that calcUtils finds no plan in allPlanList with the same name, then builds the plan
        // from the switches and time fields.
        tvCreatePlanSave.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val title = edtPlanTitle.text.toString().trim()
            if (title.isEmpty()) {
                ToastUtil.showToast(getString(R.string.autorun_plan_name_hint))
                return@setOnClickListener
            }

            if(calcUtils?.hasSamePlanName(title,allPlanList) == true){
                ToastUtil.showToast(getString(R.string.autorun_plan_name_exist))
                return@setOnClickListener
            }

            val autorunPlanBean = AutorunPlanBean.ResultBean()
            // The new id comes from calcUtils, given the plan list adapter's data.
            autorunPlanBean.id = calcUtils?.createPlanId(planListAdapter?.data)
            // The new plan is created enabled; on success addNewPlan disables the plan that was
            // shown before, so the new one is the enabled plan.
            autorunPlanBean.isEnable = true
            autorunPlanBean.plan_name = title
            autorunPlanBean.isStart_guide = autorunPlanAutoGuidingSwitch.isChecked
            autorunPlanBean.isMerid_flip = autorunPlanAutoAmfSwitch.isChecked
            autorunPlanBean.isWait_cooling = autorunPlanAutoCoolerSwitch.isChecked
            autorunPlanBean.isClose_cooler = autorunPlanCloseCoolerSwitch.isChecked
            autorunPlanBean.isMount_go_home = autorunPlanParkSwitch.isChecked
            autorunPlanBean.isFocuser_go_home = autorunPlanEafParkSwitch.isChecked
            autorunPlanBean.isShutdown_pi = autorunPlanPowerOffSwitch.isChecked

            val startBean = AutorunPlanBean.ResultBean.StartTimeBean()
            // The time views' tags hold the chosen type, set by showPlanInfoView and the time
            // dialogs; hour is filled only for TIME_DATA and is parsed back from the displayed
            // text.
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
            val planJson = autorunPlanBean.toJson()

            addNewPlan(planJson)
        }

        // Deleting from the panel needs a loaded plan that is not running, and it is confirmed in
        // a dialog.
        tvAutorunDeletePlan.setOnClickListener {
            if (currentPlan == null) return@setOnClickListener
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            askForDeleteCurrentPlan(currentPlan?.id ?: defaultId)
        }

        // The start time may not change once the plan has any progress, while the end time below
        // only needs the plan to be stopped.
        llAutorunStarTime.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            if (hasProcessInPlan) {
                ToastUtil.showToast(R.string.plan_tip_need_reset_target)
                return@setOnClickListener
            }
            // The picker opens on the view's current tag and displayed text.
            chooseStartTime(tvAutorunStarTime.tag as String, tvAutorunStarTime.text as String)
        }

        llAutorunEndTime.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            chooseEndTime(tvAutorunEndTime.tag as String, tvAutorunEndTime.text as String)
        }

        // The keyboard action saves the title, untrimmed, only in edit mode; in add mode the title
        // is read later by Save. An empty title returns true so the action counts as handled,
        // otherwise false lets the default action go ahead.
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
        // Keeps the title free of the characters \ / : * ? " < > | and no longer than 20
        // characters; typing "M42:Orion/2" leaves "M42Orion2".
        edtPlanTitle.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var str = s.toString()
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
                    // setText runs this listener again; the nested call finds nothing left to
                    // remove, so the recursion stops after one level, and the cursor is put at the
                    // end.
                    edtPlanTitle.setText(str)
                    edtPlanTitle.requestFocus()
                    edtPlanTitle.setSelection(edtPlanTitle.text.length)
                }

                // str already has the characters removed; a 25-character title is cut to its first
                // 20 characters and the cursor moves to the end.
                if(str.length > 20){
                    edtPlanTitle.setText(str.substring(0,20))
                    edtPlanTitle.requestFocus()
                    edtPlanTitle.setSelection(edtPlanTitle.text?.length ?: 0)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The switch state is flipped here by hand: value is the opposite of the current state and
        // is written back, so while a plan runs the toast is shown and the switch keeps its state.
        // In edit mode the value goes into currentPlan and is sent; in add mode it waits for Save.
        // The switches below follow the same pattern, one plan field each.
        autorunPlanAutoGuidingSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanAutoGuidingSwitch.isChecked
            autorunPlanAutoGuidingSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.isStart_guide = value
                    editCurrentPlan()
                }
            }
        }
        // Same pattern for the isMerid_flip field.
        autorunPlanAutoAmfSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanAutoAmfSwitch.isChecked
            autorunPlanAutoAmfSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.isMerid_flip = value
                    editCurrentPlan()
                }
            }
        }
        // Same pattern for the isWait_cooling field.
        autorunPlanAutoCoolerSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanAutoCoolerSwitch.isChecked
            autorunPlanAutoCoolerSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.isWait_cooling = value
                    editCurrentPlan()
                }
            }
        }

        // The close-cooler label is chosen once, from whether the main camera supports cooler
        // anti-dew as last posted by the service.
        if(ASIService.mainCameraSupportCoolerAntiDew.lastPostValue == true){
            tvAutorunPlanCloseCoolerSwitchTip.text = getString(R.string.plan_set_off_cooler_anti_dew)
        }else{
            tvAutorunPlanCloseCoolerSwitchTip.text = getString(R.string.plan_set_off_cooler)
        }

        // Same pattern for the isClose_cooler field.
        autorunPlanCloseCoolerSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanCloseCoolerSwitch.isChecked
            autorunPlanCloseCoolerSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.isClose_cooler = value
                    editCurrentPlan()
                }
            }
        }
        // Same pattern for the isMount_go_home field.
        autorunPlanParkSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanParkSwitch.isChecked
            autorunPlanParkSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.isMount_go_home = value
                    editCurrentPlan()
                }
            }
        }
        // Same pattern for the isFocuser_go_home field.
        autorunPlanEafParkSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanEafParkSwitch.isChecked
            autorunPlanEafParkSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.isFocuser_go_home = value
                    editCurrentPlan()
                }
            }
        }
        // Same pattern for the isShutdown_pi field.
        autorunPlanPowerOffSwitch.setOnClickListener {
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            val value = !autorunPlanPowerOffSwitch.isChecked
            autorunPlanPowerOffSwitch.isChecked = value
            if (planOptLayout.visibility == View.VISIBLE) {
                if (currentPlan != null) {
                    currentPlan?.isShutdown_pi = value
                    editCurrentPlan()
                }
            }
        }
    }

// This file shows part 7 of 12 of the PlanRunSettingActivity class. This part covers
// reordering targets in the object list, opening an object in the sky atlas, and
// refreshing the plan view. Members declared in other parts are listed below, one per line:
//   private val btnMoveLeft: TextView
//   private val btnMoveRight: TextView
//   private val emptyLayout: RelativeLayout
//   private val ivPlanInfo: ImageButton
//   private val ivResetPlan: ImageButton
//   private val llPlanInfo: LinearLayout
//   private val objectListRecycler: RecyclerView
//   private val posChangeLayout: RelativeLayout
//   private val tvPlanTitle: TextView
//   private val btnImportPlan: TextView
//   private fun refreshSummaryInfo(pos: Int)
//   private fun saveIndexConfig(objectList: List<AutorunPlanBean.ResultBean.TargetsBean>)

    private fun initTargetListView() {
        // Moving left swaps the checked target with the one before it, renumbers capture_index to
        // the new order, redraws, keeps the moved target checked and saves the order. With [A, B,
        // C] and B checked the list becomes [B, A, C] with indexes 0, 1, 2 and row 0 checked.
        // Moves are refused while running, after the plan ended, or once it has progress.
        btnMoveLeft.setOnClickListener{
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            if (isPlanEnd) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_done)
                return@setOnClickListener
            }
            if (hasProcessInPlan) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_doing)
                return@setOnClickListener
            }
            // The adapter's own list is edited in place, so the swap is what saveIndexConfig later
            // sends.
            val targetList = objectListAdapter?.data ?: return@setOnClickListener
            val currentPosition = objectListAdapter?.checkedPosition?:-1
            if(currentPosition == -1) {
                return@setOnClickListener
            }
            if(targetList.isEmpty()) return@setOnClickListener
            // The first target cannot move further left, and the toast says so.
            if(currentPosition - 1 < 0) {
                ToastUtil.showToast(getString(R.string.toast_plan_target_move_forward_tip))
            } else {
                // 数组前移
                val oldTarget = targetList[currentPosition -1]
                targetList[currentPosition-1] = targetList[currentPosition]
                targetList[currentPosition] = oldTarget
                // 重置索引
                targetList.forEachIndexed {index, item ->
                    item.capture_index = index
                }
                // The checked position is set after the redraw so the highlight lands on the moved
                // target.
                refreshTargetListAdapter(targetList)
                objectListAdapter?.checkedPosition = currentPosition -1
                // 保存索引顺序到配置文件
                saveIndexConfig(targetList)
            }

        }
        // Moving right mirrors moving left; with [A, B, C] and C checked, 2 + 1 equals the size 3,
        // so the toast is shown and nothing moves.
        btnMoveRight.setOnClickListener{
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            if (isPlanEnd) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_done)
                return@setOnClickListener
            }
            if (hasProcessInPlan) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_doing)
                return@setOnClickListener
            }
            val targetList = objectListAdapter?.data ?: return@setOnClickListener
            val currentPosition = objectListAdapter?.checkedPosition?:-1
            if(currentPosition == -1) {
                return@setOnClickListener
            }
            if(targetList.isEmpty()) return@setOnClickListener
            if(currentPosition + 1 >= targetList.size) {
                ToastUtil.showToast(getString(R.string.toast_plan_target_move_backward_tip))
            } else {
                // 数组后移
                val oldTarget = targetList[currentPosition + 1]
                targetList[currentPosition + 1] = targetList[currentPosition]
                targetList[currentPosition] = oldTarget
                // 重置索引
                targetList.forEachIndexed {index, item ->
                    item.capture_index = index
                }
                refreshTargetListAdapter(targetList)
                objectListAdapter?.checkedPosition = currentPosition + 1
                // 保存索引顺序到配置文件
                saveIndexConfig(targetList)
            }
        }
    }

    /**
     * 使用星图进行打开相应的目标objectId
     */
    private fun openObjectInSkyAtlas(objectId: Int) {
        // 判断本地星图资源是否需要更新
        val isNeedDown = Utils.needUpdateSkyMapRes(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE)
        // The sky map is not opened while its local resources need an update.
        if(isNeedDown) {
            ToastUtil.showToast(R.string.sky_tip_resourse_no_found)
            return
        }
        // The sky map is opened only when a location for it has been posted; otherwise the tap
        // does nothing.
        val locGeo = ASIService.locationForStar.lastPostValue
        if(locGeo != null) {
            val intent = Intent(this@PlanRunSettingActivity, SmJumpActivity::class.java)
            intent.putExtra("mode", 2) // 跳转模式为方案
            // plan_config passes the full plan JSON, and plan_def_object_id names the tapped
            // target.
            intent.putExtra("plan_config", planJsonForMosaic)
            intent.putExtra("plan_def_object_id", objectId)
            intent.putExtra("lat", locGeo.latitude)
            intent.putExtra("lng", locGeo.longitude)
            val mountIsOpen = ASIService.isMountOpened.lastPostValue
            // The cast selects the Serializable putExtra overload, so a null flag can be passed as
            // it is.
            intent.putExtra("is_mount_connected", mountIsOpen as Serializable?)
            // Mount coordinates are added only when the mount is open and a position has been
            // posted.
            if(mountIsOpen == true) {
                val mountRaDec = ASIService.currentMountRaDecPosn.lastPostValue
                if(mountRaDec != null) {
                    intent.putExtra("ra", mountRaDec.ra.raDouble)
                    intent.putExtra("dec", mountRaDec.dec.decDouble)
                }
            }
            val cameraIsOpen = ASIService.isMainCameraOpened.lastPostValue
            intent.putExtra("is_camera_opened", cameraIsOpen as Serializable?)
            if(cameraIsOpen == true) {
                Constants.currentCamera?.cameraInfo?.let{
                    // Width and height are chipSize divided by 1000, times pixelSize; 6000 and
                    // 3.76 give 22.56.
                    val width = (it.chipSize[0] / 1000.0) * it.pixelSize
                    val height = (it.chipSize[1] / 1000.0) * it.pixelSize
                    intent.putExtra("width", width)
                    intent.putExtra("height", height)
                }
                val focalLength = ASIService.mainCameraFocalLength.lastPostValue
                // A missing focal length is sent as 0, and a missing solve angle as 0.0.
                intent.putExtra("focal_length", focalLength?: 0)
                val angle = ASIService.lastSolveAngle.lastPostValue?.current_angle ?: 0.0
                intent.putExtra("angle", angle)
                intent.putExtra("is_camera_shutting", ASIService.mainCameraIsRunning.lastPostValue == true)
            }
            // The Caa connection and mosaic flags are sent whatever they hold, null included.
            val cafIsOpen = ASIService.isCaaConnected.lastPostValue
            val isCafMosaic = ASIService.caaSettingMosaic.lastPostValue
            intent.putExtra("is_caa_opened", cafIsOpen as Serializable?)
            intent.putExtra("caa_align_mosaic", isCafMosaic as Serializable?)
            // Logs every extra before the sky map screen starts.
            LogUtil.f("Extras", "PlanRunSettingActivity -> SkMapActivity => ${intent.extras}")
            startActivity(intent)
        }
    }

    /**
     * 刷新当前的方案显示
     */
    private fun refreshCurrentPlan2View() {
        // Redraws the main area on the UI thread: with no plan the empty view shows and the list,
        // info, import, summary and move areas hide; otherwise the title and targets are shown and
        // the target whose id is localTargetId is checked again. With localTargetId 7 and target
        // ids [3, 7, 9] row 1 is checked; an id no longer present leaves nothing checked.
        ThreadUtils.runOnUiThread {
            emptyLayout.visibility  = if(currentPlan == null) View.VISIBLE else View.GONE
            objectListRecycler.visibility = if(currentPlan == null) View.GONE else View.VISIBLE
            ivPlanInfo.visibility = if(currentPlan == null) View.GONE else View.VISIBLE
            btnImportPlan.visibility = if(currentPlan == null) View.GONE else View.VISIBLE
            llPlanInfo.visibility = if(currentPlan == null) View.INVISIBLE else View.VISIBLE
            posChangeLayout.visibility = if(currentPlan == null) View.INVISIBLE else View.VISIBLE
            currentPlan?.let {
                // Reset is shown only for a plan that has targets.
                if(it.targets.isNullOrEmpty()) {
                    ivResetPlan.visibility = View.GONE
                } else {
                    ivResetPlan.visibility = View.VISIBLE
                }
            }?: run{
                ivResetPlan.visibility = View.GONE
            }
            if(currentPlan == null) {
                tvPlanTitle.text = getString(R.string.scene_plan)
            } else {
                tvPlanTitle.text = currentPlan?.plan_name
                // 更新当前目标
                refreshTargetListAdapter(currentPlan?.targets)
            }
            // 选中当前的目标对象项
            var selectIndex = -1
            // -1 clears the selection, and the summary then shows plan-level state.
            if(localTargetId == -1) {
                objectListAdapter?.checkedPosition = -1
            } else {
                currentPlan?.targets?.forEachIndexed{ index, item ->
                    if (item.id == localTargetId) {
                        selectIndex = index
                    }
                }
                objectListAdapter?.checkedPosition = selectIndex
            }
            // selectIndex stays -1 unless a target with a matching id was found.
            refreshSummaryInfo(selectIndex)
        }
    }

    /**
     * Skips when no plan is loaded or the list is null; the adapter receives the list after
     * calcTargetPlugAndCurve has processed it for the current plan.
     */
    private fun refreshTargetListAdapter(list : MutableList<AutorunPlanBean.ResultBean.TargetsBean>?){
        if(currentPlan == null) return // 当前方案不能为空
        if (list == null) return
        ThreadUtils.runOnUiThread {
            objectListAdapter?.setNewInstance(calcUtils?.calcTargetPlugAndCurve(false, currentPlan, list))
        }
    }

    /**
     * Fills the status, error and info lines under the target list: for pos -1 the whole plan,
     * otherwise the target at pos in the adapter. All three lines are hidden first and shown again
     * only when given text.
     */
    private fun refreshSummaryInfo(pos: Int) {

        if (currentPlan == null)
            return
        tvPlanState.visibility = View.GONE
        tvPlanStateErr.visibility = View.GONE
        tvPlanInfo.visibility = View.GONE
        // With no targets only the empty tip is shown, and move and share are hidden.
        if (objectListAdapter?.data?.isEmpty() == true) {
            tvPlanInfo.text = getString(R.string.empty_tip_of_objects_in_plan)
            tvPlanInfo.visibility = View.VISIBLE
            btnMoveLeft.visibility = View.GONE
            btnMoveRight.visibility = View.GONE
            btnShare.visibility = View.GONE
        } else {
            btnShare.visibility = View.VISIBLE
            if (pos == -1) {
                btnMoveLeft.visibility = View.GONE
                btnMoveRight.visibility = View.GONE

                var stateMsg = ""
                var stateErr = ""
                var stateTips = ""

                // The last posted progress and capture state decide which plan-level status is
                // shown.
                val planProgress = ASIService.planProgress.lastPostValue as PlanProgressBean?
                val captureBean = ASIService.captureBean.lastPostValue as AppStateBean.CaptureBean?

                if (captureBean?.isIs_working == true) {
                    // While running, the status is the current target's name followed by the
                    // shooting text, and the info line joins count, completion time and remaining
                    // size from calcUtils.
                    stateMsg = (planProgress?.let { "${it.cur_target?.target_name} " } ?: "") +
                            getString(R.string.plan_state_shooting)
                    stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                        .plus(calcUtils?.getPlanCompleteTime(this.currentPlan, objectListAdapter?.data))
                        .plus(calcUtils?.getPlanRemainingSize(this.currentPlan))
                } else {
                    // When stopped the checks run in this order: any failed target, plan ended, no
                    // progress yet, otherwise paused. planNoProcess needs progress present with
                    // all four lapse values 0, so a null progress makes it false and the state
                    // falls to paused unless a failure or end applies.
                    val planFail = calcUtils?.hasFailTarget(this.currentPlan) ?: false
                    val planComplete = planProgress?.isPlan_end ?: false
                    val planNoProcess: Boolean = planProgress?.targets?.lapse == 0 &&
                            planProgress.cur_plan?.lapse == 0 &&
                            planProgress.cur_target?.lapse == 0 &&
                            planProgress.cur_seq?.lapse == 0

                    if (planFail) {
                        stateMsg = getString(R.string.plan_state_failed)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanActualExpendTime(objectListAdapter?.data))
                            .plus(calcUtils?.getPlanCompleteSize(this.currentPlan))
                    } else if (planComplete) {
                        stateMsg = getString(R.string.plan_state_finished)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanActualExpendTime(objectListAdapter?.data))
                            .plus(calcUtils?.getPlanCompleteSize(this.currentPlan))
                    } else if (planNoProcess) {
                        stateMsg = getString(R.string.plan_state_wait_start)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanCompleteTime(this.currentPlan, objectListAdapter?.data))
                            .plus(calcUtils?.getPlanEstimateSize(this.currentPlan))
                    } else {
                        stateMsg = getString(R.string.plan_state_pause)
                        stateTips = calcUtils?.getPlanCount(ASIService.planProgress.lastPostValue as PlanProgressBean?, captureBean?.isIs_working == true)
                            .plus(calcUtils?.getPlanCompleteTime(this.currentPlan, objectListAdapter?.data))
                            .plus(calcUtils?.getPlanRemainingSize(this.currentPlan))
                    }
                }


                // At plan level stateErr is never set, so the error line stays hidden there.
                if (stateMsg != "") {
                    tvPlanState.text = stateMsg
                    tvPlanState.visibility = View.VISIBLE
                }
                if (stateErr != "") {
                    tvPlanStateErr.text = "($stateErr)"
                    tvPlanStateErr.visibility = View.VISIBLE
                }
                if (stateTips != "") {
                    tvPlanInfo.text = stateTips
                    tvPlanInfo.visibility = View.VISIBLE
                }

            } else {
                // A checked target shows the move buttons and its own status.
                btnMoveLeft.visibility = View.VISIBLE
                btnMoveRight.visibility = View.VISIBLE

                var stateMsg = ""
                var stateErr = ""
                var stateTips = ""
                val targetBean = objectListAdapter?.data?.get(pos)

                stateMsg = targetBean?.target_name + " "
                // Disabled targets show only their name and the disabled text.
                if (targetBean?.isEnable == true) {
                    val captureBean = ASIService.captureBean
                        .lastPostValue as AppStateBean.CaptureBean?
                    val isEnd = captureBean?.progress?.isPlan_end == true
                    // This local flag counts as running only while the plan has not ended;
                    // curTargetId is -1 when not running, so no target shows as being shot, and 0
                    // when running without a current target.
                    val isWorking = !isEnd && captureBean?.isIs_working == true
                    val curTargetId = if (isWorking) {
                        captureBean?.progress?.cur_target?.id ?: 0
                    } else -1


                    val isCurShootingTarget = targetBean?.id == curTargetId

                    if (isCurShootingTarget) {
                        stateMsg += getString(R.string.plan_state_shooting)
                        stateTips = calcUtils?.getTargetCount(targetBean)
                            .plus(calcUtils?.getTargetRemainingTime(targetBean))
                            .plus(calcUtils?.getTargetRemainingSize(targetBean))
                            .plus(calcUtils?.getAmfTimeHMS(targetBean))
                    } else {
                        val code = targetBean?.code ?: 0
                        val isTargetCompleted = calcUtils?.hasTargetComplete(targetBean)
                        val isWaitTaskPerform = calcUtils?.hasTargetNoProcess(targetBean)
                        // Codes 0 and 253 go on to the progress checks in the order completed,
                        // waiting, paused; any other code marks the target failed and shows
                        // calcUtils' message for that code in brackets.
                        when (code) {
                            // 0 与 253 不视为失败
                            0, 253 -> {
                                if (isTargetCompleted == true) {
                                    stateMsg += getString(R.string.plan_state_finished)
                                    stateTips = calcUtils?.getTargetCount(targetBean)
                                        .plus(calcUtils?.getTargetExpendTime(targetBean))
                                        .plus(calcUtils?.getTargetCompleteSize(targetBean))
                                } else if (isWaitTaskPerform == true) {
                                    stateMsg += getString(R.string.plan_state_wait_start)
                                    stateTips = calcUtils?.getTargetCount(targetBean)
                                        .plus(calcUtils?.getTargetEstimateTime(targetBean))
                                        .plus(calcUtils?.getTargetEstimateSize(targetBean))
                                } else {
                                    stateMsg += getString(R.string.plan_state_pause)
                                    stateTips = calcUtils?.getTargetCount(targetBean)
                                        .plus(calcUtils?.getTargetRemainingTime(targetBean))
                                        .plus(calcUtils?.getTargetRemainingSize(targetBean))
                                }
                            }
                            // 失败，并显示失败消息
                            else -> {
                                stateMsg += getString(R.string.plan_state_failed)
                                stateErr = calcUtils?.getErrMessageByCode(code) ?: ""
                                stateTips = calcUtils?.getTargetCount(targetBean)
                                    .plus(calcUtils?.getTargetExpendTime(targetBean))
                                    .plus(calcUtils?.getTargetCompleteSize(targetBean))
                            }
                        }
                    }
                } else {
                    stateMsg += getString(R.string.plan_state_disable)
                }


                // At target level the error line appears only for the failure branch above.
                if (stateMsg != "") {
                    tvPlanState.text = stateMsg
                    tvPlanState.visibility = View.VISIBLE
                }
                if (stateErr != "") {
                    tvPlanStateErr.text = "($stateErr)"
                    tvPlanStateErr.visibility = View.VISIBLE
                }
                if (stateTips != "") {
                    tvPlanInfo.text = stateTips
                    tvPlanInfo.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Redraws the plan list on the UI thread, showing the empty tip when allPlanList has no
     * entries.
     */
    private fun refreshPlanList2View() {
        ThreadUtils.runOnUiThread {
            tvEmptyPlanTips.visibility = if (allPlanList.isEmpty()) View.VISIBLE else View.GONE
            planListAdapter?.setNewInstance(allPlanList)
            planListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fetches the plan detail again when the JSON's Event is ScopeHome and a plan is loaded;
     * JSONObject.getString throws when the Event key is absent.
     */
    fun parseGuideEvent(json: String) {
        val jo = JSONObject(json)
        val event = jo.getString("Event")
        if (event == "ScopeHome") {
            if (currentPlan != null) {
                getPlanInfoById(currentPlan?.id ?: defaultId)
            }
        }
    }

    /**
     * Applies plan change events: the JSON is read once into ImagingEventMessage to find the event
     * name and once into a JsonObject for result and id, then the matching branch runs on the UI
     * thread. Messages without an event are dropped.
     */
    fun parseMainEvent(json: String) {
        val msg = Gson().fromJson(json, ImagingEventMessage::class.java)
        if (msg.event == null) {
            return
        }
        // The result, id and plan_id are read per event with the type that event carries.
        val jo = Gson().fromJson(json, JsonObject::class.java)
        val result = jo.get("result")?.takeIf { !it.isJsonNull }
        // A missing or JSON null id reads as 0, which the update branch uses to tell what changed.
        val elementId = jo.get("id")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        ThreadUtils.runOnUiThread {
            when (msg.event) {
                "GetAutoRunPlanList" -> {
                    // The whole list is replaced; if the shown plan is still listed its detail is
                    // fetched again, and a plan id of 0 counts as no plan.
                    this.allPlanList = Gson().fromJson(result, object : TypeToken<MutableList<AutorunPlanListBean.ResultBean>>() {}.type) ?: mutableListOf()
                    refreshPlanList2View()
                    val planId = this.currentPlan?.id ?: 0
                    if (planId != 0) {
                        if (this.allPlanList.any { it.id == planId}) {
                            getPlanInfoById(planId)
                        }
                    }
                }
                "GetAutoRunPlan" -> {
                    // The detail is applied only when its id matches the shown plan, and a null
                    // parse result keeps the old plan.
                    val objId = elementId
                    if (this.currentPlan?.id == objId) {
                        val plan = Gson().fromJson(result, AutorunPlanBean.ResultBean::class.java)
                        currentPlan = plan ?: currentPlan
                        refreshCurrentPlan2View()
                    }
                }
                "AutoRunPlanAdd" -> {
                    // A newly added plan is appended to the list.
                    this.allPlanList.add(Gson().fromJson(result, AutorunPlanListBean.ResultBean::class.java))
                    refreshPlanList2View()
                }
                "AutoRunPlanUpdate" -> {
                    // The pair plan_id and id selects what changed: both 0 means one plan list
                    // entry, only plan_id means the whole shown plan, and both set means one
                    // target of it. A plan_id of 0 with a non-zero id matches no branch and is
                    // ignored.
                    val planId = jo.get("plan_id")?.takeIf { !it.isJsonNull }?.asInt ?: 0

                    if (planId == 0 && elementId == 0) {
                        // 根据计划列表Id更新计划列表
                        val listPlan = this.allPlanList.toMutableList()
                        val updateId = Gson().fromJson(result, AutorunPlanListBean.ResultBean::class.java)?.id
                        var index = -1
                        for (i in 0 until listPlan.size) {
                            if (listPlan[i].id == updateId) {
                                index = i
                                break
                            }
                        }
                        if (index != -1) {
                            listPlan.removeAt(index)
                            if (result != null) {
                                listPlan.add(Gson().fromJson(result, AutorunPlanListBean.ResultBean::class.java))
                            }
                            this.allPlanList.clear()
                            this.allPlanList.addAll(listPlan)
                            refreshPlanList2View()
                        }
                    } else if (planId != 0 && elementId == 0) {
                        // 根据计划详情Id更新计划详情
                        val dataPlan = this.currentPlan
                        if (dataPlan?.id == planId) {
                            currentPlan = Gson().fromJson(result, AutorunPlanBean.ResultBean::class.java) ?: currentPlan
                            refreshCurrentPlan2View()
                        }
                    } else if (planId != 0 && elementId != 0) {
                        // 根据Plan更新或移除元素
                        val dataPlan = this.currentPlan
                        if (dataPlan?.id == planId) {
                            val listObject = objectListAdapter?.data
                            // The target is found by id in the adapter data and the same index is
                            // used in currentPlan.targets, which relies on both holding the
                            // targets in the same order. A null result removes the target, so
                            // plan_id 4 with id 12 drops target 12 from both; otherwise the target
                            // is replaced or appended.
                            val index = listObject?.indexOfFirst { it.id == elementId } ?: -1
                            if (result == null) {
                                if (index != -1) {
                                    this.currentPlan?.targets?.removeAt(index)
                                    objectListAdapter?.removeAt(index)
                                }
                            } else {
                                val targetItem = Gson().fromJson(result, AutorunPlanBean.ResultBean.TargetsBean::class.java)
                                if (index == -1) {
                                    this.currentPlan?.targets?.add(targetItem)
                                } else {
                                    this.currentPlan!!.targets[index] = targetItem
                                }
                                refreshCurrentPlan2View()
                            }
                        }
                    }
                }
                "AutoRunPlanRemove" -> {
                    // A removal event carries the remaining list, which replaces allPlanList.
                    this.allPlanList = Gson().fromJson(result, object : TypeToken<MutableList<AutorunPlanListBean.ResultBean>>() {}.type) ?: mutableListOf()
                    refreshPlanList2View()
                }
                "AutoRunQueueUpdate" -> {
                    // Queue changes redraw the target rows and recompute the summary for the
                    // current selection.
                    objectListAdapter?.notifyDataSetChanged()
                    objectListAdapter?.checkedPosition = objectListAdapter?.checkedPosition ?: -1
                    refreshSummaryInfo(objectListAdapter?.checkedPosition ?: -1)
                }
            }
        }
    }

    /**
     * Reloads the list when the screen comes back, for example from the object chooser or the
     * sequence editor; while mBinder is still null this does nothing and loading is left to
     * onServiceConnected.
     */
    override fun onResume() {
        super.onResume()

        if (mBinder != null) {
            getPlanList_2()
        }
    }

    /**
     * Reacts to imaging events: a Sequence start or fail requests the app state, a frame_complete
     * or complete fetches the shown plan again, and a Target event stores its progress's plan_end
     * in isPlanEnd, false when absent.
     */
    fun parseMainEvent(message: ImagingEventMessage, activity: PlanRunSettingActivity, json: String) {
        when (message.event) {
            "Sequence" -> {
                when (message.state) {
                    "start" -> {
                        getAppState()
                    }
                    "frame_complete" -> {
                        if (currentPlan != null) {
                            getPlanInfoById(currentPlan?.id ?: defaultId)
                        }
                    }
                    "complete" -> {
                        if (currentPlan != null) {
                            getPlanInfoById(currentPlan?.id ?: defaultId)
                        }
                    }
                    "fail" -> {
                        getAppState()
                    }
                }
            }
            "Target" -> {
                val prg = JSONObject(json).optJSONObject("progress")
                isPlanEnd = prg?.optBoolean("plan_end") ?: false
            }
        }
    }

    /**
     * Each callback is removed from the control list it was added to.
     */
    private fun unbindService() {
        // The connection is released first, then both callbacks are removed through the binder
        // reference still held.
        if (null != conn) {
            unbindService(conn!!)
        }
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
        guiderCb?.let {
            mBinder?.removeGuiderCtrlCb(it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Service cleanup runs after the activity's own teardown.
        unbindService()
    }

    /**
     * Turns the objects picked in the chooser into new disabled targets and imports them. Ids
     * count up from createTargetId and capture indexes from getMaxCaptureIndex; startNum 8 and
     * maxIndex 5 with three objects give ids 8, 9, 10 and indexes 5, 6, 7. An empty selection
     * reaches importTarget2Plan, which returns for an empty list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE) {
            if (resultCode == RESULT_OK) {
                val newTargetList = java.util.ArrayList<AutorunPlanBean.ResultBean.TargetsBean>()
                // A selection that was never posted gives an empty list.
                val list = ASIService.selectedObjectList.lastPostValue ?: kotlin.collections.ArrayList()
                val startNum = calcUtils?.createTargetId(currentPlan) ?: 1
                val maxIndex = calcUtils?.getMaxCaptureIndex(currentPlan) ?: 0


                for ((i, soi) in list.withIndex()) {
                    // Objects in the STAR_COMET or STAR_DS category store that constant as image
                    // name; others use img_AIR, or an empty string.
                    val imageName: String =
                        if (soi.starDBRecord?.category == Constants.STAR_COMET) {
                            Constants.STAR_COMET
                        } else if (soi.starDBRecord?.category == Constants.STAR_DS) {
                            Constants.STAR_DS
                        } else
                            soi.starDBRecord?.img_AIR ?: ""

                    val target = AutorunPlanBean.ResultBean.TargetsBean()

                    target.id = startNum + i
                    // New targets start disabled with no first delay; their sequences are set up
                    // on the screen opened after the import.
                    target.enable = false
                    target.capture_index = i + maxIndex
                    target.delay_first = 0
                    target.target_name = soi.getObjectNameForApi()
                    target.target_original_name = soi.getObjectNameString()
                    target.target_original_img = imageName
                    target.obj_type = ""

                    val coord = ArrayList<Double>()
                    // RA is stored in hours, so the JNow RA in degrees is divided by 15; 83.8
                    // degrees becomes about 5.587 hours, while DEC stays in degrees.
                    coord.add(soi.getRaJnow() / 15)
                    coord.add(soi.getDecJnow())
                    target.target_coord = coord

                    newTargetList.add(target)
                }

                // false marks the targets as chosen objects rather than a CSV import.
                importTarget2Plan(newTargetList, false)
            }
        }
    }

    /**
     * Loads the plan list, refills allPlanList on the UI thread and requests detail for each
     * enabled plan. It then keeps the shown plan if still listed; if not, it loads the last
     * enabled plan or, when none is enabled, enables and loads the first. A failed request only
     * hides the progress bar.
     */
    private fun getPlanList_2() {
        showProgressBar(true)

        mBinder?.getAllPlanList(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    showProgressBar(false)

                    allPlanList.clear()

                    // A parse failure is logged and leaves the list empty, which is then handled
                    // like having no plans.
                    try {
                        val planListBean = JSON.parseObject(json, AutorunPlanListBean::class.java)

                        allPlanList.addAll(planListBean.result)

                        for (p in allPlanList) {
                            if (p.enable) {
                                getPlanInfoById(p.id)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    refreshPlanList2View()

                    if (allPlanList.size == 0) {
                        currentPlan = null
                        refreshCurrentPlan2View()
                    } else {
                        // With no plan shown yet, only the enabled-plan loop above requests a
                        // detail.
                        if (currentPlan != null) {
                            var found = false

                            for (p in allPlanList) {
                                if (p.id == currentPlan?.id ?: defaultId) {
                                    found = true
                                    break
                                }
                            }

                            // the current plan is no longer listed: load the enabled plan instead
                            if (!found) {
                                // The last enabled plan in list order wins: for plans 2 (off), 5
                                // (on) and 7 (on), plan 7 is loaded.
                                var enablePlanId = 0
                                for (p in allPlanList) {
                                    if (p.enable) {
                                        enablePlanId = p.id
                                    }
                                }

                                // With no plan enabled, the first listed plan is enabled on the
                                // server and then loaded.
                                if (enablePlanId == 0) {
                                    enablePlanId = allPlanList.first().id
                                    // set the first plan enabled if none of plans are enabled.
                                    setPlanEnable(enablePlanId, true)
                                }

                                getPlanInfoById(enablePlanId)
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                showProgressBar(false)
            }
        })
    }

    /**
     * Fetches plan detail and makes the first enabled plan in the result currentPlan; any further
     * enabled plans are disabled on the server so one stays enabled. The targets are then sorted
     * by capture_index, processed by calcTargetPlugAndCurve and drawn, and a capture state request
     * follows.
     */
    private fun getPlanInfoById(planId: Int) {
        showProgressBar(true)

        mBinder?.getCurrentPlan(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // The raw response is stored before the UI hop, for the sky map screen.
                planJsonForMosaic = json ?: ""

                ThreadUtils.runOnUiThread {
                    showProgressBar(false)
                    // The selection is cleared on every load, so refreshCurrentPlan2View finds
                    // localTargetId -1 and checks nothing.
                    objectListAdapter?.setCheckedPosition(-1)
                    localTargetId = -1

                    // currentPlan is cleared first, so a failed parse or a result without an
                    // enabled plan leaves the empty view.
                    currentPlan = null
                    try {
                        val data = JSON.parseObject(json, AutorunPlanBean::class.java)
                        val plans = data.result.filter { it.isEnable }

                        val plan = plans.firstOrNull()
                        if (plan != null) {
                            currentPlan = plan
                        }

                        // disable the other plans if more than one plan is enabled.
                        if (plans.size > 1) {
                            val dirtyPlans = plans.subList(1, plans.size)

                            for (p in dirtyPlans) {
                                mBinder?.setPlanDisable(p.id)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // the targets list order by capture index.
                    currentPlan?.targets?.let {
                        // Sorts ascending by capture_index; indexes 2, 0, 1 come out as 0, 1, 2.
                        Collections.sort(it) { t1, t2 ->
                            t1.capture_index - t2.capture_index
                        }
                    }

                    val newTargets = currentPlan?.targets?.let {
                        calcUtils?.calcTargetPlugAndCurve(false, currentPlan, it)
                    }
                    currentPlan?.targets = newTargets

                    refreshCurrentPlan2View()
                    // The capture state is requested after the redraw so the status lines can
                    // follow the latest progress.
                    getAppState()
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                showProgressBar(false)
            }
        })
    }

    /**
     * Only a code 0 response whose page is "plan" is used: its capture state and progress are
     * posted to the service's LiveData, which updates isWorking and hasProcessInPlan through the
     * observers in initView, and the plan view is redrawn. Other codes and failures are ignored.
     */
    private fun getAppState() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val type = object : TypeReference<BaseResponse<AppStateBean>>() {}.type
                val baseResponse = JSON.parseObject<BaseResponse<AppStateBean>>(json, type)

                when (baseResponse.code) {
                    0 -> {
                        val bean = baseResponse.result

                        if (bean.page == "plan") {
                            ThreadUtils.runOnUiThread {
                                ASIService.captureBean.postValue(bean.capture)
                                ASIService.planProgress.postValue(bean.capture.progress)
                                refreshCurrentPlan2View()
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }

        })
    }

    /**
     * On success the panel closes and the list reload hides the progress bar; on failure the bar
     * is hidden here.
     */
    private fun deletePlanById(planId: Int) {
        showProgressBar(true)

        mBinder?.deletePlan(object : RequestSimpleCallBack() {
            override fun onSuccess(json2: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_done) }

                // These post their view changes to the UI thread themselves, so they need no
                // wrapping in the callback.
                showPlanInfoView(false)
                getPlanList_2()
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_failed) }

                showProgressBar(false)
            }

        }, planId)
    }

    /**
     * Sends a reset for the plan; on success the shown plan is fetched again.
     */
    private fun resetPlanById(planId: Int) {
        showProgressBar(true)

        mBinder?.resetPlan(object : RequestSimpleCallBack() {
            override fun onSuccess(json2: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.autorun_reset_success) }
                showPlanInfoView(false)

                if (currentPlan != null) {
                    getPlanInfoById(currentPlan?.id ?: defaultId)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.autorun_reset_failed) }
                showProgressBar(false)
            }

        }, planId)

    }

    /**
     * Sends the whole currentPlan as JSON and, on success, fetches it again so the view shows what
     * the server holds. For error code 2, errMsg carries JSON with a code and an error text: code
     * 208 shows its own message, any other non-empty text is shown as it is, and other error codes
     * show nothing.
     */
    private fun editCurrentPlan() {
        if (currentPlan == null) {
            return
        }
        mBinder?.setPlanConfig(object : RequestSimpleCallBack() {
            override fun onSuccess(json2: String?) {
                getPlanInfoById(currentPlan?.id ?: defaultId)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                if (errCode == 2) {
                    val jsonObject = JSONObject(errMsg)
                    val errorCode = jsonObject.optInt("code")
                    val errorMsg = jsonObject.optString("error")

                    ThreadUtils.runOnUiThread {
                        if (errorCode == 208) {
                            ToastUtil.showToast(getString(R.string.err_208_autorun_plan))
                        } else {
                            if (errorMsg != "") {
                                ToastUtil.showToast(errorMsg)

                            }
                        }
                    }
                }
            }
        }, currentPlan?.toJson() ?: "")
    }

    /**
     * On success the previously shown plan is disabled, because the new plan was created enabled,
     * then the panel closes and the list reloads.
     */
    private fun addNewPlan(json: String) {
        mBinder?.setPlanConfig(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_create_failed) }
                showProgressBar(false)

            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_create_success) }
                // currentPlan still holds the previously shown plan here, since the list reload
                // that replaces it comes after.
                if (currentPlan!=null)
                    setPlanEnable(currentPlan?.id ?: defaultId, false)

                showPlanInfoView(false)
                getPlanList_2()
            }
        }, json)
    }

    /**
     * 设置计划的启用状态
     */
    private fun setPlanEnable(planId: Int, enable: Boolean) {
        // -1 fills the old plan slot so only one plan's state is sent.
        setPlanEnable(-1, false, planId, enable)
    }

    /**
     * 设置两个计划的启用状态
     * @param oldPlanEnable 将会写入 oldPlanId 对应计划的 enable 属性
     * @param newPlanEnable 将会写入 newPlanId 对应计划的 enable 属性
     */
    private fun setPlanEnable(oldPlanId: Int, oldPlanEnable: Boolean, newPlanId: Int, newPlanEnable: Boolean) {
        mBinder?.setPlanEnable(oldPlanId,oldPlanEnable,newPlanId,newPlanEnable)
    }

    /**
     * 删除计划中的一个目标
     * @param targetId 目标Id
     */
    private fun deleteTarget(targetId: Int) {
        // Needs a loaded plan; success reloads the whole list, which in turn requests the enabled
        // plan's detail.
        currentPlan ?: return
        val planId = currentPlan?.id ?: defaultId


        showProgressBar(true)
        mBinder?.deleteTarget(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_failed) }
                showProgressBar(false)
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.toast_del_done) }
                getPlanList_2()
            }
        }, planId, targetId)
    }

    /**
     * 设置计划中一个目标的启用状态
     * @param planId 计划Id
     * @param targetId 目标Id
     */
    private fun setTargetEnable(planId: Int, targetId: Int, isEnable: Boolean) {
        // Errors are handled as in editCurrentPlan, and success fetches the plan again.
        mBinder?.setTargetEnable(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, json: String?) {
                if (errCode == 2) {
                    val errJson = JSONObject(json)
                    val code = errJson.optInt("code")
                    val error = errJson.optString("error")
                    ThreadUtils.runOnUiThread {
                        if (code == 208) {
                            ToastUtil.showToast(getString(R.string.err_208_autorun_plan))
                        } else if (error != "") {
                            ToastUtil.showToast(error)
                        }
                    }
                }
            }

            override fun onSuccess(json: String?) {
                getPlanInfoById(planId)
            }
        }, planId, targetId, isEnable)
    }

    /**
     * Sends the new capture order with no callback; nothing is sent without a plan or for an empty
     * list.
     */
    private fun saveIndexConfig(objectList: List<AutorunPlanBean.ResultBean.TargetsBean>) {
        currentPlan ?: return
        val planId = currentPlan?.id ?: defaultId
        if (objectList.isEmpty()) return
        mBinder?.saveTargetCaptureIndex(planId, objectList)
    }

    /**
     * Adds targets to the shown plan; on success the first new target is selected and the sequence
     * editor opens for all new targets, posted through targetListExtraLD, with multi_insert set
     * and the CSV flag passed on.
     */
    private fun importTarget2Plan(
        targetList: List<AutorunPlanBean.ResultBean.TargetsBean>,
        isImport: Boolean = false
    ) {
        currentPlan ?: return
        val planId = currentPlan?.id ?: defaultId
        if (targetList.isEmpty()) return
        showProgressBar(true)
        mBinder?.importSomeNewTargets(object : RequestSimpleCallBack() {

            override fun onFail(errCode: Int, errMsg: String?) {
                showProgressBar(false)
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    showProgressBar(false)
                    val id = targetList.firstOrNull()?.id
                    // The first new id is stored so that target is checked when the plan is next
                    // drawn.
                    localTargetId = id ?: defaultId
                    LogUtil.f(
                        "AddTarget",
                        "添加成功 - planId=$planId  targetList.size=${targetList.size}"
                    )
                    ASIService.targetListExtraLD.postValue(targetList)

                    val intent = Intent(
                        this@PlanRunSettingActivity,
                        PlanRunObjectSeqsActivity::class.java
                    )
                    intent.putExtra("plan_id", planId)
                    intent.putExtra("multi_insert", true)
                    intent.putExtra("multi_insert_from_import", isImport)
                    startActivity(intent)
                }
            }
        }, planId, targetList)
    }

    /**
     * These helpers post their view changes to the UI thread, so server callbacks may call them
     * from any thread.
     */
    private fun showProgressBar(show: Boolean) {
        ThreadUtils.runOnUiThread { progressBar.visibility = if (show) View.VISIBLE else View.GONE }
    }

    private fun showPlanListPop(show: Boolean) {
        ThreadUtils.runOnUiThread {
            popPlanListLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Opens or closes the plan panel; isAdd chooses between the add layout and the edit options
     * layout, and the listeners in initPlanSettingView read planOptLayout's visibility to tell the
     * modes apart. Closing with the default isAdd false sets planOptLayout visible while the whole
     * panel is hidden.
     */
    private fun showPlanInfoView(isShow: Boolean, isAdd: Boolean = false) {
        ThreadUtils.runOnUiThread {
            popPlanInfoLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            planEditLayout.visibility = if (isAdd) View.VISIBLE else View.GONE
            planOptLayout.visibility = if (isAdd) View.GONE else View.VISIBLE

            if (isShow) {
                autorunInfoScrollView.scrollTo(0, 0)

                if (isAdd) {
                    // 添加模式
                    edtPlanTitle.setText("")

                    // New plan defaults: guiding, meridian flip, close cooler and mount park on;
                    // wait for cooling, focuser park and power off off; no start or end time.
                    autorunPlanAutoGuidingSwitch.setChecked(true)
                    autorunPlanAutoAmfSwitch.setChecked(true)
                    autorunPlanAutoCoolerSwitch.setChecked(false)
                    autorunPlanCloseCoolerSwitch.setChecked(true)
                    autorunPlanParkSwitch.setChecked(true)
                    autorunPlanEafParkSwitch.setChecked(false)
                    autorunPlanPowerOffSwitch.setChecked(false)
                    tvAutorunStarTime.text = getString(R.string.autorun_plan_start_time_none)
                    tvAutorunStarTime.tag = AutorunPlanBean.TIME_NONE
                    tvAutorunEndTime.text = getString(R.string.autorun_plan_end_time_none)
                    tvAutorunEndTime.tag = AutorunPlanBean.TIME_NONE

                    // In add mode a tap beside the panel is consumed so the form stays open; in
                    // edit mode the same tap closes the panel.
                    popPlanAddLeftLayout.setOnClickListener {
                        // 不用处理，只消费掉事件
                    }
                } else {
                    // 编辑模式
                    // 填充计划的信息
                    edtPlanTitle.setText(currentPlan?.plan_name)
                    autorunPlanAutoGuidingSwitch.setChecked(currentPlan?.isStart_guide == true)
                    autorunPlanAutoAmfSwitch.setChecked(currentPlan?.isMerid_flip == true)
                    autorunPlanAutoCoolerSwitch.setChecked(currentPlan?.isWait_cooling == true)
                    autorunPlanCloseCoolerSwitch.setChecked(currentPlan?.isClose_cooler == true)
                    autorunPlanParkSwitch.setChecked(currentPlan?.isMount_go_home == true)
                    autorunPlanEafParkSwitch.setChecked(currentPlan?.isFocuser_go_home == true)
                    autorunPlanPowerOffSwitch.setChecked(currentPlan?.isShutdown_pi == true)

                    // 开始时间
                    when (currentPlan?.start_time?.type ?: "") {
                        AutorunPlanBean.TIME_NONE -> {
                            tvAutorunStarTime.text =
                                getString(R.string.autorun_plan_start_time_none)
                            tvAutorunStarTime.tag = AutorunPlanBean.TIME_NONE
                        }
                        AutorunPlanBean.TIME_DATA -> {
                            tvAutorunStarTime.text =
                                calcUtils?.timeDoubleToString(currentPlan?.start_time?.hour)
                            tvAutorunStarTime.tag = AutorunPlanBean.TIME_DATA
                        }
                    }
                    // 结束时间
                    when (currentPlan?.end_time?.type ?: "") {
                        AutorunPlanBean.TIME_NONE -> {
                            tvAutorunEndTime.text = getString(R.string.autorun_plan_end_time_none)
                            tvAutorunEndTime.tag = AutorunPlanBean.TIME_NONE
                        }
                        AutorunPlanBean.TIME_DATA -> {
                            tvAutorunEndTime.text =
                                calcUtils?.timeDoubleToString(currentPlan?.end_time?.hour)
                            tvAutorunEndTime.tag = AutorunPlanBean.TIME_DATA
                        }
                        AutorunPlanBean.END_TIME_DAWN -> {
                            tvAutorunEndTime.text =
                                getString(R.string.autorun_plan_end_time_dawn).let {
                                    // The dawn label adds the time held in Constants.ristOfSun in
                                    // brackets when it is not empty.
                                    if (Constants.ristOfSun == "") it else "$it (${Constants.ristOfSun})"
                                }
                            tvAutorunEndTime.tag = AutorunPlanBean.END_TIME_DAWN
                        }
                    }


                    popPlanAddLeftLayout.setOnClickListener {
                        showPlanInfoView(false)
                    }
                }
            } else {
                // Closing hides the soft keyboard opened by the title field.
                KeyboardUtils.hideSoftInput(edtPlanTitle)
            }
        }
    }


    // 选择开始时间
    private fun chooseStartTime(tag: String, value: String) {
        // Shows a bottom picker with a type wheel and hour, minute and second wheels. Type 0 means
        // no start time and empties the time wheels; type 1 is a time of day and fills them,
        // starting from the shown value split by splitTimeHM. Confirming sets the view's text and
        // tag and, in edit mode, also the plan's start_time.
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
        wheel2.isCenterLabel(true)
        wheel3.isCenterLabel(true)
        applyStyle2Wheels(wheel1)
        applyStyle2Wheels(wheel2)
        applyStyle2Wheels(wheel3)
        applyStyle2Wheels(wheel4)


        // Changing the type swaps the time wheels' contents and labels right away.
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
                    val times = calcUtils?.splitTimeHM(value) ?: intArrayOf(0,0,0)
                    wheel2.currentItem = times[0]
                    wheel3.currentItem = times[1]
                    wheel4.currentItem = times[2]
                }
                else -> {

                }
            }
        }


        // The first wheel state follows the tag the view currently holds.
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
            // timeDouble stays 0.0 when no start time is chosen, and that 0.0 is written as the
            // hour.
            var timeDouble = 0.0
            when(wheel1.currentItem) {
                0 -> { // 不设置  时间为字符串 none
                    tvAutorunStarTime.text = getString(R.string.autorun_plan_start_time_none)
                    tvAutorunStarTime.tag = AutorunPlanBean.TIME_NONE
                }
                1 -> { // 当天  为浮点数
                    timeDouble = calcUtils?.timeIntToDouble(wheel2.currentItem, wheel3.currentItem, wheel4.currentItem) ?: 0.0
                    tvAutorunStarTime.text = calcUtils?.timeIntToString(wheel2.currentItem, wheel3.currentItem, wheel4.currentItem)
                    tvAutorunStarTime.tag = AutorunPlanBean.TIME_DATA
                }
                else -> {

                }
            }
            // 当前修改的计划  实时保存   + 当前选择开始时间数据可选  保存
            if (planOptLayout.visibility == View.VISIBLE && currentPlan != null) {
                // In add mode only the text and tag change, and Save reads them later.
                currentPlan?.start_time?.type = (tvAutorunStarTime.tag as String?)
                currentPlan?.start_time?.hour = timeDouble
                editCurrentPlan()
            }
            pvOption.dismiss()
        }

        // The dialog slides in at the bottom of the screen.
        val dialogWindow = pvOption.window
        dialogWindow?.run {
            setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
            setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
        }
        pvOption.show()
    }

    /**
     * Works like the start time picker with three types: 0 none, 1 dawn, 2 time of day. Dawn fills
     * each time wheel with one item from Constants.ristOfSun split on ':' when that gives three
     * parts, for display only; the hour sent for none and dawn is 0.0.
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
                    val timeString = Constants.ristOfSun
                    val list = timeString.split(":")
                    // A value such as "05:12:30" gives three one-item wheels; any other shape
                    // empties them.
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
            // For none and dawn timeDouble is null, so 0.0 is written as the hour; only type 2
            // carries a time.
            val timeDouble: Double?
            when(wheel1.currentItem) {
                0 -> { // 不设置  时间为字符串 none
                    timeDouble = null
                    tvAutorunEndTime.text = getString(R.string.autorun_plan_end_time_none)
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
                // In edit mode the type comes from the tag just set and the plan is sent; add mode
                // leaves it for Save.
                currentPlan?.end_time?.type = (tvAutorunEndTime.tag as String)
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

// This file shows one part of the PlanRunSettingActivity class: the wheel styling helpers,
// the confirmation and import dialogs, and the end time dialog confirm handler.
// Members declared in other parts and used here:
//   private val planOptLayout: LinearLayout
//   private val tvAutorunEndTime: TextView
//   private fun deletePlanById(planId: Int)
//   private fun resetPlanById(planId: Int)
//   private fun editCurrentPlan()
//   private fun deleteTarget(targetId: Int)
//   private fun importTarget2Plan(targetList: List<AutorunPlanBean.ResultBean.TargetsBean>, isImport: Boolean)

    private fun applyStyle2Wheels(wheel: WheelView?) {
        // Styles a picker wheel: not cyclic, fixed colours for the centre and outer text, text
        // size 20 and line spacing 2.
        wheel?.setCyclic(false)
        wheel?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wheel?.setTextColorOut(Color.parseColor("#888888"))
        wheel?.setTextSize(20F)
        wheel?.setLineSpacingMultiplier(2F)
    }

    /**
     * Same wheel settings, with text colours from resources and a divider colour of 0.
     */
    private fun applyCyclicStyle2Wheels(wheel: WheelView) {
        wheel.setCyclic(false)
        wheel.setTextColorCenter(ContextCompat.getColor(this, R.color.color_text_333333))
        wheel.setTextColorOut(ContextCompat.getColor(this, R.color.color_text_888888))
        wheel.setTextSize(20F)
        wheel.setLineSpacingMultiplier(2F)
        wheel.setDividerColor(0)
    }

    /**
     * Shows the reset confirmation: a previous reset dialog is dismissed, a new two-button dialog
     * is built, its texts are set through the builder's view, and confirming resets the plan.
     * Nothing is shown while the activity is finishing.
     */
    private fun askForResetPlan(planId: Int) {
        if (isFinishing) return
        resetDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        resetDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                resetDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _: View? ->
                resetPlanById(planId)
                resetDialog?.dismiss()
            }
            .build()

        val mContentView = builder.customView
        (mContentView.findViewById<TextView>(R.id.tv_title)).text = getString(R.string.hint)
        (mContentView.findViewById<TextView>(R.id.tv_content)).text = getString(R.string.alert_plan_reset_content)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).text = getString(R.string.common_reset)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        Utils.hideDialogNavigation(this@PlanRunSettingActivity.resetDialog)
        resetDialog?.show()
    }

    /**
     * Same dialog pattern for deleting a plan, where confirming calls deletePlanById.
     */
    private fun askForDeleteCurrentPlan(planId: Int) {
        if (isFinishing) return
        deleteDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                deleteDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _: View? ->
                deletePlanById(planId)
                deleteDialog?.dismiss() 
            }
            .build()

        val mContentView = builder.customView
        (mContentView.findViewById<TextView>(R.id.tv_title)).text = getString(R.string.hint)
        (mContentView.findViewById<TextView>(R.id.tv_content)).text = getString(R.string.alert_plan_delete_content)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).text = getString(R.string.common_delete)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        Utils.hideDialogNavigation(this@PlanRunSettingActivity.deleteDialog)
        deleteDialog?.show()
    }

    /**
     * Same dialog pattern for deleting a target, sharing the deleteDialog field with plan
     * deletion.
     */
    private fun askForDeleteTarget(targetId: Int) {
        if (isFinishing) return
        deleteDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                deleteDialog?.dismiss() 
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _: View? ->
                deleteTarget(targetId)
                deleteDialog?.dismiss() 
            }
            .build()

        val mContentView = builder.customView
        (mContentView.findViewById<TextView>(R.id.tv_title)).text = getString(R.string.hint)
        (mContentView.findViewById<TextView>(R.id.tv_content)).text = getString(R.string.alert_plan_target_delete_content)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).text = getString(R.string.common_delete)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        Utils.hideDialogNavigation(this@PlanRunSettingActivity.deleteDialog)
        deleteDialog?.show()
    }

    /**
     * The first argument is a string tag passed to DialogUtils along with the title and content.
     */
    private fun showTipDialog(title: String, content: String) {
        DialogUtils.getInstance()?.showSingleBtnDialog(
            "showTipDialog",
            this,
            title,
            content,
            getString(R.string.common_ok)
        )
    }

    /**
     * Shows the meridian flip help in a scrollable dialog with one button.
     */
    private fun showMeridianFlipTip() {
        DialogUtils.getInstance()?.showSingleBtnScrollDialog(
            "showMeridianFlipTip",
            this,
            getString(R.string.alert_mount_amf_help_title),
            getString(R.string.alert_mount_amf_help_content),
            getString(R.string.common_confirm)
        )
    }

    /**
     * Shows a dialog where CSV text is pasted and turned into new targets. The first line is
     * skipped as a header, and every later line must parse or the whole input is rejected and the
     * box cleared. Text holding only a header line yields no targets and shows the format error.
     */
    private fun showImportTargetDialog() {
        if (isFinishing) return
        importTargetDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        importTargetDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_with_input_box)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                importTargetDialog?.dismiss() 
            }
            .build()

        val mContentView = builder.customView
        val edtCsv = mContentView.findViewById<EditText>(R.id.edt_csv)
        val btnImport = mContentView.findViewById<TextView>(R.id.btn_import)
        btnImport.setOnClickListener {
            val csv = edtCsv.text.toString().trim()
            // Blank input clears the box and shows the format error.
            if (TextUtils.isEmpty(csv)) {
                edtCsv?.setText("")
                ToastUtil.showToast(R.string.plan_csv_format_err)
                return@setOnClickListener
            }
            // Lines are split on "\n" alone.
            val lineArray = Regex("\n").split(csv, 0).toTypedArray()
            if (lineArray.isEmpty()) {
                edtCsv?.setText("")
                ToastUtil.showToast(R.string.plan_csv_format_err)
                return@setOnClickListener
            }
            val importList = ArrayList<CsvFormat>()
            for (i in lineArray.indices) {
                // The first line is the CSV header
                if (i == 0) continue
                LogUtil.d("CsvFormat", "$i  源 == ${lineArray[i]}")
                val csvFormat: CsvFormat? = calcUtils?.parseCsvEachLine(lineArray[i])
                if (csvFormat == null) {
                    edtCsv?.setText("")
                    ToastUtil.showToast(R.string.plan_csv_format_err)
                    return@setOnClickListener
                } else importList.add(csvFormat)
            }

            if(importList.isEmpty()) {
                edtCsv?.setText("")
                ToastUtil.showToast(R.string.plan_csv_format_err)
                return@setOnClickListener
            }

            val targetSize = currentPlan?.targets?.size ?: 0
            // The total may not pass 200: 190 targets plus 15 lines is refused, while 185 plus 15
            // is accepted.
            if (targetSize + importList.size > 200) {
                ToastUtil.showToast(getString(R.string.target_add_limit,200))
                return@setOnClickListener
            }

            val importTargetList = ArrayList<AutorunPlanBean.ResultBean.TargetsBean>()
            // Ids and capture indexes count up from createTargetId and getMaxCaptureIndex, as in
            // onActivityResult.
            val iMinTargetId = calcUtils?.createTargetId(currentPlan) ?: 1
            val iMinCaptureIndex = calcUtils?.getMaxCaptureIndex(currentPlan) ?: 0
            for ((index, it) in importList.withIndex()) {
                val newTarget = AutorunPlanBean.ResultBean.TargetsBean()

                newTarget.id = iMinTargetId + index
                newTarget.enable = false
                newTarget.capture_index = index + iMinCaptureIndex
                newTarget.delay_first = 0
                newTarget.target_name = it.nickName
                newTarget.target_original_name = it.realName
                newTarget.target_original_img = it.imageName
                newTarget.obj_type = ""


                // Coordinates and angle are stored as parseCsvEachLine returned them in CsvFormat.
                val targetCoord = mutableListOf<Double>()
                targetCoord.add(it.ra2000)
                targetCoord.add(it.dec2000)
                newTarget.target_coord = targetCoord

                newTarget.target_angle = it.angle

                importTargetList.add(newTarget)
            }

            // true marks the targets as a CSV import for the sequence editor.
            importTarget2Plan(importTargetList, true)
            // The dialog closes right after the request is sent; the result arrives in
            // importTarget2Plan's callback.
            importTargetDialog?.dismiss()
        }

        Utils.hideDialogNavigation(this@PlanRunSettingActivity.importTargetDialog)
        importTargetDialog?.show()
    }


    companion object {
        /**
         * Confirms an end time from wheels and a dialog given as arguments: it sets the end time
         * text and tag from the type wheel, where dawn also shows Constants.ristOfSun in brackets,
         * sends the plan in edit mode and dismisses the dialog. The hour is 0.0 except for type 2.
         * Being in the companion object, it reaches the activity's private members through the
         * activity argument.
         */
        private fun submitEndTime(
            time: WheelView,
            activity: PlanRunSettingActivity,
            time1: WheelView,
            minute: WheelView,
            second: WheelView,
            mDialog: Dialog,
            it: View
        ) {
            val currentItem = time.getCurrentItem()
            var value1 = 0.0
            val tvAutorunEndTime = activity.tvAutorunEndTime
            when (currentItem) {
                0 -> {
                    tvAutorunEndTime?.text = activity.getString(R.string.autorun_plan_end_time_none)
                    tvAutorunEndTime?.tag = AutorunPlanBean.TIME_NONE
                }
                1 -> {
                    tvAutorunEndTime?.text = activity.getString(R.string.autorun_plan_end_time_dawn) + if (Constants.ristOfSun == "") "" else " (" + Constants.ristOfSun + ")"
                    tvAutorunEndTime?.tag = AutorunPlanBean.END_TIME_DAWN
                }
                2 -> {
                    value1 =
                        activity.calcUtils?.timeIntToDouble(
                            time1.currentItem, minute.currentItem,
                            second.currentItem
                        ) ?: 0.0
                    tvAutorunEndTime?.text  = activity.calcUtils?.timeIntToString(
                        time1.currentItem, minute.currentItem, second.currentItem
                    )
                    tvAutorunEndTime?.tag  = AutorunPlanBean.TIME_DATA
                }
            }
            // The plan is sent only in edit mode with a plan loaded; in add mode Save reads the
            // tag later.
            if (activity.planOptLayout.getVisibility() == View.VISIBLE && activity.currentPlan != null) {
                if (activity.currentPlan != null) {
                    activity.currentPlan!!.end_time?.type =
                        activity.tvAutorunEndTime.getTag() as String?
                    activity.currentPlan!!.end_time?.hour = value1
                }
                activity.editCurrentPlan()
            }
            mDialog.dismiss()
        }
    }
}

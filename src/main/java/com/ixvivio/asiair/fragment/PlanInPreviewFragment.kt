package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.view.widget.AutoRunTotalProgressView
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import java.util.Timer

// Views are looked up lazily from the fragment's root view and are null while it is not set.
class PlanInPreviewFragment: BaseFragment() {
    val TAG = "PlanRunFragment"
    /**
     * The root view that every lazy lookup below searches. It should be set before any of those
     * views is first read.
     */
    private var fragmentView: View? = null
    /**
     * Each lazy view below is looked up once, on first read, and then kept. A read before
     * fragmentView is set stores null for good, and a later root view is never looked up again.
     */
    private val startCheckBox by lazy { fragmentView?.findViewById<MyCheckBox>(R.id.start_check_box) }
    private val planBottomLayout by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.plan_bottom_layout) }
    private val planSettingImgBtn by lazy { fragmentView?.findViewById<ImageButton>(R.id.plan_setting_img_btn) }
    private val planExpProgressBar by lazy { fragmentView?.findViewById<AutoRunTotalProgressView>(R.id.plan_exp_progress_bar) }
    private val netSpeedTv by lazy { fragmentView?.findViewById<TextView>(R.id.net_speed_tv) }
    private val resolutionValTv by lazy { fragmentView?.findViewById<TextView>(R.id.resolution_val_tv) }
    private val saveImgListBtn by lazy { fragmentView?.findViewById<ImageButton>(R.id.save_img_list_btn) }
    private val planProcessLayout by lazy { fragmentView?.findViewById<LinearLayout>(R.id.plan_process_layout) }
    private val menuCheckBoxPlan by lazy { fragmentView?.findViewById<CheckBox>(R.id.menu_check_box_plan) }
    private val rightLayout by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.right_layout) }
    private val rlPlanProcessTarget by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.rl_plan_process_target) }
    private val rlPlanProcessPlan by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.rl_plan_process_plan) }
    private val tvStateTargetProcess by lazy { fragmentView?.findViewById<TextView>(R.id.tv_state_target_process) }
    private val processBarTarget by lazy { fragmentView?.findViewById<ProgressBar>(R.id.process_bar_target) }
    private val tvStateCurrentTargetProcess by lazy { fragmentView?.findViewById<TextView>(R.id.tv_state_current_target_process) }
    private val processBarCurrentTarget by lazy { fragmentView?.findViewById<ProgressBar>(R.id.process_bar_current_target) }
    private val bottomBatteryTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_battery_tv) }
    private val bottomTempTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_temp_tv) }
    private val bottomGainTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv) }
    private val bottomMeridianTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_meridian_tv) }
    private val mainImgProgress by lazy { fragmentView?.findViewById<ProgressBar>(R.id.main_img_progress) }
    internal val mainExpState by lazy { fragmentView?.findViewById<TextView>(R.id.main_exp_state) }
    internal val planExpProgressTv by lazy { fragmentView?.findViewById<TextView>(R.id.plan_exp_progress_tv) }
    private var mBinder: ASIService.AirBinder? = null
    var exposureTimerDisposable: Disposable? = null
    var flipTimerDisposable: Disposable? = null
    private var distanceMeridianTimerDisposable: Disposable? = null
    private var tipDialog: CustomDialog? = null
    private var belownDialog: CustomDialog? = null
    private var resetDialog: CustomDialog? = null
    private var reconfirmDialog: CustomDialog? = null
    /**
     * Built in the field initializer from this fragment, so it follows the fragment's lifecycle
     * events from construction on.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    private var planRunState: AirLiveData<Boolean>? = null
    private var whichPage: AirLiveData<Int>? = null
    private var canceled: Boolean = true
    private var currentPlan: AutorunPlanBean.ResultBean? = null
    private var lastClickTime: Long = 0
    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null
    private val defaultId = 1
    private var autoExpTimer: Timer? = null
    private var serverConnection: ServiceConnection? = null
    private var distanceMeridianTime = -1
    private var delayTimerDisposable: Disposable? = null
}

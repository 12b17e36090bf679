package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.widget.LoadingView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.entity.LightStackDurationModel
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.view.widget.AutoRunTotalProgressView
import com.ixvivio.asiair.view.widget.MyCheckBox
import com.ixvivio.asiair.view.widget.MyRadioGroup
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import java.util.Timer

/**
 * Holds the live stacking screen's views, dialogs, process flags, service binder and server
 * callbacks. Most fields are nullable and stay null until assigned.
 */
class StackInPreviewFragment : BaseFragment() {

    /**
     * A java.util.Timer keeps its own thread until cancel() is called. Replacing or nulling this
     * reference does not stop it.
     */
    private var autoExpTimer: Timer? = null
    private var biasCheckBox: CheckBox? = null
    private var biasTextView: TextView? = null
    private var binGroup: MyRadioGroup? = null
    private var binRadio1: RadioButton? = null
    private var binRadio2: RadioButton? = null
    private var binRadio3: RadioButton? = null
    private var binRadio4: RadioButton? = null
    private var canceled = false
    private var clearStackDialog: CustomDialog? = null
    private var copyGroup: MyRadioGroup? = null
    private var copyRadio1: RadioButton? = null
    private var copyRadio2: RadioButton? = null
    private var copyRadio3: RadioButton? = null
    private var copyRadio4: RadioButton? = null
    private var darkCheckBox: CheckBox? = null
    private var darkTextView: TextView? = null
    private var dialogView: View? = null
    private var event_in_downloading_process = false
    private var event_in_exposure_process = false
    private var event_in_guide_sattle_process = false
    private var event_in_stack_process = false
    private var flatCheckBox: CheckBox? = null
    private var flatTextView: TextView? = null
    private var fragmentView: View? = null
    private var hasInterruptWhenExp = false
    private var hubGroup: MyRadioGroup? = null
    private var leaveDialog: CustomDialog? = null
    private var liveSettingDialog: CustomDialog? = null
    private var liveSettingLayout: LinearLayout? = null
    private var liveSettingTitleLayout: LinearLayout? = null
    private var llLiveCopy: LinearLayout? = null
    private var llLiveModes: LinearLayout? = null
    private var mBinder: ASIService.AirBinder? = null
    private var saveAllCheckBox: CheckBox? = null
    private var serverConnection: ServiceConnection? = null
    private var settingChangeDialog: CustomDialog? = null
    private var stackCompleteDialog: CustomDialog? = null
    private var stackContinuePopup: PopupWindow? = null
    /**
     * Dropping this reference does not stop the subscription; only dispose() does.
     */
    private var stackDurationTimerDisposable: Disposable? = null
    private var stackRestartDialog: CustomDialog? = null
    private var stopDialog: CustomDialog? = null
    private var supportBinList: List<Int>? = null
    /**
     * Same rule as autoExpTimer: only cancel() ends its thread.
     */
    private var timer: Timer? = null
    private var tipDialog: CustomDialog? = null
    private var tipForLiveExp: ImageView? = null
    private var tvLiveExp: TextView? = null
    private var tvLiveLightDuration: TextView? = null
    private var tvLiveLightDurationLayout: RelativeLayout? = null
    private var tvLiveTime: TextView? = null
    private var tvLiveTimeLayout: RelativeLayout? = null
    private var tvTip: TextView? = null
    private var whichPage: AirLiveData<Int>? = null

    /**
     * Taken from the class name, so it reads "StackInPreviewFragment".
     */
    val TAG: String = StackInPreviewFragment::class.java.simpleName

    var DEFAULT_BIN = 1 // 默认BIN
    private var compare_bin = 1
    var CURRENT_MODE = "light" // 当前模式
    /**
     * Starts as an empty string, unlike CURRENT_MODE, so the two differ until compare_mode is
     * assigned.
     */
    private var compare_mode = ""

    /**
     * Each lazy view is looked up once, on first read. If fragmentView is still null then, null is
     * kept for this fragment instance, and a view inflated later is not looked up again.
     */
    private val bottomLayout : RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout?>(R.id.bottom_layout)
    }
    private val bottomBatteryTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_battery_tv)
    }
    private val bottomTempTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_temp_tv)
    }
    private val bottomGainTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_gain_tv)
    }
    private val bottomLiveDurationTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_live_duration_tv)
    }
    private val bottomLiveDropTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_live_drop_tv)
    }
    private val bottomLiveUsedTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.bottom_live_used_tv)
    }
    private val rightLayout : RelativeLayout? by lazy {
        fragmentView?.findViewById<RelativeLayout?>(R.id.right_layout)
    }
    private val menuCheckBoxLive : CheckBox? by lazy {
        fragmentView?.findViewById<CheckBox?>(R.id.menu_check_box_live)
    }
    private val liveExpProgressTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.live_exp_progress_tv)
    }
    private val liveExpProgressBar : AutoRunTotalProgressView? by lazy {
        fragmentView?.findViewById<AutoRunTotalProgressView?>(R.id.live_exp_progress_bar)
    }
    private val liveSaveBtn : ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton?>(R.id.live_save_btn)
    }
    private val liveSettingBtn : ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton?>(R.id.live_setting_btn)
    }
    private val liveClearBtn : ImageButton? by lazy {
        fragmentView?.findViewById<ImageButton?>(R.id.live_clear_btn)
    }
    private val saveLoadView : LoadingView? by lazy {
        fragmentView?.findViewById<LoadingView?>(R.id.save_load_view)
    }
    private val startCheckBox : MyCheckBox? by lazy {
        fragmentView?.findViewById<MyCheckBox?>(R.id.start_check_box)
    }
    private val netSpeedTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.net_speed_tv)
    }
    private val resolutionValTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.resolution_val_tv)
    }
    private val mainImgProgress : ProgressBar? by lazy {
        fragmentView?.findViewById<ProgressBar?>(R.id.main_img_progress)
    }
    private val mainExpState : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.main_exp_state)
    }
    private val diskSpaceTv : TextView? by lazy {
        fragmentView?.findViewById<TextView?>(R.id.disk_space_tv)
    }

    /**
     * Created with the fragment itself, so it follows the fragment's lifecycle events, not those
     * of fragmentView.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)

    var DEFAULT_EXP = 5.0 // 默认曝光
    private var currentExp = 0.0
    /**
     * Starts at 0.0 while DEFAULT_EXP is 5.0, so the two differ until assigned. compare_bin, by
     * contrast, starts equal to DEFAULT_BIN.
     */
    private var compare_exp = 0.0

    // -1 means no duration limit
    private var stackDurationTime = -1

    private var mainCb: ServerCallBack? = null
    private var guiderCb: ServerCallBack? = null
    /**
     * Built when the fragment is constructed, so the no-limit label is resolved at that moment.
     * The -1 entry matches the default of stackDurationTime and means no duration limit. The other
     * entries carry only a number and keep this list order.
     */
    private val lightStackDurationList = arrayListOf(
        LightStackDurationModel(-1, StringUtils.getString(R.string.common_on_limit)),
        LightStackDurationModel(10),
        LightStackDurationModel(20),
        LightStackDurationModel(30),
        LightStackDurationModel(60),
        LightStackDurationModel(120),
        LightStackDurationModel(180),
        LightStackDurationModel(240),
        LightStackDurationModel(300),
        LightStackDurationModel(360)
    )
}

/*
 * Drives the polar-alignment page of the preview screen by turning server and guider events into a
 * step code and redrawing the page from that code. A run starts at the start button (startPATask)
 * and goes through exposure, plate solve and mount rotation. Once two marked images exist, a
 * repeating refresh loop of exposure, solve and get_polar_axis feeds refreshFinalResult. In
 * two-point mode the fragment sends most commands itself; in three-point mode (ASIService.is3pa)
 * it sends start_polar_align and follows the server's stage codes from 3PPA-tagged events. UI
 * code, Timer threads and service callbacks all share CURRENT_STEP, PA3P_INDEX, the timers and
 * hasInterruptTagInPA, and a change of CURRENT_STEP only shows after switchStepPage runs.
 */
package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import java.util.Timer
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvivio.asiair.R
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.PaIndicatorView
import com.ixvivio.asiair.view.widget.PaNCPView
import com.ixvivio.asiair.view.widget.PaPointView
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.util.LogUtil
import xiaofei.library.hermeseventbus.HermesEventBus
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.text.Html
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.PHDEventMessege
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import android.os.Handler
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.util.ToastUtil
import kotlin.math.abs
import kotlin.math.hypot
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.Utils
import java.util.TimerTask
import com.blankj.utilcode.util.ColorUtils
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import java.util.UUID
import android.animation.ObjectAnimator
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.view.widget.DialogUtils
import androidx.lifecycle.Observer
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.ixvivio.asiair.service.ThirdService
import com.ixvivio.asiair.util.SystemUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Polar alignment screen: step tracking, timers, solve results, callbacks,
 * lazily bound views and the step codes of the alignment run.
 */
class PaInPreviewFragment : BaseFragment() {
    /**
     * Root view inflated in onCreateView; every lazy view below is looked up in it, so it must be
     * set before any of them is first read.
     */
    private var fragmentView: View? = null

    /**
     * Each view is resolved on first access and cached by lazy, so a read before onCreateView
     * would cache null for good, and a later re-inflated root would not be picked up. The LiveData
     * observers that touch these views only deliver once the fragment is started, which is after
     * onCreateView.
     */
    private val bottomBatteryTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_battery_tv) }
    private val bottomGainTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv) }
    private val bottomTempTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_temp_tv) }
    private val mainExpState: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.main_exp_state) }
    private val resolutionValTv: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.resolution_val_tv) }
    private val bottomLayout: RelativeLayout? by lazy { fragmentView?.findViewById<RelativeLayout>(R.id.bottom_layout) }
    internal val btnPaAuto: CheckBox? by lazy { fragmentView?.findViewById<CheckBox>(R.id.btn_pa_auto) }
    private val btnPaFinish: Button? by lazy { fragmentView?.findViewById<Button>(R.id.btn_pa_finish) }
    private val btnPaOpt: Button? by lazy { fragmentView?.findViewById<Button>(R.id.btn_pa_opt) }
    internal val btnPaRefresh: Button? by lazy { fragmentView?.findViewById<Button>(R.id.btn_pa_refresh) }
    private val btnPaShare: Button? by lazy { fragmentView?.findViewById<Button>(R.id.btn_pa_share) }
    private val indicatorView: PaIndicatorView? by lazy { fragmentView?.findViewById<PaIndicatorView>(R.id.indicatorView) }
    private val indicatorStep1: LevelImageView? by lazy { fragmentView?.findViewById<LevelImageView>(R.id.indicator_step_1) }
    private val indicatorStep2: LevelImageView? by lazy { fragmentView?.findViewById<LevelImageView>(R.id.indicator_step_2) }
    private val indicatorStep3: LevelImageView? by lazy { fragmentView?.findViewById<LevelImageView>(R.id.indicator_step_3) }
    internal val ivGifPaMount: LevelImageView? by lazy { fragmentView?.findViewById<LevelImageView>(R.id.iv_gif_pa_mount) }
    private val ivPaArrowAlt: ImageView? by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_pa_arrow_alt) }
    private val ivPaArrowAz: ImageView? by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_pa_arrow_az) }
    private val ivPaLevelFace: ImageView? by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_pa_level_face) }
    private val ivPaTimer1: ImageView? by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_pa_timer_1) }
    private val ivPaTimer2: ImageView? by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_pa_timer_2) }
    private val mPointView: PaPointView? by lazy { fragmentView?.findViewById<PaPointView>(R.id.mPointView) }
    internal val menuCheckBoxPa: CheckBox? by lazy { fragmentView?.findViewById<CheckBox>(R.id.menu_check_box_pa) }
    private val ncpView: PaNCPView? by lazy { fragmentView?.findViewById<PaNCPView>(R.id.ncpView) }
    private val paExpCheckBox: CheckBox? by lazy { fragmentView?.findViewById<CheckBox>(R.id.pa_exp_check_box) }
    private val paExpDisplayTv: CheckedTextView? by lazy { fragmentView?.findViewById<CheckedTextView>(R.id.pa_exp_display_tv) }
    private val paScopeImgCover: ImageView? by lazy { fragmentView?.findViewById<ImageView>(R.id.pa_scope_img_cover) }
    private val paStepA: LinearLayout? by lazy { fragmentView?.findViewById<LinearLayout>(R.id.pa_step_a) }
    private val paStepB: ConstraintLayout? by lazy { fragmentView?.findViewById<ConstraintLayout>(R.id.pa_step_b) }
    private val rlRedress: ConstraintLayout? by lazy { fragmentView?.findViewById<ConstraintLayout>(R.id.rl_redress) }
    /**
     * Its image level doubles as the run state: at 1 a click starts a run, at 2 it asks to stop
     * it, and at 3 it returns to the preparation page. switchStepPage sets the level, and
     * onMessageEvent reads level 2 as a running run.
     */
    internal val startCheckBox: LevelImageView? by lazy { fragmentView?.findViewById<LevelImageView>(R.id.start_check_box) }
    private val tvIndicatorStep1: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_indicator_step_1) }
    private val tvIndicatorStep2: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_indicator_step_2) }
    private val tvIndicatorStep3: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_indicator_step_3) }
    private val tvLegendNcp: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_legend_ncp) }
    private val tvMovingTip: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_moving_tip) }
    private val tvNcpMark: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_ncp_mark) }
    internal val tvPaLog: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_log) }
    private val tvPaMsg: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_msg) }
    internal val tvPaTimer1: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_timer_1) }
    internal val tvPaTimer2: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_timer_2) }
    internal val tvPaTimer3: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_timer_3) }
    private val tvPaTimer3Title: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_timer_3_title) }
    private val tvPaTip: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_tip) }
    private val tvPaTitle: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_pa_title) }
    private val tvRedressAlt: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_redress_alt) }
    private val tvRedressAz: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_redress_az) }
    private val tvResultCont: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_result_cont) }
    private val tvResultTitle: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_result_title) }
    private val tvResultTot: TextView? by lazy { fragmentView?.findViewById<TextView>(R.id.tv_result_tot) }
    private val TAG = "PaInPreviewFragment"

    /**
     * Lets the result-upload chain in uploadPaResult be disposed when this fragment reaches
     * ON_DESTROY.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    internal var PA3P_IDLE = 6
    /**
     * Stage codes of the three-point run as the server reports them in state_code and paStateCode.
     * The code compares them by order: a code at or above PA3P_CALC3 (13) marks the adjustment
     * solves, and a code above PA3P_EXP2 (6) picks the third-position rotation texts.
     */
    internal val PA3P_STATR = 0
    internal val PA3P_EXP1 = 1
    internal val PA3P_SOLVE1 = 2
    internal val PA3P_CALC1 = 3
    internal val PA3P_MOVE1 = 4
    internal val PA3P_DELAY1 = 5
    internal val PA3P_EXP2 = 6
    internal val PA3P_SOLVE2 = 7
    internal val PA3P_CALC2 = 8
    internal val PA3P_MOVE2 = 9
    internal val PA3P_DELAY2 = 10
    internal val PA3P_EXP3 = 11
    internal val PA3P_SOLVE3 = 12
    internal val PA3P_CALC3 = 13
    internal val PA3P_EXP4 = 14
    internal val PA3P_SOLVE4 = 15
    internal val PA3P_CALC4 = 16

    /**
     * Page step codes held in CURRENT_STEP, each drawn by its own branch of switchStepPage. Values
     * 0 to 10 form the normal path and 99 to 103 are failure pages. switchStepPage also compares
     * them by order, using the adjustment layout for codes from STEP_PA up.
     */
    internal var STEP_PREPARE = 0
    internal val STEP_DELAY = 1
    internal val STEP_EXP_ING = 2
    internal val STEP_SOLVE_ING = 3

    internal val STEP_SOLVED_SUCCESS_WAIT_ROTATING = 4
    internal val STEP_MANUAL_MOUNT_ROTATING = 5
    internal val STEP_AUTO_MOUNT_ROTATING = 6
    internal val STEP_AUTO_MOUNT_ROTATED = 7
    internal val STEP_FINISH_GATHER = 8
    internal val STEP_PA = 9
    internal val STEP_FINISH_PA = 10

    internal val STEP_FAIL_EXP = 99
    internal val STEP_FAIL_SOLVE = 100
    internal val STEP_FAIL_ILLEGAL = 101
    internal val STEP_FAIL_SOLVE_CANCEL = 102
    internal val STEP_FAIL_ROTATE = 103

    /**
     * Star count from the latest solving event, or -1 while none has arrived. The solving counters
     * use the with-star title only when it is 0 or more, and each new solve resets it to -1.
     */
    private var detectedStars: Int = -1

    /**
     * True after a successful solve and false after a failed one; with auto refresh on it picks
     * the re-shooting label over the shooting label for the next exposure.
     */
    var IF_SUCCESS_LAST_TIME = true

    /**
     * Wall-clock milliseconds when a solve began, -1 until then; calSolveCostTime turns it into
     * elapsed seconds for the solved title.
     */
    var solveBeginTime: Long = -1L

    /**
     * Set in onServiceConnected. Every command goes through it with a null-safe call, so commands
     * issued before the service is bound are silently skipped.
     */
    var mBinder: ASIService.AirBinder? = null
    /**
     * App state read from the polar_align argument when the page is restored. Its solve part seeds
     * the solving counter once and is then set to null.
     */
    internal var recoverState: AppStateBean? = null
    /**
     * Marks a run resumed through refreshPaProcess(true) without both images, so the
     * solved-success title skips the elapsed time. STEP_SOLVED_SUCCESS_WAIT_ROTATING reads it and
     * clears it.
     */
    private var isFromBck = false

    /**
     * Latest three-point stage code, taken from 3PPA-tagged exposure and plate-solve events and
     * from 3PPA events; 0 when the event carries none.
     */
    internal var PA3P_INDEX = 0

    /**
     * Shared page selector from AirViewModel; parseEvent and parseGuiderEvent act only while its
     * last posted value is 3.
     */
    private var whichPage: AirLiveData<Int>? = null
    /**
     * Horizontal field of view in degrees, computed when the solving page is drawn; the
     * solve-failure page reuses it to pick its tip.
     */
    private var fov0:Double = 0.0

    /**
     * Vertical field of view in degrees, computed together with fov0.
     */
    private var fov1:Double = 0.0

    /**
     * True when the run goes on without a motorised mount. Solves then wait for a manual turn, and
     * start_polar_align is sent with auto_move false.
     */
    var MANUAL_MOUNT_ONLY = false

    /**
     * RA and Dec of the last two-point plate solve, sent along with start_solve in the refresh
     * loop; 0.0 when the solve result has no coordinates.
     */
    private var ra_from_solve = 0.0
    private var dec_from_solve = 0.0

    /**
     * Polar error in arcseconds on the azimuth (x) and altitude (y) axes. These values are shown
     * by refreshFinalResult, sent to analytics and uploaded, and a negative value enables the
     * matching arrow view.
     */
    internal var fianl_dist_x = 0.0
    internal var fianl_dist_y = 0.0

    /**
     * Total error, always recomputed as hypot(x, y) rather than read from the server; for example,
     * x 30 and y 40 give 50.
     */
    internal var fianl_dist_arcsec = 0.0

    /**
     * Current page step. UI code, timer threads and service callbacks all set it, and the page
     * only changes once switchStepPage runs.
     */
    internal var CURRENT_STEP = STEP_PREPARE

    /**
     * Elapsed run seconds. The field is set from lapse_ms on recovery, reset to 0 on the
     * preparation page, shown on the finish page and scored in uploadPaResult.
     */
    internal var countSec: Int = 0

    /**
     * Set by cancelAutoRefreshInPA so the refresh loop stops at its next checkpoint (exposure
     * complete, solve complete or a solving tick); clearInterrupt resets it there.
     */
    internal var hasInterruptTagInPA = false

    private var serverConnection: ServiceConnection? = null

    /**
     * Whether the mount move between the two images is done; it is restored from the app state and
     * set by refreshPaProcess and markMountState.
     */
    internal var  isMountMoveOk = false

    /**
     * Each Timer runs its tasks on its own background thread. A countdown cancels the previous
     * timer of its kind before creating a new one, so only one of each kind ticks.
     */
    internal var solveTimer: Timer? = null

    internal var expTimer: Timer? = null

    private var finalPaTimer: Timer? = null

    private var gifTimer: Timer? = null

    /**
     * Index sent with set_polar_align_image for the image just solved: 0 after the stored images
     * are cleared, and 1 when one marked image is already kept.
     */
    private var INDEX_OF_CURRENT_EXP = 1

    private var jsonCount = 0

    /**
     * Main-camera exposure in seconds, derived from the camera's microsecond value; exposure
     * countdowns run only when it is 2 or more.
     */
    var currentExp = 0.0

    /**
     * Main-control callback registered with the binder in onServiceConnected and removed again in
     * disconnectService; both calls must use the same instance.
     */
    private var mainCb: ServerCallBack? = null

    /**
     * Guider callback with the same registration pairing as mainCb.
     */
    private var guiderCb: ServerCallBack? = null

    /**
     * Alias of CURRENT_STEP used inside parseEvent; reading or writing it touches the same field.
     */
    private var currentStep: Int
        get() = CURRENT_STEP
        set(value) {
            CURRENT_STEP = value
        }
    /**
     * These three timers are cancelled on the preparation page and in onDestroy.
     */
    private var pa_progress_timer: Timer? = null
    private var pa_solved_timer: Timer? = null
    private var gif_progress_timer: Timer? = null
    fun getTAG(): String {
        return TAG
    }

    /**
     * Plain accessors follow. Setting a stage or step code through them does not redraw the page.
     */
    fun getPA3P_INDEX(): Int {
        return PA3P_INDEX
    }

    fun setPA3P_INDEX(PA3P_INDEX: Int) {
        this@PaInPreviewFragment.PA3P_INDEX = PA3P_INDEX
    }

    fun getPA3P_IDLE(): Int {
        return PA3P_IDLE
    }

    fun getPA3P_STATR(): Int {
        return PA3P_STATR
    }

    fun getPA3P_EXP1(): Int {
        return PA3P_EXP1
    }

    fun getPA3P_SOLVE1(): Int {
        return PA3P_SOLVE1
    }

    fun getPA3P_CALC1(): Int {
        return PA3P_CALC1
    }

    fun getPA3P_MOVE1(): Int {
        return PA3P_MOVE1
    }

    fun getPA3P_DELAY1(): Int {
        return PA3P_DELAY1
    }

    fun getPA3P_EXP2(): Int {
        return PA3P_EXP2
    }

    fun getPA3P_SOLVE2(): Int {
        return PA3P_SOLVE2
    }

    fun getPA3P_CALC2(): Int {
        return PA3P_CALC2
    }

    fun getPA3P_MOVE2(): Int {
        return PA3P_MOVE2
    }

    fun getPA3P_DELAY2(): Int {
        return PA3P_DELAY2
    }

    fun getPA3P_EXP3(): Int {
        return PA3P_EXP3
    }

    fun getPA3P_SOLVE3(): Int {
        return PA3P_SOLVE3
    }

    fun getPA3P_CALC3(): Int {
        return PA3P_CALC3
    }

    fun getPA3P_EXP4(): Int {
        return PA3P_EXP4
    }

    fun getPA3P_SOLVE4(): Int {
        return PA3P_SOLVE4
    }

    fun getPA3P_CALC4(): Int {
        return PA3P_CALC4
    }

    fun getSTEP_PREPARE(): Int {
        return STEP_PREPARE
    }

    fun getSTEP_DELAY(): Int {
        return STEP_DELAY
    }

    fun getSTEP_EXP_ING(): Int {
        return STEP_EXP_ING
    }

    fun getSTEP_SOLVE_ING(): Int {
        return STEP_SOLVE_ING
    }

    fun getSTEP_SOLVED_SUCCESS_WAIT_ROTATING(): Int {
        return STEP_SOLVED_SUCCESS_WAIT_ROTATING
    }

    fun getSTEP_MANUAL_MOUNT_ROTATING(): Int {
        return STEP_MANUAL_MOUNT_ROTATING
    }

    fun getSTEP_AUTO_MOUNT_ROTATING(): Int {
        return STEP_AUTO_MOUNT_ROTATING
    }

    fun getSTEP_AUTO_MOUNT_ROTATED(): Int {
        return STEP_AUTO_MOUNT_ROTATED
    }

    fun getSTEP_FINISH_GATHER(): Int {
        return STEP_FINISH_GATHER
    }

    fun getSTEP_PA(): Int {
        return STEP_PA
    }

    fun getSTEP_FINISH_PA(): Int {
        return STEP_FINISH_PA
    }

    fun getSTEP_FAIL_EXP(): Int {
        return STEP_FAIL_EXP
    }

    fun getSTEP_FAIL_SOLVE(): Int {
        return STEP_FAIL_SOLVE
    }

    fun getSTEP_FAIL_ILLEGAL(): Int {
        return STEP_FAIL_ILLEGAL
    }

    fun getSTEP_FAIL_SOLVE_CANCEL(): Int {
        return STEP_FAIL_SOLVE_CANCEL
    }

    fun getSTEP_FAIL_ROTATE(): Int {
        return STEP_FAIL_ROTATE
    }

    fun getCURRENT_STEP(): Int {
        return CURRENT_STEP
    }

    /**
     * Changes the step without redrawing; call switchStepPage afterwards for the page to follow.
     */
    fun setCURRENT_STEP(CURRENT_STEP: Int) {
        this@PaInPreviewFragment.CURRENT_STEP = CURRENT_STEP
    }

    fun getFinalPaTimer(): Timer? {
        return finalPaTimer
    }

    /**
     * Replacing a timer through these setters does not cancel the old one, so cancel it first or
     * it keeps ticking.
     */
    fun setFinalPaTimer(finalPaTimer: Timer?) {
        this@PaInPreviewFragment.finalPaTimer = finalPaTimer
    }

    fun getGifTimer(): Timer? {
        return gifTimer
    }

    fun setGifTimer(gifTimer: Timer?) {
        this@PaInPreviewFragment.gifTimer = gifTimer
    }

    fun getExpTimer(): Timer? {
        return expTimer
    }

    fun setExpTimer(expTimer: Timer?) {
        this@PaInPreviewFragment.expTimer = expTimer
    }

    fun getSolveTimer(): Timer? {
        return solveTimer
    }

    fun setSolveTimer(solveTimer: Timer?) {
        this@PaInPreviewFragment.solveTimer = solveTimer
    }

    fun getCountSec(): Int {
        return countSec
    }

    fun setCountSec(countSec: Int) {
        this@PaInPreviewFragment.countSec = countSec
    }

    fun getFianl_dist_arcsec(): Double {
        return fianl_dist_arcsec
    }

    fun setFianl_dist_arcsec(fianl_dist_arcsec: Double) {
        this@PaInPreviewFragment.fianl_dist_arcsec = fianl_dist_arcsec
    }

    fun getFianl_dist_x(): Double {
        return fianl_dist_x
    }

    fun setFianl_dist_x(fianl_dist_x: Double) {
        this@PaInPreviewFragment.fianl_dist_x = fianl_dist_x
    }

    fun getFianl_dist_y(): Double {
        return fianl_dist_y
    }

    fun setFianl_dist_y(fianl_dist_y: Double) {
        this@PaInPreviewFragment.fianl_dist_y = fianl_dist_y
    }

    fun isFromBck(): Boolean {
        return isFromBck
    }

    fun setFromBck(fromBck: Boolean) {
        isFromBck = fromBck
    }

    fun isMountMoveOk(): Boolean {
        return isMountMoveOk
    }

    fun setMountMoveOk(mountMoveOk: Boolean) {
        isMountMoveOk = mountMoveOk
    }

    fun getFov0(): Double {
        return fov0
    }

    fun setFov0(fov0: Double) {
        this@PaInPreviewFragment.fov0 = fov0
    }

    fun getFov1(): Double {
        return fov1
    }

    fun setFov1(fov1: Double) {
        this@PaInPreviewFragment.fov1 = fov1
    }

    fun getRecoverState(): AppStateBean? {
        return recoverState
    }

    fun setRecoverState(recoverState: AppStateBean?) {
        this@PaInPreviewFragment.recoverState = recoverState
    }

    fun getRa_from_solve(): Double {
        return ra_from_solve
    }

    fun setRa_from_solve(ra_from_solve: Double) {
        this@PaInPreviewFragment.ra_from_solve = ra_from_solve
    }

    fun getDec_from_solve(): Double {
        return dec_from_solve
    }

    fun setDec_from_solve(dec_from_solve: Double) {
        this@PaInPreviewFragment.dec_from_solve = dec_from_solve
    }

    /**
     * Only logs the change. Hiding the page does not pause any timer or the run.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host activity for the service binding, the dialogs and the settings pages
        // opened from this page.
        mActivity = context as Activity
    }

    fun getHasInterruptTagInPA(): Boolean {
        return hasInterruptTagInPA
    }

    fun setHasInterruptTagInPA(hasInterruptTagInPA: Boolean) {
        this@PaInPreviewFragment.hasInterruptTagInPA = hasInterruptTagInPA
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model belongs to the activity, so its LiveData is shared with the other pages
        // of the same activity.
        val airViewModel =
            ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        // Opening the settings layout hides the bottom bar. Closing it shows the bar again and
        // lets the parent show its state bar. A null value leaves the state bar alone and shows
        // the bar.
        airViewModel.settingLayoutStatus
            .observe(this@PaInPreviewFragment,
                androidx.lifecycle.Observer<Boolean> { aBoolean ->
                    if (aBoolean == false) {
                        myParentFragment?.showOrHideStateBar(true)
                    }
                    bottomLayout?.visibility = if (aBoolean == true) View.INVISIBLE else View.VISIBLE
                })

        whichPage = airViewModel.whichPage

        // Registration is guarded so the bus holds this instance once; onDestroy unregisters it.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs fragmentView from onCreateView. After the preparation page is drawn, ASIService is
        // bound, and all service-dependent setup, including resuming a running alignment, happens
        // in onServiceConnected.
        val rootView = fragmentView!!
        initView(rootView)
        // On connect, the main and guider event callbacks are registered and the app state is
        // requested. If the arguments carry a saved state, the page then resumes at the matching
        // stage.
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                val airBinder = iBinder as ASIService.AirBinder
                mBinder = airBinder
                mainCb = ServiceEventCallBack(this@PaInPreviewFragment)
                mainCb?.let {
                    mBinder?.addMainCtrlCb(it)
                }
                guiderCb = GuiderEventCallBack(this@PaInPreviewFragment)
                guiderCb?.let {
                    mBinder?.addGuiderCtrlCb(it)
                }
                mBinder?.sendMainCmd(SolveStatusCallBack(this@PaInPreviewFragment), "get_app_state")

                //桌面化恢复页面
                val bundle = arguments
                // Arguments are only present when the page is restored; polar_align holds the
                // AppStateBean whose pa, pa_3p and solve parts are read below.
                if (bundle != null) {
                    recoverState = bundle.getSerializable("polar_align") as AppStateBean?

                    Log.d("DHY__", "polarAlign.toString() = ${recoverState?.pa.toString()}")

                    recoverState?.run {
                        val paState = recoverState!!.pa
                        if (paState != null && paState.isIs_working) {
                            //正在普通极轴中，需要判断当前极轴进度，并恢复进度
                            myParentFragment?.running = true
                            myParentFragment?.pageMode = "pa"

                            isMountMoveOk = paState.isMount_move_ok
                            val countMs = paState.lapse_ms
                            // A lapse of 0 means no time has run, so the run clock is not
                            // restarted; for example, 125400 ms resumes the clock at 125 s.
                            if (countMs != 0) {
                                countSec = countMs / 1000
                                startPaTimer()
                            }
                            val moving =
                                if (paState != null) paState.mount_moving else 0.0
                            // The page goes to the rotation step only while the move is not done
                            // and the mount reports motion. Otherwise refreshPaProcess(true) asks
                            // the server which images exist and picks the step.
                            if (isMountMoveOk || moving == 0.0) {
                                //非转动极轴阶段
                                refreshPaProcess(true)
                            } else {
                                // 转动极轴阶段
                                ThreadUtils.runOnUiThread {
                                    CURRENT_STEP = STEP_AUTO_MOUNT_ROTATING
                                    switchStepPage()
                                }
                            }
                        } else {
                            //判断是否在3ppa
                            if (recoverState!!.pa_3p?.isIs_working == true) {
                                //正在3ppa中，去进行
                                mBinder?.sendMainCmd(Pa3pStateCallBack(this@PaInPreviewFragment), "get_3p_pa_state")
                            } else {
                                //没有进行中的极轴，直接进准备页面
                                ThreadUtils.runOnUiThread {
                                    CURRENT_STEP = STEP_PREPARE
                                    switchStepPage()
                                }
                            }
                        }
                    }
                }

            }

            // Disconnection changes nothing here, and mBinder keeps its last value.
            override fun onServiceDisconnected(componentName: ComponentName?) {

            }

        }
        // BIND_AUTO_CREATE starts the service if needed; disconnectService undoes the binding from
        // onDestroy.
        mActivity?.bindService(
            Intent(
                mActivity!!,
                ASIService::class.java
            ), serverConnection!!, Context.BIND_AUTO_CREATE
        )


    }


    fun parseGuiderEvent(json: String) {
        // Handles guider messages, of which only MoveByAngle events while page 3 is shown matter.
        // Their state moves the page to rotating, rotated or rotate-failed, and each moving update
        // rewrites the text and the mount animation with the angle turned so far.
        val msg = Gson().fromJson(json, PHDEventMessege::class.java)
        if (msg.event == null)
            return
        whichPage?.let { page ->
            if (page.lastPostValue == 3 && msg.event == "MoveByAngle") {
                //处于第3页，并且有目标转动事件
                val jsonObject = JSONObject(json)
                // A missing state gives an empty string, which matches no branch.
                when (jsonObject.optString("state")) {

                    "start" -> {
                        // switchStepPage posts to the UI thread itself, so this branch needs no
                        // wrapper.
                        CURRENT_STEP = STEP_AUTO_MOUNT_ROTATING
                        switchStepPage()
                    }
                    "test_dir_done" -> {
                        //do nothing
                    }
                    "moving" -> {
                        ThreadUtils.runOnUiThread {
                            val angle = jsonObject.getDouble("value")
                            if (isIn3PPA()) {
                                // Past PA3P_EXP2 the turn leads to the third position, so the
                                // third-step text is used; for example, stage 9 (PA3P_MOVE2) shows
                                // pa3_rotate_3.
                                val rotateUseAngle = if (PA3P_INDEX > PA3P_EXP2) {
                                    getString(R.string.pa3_rotate_3, angle)
                                } else {
                                    getString(R.string.pa3_rotate_2, angle)
                                }
                                tvPaMsg?.text = Html.fromHtml(rotateUseAngle)
                            } else {
                                tvPaTitle?.text = Html.fromHtml(
                                    String.format(
                                        getString(R.string.pa_msg_rotating),
                                        angle
                                    )
                                )
                            }
                            //计算当前应该显示的图片
                            val curLevel = (angle * 21 / 60).toInt()
                            // The animation level is angle * 21 / 60, truncated. For example, 30
                            // degrees gives 10 and 60 degrees gives 21, the same level set when
                            // rotation completes. Setting it only on change avoids redrawing the
                            // image for every event.
                            if (ivGifPaMount?.imageLevel != curLevel) {
                                ivGifPaMount?.imageLevel = curLevel
                                Log.d("DHY__", "setImageLevel = $curLevel")
                            }
                        }
                    }
                    "complete" -> {
                        ThreadUtils.runOnUiThread {
                            CURRENT_STEP = STEP_AUTO_MOUNT_ROTATED
                            switchStepPage()
                        }
                    }
                    "fail" -> {
                        ThreadUtils.runOnUiThread {
                            CURRENT_STEP = STEP_FAIL_ROTATE
                            switchStepPage()
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理极轴校准页收到的事件
     */
    fun parseEvent(json: String) {
        // Events count only on page 3. Empty event names are dropped, and in two-point mode so are
        // events before a run leaves preparation. A null event name passes the check and matches
        // no branch.
        if (whichPage?.lastPostValue != 3) {
            return
        }
        val baseEvent = Gson().fromJson<BaseEvent>(json, BaseEvent::class.java)
        if (baseEvent.event?.isEmpty() == true) {
            return
        }
        // In three-point mode events pass even while the page shows preparation, so a 3PPA stage
        // code can move it off that page.
        if (!isIn3PPA() && currentStep == STEP_PREPARE) {
            return
        }
        when (baseEvent.event) {
            "Exposure" -> {
                val exposureEvent = Gson().fromJson<ExposureEvent>(json, ExposureEvent::class.java)
                // todo:暂时忽略除PA以外的Exp
                if (exposureEvent.page != "pa") return
                // In 3PPA-tagged exposures, stage codes from PA3P_CALC3 on belong to the
                // adjustment rounds and are reported in the log line. Earlier codes drive the
                // gathering steps and their pages.
                if (exposureEvent.tag.equals("3PPA")) {

                    PA3P_INDEX = exposureEvent.paStateCode ?: 0
                    if (PA3P_INDEX >= PA3P_CALC3) {//3/4 plate solve
                        when (exposureEvent.state) {
                            "start" -> {
                                if (IF_SUCCESS_LAST_TIME) {
                                    addStateIn3Pa(getString(R.string.pa_title_shooting))
                                } else {
                                    addStateIn3Pa(getString(R.string.pa_title_re_shooting))
                                }
                                // The exposure picker stays locked while shooting; the download,
                                // failure and solve paths unlock it again.
                                disableExp()
                                startExpCountDownInPA()
                            }
                            "downloading" -> {
                                // Downloading means the shutter has closed, so the countdown
                                // stops.
                                expTimer?.cancel()
                                addStateIn3Pa(getString(R.string.pa_title_downloading))
                            }
                            "complete" -> {

                            }
                            "fail" -> {
                                enableExp()
                                expTimer?.cancel()
                                addStateIn3Pa(getString(R.string.pa_refresh_tip_shooting_fail))
                            }

                        }
                    } else {//1/2 delay
                        when (exposureEvent.state) {
                            "start" -> {
                                currentStep = STEP_EXP_ING
                                switchStepPage()
                            }
                            "downloading" -> {
                                expTimer?.cancel()
                                if (currentStep == STEP_EXP_ING) {
                                    tvPaTitle?.setText(getString(R.string.pa_title_downloading))
                                }
                            }
                            "complete" -> {

                            }
                            "fail" -> {
                                enableExp()
                                expTimer?.cancel()
                                when (exposureEvent.code) {
                                    // Failure codes 253 and 514 leave the page on its current
                                    // step, and any other code shows the exposure failure page.
                                    253, 514 -> {

                                    }
                                    else -> {
                                        currentStep = STEP_FAIL_EXP
                                        switchStepPage()
                                    }
                                }

                            }

                        }
                    }


                    // 3PPA-tagged exposures end here; the rest of this branch serves two-point
                    // runs.
                    return@parseEvent
                }
                // Only completed exposures matter in two-point mode. In STEP_PA they start the
                // solve of the refresh loop, and on gathering steps they lead to the solving page.
                if (exposureEvent.state == "complete") {
                    if (currentStep == STEP_PA) {
                        //todo：某些event在本page下不应该接收，比如各种dialog打开或者start exp后
                        if (hasInterruptTagInPA) {
                            clearInterrupt()
                            return
                        }
                        Log.d("DHY__", "PA_4：开始解析:CMD_START_SOLVE")
                        ThreadUtils.runOnUiThread {
                            //延迟期间,可能用户点击步骤1的开始极轴校准, 会导致currentStep已经发生了改变，就不执行了
                            Handler().postDelayed({
                                if (currentStep == STEP_PREPARE) {
                                    Log.d("DHY__", "延时期间 currentStep 状态发生改变，不触发后续逻辑")
                                    return@postDelayed
                                }

                                // The solve starts with no star count, and the RA and Dec of the
                                // previous solve are sent along with the command.
                                detectedStars = -1
                                mBinder?.sendMainCmd(ParseEventSolveCallBack(this, 0), "start_solve", ra_from_solve, dec_from_solve)
                            }, 1000)
                        }
                    } else if (currentStep != STEP_FINISH_PA) {
                        Log.d("DHY__", "阶段二，带页面解析")
                        // The solving page reads the camera info to compute the field of view, so
                        // without it the step does not change.
                        if (Constants.currentCamera != null && Constants.currentCamera.cameraInfo != null) {//todo 条件是否充足
                            ThreadUtils.runOnUiThread {
                                Log.d("DHY__", "延迟一秒后解析(照顾expTimer节奏)")
                                Handler().postDelayed({
                                    if (currentStep == STEP_PREPARE) {
                                        Log.d("DHY__", "延时期间 currentStep 状态发生改变，不触发后续逻辑")
                                        return@postDelayed
                                    } else {
                                        Log.d("DHY__", "CURRENT_STEP = STEP_SOLVE_ING")
                                        currentStep = STEP_SOLVE_ING
                                        switchStepPage()
                                    }
                                }, 1000)
                            }
                        } else {
                            Log.d("DHY__", "currentCamera==null 不具备解析条件")
                        }
                    }
                }

            }
            "DeviceChange" -> {
                val deviceChangeEvent = Gson().fromJson<DeviceChangeEvent>(json, DeviceChangeEvent::class.java)
                // Only device removals matter. A second later, if the main camera is no longer
                // open, the run's tasks stop and the page shows what failed for the current step.
                if (deviceChangeEvent.arrival) return
                ThreadUtils.runOnUiThread {
                    Handler().postDelayed({
                        if (ASIService.isMainCameraOpened.lastPostValue != true) {
                            stopPATask()
                            when (currentStep) {
                                STEP_PA -> {
                                    tvPaLog?.text = getString(R.string.pa_refresh_tip_shooting_fail)
                                    btnPaRefresh?.text = getString(R.string.refresh)
                                    btnPaRefresh?.setEnabled(true)
                                    btnPaAuto?.setEnabled(true)
                                    btnPaAuto?.isChecked = false
                                    // Only the adjustment page offers to reopen the main camera
                                    // settings.
                                    askIfConnectMainCamera()
                                }
                                STEP_FINISH_PA -> {
                                }
                                STEP_EXP_ING -> {
                                    currentStep = STEP_FAIL_EXP
                                    switchStepPage()
                                }

                            }
                        }
                    }, 1000)
                }


            }
            "PlateSolve" -> {

                val plateSolveEvent = Gson().fromJson<PlateSolveEvent>(json, PlateSolveEvent::class.java)

                // 3PPA-tagged solves are split at PA3P_CALC3 like exposures; untagged solves
                // follow the two-point path further down.
                if (plateSolveEvent.tag.equals("3PPA")) {

                    PA3P_INDEX = plateSolveEvent.paStateCode ?: 0
                    if (PA3P_INDEX >= PA3P_CALC3) {//3/4 plate solve
                        when (plateSolveEvent.state) {
                            "start" -> {
                                detectedStars = -1
                                // The start time feeds calSolveCostTime, and the title counter
                                // starts from 0.
                                solveBeginTime = System.currentTimeMillis()
                                startSolvingCountDown(0)
                            }
                            "solving" -> {
                                // Star count shown by the solving counter; 0 when the event has
                                // none.
                                detectedStars = plateSolveEvent.starNumber?:0
                            }
                            "complete" -> {
                                enableExp()
                                solveTimer?.cancel()
                                IF_SUCCESS_LAST_TIME = true
                                addStateIn3Pa(getString(R.string.pa_title_solved_success_0))
                            }
                            "fail" -> {
                                // A failure that arrives after the page went back to preparation
                                // is ignored.
                                if (currentStep == STEP_PREPARE) {
                                    return@parseEvent
                                }
                                enableExp()
                                IF_SUCCESS_LAST_TIME = false
                                addStateIn3Pa(getString(R.string.pa_refresh_tip_solved_fail))
                            }

                        }
                    } else {
                        when (plateSolveEvent.state) {
                            "start" -> {
                                currentStep = STEP_SOLVE_ING
                                switchStepPage()
                            }
                            "solving" -> {
                                detectedStars = plateSolveEvent.starNumber?:0
                            }
                            "complete" -> {


                                val solveResult = plateSolveEvent.result
                                val focalLen = solveResult?.focalLen ?: 0.0
                                // The solve duration in ms becomes the title seconds; for example,
                                // 2500 ms shows 2.5. Without a result, focal length and duration
                                // both fall back to 0.
                                val durationMs = solveResult?.durationMs ?: 0

                                // The solved focal length becomes the main camera focal length,
                                // truncated to an integer; for example, 399.7 becomes 399.
                                mBinder?.setMainFocalLength(focalLen.toInt())
                                enableExp()
                                solveTimer?.cancel()
                                // Without a motorised mount the page waits for a manual turn;
                                // otherwise it moves straight to automatic rotation.
                                if (MANUAL_MOUNT_ONLY) {
                                    currentStep = STEP_SOLVED_SUCCESS_WAIT_ROTATING
                                } else {
                                    // If formatting the title throws, the plain title is shown and
                                    // the event JSON is logged, and the step change still goes
                                    // ahead.
                                    try {
                                        tvPaTitle?.setText(Html.fromHtml(String.format(getString(R.string.pa_title_solved_success), durationMs / 1000f)))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        tvPaTitle?.setText(getString(R.string.pa_title_solved_success_0))
                                        LogUtil.f("DHY__", "crash - json: $json")
                                    }
                                    currentStep = STEP_AUTO_MOUNT_ROTATING
                                }
                                switchStepPage()
                            }
                            "fail" -> {
                                if (currentStep == STEP_PREPARE) {
                                    return@parseEvent
                                }
                                enableExp()
                                solveTimer?.cancel()
                                currentStep = STEP_FAIL_SOLVE
                                switchStepPage()
                            }

                        }
                    }


                    return@parseEvent
                }


                // For two-point solves the coordinates are kept for the next start_solve and the
                // focal length is stored.
                if (plateSolveEvent.state == "complete") {
                    val solveResult = plateSolveEvent.result
                    val raDec = solveResult?.raDec
                    val focalLen = solveResult?.focalLen ?: 0.0

                    // raDec holds RA then Dec; a missing array gives 0.0 for both.
                    val ra = raDec?.get(0) ?: 0.0
                    val dec = raDec?.get(1) ?: 0.0
                    ra_from_solve = ra
                    dec_from_solve = dec
                    mBinder?.setMainFocalLength(focalLen.toInt())

                    ThreadUtils.runOnUiThread {
                        enableExp()
                        solveTimer?.cancel()
                        if (currentStep == STEP_PA) {
                            if (hasInterruptTagInPA) {
                                clearInterrupt()
                                return@runOnUiThread
                            }
                            Log.d("DHY__", "PA_5：解析完成，更新PolarAxis")
                            refreshPolarAxis()
                            ThreadUtils.runOnUiThread {
                                IF_SUCCESS_LAST_TIME = true
                                tvPaLog?.setText(getString(R.string.pa_title_solved_success_0))
                            }
                        } else if (currentStep != STEP_FINISH_PA) {
                            // Solves more than 30 degrees from the pole are refused. 90 - |dec| >
                            // 30 means |dec| < 60, so dec 65 (25 degrees away) passes and dec 50
                            // (40 degrees away) fails.
                            if ((90 - abs(dec)) > 30.0) {
                                currentStep = STEP_FAIL_ILLEGAL
                                switchStepPage()
                            } else {
                                // Accepted images are marked on the server, which leads into
                                // refreshPaProcess.
                                markPolarAlignImageQuietly()
                            }
                        }
                    }
                } else if (plateSolveEvent.state == "fail") {
                    // In the refresh loop a failed solve either starts the next round (auto on) or
                    // unlocks the buttons. On gathering steps it shows the solve failure page,
                    // unless the user already cancelled or the run has finished.
                    ThreadUtils.runOnUiThread {
                        enableExp()
                        if (currentStep == STEP_PA) {
                            solveTimer?.cancel()
                            IF_SUCCESS_LAST_TIME = false
                            tvPaLog?.setText(getString(R.string.pa_refresh_tip_solved_fail))
                            if (btnPaAuto?.isChecked == true) {
                                startRefreshPaInPart3()
                            } else {
                                btnPaRefresh?.text = getString(R.string.refresh)
                                btnPaRefresh?.setEnabled(true)
                                btnPaAuto?.setEnabled(true)
                            }
                        } else if (currentStep != STEP_FAIL_SOLVE_CANCEL && currentStep != STEP_FINISH_PA) {
                            solveTimer?.cancel()
                            currentStep = STEP_FAIL_SOLVE
                            switchStepPage()
                        }
                    }
                } else if (plateSolveEvent.state == "solving") {
                    detectedStars = plateSolveEvent.starNumber ?: 0
                }
            }

            "CameraStateChange" -> {//stateChange
                // The same camera check as for a removed device, but without offering the camera
                // dialog.
                ThreadUtils.runOnUiThread {
                    Handler().postDelayed({
                        if (ASIService.isMainCameraOpened.lastPostValue != true) {
                            stopPATask()
                            when (currentStep) {
                                STEP_PA -> {
                                    tvPaLog?.text = getString(R.string.pa_refresh_tip_shooting_fail)
                                    btnPaRefresh?.text = getString(R.string.refresh)
                                    btnPaRefresh?.setEnabled(true)
                                    btnPaAuto?.setEnabled(true)
                                    btnPaAuto?.isChecked = false
                                }
                                STEP_FINISH_PA -> {
                                }
                                STEP_EXP_ING -> {
                                    currentStep = STEP_FAIL_EXP
                                    switchStepPage()
                                }

                            }
                        }
                    }, 1000)
                }

            }
            "3PPA" -> {
                // 3PPA events carry the stage code. Settle delays show the delay page, PA3P_CALC3
                // opens the adjustment page, and PA3P_CALC4 carries the measured error.
                val obj = JSONObject(json)
                val code = obj.optInt("state_code")
                // optInt gives 0 when state_code is missing.
                PA3P_INDEX = code
                if (code == PA3P_DELAY1 || code == PA3P_DELAY2) {
                    currentStep = STEP_DELAY
                    switchStepPage()
                } else if (code == PA3P_CALC3) {
                    currentStep = STEP_PA
                    switchStepPage()
                } else if (code == PA3P_CALC4) {
                    val err = obj.optJSONObject("pa_error")
                    if (err != null) {
                        // x_arcsec is taken as azimuth and y_arcsec as altitude; optDouble gives
                        // NaN for a missing field.
                        val az = err.optDouble("x_arcsec")
                        val alt = err.optDouble("y_arcsec")
                        fianl_dist_x = az
                        fianl_dist_y = alt
                        // Total error from the two axes; for example, 120 and 50 arcsec give 130.
                        fianl_dist_arcsec = hypot(az, alt)

                        // The server's error is shown as successful, and the log line is then
                        // replaced by the success text.
                        refreshFinalResult(true)
                        addStateIn3Pa(getString(R.string.pa_refresh_tip_success))
                    } else {
                        ToastUtil.showToast("PA Err: Json not expected")
                    }

                }
            }
        }
    }

                               //1第二次曝光
                               //2第三次曝光


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.e ("生命周期","onCreateView" + this)

        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container; the view is kept in fragmentView for the lazy lookups and for
        // onActivityCreated.
        fragmentView = LayoutInflater.from(activity as Context?)
                .inflate(R.layout.fragment_preview_pa, null)

        return fragmentView!!
    }

    fun startSolvingCountDownInPA(@Suppress("NAME_SHADOWING") time: Int) {
        // Solving counter of the refresh loop. Every second it writes the elapsed seconds, plus
        // stars once known, to the log line. After more than 10 s with the refresh button locked,
        // it stops the solve and reports failure. The first tick shows time + 1.
        this.solveTimer?.cancel()
        var timerSec = time
        this.solveTimer = Timer()
        this.solveTimer?.schedule(object : TimerTask() {

            override fun run() {
                // A pending cancel is honoured on the next tick; stopPATask inside clearInterrupt
                // also cancels this timer.
                if(hasInterruptTagInPA){
                    //被打断退出了，不可以再发命令了
                    clearInterrupt()
                    return
                }
                timerSec++

                ThreadUtils.runOnUiThread {
                    if (detectedStars >= 0){
                        tvPaLog?.text = Html.fromHtml(String.format(getString(
                                R.string.pa_title_solving_with_star)
                                ,detectedStars.toString(),timerSec.toString()))
                    } else {

                        tvPaLog?.text  = Html.fromHtml(String.format(getString(
                                R.string.pa_title_solving), timerSec.toString()))
                    }
                }

                //解析超过10s，判定解析失败
                ThreadUtils.runOnUiThread {
                    // The timeout applies only while a round holds the refresh button disabled.
                    // Starting from 0, the eleventh tick, about 10 s in, is the first with a count
                    // above 10.
                    if (btnPaRefresh?.isEnabled == false) {
                        if (timerSec > 10) {
                            enableExp()

                            solveTimer?.cancel()
                            mBinder?.sendMainCmd("stop_solve")

                            tvPaLog?.text = getString(R.string.pa_refresh_tip_solved_fail)
                            // The buttons are unlocked only when auto refresh is off.
                            if (btnPaAuto?.isChecked != true) {
                                btnPaRefresh?.text = getString(R.string.refresh)
                                btnPaRefresh?.isEnabled = true
                                btnPaAuto?.isEnabled = true
                            }
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    fun startSolvingCountDown(@Suppress("NAME_SHADOWING") time: Int) {
        // Title counter of the solving page, ticking once a second from the given start; for
        // example, resuming at 42 s first shows 43. It stops itself on the preparation page. On
        // other step changes it keeps running until a solve event or stopPATask cancels it.
        this.solveTimer?.cancel()
        var timerSec = time
        this.solveTimer = Timer()
        this.solveTimer?.schedule(object : TimerTask() {

            override fun run() {

                if (CURRENT_STEP == STEP_PREPARE) {
                    solveTimer?.cancel()
                    return
                }
                timerSec++

                ThreadUtils.runOnUiThread{
                    ThreadUtils.runOnUiThread {
                        if (detectedStars >= 0) {
                            tvPaTitle?.text = Html.fromHtml(String.format(getString(
                                    R.string.pa_title_solving_with_star)
                                    ,detectedStars.toString(), timerSec.toString()))
                        } else {

                            tvPaTitle?.text = Html.fromHtml(String.format(getString(
                                    R.string.pa_title_solving), timerSec.toString()))
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    private fun startExpCountDown() {
        // Sets the shooting title. For exposures of 2 s or more it then counts down once a second.
        // When the count runs out, it shows downloading if the main camera is open, and otherwise
        // unlocks the picker and shows the exposure failure. Shorter exposures go straight to the
        // downloading text.
        disableExp()

//            拍照时需要提示文字
        if (isIn3PPA()) {
                when (PA3P_INDEX) {
                    PA3P_EXP1 -> tvPaTitle?.text = getString(R.string.pa3_exp_1)
                    PA3P_EXP2 -> tvPaTitle?.text = getString(R.string.pa3_exp_2)
                    PA3P_EXP3 -> tvPaTitle?.text = getString(R.string.pa3_exp_3)
                }
            } else {

                tvPaTitle?.text = getString(R.string.pa_title_shooting)
            }

        if(currentExp >= 2) {
            LogUtil.e(TAG, "开始曝光倒计时:$currentExp")

            this.expTimer?.cancel()
            this.expTimer = Timer()
            this.expTimer?.schedule(object : TimerTask() {
                // Counter owned by this task, starting at the exposure seconds and lowered after
                // each tick's UI update is posted.
                var tempExp = currentExp

                override fun run() {

                    ThreadUtils.runOnUiThread {
                        if (tempExp > 0) {
                            // Title updates pause when another step takes over, but the count
                            // keeps running until it reaches 0.
                            if (CURRENT_STEP == STEP_EXP_ING) {
                                val str = if (isIn3PPA()) {
                                    val av = when (PA3P_INDEX) {
                                        PA3P_EXP1 -> getString(R.string.pa3_exp_1)
                                        PA3P_EXP2 -> getString(R.string.pa3_exp_2)
                                        PA3P_EXP3 -> getString(R.string.pa3_exp_3)
                                        else      -> "n/a"
                                    }
                                    av + String.format(getString(R.string.exp_suffix),Utils.formatDouble(tempExp))
                                } else {

                                    String.format(getString(R.string.pa_title_shooting_sec),Utils.formatDouble(tempExp))
                                }

                                tvPaTitle?.text = Html.fromHtml(str)
                            }
                        } else {
                            // The timer cancels itself once the count reaches 0.
                            expTimer?.cancel()

                            if (ASIService.isMainCameraOpened.lastPostValue == true){
                                //当拍照结束，且主相机为打开状态时，显示下载中
                                if (isIn3PPA()) {
                                    if (CURRENT_STEP == STEP_EXP_ING) {
                                        tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                    }
                                } else {
                                    tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                }

                            } else {
                                //当拍照结束，且主相机为关闭状态时，显示拍照失败
                                enableExp()
                                CURRENT_STEP = STEP_FAIL_EXP
                                switchStepPage()
                            }
                        }
                    }
                    tempExp--

                }
            }, 0, 1000)
        } else {
            ThreadUtils.runOnUiThread {
                tvPaTitle?.text = getString(R.string.pa_title_downloading)
            }
        }
    }


    /**
     * Refresh-loop counterpart of startExpCountDown. It is started from the UI thread and writes
     * the downloading text for short exposures to the log line. The per-second title is still tied
     * to STEP_EXP_ING.
     */
    private fun startExpCountDownInPA() {
        ThreadUtils.runOnUiThread {
            if (currentExp >= 2) {
                this.expTimer?.cancel()
                this.expTimer = Timer()
                this.expTimer?.schedule(object : TimerTask() {
                    var tempExp = currentExp

                    override fun run() {
                        ThreadUtils.runOnUiThread {
                            if (tempExp > 0) {
                                if (CURRENT_STEP == STEP_EXP_ING) {
                                    // 根据不同次数的曝光显示不同标题
                                    val str = if (isIn3PPA()) {
                                        val av = when (PA3P_INDEX) {
                                            PA3P_EXP1 -> getString(R.string.pa3_exp_1)
                                            PA3P_EXP2 -> getString(R.string.pa3_exp_2)
                                            PA3P_EXP3 -> getString(R.string.pa3_exp_3)
                                            else      -> "n/a"
                                        }
                                        av + String.format(getString(R.string.exp_suffix),Utils.formatDouble(tempExp))
                                    } else {

                                        String.format(getString(R.string.pa_title_shooting_sec),Utils.formatDouble(tempExp))
                                    }
                                    tvPaTitle?.text = Html.fromHtml(str)
                                }
                            } else {
                                expTimer?.cancel()

                                //当拍照结束，且主相机为打开状态时，显示下载中
                                if (ASIService.isMainCameraOpened.lastPostValue == true) {
                                    if (isIn3PPA()) {
                                        if (CURRENT_STEP == STEP_EXP_ING) {
                                            tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                        }
                                    } else {
                                        tvPaTitle?.text = getString(R.string.pa_title_downloading)
                                    }

                                } else {

                                    //当拍照结束，且主相机为关闭状态时，显示拍照失败
                                    enableExp()
                                    CURRENT_STEP = STEP_FAIL_EXP
                                    switchStepPage()
                                }
                            }
                        }
                        tempExp--

                    }

                }, 0, 1000)
            } else {
                ThreadUtils.runOnUiThread {
                    tvPaLog?.text = getString(R.string.pa_title_downloading)
                }
            }
        }
    }


    // 赤道仪未按角度移动时，向左转动60度
    private fun startMountRotatingIfNeed() {
        // A null reply counts as not moving. The result of the move command is not used here; the
        // page changes only through the MoveByAngle events handled in parseGuiderEvent.
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if(json == null || !json.contains("move_by_angle"))
                {
                    mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String?) {
                        }

                        override fun onFail(errCode: Int, errMsg: String?) {
                        }
                    }, "scope_move_left_by_angle", 60)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
            },"scope_is_moving")
    }

    //对当前曝光的照片做标记
    private fun markPolarAlignImageQuietly()
    {
        // Both success and failure go on to refreshPaProcess, which picks the next step from the
        // server's image state.
        mBinder?.sendMainCmd(object :RequestSimpleCallBack()
        {
            override fun onFail(errCode: Int, errMsg: String?) {
                refreshPaProcess()
            }

            override fun onSuccess(json: String?)
            {
                refreshPaProcess()
            }

        },"set_polar_align_image", INDEX_OF_CURRENT_EXP)
    }

    // 查询PA图片进度，并据此切换步骤
    fun refreshPaProcess(fromBck: Boolean = false) {
        // Asks get_polar_align_image for [hasMarkedImage, pa_move_ok]. When both are true the
        // gathering is done. Otherwise, a solve running at recovery shows the solving page, no
        // marked image restarts the gathering with a fresh exposure, and a marked image without
        // the move requests the app state.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                Log.d("PA__", "refreshPaProcess->获取PA进度失败")
            }

            override fun onSuccess(json: String?) {
                val jsonObject = JSONObject(json)
                val jsonArray = jsonObject.getJSONArray("result")
                // optBoolean gives false for a missing entry, so a short array counts as not
                // ready.
                val hasMarkedImage = jsonArray.optBoolean(0)
                val pa_move_ok = jsonArray.optBoolean(1)
                ThreadUtils.runOnUiThread {
                    // A recovered run (fromBck) skips to STEP_PA, while a live run stops at
                    // STEP_FINISH_GATHER so the user starts the adjustment.
                    if (hasMarkedImage && pa_move_ok) {
                        isMountMoveOk = true
                        // 说明两张图片已就绪
                        // 直接转入PA调试
                        Log.d("PA__", "refreshPaProcess->两张图片已就绪，直接转入PA调试页面")
                        // 支持从后台回来
                        CURRENT_STEP = if(fromBck) STEP_PA else STEP_FINISH_GATHER
                        switchStepPage()

                        // A solve that was running when the page was restored keeps counting in
                        // the log line; recoverState is used once and then cleared.
                        if (recoverState?.solve?.isIs_working == true)
                        {
                            // Resumes the solving counter from the recovered solve time, e.g.
                            // 3000 ms gives 3.
                            startSolvingCountDownInPA((recoverState?.solve?.lapse_ms ?: 0) / 1000)
                            recoverState = null
                        }
                    } else {

                        when {
                            recoverState?.solve?.isIs_working == true -> {
                                CURRENT_STEP = STEP_SOLVE_ING
                                switchStepPage()
                                return@runOnUiThread
                            }
                            !hasMarkedImage -> { //没有已标记的图片，重新拍照
                                isMountMoveOk = false
                                // Old images are removed and the index reset to 0, so the fresh
                                // exposure is marked as the first image.
                                rmPolarAlignImageQuietly()

                                INDEX_OF_CURRENT_EXP = 0
                                startExposureSafely()
                            }
                            else -> { //最后处理需要继续的情况
                                // One image is kept, so the next marked image gets index 1; this
                                // callback does not use the get_app_state reply.
                                INDEX_OF_CURRENT_EXP = 1
                                isFromBck = fromBck
                                mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                                    override fun onSuccess(json: String?) {
                                    }

                                    override fun onFail(errCode: Int, errMsg: String?) {
                                    }
                                }, "get_app_state")
                            }
                        }
                        Log.d("PA__", "refreshPaProcess->补拍 INDEX_OF_CURRENT_EXP=$INDEX_OF_CURRENT_EXP")
                    }
                }
            }

        },"get_polar_align_image")
    }

    // Refreshes the three step indicators and their labels on the UI thread for the current step.
    private fun updateLeftProcessIndicator() {
        ThreadUtils.runOnUiThread {
            // Levels per step are 2,1,1 for preparation, 3,3,2 for adjustment (STEP_PA) and 3,3,3
            // when finished. Every other step, failures included, gets 3,2,1. Step labels after
            // the highlighted one stay disabled.
            if (CURRENT_STEP == STEP_PREPARE) {
                indicatorStep1?.imageLevel = 2
                indicatorStep2?.imageLevel = 1
                indicatorStep3?.imageLevel = 1
                tvIndicatorStep1?.isEnabled = true
                tvIndicatorStep2?.isEnabled = false
                tvIndicatorStep3?.isEnabled = false
            } else if (CURRENT_STEP == STEP_PA) {
                indicatorStep1?.imageLevel = 3
                indicatorStep2?.imageLevel = 3
                indicatorStep3?.imageLevel = 2
                tvIndicatorStep1?.isEnabled = true
                tvIndicatorStep2?.isEnabled = true
                tvIndicatorStep3?.isEnabled = true
            } else if (CURRENT_STEP == STEP_FINISH_PA) {
                indicatorStep1?.imageLevel = 3
                indicatorStep2?.imageLevel = 3
                indicatorStep3?.imageLevel = 3
                tvIndicatorStep1?.isEnabled = true
                tvIndicatorStep2?.isEnabled = true
                tvIndicatorStep3?.isEnabled = true
            } else {
                indicatorStep1?.imageLevel = 3
                indicatorStep2?.imageLevel = 2
                indicatorStep3?.imageLevel = 1
                tvIndicatorStep1?.isEnabled = true
                tvIndicatorStep2?.isEnabled = true
                tvIndicatorStep3?.isEnabled = false
            }
        }
    }

    fun switchStepPage() {
        // Redraws the page for CURRENT_STEP on the UI thread: indicators, start button level,
        // title, message and tip texts, and the option button. Branches that show the option
        // button set its click handler for that step. Some branches also start work, such as the
        // exposure countdown, the solve request or the upload. Nothing happens while the fragment
        // has no context.
        ThreadUtils.runOnUiThread {
            if (context == null) return@runOnUiThread
            Log.e("DHY__", "=====> CURRENT_STEP = $CURRENT_STEP")

            updateLeftProcessIndicator()


            // Resets the option button to its normal colours; automatic rotation in three-point
            // mode turns it red again.
            activity?.run {
                btnPaOpt?.setTextColor(this.resources.getColor(R.color.color_dcdcdc_white))
                btnPaOpt?.setBackgroundResource(R.drawable.shape_round_black_white_bold)
            }

            // Steps from STEP_PA up use the adjustment layout (paStepB), and lower steps use the
            // gathering layout (paStepA).
            if (CURRENT_STEP >= STEP_PA) {
                paStepA?.visibility = View.GONE
                paStepB?.visibility = View.VISIBLE

            } else {
                paStepA?.visibility = View.VISIBLE
                paStepB?.visibility = View.GONE

            }


            when (CURRENT_STEP) {

                // Preparation clears the run: counters and errors go to 0, run timers stop, and
                // the mode is re-posted to is3pa, whose observer then resets the preparation
                // texts.
                STEP_PREPARE -> {
                    menuCheckBoxPa?.isEnabled = true
                    startCheckBox?.setImageLevel(1)

                    enableExp()

                    countSec = 0
                    fianl_dist_arcsec = 0.0
                    fianl_dist_x = 0.0
                    fianl_dist_y = 0.0

                    finalPaTimer?.cancel()
                    gif_progress_timer?.cancel()
                    pa_progress_timer?.cancel()
                    pa_solved_timer?.cancel()

                    tvPaTimer1?.text = "00:00"
                    ivPaTimer1?.visibility = View.INVISIBLE
                    tvPaTimer1?.visibility = View.INVISIBLE
                    ivGifPaMount?.setImageLevel(1)

                    ASIService.is3pa.postValue(this.isIn3PPA())
                }

                // This step changes the texts only in three-point mode; in two-point mode the
                // previous texts stay.
                STEP_DELAY -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)


                    if (isIn3PPA()) {
                        tvPaTitle?.text = getString(R.string.exp_state_settle) + "..."
                        tvPaMsg?.text = ""
                        tvPaTip?.text = ""
                        btnPaOpt?.text = ""
                        btnPaOpt?.visibility = View.GONE
                    }
                }

                STEP_FAIL_EXP -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.plan_state_failed)
                    tvPaMsg?.text = getString(R.string.pa_msg_shooting_error)
                    tvPaTip?.text = ""

                    btnPaOpt?.text = getString(R.string.retry)
                    btnPaOpt?.visibility = View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        // Retry needs an open main camera. A three-point retry restarts
                        // start_polar_align with auto_update on, and a two-point retry puts the
                        // parent in running pa mode and shoots again.
                        if (ASIService.isMainCameraOpened.lastPostValue != true) return@setOnClickListener

                        if (isIn3PPA()) {
                            startPolarAlign(true)
                        } else {
                            var refresh = myParentFragment
                            refresh?.running = true
                            refresh?.pageMode = "pa"
                            startExposureSafely()
                        }
                    }
                }

                STEP_EXP_ING -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    // In three-point mode the title names which exposure is running; in two-point
                    // mode the exposure seconds are formatted in. startExpCountDown takes over the
                    // title afterwards.
                    var title: String
                    if (isIn3PPA()) {
                        title = when (PA3P_INDEX) {
                            PA3P_EXP1 -> getString(R.string.pa3_exp_1)
                            PA3P_EXP2 -> getString(R.string.pa3_exp_2)
                            PA3P_EXP3 -> getString(R.string.pa3_exp_3)
                            else -> "n/a"
                        }
                    } else {
                        var ttt = String.format(
                            getString(R.string.pa_title_shooting),
                            Utils.formatDouble(currentExp)
                        )
                        title = ttt
                    }

                    tvPaTitle?.text = Html.fromHtml(title)
                    tvPaMsg?.text = ""
                    tvPaTip?.text = ""
                    btnPaOpt?.text = ""
                    btnPaOpt?.visibility = View.GONE

                    startExpCountDown()
                }

                STEP_SOLVE_ING -> {
                    // The solving page starts the title counter from the recovered lapse when
                    // restoring, or from 0 in three-point mode. In two-point mode it instead sends
                    // scope_get_ra_dec with PaInPreviewStartSolveCallBack, empty DoubleRefs and an
                    // IntRef holding the start seconds.
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    detectedStars = -1
                    var timeSec = 0

                    if (recoverState?.solve?.isIs_working == true) {
                        timeSec = (recoverState?.solve?.lapse_ms ?: 0) / 1000
                        startSolvingCountDown(timeSec)
                        recoverState = null // 只在恢复的时候使用一次，之后就清空
                    } else {

                        if (isIn3PPA()) {
                            solveBeginTime = System.currentTimeMillis()
                            startSolvingCountDown(timeSec)
                        } else {
                            mBinder?.sendGuiderCmd(
                                PaInPreviewStartSolveCallBack(this@PaInPreviewFragment, Ref.DoubleRef(), Ref.DoubleRef(), Ref.IntRef().also { it.element = timeSec }),
                                "scope_get_ra_dec"
                            )
                        }
                    }


                    var cameraInfo = Constants.currentCamera.cameraInfo
                    if (cameraInfo != null) {
                        val pixel_um = cameraInfo.pixelSize
                        // Chip size in mm is pixels times micrometres over 1000; for example, 4144
                        // px at 4.63 um gives 19.19 mm.
                        val chipWidth = cameraInfo.chipSize[0] / 1000.0 * pixel_um
                        val chipHeight = cameraInfo.chipSize[1] / 1000.0 * pixel_um

                        // field of view in degrees from chip size and focal length
                        var frl = ASIService.mainCameraFocalLength.lastPostValue ?: 0
                        // Field of view is chip size over focal length in radians, divided by
                        // pi/180 to get degrees; for example, 19.19 mm at 400 mm gives 0.048 rad,
                        // about 2.75 degrees. A focal length of 0 gives infinity, shown as
                        // question marks.
                        fov0 = 1f * chipWidth / frl
                        fov1 = 1f * chipHeight / frl

                        fov0 /= 0.017453293
                        fov1 /= 0.017453293

                        val chip_size = String.format("%.2f x %.2fmm", chipWidth, chipHeight)
                        var fov = if (fov0.isInfinite() || fov1.isInfinite()) {
                            "?° x ?°"
                        } else {
                            String.format("%.2f° x %.2f°", fov0, fov1)
                        }


                        val title = String.format(
                            getString(R.string.pa_title_solving),
                            timeSec.toString()
                        )
                        tvPaTitle?.text = Html.fromHtml(title)

                        var format =
                            String.format(
                                getString(R.string.pa_title_solved_success_info),
                                "${frl}mm", chip_size, fov
                            )
                        tvPaMsg?.text = Html.fromHtml(format)

                        // The tip warns when fov0 is outside the accepted range: 0.2 to 33 degrees
                        // when ASIService.is_pi4 is true, otherwise 0.4 to 33 degrees. The first
                        // case has its range text replaced in the string.
                        if (ASIService.is_pi4.lastPostValue == true) {
                            if (fov0 < 0.2 || fov0 > 33) {
                                tvPaTip?.text = Html.fromHtml(
                                    getString(R.string.pa_tip_solved_tip1).replace(
                                        "0.4°-33°",
                                        "0.2°-33°"
                                    )
                                )
                            } else {
                                tvPaTip?.text =
                                    Html.fromHtml(getString(R.string.pa_tip_solved_tip2))
                            }
                        } else {
                            if (fov0 < 0.4 || fov0 > 33) {
                                tvPaTip?.text = Html.fromHtml(getString(R.string.pa_tip_solved_tip1))
                            } else {
                                tvPaTip?.text =
                                    Html.fromHtml(getString(R.string.pa_tip_solved_tip2))
                            }
                        }

                    }



                    // Cancel is hidden in three-point mode. When used, it stops the solve
                    // (two-point) or pauses the run (three-point) and shows the cancelled page,
                    // which the two-point solve failure handler then leaves alone.
                    btnPaOpt?.text = getString(R.string.common_cancel)
                    btnPaOpt?.visibility = if (isIn3PPA()) View.GONE else View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        enableExp()
                        pa_solved_timer?.cancel()

                        if (isIn3PPA()) {
                            pausePolarAlign()
                        } else {
                            mBinder?.sendMainCmd("stop_solve")
                        }

                        CURRENT_STEP = STEP_FAIL_SOLVE_CANCEL
                        switchStepPage()
                    }
                }

                // Cancelled solve: retry starts over the same way as after a solve failure.
                STEP_FAIL_SOLVE_CANCEL -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)
                    tvPaTitle?.text = getString(R.string.pa_title_solved_cancel)
                    tvPaTip?.text = ""

                    btnPaOpt?.text = getString(R.string.retry)
                    btnPaOpt?.visibility = View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        if (isIn3PPA()) {
                            startPolarAlign(true)
                        } else {
                            startExposureSafely()
                        }
                    }
                }

                // A stored focal length of 0 gets its own tip. Otherwise the tip includes the
                // focal length and uses fov0 from the last solving page, with the same range
                // rules.
                STEP_FAIL_SOLVE -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.pa_title_solved_error)


                    val focalLength = PreferenceHelper.getMainFocalLength().toString()

                    if (focalLength == "0") {
                        tvPaTip?.text = getString(R.string.pa_tip_solved_tip5)
                    } else {

                        if (ASIService.is_pi4.lastPostValue == true) {
                            if (fov0 < 0.2 || fov0 > 33) {
                                tvPaTip?.text = Html.fromHtml(
                                    String.format(getString(R.string.pa_tip_solved_tip4), focalLength)
                                        .replace("0.4°-33°", "0.2°-33°")
                                )
                            } else {
                                tvPaTip?.text =
                                    Html.fromHtml(String.format(getString(R.string.pa_tip_solved_tip3), focalLength))
                            }
                        } else {
                            if (fov0 < 0.4 || fov0 > 33) {
                                tvPaTip?.text =
                                    Html.fromHtml(String.format(getString(R.string.pa_tip_solved_tip4), focalLength))
                            } else {
                                tvPaTip?.text =
                                    Html.fromHtml(String.format(getString(R.string.pa_tip_solved_tip3), focalLength))
                            }
                        }

                    }

                    btnPaOpt?.text = getString(R.string.retry)
                    btnPaOpt?.visibility = View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        if (isIn3PPA()) {
                            startPolarAlign(true)
                        } else {
                            startExposureSafely()
                        }
                    }
                }


                STEP_FAIL_ILLEGAL -> {

                    // Only two-point runs show this page, and its retry shoots again.
                    if (isIn3PPA()) {
                        return@runOnUiThread
                    }

                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.pa_title_solved_error_big)
                    tvPaMsg?.text = getString(R.string.pa_msg_solved_error_30)

                    if (Utils.ifSouthern()) {
                        tvPaMsg?.text = getString(R.string.pa_msg_solved_error_30).replace(
                            getString(R.string.pa_ncp),
                            getString(R.string.pa_scp)
                        )
                    }

                    tvPaTip?.text = ""

                    btnPaOpt?.text = getString(R.string.retry)
                    btnPaOpt?.visibility = View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        startExposureSafely()
                    }
                }

                STEP_SOLVED_SUCCESS_WAIT_ROTATING -> {

                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    if (isFromBck) {
                        isFromBck = false
                        tvPaTitle?.text = (getString(R.string.pa_title_solved_success_0))
                    } else {
                        tvPaTitle?.text = Html.fromHtml(
                            String.format(
                                getString(R.string.pa_title_solved_success),
                                calSolveCostTime()
                            )
                        )
                    }

                    var title: String
                    if (isIn3PPA()) {
                        // Rotation angle from the service, 10 when none is known; the stage and
                        // hemisphere pick the text.
                        val angle = (ASIService.angleOf3pa.lastPostValue ?: 10) * 1.0
                        title = if (PA3P_INDEX > PA3P_EXP2) {
                            if (Utils.ifSouthern()) {
                                getString(R.string.pa3_manually_rotate_s_3, angle)
                            } else {
                                getString(R.string.pa3_manually_rotate_n_3, angle)
                            }
                        } else {
                            if (Utils.ifSouthern()) {
                                getString(R.string.pa3_manually_rotate_s_2, angle)
                            } else {
                                getString(R.string.pa3_manually_rotate_n_2, angle)
                            }
                        }

                        tvPaMsg?.text = Html.fromHtml(title)
                    } else {
                        tvPaMsg?.text =
                            Html.fromHtml(getString(R.string.pa_msg_rotating_before_60, "60"))
                    }


                    tvPaTip?.text = ""


                    // Three-point runs with a motorised mount get no continue button.
                    if (isIn3PPA() && !MANUAL_MOUNT_ONLY) {
                        btnPaOpt?.text = ""
                        btnPaOpt?.visibility = View.GONE
                    } else {
                        btnPaOpt?.text = getString(R.string.next_continue)
                        btnPaOpt?.visibility = View.VISIBLE
                    }
                    btnPaOpt?.setOnClickListener {
                        if (MANUAL_MOUNT_ONLY) {
                            CURRENT_STEP = STEP_MANUAL_MOUNT_ROTATING
                            switchStepPage()
                        } else {
                            if (ASIService.mountAbilities.lastPostValue?.isSupportMove == true) {
                                CURRENT_STEP = STEP_AUTO_MOUNT_ROTATING
                                switchStepPage()
                            } else {
                                askIfAutoMount()
                            }
                        }
                    }
                }

                STEP_MANUAL_MOUNT_ROTATING -> {
                    // Shows how far to turn by hand, with SwitchStepPageTimerTask run every 100 ms
                    // from gif_progress_timer. Finishing restarts the three-point run, or in
                    // two-point mode records the move and shoots the next image. It then stops the
                    // animation and sets level 21 after 200 ms.
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    var title: String
                    if (isIn3PPA()) {
                        val angle = (ASIService.angleOf3pa.lastPostValue ?: 10) * 1.0
                        title = if (PA3P_INDEX > PA3P_EXP2) {
                            if (Utils.ifSouthern()) {
                                getString(R.string.pa3_manually_rotate_s_3, angle)
                            } else {
                                getString(R.string.pa3_manually_rotate_n_3, angle)
                            }
                        } else {
                            if (Utils.ifSouthern()) {
                                getString(R.string.pa3_manually_rotate_s_2, angle)
                            } else {
                                getString(R.string.pa3_manually_rotate_n_2, angle)
                            }
                        }

                        tvPaMsg?.text = Html.fromHtml(title)
                    } else {
                        tvPaMsg?.text =
                            Html.fromHtml(getString(R.string.pa_msg_rotating_after_60, "60"))
                    }

                    tvPaTip?.text = ""

                    btnPaOpt?.text = getString(R.string.pa_opt_btn_finish_rotate)
                    btnPaOpt?.visibility = View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        if (isIn3PPA()) {
                            startPolarAlign(true)
                        } else {
                            markMountState()
                            startExposureSafely()
                        }
                        gif_progress_timer?.cancel()
                        Handler().postDelayed({
                            ivGifPaMount?.setImageLevel(21)
                        }, 200)
                    }

                    gif_progress_timer?.cancel()
                    gif_progress_timer = Timer()
                    gif_progress_timer?.schedule(SwitchStepPageTimerTask(this@PaInPreviewFragment), 0, 100)
                }

                STEP_AUTO_MOUNT_ROTATING -> {
                    // Automatic rotation starts with 0 degrees in the text. The button stops the
                    // run (three-point) or halts the mount with scope_move none (two-point).
                    // Two-point runs also start the move here when the mount is not already moving
                    // by angle.
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    if (isIn3PPA()) {
                        val title = if (PA3P_INDEX > PA3P_EXP2) {
                            getString(R.string.pa3_rotate_3, 0.0f)
                        } else {
                            getString(R.string.pa3_rotate_2, 0.0f)
                        }

                        tvPaMsg?.text = Html.fromHtml(title)
                        tvPaTip?.text = ""
                        btnPaOpt?.text = getString(R.string.btn_stop_rotate)

                        this.activity?.run {
                            btnPaOpt?.setTextColor(this.resources.getColor(R.color.color_15_function_red))
                            btnPaOpt?.setBackgroundResource(R.drawable.shape_round_corner_red_boder)
                        }
                    } else {
                        tvPaTitle?.text =
                            Html.fromHtml(
                                String.format(getString(R.string.pa_msg_rotating), 0.0f)
                            )
                        tvPaMsg?.text = ""
                        tvPaTip?.text = ""
                        btnPaOpt?.text = getString(R.string.common_cancel)
                    }

                    btnPaOpt?.visibility = View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        if (isIn3PPA()) {
                            stopPolarAlign()
                        } else {
                            mBinder?.sendGuiderCmd(
                                PaInPreviewMountCallBack(this@PaInPreviewFragment),
                                "scope_move",
                                "none"
                            )
                        }
                    }

                    if (!isIn3PPA()) {
                        startMountRotatingIfNeed()
                    }

                }

                STEP_AUTO_MOUNT_ROTATED -> {
                    // After rotation, two-point runs shoot the next image 2 s later unless the run
                    // went back to preparation in the meantime.
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.pa_title_rotated)
                    tvPaMsg?.text = ""
                    tvPaTip?.text = ""
                    btnPaOpt?.text = ""
                    btnPaOpt?.visibility = View.GONE

                    ivGifPaMount?.setImageLevel(21)

                    if (!isIn3PPA()) {
                        Handler().postDelayed({
                            if (CURRENT_STEP == STEP_PREPARE) {
                                Log.d("DHY__", "延时期间 CURRENT_STEP 状态发生改变，不触发后续逻辑")
                            } else {
                                startExposureSafely()
                            }
                        }, 2000)
                    }
                }

                STEP_FAIL_ROTATE -> {
                    // Rotation failure ends the run on this page: the start button moves to level
                    // 3, so the next tap returns to preparation.
                    menuCheckBoxPa?.isEnabled = true
                    startCheckBox?.setImageLevel(3)

                    tvPaTitle?.text = getString(R.string.pa3_rotate_stopped)
                    tvPaMsg?.text = getString(R.string.pa3_rotate_stopped_msg)
                    tvPaTip?.text = getString(R.string.pa3_rotate_stopped_tip)

                    btnPaOpt?.text = ""
                    btnPaOpt?.visibility = View.GONE
                }

                STEP_FINISH_GATHER -> {

                    // Both images are in, and the start button opens the adjustment page.
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.pa_title_error_calculated)
                    tvPaMsg?.text = Html.fromHtml(getString(R.string.pa_msg_error_calculated))
                    tvPaTip?.text = ""
                    btnPaOpt?.text = getString(R.string.pa_opt_btn_start)
                    btnPaOpt?.visibility = View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        CURRENT_STEP = STEP_PA
                        switchStepPage()
                    }
                }

                STEP_PA -> {
                    // Adjustment page: shows the refresh controls and fetches the current error
                    // once. Refresh runs one exposure, solve and measure round, and auto repeats
                    // rounds until unchecked. The refresh button's text tells its click what to
                    // do: reading refresh starts a round, anything else cancels it.
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaLog?.visibility = View.VISIBLE

                    btnPaRefresh?.visibility = View.VISIBLE
                    btnPaRefresh?.isEnabled = true
                    btnPaAuto?.visibility = View.VISIBLE
                    btnPaAuto?.isChecked = false
                    btnPaFinish?.visibility = View.GONE
                    btnPaShare?.visibility = View.GONE
                    tvMovingTip?.visibility = View.VISIBLE
                    tvResultTitle?.visibility = View.GONE
                    tvResultCont?.visibility = View.GONE
                    ivPaTimer2?.visibility = View.VISIBLE
                    tvPaTimer2?.visibility = View.VISIBLE
                    tvPaTimer3Title?.visibility = View.GONE
                    tvPaTimer3?.visibility = View.GONE

                    // The total error is drawn in the primary colour here and in the accent colour
                    // on the finish page.
                    tvResultTot?.setTextColor(ColorUtils.getColor(R.color.air_colorPrimary))

                    rlRedress?.visibility = View.VISIBLE
                    paScopeImgCover?.visibility = View.VISIBLE

                    paScopeImgCover?.setImageResource(
                        if (Utils.isChineseEnv(activity)) {
                            R.drawable.ic_pa_mount_cover_cn
                        } else {
                            R.drawable.ic_pa_mount_cover_en
                        }
                    )

                    ivPaArrowAlt?.visibility = View.INVISIBLE
                    ivPaArrowAz?.visibility = View.INVISIBLE

                    refreshPolarAxis()

                    btnPaAuto?.setOnCheckedChangeListener { _, isChecked ->

                        LogUtil.f("DHY__", "btn_pa_auto.setOnCheckedChangeListener: isChecked=$isChecked")

                        if (isIn3PPA()) {
                            if (isChecked) {
                                startRefreshPaInPart3()
                            } else {
                                pausePolarAlign()
                            }
                        } else {
                            // In two-point mode checking auto starts a round only when none is in
                            // flight (refresh enabled), and unchecking asks the running round to
                            // stop at its next checkpoint.
                            if (isChecked) {
                                if (btnPaRefresh?.isEnabled == true)
                                    startRefreshPaInPart3()

                            } else {
                                cancelAutoRefreshInPA()
                            }
                        }
                    }

                    btnPaRefresh?.setOnClickListener {
                        LogUtil.f("DHY__", "btn_pa_refresh.setOnClickListener: " + btnPaRefresh?.text.toString())


                        if (isIn3PPA()) {
                            // In three-point mode with auto on, the refresh button stays locked
                            // during the run; otherwise it turns into cancel and auto is locked.
                            if (btnPaRefresh?.text == getString(R.string.refresh)) {
                                // 三点法，重启
                                if (btnPaAuto?.isChecked == true) {
                                    btnPaRefresh?.text = getString(R.string.refresh)
                                    btnPaRefresh?.isEnabled = false
                                } else {
                                    btnPaRefresh?.text = getString(R.string.common_cancel)
                                    btnPaRefresh?.isEnabled = true
                                    btnPaAuto?.isEnabled = false
                                }

                                startPolarAlign(false)
                            } else {
                                // 三点法，暂停
                                btnPaRefresh?.text = getString(R.string.refresh)
                                btnPaRefresh?.isEnabled = false

                                pausePolarAlign()
                            }
                        } else {
                            if (btnPaRefresh?.text == getString(R.string.refresh)) {
                                startRefreshPaInPart3()
                            } else {
                                cancelAutoRefreshInPA()
                            }
                        }
                    }

                    btnPaFinish?.setOnClickListener {
                        CURRENT_STEP = STEP_FINISH_PA
                        switchStepPage()
                    }
                }

                STEP_FINISH_PA -> {
                    // Finish page: stops the run clock and the server run, shows the total time,
                    // offers sharing a screen image, uploads the result and sends an analytics
                    // event with time and errors for the active mode.
                    menuCheckBoxPa?.isEnabled = true
                    startCheckBox?.setImageLevel(3)

                    btnPaRefresh?.visibility = View.GONE
                    btnPaAuto?.visibility = View.GONE
                    btnPaFinish?.visibility = View.GONE
                    btnPaShare?.visibility = View.VISIBLE
                    tvMovingTip?.visibility = View.GONE
                    tvResultTitle?.visibility = View.VISIBLE
                    tvResultCont?.visibility = View.VISIBLE
                    ivPaTimer2?.visibility = View.INVISIBLE
                    tvPaTimer2?.visibility = View.INVISIBLE
                    tvPaTimer3Title?.visibility = View.VISIBLE
                    tvPaTimer3?.visibility = View.VISIBLE
                    tvResultTot?.setTextColor(ColorUtils.getColor(R.color.air_colorAccent))
                    rlRedress?.visibility = View.GONE
                    paScopeImgCover?.visibility = View.GONE

                    finalPaTimer?.cancel()
                    tvPaTimer3?.text =
                        Utils.getFormatMS(activity, countSec)
                    btnPaShare?.setOnClickListener {
                        // Each share saves a new file named with a random UUID.
                        myParentFragment?.saveImage("Pa_result_${UUID.randomUUID()}.jpg")
                    }

                    uploadPaResult()
                    stopPolarAlign()
                    if (isIn3PPA()) {
                        tvPaLog?.visibility = View.VISIBLE
                    } else {
                        tvPaLog?.visibility = View.GONE
                    }
                    try {
                        if (ASIService.is3pa.lastPostValue == true) {
                            val eventValue = HashMap<String, Any>()
                            eventValue["PA_3Point_Success_Time"] = countSec.toString() + "s"
                            eventValue["PA_3Point_Success_AltError"] = fianl_dist_y
                            eventValue["PA_3Point_Success_AzError"] = fianl_dist_x
                            eventValue["PA_3Point_Success_TolError"] = fianl_dist_arcsec
                            MobclickAgent.onEventObject(
                                activity,
                                "PA_3Point_Success",
                                eventValue
                            )
                        } else {
                            val eventValue = HashMap<String, Any>()
                            eventValue["PA_2Point_Success_Time"] = countSec.toString() + "s"
                            eventValue["PA_2Point_Success_AltError"] = fianl_dist_y
                            eventValue["PA_2Point_Success_AzError"] = fianl_dist_x
                            eventValue["PA_2Point_Success_TolError"] = fianl_dist_arcsec
                            MobclickAgent.onEventObject(
                                activity,
                                "PA_2Point_Success",
                                eventValue
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }



            Log.e("DHY__", "=====> 1 = " + tvPaTitle?.text.toString())
            Log.e("DHY__", "=====> 2 = " + tvPaMsg?.text.toString())
            Log.e("DHY__", "=====> 3 = " + tvPaTip?.text.toString())
            Log.e("DHY__", "=====================================================================================>")


        }
    }
    //cancel the auto refresh and keep the button disable
    private fun cancelAutoRefreshInPA() {
        // Only sets the flag and locks the button; the round stops at its next checkpoint, where
        // clearInterrupt unlocks the controls.
        LogUtil.f("DHY__", "cancelAutoRefreshInPA: hasInterruptTagInPA = true")
        hasInterruptTagInPA = true
        btnPaRefresh?.isEnabled = false

    }
  fun  clearInterrupt(){

      // Ends the current round: stopPATask stops exposure, solve and timers, the flag is cleared,
      // and the refresh controls come back with the cancelled message. It runs on the UI thread,
      // so timer threads and callbacks may call it.
      ThreadUtils.runOnUiThread {
          stopPATask()
          LogUtil.f("DHY__", "cancelAutoRefreshInPA: hasInterruptTagInPA = false")
          hasInterruptTagInPA = false
          tvPaLog?.text = getString(R.string.pa_refresh_tip_cancel)
          btnPaRefresh?.text = getString(R.string.refresh)
          btnPaRefresh?.isEnabled = true
          btnPaAuto?.isEnabled = true
      }

    }

    fun startRefreshPaInPart3() {
        // Starts one adjustment round. With auto on, the refresh button is locked; otherwise it
        // becomes cancel and auto is locked. Three-point mode asks the server through
        // start_polar_align. Two-point mode sends start_exposure and starts the log countdown once
        // it is accepted, and the solve follows from the exposure-complete event.
        if (btnPaAuto != null && btnPaAuto!!.isChecked) {
            btnPaRefresh?.text = getString(R.string.refresh)
            btnPaRefresh?.isEnabled = false
        } else {
            btnPaRefresh?.text = getString(R.string.common_cancel)
            btnPaRefresh?.isEnabled = true
            btnPaAuto?.isEnabled = false
        }
        if (isIn3PPA()) {
            startPolarAlign(true)
        } else {
            // 通知服务：立即执行拍照
            Log.d("DHY__", "PA_1：拍照:CMD_START_EXPOSURE")
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    // An accepted reply is ignored if the run went back to preparation or finished
                    // in the meantime.
                    if (CURRENT_STEP != STEP_PREPARE && CURRENT_STEP != STEP_FINISH_PA) {
                        Log.d("DHY__", "PA_2：曝光倒计时:expTimer.start()")
                        ThreadUtils.runOnUiThread {
                            disableExp()
                            tvPaLog?.text = getString(if (btnPaAuto?.isChecked == true && !IF_SUCCESS_LAST_TIME) R.string.pa_title_re_shooting else R.string.pa_title_shooting)
                            startExpCountDownInPA()
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ThreadUtils.runOnUiThread {
                        tvPaLog?.text = getString(R.string.pa_refresh_tip_shooting_fail)
                        // With auto on, a failed shot simply starts the next round.
                        if (btnPaAuto != null && btnPaAuto!!.isChecked) {
                            startRefreshPaInPart3()
                        } else {
                            btnPaRefresh?.text = getString(R.string.refresh)
                            btnPaRefresh?.isEnabled = true
                            btnPaAuto?.isEnabled = true
                        }
                    }
                }
            }, "start_exposure", "light", false)
        }
    }

    fun askIfAutoMount() {
        // Shown when the mount cannot move: skip continues with manual rotation, and connect
        // passes the option button to openMountSetting.
        DialogUtils.getInstance()?.showTwoBtnDialog("askIfAutoMount", requireActivity(),
            getString(R.string.pa_dialog_mount_ooc_title), getString(R.string.pa_dialog_mount_ooc_content),
            getString(R.string.skip), getString(R.string.connect),
            {
                CURRENT_STEP = STEP_MANUAL_MOUNT_ROTATING
                switchStepPage()
            }, {
                btnPaOpt?.let {(mActivity as AirActivity?)?.openMountSetting(it)}
            })
    }

    private fun askIfConnectMainCamera() {
        // Skip only closes the dialog, and connect opens the main camera settings.
        DialogUtils.getInstance()?.showTwoBtnDialog("askIfConnectMainCamera", requireActivity(), getString(R.string.hint), getString(R.string.pa_msg_shooting_error), getString(R.string.skip), getString(R.string.connect), null, {
            btnPaOpt?.let {(mActivity as AirActivity?)?.openMainCameraSetting(it)}
        })
    }

    private fun refreshPolarAxis() {
        // Reads the measured error from get_polar_axis. x and y are stored, the total is
        // recomputed with hypot rather than taken from dist_arcsec, and refreshFinalResult shows
        // it. On failure the round ends like a failed shot: auto starts the next round, otherwise
        // the buttons are unlocked.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jObj = JSONObject(json).getJSONObject("result")
                jObj.optDouble("dist_arcsec")
                val x = jObj.optDouble("dist_x_arcsec")
                val y = jObj.optDouble("dist_y_arcsec")
                val isSuccess = jObj.optBoolean("success")
                fianl_dist_x = x
                fianl_dist_y = y
                fianl_dist_arcsec = hypot(fianl_dist_x, fianl_dist_y)
                refreshFinalResult(isSuccess)
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread {
                    tvPaLog?.text = getString(R.string.pa_refresh_tip_fail)
                    if (btnPaAuto != null && btnPaAuto!!.isChecked) {
                        startRefreshPaInPart3()
                    } else {
                        btnPaRefresh?.text = getString(R.string.refresh)
                        btnPaRefresh?.isEnabled = true
                        btnPaAuto?.isEnabled = true
                    }
                }
            }
        }, "get_polar_axis")
    }

    fun getJsonCount(): Int {
        return jsonCount
    }

    fun setJsonCount(jsonCount: Int) {
        this.jsonCount = jsonCount
    }

    fun refreshFinalResult(isSuccess: Boolean) {
        // Shows the stored errors, blinks the result views for a second, animates the indicator
        // and sets the face level. A total of 5 arcminutes or less shows level 1 and the finish
        // button; for example, x 180 and y 240 give exactly 300 arcsec. Then the round ends: auto
        // starts the next one, otherwise the buttons are unlocked.
        ThreadUtils.runOnUiThread {
            ivPaArrowAlt?.visibility = View.VISIBLE
            ivPaArrowAz?.visibility = View.VISIBLE
            // Values are shown without sign (needAbs false), so only the arrows show direction.
            tvResultTot?.text = transformDouble2Arcsec(fianl_dist_arcsec, false)
            tvRedressAlt?.text = transformDouble2Arcsec(fianl_dist_y, false)
            // An arrow is enabled only for a negative error on its axis.
            ivPaArrowAlt?.isEnabled = fianl_dist_y < 0.0
            tvRedressAz?.text = transformDouble2Arcsec(fianl_dist_x, false)
            ivPaArrowAz?.isEnabled = fianl_dist_x < 0.0
            rlRedress?.let {
                ObjectAnimator.ofFloat(it, "alpha", 1f, 0f, 1f).setDuration(1000).start()
            }
            tvResultTot?.let {
                ObjectAnimator.ofFloat(it, "alpha", 1f, 0f, 1f).setDuration(1000).start()
            }
            tvPaLog?.text = getString(if (isSuccess) R.string.pa_refresh_tip_success else R.string.pa_refresh_tip_fail)
            indicatorExecute(fianl_dist_x, fianl_dist_y, fianl_dist_arcsec)
            if (fianl_dist_arcsec / 60 <= 5.00) {
                ivPaLevelFace?.setImageLevel(1)
                btnPaFinish?.visibility = View.VISIBLE
                tvMovingTip?.visibility = View.GONE
            } else {
                ivPaLevelFace?.setImageLevel(0)
                btnPaFinish?.visibility = View.GONE
                tvMovingTip?.visibility = View.VISIBLE
            }
            if (btnPaAuto != null && btnPaAuto!!.isChecked) {
                startRefreshPaInPart3()

            } else {
                btnPaRefresh?.text = getString(R.string.refresh)
                btnPaRefresh?.isEnabled = true
                btnPaAuto?.isEnabled = true

            }
        }
    }

    fun startExposureSafely() {
        // Starts one light exposure only when the main camera is open. Acceptance shows the
        // exposing page. A closed camera, or a refusal with a code other than 206, shows the
        // exposure failure page. An errMsg that is not JSON leaves the page as it is.
        if (ASIService.isMainCameraOpened.lastPostValue != true) {
            ThreadUtils.runOnUiThread {
                CURRENT_STEP = STEP_FAIL_EXP
                switchStepPage()
            }
        } else {
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    ThreadUtils.runOnUiThread {
                        CURRENT_STEP = STEP_EXP_ING
                        switchStepPage()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    try {
                        // error code 206 still moves on to the exposing step
                        if (JSONObject(errMsg).optInt("code") == 206) {
                            ThreadUtils.runOnUiThread {
                                CURRENT_STEP = STEP_EXP_ING
                                switchStepPage()
                            }
                        } else {
                            ThreadUtils.runOnUiThread {
                                CURRENT_STEP = STEP_FAIL_EXP
                                switchStepPage()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, "start_exposure", "light", false)
        }
    }

    private fun startPATask() {
        // Starts a run from the start button. Two-point runs clear old images, show preparation
        // and shoot, while three-point runs only lock the controls and leave the steps to server
        // events. Both send start_polar_align with auto_update off, start the run clock and log
        // the mode and exposure to analytics.
        val in3PPA = isIn3PPA()
        if (!in3PPA) {
            rmPolarAlignImageQuietly()
        }

        myParentFragment?.apply {
            running = true
            pageMode = "pa"
        }
        startPolarAlign()

        if (in3PPA) {
            menuCheckBoxPa?.isEnabled = false
            startCheckBox?.setImageLevel(2)
            disableExp()
        } else {
            CURRENT_STEP = STEP_PREPARE
            switchStepPage()
        }

        if (!in3PPA) {
            startExposureSafely()
        }
        startPaTimer()

        try {
            val aParam = HashMap<String, Any>()
            if (ASIService.is3pa.lastPostValue == true) {
                aParam["PA_Mode"] = "全天区"
                aParam["PA_3Point_EXP"] = String.format("%ss", Utils.formatDouble(currentExp))
            } else {
                aParam["PA_Mode"] = "北天"
                aParam["PA_2Point_EXP"] = String.format("%ss", Utils.formatDouble(currentExp))
            }
            MobclickAgent.onEventObject(activity, "PA_Start", aParam)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the run clock and schedules PaTimerTask every second, cancelling any earlier run timer
     * first.
     */
    fun startPaTimer() {
        ThreadUtils.runOnUiThread {
            ivPaTimer1?.visibility = View.VISIBLE
            tvPaTimer1?.visibility = View.VISIBLE

            finalPaTimer?.cancel()
            finalPaTimer = Timer()
            finalPaTimer?.schedule(PaTimerTask(this@PaInPreviewFragment), 0, 1000)
        }
    }

    private fun stopPA() {
        // User stop: ends the server run and the local tasks, returns to preparation, clears the
        // parent's running flag and logs the stop with time and errors.
        stopPolarAlign()
        stopPATask()
        CURRENT_STEP = STEP_PREPARE
        switchStepPage()
        myParentFragment?.apply {
            running = false
        }
        try {
            if (ASIService.is3pa.lastPostValue == true) {
                val aParam = HashMap<String, Any>()
                aParam["PA_3Point_Stop_Time"] = "${countSec}s"
                aParam["PA_3Point_Stop_AltError"] = fianl_dist_y
                aParam["PA_3Point_Stop_AzError"] = fianl_dist_x
                aParam["PA_3Point_Stop_TolError"] = fianl_dist_arcsec
                MobclickAgent.onEventObject(activity, "PA_3Point_Stop", aParam)
            } else {
                val aParam = HashMap<String, Any>()
                aParam["PA_2Point_Stop_Time"] = "${countSec}s"
                aParam["PA_2Point_Stop_AltError"] = fianl_dist_y
                aParam["PA_2Point_Stop_AzError"] = fianl_dist_x
                aParam["PA_2Point_Stop_TolError"] = fianl_dist_arcsec
                MobclickAgent.onEventObject(activity, "PA_2Point_Stop", aParam)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPATask() {
        // Stops the local round. It unlocks the exposure picker, cancels the gif, exposure and
        // solve timers and sends stop_solve and stop_exposure. If a mount is open it also halts
        // motion with scope_move none and shows a toast for the listed failure codes. CURRENT_STEP
        // is left unchanged.
        enableExp()
        gifTimer?.cancel()
        expTimer?.cancel()
        solveTimer?.cancel()
        mBinder?.sendMainCmd("stop_solve")
        mBinder?.sendMainCmd("stop_exposure")
        mainExpState?.text = ""

        if (ASIService.isMountOpened.lastPostValue == true) {
            mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    val errorCode = JSONObject(errMsg).optInt("code")
                    ThreadUtils.runOnUiThread {
                        when (errorCode) {
                            254 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))
                            }

                            315 -> {
                                ToastUtil.showToast(getString(R.string.pa_dialog_mount_ooc_title))
                            }

                            318 -> {
                                ToastUtil.showToast(getString(R.string.pa_dialog_mount_ooc_title))
                            }

                            500 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))
                            }

                            501 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))
                            }

                            502 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))
                            }

                            503 -> {
                                ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))
                            }
                        }
                    }
                }
            }, "scope_move", "none")
        }
    }

    private fun markMountState() {
        // Reports the manual move to the guider with the manual argument; on success the move is
        // recorded as done.
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                setMountMoveOk(true)
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "scope_move_left_by_angle", "manual")
    }

    private fun rmPolarAlignImageQuietly() {
        // Deletes the stored alignment images. On success the next marked image gets index 0, and
        // failures are ignored.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                INDEX_OF_CURRENT_EXP = 0
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "rm_polar_align_image")
    }

    fun initView(view: View) {
        // Sets the pole labels for the hemisphere, draws the preparation page, wires the start
        // button, and observes the service's camera and mode data for the bottom bar and the
        // preparation texts. The observers are bound to the fragment, so they stop at destroy.
        initCompoundButtonAndModeSwitch()

        if (Utils.ifSouthern()) {
            tvNcpMark?.text = getString(R.string.pa_scp)
            tvLegendNcp?.text = getString(R.string.pa_scp)
        } else {
            tvNcpMark?.text = getString(R.string.pa_ncp)
            tvLegendNcp?.text = getString(R.string.pa_ncp)
        }

        CURRENT_STEP = STEP_PREPARE
        switchStepPage()

        startCheckBox?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // The start button's image level selects the action, as described at startCheckBox.
            when (startCheckBox?.imageLevel) {
                1 -> {
                    // Only an explicit false blocks the start; an unknown camera state lets it
                    // through.
                    if (ASIService.isMainCameraOpened.lastPostValue == false) { //相机未连接时不能进行操作
                        return@setOnClickListener
                    }
                    val mountAbilities = ASIService.mountAbilities.lastPostValue
                    // A mount that can move runs with automatic rotation. Otherwise the dialog
                    // lets the user skip into a manual-mount run or open the mount settings.
                    if (mountAbilities != null && mountAbilities.isSupportMove) { // 有机械
                        MANUAL_MOUNT_ONLY = false
                        startPATask()
                    } else { // 无机械
                        //弹出对话框，提示用户去连接机械
                        DialogUtils.getInstance().showTwoBtnDialog("pa_no_mount", requireActivity(),
                            getString(R.string.pa_dialog_mount_ooc_title),
                            getString(R.string.pa_dialog_mount_ooc_content),
                            getString(R.string.skip), getString(R.string.connect), {
                                MANUAL_MOUNT_ONLY = true
                                startPATask()
                            }, {
                                btnPaOpt?.let {
                                    (mActivity as AirActivity?)?.openMountSetting(it)
                                }
                            }
                        )
                    }
                }
                2 -> {
                    DialogUtils.getInstance().showTwoBtnDialog("pa_ask_stop", requireActivity(),
                        getString(R.string.hint),
                        getString(R.string.pa_dialog_stop_pa_title),
                        getString(R.string.common_cancel), getString(R.string.stop), null,
                        {
                            stopPA()
                        }, null,  DialogUtils.BtnColor.Red)
                }
                3 -> {
                    CURRENT_STEP = STEP_PREPARE
                    switchStepPage()
                }
            }
        }

        ASIService.mainCamera.observe(this, Observer { camera ->

            if (camera == null) {
                ThreadUtils.runOnUiThread {
                    resolutionValTv?.text = ""
                }
                return@Observer
            }
            ASIService.nowBin.postValue(camera.currentBin)

            ThreadUtils.runOnUiThread {
                currentExp = camera.currentExpInUs / 1000.0 / 1000.0
                paExpDisplayTv?.text = String.format("%ss", Utils.formatDouble( currentExp))

                camera.cameraInfo
                    ?.also {
                        val chipSize = it.chipSize
                        resolutionValTv?.text = "${chipSize?.get(0) ?: 0}x${chipSize?.get(1) ?: 0}"
                    }
                PLog.e("resolution_val_tv${resolutionValTv?.text}")
            }
        })


        ASIService.mainCameraAirLiveData.observe(this, Observer {
            // The last opened camera in the list decides. DSLRs show gain or ISO and battery
            // without temperature, other cameras show gain, and with no opened camera gain is
            // hidden. Battery is hidden first in every case.
            var hasOpenedCamera = false
            var isDSLRCamera = false
            it?.forEach {
                if (it.isOpened) {
                    hasOpenedCamera = true
                    isDSLRCamera = it.isDslr
                }
            }

            bottomBatteryTv?.visibility = View.GONE
            if (!hasOpenedCamera) {
                bottomGainTv?.visibility = View.GONE
            } else {
                if (isDSLRCamera) {
                    bottomGainTv?.visibility = View.VISIBLE
                    bottomTempTv?.visibility = View.GONE
                    bottomBatteryTv?.visibility = View.VISIBLE
                } else {
                    bottomGainTv?.visibility = View.VISIBLE
                }
            }
        })

        ASIService.mainCameraGainVal.observe(this, Observer {
            // Gain and ISO write the same text view, so whichever arrives last is shown.
            if (it == null) {
                return@Observer
            }
            bottomGainTv?.text = getString(R.string.gain_symbol) + it
        })

        ASIService.mainCameraISO.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            bottomGainTv?.text = it
        })

        ASIService.mainCameraBattery.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            bottomBatteryTv?.text = getString(R.string.battery_level) + it
        })

        ASIService.mainCameraTemp.observe(this, Observer {
            if (it == null) {
                bottomTempTv?.visibility = View.GONE
                return@Observer
            }
            bottomTempTv?.visibility = View.VISIBLE
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        })

        ASIService.mainCameraCoolerPower.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        })

        ASIService.isMainCameraOpened.observe(this, Observer {
            if (it == null) return@Observer
            // A closed camera dims the start button to half opacity.
            startCheckBox?.alpha = if (it) 1f else 0.5f
        })


        ASIService.is3pa.observe(this, Observer { is3pa ->
            if (is3pa == null) return@Observer
            // Mode changes rewrite the texts only on the preparation page. In two-point mode with
            // a Chinese locale in the southern hemisphere, the north wording of the message is
            // swapped for the south one.
            if (CURRENT_STEP == STEP_PREPARE) {
                tvPaTitle?.text = getString(R.string.pa_title_preparation) //重置页面标题

                tvPaTip?.text = getString(R.string.pa_msg_preparation_tip) //重置页面消息

                if (is3pa) {
                    tvPaMsg?.apply {
                        if (Utils.ifSouthern()) {
                            text = getString(R.string.pa3_msg_preparation_s)
                        } else {
                            text = getString(R.string.pa3_msg_preparation_n)
                        }
                    }

                } else {
                    tvPaMsg?.text = getString(R.string.pa_msg_preparation)
                    if (Utils.isChineseEnv(activity)) {
                        if (Utils.ifSouthern()) {
                            tvPaMsg?.text = getString(R.string.pa_msg_preparation).replace("朝北", "朝南")
                        }
                    }
                }

                btnPaOpt?.text = ""
                btnPaOpt?.visibility = View.GONE
            }
        })

    }

    private fun addStateIn3Pa(state: String) {
        // Writes an HTML status line to the log view on the UI thread.
        ThreadUtils.runOnUiThread {
            Log.e("DHY__", " ----> " + Html.fromHtml(state))
            tvPaLog?.text = Html.fromHtml(state)
        }
    }


    fun setPaExpChangeListener(bean: ZExp) {
        // Sends the picked exposure in microseconds to the main camera and shows its text.
        // currentExp is not changed here; the mainCamera observer sets it.
        mBinder?.setMainExposure(bean.valueUs.toLong())
        paExpDisplayTv?.text = bean.toString(true)
    }


    fun cancelExpChecked() {
        // Unchecks both exposure controls.
        paExpCheckBox?.isChecked = false
        paExpDisplayTv?.isChecked = false
    }


    private fun initCompoundButtonAndModeSwitch() {
        // The menu opens the page picker for page 3. The exposure box passes its checked state to
        // the parent's exposure picker along with the PA exposure list.
        menuCheckBoxPa?.setOnClickListener {
            myParentFragment?.showPageMenuPickerPop(3)
        }

        paExpCheckBox?.setOnCheckedChangeListener { compoundButton, b ->
            myParentFragment?.let {
                it.showExpPickerPop(ZExpUtils.getPaExpList(), paExpCheckBox!!, paExpDisplayTv!!, b)
            }
        }
    }

    fun disableExp() {
        // Locks the exposure picker on the UI thread, so timer threads and callbacks may call it.
        ThreadUtils.runOnUiThread {
            paExpCheckBox?.isEnabled = false
            paExpDisplayTv?.isEnabled = false
        }
    }

    fun enableExp() {
        // Unlocks the exposure picker on the UI thread.
        ThreadUtils.runOnUiThread {
            paExpCheckBox?.isEnabled = true
            paExpDisplayTv?.isEnabled = true
        }
    }

    override fun onDestroy() {
        // Unregisters from the bus, cancels every timer this fragment holds and unbinds from the
        // service.
        HermesEventBus.getDefault().unregister(this)
        super.onDestroy()
        finalPaTimer?.cancel()
        gifTimer?.cancel()
        gif_progress_timer?.cancel()
        pa_progress_timer?.cancel()
        pa_solved_timer?.cancel()
        solveTimer?.cancel()
        expTimer?.cancel()
        disconnectService()
    }

    private fun disconnectService() {
        // The service is unbound first, then the main and guider callbacks are removed.
        serverConnection?.let {
            mActivity?.unbindService(it)
        }
        // mBinder is kept after unbinding, so the removals still reach the binder object stored on
        // connect.
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
        guiderCb?.let {
            mBinder?.removeGuiderCtrlCb(it)
        }
    }

    private fun getMyString(res: Int): CharSequence {
        // Returns an empty string while the fragment is detached.
        return activity?.getString(res) ?: ""
    }

    /**
     * Null when the parent is not a PreviewFragment, and every use is null-safe, so those calls
     * are skipped then.
     */
    val myParentFragment: PreviewFragment?
        get() = parentFragment as? PreviewFragment

    // Seconds elapsed since the solve started, or 0 if it has not started
    private fun calSolveCostTime(): Float {
        val currentTimeMillis = System.currentTimeMillis()
        return if (solveBeginTime > 0L) (currentTimeMillis - solveBeginTime) / 1000.0f else 0.0f
    }

    private fun startPolarAlign(autoUpdate: Boolean = false) {
        // Sends start_polar_align with a JSON object of two booleans, auto_move and auto_update.
        // auto_move is false only in manual-mount runs.
        val obj = JsonObject()
        obj.addProperty("auto_move", !MANUAL_MOUNT_ONLY)
        obj.addProperty("auto_update", autoUpdate)
        mBinder?.sendMainCmdObj("start_polar_align", obj)
    }

    private fun pausePolarAlign() {
        // Asks the server to pause. In three-point mode at an adjustment stage (PA3P_CALC3 or
        // later), success also ends the round locally through clearInterrupt.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(s: String) {
                if (isIn3PPA()) {
                    ThreadUtils.runOnUiThread {
                        if (PA3P_INDEX >= PA3P_CALC3)
                            clearInterrupt()
                    }
                }
            }

            override fun onFail(cd: Int, msg: String) {
            }
        }, "pause_polar_align")
    }

    private fun stopPolarAlign() {
        mBinder?.sendMainCmd("stop_polar_align")
    }

    //-----------------------polar align indicator and point animation ------------------------
    private fun indicatorExecute(x: Double, y: Double, tot: Double) {
        // Picks the first band whose weight_max is at least |tot|, or the last band when none
        // fits. The same band as the current one only fades the pole view with the new data. A
        // change of band plays the ring animation, forward when moving to a smaller band; for
        // example, bands of 60, 300 and 900 with tot 200 pick 300.
        val currentIndicator = indicatorView?.currentIndicator
        val weightList = indicatorView?.weightList
        if (weightList != null) {
            if (currentIndicator != null) {
                var weightBean = weightList[weightList.size - 1]
                val absTot = Math.abs(tot)
                for (i in weightList.indices) {
                    if (absTot <= weightList[i].weight_max) {
                        weightBean = weightList[i]
                        break
                    }
                }
                if (currentIndicator.weight_max == weightBean.weight_max) {
                    doSmallScaleNCPAnimation(true, x, y, tot)
                } else {
                    doIndicatorAnimation(currentIndicator.weight_max > weightBean.weight_max, x, y, tot)
                }
            }
        }
    }

    private fun doIndicatorAnimation(isForward: Boolean, x: Double, y: Double, tot: Double) {
        // Over 2 s this grows (forward) or shrinks the point's radius between the indicator's
        // inner and outer radius. At the start the indicator is hidden and given the new data, and
        // the pole view fades out. At the end the indicator returns and the pole view fades in
        // with the data.
        var indicatorAnim: ObjectAnimator?
        val indicatorView1 = indicatorView
        if (indicatorView1 != null) {
            if (isForward) {
                indicatorAnim = ObjectAnimator.ofInt(mPointView!!, "pointRadius", indicatorView1.innerRadius.toInt(), indicatorView1.outRadius.toInt())
            } else {
                indicatorAnim = ObjectAnimator.ofInt(mPointView!!, "pointRadius", indicatorView1.outRadius.toInt(), indicatorView1.innerRadius.toInt())
            }
            indicatorAnim.duration = 2000L
            indicatorAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    mPointView?.visibility = View.VISIBLE
                    indicatorView?.visibility = View.GONE
                    indicatorView?.postNewData(x, y, tot)
                    doSmallScaleNCPAnimation(false, x, y, tot)
                }

                override fun onAnimationEnd(animator: Animator) {
                    mPointView?.visibility = View.GONE
                    indicatorView?.visibility = View.VISIBLE
                    doBigScaleNCPAnimation(x, y, tot)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            indicatorAnim.start()
        }
    }

    internal fun doBigScaleNCPAnimation(x: Double, y: Double, tot: Double) {
        // Fades the pole view in over 500 ms, posting the new data as the fade starts.
        val scaleAnim = ObjectAnimator.ofFloat(ncpView!!, "alpha", 0f, 1f)
        scaleAnim.duration = 500L
        scaleAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                ncpView?.postNewData(x, y, tot)
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {}
        })
        scaleAnim.start()
    }

    private fun doSmallScaleNCPAnimation(hasNext: Boolean, x: Double, y: Double, tot: Double) {
        // Fades the pole view out over 500 ms. With hasNext it then fades back in; otherwise the
        // indicator animation's end does that.
        val scaleAnim = ObjectAnimator.ofFloat(ncpView!!, "alpha", 1f, 0f)
        scaleAnim.duration = 500L
        scaleAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Fade the view back in with the new data when no indicator animation follows
                if (hasNext) {
                    doBigScaleNCPAnimation(x, y, tot)
                }
            }
        })
        scaleAnim.start()
    }

    private fun getScoreRemark(degree: Double, input_time: Int): ScoreRemarkBean {
        // Scores the run time. Seconds are clamped to 60 through 600 and mapped with integer
        // division as (t * -7 + 5820) / 54, so 60 s gives 100, 600 s gives 30 and 300 s gives 68.
        // The first band whose range holds the score supplies the remark.
        val scoreRemarkBeanList = listOf(
                ScoreRemarkBean(100, 90, 0.0, R.string.pa_result_remark_1_title, R.string.pa_result_remark_1_cont),
                ScoreRemarkBean(90, 75, 0.0, R.string.pa_result_remark_2_title, R.string.pa_result_remark_2_cont),
                ScoreRemarkBean(75, 55, 0.0, R.string.pa_result_remark_3_title, R.string.pa_result_remark_3_cont),
                ScoreRemarkBean(55, 40, 0.0, R.string.pa_result_remark_4_title, R.string.pa_result_remark_4_cont),
                ScoreRemarkBean(40, 30, 0.0, R.string.pa_result_remark_5_title, R.string.pa_result_remark_5_cont)
        )
        // Fallback band; scores from 30 to 100 always match a band, and bands are checked from the
        // top, so a shared edge such as 90 belongs to the higher band.
        var scoreRemarkBean = scoreRemarkBeanList[4]

        val finalScore = ((if (input_time > 600) 600 else if (input_time < 60) 60 else input_time) * -7 + 5820) / 54
        for (i in scoreRemarkBeanList.indices) {
            val bean = scoreRemarkBeanList[i]
            if (finalScore <= bean.sValue && finalScore >= bean.eValue) {
                scoreRemarkBean = bean
                break
            }
        }
        // The list is built per call, so writing the score into the chosen bean affects only this
        // result.
        scoreRemarkBean.value = finalScore.toDouble()
        return scoreRemarkBean
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // 1401: stop all exposures
        if (event.eventType == 1401) {
            LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All1")
            ThreadUtils.runOnUiThread {
                if (startCheckBox?.imageLevel == 2) {
                    LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All")
                    stopPA()
                }
            }
        }
    }

    private fun isIn3PPA(): Boolean {
        // False while the mode has never been posted.
        return ASIService.is3pa.lastPostValue ?: false
    }

    fun transformDouble2Arcsec(arcsec: Double, needAbs: Boolean = true): String {
        // Formats arcseconds with Constants.format_dec from a sign and three parts. The sign is +,
        // - or empty for zero, and is left out entirely when needAbs is false.
        var sgn = ""
        val plus = "+"
        val minus = "-"
        val third_zero = ""
        val arcsecFloat = arcsec / 3600
        var arcsecInt = 0
        var arcminInt = 0
        var arcsecFormat = 0
        sgn = if (arcsecFloat > 0.0) {
            plus
        } else if (arcsecFloat == 0.0) {
            third_zero
        } else {
            minus
        }
        // The input is rounded to whole seconds first, then split into degrees, minutes and seconds,
        // so a rounding carries: 3725 gives 1, 2 and 5; 419.9 gives 0, 7 and 0.
        val totalSec = Math.round(Math.abs(arcsec))
        arcsecInt = (totalSec / 3600).toInt()
        arcminInt = (totalSec % 3600 / 60).toInt()
        arcsecFormat = (totalSec % 60).toInt()
        //格式化
        return String.format(Locale.ENGLISH, Constants.format_dec, if (needAbs) sgn else "", arcsecInt, arcminInt, arcsecFormat)
    }

    private fun uploadPaResult() {
        // Builds the result report (serial, location, time, errors, devices and the score) and
        // sends it after a short check on io threads. The first step waits 500 ms and yields
        // false, so the zipped value is true only when an opened mount name is known. Then the
        // report is posted directly, with ThirdService as fallback on error; otherwise it goes to
        // ThirdService at once. The subscription ends at ON_DESTROY.
        val scoreRemark = getScoreRemark(fianl_dist_arcsec, countSec)
        val sn = ASIService.guid.lastPostValue.toString()
        val location = ASIService.locationForStar.lastPostValue
        val apiUrl = "https://api.vendor.example/asiair/v1/pa"

        val observableStep1 = Observable.just(1).map {
            try {
                val bool = false
                Thread.sleep(500L)
                bool or false
            } catch (e: Exception) {
                false
            }
        }.subscribeOn(Schedulers.io())
        val observableStep2 = Observable.just(1).map {
            try {
                val bool = ASIService.openedMountName.lastPostValue != null
                val bool2 = bool
                bool2 or false
            } catch (e: Exception) {
                false
            }
        }.subscribeOn(Schedulers.io())
        Observable.zip(observableStep1, observableStep2, BiFunction<Boolean, Boolean, Boolean> { step1, step2 ->
            step1 or step2
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({ step1Zip2 ->
                    tvResultTitle?.text = ""
                    tvResultCont?.text = getString(R.string.pa_state_succeed_hint)

                    val json = JsonObject().apply {
                        addProperty("sn", sn)
                        addProperty("latitude", location?.latitude)
                        addProperty("longitude", location?.longitude)
                        addProperty("consuming", countSec)
                        addProperty("device", SystemUtil.getPhoneSystemInfo())
                        addProperty("altError", fianl_dist_y.toString())
                        addProperty("azError", fianl_dist_x.toString())
                        addProperty("totError", fianl_dist_arcsec.toString())
                        addProperty("mainCam", getMainCameraName())
                        addProperty("mount", getMountName())
                        addProperty("ranking", scoreRemark.value.toInt())
                    }
                    // The fallback intent carries the same JSON, the URL and a fresh event id,
                    // typed with TYPE.
                    val uploadIntent = Intent(context, ThirdService::class.java).apply {
                        putExtra("type", TYPE)
                        putExtra("eventId", UUID.randomUUID().toString())
                        putExtra("url", apiUrl)
                        putExtra("json", json.toString())
                    }
                    if (step1Zip2) {
                        OkGo.post<String>(apiUrl).upJson(json.toString()).execute(object : StringCallback() {
                            override fun onSuccess(response: Response<String>) {}

                            override fun onError(response: Response<String>) {
                                super.onError(response)
                                // Hand the result to the background service when the direct upload fails
                                doUploadByService(uploadIntent)
                            }
                        })
                    } else {
                        doUploadByService(uploadIntent)
                    }
                }, {
                    it.printStackTrace()
                })
    }

    internal fun doUploadByService(intent: Intent) {
        // Starts ThirdService as a foreground service with the report. Nothing happens without a
        // context, and a refused start is only printed.
        try {
            context?.let {
                ContextCompat.startForegroundService(it, intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getMainCameraName(): String {
        // Returns none unless the main camera is open; otherwise the name of the last opened
        // device in the list.
        var mainCameraName1 = "none"
        if (ASIService.isMainCameraOpened.lastPostValue == true) {
            ASIService.mainCameraAirLiveData.lastPostValue?.let {
                run {
                    for (device in it) {
                        if (device.isOpened) {
                            mainCameraName1 = device.name

                        }
                    }
                }
            }
        }
        return mainCameraName1
    }

    private fun getMountName(): String {
        // Returns manual when no mount is open.
        var mainCameraName1 = ASIService.openedMountName.lastPostValue
        return mainCameraName1 ?: "manual"
    }

    /**
     * Score band: sValue is the upper and eValue the lower bound, both inclusive. value receives
     * the computed score, and title and content are string resource ids.
     */
    inner class ScoreRemarkBean(val sValue: Int, val eValue: Int, var value: Double, val title: Int, val content: Int)

    companion object{
        /**
         * FRAG_TAG is a fixed tag string for this fragment, and TYPE is the type extra of upload
         * intents.
         */
        val FRAG_TAG = "PaInPreviewFragment"

        val TYPE = "report_pa_result"
    }

}

package com.ixvivio.asiair.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.PaIndicatorView
import com.ixvivio.asiair.view.widget.PaNCPView
import com.ixvivio.asiair.view.widget.PaPointView
import java.util.Timer
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Fragment for polar alignment inside the preview screen. It holds the phase and step codes, the
 * timers, and the solve results for one run. Its views are looked up by id on first access.
 */
class PaInPreviewFragment : BaseFragment() {

    private val TAG = javaClass.simpleName
    fun getTAG(): String {
        return TAG
    }

    // ---------------- views ----------------
    private val tvPaTitle by lazyFind<TextView>(R.id.tvPaTitle)
    private val paStepA by lazyFind<LinearLayout>(R.id.paStepA)
    private val indicatorView by lazyFind<PaIndicatorView>(R.id.indicatorView)
    private val indicatorStep1 by lazyFind<LevelImageView>(R.id.indicatorStep1)
    private val indicatorStep2 by lazyFind<LevelImageView>(R.id.indicatorStep2)
    private val indicatorStep3 by lazyFind<LevelImageView>(R.id.indicatorStep3)
    private val tvIndicatorStep1 by lazyFind<TextView>(R.id.tvIndicatorStep1)
    private val tvIndicatorStep2 by lazyFind<TextView>(R.id.tvIndicatorStep2)
    private val tvIndicatorStep3 by lazyFind<TextView>(R.id.tvIndicatorStep3)
    private val tvPaMsg by lazyFind<TextView>(R.id.tvPaMsg)
    internal val tvPaLog by lazyFind<TextView>(R.id.tvPaLog)
    internal val ivGifPaMount by lazyFind<LevelImageView>(R.id.ivGifPaMount)
    internal val tvPaTimer1 by lazyFind<TextView>(R.id.tvPaTimer1)
    private val ivPaTimer1 by lazyFind<ImageView>(R.id.ivPaTimer1)
    private val mainExpState by lazyFind<TextView>(R.id.mainExpState)
    internal val tvPaTimer2 by lazyFind<TextView>(R.id.tvPaTimer2)
    private val ivPaTimer2 by lazyFind<ImageView>(R.id.ivPaTimer2)
    private val tvLegendNcp by lazyFind<TextView>(R.id.tvLegendNcp)
    private val tvPaTip by lazyFind<TextView>(R.id.tvPaTip)
    private val paStepB by lazyFind<ConstraintLayout>(R.id.paStepB)
    private val ncpView by lazyFind<PaNCPView>(R.id.ncpView)
    private val mPointView by lazyFind<PaPointView>(R.id.pointView)
    private val ivPaLevelFace by lazyFind<ImageView>(R.id.ivPaLevelFace)
    private val ivPaArrowAz by lazyFind<ImageView>(R.id.ivPaArrowAz)
    private val tvRedressAz by lazyFind<TextView>(R.id.tvRedressAz)
    private val ivPaArrowAlt by lazyFind<ImageView>(R.id.ivPaArrowAlt)
    private val tvRedressAlt by lazyFind<TextView>(R.id.tvRedressAlt)
    private val rlRedress by lazyFind<ConstraintLayout>(R.id.rlRedress)
    private val tvNcpMark by lazyFind<TextView>(R.id.tvNcpMark)
    private val tvResultTitle by lazyFind<TextView>(R.id.tvResultTitle)
    private val tvResultTot by lazyFind<TextView>(R.id.tvResultTot)
    private val tvResultCont by lazyFind<TextView>(R.id.tvResultCont)
    private val tvPaTimer3Title by lazyFind<TextView>(R.id.tvPaTimer3Title)
    internal val tvPaTimer3 by lazyFind<TextView>(R.id.tvPaTimer3)
    internal val btnPaRefresh by lazyFind<Button>(R.id.btnPaRefresh)
    private val btnPaOpt by lazyFind<Button>(R.id.btnPaOpt)
    private val btnPaFinish by lazyFind<Button>(R.id.btnPaFinish)
    private val btnPaShare by lazyFind<Button>(R.id.btnPaShare)
    private val resolutionValTv by lazyFind<TextView>(R.id.resolutionValTv)
    private val bottomGainTv by lazyFind<TextView>(R.id.bottomGainTv)
    private val bottomTempTv by lazyFind<TextView>(R.id.bottomTempTv)
    private val bottomBatteryTv by lazyFind<TextView>(R.id.bottomBatteryTv)
    private val paExpCheckBox by lazyFind<CheckBox>(R.id.paExpCheckBox)
    private val paExpDisplayTv by lazyFind<CheckedTextView>(R.id.paExpDisplayTv)
    private val paScopeImgCover by lazyFind<ImageView>(R.id.paScopeImgCover)
    private val tvMovingTip by lazyFind<TextView>(R.id.tvMovingTip)

    private var PA3P_INDEX: Int = 0
    fun getPA3P_INDEX(): Int {
        return PA3P_INDEX
    }

    fun setPA3P_INDEX(PA3P_INDEX: Int) {
        this@PaInPreviewFragment.PA3P_INDEX = PA3P_INDEX
    }

    /**
     * Starts at 6, the same value as PA3P_EXP2, and is a var while the other phase codes are vals.
     */
    private var PA3P_IDLE = 6
    /**
     * Phase codes of the three-point run, numbered in run order. Each of the first two positions
     * goes through exposure, solve, calc, move and delay. The third position has no move. The
     * fourth round is exposure, solve and calc only.
     */
    private val PA3P_STATR = 0
    private val PA3P_EXP1 = 1
    private val PA3P_SOLVE1 = 2
    private val PA3P_CALC1 = 3
    private val PA3P_MOVE1 = 4
    private val PA3P_DELAY1 = 5
    private val PA3P_EXP2 = 6
    private val PA3P_SOLVE2 = 7
    private val PA3P_CALC2 = 8
    private val PA3P_MOVE2 = 9
    private val PA3P_DELAY2 = 10
    private val PA3P_EXP3 = 11
    private val PA3P_SOLVE3 = 12
    private val PA3P_CALC3 = 13
    private val PA3P_EXP4 = 14
    private val PA3P_SOLVE4 = 15
    private val PA3P_CALC4 = 16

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

    /**
     * Progress codes 0 to 10 follow the normal flow. Failures use a separate range from 99 upward,
     * so a new progress step can be added without colliding with them.
     */
    private var STEP_PREPARE = 0
    private val STEP_DELAY = 1
    private val STEP_EXP_ING = 2
    private val STEP_SOLVE_ING = 3

    private val STEP_SOLVED_SUCCESS_WAIT_ROTATING = 4
    private val STEP_MANUAL_MOUNT_ROTATING = 5
    private val STEP_AUTO_MOUNT_ROTATING = 6
    private val STEP_AUTO_MOUNT_ROTATED = 7
    private val STEP_FINISH_GATHER = 8
    private val STEP_PA = 9
    private val STEP_FINISH_PA = 10

    private val STEP_FAIL_EXP = 99
    private val STEP_FAIL_SOLVE = 100
    private val STEP_FAIL_ILLEGAL = 101
    private val STEP_FAIL_SOLVE_CANCEL = 102
    private val STEP_FAIL_ROTATE = 103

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

    /**
     * A new instance starts at STEP_DELAY, not STEP_PREPARE.
     */
    private var CURRENT_STEP = STEP_DELAY
    fun getCURRENT_STEP(): Int {
        return CURRENT_STEP
    }

    fun setCURRENT_STEP(CURRENT_STEP: Int) {
        this@PaInPreviewFragment.CURRENT_STEP = CURRENT_STEP
    }

    /**
     * Each Timer field is nullable and starts out null. Passing a new Timer or null to a setter
     * does not cancel the one it replaces. A java.util.Timer thread keeps running until cancel()
     * is called.
     */
    private var finalPaTimer: Timer? = null
    fun getFinalPaTimer(): Timer? {
        return finalPaTimer
    }

    fun setFinalPaTimer(finalPaTimer: Timer?) {
        this@PaInPreviewFragment.finalPaTimer = finalPaTimer
    }

    private var gifTimer: Timer? = null
    fun getGifTimer(): Timer? {
        return gifTimer
    }

    fun setGifTimer(gifTimer: Timer?) {
        this@PaInPreviewFragment.gifTimer = gifTimer
    }

    private var expTimer: Timer? = null
    fun getExpTimer(): Timer? {
        return expTimer
    }

    fun setExpTimer(expTimer: Timer?) {
        this@PaInPreviewFragment.expTimer = expTimer
    }

    private var solveTimer: Timer? = null
    fun getSolveTimer(): Timer? {
        return solveTimer
    }

    fun setSolveTimer(solveTimer: Timer?) {
        this@PaInPreviewFragment.solveTimer = solveTimer
    }

    private var countSec = 0
    fun getCountSec(): Int {
        return countSec
    }

    fun setCountSec(countSec: Int) {
        this@PaInPreviewFragment.countSec = countSec
    }

    /**
     * The three distance values and both FOV values default to 0.0 until set. A reader cannot tell
     * an unset value from a real zero.
     */
    private var fianl_dist_arcsec = 0.0
    fun getFianl_dist_arcsec(): Double {
        return fianl_dist_arcsec
    }

    fun setFianl_dist_arcsec(fianl_dist_arcsec: Double) {
        this@PaInPreviewFragment.fianl_dist_arcsec = fianl_dist_arcsec
    }

    private var fianl_dist_x = 0.0
    fun getFianl_dist_x(): Double {
        return fianl_dist_x
    }

    fun setFianl_dist_x(fianl_dist_x: Double) {
        this@PaInPreviewFragment.fianl_dist_x = fianl_dist_x
    }

    private var fianl_dist_y = 0.0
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

    /**
     * Declared after its accessors. Kotlin allows this because property order inside a class does
     * not restrict use from member functions.
     */
    private var isFromBck = false

    fun isMountMoveOk(): Boolean {
        return isMountMoveOk
    }

    fun setMountMoveOk(mountMoveOk: Boolean) {
        isMountMoveOk = mountMoveOk
    }

    private var isMountMoveOk = false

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

    private var fov0 = 0.0
    private var fov1 = 0.0

    fun getRecoverState(): AppStateBean? {
        return recoverState
    }

    fun setRecoverState(recoverState: AppStateBean?) {
        this@PaInPreviewFragment.recoverState = recoverState
    }

    /**
     * Stays null until set through setRecoverState, so readers must handle the null case.
     */
    private var recoverState: AppStateBean? = null

    /**
     * Both solve coordinates default to 0.0 until a solve result is stored.
     */
    private var ra_from_solve = 0.0
    fun getRa_from_solve(): Double {
        return ra_from_solve
    }

    fun setRa_from_solve(ra_from_solve: Double) {
        this@PaInPreviewFragment.ra_from_solve = ra_from_solve
    }

    private var dec_from_solve = 0.0
    fun getDec_from_solve(): Double {
        return dec_from_solve
    }

    fun setDec_from_solve(dec_from_solve: Double) {
        this@PaInPreviewFragment.dec_from_solve = dec_from_solve
    }

    /**
     * Internal, like the other internal views, so other classes in the same module can reach them
     * directly.
     */
    internal val btnPaAuto by lazyFind<CheckBox>(R.id.btnPaAuto)
    internal val startCheckBox by lazyFind<LevelImageView>(R.id.startCheckBox)
    internal val menuCheckBoxPa by lazyFind<CheckBox>(R.id.menuCheckBoxPa)
    private val bottomLayout by lazyFind<RelativeLayout>(R.id.bottomLayout)


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Logged at error level on every show or hide, so it appears in the log even when lower
        // levels are filtered out.
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached through a Context that is
        // not an Activity.
        setMActivity(context as Activity)
    }

    /**
     * Taken from the shared view model in onCreate and stays null before that.
     */
    private var whichPage: AirLiveData<Int>? = null
    /**
     * Starts false for every new instance and changes only through setHasInterruptTagInPA.
     */
    private var hasInterruptTagInPA = false
    fun getHasInterruptTagInPA(): Boolean {
        return hasInterruptTagInPA
    }

    fun setHasInterruptTagInPA(hasInterruptTagInPA: Boolean) {
        this@PaInPreviewFragment.hasInterruptTagInPA = hasInterruptTagInPA
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val airViewModel =
            ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        // The observer is bound to the fragment's own lifecycle, not the view lifecycle, so it can
        // fire while the view is being torn down or rebuilt. That is why bottomLayout is accessed
        // null-safely.
        airViewModel.getSettingLayoutStatus()
            .observe(this@PaInPreviewFragment,
                androidx.lifecycle.Observer<Boolean> { aBoolean ->
                    if (aBoolean == false) {
                        // Only an explicit false shows the state bar again. A null value leaves it
                        // as it is but still falls through to making the bottom bar visible.
                        getMyParentFragment()?.showOrHideStateBar(true)
                    }
                    // INVISIBLE rather than GONE keeps the bottom bar's space in the layout, so
                    // the rest of the screen does not shift while the settings layout is open.
                    bottomLayout?.visibility = if (aBoolean == true) View.INVISIBLE else View.VISIBLE
                })

        whichPage = airViewModel.getWhichPage()

        // The guard keeps a second onCreate on the same instance from registering it twice. The
        // shown code never unregisters it.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this)
        }
    }

}

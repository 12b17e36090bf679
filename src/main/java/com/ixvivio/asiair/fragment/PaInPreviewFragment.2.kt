package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.PaIndicatorView
import com.ixvivio.asiair.view.widget.PaNCPView
import com.ixvivio.asiair.view.widget.PaPointView

// View lookups are resolved lazily from the fragment's root view; the class also holds
// the constant step values and the initial state of the polar alignment flow.
class PaInPreviewFragment: BaseFragment() {

    /**
     * Every lookup below reads this field once, on first access, and Kotlin's lazy keeps that
     * first result, null included. Assign this before touching any of them. A later change of this
     * field is not seen by views already looked up.
     */
    private var fragmentView: View? = null

    private val bottomBatteryTv: TextView? by lazy { fragmentView?.findViewById(R.id.bottom_battery_tv) }
    private val bottomGainTv: TextView? by lazy { fragmentView?.findViewById(R.id.bottom_gain_tv) }
    private val bottomTempTv: TextView? by lazy { fragmentView?.findViewById(R.id.bottom_temp_tv) }
    private val mainExpState: TextView? by lazy { fragmentView?.findViewById(R.id.main_exp_state) }
    private val resolutionValTv: TextView? by lazy { fragmentView?.findViewById(R.id.resolution_val_tv) }
    private val bottomLayout: RelativeLayout? by lazy { fragmentView?.findViewById(R.id.bottom_layout) }
    private val btnPaAuto: CheckBox? by lazy { fragmentView?.findViewById(R.id.btn_pa_auto) }
    private val btnPaFinish: Button? by lazy { fragmentView?.findViewById(R.id.btn_pa_finish) }
    private val btnPaOpt: Button? by lazy { fragmentView?.findViewById(R.id.btn_pa_opt) }
    private val btnPaRefresh: Button? by lazy { fragmentView?.findViewById(R.id.btn_pa_refresh) }
    private val btnPaShare: Button? by lazy { fragmentView?.findViewById(R.id.btn_pa_share) }
    private val indicatorView: PaIndicatorView? by lazy { fragmentView?.findViewById(R.id.indicatorView) }
    private val indicatorStep1: LevelImageView? by lazy { fragmentView?.findViewById(R.id.indicator_step_1) }
    private val indicatorStep2: LevelImageView? by lazy { fragmentView?.findViewById(R.id.indicator_step_2) }
    private val indicatorStep3: LevelImageView? by lazy { fragmentView?.findViewById(R.id.indicator_step_3) }
    private val ivGifPaMount: LevelImageView? by lazy { fragmentView?.findViewById(R.id.iv_gif_pa_mount) }
    private val ivPaArrowAlt: ImageView? by lazy { fragmentView?.findViewById(R.id.iv_pa_arrow_alt) }
    private val ivPaArrowAz: ImageView? by lazy { fragmentView?.findViewById(R.id.iv_pa_arrow_az) }
    private val ivPaLevelFace: ImageView? by lazy { fragmentView?.findViewById(R.id.iv_pa_level_face) }
    private val ivPaTimer1: ImageView? by lazy { fragmentView?.findViewById(R.id.iv_pa_timer_1) }
    private val ivPaTimer2: ImageView? by lazy { fragmentView?.findViewById(R.id.iv_pa_timer_2) }
    private val mPointView: PaPointView? by lazy { fragmentView?.findViewById(R.id.mPointView) }
    private val menuCheckBoxPa: CheckBox? by lazy { fragmentView?.findViewById(R.id.menu_check_box_pa) }
    private val ncpView: PaNCPView? by lazy { fragmentView?.findViewById(R.id.ncpView) }
    private val paExpCheckBox: CheckBox? by lazy { fragmentView?.findViewById(R.id.pa_exp_check_box) }
    private val paExpDisplayTv: CheckedTextView? by lazy { fragmentView?.findViewById(R.id.pa_exp_display_tv) }
    private val paScopeImgCover: ImageView? by lazy { fragmentView?.findViewById(R.id.pa_scope_img_cover) }
    private val paStepA: LinearLayout? by lazy { fragmentView?.findViewById(R.id.pa_step_a) }
    private val paStepB: ConstraintLayout? by lazy { fragmentView?.findViewById(R.id.pa_step_b) }
    private val rlRedress: ConstraintLayout? by lazy { fragmentView?.findViewById(R.id.rl_redress) }
    private val startCheckBox: LevelImageView? by lazy { fragmentView?.findViewById(R.id.start_check_box) }
    private val tvIndicatorStep1: TextView? by lazy { fragmentView?.findViewById(R.id.tv_indicator_step_1) }
    private val tvIndicatorStep2: TextView? by lazy { fragmentView?.findViewById(R.id.tv_indicator_step_2) }
    private val tvIndicatorStep3: TextView? by lazy { fragmentView?.findViewById(R.id.tv_indicator_step_3) }
    private val tvLegendNcp: TextView? by lazy { fragmentView?.findViewById(R.id.tv_legend_ncp) }
    private val tvMovingTip: TextView? by lazy { fragmentView?.findViewById(R.id.tv_moving_tip) }
    private val tvNcpMark: TextView? by lazy { fragmentView?.findViewById(R.id.tv_ncp_mark) }
    private val tvPaLog: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_log) }
    private val tvPaMsg: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_msg) }
    private val tvPaTimer1: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_timer_1) }
    private val tvPaTimer2: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_timer_2) }
    private val tvPaTimer3: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_timer_3) }
    private val tvPaTimer3Title: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_timer_3_title) }
    private val tvPaTip: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_tip) }
    private val tvPaTitle: TextView? by lazy { fragmentView?.findViewById(R.id.tv_pa_title) }
    private val tvRedressAlt: TextView? by lazy { fragmentView?.findViewById(R.id.tv_redress_alt) }
    private val tvRedressAz: TextView? by lazy { fragmentView?.findViewById(R.id.tv_redress_az) }
    private val tvResultCont: TextView? by lazy { fragmentView?.findViewById(R.id.tv_result_cont) }
    private val tvResultTitle: TextView? by lazy { fragmentView?.findViewById(R.id.tv_result_title) }
    private val tvResultTot: TextView? by lazy { fragmentView?.findViewById(R.id.tv_result_tot) }
    private val TAG = "PaInPreviewFragment"

    /**
     * The provider is built from this fragment's own lifecycle at construction, so anything bound
     * to it follows this fragment's lifecycle events.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    // 3点法的步骤
    private val PA3P_STATR = 1
    /**
     * These run consecutively from 1 to 17. Rounds one and two are each exposure, solve, calc,
     * move, delay (2 to 6 and 7 to 11). Rounds three and four are exposure, solve, calc only (12
     * to 14 and 15 to 17). Inserting a step means renumbering everything after it.
     */
    private val PA3P_EXP1 = 2
    private val PA3P_SOLVE1 = 3
    private val PA3P_CALC1 = 4
    private val PA3P_MOVE1 = 5
    private val PA3P_DELAY1 = 6
    private val PA3P_EXP2 = 7
    private val PA3P_SOLVE2 = 8
    private val PA3P_CALC2 = 9
    private val PA3P_MOVE2 = 10
    private val PA3P_DELAY2 = 11
    private val PA3P_EXP3 = 12
    private val PA3P_SOLVE3 = 13
    private val PA3P_CALC3 = 14
    private val PA3P_EXP4 = 15
    private val PA3P_SOLVE4 = 16
    private val PA3P_CALC4 = 17

    /**
     * The STEP_ codes start at 10000, so they never overlap the PA3P_ values 1 to 17. Within each
     * block of ten, a failure is the code just after its running state: 10010 exposing fails as
     * 10011, 10020 solving fails as 10021 to 10023, and the rotating states 10031 to 10033 fail as
     * 10034.
     */
    private val STEP_DELAY = 10000

    private val STEP_EXP_ING = 10010

    private val STEP_SOLVE_ING = 10020
    private val STEP_SOLVED_SUCCESS_WAIT_ROTATING = 10030

    private val STEP_MANUAL_MOUNT_ROTATING = 10031
    private val STEP_AUTO_MOUNT_ROTATING = 10032
    private val STEP_AUTO_MOUNT_ROTATED = 10033

    private val STEP_FINISH_GATHER = 10040

    private val STEP_PA = 10050

    private val STEP_FINISH_PA = 10051

    private val STEP_FAIL_EXP = 10011

    private val STEP_FAIL_SOLVE = 10021

    private val STEP_FAIL_ILLEGAL = 10022

    private val STEP_FAIL_SOLVE_CANCEL = 10023

    private val STEP_FAIL_ROTATE = 10034

    /**
     * -1 cannot be a star count, so this starting value stays distinct from a real result of zero
     * stars.
     */
    private var detectedStars: Int = -1

    /**
     * This is public, mutable, and starts as true.
     */
    var IF_SUCCESS_LAST_TIME = true

    /**
     * -1L is the starting value, set before any solve has begun.
     */
    var solveBeginTime: Long = -1L

}

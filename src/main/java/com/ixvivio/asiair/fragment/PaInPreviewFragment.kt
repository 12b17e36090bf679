package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import kotlinx.android.synthetic.main.fragment_pa_in_preview.view.*
import java.util.Timer

/**
 * Polar alignment screen: step tracking, timers, solve results, callbacks,
 * lazily bound views and the step codes of the alignment run.
 */
class PaInPreviewFragment : BaseFragment() {


    var mBinder: ASIService.AirBinder? = null
    private var fragmentView:View? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var recoverState: AppStateBean

    private var isFromBck = false

    /**
     * Each delegate looks up its view on first access and keeps it. Touching one before
     * fragmentView is set throws, and a later fragmentView is not picked up by delegates already
     * read.
     */
    private val bottomBatteryTvDelegate = lazy { fragmentView!!.bottom_battery_tv }
    private val bottomGainTvDelegate = lazy { fragmentView!!.bottom_gain_tv }
    private val bottomTempTvDelegate  = lazy { fragmentView!!.bottom_temp_tv }

    private val mainExpStateDelegate  = lazy { fragmentView!!.main_exposure_capture_state_imgv }

    private val resolutionValTvDelegate = lazy { fragmentView!!.resolution_tv }
    private val bottomLayoutDelegate = lazy { fragmentView!!.pa_seekbar_frame }



    private val btnPaAutoDelegate = lazy { fragmentView!!.btn_pa_auto }
    private val btnPaFinishDelegate = lazy { fragmentView!!.btn_pa_finish }
    private val btnPaOptDelegate = lazy { fragmentView!!.btn_pa_opt }
    private val btnPaRefreshDelegate = lazy { fragmentView!!.btn_pa_refresh }
    private val btnPaShareDelegate = lazy { fragmentView!!.btn_pa_share }
    private val indicatorViewDelegate = lazy { fragmentView!!.indicatorView }
    private val indicatorStep1Delegate = lazy { fragmentView!!.indicator_step_1 }
    private val indicatorStep2Delegate = lazy { fragmentView!!.indicator_step_2 }
    private val indicatorStep3Delegate = lazy { fragmentView!!.indicator_step_3 }
    private val ivGifPaMountDelegate = lazy { fragmentView!!.iv_gif_pa_mount }
    private val ivPaArrowAltDelegate = lazy {fragmentView!!.iv_pa_arrow_alt}
    private val ivPaArrowAzDelegate = lazy {fragmentView!!.iv_pa_arrow_az}
    private val ivPaLevelFaceDelegate = lazy { fragmentView!!.iv_pa_level_face }
    private val ivPaTimer1Delegate = lazy { fragmentView!!.iv_pa_timer_1 }
    private val ivPaTimer2Delegate = lazy { fragmentView!!.iv_pa_timer_2 }
    private val mPointViewDelegate = lazy {fragmentView!!.mPointView}
    private val menuCheckBoxPaDelegate = lazy { fragmentView!!.menu_checkbox_pa }
    private val ncpViewDelegate = lazy {fragmentView!!.ncpView}
    private val paExpCheckBoxDelegate = lazy { fragmentView!!.pa_exp_checkbox }
    private val paExpDisplayTvDelegate = lazy { fragmentView!!.pa_exp_display_tv }
    private val paScopeImgCoverDelegate = lazy { fragmentView!!.pa_scope_img_cover }
    private val paStepADelegate = lazy { fragmentView!!.pa_step_a }
    private val paStepBDelegate = lazy { fragmentView!!.pa_step_b }
    private val rlRedressDelegate = lazy { fragmentView!!.rl_redress }
    private val startCheckBoxDelegate = lazy { fragmentView!!.start_checkbox }
    private val tvIndicatorStep1Delegate = lazy { fragmentView!!.tv_indicator_step_1 }
    private val tvIndicatorStep2Delegate = lazy { fragmentView!!.tv_indicator_step_2 }
    private val tvIndicatorStep3Delegate = lazy { fragmentView!!.tv_indicator_step_3 }
    private val tvLegendNcpDelegate = lazy { fragmentView!!.tv_legend_ncp }
    private val tvMovingTipDelegate = lazy {fragmentView!!.tv_moving_tip}
    private val tvNcpMarkDelegate = lazy { fragmentView!!.tv_ncp_mark }
    private val tvPaLogDelegate = lazy { fragmentView!!.tv_pa_log }
    private val tvPaMsgDelegate = lazy { fragmentView!!.tv_pa_msg }
    private val tvPaTimer1Delegate = lazy { fragmentView!!.tv_pa_timer_1 }
    private val tvPaTimer2Delegate = lazy {fragmentView!!.tv_pa_timer_2}
    private val tvPaTimer3Delegate = lazy { fragmentView!!.tv_pa_timer_3 }
    private val tvPaTimer3TitleDelegate = lazy { fragmentView!!.tv_pa_timer_3_title }
    private val tvPaTipDelegate = lazy { fragmentView!!.tv_pa_tip }
    private val tvPaTitleDelegate = lazy { fragmentView!!.tv_pa_title }
    private val tvRedressAltDelegate = lazy { fragmentView!!.tv_redress_alt }
    private val tvRedressAzDelegate = lazy { fragmentView!!.tv_redress_az }
    private val tvResultContDelegate = lazy { fragmentView!!.tv_result_cont}
    private val tvResultTitleDelegate = lazy {fragmentView!!.tv_result_title}
    private val tvResultTotDelegate = lazy { fragmentView!!.tv_result_tot }

    private val TAG = "PaInPreviewFragment"

    private var PA3P_INDEX = 0

    private var whichPage: AirLiveData<Int>? = null
    private var fov0:Double = 0.0

    private var fov1:Double = 0.0

    private var MANUAL_MOUNT_ONLY = false

    private var ra_from_solve = 0.0
    private var dec_from_solve = 0.0

    private var fianl_dist_x = 0.0
    private var fianl_dist_y = 0.0

    private var fianl_dist_arcsec = 0.0

    private var detectedStars = 18

    /**
     * Ties Rx subscriptions to this fragment's Lifecycle events, so a chain bound through it can
     * end with the matching event.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)

    /**
     * Idle and start codes stay below 1000, outside every pass range.
     */
    private var PA3P_IDLE = 99

    private val PA3P_STATR = 101


    /**
     * Pass codes: the thousands digit is the pass (1 to 4), and the last digit is the phase: 0
     * exposure, 1 solve, 2 calculation, 3 move, 4 delay. For example, 2003 is the move of pass 2.
     */
    private val PA3P_EXP1 = 1000
    private val PA3P_SOLVE1 = 1001
    private val PA3P_CALC1 = 1002
    private val PA3P_MOVE1 = 1003
    private val PA3P_DELAY1 = 1004

    private val PA3P_EXP2 = 2000
    private val PA3P_SOLVE2 = 2001
    private val PA3P_CALC2 = 2002
    private val PA3P_MOVE2 = 2003
    private val PA3P_DELAY2 = 2004

    /**
     * Passes 3 and 4 define no move or delay code.
     */
    private val PA3P_EXP3 = 3000
    private val PA3P_SOLVE3 = 3001
    private val PA3P_CALC3 = 3002

    private val PA3P_EXP4 = 4000
    private val PA3P_SOLVE4 = 4001
    private val PA3P_CALC4 = 4002

    /**
     * General step codes sit at 9998 and from 10000 up, clear of the 1000 to 4002 pass codes.
     */
    private val STEP_DELAY = 9998

    private val STEP_EXP_ING = 10000

    private val STEP_SOLVE_ING = 10001

    private val STEP_SOLVED_SUCCESS_WAIT_ROTATING = 10002

    private val STEP_MANUAL_MOUNT_ROTATING = 10003

    private val STEP_AUTO_MOUNT_ROTATING = 10004

    private val STEP_AUTO_MOUNT_ROTATED = 10005

    private val STEP_FINISH_GATHER = 10006

    private val STEP_PA = 10007

    private val STEP_FINISH_PA = 10008

    /**
     * Failure codes are negative and every other step code is positive. The first two mirror
     * STEP_EXP_ING and STEP_SOLVE_ING.
     */
    private val STEP_FAIL_EXP = -10000

    private val STEP_FAIL_SOLVE = -10001

    private val STEP_FAIL_ILLEGAL = -10002

    private val STEP_FAIL_SOLVE_CANCEL = -10003

    private val STEP_FAIL_ROTATE = -10004

    private var CURRENT_STEP = STEP_PREPARE

    var IF_SUCCESS_LAST_TIME = false

    var solveBeginTime: Long = 0

    private var countSec: Int = 0

    private var hasInterruptTagInPA = false

    private var serverConnection: ServiceConnection? = null

    private var  isMountMoveOk = false

    private var STEP_PREPARE = 10011

    /**
     * Each java.util.Timer runs its tasks on its own background thread, and a cancelled Timer
     * cannot be scheduled again. Each one is kept in its own nullable field so it can be cancelled
     * and replaced separately.
     */
    private var solveTimer: Timer? = null

    private var expTimer: Timer? = null

    private var finalPaTimer: Timer? = null

    private var gifTimer: Timer? = null

    private var INDEX_OF_CURRENT_EXP = 1

    private var jsonCount = 0

    var currentExp = 0.0

    private var mainCb: ServerCallBack? = null

    private var guiderCb: ServerCallBack? = null

    companion object{

        /**
         * Same text as TAG.
         */
        val FRAG_TAG = "PaInPreviewFragment"

        val TYPE = "report_pa_result"
    }

}

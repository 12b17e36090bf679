package com.ixvivio.asiair.fragment

import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import java.util.Timer
import java.util.UUID

class PaInPreviewFragment : BaseFragment() {

    companion object {
        val FRAG_TAG = "fragment_polaraxis_v3"
        val TYPE = "2"
    }

    private var mBinder: ASIService.AirBinder? = null

    private var pa_progress_timer: Timer? = null
    private var pa_solved_timer: Timer? = null
    private var gif_progress_timer: Timer? = null
    private var finalPaTimer: Timer? = null

    private var CURRENT_STEP = 0
    /**
     * Every STEP_* value is taken from this counter in declaration order, so STEP_PREPARE is 0 and
     * STEP_FAIL_ROTATE is 15. Inserting or moving a declaration renumbers every step after it and
     * changes the >= STEP_PA test below. When construction ends, CURRENT_STEP is left at 16, which
     * matches no branch of the when, until a step is assigned.
     */
    private var STEP_PREPARE = CURRENT_STEP++
    private val STEP_DELAY = CURRENT_STEP++
    private val STEP_EXP_ING = CURRENT_STEP++
    private val STEP_SOLVE_ING = CURRENT_STEP++
    private val STEP_SOLVED_SUCCESS_WAIT_ROTATING = CURRENT_STEP++
    private val STEP_MANUAL_MOUNT_ROTATING = CURRENT_STEP++
    private val STEP_AUTO_MOUNT_ROTATING = CURRENT_STEP++
    private val STEP_AUTO_MOUNT_ROTATED = CURRENT_STEP++
    private val STEP_FINISH_GATHER = CURRENT_STEP++
    private val STEP_PA = CURRENT_STEP++
    private val STEP_FINISH_PA = CURRENT_STEP++
    private val STEP_FAIL_EXP = CURRENT_STEP++
    private val STEP_FAIL_SOLVE = CURRENT_STEP++
    private val STEP_FAIL_ILLEGAL = CURRENT_STEP++
    private val STEP_FAIL_SOLVE_CANCEL = CURRENT_STEP++
    private val STEP_FAIL_ROTATE = CURRENT_STEP++

    private var MANUAL_MOUNT_ONLY = false

    // 3点法顺序
    private val PA3P_EXP1 = 1
    /**
     * The exposures of the 3-point method are numbered 1, 2 and 3. PA3P_INDEX holds the current
     * one, and the rotate texts test it with > PA3P_EXP2.
     */
    private val PA3P_EXP2 = PA3P_EXP1 + 1
    private val PA3P_EXP3 = PA3P_EXP2 + 1


    private var PA3P_INDEX = PA3P_EXP1

    /**
     * This is the elapsed time of the whole alignment in seconds. It is reset in STEP_PREPARE,
     * then shown and reported in STEP_FINISH_PA.
     */
    private var countSec = 0
    var currentExp = 0.0
    private var fianl_dist_arcsec = 0.0
    private var fianl_dist_x = 0.0
    private var fianl_dist_y = 0.0
    private var fov0 = 0.0
    private var fov1 = 0.0
    private var isFromBck = false
    private var recoverState: AppStateBean? = null
    private var detectedStars = 0
    var solveBeginTime = 0L


    /**
     * This renders the page for CURRENT_STEP on the UI thread and does nothing once the fragment
     * has no context. Callers set CURRENT_STEP first and then call this method.
     */
    fun switchStepPage() {
        ThreadUtils.runOnUiThread {
            if (context == null) return@runOnUiThread
            Log.e("DHY__", "=====> CURRENT_STEP = $CURRENT_STEP")

            updateLeftProcessIndicator()


            // The button colors are reset on every render because the 3-point auto-rotate step
            // switches them to red. Without this reset, the red style would carry over into later
            // steps.
            activity?.run {
                btnPaOpt?.setTextColor(this.resources.getColor(R.color.color_dcdcdc_white))
                btnPaOpt?.setBackgroundResource(R.drawable.shape_round_black_white_bold)
            }

            // This compares declaration positions. STEP_FINISH_PA and all the STEP_FAIL_* values
            // are declared after STEP_PA, so each of them also shows paStepB and hides paStepA.
            if (CURRENT_STEP >= STEP_PA) {
                paStepA?.visibility = View.GONE
                paStepB?.visibility = View.VISIBLE

            } else {
                paStepA?.visibility = View.VISIBLE
                paStepB?.visibility = View.GONE

            }


            when (CURRENT_STEP) {

                STEP_PREPARE -> {
                    menuCheckBoxPa?.isEnabled = true
                    startCheckBox?.setImageLevel(1)

                    enableExp()

                    countSec = 0
                    fianl_dist_arcsec = 0.0
                    fianl_dist_x = 0.0
                    fianl_dist_y = 0.0

                    // All timers are cancelled so none of them keeps updating the views after a
                    // reset. Cancelling a Timer twice is harmless.
                    finalPaTimer?.cancel()
                    gif_progress_timer?.cancel()
                    pa_progress_timer?.cancel()
                    pa_solved_timer?.cancel()

                    tvPaTimer1?.text = "00:00"
                    ivPaTimer1?.visibility = View.INVISIBLE
                    tvPaTimer1?.visibility = View.INVISIBLE
                    ivGifPaMount?.setImageLevel(1)

                    ASIService.is3pa().postValue(this.isIn3PPA())
                }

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
                        // A retry is ignored unless the main camera is known to be open. A null
                        // last value also counts as not open.
                        if (ASIService.isMainCameraOpened().lastPostValue != true) return@setOnClickListener

                        if (isIn3PPA()) {
                            startPolarAlign(true)
                        } else {
                            var refresh = myParentFragment
                            refresh?.isRunning = true
                            refresh?.pageMode = "pa"
                            startExposureSafely()
                        }
                    }
                }

                STEP_EXP_ING -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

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
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    // Resetting to -1 on each solve keeps a star count from an earlier frame from
                    // carrying over.
                    detectedStars = -1
                    var timeSec = 0

                    // A restored app state supplies the time already spent solving. Integer
                    // division truncates, so 4500 ms shows as 4 s. recoverState is cleared after
                    // this so a later solve counts from zero.
                    if (recoverState?.solve?.isIs_working == true) {
                        timeSec = (recoverState?.solve?.lapse_ms ?: 0) / 1000
                        startSolvingCountDown(timeSec)
                        recoverState = null // 只在恢复的时候使用一次，之后就清空
                    } else {

                        // Only the 3-point method records the begin time and starts the countdown
                        // here. The other branch only sends scope_get_ra_dec, so timeSec stays 0
                        // for the title below.
                        if (isIn3PPA()) {
                            solveBeginTime = System.currentTimeMillis()
                            startSolvingCountDown(timeSec)
                        } else {
                            mBinder?.sendGuiderCmd(
                                ScopeRaDecCallBack(),
                                "scope_get_ra_dec"
                            )
                        }
                    }


                    var cameraInfo = Constants.currentCamera.cameraInfo
                    if (cameraInfo != null) {
                        val pixel_um = cameraInfo.pixelSize
                        // chipSize is in pixels and pixelSize in µm, so dividing by 1000 gives mm.
                        // For example, 4144 px * 4.63 µm / 1000 ≈ 19.19 mm.
                        val chipWidth = cameraInfo.chipSize[0] / 1000.0 * pixel_um
                        val chipHeight = cameraInfo.chipSize[1] / 1000.0 * pixel_um

                        // field of view in degrees from chip size and focal length
                        var frl = ASIService.getMainCameraFocalLength().lastPostValue ?: 0
                        // This is the small-angle field of view in radians, chip size divided by
                        // focal length, both in mm. A missing focal length falls back to 0, and
                        // Double division by zero gives Infinity, which the isInfinite check below
                        // turns into "?° x ?°".
                        fov0 = 1f * chipWidth / frl
                        fov1 = 1f * chipHeight / frl

                        // Dividing by pi/180 converts radians to degrees. For example, 19.19 mm /
                        // 400 mm = 0.048 rad ≈ 2.75°.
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

                        // The accepted range for fov0 depends on is_pi4: 0.2°–33° when it is true,
                        // 0.4°–33° otherwise. The replace only changes the shown range if the
                        // string resource contains exactly "0.4°-33°".
                        if (ASIService.is_pi4().lastPostValue == true) {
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



                    btnPaOpt?.text = getString(R.string.common_cancel)
                    // Cancel is offered only outside the 3-point method.
                    btnPaOpt?.visibility = if (isIn3PPA()) View.GONE else View.VISIBLE
                    btnPaOpt?.setOnClickListener {
                        enableExp()
                        pa_solved_timer?.cancel()

                        if (isIn3PPA()) {
                            pausePolarAlign()
                        } else {
                            mBinder?.sendMainCmd("stop_solve")
                        }

                        // The cancel page is shown right away, without waiting for the solve or
                        // the 3-point method to acknowledge the stop.
                        CURRENT_STEP = STEP_FAIL_SOLVE_CANCEL
                        switchStepPage()
                    }
                }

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

                STEP_FAIL_SOLVE -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.pa_title_solved_error)


                    // This compares the string form of the stored focal length with "0". That case
                    // gets a tip without a focal length, and every other value is formatted into
                    // the tip.
                    val focalLength = PreferenceHelper.getMainFocalLength().toString()

                    if (focalLength == "0") {
                        tvPaTip?.text = getString(R.string.pa_tip_solved_tip5)
                    } else {

                        if (ASIService.is_pi4().lastPostValue == true) {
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

                    // In the 3-point method this step changes no texts or buttons. The page A/B
                    // toggle and the left indicator above have already run.
                    if (isIn3PPA()) {
                        return@runOnUiThread
                    }

                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.pa_title_solved_error_big)
                    tvPaMsg?.text = getString(R.string.pa_msg_solved_error_30)

                    // In the southern hemisphere the pole name in the message is swapped, the NCP
                    // string for the SCP string.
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

                    // isFromBck is a one-shot flag. Its branch shows a title without the solve
                    // time, and the flag clears so later solves show their time again.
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
                        // The angle defaults to 10 when nothing has been posted. Multiplying by
                        // 1.0 makes it a Double for the format argument.
                        val angle = (ASIService.getAngleOf3pa().lastPostValue ?: 10) * 1.0
                        // An index greater than PA3P_EXP2 means the third exposure, PA3P_EXP3, so
                        // the text for the final rotation is used.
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


                    // The 3-point method without manual-only mode shows no continue button, so
                    // this page offers no user action there.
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
                            // A mount that reports isSupportMove is rotated automatically.
                            // Otherwise the user is asked before continuing.
                            if (ASIService.getMountAbilities().lastPostValue?.isSupportMove == true) {
                                CURRENT_STEP = STEP_AUTO_MOUNT_ROTATING
                                switchStepPage()
                            } else {
                                askIfAutoMount()
                            }
                        }
                    }
                }

                STEP_MANUAL_MOUNT_ROTATING -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    var title: String
                    if (isIn3PPA()) {
                        val angle = (ASIService.getAngleOf3pa().lastPostValue ?: 10) * 1.0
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
                        // Timer.cancel does not interrupt a run that is already in progress, so
                        // the final frame 21 is set 200 ms later instead of at once.
                        gif_progress_timer?.cancel()
                        Handler().postDelayed({
                            ivGifPaMount?.setImageLevel(21)
                        }, 200)
                    }

                    // A cancelled Timer cannot be rescheduled, so each entry creates a fresh one.
                    // It ticks every 100 ms, starting immediately.
                    gif_progress_timer?.cancel()
                    gif_progress_timer = Timer()
                    gif_progress_timer?.schedule(GifMountTimerTask(), 0, 100)
                }

                STEP_AUTO_MOUNT_ROTATING -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    if (isIn3PPA()) {
                        val title = if (PA3P_INDEX > PA3P_EXP2) {
                            // The message starts at 0.0 degrees rotated.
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
                                ScopeMoveCallBack(),
                                "scope_move",
                                "none"
                            )
                        }
                    }

                    // The mount rotation is started from here only outside the 3-point method.
                    if (!isIn3PPA()) {
                        startMountRotatingIfNeed()
                    }

                }

                STEP_AUTO_MOUNT_ROTATED -> {
                    menuCheckBoxPa?.isEnabled = false
                    startCheckBox?.setImageLevel(2)

                    tvPaTitle?.text = getString(R.string.pa_title_rotated)
                    tvPaMsg?.text = ""
                    tvPaTip?.text = ""
                    btnPaOpt?.text = ""
                    btnPaOpt?.visibility = View.GONE

                    ivGifPaMount?.setImageLevel(21)

                    if (!isIn3PPA()) {
                        // After 2 s the next exposure starts unless the step went back to
                        // STEP_PREPARE in the meantime. Any other step change still lets the
                        // exposure start.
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
                    menuCheckBoxPa?.isEnabled = true
                    // This is the only failure step that re-enables the menu checkbox and sets
                    // image level 3, as STEP_FINISH_PA does.
                    startCheckBox?.setImageLevel(3)

                    tvPaTitle?.text = getString(R.string.pa3_rotate_stopped)
                    tvPaMsg?.text = getString(R.string.pa3_rotate_stopped_msg)
                    tvPaTip?.text = getString(R.string.pa3_rotate_stopped_tip)

                    btnPaOpt?.text = ""
                    btnPaOpt?.visibility = View.GONE
                }

                STEP_FINISH_GATHER -> {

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

                    // The listener is replaced on every entry to STEP_PA. Outside the 3-point
                    // method, checking auto starts a refresh only while the refresh button is
                    // enabled.
                    btnPaAuto?.setOnCheckedChangeListener { _, isChecked ->

                        LogUtil.f("DHY__", "btn_pa_auto.setOnCheckedChangeListener: isChecked=$isChecked")

                        if (isIn3PPA()) {
                            if (isChecked) {
                                startRefreshPaInPart3()
                            } else {
                                pausePolarAlign()
                            }
                        } else {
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
                            // The button's label doubles as its state. The refresh string means
                            // idle, and any other label, meaning cancel, means running. Comparing
                            // with getString keeps this working in every language.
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

                    // Stopping the timer freezes countSec, so the shown duration and the reported
                    // duration are the same value.
                    finalPaTimer?.cancel()
                    tvPaTimer3?.text =
                        Utils.getFormatMS(activity, countSec)
                    btnPaShare?.setOnClickListener {
                        // A random UUID in the file name keeps each saved result from overwriting
                        // an earlier one.
                        myParentFragment?.saveImage("Pa_result_${UUID.randomUUID()}.jpg")
                    }

                    uploadPaResult()
                    // stopPolarAlign() runs here for both methods, not only the 3-point one.
                    stopPolarAlign()
                    if (isIn3PPA()) {
                        tvPaLog?.visibility = View.VISIBLE
                    } else {
                        tvPaLog?.visibility = View.GONE
                    }
                    // Analytics errors are caught so that a failed report cannot interrupt the
                    // result page.
                    try {
                        if (ASIService.is3pa().lastPostValue == true) {
                            val eventValue = HashMap<String, Any>()
                            eventValue["PA_3Point_Success_Time"] = countSec.toString() + "s"
                            eventValue["PA_3Point_Success_AltError"] = fianl_dist_x
                            eventValue["PA_3Point_Success_AzError"] = fianl_dist_y
                            eventValue["PA_3Point_Success_TolError"] = fianl_dist_arcsec
                            MobclickAgent.onEventObject(
                                activity,
                                "PA_3Point_Success",
                                eventValue
                            )
                        } else {
                            val eventValue = HashMap<String, Any>()
                            eventValue["PA_2Point_Success_Time"] = countSec.toString() + "s"
                            eventValue["PA_2Point_Success_AltError"] = fianl_dist_x
                            eventValue["PA_2Point_Success_AzError"] = fianl_dist_y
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
}

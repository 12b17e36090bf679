/*
 * A centered popup that reports the progress of a goto-and-center run, driven by JSON event
 * strings passed to parsingEventJson. Each string is parsed on the UI thread, first into BaseEvent
 * to read its event name and then into the matching event class. Only CAAMove events change the
 * screen: they show the rotation section, update the current angle and set the third step row
 * through printStepMsg and setStepMessage. Every view is looked up lazily by id, so none may be
 * touched before the layout from getImplLayoutId exists; onCreate runs initView only after
 * super.onCreate for that reason.
 */
package com.ixvivio.asiair.view.pop

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.CaaMoveEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent

class AutoCenterPopView(context: Activity) : CenterPopupView(context) {

    /**
     * Activity kept for looking up localized strings when step rows are updated.
     */
    var mContext: Activity = context

    /**
     * Resolved by findViewById on first access and cached, so first access must come after the
     * popup's layout is inflated.
     */
    private val tvDialogTitle: TextView by lazy { findViewById<TextView>(R.id.tv_dialog_title) }

    private val tvTargetRaDec: TextView by lazy { findViewById<TextView>(R.id.tv_target_ra_dec) }
    private val tvTargetAngle: TextView by lazy { findViewById<TextView>(R.id.tv_target_angle) }
    private val tvCurrentRaDec: TextView by lazy { findViewById<TextView>(R.id.tv_current_ra_dec) }
    private val tvCurrentAngle: TextView by lazy { findViewById<TextView>(R.id.tv_current_angle) }


    /**
     * Layout inflated into the popup body; every lazy view id below must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.c_dialog_auto_center_2024
    }

    override fun onCreate() {
        super.onCreate()

        // Called after super.onCreate so the lazy lookups find the inflated views.
        initView()
    }


    private fun initView() {

        // Clears the current-position texts so a reused popup shows no stale values before events
        // arrive.
        tvCurrentRaDec.text = ""
        tvCurrentAngle.text = ""

        // An empty message with the default isErr of false also resets the log text to the normal
        // dialog color.
        printRunDetailLog("")
    }


    private val tvLog: TextView by lazy { findViewById<TextView>(R.id.tv_log) }
    private val tvTime: TextView by lazy { findViewById<TextView>(R.id.tv_time) }

    private val acLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ac_layout) }
    private val caaLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.caa_layout) }


    fun parsingEventJson(json: String) {
        // Runs the whole parse on the main thread, so callers on any thread may pass events in.
        ThreadUtils.runOnUiThread {

            // Two-pass parse: BaseEvent only supplies the event name, which then chooses the
            // concrete class used to parse the same JSON again.
            val event = Gson().fromJson(json, BaseEvent::class.java).event
            // A missing or empty event name ends handling with no UI change.
            if (event.isNullOrEmpty()) return@runOnUiThread

            when (event) {

                "PlateSolve" -> {
                    val bean = Gson().fromJson(json, PlateSolveEvent::class.java)
                    when (bean.state) {
                        "working" -> {}
                        "complete" -> {}
                        "fail" -> {}
                        "start" -> {}
                    }
                }

                "CAAMove" -> {
                    val bean = Gson().fromJson(json, CaaMoveEvent::class.java)
                    // Once shown by the first CAAMove event, the rotation section is never hidden
                    // again here.
                    caaLayout.visibility = View.VISIBLE


                    // A null angle leaves the previous text in place; 12.345 becomes "/ 12.3°",
                    // with the decimal separator following the default locale.
                    bean.currentAngle?.apply {
                        tvCurrentAngle.text = String.format("/ %.1f°", this)
                    }

                    // working shows the spinner, complete and cancel both count as success, and
                    // fail shows the failure icon; any other state leaves step three unchanged.
                    when (bean.state) {
                        "working" -> printStepMsg(
                            3,
                            null,
                            mContext.getString(R.string.alert_goto_center_rotation)
                        )

                        "complete", "cancel" -> {
                            printStepMsg(
                                3,
                                true,
                                mContext.getString(R.string.alert_goto_center_rotation_complete)
                            )
                        }

                        "fail" -> printStepMsg(
                            3,
                            false,
                            mContext.getString(R.string.alert_goto_center_rotation_failed)
                        )
                    }
                }

                "AutoGoto" -> {
                    val bean = Gson().fromJson(json, AutoGotoEvent::class.java)
                    when (bean.func) {
                        "merid_flip" -> {

                        }
                    }

                    when (bean.state) {
                        "working" -> {}
                        "complete" -> {

                        }
                        "fail" -> {

                        }

                    }
                }

                "Exposure" -> {
                    val bean = Gson().fromJson(json, ExposureEvent::class.java)

                    when (bean.state) {
                        "complete" -> {
                        }

                        "fail" -> {
                            return@runOnUiThread
                        }

                        "start" -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Only isErr == true gives the red color; false and null both use the normal content color.
     */
    private fun printRunDetailLog(msg: String?, isErr: Boolean? = false) {
        tvLog.text = msg

        if (isErr == true) {
            tvLog.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
        } else {
            tvLog.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        }
    }


    /* -------------- 中间的步骤 ---------------- */

    private val iv1: ImageView by lazy { findViewById<ImageView>(R.id.iv_1) }
    private val iv2: ImageView by lazy { findViewById<ImageView>(R.id.iv_2) }
    private val iv3: ImageView by lazy { findViewById<ImageView>(R.id.iv_3) }

    private val loading1: AVLoadingIndicatorView by lazy { findViewById<AVLoadingIndicatorView>(R.id.loading_1) }
    private val loading2: AVLoadingIndicatorView by lazy { findViewById<AVLoadingIndicatorView>(R.id.loading_2) }
    private val loading3: AVLoadingIndicatorView by lazy { findViewById<AVLoadingIndicatorView>(R.id.loading_3) }

    private val tvLine1: TextView by lazy { findViewById<TextView>(R.id.tv_line_1) }
    private val tvLine2: TextView by lazy { findViewById<TextView>(R.id.tv_line_2) }
    private val tvLine3: TextView by lazy { findViewById<TextView>(R.id.tv_line_3) }


    /**
     * Maps step numbers 1 to 3 onto their row views; any other number is ignored.
     */
    private fun printStepMsg(step: Int, isSuccess: Boolean?, msg: String?) {
        if (step == 1) {
            setStepMessage(isSuccess, msg, iv1, tvLine1, loading1)
        } else if (step == 2) {
            printStepMsg2(isSuccess, msg)
        } else if (step == 3) {
            printStepMsg3(isSuccess, msg)
        }
    }

    private fun printStepMsg2(isSuccess: Boolean?, msg: String?) {
        setStepMessage(isSuccess, msg, iv2, tvLine2, loading2)
    }

    private fun printStepMsg3(isSuccess: Boolean?, msg: String?) {
        setStepMessage(isSuccess, msg, iv3, tvLine3, loading3)
    }

    /**
     * A null isSuccess means in progress: the spinner replaces the icon and the text color is left
     * as it was. For example, isSuccess false swaps the spinner for the fail icon and turns the
     * line red.
     */
    private fun setStepMessage(isSuccess: Boolean?, msg: String?, iv: ImageView, tv: TextView, loading: AVLoadingIndicatorView) {
        if (isSuccess == null) {
            // loading
            loading.visibility = View.VISIBLE
            iv.visibility = View.GONE
        } else {
            loading.visibility = View.GONE
            iv.visibility = View.VISIBLE


            if (isSuccess) {
                iv.setImageResource(R.drawable.popovers_icon_complete)
                tv.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
            } else {
                iv.setImageResource(R.drawable.popovers_icon_fail)
                tv.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            }
        }
        // The message is set in every case, including while loading.
        tv.text = msg
    }


    /**
     * Action buttons and their containers, resolved lazily by id like the other views.
     */
    private val optCancel: TextView by lazy { findViewById<TextView>(R.id.opt_cancel) }
    private val optRetry: TextView by lazy { findViewById<TextView>(R.id.opt_retry) }
    private val optFinish: TextView by lazy { findViewById<TextView>(R.id.opt_finish) }

    private val llRetry: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_retry) }
    private val llFinish: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_finish) }

}

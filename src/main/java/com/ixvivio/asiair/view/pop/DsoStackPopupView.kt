/*
 * A centred popup that tracks a stacking job. It shows a title chosen from the stack mode, a
 * progress bar with a percentage, and a seconds counter that ticks once a second. `postJson` moves
 * the view through its states. A "start" event resets it to the running layout. A "complete" event
 * shows success counts or a failure and swaps Cancel for Close and Edit. Any other event only
 * updates progress. Button taps go to the registered `OnOptClickListener`. The counter's
 * `Disposable` is shared between `startTimeCountUp` and `stopTimeCount`.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.databinding.DsoStackLayoutBinding
import com.ixvivio.asiair.entity.BatchStackEventBean
import com.ixvivio.asiair.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DsoStackPopupView(context: Context, mode: String) : CenterPopupView(context) {

    /**
     * Mode "light" selects the deep-sky texts; "dark", "bias" and "flat" select the calibration
     * texts; any other value falls through to the video-stacking title.
     */
    private var stackMode: String = mode

    /**
     * Stays empty until a successful completion with at least one stacked image, so `onEdit` may
     * receive an empty path.
     */
    private var stackResultFile: String = ""

    /**
     * The layout is inflated against `centerPopupContainer` for its layout params but not
     * attached; `createImplLayoutView` hands its root to the popup.
     */
    val mBind by lazy {
        DataBindingUtil.inflate<DsoStackLayoutBinding>(
            LayoutInflater.from(context), implLayoutId, centerPopupContainer as ViewGroup, false
        )
    }

    private var mListener: OnOptClickListener? = null
    private var mDisposable: Disposable? = null

    init {
        // Runs in init, so the inner content exists before `onCreate` calls `initView` and touches
        // the binding.
        addInnerContent()
    }

    interface OnOptClickListener {
        fun onCancel()
        /**
         * `needClear` carries the state of the delete-history checkbox when Close is tapped.
         */
        fun onComplete2(needClear: Boolean)
        fun onEdit(originFilePath: String)
    }

    override fun createImplLayoutView(): View {
        return mBind.root
    }

    override fun getImplLayoutId(): Int = R.layout.dso_stack_layout

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so it does not keep writing to the text view after the popup is
        // destroyed.
        stopTimeCount()
    }

    private fun initView() {
        mBind.tvStackTitle.text = when (stackMode) {
            "light" -> {
                context.getString(R.string.stack_deep_sky)
            }
            "dark", "bias", "flat" -> {
                context.getString(R.string.alert_stack_deep_sky_cal_creating_title)
            }
            else -> {
                context.getString(R.string.alert_stack_video_stacking_title)
            }
        }
        mBind.tvDialogCancelStack.visibility = View.VISIBLE
        mBind.llDialogDismiss.visibility = View.GONE
        mBind.llDialogEdit.visibility = View.GONE
        mBind.resultLayout.visibility = View.GONE

        //取消
        mBind.tvDialogCancelStack.setOnClickListener {
            mListener?.onCancel()
        }
        //关闭
        mBind.tvDialogDismiss.setOnClickListener {
            mListener?.onComplete2(mBind.delHisCb.isChecked)
        }
        //编辑
        mBind.tvDialogEdit.setOnClickListener {
            mListener?.onEdit(stackResultFile)
        }

        // A freshly created popup counts from zero; `postJson` can later resync it from
        // `from_lapse_ms`.
        startTimeCountUp()
    }

    /**
     * Shows `lapseSec` at once, then adds one on each tick; for example 65 shows as 65 and becomes
     * 66 after one second.
     */
    private fun startTimeCountUp(lapseSec: Int = 0) {
        var waitTime = lapseSec
        mBind.tvLapseTime.text = Utils.getFormatHMS(context, waitTime)
        mDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mBind.tvLapseTime.text = Utils.getFormatHMS(context, ++waitTime)
            }, {
                it.printStackTrace()
            })
    }

    private fun stopTimeCount() {
        mDisposable?.dispose()
    }

    /**
     * The `bean.state` value picks the branch, and any state other than "start" or "complete" is
     * treated as a progress update. `from_lapse_ms` is handled afterwards, so it can override the
     * bar and the timer that the branch set.
     */
    fun postJson(bean: BatchStackEventBean, is_working: Boolean = true, from_lapse_ms: Int? = null) {

        if (bean.state == "start") {
            mBind.tvStackTitle.text = when (stackMode) {
                "light" -> {
                    context.getString(R.string.stack_deep_sky)
                }
                "dark", "bias", "flat" -> {
                    context.getString(R.string.alert_stack_deep_sky_cal_creating_title)
                }
                else -> {
                    context.getString(R.string.alert_stack_video_stacking_title)
                }
            }
            mBind.tvDialogCancelStack.visibility = View.VISIBLE
            mBind.llDialogDismiss.visibility = View.GONE
            mBind.llDialogEdit.visibility = View.GONE
            mBind.resultLayout.visibility = View.GONE
        } else if (bean.state == "complete") {
            // Completion fills the bar and stops the counter whatever the result code is.
            mBind.stackProcessBarInPop.progress = 100
            mBind.tvStackPercent.text = "100%"
            stopTimeCount()
            // 完成
            when (bean.code) {
                // Code 0 means success; any other code takes the failure branch below.
                0 -> {
                    // 成功
                    mBind.tvStackTitle.text = when (stackMode) {
                        "light" -> {
                            context.getString(R.string.alert_stack_deep_sky_finished_title)
                        }
                        "dark", "bias", "flat" -> {
                            context.getString(R.string.alert_stack_deep_sky_cal_create_succeed_title)
                        }
                        else -> {
                            context.getString(R.string.alert_stack_deep_sky_finished_title)
                        }
                    }
                    mBind.resultLayout.visibility = View.VISIBLE
                    mBind.tvSuccessCount.text = bean.stacked_img.toString()
                    mBind.tvFailCount.text = bean.stack_fail_img.toString()
                    mBind.tvInvalidCount.text = bean.ignore_img.toString()
                    mBind.tvStackResult.visibility = View.GONE
                    // With zero stacked images there is no result to edit, so only Close is
                    // offered, together with an explanatory message.
                    if (bean.stacked_img == 0) {
                        //没有可用于叠加的图片
                        mBind.tvStackResult.visibility = View.VISIBLE
                        mBind.tvStackResult.text = context.getString(R.string.alert_stack_deep_sky_finished_content_no_stacked)
                        mBind.tvDialogCancelStack.visibility = View.GONE
                        mBind.llDialogDismiss.visibility = View.VISIBLE
                        mBind.llDialogEdit.visibility = View.GONE
                    } else {
                        // A null `output_file` is stored as an empty string.
                        stackResultFile = bean.output_file ?: ""
                        mBind.tvDialogCancelStack.visibility = View.GONE
                        mBind.llDialogDismiss.visibility = View.VISIBLE
                        // Edit is offered only for light frames; calibration and video results get
                        // Close alone.
                        mBind.llDialogEdit.visibility = when (stackMode) {
                            "light" -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                    // The delete-history checkbox appears only for calibration modes, and its
                    // state is what `onComplete2` reports.
                    mBind.delHisCb.visibility = when (stackMode) {
                        "bias", "dark", "flat" -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                else -> {
                    // 失败
                    mBind.resultLayout.visibility = View.GONE
                    // On failure, Cancel is replaced by Close and no counts are shown.
                    mBind.tvDialogCancelStack.visibility = View.GONE
                    mBind.llDialogDismiss.visibility = View.VISIBLE
                    mBind.llDialogEdit.visibility = View.GONE
                }
            }
        } else {
            // The percentage is truncated, not rounded, so 42.7 shows as 42%.
            mBind.stackProcessBarInPop.progress = bean.percent.toInt()
            mBind.tvStackPercent.text = "${bean.percent.toInt()}%"
        }

        // Milliseconds are turned into whole seconds by integer division, so 125900 becomes 125.
        from_lapse_ms?.let {
            stopTimeCount()
            // A job still running restarts the counter from the reported elapsed time.
            if (is_working) {
                startTimeCountUp(it / 1000)
            } else {
                // A finished job freezes the view at 100% with the reported elapsed time.
                mBind.stackProcessBarInPop.progress = 100
                mBind.tvStackPercent.text = "100%"
                mBind.tvLapseTime.text = Utils.getFormatHMS(context, it / 1000)
            }
        }
    }

    fun setOptClickListener(mListener: OnOptClickListener?) {
        this.mListener = mListener
    }
}

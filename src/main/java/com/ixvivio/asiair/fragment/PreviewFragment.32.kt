package com.ixvivio.asiair.fragment

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.CircleMarked
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.event.FindStarEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PreviewFragment : BaseFragment() {
    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = scopeProvider

    private var findStarDialog: CustomDialog? = null
    private var findStarStateText: TextView? = null

    private var countFindStar = 0
    var pageMode: String? = null
    private var dispFindStarTimer: Disposable? = null
    private var lastImage: AirImage? = null

    private var mBinder: ASIService.AirBinder? = null

    private fun showFindStarDialog() {
        if (activity == null || requireActivity().isFinishing) return
        // An open dialog is reused, so a repeated call neither stacks dialogs nor resets the
        // counter.
        if (findStarDialog != null && findStarDialog!!.isShowing) return
        // The flag is set to 1 here and to 0 in dismissFindStarDialog, even when no dialog is
        // showing.
        ASIService.inFindStarProcess.postValue(1)
        val builder = CustomDialog.Builder(requireActivity())
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { view ->
                dismissFindStarDialog()
                // The find-star stop goes through mBinder, which may be null.
                MainCameraManager.getInstance().stopFindStar(mBinder)
                if (starHfdMarkedBtn?.isEnabled == true) {
                    starHfdMarkedBtn?.setChecked(false)
                }
            }
        findStarDialog = builder.build()
        // Every way of closing the dialog, including the cancel button and a completion event,
        // stops the timer here.
        findStarDialog?.setOnDismissListener {
            stopFindStarTimer()
            setFullScreen2023(requireActivity())
        }
        val customView = builder.customView
        findStarStateText = customView.findViewById<TextView>(R.id.tv_content)
        customView.findViewById<TextView>(R.id.tv_title)
            .setVisibility(View.GONE)
        findStarStateText?.text = getString(
            R.string.alert_module_detect_calculate_content, 0
        )
        customView.findViewById<TextView>(R.id.dialog_negative_btn)
            .setText(getString(R.string.common_cancel))
        findStarDialog?.show()
        //开始计时
        startFindStarTimer()
    }


    private fun restoreFindStarDialog(bean: AppStateBean.FindStarBean) {
        val time = bean.lapse_ms
        showFindStarDialog()
        // the timer started by the dialog counts from zero, so the elapsed seconds are set after it
        countFindStar = time.toInt() / 1000
    }

    private fun dismissFindStarDialog() {
        ASIService.inFindStarProcess.postValue(0)
        if (findStarDialog != null && findStarDialog!!.isShowing) {
            findStarDialog?.let {
                it.dismiss()
            }
        }
    }

    private fun startFindStarTimer() {
        // The previous subscription is disposed first so two intervals never increment
        // countFindStar together.
        dispFindStarTimer?.dispose()
        countFindStar = 0
        // Interval ticks every second after a one-second delay, so the label reads 1 after the
        // first second. Binding to ON_DESTROY ends the ticks if the fragment is destroyed while
        // the dialog is open.
        dispFindStarTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                countFindStar++
                findStarStateText?.let {
                    it.text = getString(
                        R.string.alert_module_detect_calculate_content,
                        countFindStar
                    )
                }
            }, { throwable -> throwable.printStackTrace() })
    }

    private fun stopFindStarTimer() {
        dispFindStarTimer?.dispose()
    }

    private fun parseFindStarEvent(json: String?) {
        val bean = JSON.parseObject(json, FindStarEvent::class.java)
        when (bean.state) {
            "start" -> {

            }

            "complete" -> {
                dismissFindStarDialog()
                // Null stars returns here; an empty list takes the same path below without
                // returning.
                if (bean.result.stars == null) {
                    if (starHfdMarkedBtn?.isEnabled == true) {
                        // The button is clicked rather than set, so its own click handler runs,
                        // and only when it is enabled.
                        starHfdMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    return
                }
                if (bean.result.stars.size == 0) {
                    if (starHfdMarkedBtn?.isEnabled == true) {
                        starHfdMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                } else {
                    findStar2CameraImageView(bean.result)
                }
            }

            "fail" -> {
                // With code 253 the dialog stays open and its timer keeps counting; any other code
                // closes it.
                if ((bean != null) && (bean.code == 253)) {
                    // failure code 253 is ignored
                } else {
                    if (starHfdMarkedBtn?.isEnabled == true) {
                        starHfdMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    dismissFindStarDialog()
                }
            }
        }
    }

    private fun findStar2CameraImageView(result: FindStarEvent.Result) {
        val marks = ArrayList<CircleMarked>()
        var hfdAverage = 0.0
        val stars = result.stars ?: ArrayList()
        for (point in stars) {
            hfdAverage += point.hfd
            val circleMarked = CircleMarked()
            // Sized from the last image's original dimensions, or 0 when no image has arrived yet.
            circleMarked.width = lastImage?.originalWidth ?: 0
            circleMarked.height = lastImage?.originalHeight ?: 0
            circleMarked.name = Utils.getNoMoreThanTwoDigits(point.hfd)
            // The drawn radius is four times the reported one, e.g. radius 3 becomes 12.
            circleMarked.radius = point.radius * 4F
            circleMarked.point = PointF(
                (point.pixelx).toFloat(),
                (point.pixely).toFloat()
            )
            marks.add(circleMarked)
            // At most 20 circles are marked, and the average covers only those. With 30 stars, the
            // first 20 HFD values are summed and divided by 20.
            if (marks.size >= 20) {
                break
            }
        }
        // With no stars this is 0.0 / 0, which gives NaN rather than throwing; only the non-empty
        // branch uses the average.
        hfdAverage /= marks.size
        //无星，HFD失败
        if (marks.isEmpty()) {
            if (starHfdMarkedBtn?.isEnabled == true) {
                starHfdMarkedBtn?.performClick()
            }
            ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
            dismissFindStarDialog()
        } else {
            showStarHFDMarked(marks, hfdAverage)
        }
    }

    /**
     * Focuser
     */
    private fun initFocus() {
        //speed
        if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
            getBtnFcpFast()?.setText(getString(R.string.mf_speed_level_fast))
        } else {
            getBtnFcpFast()?.setText(getString(R.string.mf_speed_level_slow))
        }
        getBtnFcpFast()?.setOnClickListener {
            // Level 1 means fast and 0 means slow; each click flips the level and shows the new
            // mode.
            if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
                getBtnFcpFast()?.setText(getString(R.string.mf_speed_level_slow))
                PreferenceHelper.setManualFocusSpeedLevel(0)
            } else {
                getBtnFcpFast()?.setText(getString(R.string.mf_speed_level_fast))
                PreferenceHelper.setManualFocusSpeedLevel(1)
            }
            VibrateUtils.vibrate(100)
        }

        var actionUpDownTime: Long = 0
        var actionUpLongPressFlag = false
        getBtnFcpUp()?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionUpLongPressFlag = false
                    actionUpDownTime = event.downTime
                    getBtnFcpUp()?.setImageResource(R.drawable.ic_fcp_up_selected)
                    VibrateUtils.vibrate(100)
                }

                MotionEvent.ACTION_MOVE -> {
                    // A long press is detected only when a move event arrives more than 500 ms
                    // after the down event.
                    if (event.eventTime - actionUpDownTime > 500) {
                        if (!actionUpLongPressFlag) {
                            actionUpLongPressFlag = true
                            // A long press drives the focuser to focuserMaxStep, or to 0 when that
                            // is unknown. Releasing sends stop_focuser.
                            val curValue = ASIService.focuserMaxStep.lastPostValue ?: 0
                            mBinder?.focuserGotoPos(
                                curValue,
                                object : RequestCallBack {
                                    override fun onSuccess(result: String?) {
                                    }

                                    override fun onFail(code: Int, msg: String?) {
                                    }
                                }
                            )
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (actionUpLongPressFlag) {
                        mBinder?.sendMainCmd(
                            object : RequestCallBack {
                                override fun onSuccess(result: String?) {
                                }

                                override fun onFail(code: Int, msg: String?) {
                                }
                            },
                            "stop_focuser"
                        )
                    } else {
                        // A short tap moves by one step from the current position, coarse at speed
                        // level 1 and fine otherwise. From 5000 with a step of 100, the target is
                        // 5100.
                        val curValue = ASIService.focuserCurrentPos.lastPostValue
                        val fStep: Int? = if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
                            ASIService.focuserCoarseStep.lastPostValue
                        } else {
                            ASIService.focuserFineStep.lastPostValue
                        }
                        // When the position or step is still unknown, the tap is consumed without
                        // moving and the icon keeps its selected state.
                        if (curValue == null || fStep == null) return@setOnTouchListener true
                        val endPos = curValue + fStep
                        mBinder?.focuserGotoPos(
                            endPos,
                            object : RequestCallBack {
                                override fun onSuccess(result: String?) {
                                }

                                override fun onFail(code: Int, msg: String?) {
                                }
                            }
                        )
                    }
                    // The flag is cleared so the next press starts as a short tap.
                    actionUpLongPressFlag = false
                    getBtnFcpUp()?.setImageResource(R.drawable.ic_fcp_up)
                }
            }
            // Every event is consumed, so the view never sees a normal click.
            true
        }
        var actionLowDownTime: Long = 0
        var actionLowLongPressFlag = false
        getBtnFcpDown()?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionLowLongPressFlag = false
                    actionLowDownTime = event.downTime
                    getBtnFcpDown()?.setImageResource(R.drawable.ic_fcp_down_selected)
                    VibrateUtils.vibrate(100)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (event.eventTime - actionLowDownTime > 500) {
                        if (!actionLowLongPressFlag) {
                            actionLowLongPressFlag = true
                            // A long press on the down button drives toward position 0 until
                            // release sends stop_focuser.
                            mBinder?.focuserGotoPos(
                                0,
                                object : RequestCallBack {
                                    override fun onSuccess(result: String?) {
                                    }

                                    override fun onFail(code: Int, msg: String?) {
                                    }
                                }
                            )
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (actionLowLongPressFlag) {
                        mBinder?.sendMainCmd(
                            object : RequestCallBack {
                                override fun onSuccess(result: String?) {
                                }

                                override fun onFail(code: Int, msg: String?) {
                                }
                            },
                            "stop_focuser"
                        )
                    } else {
                        val curValue = ASIService.focuserCurrentPos.lastPostValue
                        val fStep: Int? = if (PreferenceHelper.getManualFocusSpeedLevel() == 1) {
                            ASIService.focuserCoarseStep.lastPostValue
                        } else {
                            ASIService.focuserFineStep.lastPostValue
                        }
                        if (curValue == null || fStep == null) return@setOnTouchListener true
                        // From 5000 with a step of 100, the target is 4900.
                        val endPos = curValue.minus(fStep)
                        mBinder?.focuserGotoPos(
                            endPos,
                            object : RequestCallBack {
                                override fun onSuccess(result: String?) {
                                }

                                override fun onFail(code: Int, msg: String?) {
                                }
                            }
                        )
                    }
                    actionLowLongPressFlag = false
                    getBtnFcpDown()?.setImageResource(R.drawable.ic_fcp_down)
                }
            }
            true
        }
        // show the focuser position for one second after each change
        var focuserPosTimer: Disposable? = null
        ASIService.focuserCurrentPos.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            ThreadUtils.runOnUiThread {
                // Each new position cancels the pending clear, so the text clears one second after
                // the last change.
                focuserPosTimer?.dispose()
                tvToastText?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                tvToastText?.text = it.toString()
                focuserPosTimer = Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        tvToastText?.text = ""
                    }, { throwable -> throwable.printStackTrace() })
            }
        }
        //autoFocus
        getBtnFcpAf()?.setOnClickListener {
            // Autofocus is ignored in rtmp page mode.
            if (pageMode == "rtmp") return@setOnClickListener
            showAutoFocusWindow()
        }
    }

}

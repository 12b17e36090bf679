package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.lifecycle.AndroidLifecycle
import com.umeng.analytics.MobclickAgent
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.widget.MySwitch
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Suppress("UNREACHABLE_CODE")
class PlanInPreviewFragment : BaseFragment() {
    private var currentPlan: AutorunPlanBean.ResultBean? = null

    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)

    private var distanceMeridianTimerDisposable: Disposable? = null

    // 计时器通信的时间
    private var distanceMeridianTime: Int = 0


    private fun startFlipIndicator(countSec: Int) {
        val msgStr = Utils.getFormatHMS(activity, countSec)
        val isMeridFlip = currentPlan?.isMerid_flip ?: false
        setBottomMeridianTv(isMeridFlip, msgStr)

        // Only one countdown may run: a second interval would decrement the same counter and tick
        // twice per second.
        distanceMeridianTimerDisposable?.dispose()
        distanceMeridianTime = countSec
        // The interval first fires after one second, so the text set just above covers that first
        // second; the subscription ends on ON_DESTROY.
        distanceMeridianTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                // With countSec = 3 the ticks show 2, 1 and 0, and the fourth tick reaches -1 and
                // hides the indicator.
                distanceMeridianTime--
                if (distanceMeridianTime >= 0) {
                    val msgStr = Utils.getFormatHMS(activity, distanceMeridianTime)
                    // The plan is read again on every tick, so toggling meridian flip in the
                    // reconfirm dialog changes the wording on the next tick.
                    val isMeridFlip = currentPlan?.isMerid_flip ?: false
                    setBottomMeridianTv(isMeridFlip, msgStr)
                } else {
                    // Called from inside the subscriber, this disposes the interval that is
                    // emitting.
                    stopFlipIndicator()
                }
            }, {
                LogUtil.f(TAG, it.message.toString())
            })
    }

    //现实翻转指示器显示
    private fun setBottomMeridianTv(needFlip: Boolean, msg: String) {
        // Checked on every tick, so the indicator is hidden while the mount is not open, but the
        // countdown keeps running and shows again if the mount reopens.
        if (ASIService.isMountOpened().lastPostValue == true) {
            if (needFlip) {
                bottomMeridianTv?.text = getString(R.string.autorun_state_meridian_flip, msg)
            } else {
                bottomMeridianTv?.text = getString(R.string.autorun_state_meridian_without_flip, msg)
            }

            bottomMeridianTv?.visibility = View.VISIBLE
        } else {
            bottomMeridianTv?.visibility = View.GONE
        }
    }

    private fun stopFlipIndicator() {
        distanceMeridianTimerDisposable?.dispose()
        bottomMeridianTv?.visibility = View.GONE
    }

    //Tip弹窗
    var tipDialog: CustomDialog? = null
    private fun showTipDialog(title: String, content: String) {
        // A dialog must not be built on a missing or finishing activity.
        if (activity == null || (activity?.isFinishing == true)) return
        // Any earlier tip dialog is dismissed so that only one is on screen.
        tipDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        tipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()

        val custom = builder.customView
        val titleTV = custom.findViewById<TextView>(R.id.tv_title)
        titleTV.text = title
        val contentTV = custom.findViewById<TextView>(R.id.tv_content)
        contentTV.text = content
        val confirmBtn = custom.findViewById<TextView>(R.id.dialog_negative_btn)
        confirmBtn.text = getString(R.string.confirm)
        tipDialog?.show()
    }

    /**
     * 播放前再次确认配置弹窗
     */
    var reconfirmDialog: CustomDialog? = null
    private fun showMultiCheckListDialog() {
        if (activity == null || (activity?.isFinishing == true)) return
        // Without a plan there is nothing to confirm, so no dialog is shown.
        if (currentPlan == null) return

        reconfirmDialog?.dismiss()
        val builder = CustomDialog.Builder(activity)
        reconfirmDialog = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_plan_reconfirm_tip_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                reconfirmDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                val startGuide = currentPlan?.isStart_guide ?: false
                val guiderIsOpen = ASIService.isGuideCameraOpened().lastPostValue == true
                // If guiding is requested but the guide camera is not open, the plan does not
                // start and the dialog stays open.
                if (startGuide && !guiderIsOpen) {
                    ToastUtil.showToast(R.string.alert_mount_st4_connect_error_disconnect_camera_content)
                    return@addViewOnclick
                }
                startExposure()

                // Analytics runs after the exposure has started, and a failure here must not stop
                // the dialog from being dismissed.
                try {
                    val planParams = HashMap<String, Any>()
                    val closeCooler = currentPlan?.isClose_cooler ?: false
                    planParams["Plan_Set_TurnOffCooler"] = if (closeCooler) "启用" else "关闭"
                    val autoMF = currentPlan?.isMerid_flip ?: false
                    planParams["Plan_Set_AMF"] = if (autoMF) "启用" else "关闭"
                    MobclickAgent.onEventObject(this.activity, "Plan_Start", planParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                reconfirmDialog?.dismiss()
            }.build()

        val custom = builder.customView
        val autoFlipEV = custom.findViewById<MySwitch>(R.id.auto_amf_switch)
        val autoFlipTip = custom.findViewById<ImageView>(R.id.auto_cooler_fun_tip)
        // This icon opens the auto-cooling help, not the meridian flip help.
        autoFlipTip.setOnClickListener { _: View? ->
            val title = getString(R.string.alert_plan_set_auto_cooling_help_title)
            val content = getString(R.string.alert_plan_set_auto_cooling_help_content)
            showTipDialog(title, content)
        }
        val autoKeepCoolingEV = custom.findViewById<MySwitch>(R.id.auto_cooler_switch)
        val autoGuideEV = custom.findViewById<MySwitch>(R.id.auto_guiding_switch)
        val turnOffCoolerEV = custom.findViewById<MySwitch>(R.id.cooler_switch)
        val focuserParkEV = custom.findViewById<MySwitch>(R.id.eaf_park_switch)
        val meridTip = custom.findViewById<ImageView>(R.id.meridian_flip_fun_tip)
        meridTip.setOnClickListener { showMeridianFlipTip() }
        val mountParkEV = custom.findViewById<MySwitch>(R.id.mount_park_switch)
        val shutSystemEV = custom.findViewById<MySwitch>(R.id.shutdown_switch)

        val coolerSwitchTipTV = custom.findViewById<TextView>(R.id.tv_cooler_switch_tip)

        // The wording for turning off the cooler depends on whether the main camera supports
        // cooler anti-dew.
        if (ASIService.getMainCameraSupportCoolerAntiDew().lastPostValue == true) {
            coolerSwitchTipTV.text = getString(R.string.plan_set_off_cooler_anti_dew)
        } else {
            coolerSwitchTipTV.text = getString(R.string.plan_set_off_cooler)
        }
        // The switches start from the plan's flags, and a missing flag counts as off.
        autoGuideEV.isChecked = currentPlan?.isStart_guide ?: false
        autoFlipEV.isChecked = currentPlan?.isMerid_flip ?: false
        autoKeepCoolingEV.isChecked = currentPlan?.isWait_cooling ?: false
        turnOffCoolerEV.isChecked = currentPlan?.isClose_cooler ?: false
        mountParkEV.isChecked = currentPlan?.isMount_go_home ?: false
        focuserParkEV.isChecked = currentPlan?.isFocuser_go_home ?: false
        shutSystemEV.isChecked = currentPlan?.isShutdown_pi ?: false

        autoGuideEV.setOnClickListener {
            // The listener flips the switch itself, then copies the new state into the plan and
            // saves it. With no plan the switch still flips, but nothing is saved.
            autoGuideEV.isChecked = autoGuideEV.isChecked.not()
            currentPlan?.let {
                it.isStart_guide = autoGuideEV.isChecked
                editCurrentPlan()
            }
        }
        autoFlipEV.setOnClickListener {
            autoFlipEV.isChecked = autoFlipEV.isChecked.not()
            currentPlan?.let {
                it.isMerid_flip = autoFlipEV.isChecked
                editCurrentPlan()
            }
        }
        autoKeepCoolingEV.setOnClickListener {
            autoKeepCoolingEV.isChecked = autoKeepCoolingEV.isChecked.not()
            currentPlan?.let {
                it.isWait_cooling = autoKeepCoolingEV.isChecked
                editCurrentPlan()
            }
        }
        turnOffCoolerEV.setOnClickListener {
            turnOffCoolerEV.isChecked = turnOffCoolerEV.isChecked.not()
            currentPlan?.let {
                it.isClose_cooler = turnOffCoolerEV.isChecked
                editCurrentPlan()
            }
        }
        mountParkEV.setOnClickListener {
            mountParkEV.isChecked = mountParkEV.isChecked.not()
            currentPlan?.let {
                it.isMount_go_home = mountParkEV.isChecked
                editCurrentPlan()
            }
        }
        focuserParkEV.setOnClickListener {
            focuserParkEV.isChecked = focuserParkEV.isChecked.not()
            currentPlan?.let {
                it.isFocuser_go_home = focuserParkEV.isChecked
                editCurrentPlan()
            }
        }
        shutSystemEV.setOnClickListener {
            shutSystemEV.isChecked = shutSystemEV.isChecked.not()
            currentPlan?.let {
                it.isShutdown_pi = shutSystemEV.isChecked
                editCurrentPlan()
            }
        }
        reconfirmDialog?.show()
    }
}

package com.ixvivio.asiair.fragment

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.Utils
import io.reactivex.disposables.Disposable
import java.util.Timer

/**
 * 预览--拍摄计划页面
 */
class PlanInPreviewFragment : BaseFragment() {
    private var planRunState: AirLiveData<Boolean>? = null
    var autoExpTimer: Timer? = null

    // 延时开始计时器
    private var delayTimerDisposable: Disposable? = null


    // 数据观测
    private fun dataObserve() {
        // 服务socket链接状态
        ASIService.serviceConnectStateLiveData.observe(viewLifecycleOwner) {
            // When the socket drops, any running auto-exposure timer and delay countdown are
            // stopped.
            if (!it) {
                if (autoExpTimer != null) {
                    stopAutoExpTimer()
                }
                if (delayTimerDisposable != null && delayTimerDisposable?.isDisposed == false) {
                    stopDelayCountDown()
                }
            }
        }
        // 主相机
        ASIService.mainCamera.observe(viewLifecycleOwner) { }

        // 主相机增益
        ASIService.mainCameraGainVal.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            bottomGainTv?.text = getString(R.string.gain_symbol) + it

        }

        // 主相机
        ASIService.mainCameraAirLiveData.observe(viewLifecycleOwner) {
            var openDeviceState = false
            var isDSLR = false

            if (it != null) {
                // If several cameras report opened, the last one in the list decides the DSLR
                // flag.
                for ((index, cam) in it.withIndex()) {
                    if (cam.isOpened) {
                        openDeviceState = true
                        isDSLR = cam.isDslr
                    }
                }
            }
            // Battery is hidden by default and made visible again only for a DSLR.
            bottomBatteryTv?.visibility = View.GONE
            // 说明没有打开的相机
            if (!openDeviceState) {
                bottomGainTv?.visibility = View.GONE
                return@observe
            }
            if (isDSLR) {
                bottomGainTv?.visibility = View.VISIBLE
                bottomTempTv?.visibility = View.GONE
                bottomBatteryTv?.visibility = View.VISIBLE
            } else {
                bottomGainTv?.visibility = View.VISIBLE
            }


        }

        // 主相机--iso 设置
        ASIService.mainCameraISO.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // ISO writes the same view as gain, so whichever value was posted last is what shows.
            bottomGainTv?.text = it
        }
        // 主相机电池电量
        ASIService.mainCameraBattery.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            bottomBatteryTv?.text = getString(R.string.battery_level) + it
        }
        // 主图下载进度
        ASIService.mainImgProgress.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Download progress is drawn only while the parent page is in plan mode.
            if (myParentFragment?.pageMode == "plan") {
                updateDownloadProgress(it)
            }
        }
        // 监听主相机分辨率
        ASIService.mainImgResolution.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Resolution is cleared while the main camera is not connected, even when a value
            // arrives.
            if (ASIService.mainCameraConnect.lastPostValue == true) {
                resolutionValTv?.text = it
            } else {
                resolutionValTv?.text = ""
            }
            PLog.e("resolution_val_tv${resolutionValTv?.text}")
        }


        // 主相机温度--temp
        ASIService.mainCameraTemp.observe(viewLifecycleOwner) {
            if (it == null) {
                bottomTempTv?.visibility = View.GONE
                return@observe
            }
            bottomTempTv?.visibility = View.VISIBLE
            // The text comes from the shared temperature and cooler state, not from the observed
            // value, so temperature and cooler power updates render the same string.
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }
        // 主相机制冷器功率
        ASIService.mainCameraCoolerPower.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            bottomTempTv?.text = Utils.getTempAndCoolerState(activity)
        }
        // 计划进度
        ASIService.planProgress.observe(viewLifecycleOwner) {
            if (it == null) {
                // 无进度数据时重置进度显示，并停止翻转动画
                ThreadUtils.runOnUiThread {
                    tvStateTargetProcess?.text =
                        getString(R.string.common_target) + " " + "0/0"
                    // With no progress data both bars are reset to an empty range of 0/0.
                    processBarTarget?.max = 0
                    processBarTarget?.progress = 0
                    tvStateCurrentTargetProcess?.text = "0/0"
                    processBarCurrentTarget?.max = 0
                    processBarCurrentTarget?.progress = 0
                    //停止翻转动画
                    stopFlipIndicator()
                }
                return@observe
            }
            ThreadUtils.runOnUiThread {
                // Target number shown is lapse plus one, capped at the total. For example, lapse 2
                // of 5 shows 3/5 and lapse 5 of 5 stays 5/5. A zero lapse is bumped to 1/5 only
                // while the plan is running, otherwise it shows 0/5.
                var curTargetLapse = it.targets?.lapse ?: 0
                val curTargetTotal = it.targets?.total ?: 0
                // 显示当前目标序号（加1，不超过总数）；序号为0时仅在计划运行中才加1
                if (curTargetLapse == 0) {
                    if (planRunState?.lastPostValue == true) {
                        if (curTargetLapse + 1 <= curTargetTotal) {
                            curTargetLapse++
                        }
                    }
                } else {
                    if (curTargetLapse + 1 <= curTargetTotal) {
                        curTargetLapse++
                    }
                }
                tvStateTargetProcess?.text =
                    getString(R.string.common_target) + " " + "$curTargetLapse/$curTargetTotal"
                processBarTarget?.max = curTargetTotal
                processBarTarget?.progress = curTargetLapse

                // The current target's count is shown as received, without the plus-one applied to
                // the overall target count.
                var msgCurrentTargetLapse = it.cur_target?.lapse ?: 0
                val msgCurrentTargetTotal = it.cur_target?.total ?: 0

                tvStateCurrentTargetProcess?.text =
                    it.cur_target?.target_name + " " + "${msgCurrentTargetLapse}/$msgCurrentTargetTotal"
                processBarCurrentTarget?.max = msgCurrentTargetTotal
                processBarCurrentTarget?.progress = msgCurrentTargetLapse

                // 处理翻转指示
                dealFlipIndicator(it)
            }

        }
        // 主相机打开状态决定计划控件是否可用
        ASIService.isMainCameraOpened.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            planSettingImgBtn?.isEnabled = it
            planProcessLayout?.isClickable = it
            startCheckBox?.isEnabled = it
            startCheckBox?.isClickable = it
            startCheckBox?.isFocusableInTouchMode = it
        }
        // 服务socket 中翻转倒计时监听，0的话显示翻转中，否则显示等待翻转倒计时
        ASIService.meridFlipSecends.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            ThreadUtils.runOnUiThread {
                // Countdown values are ignored unless the waiting-for-flip flag is set, so a value
                // of 0 outside that state never stops the countdown.
                if (ASIService.inMeridFlipWaiting.lastPostValue == true) {
                    if (it != 0) {
                        // 如果已经是翻转中状态了，就不再刷新
                        if (mainExpState?.text != getString(R.string.flip_state_doing)) {
                            mainExpState?.text =
                                String.format("%s%ds", getString(R.string.flip_state_waiting), it)
                        }
                    } else {
                        // 停止翻转倒计时
                        stopForFlipCount()
                        mainExpState?.text = getString(R.string.flip_state_doing)
                    }
                }
            }
        }
        // 网络下行速度监听
        ASIService.netSpeedDown.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            netSpeedTv?.text = Utils.tranNetSpeed2Str(it)
        }
    }

    private fun initCompoundButtonAndModeSwitch() {
        menuCheckBoxPlan?.setOnClickListener {
            myParentFragment?.showPageMenuPickerPop(6)
        }
    }


    // 开启自动曝光计时器
    private fun startAutoExpTimer(begin: Int = 0) {
        // Any earlier timer is cancelled first so only one task ticks, starting at once and then
        // every 1000 ms.
        autoExpTimer?.cancel()
        autoExpTimer = Timer()
        autoExpTimer?.schedule(
            AutoExpTimerTask(
                begin,
                this
            ), 0, 1000
        )
    }

    // 结束自动曝光计时器
    fun stopAutoExpTimer() {
        autoExpTimer?.cancel()
        ThreadUtils.runOnUiThread {
            // Only the calculating text is cleared, so other states such as flip status are left
            // as they are.
            if (mainExpState?.text?.contains(getString(R.string.exp_state_calculate)) == true) {
                mainExpState?.text = ""
            }
        }
    }

}

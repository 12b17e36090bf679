package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.lifecycle.AndroidLifecycle
import com.ixvivio.asiair.BuildConfig
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class StackInPreviewFragment : BaseFragment() {
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)
    private var fragmentView: View? = null
    private var canceled = false
    var CURRENT_MODE: String? = null
    private var currentExp = 0.0
    private lateinit var whichPage: AirLiveData<Int>
    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null
    private var mBinder: ASIService.AirBinder? = null
    private var serverConnection: ServiceConnection? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e("生命周期", "onCreate$this")
        val mAirViewModel: AirViewModel =
            ViewModelProvider(requireActivity()).get<AirViewModel>(AirViewModel::class.java)
        val settingLayoutStatus = mAirViewModel.settingLayoutStatus
        whichPage = mAirViewModel.whichPage

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Closing the settings shows the parent's status bar again. The bottom bar is hidden while
        // the settings are open.
        settingLayoutStatus.observe(this) { isOpen ->
            if (isOpen == false) {
                if (myParentFragment != null) {
                    myParentFragment!!.showOrHideStateBar(true)
                }
            }
            bottomLayout?.setVisibility(if (isOpen == true) View.INVISIBLE else View.VISIBLE)
        }
        mAirViewModel.needHideAll.observe(this) { hide ->
            if (hide == null) return@observe
            rightLayout?.setVisibility(if (hide) View.INVISIBLE else View.VISIBLE)
            bottomLayout?.setVisibility(if (hide) View.INVISIBLE else View.VISIBLE)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.e("生命周期", "onCreateView$this")
        fragmentView = LayoutInflater.from(activity).inflate(R.layout.fragment_preview_stack, null)
        return fragmentView!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.e("生命周期", "onActivityCreated$this")
        // Views are bound before the service connects, so the callbacks find them ready.
        initView(fragmentView!!)
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                // The binder must be stored before getAppState runs, because every request here is
                // sent through mBinder.
                mBinder = service as ASIService.AirBinder
                mainCb = MainCtrlCallBack(this@StackInPreviewFragment)
                if (mainCb != null && mBinder != null) {
                    mBinder!!.addMainCtrlCb(mainCb)
                }

                guiderCb = GuiderCtrlCallBack(this@StackInPreviewFragment)
                if (guiderCb != null && mBinder != null) {
                    mBinder!!.addGuiderCtrlCb(guiderCb)
                }

                // 区分模式初始化
                loadLiveSettingByMode()
                getAppState()
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running. All server work below waits for the binder.
        mActivity?.bindService(Intent(mActivity, ASIService::class.java), serverConnection!!, 1)
    }

    fun getAppState() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(success: String) {
                val resp = JSON.parseObject<BaseResponse<AppStateBean?>>(
                    success,
                    object : TypeReference<BaseResponse<AppStateBean?>?>() {}.type
                )
                if (resp.code != 0) return
                val airFocuserState = resp.result
                // Replies for any page other than "stack" are ignored, so this fragment leaves its
                // views alone while another page is active.
                if (airFocuserState!!.page != "stack") return
                // Parsing stays on the callback thread. All view and field updates go to the main
                // thread.
                ThreadUtils.runOnUiThread {
                    CURRENT_MODE = airFocuserState.stack.frame_type
                    loadLiveSettingByMode()

                    if (CURRENT_MODE == "light") {
                        getCalibFrameNames()
                    }

                    ASIService.getStackedFrame().postValue(airFocuserState.stack.stacked_frame)
                    ASIService.getDroppedFrame().postValue(airFocuserState.stack.dropped_frame)
                    ASIService.getTotalFrame().postValue(airFocuserState.stack.total_frame)
                    // The parent's exposure is copied here. It falls back to 0.0 when there is no
                    // parent.
                    currentExp = if (myParentFragment != null) myParentFragment!!.currentExp else 0.0
                    // Clear and Save work only when at least one frame is stacked. With zero
                    // frames, the parent's image is also cleared.
                    if (airFocuserState.stack.stacked_frame > 0) {
                        liveClearBtn?.isEnabled = true
                        liveSaveBtn?.isEnabled = true
                    } else {
                        if (myParentFragment != null) {
                            myParentFragment!!.clearImage()
                        }
                        liveClearBtn?.isEnabled = false
                        liveSaveBtn?.isEnabled = false
                    }
                    initExposureParmas()
                    // While the server reports stacking as running, the buttons stay disabled. The
                    // remaining time is fetched again rather than taken from this reply.
                    if (airFocuserState.stack != null && airFocuserState.stack.isIs_working) {
                        canceled = false
                        disableButton()
                        if (myParentFragment != null) {
                            myParentFragment!!.setRunning(true)
                        }
                        if (myParentFragment != null) {
                            myParentFragment!!.setPageMode("stack")
                        }
                        // 获取后台时长
                        getStackDurationTime()
                    } else {
                        // When a light run is idle but had a duration set and took frames, a
                        // left_sec of zero or less shows the "complete" text instead of a blank
                        // timer.
                        if (CURRENT_MODE == "light") {
                            val lightDuration =
                                ASIService.getStackLightDuration().lastPostValue ?: 0
                            if (lightDuration > 0) {
                                if (airFocuserState.stack.total_frame > 0 && airFocuserState.stack.left_sec != null) {
                                    if (airFocuserState.stack.left_sec.toInt() <= 0) {
                                        finishStackDurationTime()
                                    }
                                }
                            }
                        }
                    }
                    if (airFocuserState.stack != null && airFocuserState.stack.isIs_stacking) {
                        //执行堆栈
                        event_in_stack_process = true
                        updateStateText()
                    } else {
                        if (airFocuserState.capture.isIs_working && airFocuserState.auto_exp != null && airFocuserState.auto_exp.is_working == true) {
                            // toInt truncates toward zero, so a lapse_ms of 4500 starts the timer
                            // at 4.
                            startAutoExpTimer((airFocuserState.auto_exp.lapse_ms / 1000).toInt())
                        } else if (airFocuserState.capture.isIs_working) {
                            //拍摄曝光中
                            event_in_exposure_process = true
                            updateStateText()

                            // In flat mode the camera is first asked for its exposure and bin.
                            // Other modes count down from currentExp using the elapsed lapse_ms.
                            if (CURRENT_MODE == "flat") {
                                mBinder?.sendMainCmd(
                                    CameraExpCallBack(
                                        this@StackInPreviewFragment,
                                        airFocuserState
                                    ), "get_camera_exp_and_bin"
                                )
                            } else {
                                startExpCountDown(currentExp, airFocuserState.capture.lapse_ms)
                            }
                        }
                        // Guide settling and dither settling both set the same flag and show the
                        // same state.
                        when (airFocuserState.capture.state) {
                            "idle" -> updateStateText(getString(R.string.exp_state_idle))
                            "guide_settling" -> {
                                event_in_guide_sattle_process = true
                                updateStateText()
                            }

                            "dither_settling" -> {
                                event_in_guide_sattle_process = true
                                updateStateText()
                            }
                        }
                    }

                    //启动同步下载
                    if (airFocuserState.stack.stacked_frame > 0) {
                        if (mainImgProgress?.visibility != View.VISIBLE) {
                            if (myParentFragment?.pageMode == "stack") {
                                if (!canceled) {
                                    val singleFragment = if (parentFragment is PreviewFragment) parentFragment as PreviewFragment? else null
                                    if (singleFragment?.stackSingleBtnState != true) {
                                        LogUtil.d("图片下载", "恢复叠加  stacked_frame > 0")
                                        if (parentFragment is PreviewFragment) {
                                            (parentFragment as PreviewFragment?)?.getStackedImg()
                                        } //恢复叠加
                                    }
                                }
                            }
                        }
                    }
                    if (airFocuserState.restart_guide?.is_working == true) {
                        mainExpState?.text =
                            getString(R.string.guide_state_wait_guide)
                    }
                }
            }

            override fun onFail(code: Int, errorMsg: String) {
            }
        })
    }

    private var stackDurationTimerDisposable: Disposable? = null //记录后台堆栈时间
    private var stackDurationTime = 0

    /**
     * 获取后台堆栈时间
     */
    private fun getStackDurationTime() {
        // A fresh state request supplies the current left_sec for the countdown.
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(success: String) {
                val resp = JSON.parseObject<BaseResponse<AppStateBean?>?>(
                    success,
                    object : TypeReference<BaseResponse<AppStateBean?>?>() {}.type
                )
                if (resp!!.code != 0) return
                val airFocuserState = resp.result
                if (airFocuserState!!.page != "stack") return
                CURRENT_MODE = airFocuserState.stack.frame_type
                if (airFocuserState != null && airFocuserState.stack != null && airFocuserState.stack.isIs_working) {
                    if (CURRENT_MODE == "light") {
                        if (airFocuserState.stack != null && airFocuserState.stack.left_sec != null) {
                            startStackDurationTime(airFocuserState.stack.left_sec.toInt())
                            return
                        }
                    }
                }
                // Every path that does not start a light countdown stops the timer and blanks its
                // text.
                stopStackDurationTime()
            }

            override fun onFail(code: Int, errorMsg: String) {
            }
        })
    }

    /**
     * 启动后台堆栈时长计时器
     */
    private fun startStackDurationTime(leftSec: Int?) {
        // All timer fields are touched only on the main thread, so the ticker and stop calls do
        // not race.
        ThreadUtils.runOnUiThread {
            if (CURRENT_MODE == "light" && leftSec != null) {
                leftSec.also {
                    val text =
                        Utils.getFormatHMS(activity, it)
                    ThreadUtils.runOnUiThread {
                        if (it > 0) {
                            bottomLiveDurationTv?.setText(text)

                            // Any earlier ticker is disposed first, so a restart never runs two
                            // countdowns that each decrement stackDurationTime.
                            if (stackDurationTimerDisposable != null) {
                                stackDurationTimerDisposable!!.dispose()
                            }
                            stackDurationTime = it
                            // The first tick comes one second after start. From 3 the text reads
                            // 3, then 2, then 1, and on the third tick it reaches 0 and is
                            // cleared.
                            stackDurationTimerDisposable = Observable.interval(
                                1, TimeUnit.SECONDS
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .subscribe({
                                    stackDurationTime--
                                    if (stackDurationTime <= 0) {
                                        //结束统计
                                        stopStackDurationTime()
                                    } else {
                                        bottomLiveDurationTv?.setText(
                                            Utils.getFormatHMS(activity, stackDurationTime)
                                        )
                                    }
                                }, {
                                    // Errors from the ticker are printed only in debug builds.
                                    if (BuildConfig.DEBUG) {
                                        it.printStackTrace()
                                    }
                                })
                        } else {
                            stopStackDurationTime()
                        }
                    }
                }
            } else {
                stopStackDurationTime()
            }
        }
    }

    /**
     * 停止后台堆栈时长计时器
     */
    private fun stopStackDurationTime() {
        ThreadUtils.runOnUiThread {
            if (stackDurationTimerDisposable != null) {
                stackDurationTimerDisposable!!.dispose()
            }
            bottomLiveDurationTv?.setText("")
        }
    }

    /**
     * 当亮场时长已结束
     */
    private fun finishStackDurationTime() {
        // Unlike stopStackDurationTime, this leaves a completion message in place of the
        // countdown.
        ThreadUtils.runOnUiThread {
            if (stackDurationTimerDisposable != null) {
                stackDurationTimerDisposable!!.dispose()
            }
            bottomLiveDurationTv?.setText(R.string.live_setting_light_duration_complete)
        }
    }

    /**
     * These flags are set just before updateStateText, which passes this fragment to
     * applyStateText.
     */
    var event_in_exposure_process = false //曝光过程
    var event_in_guide_sattle_process = false //导星过程
    var event_in_stack_process = false //堆栈过程
    var event_in_downloading_process = false //下载过程

    /**
     * The text is always applied on the main thread. The default state is an empty string.
     */
    fun updateStateText(state: String = "", interrupt: Boolean =false) {
        ThreadUtils.runOnUiThread(Runnable {
            applyStateText(interrupt, this@StackInPreviewFragment, state)
        })
    }
}

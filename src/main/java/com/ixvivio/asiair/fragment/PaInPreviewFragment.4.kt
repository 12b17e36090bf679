package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.PHDEventMessege
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import org.json.JSONObject

class PaInPreviewFragment : BaseFragment() {
    private var fragmentView: View? = null

    var CURRENT_STEP: Int
    private val PA3P_EXP2: Int

    private var PA3P_INDEX: Int

    private var whichPage: AirLiveData<Int>? = null

    private var guiderCb: ServerCallBack? = null
    var isMountMoveOk = false
    @JvmField
    var mBinder: ASIService.AirBinder? = null
    private var mainCb: ServerCallBack? = null
    var recoverState: AppStateBean? = null
    private var serverConnection: ServiceConnection? = null
    val STEP_AUTO_MOUNT_ROTATING: Int
    private val STEP_AUTO_MOUNT_ROTATED: Int
    private val STEP_FAIL_ROTATE: Int

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // fragmentView must already be set here, or this throws.
        val rootView = fragmentView!!
        initView(rootView)
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                // Throws ClassCastException if the binder is not an AirBinder.
                val airBinder = iBinder as ASIService.AirBinder
                mBinder = airBinder
                mainCb = createMainCb()
                mainCb?.let {
                    mBinder?.addMainCtrlCb(it)
                }
                guiderCb = createGuiderCb()
                guiderCb?.let {
                    mBinder?.addGuiderCtrlCb(it)
                }
                // The app state is requested as soon as the callbacks are registered, before the
                // saved arguments are read.
                mBinder?.sendMainCmd(createAppStateCb(), "get_app_state")

                //桌面化恢复页面
                val bundle = arguments
                if (bundle != null) {
                    recoverState = bundle.getSerializable("polar_align") as AppStateBean?

                    Log.d("DHY__", "polarAlign.toString() = ${recoverState?.pa.toString()}")

                    recoverState?.run {
                        val paState = recoverState!!.pa
                        if (paState != null && paState.isIs_working) {
                            //正在普通极轴中，需要判断当前极轴进度，并恢复进度
                            myParentFragment?.running = true
                            myParentFragment?.pageMode = "pa"

                            isMountMoveOk = paState.isMount_move_ok
                            val countMs = paState.lapse_ms
                            // A zero lapse means no timer is restarted; otherwise it is cut to
                            // whole seconds, e.g. 2500 ms gives 2.
                            if (countMs != 0) {
                                countSec = countMs / 1000
                                startPaTimer()
                            }
                            val moving =
                                if (paState != null) paState.mount_moving else 0.0
                            // If the mount has finished moving or is not moving, restore the
                            // normal progress; otherwise go back to the rotating page.
                            if (isMountMoveOk || moving == 0.0) {
                                //非转动极轴阶段
                                refreshPaProcess(true)
                            } else {
                                // 转动极轴阶段
                                ThreadUtils.runOnUiThread {
                                    CURRENT_STEP = STEP_AUTO_MOUNT_ROTATING
                                    switchStepPage()
                                }
                            }
                        } else {
                            //判断是否在3ppa
                            if (recoverState!!.pa_3p?.isIs_working == true) {
                                //正在3ppa中，去进行
                                mBinder?.sendMainCmd(createPa3pStateCb(), "get_3p_pa_state")
                            } else {
                                //没有进行中的极轴，直接进准备页面
                                ThreadUtils.runOnUiThread {
                                    CURRENT_STEP = STEP_PREPARE
                                    switchStepPage()
                                }
                            }
                        }
                    }
                }

            }

            override fun onServiceDisconnected(componentName: ComponentName?) {

            }

        }
        // BIND_AUTO_CREATE starts the service if needed; callbacks are only added once
        // onServiceConnected runs.
        mActivity?.bindService(
            Intent(
                mActivity!!,
                ASIService::class.java
            ), serverConnection!!, Context.BIND_AUTO_CREATE
        )


    }


    /**
     * Only MoveByAngle events that arrive while page 3 was the last posted page are handled;
     * messages without an event are dropped.
     */
    fun parseGuiderEvent(json: String) {
        val msg = Gson().fromJson(json, PHDEventMessege::class.java)
        if (msg.event == null)
            return
        whichPage?.let { page ->
            if (page.lastPostValue == 3 && msg.event == "MoveByAngle") {
                //处于第3页，并且有目标转动事件
                val jsonObject = JSONObject(json)
                // optString returns an empty string when "state" is absent, so no branch runs.
                when (jsonObject.optString("state")) {

                    "start" -> {
                        CURRENT_STEP = STEP_AUTO_MOUNT_ROTATING
                        switchStepPage()
                    }
                    "test_dir_done" -> {
                        //do nothing
                    }
                    "moving" -> {
                        ThreadUtils.runOnUiThread {
                            // getDouble throws JSONException if "value" is missing or not numeric.
                            val angle = jsonObject.getDouble("value")
                            if (isIn3PPA()) {
                                // Once PA3P_INDEX passes PA3P_EXP2, the third-rotation message is
                                // shown instead of the second.
                                val rotateUseAngle = if (PA3P_INDEX > PA3P_EXP2) {
                                    getString(R.string.pa3_rotate_3, angle)
                                } else {
                                    getString(R.string.pa3_rotate_2, angle)
                                }
                                tvPaMsg?.text = Html.fromHtml(rotateUseAngle)
                            } else {
                                tvPaTitle?.text = Html.fromHtml(
                                    String.format(
                                        getString(R.string.pa_msg_rotating),
                                        angle
                                    )
                                )
                            }
                            //计算当前应该显示的图片
                            val curLevel = (angle * 21 / 60).toInt()
                            // The gif level is the angle scaled by 21/60 and truncated, e.g. 30
                            // degrees gives 10.5, so level 10; it is only set when it changes.
                            if (ivGifPaMount?.imageLevel != curLevel) {
                                ivGifPaMount?.imageLevel = curLevel
                                Log.d("DHY__", "setImageLevel = $curLevel")
                            }
                        }
                    }
                    "complete" -> {
                        ThreadUtils.runOnUiThread {
                            CURRENT_STEP = STEP_AUTO_MOUNT_ROTATED
                            switchStepPage()
                        }
                    }
                    "fail" -> {
                        ThreadUtils.runOnUiThread {
                            CURRENT_STEP = STEP_FAIL_ROTATE
                            switchStepPage()
                        }
                    }
                }
            }
        }
    }

}

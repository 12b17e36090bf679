package com.ixvivio.asiair.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ThreadUtils
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.MyCamera
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.newstartmap.SmJumpActivity
import com.ixvivio.newstartmap.utils.ConsMap
import com.drabenix.baselibrary.widget.CustomDialog
import org.json.JSONObject
import kotlin.math.abs

class PreviewFragment : BaseFragment() {
    var pageMode: String? = null // "plan"=> 规划模式拉起天图, "preview"=> 全景模式拉起天图
    private var planJsonForMosaic: String? = null // 规划模式下传给天图的参数

    private var tipDialog: CustomDialog? = null

    var mBinder: ASIService.AirBinder? = null

    private var iv_step_finish_1: ImageView? = null
    private var iv_step_finish_2: ImageView? = null
    private var iv_step_loading_1: AVLoadingIndicatorView? = null
    private var iv_step_loading_2: AVLoadingIndicatorView? = null


    /**
     * Step 2 is only evaluated once step 1 is done. While step 1 is busy, both step-2 icons are
     * hidden.
     */
    private fun setIconState(isBusy1: Boolean, isBusy2: Boolean) {
        if (isBusy1) {
            iv_step_finish_1?.visibility = View.GONE
            iv_step_loading_1?.visibility = View.VISIBLE
            iv_step_finish_2?.visibility = View.GONE
            iv_step_loading_2?.visibility = View.GONE
        } else {
            iv_step_finish_1?.visibility = View.VISIBLE
            iv_step_loading_1?.visibility = View.GONE
            if (isBusy2) {
                iv_step_finish_2?.visibility = View.GONE
                iv_step_loading_2?.visibility = View.VISIBLE
            } else {
                iv_step_finish_2?.visibility = View.VISIBLE
                iv_step_loading_2?.visibility = View.GONE
            }
        }
    }

    /**
     * The request is sent without waiting; every reply is ignored.
     */
    private fun stopAutoCenterGoTo() {
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onClosed() {
            }

            override fun onError(cmd: String, json: String) {
            }

            override fun onRPC(cmd: String, json: String) {
            }
        }, "stop_auto_goto")
    }


    private fun openSkyMap(angle: Double? = null) {
        reGetMountRaDecBeforeOpenMap(angle)
    }

    private fun realOpenSkyMap(angle: Double? = null) {
        // If the sky map resources need updating, a toast is shown and the map is not opened.
        val needUSMR = Utils.needUpdateSkyMapRes(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE)

        if (needUSMR) {
            ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.sky_tip_resourse_no_found) }
            return
        }


        // 执行Activity拉起
        ThreadUtils.runOnUiThread {
            val locationData: Location? = ASIService.locationForStar.lastPostValue
            // Without a known location, nothing is started and no message is shown.
            if (locationData != null) {
                val skyMapIntent = Intent(requireContext(), SmJumpActivity::class.java)
                // The mode code is 1 for preview, 2 for plan, and -1 for any other or null
                // pageMode.
                skyMapIntent.putExtra(
                    "mode", when {
                        pageMode == "preview" -> 1
                        pageMode == "plan" -> 2
                        else -> -1
                    }
                )
                if (pageMode == "plan") {
                    skyMapIntent.putExtra("plan_config", planJsonForMosaic)
                }
                // 传入经纬度参数
                skyMapIntent.putExtra("lat", locationData.latitude)
                skyMapIntent.putExtra("lng", locationData.longitude)
                // 赤道仪位置参数传入
                val isMountConnected: Boolean? = ASIService.isMountOpened.lastPostValue
                skyMapIntent.putExtra("is_mount_connected", isMountConnected)
                // RA/Dec are only added when the mount is connected and a position has been
                // posted.
                if (isMountConnected == true) {
                    val raDecBean: RaDecBean? = ASIService.currentMountRaDecPosn.lastPostValue
                    if (raDecBean != null) {
                        skyMapIntent.putExtra("ra", raDecBean.ra.raDouble)
                        skyMapIntent.putExtra("dec", raDecBean.dec.decDouble)
                    }
                }


                // 相机视野参数传入
                val isCameraOpened: Boolean? = ASIService.isMainCameraOpened.lastPostValue
                skyMapIntent.putExtra("is_camera_opened", isCameraOpened)
                if (isCameraOpened == true) {
                    val myCamera: MyCamera? = Constants.currentCamera
                    val cameraInfo: CameraInfo? = myCamera?.cameraInfo
                    if (cameraInfo != null) {
                        // Pixel count times pixel size, divided by 1000. For example, 6248 × 3.76
                        // / 1000 ≈ 23.49.
                        val width = cameraInfo.chipSize[0].toDouble() / 1000.0 * cameraInfo.pixelSize
                        val height = cameraInfo.chipSize[1].toDouble() / 1000.0 * cameraInfo.pixelSize

                        skyMapIntent.putExtra("width", width)
                        skyMapIntent.putExtra("height", height)
                    }

                    // If no focal length is known, 0 is passed.
                    skyMapIntent.putExtra("focal_length", ASIService.mainCameraFocalLength.lastPostValue
                        ?: 0)

                    val angle_ = ASIService.lastSolveAngle.lastPostValue?.current_angle ?: 0.0
                    skyMapIntent.putExtra("angle", angle_)

                    val cameraRunning = ASIService.mainCameraIsRunning.lastPostValue
                    // A null running state counts as not shooting.
                    val cameraStateOfShutting = cameraRunning != null && cameraRunning
                    skyMapIntent.putExtra("is_camera_shutting", cameraStateOfShutting)
                }

                if (angle != null) {
                    // This is only set when the map is opened from the angle-adjust prompt.
                    skyMapIntent.putExtra("file_angle", angle)
                }

                val isCaaConnected = ASIService.isCaaConnected.lastPostValue
                val isCaaMosaic = ASIService.caaSettingMosaic.lastPostValue
                skyMapIntent.putExtra("is_caa_opened", isCaaConnected)
                skyMapIntent.putExtra("caa_align_mosaic", isCaaMosaic)

                LogUtil.f("Extras", "PreviewFragment -> SkMapActivity => ${skyMapIntent.extras}") // 查看传参
                try {
                    startActivity(skyMapIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun checkAngle() {
        // Only an explicit false exits here. A null value still goes on to the angle check.
        if (ASIService.goToNeedAutoCenter.lastPostValue == false) return
        val fileAngle = Constants.plateSolveAngleInFile
        val cameraAngle = ASIService.lastSolveAngle.lastPostValue?.current_angle ?: 0.0
        // The file angle is reset before any check, so each value is used at most once. A later
        // call sees 0 and returns below.
        Constants.plateSolveAngleInFile = 0.0

        LogUtil.f("checkAngle", "checkAngle: fileAngle=$fileAngle  cameraAngle=$cameraAngle")

        if (fileAngle <= 0.0) {
            return
        }

        // Angles within 1° of each other, within 1° of 180° apart, or more than 359° apart are
        // treated as matching. For example, 90.5 against 270.0 gives 179.5, and no dialog is
        // shown.
        val offset = abs(fileAngle - cameraAngle)
        if (offset > 0.0 && offset < 1.0) { // 0~1
            return
        }
        if (offset > 179.0 && offset < 181.0) { // 179~181
            return
        }
        if (offset > 359.0) {
            return
        }

        ThreadUtils.runOnUiThread {
            // The dialog is only built while the activity is attached and not finishing.
            if (activity != null && activity?.isFinishing != true) {
                // Any earlier prompt is dismissed first, so only one prompt is shown.
                if (tipDialog != null) {
                    tipDialog?.dismiss()
                }
                val builder = CustomDialog.Builder(activity)
                tipDialog = builder
// 背景是否可以点击取消
                    .cancelTouchout(false)
// 对话框需要显示的内容
                    .view(R.layout.dialog_angle_adjust)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.tv_cancel_btn) {
                        tipDialog?.dismiss()
                    }
                    .addViewOnclick(R.id.tv_adjust_btn) {
                        tipDialog?.dismiss()
                        // The adjust button reopens the sky map with the file angle, which is
                        // passed on as "file_angle".
                        openSkyMap(fileAngle)
                    }
                    .build()
                val customView = builder.customView
                val tv_current_file_val: TextView = customView.findViewById(R.id.tv_current_file_val)
                val tv_current_camera_val: TextView = customView.findViewById(R.id.tv_current_camera_val)

                val s1: String = String.format("%.2f°", fileAngle)
                val s2: String = String.format("%.2f°", cameraAngle)
                tv_current_file_val.text = s1
                tv_current_camera_val.text = s2

                Utils.hideDialogNavigation(tipDialog)
                tipDialog?.show()
            }
        }
    }

    /**
     * This is the first step of the open chain: refresh the mount RA/Dec, then the camera state,
     * then start the activity. Closed and error replies still move on to the next step, so a
     * failed refresh does not block the map.
     */
    private fun reGetMountRaDecBeforeOpenMap(angle: Double? = null) {
        if (mBinder == null) {
            checkCameraStateBeforeOpenMap(angle)
            return
        }
        mBinder?.sendGuiderCmd(object : RequestCallBack {
            override fun onClosed() {
                checkCameraStateBeforeOpenMap(angle)
            }

            override fun onError(cmd: String, json: String) {
                checkCameraStateBeforeOpenMap(angle)
            }

            override fun onRPC(cmd: String, json: String) {
                val jsonObject =  JSONObject(json)
                // Only a zero code continues the chain. Any other code ends here, and the sky map
                // is not opened.
                if (jsonObject.optInt("code") == 0) {
                    val raDecArrays = jsonObject.optJSONArray("result")
                    // The first value is multiplied by 15 before the RA is built (one hour of
                    // right ascension is 15 degrees), so a reply of 2.0 becomes 30.0.
                    val ra = RA(raDecArrays.optDouble(0) * 15)
                    val dec = DEC(raDecArrays.optDouble(1))
                    val raDec = RaDecBean(ra, dec)
                    // The position is posted so that realOpenSkyMap reads the fresh value through
                    // lastPostValue.
                    ASIService.currentMountRaDecPosn.postValue(raDec)
                    checkCameraStateBeforeOpenMap(angle)
                }
            }

        }, "scope_get_ra_dec")
    }

    private fun checkCameraStateBeforeOpenMap(angle: Double? = null) {
        if (mBinder == null) {
            realOpenSkyMap(angle)
            return
        }
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onClosed() {
                realOpenSkyMap(angle)
            }

            override fun onError(cmd: String, json: String) {
                realOpenSkyMap(angle)
            }

            override fun onRPC(cmd: String, json: String) {
                val response = JSONObject(json)
                val resultJson = response.optString("result")
                val bean: AppStateBean = Gson().fromJson(resultJson, AppStateBean::class.java)
                // This refreshes the running flag that realOpenSkyMap sends as
                // "is_camera_shutting".
                ASIService.mainCameraIsRunning.postValue(bean.capture.isIs_working)
                realOpenSkyMap(angle)
            }

        }, "get_app_state")
    }

    private fun applyStyle2Wheels(wheel: WheelView?) {
        wheel?.setCyclic(false)
        wheel?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wheel?.setTextColorOut(Color.parseColor("#888888"))
        wheel?.setTextSize(20f)
        wheel?.setLineSpacingMultiplier(2f)
    }

    private fun chooseRa() {
        // 1.创建底部弹出框
        val activity = activity as AirActivity?
        val dialog = Dialog(requireActivity(), R.style.WheelDialog)
        val inflater = LayoutInflater.from(activity)
        @SuppressLint("InflateParams") val view: View = inflater.inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog.setCancelable(true)

        dialog.setContentView(view)
        dialog.create()

        // 2.获取自定义布局中组件
        val options1 = view.findViewById<WheelView>(R.id.options1)
        val options2 = view.findViewById<WheelView>(R.id.options2)
        val options3 = view.findViewById<WheelView>(R.id.options3)
        val options4: WheelView = view.findViewById<WheelView>(R.id.options4)
        // RA uses only hours, minutes and seconds, so the fourth wheel is hidden.
        options4.visibility = View.GONE

        val btnCancel:Button = view.findViewById(R.id.btnCancel)
        btnCancel.setTextSize(17f)
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setTextSize(17f)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setText(getString(R.string.schedule_choose_ra_jnow))

        // 3.自定义布局中组件装填数据
        options1.setAdapter(ArrayWheelAdapter(AirApplication.array_list_h_0_23)) // 时
        options2.setAdapter(ArrayWheelAdapter(AirApplication.array_list_m_0_59)) // 分
        options3.setAdapter(ArrayWheelAdapter(AirApplication.array_list_s_0_59)) // 秒

        // set WheelViews Style
        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)

        // The wheels are pre-filled from the RA stored in the view's tag. Seconds are truncated to
        // a whole number to match the 0–59 wheel.
        val ra = getTelescopeTargetRaVal()?.tag as RA?
        if (ra != null) {
            options1.currentItem = ra.getRaSplit().hours
            options2.currentItem = ra.getRaSplit().minutes
            options3.currentItem = ra.getRaSplit().seconds.toInt()
        }

        // 4.设置事件监听
        // 取消按钮关闭弹框
        btnCancel.setOnClickListener { dialog.dismiss() }
        // 完成选择弹出框的 处理事件
        btnSubmit.setOnClickListener {
            val ra1 = RA(
                options1.currentItem,
                options2.currentItem,
                options3.currentItem
            )
            getTelescopeTargetRaVal()?.setText(ra1.getRaString())
            getTelescopeTargetRaVal()?.tag = ra1
            // Any chosen object name is cleared whenever an RA is picked by hand.
            setChooseObjectName("")
            dialog.dismiss()
        }
        // 5.显示弹出框
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.show()
    }
}

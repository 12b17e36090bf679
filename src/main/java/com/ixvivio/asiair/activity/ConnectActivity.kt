/*
 * Runs the device-connection screen. It binds to ASIService, fills the camera, mount, filter-wheel
 * and focuser pickers from the service's LiveData, collects a site location and focal lengths, and
 * on entry opens the chosen devices through the binder before starting AirActivity. Each picker
 * keeps its selection as a DropDownBean in its TextView tag, and the location is kept as
 * LocationLat/LocationLong in the latTv/longTv tags, so gotoAirActivity reads all its inputs from
 * those tags. mBinder is null until onServiceConnected runs, so earlier binder calls are skipped
 * by the safe-call operator. The mount can take a Bluetooth path, detected in two guider queries,
 * which sets connectMountInBle for startMountConnect.
 */
package com.ixvivio.asiair.activity

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ThreadUtils
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.valsanor.basemode.widget.TextUnitView
import com.norsarex.map.ZMapSdk
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.LocationLat
import com.ixvivio.asiair.entity.LocationLong
import com.ixvivio.asiair.model.api.entity.GuideConnected
import com.ixvivio.asiair.model.api.entity.ResGetStorageConfig
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcMountConnMode
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcMountConnParam
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView
import com.ixvivio.asiair.view.pop.MountBleConnectPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.LevelImageView
import com.drabenix.kit.util.PermissionUtil
import com.drabenix.baselibrary.util.GpsUtils
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * 连接界面 手机端程序的主界面
 */
class ConnectActivity : BaseActivity() {

    /**
     * Colour, text and the enter button follow serviceConnectStateLiveData; a long press shows a
     * diagnostic toast of the connection flags and the mount count.
     */
    private val currenConnectState: TextView by lazy { findViewById<TextView>(R.id.curren_connect_state) }

    /**
     * Filled from ASIService.currentConnectedWifi as a label string followed by the network name;
     * null names leave the previous text.
     */
    private val currentWifiTv: TextView by lazy { findViewById<TextView>(R.id.current_wifi_tv) }
    /**
     * Enabled only while serviceConnectStateLiveData last posted true, disabled on false.
     */
    private val enterBtn: Button by lazy { findViewById<Button>(R.id.enter_btn) }

    /**
     * A click passes ivHome and the version text to showExitBtn together with ConnectNoOpAction.
     */
    private val exitLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.exit_layout) }

    private val ivHome: LevelImageView by lazy { findViewById<LevelImageView>(R.id.iv_home) }

    /**
     * Visible only while ASIService.isOnly5V is true; a click opens a help popup next to the icon.
     */
    private val ivMainCameraTip: ImageView by lazy { findViewById<ImageView>(R.id.iv_main_camera_tip) }

    private val ivGuideCameraTip: ImageView by lazy { findViewById<ImageView>(R.id.iv_guide_camera_tip) }


    /**
     * Shows a fixed prefix followed by the server version name from ASIService.serverVersionName;
     * a null version leaves it unchanged.
     */
    private val tvAppFirmwareVersion: TextView by lazy { findViewById<TextView>(R.id.tv_app_firmware_version) }

    /**
     * Shows the service GUID upper-cased; a long press clears the saved server IP preference.
     */
    private val snTv: TextView by lazy { findViewById<TextView>(R.id.sn_tv) }

    /**
     * Its tag holds the last non-None wheel entry from wheelAirLiveData, or NONE_BEAN, and
     * gotoAirActivity opens the wheel by that bean's id.
     */
    private val tvWheelValue: TextView by lazy { findViewById<TextView>(R.id.tv_wheel_value) }
    /**
     * Its tag holds the last non-None focuser entry or NONE_BEAN, while its text is only a fixed
     * label or the no-focuser string.
     */
    private val tvFocuserValue: TextView by lazy { findViewById<TextView>(R.id.tv_focuser_value) }

    /**
     * A null tag on either coordinate view means no location yet, and gotoAirActivity refuses to
     * continue until both tags are set.
     */
    private val latTv: TextView by lazy { findViewById<TextView>(R.id.lat_tv) }
    /**
     * Its tag is a LocationLong, written by the locationForStar observer or by the longitude wheel
     * picker.
     */
    private val longTv: TextView by lazy { findViewById<TextView>(R.id.long_tv) }
    /**
     * Only the hint is set, to the current time as yyyy-MM-dd HH:mm, at creation and on each
     * location refresh.
     */
    private val tvDateValue: TextView by lazy { findViewById<TextView>(R.id.tv_date_value) }

    /**
     * The text is parsed with toIntOrNull when entering; a blank or non-integer value counts as no
     * focal length.
     */
    private val tvMainFocalC: TextUnitView by lazy { findViewById<TextUnitView>(R.id.tv_main_focal_c) }
    /**
     * The guide focal length is required whenever a guide camera other than None is selected.
     */
    private val tvGuiderFocalC: TextUnitView by lazy { findViewById<TextUnitView>(R.id.tv_guider_focal_c) }
    /**
     * An append-only debug log of location attempts, shown or hidden by long-pressing tvPhoneInfo.
     */
    private val tvGpsInfo: TextView by lazy { findViewById<TextView>(R.id.tv_gps_info) }

    private val tvPhoneInfo: TextView by lazy { findViewById<TextView>(R.id.tv_phone_info) }
    /**
     * A click re-runs the location lookup, first checking that a location provider is switched on.
     */
    private val tvRefreshLocation: TextView by lazy { findViewById<TextView>(R.id.tv_refresh_location) }


    /**
     * Starts false so the automatic lookup in onCreate shows no toasts. Only the refresh button
     * sets it, and no shown code sets it back, so later lookups toast their result.
     */
    private var gpsNeedToast = false//是否需要显示Toast

    /**
     * While true, every location source appends a line to tvGpsInfo.
     */
    private var gpsDebug = true //true 开启调试输出文字

    /**
     * Replaced on every mainCameraAirLiveData post and used only to build the picker list; an
     * empty service list becomes a single None device with id -1.
     */
    private val mainCameraList: ArrayList<Device> = ArrayList()
    private val mainCameraPicker: TextView by lazy { findViewById<TextView>(R.id.main_camera_picker) }
    private val guideCameraPicker: TextView by lazy { findViewById<TextView>(R.id.guide_camera_picker) }
    /**
     * Filled the same way as mainCameraList, from guideCameraAirLiveData.
     */
    internal val guideCameraList: ArrayList<Device> = ArrayList()
    private val mountPicker: TextView by lazy { findViewById<TextView>(R.id.mount_picker) }
    /**
     * Rebuilt on every mountDriveList post. While it is empty, gotoAirActivity only asks the
     * service again and returns.
     */
    private val mountList: ArrayList<Device> = ArrayList()

    /**
     * Handles the enter action. It validates the selections, opens the cameras, focuser and wheel,
     * sends the location, and then either starts AirActivity or connects the mount first.
     * btnPressed blocks repeated taps: every early return before the loading popup clears it,
     * while the paths that show the loading popup leave it set.
     */
    fun gotoAirActivity(v: View) {
        // A second tap while a previous one is still being processed is ignored.
        if (btnPressed) return
        btnPressed = true

        // With no mount list yet, the guider side is asked again for its guider and mount lists
        // and its camera state instead of moving on.
        if (mountList.isEmpty()) {
            LogUtil.f("ConnectServer", "mountList.size == 0 , 重新发送导星请求")
            LogUtil.f("ConnectServer", "serverConnection -> ${serverConnection != null}")
            LogUtil.f("ConnectServer", "mBinder -> ${mBinder != null}")
            mBinder?.refreshGuiderAndMount()
            mBinder?.getGuiderCameraState(true)
            // 显示提示
            if (serverConnection != null
                && mBinder?.getMainSocketClient()?.isThreadFlag == true
                && mBinder?.getGuiderSocketClient()?.isThreadFlag == false) {

                // Shown only when the service is bound, the main socket client's isThreadFlag is
                // true and the guider client's is false.
                ToastUtil.showToast(getString(R.string.connection_failed_and_restart_and_upload))
            }

            // Released so the user can tap again once the lists arrive.
            btnPressed = false
            return
        }

        // A tag is null until the picker or its LiveData observer has set it; if either camera tag
        // is null the final else branch only releases btnPressed.
        val mainCamera = mainCameraPicker.tag as DropDownBean?
        val guideCamera = guideCameraPicker.tag as DropDownBean?

        if (mainCamera != null && guideCamera != null) {
            //主相机未选择而导星相机已选择时，不直接进入主界面
            if (mainCamera.title == "None" && guideCamera.title != "None") {
                // A guide camera with no main camera still proceeds, but with isToAirActivity
                // false jumpActivity adds the which_page extra to the intent.
                isToAirActivity = false
            } else {
                isToAirActivity = true
            }

            // Two pickers with the same real camera title are refused, while two None titles pass;
            // the pickers already clear each other on the same pick, but both saved preference
            // names can match the same device.
            if (mainCamera.title == guideCamera.title && mainCamera.title != "None") {
                ToastUtil.showToast(R.string.hint_same_camera)
                btnPressed = false
                return
            }

            // A guide text of "" or "12.5" gives null from toIntOrNull and opens the tip dialog,
            // whereas "200" passes.
            if (guideCamera.title != "None") {
                val gfocalT = tvGuiderFocalC.text?.toString()
                val gfocal = gfocalT?.toIntOrNull()
                if (gfocal == null) {
                    val title = getString(R.string.hint_need_input_guider_focal_title)
                    val content = getString(R.string.hint_need_input_guider_focal)
                    showTipDialog(title, content)
                    btnPressed = false
                    return
                }
            }

            // The location may come from the guider, the phone or the manual pickers, but both
            // tags must be set by one of them.
            if (latTv.tag == null || longTv.tag == null) {
                ToastUtil.showToast(R.string.hint_for_input_gps)
                btnPressed = false
                return
            }

            // From here on btnPressed stays true, since none of the following paths clear it.
            DialogUtils.getInstance()?.showLoadingPop( this )

            //打开导星相机和主相机
            if (guideCamera.title != "None") {
                // Cameras are opened by the id carried in the picker's DropDownBean.
                mBinder?.openGuiderCamera(guideCamera.id)
            }
            if (mainCamera.title != "None") {
                mBinder?.openMainCamera(mainCamera.id)
            }

            //设置主相机和导星镜焦距
            val gfocalT = tvGuiderFocalC.text?.toString()
            val mfocalT = tvMainFocalC.text?.toString()

            val gfocal = gfocalT?.toIntOrNull()
            val mfocal = mfocalT?.toIntOrNull()
            if (mfocal != null) {
                // A main focal length that is empty or not a number is sent as 0, whereas the
                // guide focal length is sent only when it parses.
                mBinder?.setMainFocalLength(mfocal)
            } else {
                mBinder?.setMainFocalLength(0)
            }
            if (gfocal != null) {
                mBinder?.setGuiderSetting("focallength", gfocal)
            }
            // The mainCameraAirLiveData and guideCameraAirLiveData observers compare
            // userPreference names with device names to preselect the pickers, so these saved
            // names decide what is preselected later.
            mBinder?.submitUserPreference(
                mutableMapOf(
                    // 获取主摄像头标题，如果没有则用破折号
                    "main_camera_name" to if (mainCamera.title != "None") mainCamera.title else "-",
                    // 获取引导摄像头标题，如果没有则用破折号
                    "guide_camera_name" to if (guideCamera.title != "None") guideCamera.title else "-"
                )
            )

            //打开电调，轮子
            val focuser = tvFocuserValue.tag as DropDownBean?
            if (focuser != null) {
                // Once their observers have run, these tags hold NONE_BEAN rather than null when
                // nothing is listed, so openFocuser and openWheel are then called with that bean's
                // id.
                mBinder?.openFocuser(focuser.id)
            }
            val wheel = tvWheelValue.tag as DropDownBean?
            if (wheel != null) {
                mBinder?.openWheel(wheel.id)
            }

            // These casts cannot meet a null tag, because the check above returned when either tag
            // was null.
            val longitude = (longTv.tag as LocationLong).toDoubleFormat()
            val latitude = (latTv.tag as LocationLat).toDoubleFormat()
            mBinder?.sendGuiderCmd("set_user_location", longitude, latitude)//lng, lat

            val mountBean = mountPicker.tag as DropDownBean?
            if (mountBean == null || mountBean.id < 0) {
                // No mount selected, or a negative mount id, means nothing to connect, so the app
                // moves on straight away.
                jumpActivity()
                return
            }

            // Asks the guider what is already connected. A connected mount skips straight to
            // jumpActivity. Otherwise, and also on error or a closed socket, the mount is
            // connected first. A reply whose result is null is handled the same way.
            mBinder?.sendGuiderCmd(object : RequestCallBack {
                override fun onRPC(cmd: String, json: String) {
                    // The reply is parsed on the callback thread, and the branch runs on the UI
                    // thread because it starts activities and uses views.
                    val baseResponse: BaseResponse<GuideConnected> =
                        JSON.parseObject(json, object : TypeReference<BaseResponse<GuideConnected>>() {})
                    ThreadUtils.runOnUiThread {
                        val data = baseResponse.result

                        if (data != null) {
                            if (data.mount != null) {
                                jumpActivity()
                            } else {
                                startMountConnect(longitude, latitude, mountBean.id)
                            }
                        } else {
                            startMountConnect(longitude, latitude, mountBean.id)
                        }
                    }
                }

                override fun onError(cmd: String, json: String) {
                    ThreadUtils.runOnUiThread {
                        startMountConnect(longitude, latitude, mountBean.id)
                    }
                }

                override fun onClosed() {
                    ThreadUtils.runOnUiThread {
                        startMountConnect(longitude, latitude, mountBean.id)
                    }
                }
            }, "get_connected")
        } else {
            btnPressed = false
        }
    }

    /**
     * Opens the mount using the chosen location. In Bluetooth mode openGuiderMount2 is called
     * without the mount id and this method does not call jumpActivity; otherwise the id is passed
     * and the app moves on at once. connectMountInBle is set only by checkIfMountBle3 and is reset
     * on every mount list update or selection.
     */
    private fun startMountConnect(longitude: Double, latitude: Double, mountId: Int) {
        LogUtil.f("ConnectServer", "赤道仪连接： connectMountInBle = $connectMountInBle")
        if (connectMountInBle) {
            mBinder?.openGuiderMount2(longitude, latitude)
        } else {
            mBinder?.openGuiderMount2(longitude, latitude, mountId)
            jumpActivity()
        }
    }

    /**
     * The time of the last back press, used for the two-second double-press exit.
     */
    private var mPressedTime: Long = 0

    /**
     * The callbacks are removed before unbinding so the service no longer calls into this activity
     * once it is gone.
     */
    private fun disconnectService() {
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
        guiderCb?.let { mBinder?.removeGuiderCtrlCb(it) }
        serverConnection?.let { unbindService(it) }
    }

    /**
     * Binds the service first, then sets up the inputs and registers lifecycle-bound observers.
     * These observers receive the latest posted values once the activity is started, so values
     * posted before creation still reach the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_2)
        // The screen stays landscape but follows the sensor between the two landscape directions.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        val taskId = this.taskId
        LogUtil.d("任务栈", "$this,  taskId: $taskId")

        //绑定server服务
        val intent = Intent(this, ASIService::class.java)
        // BIND_AUTO_CREATE starts the service if needed. The binder arrives later in
        // onServiceConnected, and mBinder stays null until then.
        bindService(intent, serverConnection, Context.BIND_AUTO_CREATE)

        initEditText()
        initSpinnerAdapter()

        // The true or false state swaps label colour and text and gates the enter button.
        ASIService.serviceConnectStateLiveData.observe(this) { allConnectState ->
            if (!allConnectState) {
                currenConnectState.setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))
                currenConnectState.setText(R.string.connect_process_air_service_state_unconnected)
                enterBtn.isEnabled = false
            } else {
                currenConnectState.setTextColor(ContextCompat.getColor(this, R.color.air_colorAccent))
                currenConnectState.setText(R.string.connect_process_air_service_state_connected)
                enterBtn.isEnabled = true
                LogUtil.i("重连框", "dismiss....")
            }
        }
        ASIService.currentConnectedWifi.observe(this) { wifiName ->
            if (wifiName == null) return@observe
            currentWifiTv.text = getString(R.string.connect_process_network) + wifiName
        }
        ASIService.serverVersionName.observe(this) { versionName ->
            if (versionName == null) return@observe
            tvAppFirmwareVersion.text = "2.3.2 $versionName"//应用固件版本
        }
        // Each GUID post replaces the serial text, upper-cased inside a formatted string.
        ASIService.guid.observe(this) { guid ->
            snTv.text = getString(R.string.connect_process_sn, guid.uppercase())
        }

        // All automatic location sources post here, both the guider reply and the phone's location
        // SDK; this observer writes the text and tag of both coordinate views. The manual pickers
        // skip it and set the tags directly.
        ASIService.locationForStar.observe(this) { location ->
            if (location == null) return@observe
            LogUtil.f(
                "DHY_location",
                "ConnectActivity 位置信息发生变化: provider=${location.provider} " +
                        " latitude=${location.latitude}  longitude=${location.longitude}"
            )

            // Records the source provider and raw coordinates in the debug text.
            if (gpsDebug) tvGpsInfo.text =
                tvGpsInfo.text.toString() + "\n==> [${location.provider}, ${location.latitude}, ${location.longitude}]"

            //longitude
            val locationLong = LocationLong(location.longitude)
            longTv.text = locationLong.toString()
            longTv.tag = locationLong

            val latlat = LocationLat(location.latitude)
            latTv.text = latlat.toString()
            latTv.tag  = latlat
        }
        // Tapping a coordinate opens the wheel picker, prefilled from the current tag.
        latTv.setOnClickListener { showLocationLatPicker() }
        longTv.setOnClickListener { showLocationLongPicker() }

        exitLayout.setOnClickListener { showExitBtn(ivHome, tvAppFirmwareVersion, ConnectNoOpAction) }

        //年月日 时间
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // Only a hint is written here, so the field shows the current time without holding a
        // value.
        tvDateValue.hint = sdf.format(Date())

        // The first lookup runs while gpsNeedToast is still false, so it fails or succeeds
        // silently.
        getLocation2024()

        // A long press toggles the debug location text between visible and gone.
        tvPhoneInfo.setOnLongClickListener {
            if (tvGpsInfo.visibility == View.VISIBLE) {
                tvGpsInfo.visibility = View.GONE
            } else {
                tvGpsInfo.visibility = View.VISIBLE
            }
            true
        }

        snTv.setOnLongClickListener {
            // Only the stored preference is cleared; no binder call is made here, so the current
            // connection stays as it is.
            PreferenceHelper.setServerIP("")
            ToastUtil.showToast("IP cleared from Preference")
            true
        }

        // Devices that support location services must have the relevant provider on: GPS when the
        // hardware exists, otherwise the network provider. If it is off, the settings prompt is
        // shown and nothing else happens. Devices without location services skip the check and
        // continue.
        tvRefreshLocation.setOnClickListener {
            LogUtil.f("DHY_location", "tv_refresh_location setOnClickListener")

            if (GpsUtils.supportLocationService(this)) {
                if (GpsUtils.hasGpsHardware(this)) { // 有 GPS

                    //无GPS服务（服务未开启）
                    if (!GpsUtils.hasGpsService(this)) {
                        // 服务未开启，弹出 开启
                        askForOpenLocation()
                        return@setOnClickListener
                    }

                } else {
                    // 无 GPS

                    // 网络服务(服务未开启) 定位不准
                    if (!GpsUtils.hasNetService(this)) {
                        // 服务未开启，弹出 开启
                        askForOpenLocation()
                        return@setOnClickListener
                    }
                }
            } else {
                LogUtil.f("DHY_location", "设备不支持 位置服务")
                // 设备不支持 位置，直接使用空白
            }

            //年月日 时间
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            tvDateValue.hint = sdf.format(Date())

            // From now on location results also show a toast.
            gpsNeedToast = true
            //from air 经纬度
            if (latTv.tag == null) {
                // With no location yet and the service connected, the guider's stored location is
                // asked for first and a phone lookup follows it; with a location already set, or
                // no connection, only the phone is asked.
                if (ASIService.serviceConnectStateLiveData.lastPostValue == true) {
                    getLastLocationFromPi2(true)
                } else {
                    if (gpsDebug)tvGpsInfo.text = tvGpsInfo.text.toString() + "\n==>  AIR未连接，跳过API查询"
                    getLocation2024()
                }

            } else {
                getLocation2024()
            }

        }

        // Diagnostic toast of the main, guider and overall connection flags and the mount list
        // size.
        currenConnectState.setOnLongClickListener {
            ToastUtil.showToast(
                " isMainConnected = ${ASIService.isMainServerConnected.lastPostValue == true}" +
                        " \n isGuiderConnected = ${ASIService.isGuiderServerConnected.lastPostValue == true}" +
                        " \n allConnectState = ${ASIService.serviceConnectStateLiveData.lastPostValue == true}" +
                        " \n\n mountListSize = ${mountList.size}"
            )
            true
        }

        //温馨提示<低供电限制电压>
        ASIService.isOnly5V.observe(this ) {
            // Null posts are ignored; true shows both camera tip icons and false hides them.
            if (it == null) return@observe

            if (it == true) {
                ivMainCameraTip.visibility = View.VISIBLE
                ivGuideCameraTip.visibility = View.VISIBLE
            } else {
                ivMainCameraTip.visibility = View.GONE
                ivGuideCameraTip.visibility = View.GONE
            }
        }

        // Each tip icon shows its own help text in a popup anchored to that icon.
        ivMainCameraTip.setOnClickListener {
            val string  = getString(R.string.device_page_main_camera_help)
            showPopTip(ivMainCameraTip, string)
        }
        ivGuideCameraTip.setOnClickListener {
            val string  = getString(R.string.device_page_guide_camera_help)
            showPopTip(ivGuideCameraTip, string)
        }
    }

    /**
     * Shows a single-button dialog with the fixed key ask_2_open_gps, whose button opens the
     * system location settings.
     */
    private fun askForOpenLocation() {
        DialogUtils.getInstance()?.showSingleBtnDialog(
            "ask_2_open_gps",
            this,
            getString(R.string.alert_lbs_error_location_off_title),
            getString(R.string.alert_lbs_error_location_off_content),
            getString(R.string.alert_lbs_error_location_off_btn)
        ) {
            GpsUtils.openGpsSettings(this)
        }

        LogUtil.f("DHY_location", "askForOpenLocation, openGpsSettings()")
    }

    /**
     * 从树莓派获取上一次的位置
     */
    private fun getLastLocationFromPi2(withGps: Boolean = false) {
        // Sends get_user_location to the guider. A result array is read as [longitude, latitude]
        // and posted to locationForStar, whose observer fills the coordinate views. Without an
        // array, the code and error go to the debug text. withGps chains a phone lookup after
        // success or failure alike, so a successful phone fix posted later replaces the guider
        // value.
        LogUtil.f("DHY_location", "-> getLastLocationFromPi2()")
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jo = JSONObject(json)
                val jsonArray: JSONArray? = jo.optJSONArray("result")
                if (jsonArray != null) {
                    //保存的是 经纬度
                    val l = Location("pi")
                    // For a result of [116.4, 39.9], longitude becomes 116.4 and latitude 39.9;
                    // postValue is used because this callback may run off the main thread.
                    l.longitude = jsonArray.get(0).toString().toDouble()
                    l.latitude = jsonArray.get(1).toString().toDouble()
                    ASIService.locationForStar.postValue(l)
                } else {
                    // json parse
                    if (gpsDebug)ThreadUtils.runOnUiThread {
                        // Code and error are read with opt calls, which give 0 and an empty string
                        // when the keys are absent.
                        val c = jo.optInt("code")
                        val e = jo.optString("error")
                        tvGpsInfo.text = tvGpsInfo.text.toString() + "\n==>  AIR:[$c][$e]"
                    }
                }
                //最后是否有从手机获取
                if (withGps) getLocation2024()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                if (gpsDebug)ThreadUtils.runOnUiThread {
                    // The failure message is itself parsed as JSON to pull out the code and error.
                    val jo = JSONObject(errMsg)
                    val c = jo.optInt("code")
                    val e = jo.optString("error")
                    tvGpsInfo.text = tvGpsInfo.text.toString() + "\n==>  AIR:[$c][$e]"
                }
                //最后是否有从手机获取
                if (withGps) getLocation2024()
            }
        }, "get_user_location")
    }

    /**
     * At most one type-C dialog is shown: showTypeCConnectDialog returns while it is showing, and
     * a later config reply without the flag dismisses it.
     */
    var typeCConnectDialog: CustomDialog? = null
    /**
     * Shared by showTipDialog, showRestartAirDialog and checkHasMountTip; each new dialog
     * overwrites this field.
     */
    var tipDialog: CustomDialog? = null
    /**
     * Set at the start of gotoAirActivity and cleared on each early return.
     */
    private var btnPressed = false
    /**
     * Both callbacks are kept so disconnectService can remove exactly the instances that were
     * added.
     */
    private var mainCb: ServerCallBack? = null
    private var guiderCb: ServerCallBack? = null
    /**
     * Assigned in onServiceConnected and never cleared, so after unbinding it still refers to the
     * old binder.
     */
    var mBinder: ASIService.AirBinder? = null
    /**
     * Decides in jumpActivity whether the which_page extra is added; set only in gotoAirActivity.
     */
    private var isToAirActivity = false
    /**
     * True only after checkIfMountBle3 finds an address-only connection setup; it makes
     * startMountConnect use the Bluetooth path.
     */
    private var connectMountInBle = false

    /**
     * Holds the 30-second network check timer so onDestroy can cancel it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Registers the two control callbacks, then starts the first queries and the reconnect to the
     * last known address.
     */
    private var serverConnection: ServiceConnection? = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the bound service returns its AirBinder.
            mBinder = service as ASIService.AirBinder
            mainCb = ConnectDeviceChangeCallBack(this@ConnectActivity)
            mainCb?.let { mBinder?.addMainCtrlCb(it) }
            guiderCb = ConnectEventCallBack(this@ConnectActivity)
            guiderCb?.let { mBinder?.addGuiderCtrlCb(it) }


            // The observers in initSpinnerAdapter read ASIService.userPreference and
            // lastMountIndex when a device list arrives, so a list arriving before those values
            // are posted gets no preselection.
            mBinder?.getUserPreference()
            mBinder?.getLastMountIndex()

            //从Pi2 获取经纬度
            getLastLocationFromPi2()

            getAppStorageConfig()

            // Reconnects only when a last address is known; a null result skips both the IP
            // setting and the connect.
            val lastIp = MacAddressUtils.getCurrentAirIp("@ConnectActivity")
            lastIp?.let {
                mBinder?.setServerIP(it)
                mBinder?.connectServer(it)
            }

            // 在服务绑定成功后30秒后判断
            compositeDisposable.add(
                Observable.timer(30, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                            ToastUtil.showToast("检测到网络连接异常!")
                        }
                    }, { error -> error.printStackTrace() })
            )

            // A mount already preselected when binding completes is checked for Bluetooth mode if
            // its title has the fixed prefix; the flag is cleared first so only the check can set
            // it.
            ThreadUtils.runOnUiThread {
                val selectMountDrop = mountPicker.tag as DropDownBean?
                if (selectMountDrop != null) {
                    val t = selectMountDrop.title
                    if (t != null && t.startsWith("ZWO")) {
                        this@ConnectActivity.connectMountInBle = false
                        checkIfMountBle2()
                    }
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtil.i("恢复", "restore")
    }

    override fun onResume() {
        super.onResume()
        Utils.getWIFISSID()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The first press shows a toast and records the time, and a second press within 2000 ms
     * finishes the activity. For example, presses at 10000 and 11500 ms are 1500 ms apart, so the
     * activity finishes; with the second press at 12500 ms the gap of 2500 ms only re-arms the
     * toast.
     */
    override fun onBackPressed() {
        // 退出程序, 设置标志
        val now = System.currentTimeMillis()
        if (now - mPressedTime > 2000) {
            ToastUtil.showToast(getString(R.string.top_exit_app))
            mPressedTime = now
        } else {
            finish()
        }
    }

    /**
     * The service is unbound and the timer cleared before unregistering from EventBus and calling
     * the superclass.
     */
    override fun onDestroy() {
        disconnectService()
        // This also cancels the 30-second network warning if it has not fired yet. Binding alone
        // starts that warning, which shows only when the service is still not connected.
        compositeDisposable.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Called by EventBus on the main thread; only event type 103 is handled, by showing its
     * message as a toast, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MyEventMessage) {
        when (messageEvent.eventType) {
            103 -> ToastUtil.showToast(messageEvent.message)
        }
    }

    /**
     * Asks the main side for get_image_save_path and uses only its type-C flag: true shows the
     * blocking dialog and false dismisses it. Errors and closed sockets are ignored.
     */
    fun getAppStorageConfig() {
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                // The JSON is parsed on the callback thread, and the dialog work is moved to the
                // UI thread.
                val vo = Gson().fromJson<ResGetStorageConfig>(json, ResGetStorageConfig::class.java)
                val `object` = vo.result

                ThreadUtils.runOnUiThread {
                    if (`object`.isIs_typec_connected) {
                        showTypeCConnectDialog(getString(R.string.toast_type_c_connect_pc))
                    } else {
                        dismissTypeCConnectDialog()
                    }
                }
            }

            override fun onClosed() {}
            override fun onError(cmd: String, json: String) {}
        }, "get_image_save_path")
    }

    /**
     * Does nothing while the activity is finishing or the dialog is already showing; otherwise it
     * builds a new dialog that a touch outside cannot dismiss, with the message set on the
     * builder's custom view.
     */
    fun showTypeCConnectDialog(msg: String) {
        if (isFinishing) return
        if (typeCConnectDialog != null && typeCConnectDialog!!.isShowing) return
        val builder = CustomDialog.Builder(this)
        typeCConnectDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240)
            .style(R.style.CustomDialog)
            .build()

        val tv = builder.customView.findViewById<TextView>(R.id.tv_message)
        tv.text = msg
        if (typeCConnectDialog != null) typeCConnectDialog!!.show()
    }

    fun dismissTypeCConnectDialog() {
        typeCConnectDialog?.dismiss()
    }

    /**
     * First step of Bluetooth mount detection: it asks for the connection mode list and the
     * current index. For list ["Serial", "BLE"] with index 1 the entry is "BLE" and the second
     * step runs; any other entry, or a failure, stops here.
     */
    private fun checkIfMountBle2() {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val obj = Gson().fromJson<JsonRpcMountConnMode>(json, JsonRpcMountConnMode::class.java)
                val mode = obj.result
                val list = mode.list
                // The size check skips a reply whose index points past the end of the list.
                if (list != null && list.size > mode.index) {
                    if ("BLE" == list[mode.index]) {
                        checkIfMountBle3()
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                //忽略
            }
        }, "scope_get_connection_mode")
    }

    /**
     * Second step: it reads the connection parameters and turns on Bluetooth mode only for a baud
     * rate of 0, no port and a non-blank address. Any other setup, or a failure, leaves
     * connectMountInBle false.
     */
    private fun checkIfMountBle3() {
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val obj = Gson().fromJson<JsonRpcMountConnParam>(json, JsonRpcMountConnParam::class.java)
                val para = obj.result
                // 串口连接时不处理
                if (para.baud_rate != 0) return

                // A non-null port means a serial adapter on the phone, not Bluetooth, so nothing
                // changes.
                if (para.port != null) {
                    //手机使用 USB转串口 的方式连接赤道仪时 触发
                    return
                }

                val address = para.address
                if (address.isBlank()) {
                    return
                }
                //只有MAC地址的时候才会执行到这里
                connectMountInBle = true
                // After the flag is set, the guider is told to start scanning for Bluetooth
                // devices.
                mBinder?.sendGuiderCmd("start_scan_ble")
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                //忽略
            }
        }, "scope_get_connection_para")
    }

    /**
     * Shows the Bluetooth mount popup with its timeout and device name, under the fixed dialog key
     * mount_del_connect.
     */
    fun showMountBleConnectDialog(timeoutSec: Int, bleName: String) {
        val view = MountBleConnectPopupView(this, timeoutSec, bleName)
        DialogUtils.getInstance()?.showCustomDialog("mount_del_connect", this, view)
    }

    /**
     * Starts AirActivity, adding which_page when isToAirActivity is false, and finishes this
     * activity 3 seconds later rather than at once.
     */
    fun jumpActivity() {
        val intent = Intent(this, AirActivity::class.java)
        if (!isToAirActivity) {
            intent.putExtra("which_page", 9)
        }
        startActivity(intent)
        // Handler() binds to the calling thread's looper, so the delayed finish runs on the thread
        // that called jumpActivity.
        val handler = Handler()
        val runnable = Runnable { finish() }
        handler.postDelayed(runnable, 3000)
    }

    /**
     * Initialises the location SDK on each call, then looks up the phone location in a coroutine
     * tied to this activity's lifecycle. Without location permission it stops, with a toast only
     * when gpsNeedToast is set.
     */
    private fun getLocation2024() {
        ZMapSdk.init(this)

        lifecycleScope.launch {
            if (!PermissionUtil.checkLocationPermission(this@ConnectActivity)) {
                if (gpsNeedToast) ToastUtil.showToast(getString(R.string.location_hint))
                LogUtil.f("DHY_location", "-> ConnectActivity -> 没有定位权限")
                return@launch
            }
            // A result flagged as the default location counts as a failure and posts nothing.
            val locationInfo = ZMapSdk.getCurrentLocation(this@ConnectActivity)
            LogUtil.f("DHY_location", "ConnectActivity : $locationInfo")
            if (locationInfo.isDefaultLocation) {
                if (gpsNeedToast) ToastUtil.showToast(getString(R.string.toast_gps_location_fail))
                if (gpsDebug)tvGpsInfo.text = tvGpsInfo.text.toString() + "\n==>  定位失败！"
            } else {
                //保存的是 经纬度
                val l = Location("gps")
                l.longitude = locationInfo.lng
                l.latitude = locationInfo.lat
                // Posting here lets the locationForStar observer fill both coordinate views and
                // their tags.
                ASIService.locationForStar.postValue(l)
                if (gpsNeedToast) ToastUtil.showToast(getString(R.string.toast_gps_location_success))
                if (gpsDebug)tvGpsInfo.text = tvGpsInfo.text.toString() + "\n==>  定位成功！From=gps"
            }
        }
    }

    /**
     * Gives all four wheels the same non-cyclic look: white centre text, grey outer text, size 20
     * and double line spacing.
     */
    private fun applyStyle2Wheels(wv: WheelView?) {
        wv?.setCyclic(false)
        wv?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wv?.setTextColorOut(Color.parseColor("#888888"))
        wv?.setTextSize(20f)
        wv?.setLineSpacingMultiplier(2f)
    }

    /**
     * Latitude picker with four wheels: hemisphere, degrees, minutes and seconds. The wheel index
     * is used directly as the value both when prefilling and on submit, so item position n must
     * stand for n. For example, south with items 33, 52 and 10 gives LocationLat(-1, 33, 52, 10).
     */
    private fun showLocationLatPicker() {
        val data = arrayOf(getString(R.string.north_lat), getString(R.string.south_lat))
        val dialog = Dialog(this, R.style.WheelDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.create()

        //定义 4个
        val options1: WheelView = view.findViewById(R.id.options1)
        val options2: WheelView = view.findViewById(R.id.options2)
        val options3: WheelView = view.findViewById(R.id.options3)
        val options4: WheelView = view.findViewById(R.id.options4)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.textSize = 17f
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.dialog_pick_latitude)

        // The first wheel holds exactly two items, and index 0 maps to sign 1.
        options1.setAdapter(ArrayWheelAdapter(listOf(*data)))
        options2.setAdapter(ArrayWheelAdapter(AirApplication.array_list_hour_0_89))
        options3.setAdapter(ArrayWheelAdapter(AirApplication.array_list_min_0_59))
        options4.setAdapter(ArrayWheelAdapter(AirApplication.array_list_sec_0_59))

        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)
        applyStyle2Wheels(options4)

        if (latTv.tag != null) {
            val tag: LocationLat? = latTv.tag as LocationLat?
            if (tag != null) {
                // The sign picks the hemisphere item and the absolute degree value picks the
                // degree item.
                options1.setCurrentItem(if (tag.sign == 1) 0 else 1)
                options2.setCurrentItem(abs(tag.degree))
                options3.setCurrentItem(tag.min)
                options4.setCurrentItem(tag.sec)
            }
        }

        btnCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        // The new value is written straight to the text and tag, bypassing locationForStar, so a
        // later automatic location post can still replace it.
        btnSubmit.setOnClickListener { v: View? ->
            val lat = LocationLat(
                if (options1.getCurrentItem() == 0) 1 else -1,
                options2.getCurrentItem(),
                options3.getCurrentItem(),
                options4.getCurrentItem()
            )
            latTv.text = lat.toString()
            latTv.tag = lat
            dialog.dismiss()
        }

        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        // Dismissing by either button or by cancelling restores full-screen mode.
        dialog.setOnDismissListener { setFullScreen2023(this@ConnectActivity) }
        dialog.show()
    }

    /**
     * Longitude picker built like the latitude one, with east and west as the first wheel and a
     * longer degree list; index 0 again maps to sign 1.
     */
    private fun showLocationLongPicker() {
        val data =  arrayOf(getString(R.string.east_long), getString(R.string.west_long))
        val dialog = Dialog(this, R.style.WheelDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.create()
        //定义 4个
        val options1: WheelView = view.findViewById(R.id.options1)
        val options2: WheelView = view.findViewById(R.id.options2)
        val options3: WheelView = view.findViewById(R.id.options3)
        val options4: WheelView = view.findViewById(R.id.options4)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.textSize = 17f
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.dialog_pick_longitude)

        options1.setAdapter(ArrayWheelAdapter(listOf(*data)))
        options2.setAdapter(ArrayWheelAdapter(AirApplication.array_list_hour_0_179))
        options3.setAdapter(ArrayWheelAdapter(AirApplication.array_list_min_0_59))
        options4.setAdapter(ArrayWheelAdapter(AirApplication.array_list_sec_0_59))

        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)
        applyStyle2Wheels(options4)

        if (longTv.tag != null) {
            val tag: LocationLong? = longTv.tag as LocationLong?
            if (tag != null) {
                // Prefills each wheel from the existing tag, using the absolute degree value.
                options1.setCurrentItem(if (tag.sign == 1) 0 else 1)
                options2.setCurrentItem(abs(tag.degree))
                options3.setCurrentItem(tag.min)
                options4.setCurrentItem(tag.sec)
            }
        }

        btnCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        btnSubmit.setOnClickListener { v: View? ->
            val ll = LocationLong(
                if (options1.getCurrentItem() == 0) 1 else -1,
                options2.getCurrentItem(),
                options3.getCurrentItem(),
                options4.getCurrentItem()
            )
            longTv.text = ll.toString()
            longTv.tag = ll
            dialog.dismiss()
        }

        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.setOnDismissListener { setFullScreen2023(this@ConnectActivity) }
        dialog.show()
    }

    /**
     * Dismisses any current tip dialog and shows a new one whose button only closes it; nothing
     * happens while the activity is finishing.
     */
    fun showTipDialog(title: String, content: String) {
        if (isFinishing) return

        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (tipDialog != null) {
                    tipDialog!!.dismiss()
                }
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        // The dialog's navigation bar is hidden before it is shown.
        Utils.hideDialogNavigation(if (tipDialog!=null) tipDialog as Dialog else null)
        tipDialog?.show()
    }

    /**
     * Same layout as showTipDialog, but its button also kills the app's process and exits the JVM.
     */
    fun showRestartAirDialog(title: String, content: String) {
        if (isFinishing) return

        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                if (tipDialog != null) {
                    tipDialog!!.dismiss()
                }

                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(1)
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        tipDialog?.show()
    }

    /**
     * Shows a first-time hint when the mount name contains certain substrings. The negative button
     * clears the preference so the hint stops, while the positive button only dismisses it, so the
     * hint returns on the next selection. A name matching both groups builds both dialogs, and the
     * second replaces the tipDialog reference.
     */
    private fun checkHasMountTip(mountName: String) {
        if ((mountName.contains("SkyWatcher SynScan") || mountName.contains("Orion"))
            && PreferenceHelper.isFirstTimeHintForSynscanMount()) {
            if (isFinishing) return
            val builder = CustomDialog.Builder(this)
            tipDialog = builder.cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) { v ->
                    PreferenceHelper.setFirstTimeHintForSynscanMount(false)
                    if (tipDialog != null) tipDialog!!.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    if (tipDialog != null) tipDialog!!.dismiss()
                }
                .build()
            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.hint_for_synscan_mount_title)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.hint_for_synscan_mount)
            customView.findViewById<TextView>(R.id.dialog_negative_btn).text = getString(R.string.no_remind_again)
            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.done_ready)
            if (tipDialog != null) tipDialog!!.show()
        }

        // The second group uses its own preference flag and content string, but the same title
        // string.
        if (mountName.contains("Celestron") && PreferenceHelper.isFirstTimeHintForCelestron()) {
            if (isFinishing) return
            val builder = CustomDialog.Builder(this)
            tipDialog = builder.cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) { v ->
                    PreferenceHelper.setFirstTimeHintForCelestron(false)
                    if (tipDialog != null) tipDialog!!.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    if (tipDialog != null) tipDialog!!.dismiss()
                }
                .build()
            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.hint_for_synscan_mount_title)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.hint_for_synscan_mount2)
            customView.findViewById<TextView>(R.id.dialog_negative_btn).text = getString(R.string.no_remind_again)
            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.done_ready)
            if (tipDialog != null) tipDialog!!.show()
        }
    }

    /**
     * Sets up the two focal-length inputs with lower values of 0 for the main scope and 1 for the
     * guide scope and an upper value of 10,000 each. A submitted value is only written to the view
     * text.
     */
    private fun initEditText() {

        initIntTextUnitView(
            tvMainFocalC,
            getString(R.string.camera_main_scope_fl),
            0,
            10_000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, tollangeString: String) {
                    tvMainFocalC.text = value.toString()
                }
            })

        initIntTextUnitView(
            tvGuiderFocalC,
            getString(R.string.guide_scope_fl),
            1,
            10_000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, tollangeString: String) {
                    tvGuiderFocalC.text = value.toString()
                }
            })


        // Values posted by the service overwrite whatever the user entered; null posts are
        // ignored.
        ASIService.mainCameraFocalLength.observe(this) { focalLength ->
            if (focalLength == null) return@observe
            tvMainFocalC.text = focalLength.toString()
        }
        // The guide focal length comes from the guider settings object.
        ASIService.guideCameraSettings.observe(this) { guideSettings ->
            if (guideSettings == null) return@observe
            tvGuiderFocalC.text = guideSettings.focallength.toString()
        }
    }

    private fun setEditTextValue(et: EditText?, str: String) {
        if (et != null) {
            et.setText(str)
            et.requestFocus()
            try {
                et.setSelection(str.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wires the three pickers and the LiveData observers that fill their lists and preselect
     * entries.
     */
    private fun initSpinnerAdapter() {
        // An empty list means no devices have arrived yet, so the click does nothing.
        mainCameraPicker.setOnClickListener {
            if (mainCameraList.isEmpty()) return@setOnClickListener
            val beanList = ArrayList<DropDownBean>()
            mainCameraList.forEach { d -> beanList.add(DropDownBean(d.id, d.name)) }
            val view = DropDownPickerView(this@ConnectActivity, beanList, mainCameraPicker)
            view.callback = object : DropDownPickerView.Callback{
                override fun onSelected( pos: Int, drop: DropDownBean) {
                    // Picking for the main camera the title already chosen as the guide camera
                    // resets the guide picker to None, so the two never share a camera.
                    val oldGiuderCamera = guideCameraPicker.tag as DropDownBean?
                    if (oldGiuderCamera?.title == drop.title) {
                        val none = DropDownBean.NONE_BEAN
                        guideCameraPicker.text = none.title
                        guideCameraPicker.tag = none
                    }
                    mainCameraPicker.text = drop.title
                    mainCameraPicker.tag = drop
                }

            }
            DialogUtils.getInstance()?.showPickerDialog("main_camera_picker", this, view, mainCameraPicker)
        }

        guideCameraPicker.setOnClickListener {
            if (guideCameraList.isEmpty()) return@setOnClickListener
            val beanList = ArrayList<DropDownBean>()
            guideCameraList.forEach { d -> beanList.add(DropDownBean(d.id, d.name)) }
            val view = DropDownPickerView(this@ConnectActivity, beanList, guideCameraPicker)
            view.callback = object : DropDownPickerView.Callback{
                override fun onSelected(pos: Int, drop: DropDownBean) {
                    val oldMainCamera = mainCameraPicker.tag as DropDownBean?
                    if (oldMainCamera?.title == drop.title) {
                        val none = DropDownBean.NONE_BEAN
                        mainCameraPicker.text= none.title
                        mainCameraPicker.tag = none
                    }
                    guideCameraPicker.text = drop.title
                    guideCameraPicker.tag = drop
                }
            }

            DialogUtils.getInstance()?.showPickerDialog("guide_camera_picker", this, view, guideCameraPicker)
        }

        // The mount picker also runs the side effects of a mount change when the user picks an
        // entry.
        mountPicker.setOnClickListener {
            if (mountList.isEmpty()) return@setOnClickListener
            val beanList = ArrayList<DropDownBean>()
            mountList.forEach { d -> beanList.add(DropDownBean(d.id, d.name)) }
            val view = DropDownPickerView(this@ConnectActivity, beanList, mountPicker)
            view.callback = object : DropDownPickerView.Callback{
                override fun onSelected(pos: Int, dropBean: DropDownBean) {
                    mountPicker.text = dropBean.title
                    mountPicker.tag = dropBean

                    //检测是否是SynScan 赤道仪
                    checkHasMountTip(dropBean.title)

                    // 断开连接
                    mBinder?.closeGuiderMount()
                    // Each selection closes the current guider mount and clears Bluetooth mode;
                    // only a new check can set it again.
                    connectMountInBle = false
                    //检测是否是 ZWO蓝牙赤道仪
                    if (dropBean.title.startsWith("ZWO") ) {
                        checkIfMountBle2()
                    }

                }
            }

            DialogUtils.getInstance()?.showPickerDialog("mount_picker", this, view, mountPicker)
        }

        // Builds the main camera list; an empty service list becomes a single None device with id
        // -1. The saved main camera name picks the selection, with the last match winning, and no
        // match selects NONE_BEAN.
        ASIService.mainCameraAirLiveData.observe(this ) { it ->
            //设置主摄像头列表
            val simCLit = ArrayList<Device>()
            // This one-item list keeps the picker clickable even when no camera is reported.
            if (it.isEmpty()) simCLit.add(Device("None", -1))
            else simCLit.addAll(it)
            // 将用户配置添加到选择中
            var selectBean = DropDownBean.NONE_BEAN
            // With no preference posted yet the name is empty, which is expected to match no
            // device.
            val saveMaCamera = ASIService.userPreference.lastPostValue?.main_camera_name ?: ""
            // For devices [A, B] and the saved name "B", the selected bean gets B's id and name.
            simCLit.forEach { d ->
                if (saveMaCamera == d.name) {
                    selectBean = DropDownBean(d.id, d.name)
                }
            }

            // 更新列表
            mainCameraList.clear()
            mainCameraList.addAll(simCLit)

            mainCameraPicker.text = selectBean.title
            mainCameraPicker.tag = selectBean
        }

        // Same as the main camera observer, but driven by the saved guide camera name.
        ASIService.guideCameraAirLiveData.observe(this ) { it ->
            //设置导星摄像头列表
            val simCLit = ArrayList<Device>()
            if (it.isEmpty()) simCLit.add(Device("None", -1))
            else simCLit.addAll(it)
            // 将用户配置添加到选择中
            var selectBean = DropDownBean.NONE_BEAN
            val saveGuiCamera = ASIService.userPreference.lastPostValue?.guide_camera_name ?: ""
            simCLit.forEach { d ->
                if (saveGuiCamera == d.name) {
                    selectBean = DropDownBean(d.id, d.name)
                }
            }

            guideCameraList.clear()
            guideCameraList.addAll(simCLit)

            guideCameraPicker.text = selectBean.title
            guideCameraPicker.tag = selectBean
        }

        // Rebuilds the mount list and preselects the mount whose id equals the last saved mount
        // index, or NONE_BEAN if none does. A null list leaves mountList empty, which blocks
        // gotoAirActivity.
        ASIService.mountDriveList.observe(this ) { it ->
            mountList.clear()

            // 最近使用的赤道仪配置
            var sBean = DropDownBean.NONE_BEAN
            // The default of -1 selects nothing unless a device has id -1.
            val index = ASIService.lastMountIndex.lastPostValue ?: -1

            it?.forEach { d ->
                mountList.add(d)
                if (d.id == index) {
                    sBean = DropDownBean(d.id, d.name)
                }
            }

            mountPicker.text = sBean.title
            mountPicker.tag  = sBean
            // The Bluetooth flag is reset on every list update, and the prefix check below may set
            // it again through the guider queries.
            connectMountInBle = false
            if (sBean.title.startsWith("ZWO") ) {
                checkIfMountBle2()
            }
        }

        // The last entry whose name differs from NONE_BEAN's title wins; for [None, W] the tag
        // becomes W, and an all-None list keeps NONE_BEAN.
        ASIService.wheelAirLiveData.observe(this ) { it ->
            var sBean = DropDownBean.NONE_BEAN
            it.forEach { w ->
                //这是防止选择了 None选项
                if (w.name != DropDownBean.NONE_BEAN.title) {
                    sBean = DropDownBean(w.id, w.name)
                }
            }
            // With no real wheel the text is the no-wheel string, while the tag still holds
            // NONE_BEAN.
            if (sBean.title == DropDownBean.NONE_BEAN.title) {
                tvWheelValue.text = getString(R.string.device_page_other_devices_no_efw)
            } else {
                tvWheelValue.text = sBean.title
            }
            tvWheelValue.tag = sBean
        }

        // Picks the focuser the same way as the wheel observer, taking the last non-None entry.
        ASIService.focuserAirLiveData.observe(this ) { it ->
            var sBean = DropDownBean.NONE_BEAN

            it.forEach { f ->
                //这是防止选择了 None选项
                if (f.name != DropDownBean.NONE_BEAN.title) {
                    sBean = DropDownBean(f.id, f.name)
                }
            }

            if (sBean.title == DropDownBean.NONE_BEAN.title) {
                tvFocuserValue.text = getString(R.string.device_page_other_devices_no_eaf)
            } else {
                // The text is a fixed label whatever the focuser's name; the real id stays in the
                // tag.
                tvFocuserValue.text = "EAF"
            }

            tvFocuserValue.tag = sBean
        }


    }


}

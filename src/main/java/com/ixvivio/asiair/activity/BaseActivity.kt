/*
 * Serves as the shared base for the app's screens. Its lifecycle overrides set up the status bar,
 * register and unregister the screen with ActivityManager, keep the screen awake while it is in
 * the foreground, and publish a lifecycle code through lifeStatus. The routing and model helpers
 * read only the most recently posted values from ASIService's observable fields and
 * PreferenceHelper. They decide which screen comes next, which device model is connected, and
 * which storage targets can receive files. The remaining helpers attach keypad popups to views,
 * show tips and dialogs, and format values for display and publishing.
 */
package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.VibrateUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.widget.TextUnitView
import com.norsarex.community.base.ktx.getViewLifecycleOwner
import com.norsarex.community.data.CategoryType
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.view.pop.KeypadDoublePopupView
import com.ixvivio.asiair.view.pop.KeypadIntPopupView
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView
import com.ixvivio.asiair.view.pop.KeypadIpPopupView
import com.ixvivio.asiair.view.pop.UserTipPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.baselibrary.widget.CustomDialog
import java.lang.ref.WeakReference

open class BaseActivity : AppCompatActivity() {
    /**
     * Created lazily and then reused, so addActivity and removeActivity receive the same reference
     * object. This lets ActivityManager match the entry on removal. Being weak, it does not keep
     * the activity itself alive.
     */
    val weAc: WeakReference<Activity> by lazy { WeakReference(this) }

    // 0: 未运行, 101: onCreate, 102: onDestroy
    val lifeStatus = MutableLiveData(0)
    /**
     * Cached by getStatusBarConfig, so createStatusBarConfig runs at most once per activity
     * instance.
     */
    private var immersionBar: ImmersionBar? = null
    var permissionDialog: CustomDialog? = null

    /**
     * Subclasses return false to skip the ImmersionBar setup in onCreate entirely.
     */
    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context before attach lets resources resolve in the language chosen
        // through MultiLanguages rather than the system default.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarEnabled()) {
            // The config is built and cached on first access, then applied once here. It runs
            // after super.onCreate so the window exists.
            getStatusBarConfig()?.init()
        }

        LogUtil.f("BaseActivity", "taskId:" + taskId)
        LogUtil.f("BaseActivity", "onCreate: $this")

        ActivityManager.instance.addActivity(weAc)

        // postValue delivers 101 asynchronously on the main thread, so observers do not see it
        // during onCreate itself.
        lifeStatus.postValue(101)
    }

    open fun getStatusBarConfig(): ImmersionBar? {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar
    }

    /**
     * Returns a fresh builder each call. Subclasses override this to change colours or bar hiding
     * without touching the caching in getStatusBarConfig.
     */
    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(true) // 默认状态栏字体颜色为黑色
            .navigationBarColor(R.color.black) // 导航栏颜色
            .autoDarkModeEnable(true, 0.2f) // 自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
            .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏或导航栏或两者，不写默认不隐藏
            .fullScreen(true)
    }

    open fun hideStatusBar() {
        ImmersionBar.hideStatusBar(window)
    }

    /**
     * Hides the navigation bar only when the device supports one and it is showing, then hides the
     * status bar if visible. Any exception from BarUtils is printed and swallowed, so a failure
     * leaves the bars as they were.
     */
    fun setFullScreen2023(activity: Activity) {
        try {
            if (BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(activity)) {
                BarUtils.setNavBarVisibility(activity, false)
            }
            if (BarUtils.isStatusBarVisible(activity)) {
                BarUtils.setStatusBarVisibility(activity, false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var hasResume = false

    override fun onResume() {
        super.onResume()
        hasResume = true
        LogUtil.f("BaseActivity", "onResume =============== $this")

        // The keep-screen-on flag is set only while resumed and is cleared again in onPause. A
        // backgrounded screen therefore never holds the display awake.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.f("BaseActivity", "onPause =============== $this")

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onStop() {
        super.onStop()
        LogUtil.f("BaseActivity", "onStop =============== $this")
    }

    override fun onDestroy() {
        // Posted before removal and before super.onDestroy. Observers still get 102 even though
        // delivery happens after this method returns.
        lifeStatus.postValue(102)

        ActivityManager.instance.removeActivity(weAc)

        super.onDestroy()

        LogUtil.f("BaseActivity", "onDestroy =============== $this")
    }

    private fun checkIfNeedUpdateSoftware(): Boolean {
        // A missing server value counts as 0. With an in-app code of 1181, that case returns
        // false.
        val versionInAir = ASIService.serverVersionCode.lastPostValue ?: 0
        val versionInAPP = getFirmwareVersionCodeInAPP()
        PLog.e("checkIfNeedUpdateSoftware  -  versionInAir=$versionInAir  versionInAPP=$versionInAPP")
        // Each call re-reads the latest posted value, so the result follows whatever ASIService
        // posted most recently.
        return versionInAPP < versionInAir
    }

    private fun checkIfNeedUpdateFirmware(): Boolean {
        val versionInAir = ASIService.serverVersionCode.lastPostValue ?: 0
        val versionInAPP = getFirmwareVersionCodeInAPP()
        PLog.e("checkIfNeedUpdateFirmware  -  versionInAir=$versionInAir  versionInAPP=$versionInAPP")
        return versionInAPP > versionInAir
    }

    private fun checkIfNeedVerify(): Boolean {
        // Null counts as unverified, so only an explicit true skips verification.
        return ASIService.isVerified.lastPostValue != true
    }

    private fun hasMainCameraConnected(): Boolean {
        // True only if the latest list has at least one entry with isOpened set. A null list gives
        // false.
        return ASIService.mainCameraAirLiveData.lastPostValue?.any { it.isOpened } ?: false
    }

    private fun hasGuideCameraConnected(): Boolean {
        return ASIService.guideCameraAirLiveData.lastPostValue?.any { it.isOpened } ?: false
    }

    /**
     * 获取下一个需要跳转的页面
     *
     * @return 优先级
     * 设备锁密码=>升级固件=>验证=>升级App=>连接相机=>AirActivity
     */
    fun getNextActivityToSkip(
        ignoreFirmware: Boolean = false,
        ignoreSoftware: Boolean = false,
        ignoreVerify: Boolean = false
    ): Intent {

        // The device-lock check comes first and has no ignore flag. A locked device always routes
        // to ConnectPwdActivity until its guid matches the serial stored by PreferenceHelper. For
        // example, guid "A1" with a stored serial "A1" passes, while a stored "B2" does not.
        val deviceLock = ASIService.deviceLock.lastPostValue ?: false
        val guid = (ASIService.guid.lastPostValue ?: "")
        val lastPwdCorrectSN = PreferenceHelper.getLastUnlockAirSn()
        // A blank guid never triggers the password screen, even when deviceLock is true.
        val set2 = deviceLock && guid.isNotBlank() && guid != lastPwdCorrectSN

        if (set2) {
            return Intent(this, ConnectPwdActivity::class.java)
        }

        val needFirmwareUpdate = checkIfNeedUpdateFirmware()
        // Each ignore flag skips only its own step. Routing then falls through to the next check
        // in the fixed order: firmware, verification, software, then cameras.
        if (!ignoreFirmware && needFirmwareUpdate) {
            return Intent(this, UpdateActivity::class.java).apply {
                putExtra("action_mode", "update_firmware")
            }
        }

        val needVerify = checkIfNeedVerify()
        if (!ignoreVerify && needVerify) {
            return Intent(this, VerifyActivity::class.java)
        }

        val needSoftwareUpdate = checkIfNeedUpdateSoftware()
        if (!ignoreSoftware && needSoftwareUpdate) {
            return Intent(this, UpdateActivity::class.java).apply {
                putExtra("action_mode", "update_software")
            }
        }

        val hasMainCamera = hasMainCameraConnected()
        val hasGuideCamera = hasGuideCameraConnected()

        // With no opened main or guide camera, the user goes to the connection screen before
        // AirActivity can be reached.
        if (!hasMainCamera && !hasGuideCamera) {
            return Intent(this, ConnectActivity::class.java)
        }

        return Intent(this, AirActivity::class.java).apply {
            // The extra is added only when the guide camera alone is open. With a main camera
            // open, AirActivity starts without which_page.
            if (!hasMainCamera && hasGuideCamera) {
                putExtra("which_page", 9)
            }
        }
    }

    fun initIntTextView(
        view: TextView?,
        title: String,
        min: Int,
        max: Int,
        callback: KeypadIntPopupView.KeypadCallback
    ) {
        // A null view gets no listener, so the call is a no-op. Each later click builds a new
        // popup with the given bounds and shares the same callback.
        if (view == null) return
        val onClickListener = View.OnClickListener {
            KeypadIntPopupView(this, view, title, min, max).apply {
                this.callback = callback
            }.let { DialogUtils.getInstance()?.showCustomDialog("initIntTextView", this, it) }
        }
        view.setOnClickListener(onClickListener)
    }

    fun initIntTextUnitView(
        view: TextUnitView,
        title: String,
        min: Int,
        max: Int,
        callback: KeypadIntTextUnitViewPopupView.KeypadCallback
    ) {

        val ctx = this

        val onClickListener = View.OnClickListener {
            // The bounds are passed as a Pair, unlike the other keypad helpers, which take min and
            // max separately.
            KeypadIntTextUnitViewPopupView(ctx, view, title, min to max).apply {
                this.callback = callback
            }.let { DialogUtils.getInstance()?.showCustomDialog("initIntTextUnitView", this, it) }
        }
        view.setOnClickListener(onClickListener)
    }

    fun initDoubleEditText(
        hostView: TextView,
        title: String,
        min: Double,
        max: Double,
        decimal: Int = 2,
        list: List<ZExp>,
        callback: KeypadDoublePopupView.KeypadCallback,
    ) {

        val onClickListener = View.OnClickListener {
            // decimal defaults to 2. The ZExp list is passed through unchanged for the popup to
            // use alongside the numeric range.
            KeypadDoublePopupView(this, hostView, title, min, max, decimal, list).apply {
                this.callback = callback
            }.let { DialogUtils.getInstance()?.showCustomDialog("initDoubleEditText", this, it) }
        }
        hostView.setOnClickListener(onClickListener)
    }

    fun initIpInputView(
        view: TextView,
        title: String,
        callback: KeypadIpPopupView.KeypadCallback
    ) {

        val onClickListener = View.OnClickListener {
            KeypadIpPopupView(this, view, title).apply {
                this.callback = callback
            }.let { DialogUtils.getInstance()?.showCustomDialog("initIpInputView", this, it) }
        }
        view.setOnClickListener(onClickListener)
    }

    fun showPopTip(view: View?, msg: String) {
        if (view == null) return
        // A new tip popup is created per call and anchored to the given view. A null view shows
        // nothing.
        val wePopTip = UserTipPopupView(this, msg)
        DialogUtils.getInstance()?.showMsgPopAtView("showPopTip", this, wePopTip, view)
    }

    /**
     * Missing rollback values fall back to 0 and to "N/A" for display.
     */
    fun getFirmwareRollBackVersionCode() = ASIService.serverRollBackVersionCode.lastPostValue ?: 0
    fun getFirmwareRollBackVersionStr() = ASIService.serverRollBackVersionName.lastPostValue ?: "N/A"

    fun getFirmwareVersionCodeInAPP(): Int {
        // The code depends on two flags: the camera variant is checked only when isPi4 is true,
        // and every non-Pi4 device gets the third value.
        return if (isPi4())
            if (isAirCamera()) 4135 else 1181
        else
            1093
    }

    fun getFirmwareVersionNameInAPP(): String {
        return if (isPi4())
            if (isAirCamera()) "air_pi_camera" else "air_pi4"
        else
            "air_pi3"
    }

    /**
     * A null or false withModel returns just the base app name.
     */
    fun getAirName(withModel: Boolean? = false): String {
        var airName = getString(R.string.app_name_air)
        if (withModel == true) {
            if (isPi4()) {
                // The branches are tried in order, so only the first true flag applies. A device
                // flagged both pro and plus is named " PRO". The camera branch replaces the whole
                // name instead of appending, falling back to "Smart Camera" when no mode name has
                // been posted.
                when {
                    ASIService.is_pro.lastPostValue == true -> {
                        airName += " PRO"
                    }

                    ASIService.is_plus.lastPostValue == true -> {
                        airName += " Plus"
                    }

                    ASIService.is_mini.lastPostValue == true -> {
                        airName += " Mini"
                    }

                    ASIService.is_air_camera.lastPostValue == true -> {
                        airName = ASIService.airCameraMode.lastPostValue ?: "Smart Camera"
                    }
                }
            } else {    // air v1 is_pi3
                airName += " v1"
            }
        }
        return airName
    }

    fun isPi4(): Boolean {
        return ASIService.is_pi4.lastPostValue == true
    }

    fun isV1(): Boolean {
        // Defined purely as the negation of isPi4, so it is also true while is_pi4 has not been
        // posted yet.
        return !isPi4()
    }

    fun isAirPro(): Boolean {
        return ASIService.is_pro.lastPostValue == true
    }

    fun isAirPlus(): Boolean {
        return ASIService.is_plus.lastPostValue == true
    }

    fun isAirMini(): Boolean {
        return ASIService.is_mini.lastPostValue == true
    }

    fun isAirCamera(): Boolean {
        return ASIService.is_air_camera.lastPostValue == true
    }

    fun isAsiMount(name: String? = null): Boolean {
        // An explicit name takes precedence over the currently opened mount. When both are null,
        // an empty string is tested and the result is false.
        return (name ?: ASIService.openedMountName.lastPostValue ?: "").startsWith("ZWO")
    }

    fun isDslrCamera(): Boolean {
        return ASIService.mainCameraAirLiveData.lastPostValue?.any { it.isOpened && it.isDslr } ?: false
    }

    fun isSonyCamera(): Boolean {
        // Reads a shared constant rather than ASIService, so it reflects whatever value Constants
        // currently holds, case-insensitively.
        return Constants.CONNECTED_MAIN_CAMERA.lowercase().contains("sony")
    }

    fun hasBulbForbid(): Boolean {
        // Non-DSLR cameras always return false. Otherwise the result is true only when an
        // "Exposure" control reports that exact max value.
        if (!isDslrCamera()) return false
        return ASIService.mainCameraControlList.lastPostValue?.any { it.name == "Exposure" && it.max == 30000000 } ?: false
    }

    fun getLaseUsedMountName(): String {
        // The stored index is offset by one into the drive list: index 0 reads element 1. An
        // out-of-range or missing value yields an empty string.
        return ASIService.lastMountIndex.lastPostValue?.let { i ->
            ASIService.mountDriveList.lastPostValue?.getOrNull(i + 1)?.name
        } ?: ""
    }

    fun isSupportFileTransfer(): Boolean {
        // With no storage config posted, transfer is reported as unsupported.
        val storageConfigBean = ASIService.storageConfig.lastPostValue ?: return false
        val curStorage = storageConfigBean.cur_storage ?: ""
        val connectedStorage = storageConfigBean.connected_storage ?: ArrayList()
        // The Plus case needs more connected storages when the current one is not EMMC. With
        // cur_storage EMMC, two connected entries are enough; with SD card, three are needed.
        if (isAirPlus()) {    //plus
            if (curStorage == StorageConfigBean.STORAGE_EMMC) {
                if (connectedStorage.size >= 2) {
                    return true
                }
            } else {
                if (connectedStorage.size >= 3) {
                    return true
                }
            }
        } else if (isAirMini() || isAirCamera()) {      //mini
            if (curStorage == StorageConfigBean.STORAGE_EMMC && connectedStorage.size >= 2) {
                return true
            }
        } else {        //pro
            if (curStorage == StorageConfigBean.STORAGE_SD_CARD && connectedStorage.size >= 2) {
                return true
            }
        }
        return false
    }

    fun getSupportFileTransfer(): MutableList<String> {
        val list = mutableListOf<String>()
        val storageConfigBean = ASIService.storageConfig.lastPostValue ?: return list
        val curStorage = storageConfigBean.cur_storage ?: ""
        val connectedStorage = storageConfigBean.connected_storage ?: ArrayList()
        // Keeps each connected storage that is neither the current one nor the model's internal
        // type. For example, a Plus on SD with [EMMC, SD, USB] yields [USB]. Duplicate entries are
        // kept as given.
        connectedStorage.forEach {
            if (it != curStorage) {
                if (isAirPlus() || isAirMini() || isAirCamera()) {
                    if (it != StorageConfigBean.STORAGE_EMMC) {
                        list.add(it)
                    }
                } else {        //pro
                    if (it != StorageConfigBean.STORAGE_SD_CARD) {
                        list.add(it)
                    }
                }
            }
        }
        return list
    }

    /**
     * Works as a press-twice-to-exit guard. The first press sets the icon level to 2 or 3
     * depending on language and hides the text for 2000 ms. A second press within that window runs
     * call and then exits the app. A null view reads as level 1, so it never exits.
     */
    fun showExitBtn(view: LevelImageView?, textView: TextView? = null, call: () -> Unit) {
        VibrateUtils.vibrate(100)
        if ((view?.imageLevel ?: 1) > 1) {
            call.invoke()
            ActivityManager.instance.AppExit()
        } else {
            view?.imageLevel = if (Utils.isChineseEnv(this)) 2 else 3
            textView?.visibility = View.GONE
            // The handler is created on the calling thread's looper, so this must be called from
            // the UI thread. The reset also runs if the activity is gone by then, touching only
            // the views it captured.
            android.os.Handler().postDelayed({
                view?.imageLevel = 1
                textView?.visibility = View.VISIBLE
            }, 2000)
        }
    }

    /**
     * 弹出警告框，提示用户打开权限
     * <p>
     * 用于使用了申请权限功能，但用户未打开或点击拒绝申请的情况
     */
    fun askForGetPermission(activity: Activity?, tip: String) {
        // A null or finishing activity shows nothing. Any existing permission dialog is dismissed
        // first, so at most one is tracked in permissionDialog.
        activity?.let {
            if (activity.isFinishing) {
                return
            }
            permissionDialog?.dismiss()
            val builder = CustomDialog.Builder(activity)
            permissionDialog = builder.cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    permissionDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    permissionDialog?.dismiss()
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:com.ixvivio.asiair")
                        )
                    )
                }
                .build()
            // The texts are set after build(), through the builder's inflated custom view, so they
            // are filled in before show.
            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.permission_denied)
            customView.findViewById<TextView>(R.id.tv_content).text = tip
            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.all_permission_request_positive)
            permissionDialog?.show()
        }
    }

    fun getPublishExtendConfig(fileInfo: ResImageFileInfo): ArrayList<String> {
        // Non-empty text fields are added first, in order: creator, main camera, guide camera,
        // mount. The fixed accessory labels come last, and only when their flags are explicitly
        // true.
        return ArrayList<String>().also {
            val creator = fileInfo.creator
            if (creator?.isNotEmpty() == true) {
                it.add(creator)
            }
            val mainCam = fileInfo.main_cam
            if (mainCam?.isNotEmpty() == true) {
                it.add(mainCam)
            }
            val guideCam = fileInfo.guide_cam
            if (guideCam?.isNotEmpty() == true) {
                it.add(guideCam)
            }
            val zwoMount = fileInfo.zwo_mount
            if (zwoMount?.isNotEmpty() == true) {
                it.add(zwoMount)
            }
            if (fileInfo.has_eaf == true) {
                it.add("ZWO EAF")
            }
            if (fileInfo.has_efw == true) {
                it.add("ZWO EFW")
            }
        }
    }

    fun getPublishType(objType: String?): CategoryType? {
        // Matching is exact and case-sensitive. Any other value, including null, gives null.
        return when (objType) {
            "planet" -> {
                CategoryType.PLANET
            }
            "sun" -> {
                CategoryType.SUN
            }
            "moon" -> {
                CategoryType.MOON
            }
            "deepsky" -> {
                CategoryType.DEEP_SKY
            }
            else -> {
                null
            }
        }
    }

    // 去掉末尾的 0，再去掉末尾的小数点
    fun doubleDropZone(d: Double): String {
        // Zeros are trimmed only up to the first non-zero character from the end, so integer zeros
        // survive. For example, 3.0 becomes "3." and then "3", 10.0 becomes "10", and 2.5 stays
        // "2.5".
        return d.toString().let {
            val withoutZeros = it.substring(
                0,
                (0..it.lastIndex).findLast { i -> it[i] != '0' }?.plus(1) ?: 0
            )
            withoutZeros.substring(
                0,
                (0..withoutZeros.lastIndex).findLast { i -> withoutZeros[i] != '.' }?.plus(1) ?: 0
            )
        }
    }

    /**
     * Observation is bound to the lifecycle owner from getViewLifecycleOwner, so block stops
     * receiving values when that owner is destroyed. It must be called on the main thread like any
     * LiveData.observe.
     */
    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        this.observe(getViewLifecycleOwner()) {
            block.invoke(it)
        }
    }

    fun getStackDialogTitle(mode: String): String {
        // Any mode other than the three listed, including "deepsky", gets the generic stacking
        // title.
        return when (mode) {
            "planet" -> getString(R.string.alert_stack_video_planet_stack_title)
            "sun" -> getString(R.string.alert_stack_video_solar_surface_stack_title)
            "moon" -> getString(R.string.alert_stack_video_lunar_surface_stack_title)
            else -> getString(R.string.alert_stack_video_stacking_title)
        }
    }
}

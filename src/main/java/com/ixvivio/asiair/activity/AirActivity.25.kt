package com.ixvivio.asiair.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.ToastUtil
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    var mBinder: ASIService.AirBinder? = null
    var storageObserver: Disposable? = null
    private var tipDialog: CustomDialog? = null
    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    fun showGuiderCalRotatorTip() {
        // Close any earlier tip first so repeated calls never stack dialogs.
        tipDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        tipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_no_remind)
            .style(R.style.CustomDialog)
            .widthDimenRes(R.dimen.b_dp_360)
            .addViewOnclick(R.id.dialog_negative_btn) { tipDialog?.dismiss() }
            .build()
        // customView is read from the builder after build() so the text set here lands in the
        // dialog just built.
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.alert_caa_connected_guide_set_title)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.alert_caa_connected_guide_set_content)
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
            getString(R.string.common_ok)
        // Hides the OK row, leaving the negative button as the only way to close, since touching
        // outside is disabled.
        customView.findViewById<LinearLayout>(R.id.ll_ok).visibility = View.GONE
        // The preference is stored inverted: ticking "no remind again" saves false.
        customView.findViewById<CheckBox>(R.id.cb_no_remind_again).setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceHelper.setGuiderCalRotatorTip(!isChecked)
        }
        tipDialog?.show()
    }

    private fun initStorageSettingView() {
        emmcLayout.setOnClickListener {
            val type = StorageConfigBean.STORAGE_EMMC
            setImageSavePath(type)
        }
        sdcardLayout.setOnClickListener {
            val type = StorageConfigBean.STORAGE_SD_CARD
            setImageSavePath(type)
        }
        udiskLayout.setOnClickListener {
            val type = StorageConfigBean.STORAGE_U_DISK
            setImageSavePath(type)
        }
        formatStorageBtn.setOnClickListener {
            // Empty string when no storage config has been posted yet.
            val type = ASIService.storageConfig.lastPostValue?.cur_storage ?: ""
            formatDiskByType(type)
        }
        ivSdEject.setOnClickListener {
            val type = StorageConfigBean.STORAGE_SD_CARD
            showEjectDiskAskDialog(type)
        }

        ivUsbEject.setOnClickListener {
            val type = StorageConfigBean.STORAGE_U_DISK
            showEjectDiskAskDialog(type)
        }
        imageManagementItem.setOnClickListener { startActivity(Intent(this, ImageManagementActivity::class.java).putExtra("action_tag","edit")) }
        ivStackDso.setOnClickListener {
            // Only an explicit false blocks stacking. A null value, not yet reported, still opens
            // the screen.
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            startActivity(Intent(this, StackDSOActivity::class.java))
        }
        ivStackSolarSurface.setOnClickListener {
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            val intent = Intent(this, StackVideoActivity::class.java)
            intent.putExtra("mode", "sun")
            startActivity(intent)
        }
        ivStackLunarSurface.setOnClickListener {
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            val intent = Intent(this, StackVideoActivity::class.java)
            intent.putExtra("mode", "moon")
            startActivity(intent)
        }
        ivStackPlanetCog.setOnClickListener {
            if (ASIService.is_pi4.lastPostValue == false) return@setOnClickListener
            val intent = Intent(this, StackVideoActivity::class.java)
            intent.putExtra("mode", "planet")
            startActivity(intent)
        }
        runLogViewerItem.setOnClickListener { startActivity(Intent(this, LogListActivity::class.java)) }

        ASIService.sdcardFreeSize.observe(this, Observer { result: Long? ->
            result?.let {
                // Empty string when no config is known. It matches no type, so both icons stay as
                // they were.
                val type = ASIService.storageConfig.lastPostValue?.cur_storage ?: ""

                // Low free space switches the top storage icon to its "full" variant
                if (result <= 1536) {
                    // Only ivTopStorage switches to the "full" drawable. sdcardSettingCheckbox
                    // gets the same normal icon in both branches.
                    if (type == StorageConfigBean.STORAGE_EMMC) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_emmc_full_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_emmc_btn_selector)
                    } else if (type == StorageConfigBean.STORAGE_SD_CARD) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_sd_full_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_sd_btn_selector)
                    }else if (type == StorageConfigBean.STORAGE_U_DISK) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_udisk_full_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_udisk_btn_selector)
                    }
                } else {
                    if (type == StorageConfigBean.STORAGE_EMMC) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_emmc_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_emmc_btn_selector)
                    } else if (type == StorageConfigBean.STORAGE_SD_CARD) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_sd_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_sd_btn_selector)
                    }else if (type == StorageConfigBean.STORAGE_U_DISK) {
                        ivTopStorage.setBackgroundResource(R.drawable.setting_storage_udisk_btn_selector)
                        sdcardSettingCheckbox.setImageResource(R.drawable.setting_storage_udisk_btn_selector)
                    }
                }
            }
        })
        ASIService.storageConfig.observe(this, Observer { result: StorageConfigBean? ->
            result?.let {
                // A config without both cur_storage and storage_volume is ignored, leaving the
                // previous layout untouched.
                if (result.cur_storage == null) return@Observer
                if (result.storage_volume == null) return@Observer

                // Hidden on every update before the per-type loads, so visibility is decided
                // afresh from this result.
                emmcLayout.visibility = View.GONE
                sdcardLayout.visibility = View.GONE
                udiskLayout.visibility = View.GONE

                loadStorageVolume(StorageConfigBean.STORAGE_EMMC, result.storage_volume, tvEmmcTip, emmcProgress, emmcLayout)
                loadStorageVolume(StorageConfigBean.STORAGE_SD_CARD, result.storage_volume, tvSdTip, sdProgress, sdcardLayout)
                loadStorageVolume(StorageConfigBean.STORAGE_U_DISK, result.storage_volume, tvUsbTip, usbProgress, udiskLayout)
                // Set after the loads so it overrides whatever they left on the SD eject icon.
                ivSdEject.visibility = if (isAirPlus()) View.VISIBLE else View.GONE

                result.cur_storage?.let {
                    if (it == StorageConfigBean.STORAGE_EMMC) {
                        emmcLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_2))
                        sdcardLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        udiskLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                    } else if (it == StorageConfigBean.STORAGE_SD_CARD) {
                        emmcLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        sdcardLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_2))
                        udiskLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                    } else if (it == StorageConfigBean.STORAGE_U_DISK) {
                        emmcLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        sdcardLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_1))
                        udiskLayout.setBackgroundColor(resources.getColor(R.color.z_color_bg_2))
                    }
                }

                // STORAGE_PATH is global state read elsewhere. SD maps to a different mount on Air
                // Plus. EMMC and non-Plus SD share "/boot/Image/". An unknown type keeps the
                // previous path.
                if (result.cur_storage == StorageConfigBean.STORAGE_SD_CARD) {
                    if (isAirPlus()){
                        Constants.STORAGE_PATH = "/mnt/sd/ASIAIR/"
                    }else {
                        Constants.STORAGE_PATH = "/boot/Image/"
                    }
                } else if (result.cur_storage == StorageConfigBean.STORAGE_U_DISK) {
                    Constants.STORAGE_PATH = "/mnt/udisk/ASIAIR/"
                } else if (result.cur_storage == StorageConfigBean.STORAGE_EMMC) {
                    Constants.STORAGE_PATH = "/boot/Image/"
                }
                Log.d("DHY__", "存储路径改变 ==== ${Constants.STORAGE_PATH}    || ${result.cur_storage}")
                // Re-query disk volume now that the active storage may have changed.
                getCurrentStorageSpace()
            }
        })
    }

    /**
     * Sends nothing and returns null while mBinder is unbound.
     */
    private fun getCurrentStorageSpace() = mBinder?.sendMainCmd(StorageCommand.getCurrentStorageSpace(), "get_disk_volume")

    fun getImageSavePath(needTip: Boolean = false, deviceChangeJson: String = "") = mBinder?.sendMainCmd(StorageCommand.getImageSavePath(needTip, deviceChangeJson), "get_image_save_path")

    private fun setImageSavePath(type: String) {
        // Switching storage is refused while an AVI recording is in progress.
        if (ASIService.videoAviRecording.lastPostValue == true) {
            ToastUtil.showToast(R.string.toast_files_storage_switch_error_recording)
            return
        }
        // On success the save path is re-read so observers pick up the new storage. Errors and a
        // closed connection are ignored.
        mBinder?.sendMainCmdStr(object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                getImageSavePath()
            }

            override fun onError(cmd: String, json: String) {}

            override fun onClosed() {}
        }, "set_image_save_path", type)
    }

    fun startRefreshDiskFreeSize() {
        // Dispose any earlier timer so repeated calls never leave two polls running.
        storageObserver?.dispose()
        // Fires once at once and then every 60 seconds. The ON_DESTROY binding ends it with the
        // activity even if stopRefreshDiskFreeSize is never called. Errors are swallowed, so a
        // failed tick ends polling silently.
        storageObserver = Observable.interval(0, 60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({ getImageSavePath() }, {})
    }

    /**
     * The field is not cleared. A later startRefreshDiskFreeSize disposes it again without effect.
     */
    fun stopRefreshDiskFreeSize() {
        storageObserver?.dispose()
    }
}

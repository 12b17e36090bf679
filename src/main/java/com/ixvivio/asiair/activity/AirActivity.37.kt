package com.ixvivio.asiair.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.FileUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.norsarex.community.vm.RedDotViewModel
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    var mBinder: ASIService.AirBinder? = null
    private var needReConnect = false
    lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
    private val btCountViewModel by viewModel<RedDotViewModel>()
    private var reportFormDialog: CustomDialog? = null
    private fun refreshBtCount() {
        // Runs getUnreadBtCountOnce one second later, on the main thread (no scheduler is set).
        // The binding drops the call if the activity reaches ON_DESTROY first. rxLifecycleProvider
        // must be set before this runs, or the lateinit access throws.
        Observable.just(1)
            .delay(1, TimeUnit.SECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                {
                    btCountViewModel.getUnreadBtCountOnce()
                },
                { e ->
                    e.printStackTrace()
                }
            )
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_OBJECT_CHOOSE) {
            if (resultCode == RESULT_OK && data != null) {
                // Missing extras fall back to 0.0 for ra and dec and an empty name, so a result
                // without coordinates still selects a target.
                val ra = data.getDoubleExtra("ra", 0.0)
                val dec = data.getDoubleExtra("dec", 0.0)
                val targetName = data.getStringExtra("name") ?: ""
                setChooseObject(ra, dec, targetName)
                mBinder?.setSequenceSettingGroupName(data.getStringExtra("name_api") ?: "")
                // The goto starts on its own only when the button is enabled. Otherwise the target
                // is only set.
                if (btnGotoTarget.isEnabled) {
                    btnGotoTarget.performClick()
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_REPORT_LOG) {
            if (resultCode == RESULT_OK) {
                needReConnect = true
                ToastUtil.showToast(R.string.issue_report_success)
                reportFormDialog?.dismiss()
                refreshBtCount()

                // Removes the three report images, numbered 0 to 2, and the log zip once the
                // upload succeeds. A failed upload leaves them in place.
                FileUtils.delete(File(Constants.PATH_REPORT_IMAGE + "0" + ".jpg"))
                FileUtils.delete(File(Constants.PATH_REPORT_IMAGE + "1" + ".jpg"))
                FileUtils.delete(File(Constants.PATH_REPORT_IMAGE + "2" + ".jpg"))
                FileUtils.delete(File(Constants.PATH_REPORT_AIR_ZIP_FILE))
            } else {
                // When data is null, code is null and the error dialog shows "[null]". A nonzero
                // code shows the error dialog. Code 0 shows msg as a toast, or nothing when msg is
                // empty.
                val code = data?.getIntExtra("code", 0)
                val msg = data?.getStringExtra("msg") ?: ""
                LogUtil.f("OSS__", "日志提交失败 ======= code=" + code + " msg=" + msg)
                if (code == null || code != 0) {
                    val title = getString(R.string.issue_report_upload_log_err_title)
                    val content = getString(R.string.issue_report_upload_log_err_content) + " [" + code + "]"
                    showTipDialog(title, content)
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtil.showToast(msg)
                    }
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_REFRESH_BT_COUNT) {
            refreshBtCount()
        }
    }
    var rejectCameraDialog: CustomDialog? = null
    fun rejectOpenCameraDialog(camearName: String) {
        if (this.isFinishing) {
            return
        }
        // Only one reject dialog exists at a time; a new call replaces the old one.
        if (rejectCameraDialog != null) {
            rejectCameraDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        rejectCameraDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                rejectCameraDialog?.dismiss()
            }
            .build()
        val mView = builder.customView
        mView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.hint)
        mView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_reject_camera_content, getAirName(true), camearName)
        rejectCameraDialog?.show()
    }
    var dslrDialog: CustomDialog? = null
    private fun showDSLRTipDialog(device: Device) {
        if (this.isFinishing) {
            return
        }
        // Uses the device's default locale and time zone, so the stored day follows local time.
        val formatter = SimpleDateFormat("yyyyMMdd")

        // The tip is skipped only while the stored date equals today's yyyyMMdd string. "No more"
        // therefore hides it for the rest of that calendar day only.
        if (device.isDslr && PreferenceHelper.getDslrTipDate() != formatter.format(Date())) {

            // A second trigger while the tip is on screen would stack a duplicate dialog.
            if (dslrDialog != null && dslrDialog!!.isShowing) {
                return
            }

            val builder = CustomDialog.Builder(this)
            dslrDialog = builder.cancelTouchout(false)
                .view(R.layout.dialog_dslr_tip)
                .widthDimenRes(R.dimen.b_dp_360)
                .heightDimenRes(R.dimen.b_dp_300)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.btn_dslr_no_more) { v ->
                    dslrDialog?.dismiss()
                    PreferenceHelper.setDslrTipDate(formatter.format(Date()))
                }
                .addViewOnclick(R.id.btn_dslr_ok) { v ->
                    dslrDialog?.dismiss()
                }
                .build()
            val mView = builder.customView
            val tvDslrBulb = mView.findViewById<TextView>(R.id.tv_dslr_bulb)
            // The bulb line is filled in only when bulb is forbidden. Otherwise it keeps the
            // layout's own visibility.
            if (hasBulbForbid()) {
                tvDslrBulb.visibility = View.VISIBLE
                tvDslrBulb.text = if (this.isSonyCamera()) {
                    getString(R.string.alert_camera_dslr_requirements_content_sony_no_bulb)
                } else {
                    getString(R.string.alert_camera_dslr_requirements_content_no_bulb)
                }

            }

            Utils.hideDialogNavigation(dslrDialog)

            dslrDialog?.show()
        }
    }

    fun canAbortExpose(): Boolean {
        // For a DSLR, a null or false last value means the exposure cannot be aborted. Other
        // cameras can always abort.
        return if (isDslrCamera()) {
            ASIService.mainCameraCanAbortExpose.lastPostValue == true
        }else{
            true
        }
    }

    private fun formatDiskByType(storageType: String) {
        DialogUtils.getInstance()?.showTwoBtnDialog( "formatDiskByType", this
            ,  getString(R.string.alert_files_format_storage_title)
            , getString(R.string.alert_files_format_storage_content)
            , getString(R.string.common_cancel)
            , getString(R.string.common_format)
            , null
            , {
                // V1 and Pro units clear the storage and report done right away, then reload the
                // save path. Other units report through formatDiskByTypeCallback.
                if (isV1() || isAirPro()){
                    mBinder?.clearStorage(storageType)
                    ToastUtil.showToast(R.string.toast_clear_done)
                    getImageSavePath()
                } else {
                    mBinder?.formatDrive(formatDiskByTypeCallback(), storageType)
                }
            }
            ,null
            , DialogUtils.BtnColor.Red)
    }

    var tipDialog: CustomDialog? = null
    fun showTipDialog(title: String, msg: String) {
        if (this.isFinishing) {
            return
        }
        // showTipDialog, showTipDialogForMonoBin and showTipDialogForDSLRCable share tipDialog, so
        // each one closes whichever tip is showing.
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                tipDialog?.dismiss()
            }
            .build()
        val mView = builder.customView
        mView.findViewById<TextView>(R.id.tv_title).text = title
        mView.findViewById<TextView>(R.id.tv_content).text = msg
        Utils.hideDialogNavigation(tipDialog)

        tipDialog?.show()
    }


    private fun showTipDialogForMonoBin(){
        if (this.isFinishing) {
            return
        }
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        tipDialog = CustomDialog.Builder(this).cancelTouchout(false)
            .view(R.layout.c_dialog_tip_for_mono_bin)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_positive_btn) { v ->
                tipDialog?.dismiss()
            }
            .build()
        tipDialog?.show()
    }

    private fun showTipDialogForDSLRCable(){
        if (this.isFinishing) {
            return
        }
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        tipDialog = CustomDialog.Builder(this).cancelTouchout(false)
            .view(R.layout.c_dialog_tip_for_dslr_cable)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_positive_btn) { v ->
                tipDialog?.dismiss()
            }
            .build()
        tipDialog?.show()
    }

    fun showTipDialogSimple( title: String, content: String){
        DialogUtils.getInstance()?.showSingleBtnDialog( "showTipDialogSimple", this
        ,  title
        , content)
    }

    /**
     * 删除wifi
     * @param isReconnect 是否重新連接wifi
     * @param ssid wifi名称
     */
    private fun showTipForRemoveNetworkDialog( isReconnect: Boolean, ssid: String) {
        DialogUtils.getInstance()?.showTwoBtnDialog( "showTipForRemoveNetworkDialog", this
        , getString(R.string.dialog_forget_ssid_title)
        , getString(R.string.dialog_forget_ssid_content)
        , null
        , null
        , null
        , {
            // The refresh follows the removal so the station state reflects the deleted network.
            StationManager.getInstance().removeStation(mBinder, ssid)
            StationManager.getInstance().refreshStationState(mBinder)
            if (isReconnect) {
                // The timer emits a single 0 after one second, so networkTimerTick runs once with
                // time 0.
                Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(
                        { time ->
                            networkTimerTick(time)
                        },
                        { e -> e.printStackTrace() }
                    )
            }
        }
        , null)
    }

    private fun showEjectDiskAskDialog(diskType: String) {
        DialogUtils.getInstance()?.showTwoBtnDialog( "showEjectDiskAskDialog", this
        , getString(R.string.dialog_eject_disk_ask_title)
        , getString(R.string.dialog_eject_disk_ask_content)
        , null
        , getString(R.string.eject_disk)
        , null
        , {
            // The waiting dialog opens before the command is sent and stays up until
            // dismissEjectDiskWaitingDialog is called.
            showEjectDiskWaitingDialog()
            mBinder?.sendMainCmdStr(ejectDiskCallback(), "eject_disk", diskType)
        }
        , null
        , DialogUtils.BtnColor.Red)
    }

    var ejectDiskDialog: CustomDialog? = null
    private fun showEjectDiskWaitingDialog() {
        if (this.isFinishing) {
            return
        }
        // While the waiting dialog is showing, repeat calls reuse it instead of opening another.
        if (ejectDiskDialog != null && ejectDiskDialog?.isShowing == true) {
            return
        }
        val builder = CustomDialog.Builder(this)
        ejectDiskDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240)
            .style(R.style.CustomDialog).build()
        val mView = builder.customView
        mView.findViewById<TextView>(R.id.tv_message).text = getString(R.string.eject_disk_doing)
        ejectDiskDialog?.show()
    }

    fun dismissEjectDiskWaitingDialog() {
        ejectDiskDialog?.dismiss()
    }

    var poweroffWaitDialog: CustomDialog? = null
    var offMsgTv: TextView? = null
}

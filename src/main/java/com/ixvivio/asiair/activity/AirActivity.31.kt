package com.ixvivio.asiair.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.ImagePickerBean
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.ImagePickerAdapter
import com.drabenix.baselibrary.util.PreferenceHelper2
import com.drabenix.baselibrary.widget.CustomDialog
import java.io.File
import org.greenrobot.eventbus.EventBus

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    var mBinder: ASIService.AirBinder? = null


    lateinit var reportScreenshotList: ArrayList<ImagePickerBean>

    var photoPickLimit = 0
    lateinit var report_SN: String
    lateinit var report_network_env: String
    private var logReportBySystemShare: Boolean = false

    private fun initTestLabSetting() {
        if (PreferenceHelper.getInnerLabEnable()) {
            getLabTestLayoutInner().visibility = View.VISIBLE
        } else {
            getLabTestLayoutInner().visibility = View.GONE
            closeAllLabFun()
        }
        // A long press toggles the lab page and saves the choice. Returning true consumes the
        // event so no normal click follows.
        getTvLabTestPage().setOnLongClickListener {
            if (getLabTestLayoutInner().visibility == View.VISIBLE) {
                PreferenceHelper.setInnerLabEnable(false)
                getLabTestLayoutInner().visibility = View.GONE
                closeAllLabFun()
            } else {
                PreferenceHelper.setInnerLabEnable(true)
                getLabTestLayoutInner().visibility = View.VISIBLE
            }

            true
        }

        // These settings go straight through the binder rather than through LiveData, so nothing
        // is sent while mBinder is null.
        getLabTestSwitchMultiStar().setOnClickListener {
            var isChecked = getLabTestSwitchMultiStar().isChecked
            mBinder?.setGuiderSetting("multi_star_mode", isChecked)
        }
        getLabTestSwitchSolve().setOnClickListener {
            var isChecked = getLabTestSwitchSolve().isChecked
            ASIService.isEnableTestSolve.postValue(isChecked)
        }
        getLabTestSwitchGoto().setOnClickListener {
            var isChecked = getLabTestSwitchGoto().isChecked
            ASIService.isEnableFormalGoto.postValue(isChecked)
        }
        getLabTestSwitch3Pa().setOnClickListener {
            var isChecked = getLabTestSwitch3Pa().isChecked
            ASIService.is3pa.postValue(isChecked)
        }
        getLabTestSwitch5GStation().setOnClickListener {
            var isChecked = getLabTestSwitch5GStation().isChecked
            ASIService.support5GStation.postValue(isChecked)
        }
        getLabTestSwitchAfOne().setOnClickListener {
            var isChecked = getLabTestSwitchAfOne().isChecked
            var jsonObject = JsonObject()
            jsonObject.addProperty("af_only_one", isChecked)
            MainCameraManager.getInstance().setAutoFocusSetting(mBinder, jsonObject)
        }

        getLabTestSwitchSnap().setOnClickListener {
            var isChecked = getLabTestSwitchSnap().isChecked
            mBinder?.setGuiderSetting("snap_mode", isChecked)
        }
        // The command is sent here, and the observer only mirrors the state back onto the switch.
        getLabTestSwitchExhibition().setOnClickListener {
            if (getLabTestSwitchExhibition().isChecked) {
                mBinder?.sendMainCmd("start_demonstrate")
                ASIService.testExhibitionMode.postValue(true)
            } else {
                mBinder?.sendMainCmd("stop_demonstrate")
                ASIService.testExhibitionMode.postValue(false)
            }
        }
        getLabTestSolveUnknown().setOnClickListener {
            showPopTip(getLabTestSolveUnknown(), getString(R.string.test_feature_new_plate_solve_tip))
        }
        getLabTestMultiStarUnknown().setOnClickListener {
            showPopTip(getLabTestMultiStarUnknown(), getString(R.string.setting_lab_test_multi_star_tip))
        }
        getLabTestThresholdEt().addTextChangedListener(LabThresholdTextWatcher(null, this))
        initIntTextUnitView(getTvLabTest3PaAngle(), getString(R.string.setting_lab_test_3pa_angle), 1 + 3, 90, Test3PaAngleKeypadCallback())


        // The click listeners only post values, and these observers do both the switch update and
        // the device command. Any posted value therefore reaches the device, including the resets
        // from closeAllLabFun. Observers are bound to this activity's lifecycle.
        ASIService.isEnableTestSolve.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                getLabTestSwitchSolve().isChecked = it

                var jsonObject = JsonObject()
                jsonObject.addProperty("new_solve_exec", it)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }

        ASIService.isEnableFormalGoto.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                getLabTestSwitchGoto().isChecked = it
                var jsonObject = JsonObject()
                jsonObject.addProperty("plan_simulate", it)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }
        ASIService.support5GStation.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                getLabTestSwitch5GStation().isChecked = it
                var jsonObject = JsonObject()
                jsonObject.addProperty("station_5g", it)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }
        ASIService.autogotoThreshold.observe(this) { factor ->
            if (factor == null) return@observe
            ThreadUtils.runOnUiThread() {
                getLabTestThresholdEt()?.setText((factor * 100).toInt().toString())
                // Moves the cursor to the end after the text is replaced programmatically.
                getLabTestThresholdEt()?.setSelection(getLabTestThresholdEt().text?.length ?: 0)
                var jsonObject = JsonObject()
                // A NaN factor is sent as 0.1. The field above shows factor × 100 truncated, so
                // 0.1 shows as "10". NaN converts to 0 in Kotlin.
                jsonObject.addProperty("autogoto_threshold", (factor.takeIf { !it.isNaN() }) ?: 0.1)
                mBinder?.sendMainCmdObj("set_test_setting", jsonObject)
            }
        }
        ASIService.is3pa.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                getLabTestSwitch3Pa().isChecked = it
                var jsonObject = JsonObject()
                jsonObject.addProperty("is_pa_3p", it)
                mBinder?.sendMainCmdObj("set_3p_pa_setting", jsonObject)
            }
        }
        ASIService.angleOf3pa.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                getTvLabTest3PaAngle().setText(it.toString())
                var jsonObject = JsonObject()
                jsonObject.addProperty("rotate_angle", it)
                mBinder?.sendMainCmdObj("set_3p_pa_setting", jsonObject)
            }
        }

        ASIService.testExhibitionMode.observe(this) { it ->
            if (it == null) return@observe
            ThreadUtils.runOnUiThread() {
                getLabTestSwitchExhibition().isChecked = it
            }
        }
    }

    /**
     * Turning the lab page off resets formal goto and the goto threshold. The observers above
     * forward both values to the device.
     */
    private fun closeAllLabFun() {
        ASIService.isEnableFormalGoto.postValue(false)
        ASIService.autogotoThreshold.postValue(0.1)
    }

    var airLogLoadingDialog: CustomDialog? = null
    var reportFormDialog: CustomDialog? = null
    var reportContent: EditText? = null
    var issueTypeSelect: TextView? = null
    var reportScreenshotRecycleView: RecyclerView? = null
    var tvReportScreenshotTitle: TextView? = null
    var reportScreenshotAdapter: ImagePickerAdapter? = null
    var logZipDialog: CustomDialog? = null
    var updateLogIsCanceled = false

    private fun prepareForIssueReport(report_log_share: Boolean) {
        logReportBySystemShare = report_log_share
        // When the stored version is above 117 and the report is not going through the system
        // share sheet, only a tip dialog is shown and nothing below runs: no files are touched and
        // no log request is sent.
        if (117 < PreferenceHelper2.getAppVersionForReportBug() && !logReportBySystemShare) {
            showTipDialog(getString(R.string.bug_report_title), getString(R.string.bug_report_content))
            return
        }
        // toString() on a null value gives the text "null", so the serial is never left
        // uninitialized once this point is reached.
        report_SN = ASIService.guid.lastPostValue.toString()
        report_network_env = getNetworkEnv()



        // The previous report archive is removed first so that a stale zip is never attached to
        // the new report.
        FileUtils.delete(File(Constants.PATH_REPORT_AIR_ZIP_FILE))

        var listFiles = FileUtils.listFilesInDir(Constants.PATH_REPORT_LOCAL_LOGS)
        if (listFiles.size > 20) {
            // Sorts newest first by last-modified time. For example, with 25 logs, indexes 0–19
            // are kept and the 5 oldest are deleted.
            listFiles.sortWith { f1: File?, f2: File? -> (FileUtils.getFileLastModified(f2)).compareTo(FileUtils.getFileLastModified(f1)) }
            var deleteFiles = ArrayList<File>()
            listFiles.forEachIndexed() { index, it ->
                if (index < 20) {//Only the 20 newest are kept
                    return@forEachIndexed
                }
                deleteFiles.add(it)
            }
            deleteFiles.forEach() {
                FileUtils.delete(it)
            }
        }


        // A null connection state counts as disconnected.
        var isConnected = ASIService.serviceConnectStateLiveData.lastPostValue == true
        // A system-share report made while offline goes straight to the form. Every other case
        // asks the device for logs, and the message tag carries this activity's hashCode.
        if (logReportBySystemShare && !isConnected) {
            showReportFormForIssueReport()
        } else {
            EventBus.getDefault().post(SocketEventMessage("", 9, null).apply {
                this.status = getLifeStatus()
                this.tag = hashCode()
            })
        }
    }

    private fun showAirLogLoadingDialog() {
        // A dialog must not be shown for an activity that is finishing.
        if (isFinishing) return
        // At most one loading dialog is shown at a time. A request made while one is already
        // showing is ignored.
        airLogLoadingDialog?.apply {
            if (this != null && this.isShowing) return
        }
        var builder = CustomDialog.Builder(this)
        var loadingDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_loading_common) //设置dialog布局
                .widthDimenRes(R.dimen.b_dp_240).style(R.style.CustomDialog).build()
        (builder.getCustomView().findViewById(R.id.tv_message) as TextView).setText(getString(R.string.issue_report_download_log))
        airLogLoadingDialog = loadingDialog
        airLogLoadingDialog?.apply {
            show()
        }
    }

}

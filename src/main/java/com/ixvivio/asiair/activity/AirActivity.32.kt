package com.ixvivio.asiair.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.norsarex.community.data.UserInfoData
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.constant.StringConstant
import com.ixvivio.asiair.entity.ImagePickerBean
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.model.api.entity.ResEtheState
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.ImagePickerAdapter
import com.ixvivio.asiair.z_kit.UserManager
import com.ixvivio.newstartmap.MyApp
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    var reportContent: EditText? = null
    var issueTypeSelect: TextView? = null
    private var reportScreenshotRecycleView: RecyclerView? = null
    private var reportScreenshotAdapter: ImagePickerAdapter? = null
    private var tvReportScreenshotTitle: TextView? = null
    var reportScreenshotList: ArrayList<ImagePickerBean> = ArrayList()

    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result ->
            if (result.getResultCode() == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent = result.getData() ?: return@ActivityResultCallback
                // Handle the Intent
                val imgList: ArrayList<String> =
                    data.getStringArrayListExtra(StringConstant.MODEL3_PICK_KEY_IMG_LIST) ?: ArrayList()
                // Picked images are appended after the hook entry as real screenshots (is_hook
                // false).
                for (string in imgList) {
                    reportScreenshotList.add(ImagePickerBean(string, false))
                }
                refreshIssueImage()
            }
        })

    private var reportFormDialog: CustomDialog? = null
    var logZipDialog: CustomDialog? = null
    var updateLogIsCanceled = false
    private var logReportWaitLogin = false
    private var logReportBySystemShare = false
    private var photoPickLimit = 0
    private var report_SN: String? = null
    private var report_network_env: String? = null
    private var needReConnect = false


    private fun showReportFormForIssueReport() {
        if (isFinishing) return
        // Both flags are reset each time the form opens, so state from an earlier report doesn't
        // carry over.
        needReConnect = false
        logReportWaitLogin = false
        // Dismisses any earlier form so only one is shown.
        if (reportFormDialog != null) {
            reportFormDialog!!.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        val reportFormBuilder: CustomDialog.Builder = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_issue_report_layout)
            .heightDimenRes(R.dimen.b_dp_320)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                reportFormDialog?.dismiss()
                // Cancelling the form sets needReConnect and deletes the zip at
                // PATH_REPORT_AIR_ZIP_FILE.
                needReConnect = true
                FileUtils.delete(File(Constants.PATH_REPORT_AIR_ZIP_FILE))
            })
            .addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener { v: View ->
                if (issueTypeSelect?.getText().toString().trim() == "") {
                    ToastUtil.showToast(R.string.issue_report_type_needed)
                    return@OnClickListener
                }
                if (reportContent?.getText().toString().trim() == "") {
                    ToastUtil.showToast(R.string.issue_report_content_needed)
                    return@OnClickListener
                }
                // The tag holds the time of the last accepted tap, so a second tap within 1000 ms
                // is dropped. The tag is set only after both fields pass, so taps rejected by
                // validation don't start the window.
                if (v.getTag() != null) {
                    val lastClickTime: Long = v.getTag() as Long
                    val times: Long = System.currentTimeMillis() - lastClickTime
                    if (times < 1000) {
                        return@OnClickListener
                    }
                }
                v.setTag(System.currentTimeMillis())
                zipLogDataForReport()
            })
        val hiView: View = reportFormBuilder.getCustomView()
        val currentUser: UserInfoData? = UserManager.getCurrentUser()
        if (currentUser != null) {
            val tv: TextView = hiView.findViewById(R.id.tv_hi)
            tv.setText(getString(R.string.air_hi_name, currentUser.userName))
        }
        reportFormDialog = reportFormBuilder.build()
        val reportView: View = builder.getCustomView()
        reportContent = reportView.findViewById(R.id.edt_content)
        issueTypeSelect = reportView.findViewById(R.id.issue_type_select)
        reportScreenshotRecycleView = reportView.findViewById(R.id.recycle_list)
        tvReportScreenshotTitle = reportView.findViewById(R.id.tv_report_screenshot_title)
        // In share mode the submit button reads "share" instead.
        if (logReportBySystemShare) {
            val positiveBtn: TextView? = reportView.findViewById(R.id.dialog_positive_btn)
            positiveBtn?.setText(getString(R.string.common_share))
        }
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 3)
        reportScreenshotRecycleView?.setLayoutManager(gridLayoutManager) // 设置布局管理器
        reportScreenshotAdapter = ImagePickerAdapter(reportScreenshotList, this)
        reportScreenshotAdapter?.setOnItemChildClickListener { adapter, view, position ->
            reportScreenshotList.removeAt(position)
            refreshIssueImage()
        }
        reportScreenshotAdapter?.setOnItemClickListener { adapter, view, i ->
            val imagePickerBean: ImagePickerBean = adapter.data[i] as ImagePickerBean
            // Only the hook entry opens the picker; tapping a real screenshot does nothing.
            if (!imagePickerBean.is_hook) {
                return@setOnItemClickListener
            }
            try {
                val newIntent: Intent =
                    Intent(this@AirActivity, Class.forName(MyApp.getInstant().getPickImageClass()))
                // true : pick video ; false : pick image
                newIntent.putExtra(
                    "intent_key_is_video",
                    false
                )
                // Lets the picker return only the remaining slots: with a limit of 3 and 1
                // screenshot already added, at most 2 can be picked.
                newIntent.putExtra(
                    "intent_key_max_count", photoPickLimit - getRealImgList().size
                )
                // The maximum size of pick file
                newIntent.putExtra("intent_key_max_size", 10)
                // The maximum duration of video
                newIntent.putExtra("intent_key_max_duration", 15)
                resultLauncher.launch(newIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("PickImageClass loading failure!")
            }
        }
        reportScreenshotRecycleView?.setAdapter(reportScreenshotAdapter)
        reportScreenshotList = ArrayList<ImagePickerBean>()
        // The list always starts with one hook entry with a null path. It is the add tile, not a
        // screenshot.
        reportScreenshotList.add(ImagePickerBean(null, true))
        refreshIssueImage()
        issueTypeSelect?.setOnClickListener(View.OnClickListener { v: View? ->
            showIssueTypePicker()
        })
        Utils.hideDialogNavigation(reportFormDialog)
        reportFormDialog?.show()
    }

    /**
     * Everything except the hook entry, i.e. the screenshots the user actually added.
     */
    private fun getRealImgList(): ArrayList<ImagePickerBean> {
        val imgList: ArrayList<ImagePickerBean> = ArrayList<ImagePickerBean>()
        for (imagePickerBean in reportScreenshotList) {
            if (imagePickerBean.is_hook == false) {
                imgList.add(imagePickerBean)
            }
        }
        return imgList
    }

    /**
     * Copies the screenshots, writes readme.txt and zips the report folder, then
     * shares the zip or hands the report to UploadDataActivity
     */
    @SuppressLint("CheckResult")
    private fun zipLogDataForReport() {
        updateLogIsCanceled = false
        showIssueUploadDialog()
        // Runs on the io scheduler in four steps: copy screenshots, write readme.txt, zip the
        // report folder, then hash the zip. The cancel button only sets updateLogIsCanceled, so
        // the readme and zip steps check it and throw. The error consumer only logs, so a
        // cancelled run ends with no further UI.
        Observable.just(1)
            .map { v: Int ->
                // copy the screenshots into the report folder
                for (i in 0 until reportScreenshotList.size) {
                    val imagePickerBean: ImagePickerBean = reportScreenshotList[i]
                    if (imagePickerBean.getImagePath() != "") {
                        // Files are named by list position: the entry at index 2 becomes
                        // PATH_REPORT_IMAGE + "2.jpg".
                        FileUtils.copy(imagePickerBean.getImagePath(), Constants.PATH_REPORT_IMAGE + i + ".jpg")
                    }
                }
            }
            .map { v1: Unit ->
                // 3、添加readme.txt
                if (updateLogIsCanceled) {
                    throw Exception("3、添加readme.txt")
                }
                // Written before zipping so readme.txt ends up inside the archive.
                FileIOUtils.writeFileFromString(Constants.PATH_REPORT_README, getReportJsonStr())
            }
            .map { v1: Boolean ->
                // 4、压缩logger目录（含截图），生成附件
                if (updateLogIsCanceled) {
                    throw Exception("4、压缩logger目录（含截图），生成附件")
                }
                ZipUtils.zipFile(
                    File(Constants.PATH_REPORT_FOLDER),
                    File(Constants.PATH_REPORT_ZIP_FILE)
                )
            }
            .map { v: Boolean ->
                // md5 of the zip file
                FileUtils.getFileMD5ToString(Constants.PATH_REPORT_ZIP_FILE)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                Consumer<String?> { s: String? ->
                    // 6、调用接口，上传表单数据及附件
                    if (updateLogIsCanceled) {
                        return@Consumer
                    }
                    val reportContentStr: String = reportContent?.getText().toString().trim()
                    val issueCategoryEn: String =
                        if (issueTypeSelect != null && issueTypeSelect?.getTag() != null) {
                            // Uses the tag of the chosen OptItemBean. It falls back to "Others"
                            // when nothing is selected or the bean carries no tag.
                            val tag: String? = (issueTypeSelect?.getTag() as OptItemBean).getTag()
                            tag ?: "Others"
                        } else {
                            "Others"
                        }

                    if (logZipDialog != null) {
                        logZipDialog?.dismiss()
                    }

                    // Share mode hands the zip to the system share sheet and never opens
                    // UploadDataActivity, so the md5 goes unused there.
                    if (logReportBySystemShare) {
                        Utils.shareZipFileBySysApi(this, Constants.PATH_REPORT_ZIP_FILE)
                    } else {
                        submitReport(reportContentStr, issueCategoryEn, s!!)
                    }
                },
                Consumer<Throwable?> { throwable: Throwable? ->
                    if (throwable != null) {
                        throwable.printStackTrace()
                        LogUtil.i("<<<----logger error: " + throwable.getLocalizedMessage())
                    }
                }
            )
    }


    private fun showIssueUploadDialog() {
        // No dialog is shown while the activity is finishing, since its window is going away.
        if (isFinishing) return
        // Dismisses any earlier progress dialog before a new one replaces it.
        if (logZipDialog != null) {
            logZipDialog!!.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        logZipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                // Only sets the flag; the background step already running keeps going until the
                // next check.
                updateLogIsCanceled = true
                logZipDialog?.dismiss()
            })
            .build()
        val uploadView: View = builder.getCustomView()
        val tvTitle: TextView = uploadView.findViewById(R.id.tv_title)
        tvTitle.setVisibility(View.GONE)
        val negativeBtn: TextView? = uploadView.findViewById(R.id.dialog_negative_btn)
        negativeBtn?.setText(getString(R.string.common_cancel))
        val tvContent: TextView? = uploadView.findViewById(R.id.tv_content)
        tvContent?.setText(getString(R.string.issue_report_zip_log))

        Utils.hideDialogNavigation(logZipDialog)
        logZipDialog?.show()
    }

    private fun submitReport(reportContentStr: String, issueCategoryEn: String, md5: String) {

        val storageConfigBean: StorageConfigBean? =
            ASIService.getStorageConfig().getLastPostValue() as StorageConfigBean?
        val curStorage: String = storageConfigBean?.cur_storage ?: ""
        // Storage code: SD card 0, U disk 1, EMMC 2. An unknown or missing config also gives 0.
        var isUDisk = 0
        if (curStorage == StorageConfigBean.STORAGE_SD_CARD) {

        } else if (curStorage == StorageConfigBean.STORAGE_U_DISK) {
            isUDisk = 1
        } else if (curStorage == StorageConfigBean.STORAGE_EMMC) {
            isUDisk = 2
        }

        var isNetworkCable = 0
        val ethState: ResEtheState? = ASIService.getCurrentEtheState().getLastPostValue() as ResEtheState?
        if (ethState != null && ethState.cableConnected == true && !TextUtils.isEmpty(ethState.ip)) {
            isNetworkCable = 1
        }

        var isShutter = 0
        val isShutter2 = ASIService.getMainCameraCableSnap().getLastPostValue()
        // Comparing with true treats a missing value as no shutter cable.
        if (isShutter2 == true) {
            isShutter = 1
        }

        //  account
        var contact: String? = ""
        val currentUser: UserInfoData? = UserManager.getCurrentUser()
        if (currentUser != null) {
            contact = currentUser.account
        }

        // platform
        val platform: String =
            if (isAirCamera()) "Wireless Smart Camera" else "ASIAIR"

        val uploadDataIntent = Intent(this, UploadDataActivity::class.java)
        uploadDataIntent.putExtra("isZh", Utils.isChineseEnv(this))
        uploadDataIntent.putExtra("accessToken", UserManager.getAccessToken())

        uploadDataIntent.putExtra("contact", contact)
        uploadDataIntent.putExtra("device_sn", report_SN)
        uploadDataIntent.putExtra("device_type", getAirName(true))
        if (ASIService.getServerVersionName().getLastPostValue() != null) {
            uploadDataIntent.putExtra(
                "firmware_build",
                ASIService.getServerVersionName().getLastPostValue() as String
            )
        } else {
            uploadDataIntent.putExtra("firmware_build", "")
        }
        uploadDataIntent.putExtra("description", reportContentStr)
        uploadDataIntent.putExtra("issue_category", issueCategoryEn)
        uploadDataIntent.putExtra(
            "device_main_camera",
            Constants.CONNECTED_MAIN_CAMERA
        )
        uploadDataIntent.putExtra(
            "device_guide_camera",
            Constants.CONNECTED_GUIDE_CAMERA
        )
        uploadDataIntent.putExtra(
            "device_mount",
            Constants.CONNECTED_MOUNT
        )
        uploadDataIntent.putExtra(
            "device_focuser",
            Constants.CONNECTED_EAF
        )
        uploadDataIntent.putExtra(
            "device_filter",
            Constants.CONNECTED_EFW
        )
        uploadDataIntent.putExtra("network_env", report_network_env)
        uploadDataIntent.putExtra("device_is_u_disk", isUDisk)
        uploadDataIntent.putExtra("device_is_network_cable", isNetworkCable)
        uploadDataIntent.putExtra("device_is_shutter", isShutter)
        val list = ArrayList<String?>()
        // Null or empty paths, such as the hook entry's, are left out of image_list.
        for (imagePickerBean in reportScreenshotList) {
            if (imagePickerBean.getImagePath() != null && imagePickerBean.getImagePath().length != 0) {
                list.add(imagePickerBean.getImagePath())
            }
        }
        uploadDataIntent.putStringArrayListExtra("image_list", list)
        uploadDataIntent.putExtra("platform", platform)
        // the access token is left out of the log
        val loggedExtras = Bundle(uploadDataIntent.getExtras() ?: Bundle())
        loggedExtras.remove("accessToken")
        LogUtil.f(
            "Extras",
            "AirActivity -> UploadDataActivity => " + loggedExtras
        )
        // The request code marks this result as the log report when it returns.
        startActivityForResult(uploadDataIntent, Constants.REQUEST_CODE_REPORT_LOG)
    }

}

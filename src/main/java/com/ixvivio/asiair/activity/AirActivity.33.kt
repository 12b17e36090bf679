package com.ixvivio.asiair.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.ImagePickerBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.BtHelper
import com.ixvivio.asiair.util.SystemUtil
import com.ixvivio.asiair.view.adapter.ImagePickerAdapter
import com.ixvivio.asiair.view.adapter.OptListAdapter
import com.ixvivio.asiair.z_kit.UserManager
import com.ixvivio.newstartmap.MyApp
import com.drabenix.baselibrary.widget.CustomDialog
import java.text.SimpleDateFormat
import java.util.Date

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private lateinit var reportScreenshotList: ArrayList<ImagePickerBean>
    private var reportScreenshotAdapter: ImagePickerAdapter? = null
    private var tvReportScreenshotTitle: TextView? = null
    private var photoPickLimit = 0
    private var issueTypeDialog: CustomDialog? = null
    private var issueTypeSelect: TextView? = null
    private var reportContent: EditText? = null

    private var issueTypeAdapter: OptListAdapter? = null


    /**
     * Showing a dialog for an activity that is finishing can fail, so the picker is skipped then.
     */
    private fun showIssueTypePicker() {
        if (isFinishing) {
            return
        }
        // Dismiss any earlier picker so that only one stays on screen.
        if (issueTypeDialog != null) {
            issueTypeDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        issueTypeDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_opt_to_list)
            .heightDimenRes(R.dimen.b_dp_220)
            .style(R.style.CustomDialog)
            .build()
        val issueList = builder.customView.findViewById<View>(R.id.opt_list) as RecyclerView

        val dataList = BtHelper.geyIssueTypeList(this)

        issueTypeAdapter = OptListAdapter(dataList)

        issueList.layoutManager = LinearLayoutManager(this@AirActivity)
        issueList.adapter = issueTypeAdapter

        // The tag keeps the whole chosen item, not just its displayed name.
        issueTypeAdapter?.setOnItemClickListener { _, _, position ->
            issueTypeSelect?.text = dataList[position].name
            issueTypeSelect?.tag = dataList[position]
            issueTypeDialog?.dismiss()
        }

        issueTypeDialog?.show()
    }


    private fun refreshIssueImage() {
        // An empty list always gets one is_hook entry, even when photoPickLimit is 0.
        if (reportScreenshotList.size == 0) {
            reportScreenshotList.add(ImagePickerBean(null, true))
        } else if (reportScreenshotList.size < photoPickLimit && reportScreenshotList.last().is_hook != true
        ) {
            reportScreenshotList.add(ImagePickerBean(null, true))
        }
        reportScreenshotAdapter?.setList(reportScreenshotList)
        // The count comes from getRealImgList, not reportScreenshotList, so the trailing is_hook
        // entry is not meant to be counted.
        tvReportScreenshotTitle?.text =
            getString(R.string.issue_report_photo) + " (" + getRealImgList().size + "/" + photoPickLimit + ")"
    }

    private var report_SN: String? = null
    private var report_network_env: String? = null

    @SuppressLint("SimpleDateFormat")
    private fun getReportJsonStr(): String {
        val beizhu = reportContent?.text.toString().trim()
        val child = issueTypeSelect?.text.toString().trim()
        // This is empty when no storage value has been posted yet.
        val storageStr = ASIService.getStorageConfig().lastPostValue?.cur_storage ?: ""
        val etheState = ASIService.getCurrentEtheState().lastPostValue
        // This is 1 only when the cable is connected and an IP is set. A null state gives 0.
        val ethStatus =
            if (etheState?.cableConnected == true && !TextUtils.isEmpty(
                    etheState.ip
                )
            ) {
                1
            } else {
                0
            }
        val timelapseSnap = ASIService.getMainCameraCableSnap().lastPostValue == true

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The labels are fixed Chinese text, and the result is plain lines, not JSON.
        val descrip = StringBuffer().append("时间：" + sdf.format(Date()))
            .append("\n问题：$child")
            .append("\n描述：$beizhu")
            .append("\nAIR_SN：$report_SN")
            .append("\nAIR型号：${getAirName(true)}")
            .append("\nAIR固件：${ASIService.getServerVersionName().lastPostValue.toString()}")
            .append("\n手机型号：${SystemUtil.getPhoneSystemInfo()}")
            .append("\n手机版本：${SystemUtil.getSystemVersion()}")
            .append("\nAPP版本：2.3.2")
            .append("\n主相机：${Constants.CONNECTED_MAIN_CAMERA}")
            .append("\n导星相机：${Constants.CONNECTED_GUIDE_CAMERA}")
            .append("\n赤道仪：${Constants.CONNECTED_MOUNT}")
            .append("\n电调焦：${Constants.CONNECTED_EAF}")
            .append("\n滤镜轮：${Constants.CONNECTED_EFW}")
            .append("\n存储：$storageStr")
            .append("\n网线：$ethStatus")
            .append("\n网络：$report_network_env")
        return descrip.toString()
    }


    fun showFeedBack(view: View) {
        // When the user is not logged in, nothing happens.
        if (UserManager.hasLogin()) {
            try {
                // The web class is found by name at runtime. If lookup or launch throws, a toast
                // is shown instead.
                val intent = Intent(
                    this,
                    Class.forName(MyApp.getInstant().h5WebClass)
                )
                intent.putExtra(
                    "intent_key_web_name",
                    getString(R.string.air_bug_report)
                )
                intent.putExtra(
                    "intent_key_web_link",
                    "https://bt.example"
                )
                startActivityForResult(intent, Constants.REQUEST_CODE_REFRESH_BT_COUNT)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("H5WebClass loading failure!")
            }
        }
    }
}

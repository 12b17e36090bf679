package com.ixvivio.asiair.activity

import android.content.ServiceConnection
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcFileList
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.drabenix.baselibrary.widget.CustomDialog
import org.json.JSONObject

/**
 * Shows one image at a time from fileBeanList, loading more pages as the end approaches. It also
 * handles server events for star marking, plate solving and export.
 */
class ImagePreviewActivity : BaseActivity() {
    private var adapter: ImagePreviewAdapter? = null
    internal var currentPos = 0
    internal var fileBeanList: MutableList<FileBean>? = null

    private var fileName: String? = null
    private var fileInfo: ResImageFileInfo? = null

    private var imgWidth = 0
    private var imgHeight = 0
    private var imgRa: Double? = null
    private var imgDec: Double? = null
    private var imgAngle: Double? = null
    private var convertedImgAngle: Double? = null
    private var isSolved = false

    private var mainCb: ServerCallBack? = null
    private var currentPage = 0
    private var path: String? = null

    var copyOrCutPopup: PopupWindow? = null

    private var exportDialog: CustomDialog? = null
    private var exportProcessProgressBar: ProgressBar? = null
    private var exportProcessTextView: TextView? = null

    private var serverConnection: ServiceConnection? = null
    internal var mBinder: ASIService.AirBinder? = null

    private fun refreshView() {
        // currentPos must be a valid index, because get() throws otherwise.
        fileBeanList?.get(currentPos)?.apply {
            // Inside apply, fileName is the bean's field, so the qualified receiver is needed to
            // set the activity's own copy.
            this@ImagePreviewActivity.fileName = fileName
            tvTitle.text = fileName
            refreshResolution()

            showLoading()

            //取消标记的星星
            fileBeanList?.forEach {
                it.starMarkedList = null
                it.scale = null
                it.starHFDMarkedList = null
                it.averageHfd = null
            }

            // Fetch the next page when the user reaches the second-to-last image, so more images
            // are loaded before the end is hit. With 20 images this fires at position 18. With one
            // image the target is -1, so it never fires.
            if (currentPos == (fileBeanList?.size ?: 0) - 2) {
                realGetImgFileByPage()
            }

            adapter?.notifyDataSetChanged()
        }
    }

    private fun refreshResolution() {
        MainCameraManager.getInstance().getImageFileInfo(
            mBinder, path + (fileBeanList?.get(currentPos)?.fileName ?: ""),
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    val response = JSON.parseObject(
                        json, object : TypeReference<BaseResponse<ResImageFileInfo>>() {}
                    )

                    // Any non-zero code is ignored, and the previous resolution and coordinates
                    // stay on screen.
                    when (response.code) {
                        // The callback may arrive off the main thread, and views are updated here.
                        0 -> ThreadUtils.runOnUiThread {
                            fileInfo = response.result
                            fileInfo?.apply {
                                // size holds width then height, so at least two entries are
                                // required.
                                imgWidth = size[0].toInt()
                                imgHeight = size[1].toInt()
                                tvFileResolution.text = "${imgWidth}x${imgHeight}"
                                imgRa = raDec?.get(0)
                                imgDec = raDec?.get(1)
                                imgAngle = angle
                                currentFileBean?.let {
                                    it.width = imgWidth
                                    it.height = imgHeight
                                }

                                isSolved = is_solved
                                // A missing angle is converted as 0.0.
                                convertedImgAngle = Utils.transAngle(angle ?: 0.0)
                                // size_k is in KiB. A value of 2048 becomes 2097152 bytes before
                                // formatting.
                                tvFileSize.text = Utils.fmtSpace(size_k * 1024L)
                            }
                        }
                        else -> {
                        }
                    }
                }

                // A failure also leaves the previous values displayed.
                override fun onFail(errCode: Int, errMsg: String) {}
            })
    }

    /**
     * Each toolbar action has three looks: disabled, normal (enabled) and selected (enabled,
     * accent color).
     */
    private fun unEnableStarMarked() {
        llStarMarked.isEnabled = false
        ivStarMarked.setImageResource(R.drawable.ic_menu_annotate_disable)
        tvStarMarked.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_15_dark_ele_disable
            )
        )
    }

    private fun enableStarMarked() {
        llStarMarked.isEnabled = true
        ivStarMarked.setImageResource(R.drawable.ic_menu_annotate_default)
        tvStarMarked.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_15_dark_ele_normal
            )
        )
    }

    private fun checkedStarMarked() {
        llStarMarked.isEnabled = true
        ivStarMarked.setImageResource(R.drawable.ic_menu_annotate_selected)
        tvStarMarked.setTextColor(
            ContextCompat.getColor(
                this, R.color.air_colorAccent
            )
        )
    }

    private fun unEnableStarHFDMarked() {
        llStarHfdMarked.isEnabled = false
        ivStarHfdMarked.setImageResource(R.drawable.ic_menu_star_disable)
        tvStarHfdMarked.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_15_dark_ele_disable
            )
        )
    }

    private fun enableStarHFDMarked() {
        llStarHfdMarked.isEnabled = true
        ivStarHfdMarked.setImageResource(R.drawable.ic_menu_star_default)
        tvStarHfdMarked.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_15_dark_ele_normal
            )
        )
    }

    private fun checkedStarHFDMarked() {
        llStarHfdMarked.isEnabled = true
        ivStarHfdMarked.setImageResource(R.drawable.ic_menu_star_selected)
        tvStarHfdMarked.setTextColor(
            ContextCompat.getColor(
                this, R.color.air_colorAccent
            )
        )
    }

    private fun unEnableGoto() {
        llImageGoto.isEnabled = false
        ivImageGoto.setImageResource(R.drawable.ic_action_bar_goto_disable)
        tvImageGoto.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_15_dark_ele_disable
            )
        )
    }

    private fun enableGoto() {
        llImageGoto.isEnabled = true
        ivImageGoto.setImageResource(R.drawable.ic_action_bar_goto)
        tvImageGoto.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_15_dark_ele_normal
            )
        )
    }

    /**
     * Half alpha gives the disabled button a dimmed look.
     */
    private fun setFitEditable(enable: Boolean) {
        btnEditPic.isEnabled = enable
        btnEditPic.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Unbind the service, then detach the main callback, so the binder no longer calls into this
     * activity.
     */
    private fun disconnectService() {
        serverConnection?.apply {
            unbindService(this)
        }

        mainCb?.apply {
            mBinder?.removeMainCtrlCb(this)
        }
    }

    /*
     *
     * 图片列表相关-start
     * */
    private fun realGetImgFileByPage() {
        // Pages are requested by currentPage, and results are appended to the adapter rather than
        // replacing it.
        mBinder?.getImgFileByPage(currentPage, object : RequestCallBack() {
            override fun onRPC(cmd: String, json: String) {
                val result = Gson().fromJson(json, JsonRpcFileList::class.java).result
                val dataList = ArrayList<FileBean>()
                result.forEach {
                    val fileBean = FileBean(it.size_k, Utils.fmtSpace(it.size_k * 1024), it.name)
                    fileBean.date = it.date
                    fileBean.dir = it.is_dir
                    fileBean.fileCount = it.file_cnt
                    fileBean.avi_duration_sec = it.avi_duration_sec
                    fileBean.path = path

                    fileBean.isChecked = false
                    fileBean.isEditMode = true

                    // Directories are dropped, so a page holding only directories adds nothing but
                    // still advances the page.
                    if (!fileBean.dir) {
                        dataList.add(fileBean)
                    }
                }
                setData(dataList)
            }

            override fun onError(cmd: String, json: String) {

            }

            override fun onClosed() {

            }
        })
    }

    private fun setData(data: ArrayList<FileBean>) {
        ThreadUtils.runOnUiThread {
            // The page counter advances on every successful response, even one with no files, so
            // the next request asks for the following page. Errors and closed sockets leave it
            // unchanged, so that page is requested again.
            currentPage++
            if (data.size > 0) {
                adapter?.addData(data)
            }
        }
    }/*
     *
     * 图片列表相关-end
     * */


    /*
     *
     * 总回调入口，根据事件类型处理不同逻辑
     * */
    internal fun parseEvent(strEvt: String) {
        val baseEvent = Gson().fromJson(strEvt, BaseEvent::class.java)
        val event = baseEvent.event
        // A null event is not returned early, but it matches no branch below, so nothing happens.
        if (event?.isEmpty() == true) return

        ThreadUtils.runOnUiThread {
            when (event) {
                "FindStar" -> ThreadUtils.runOnUiThread {
                    // Find-star results are handled only while that process state is 2.
                    when (ASIService.inFindStarProcess.lastPostValue) {
                        2 -> parseFindStarEvent(strEvt)
                    }
                }
                "Annotate" -> when (ASIService.inAnnotateProcess.lastPostValue) {
                    2 -> parseAnnotateEvent(strEvt)
                }
                "ExportImage" -> {
                    val obj = JSONObject(strEvt)
                    val events = obj.optString("state")
                    val lapse = obj.optInt("lapse")
                    val total = obj.optInt("total")
                    val isCopy = obj.optBoolean("keep")
                    val storageType = obj.optString("dst_storage")
                    // Export progress is applied only while the export dialog's text view exists.
                    if (exportProcessTextView != null && events != null) {
                        when (events) {
                            "start", "frame_complete" -> {
                            }
                            "percent" -> {
                                exportProcessTextView?.text = "$lapse%"
                                exportProcessProgressBar?.progress = lapse
                            }
                            "complete" -> {
                                exportDialog?.dismiss()

                                // On "complete", lapse is compared with total. Total 5 and lapse 5
                                // gives 0 failures and a toast. Total 5 and lapse 3 reports 2
                                // failures in a dialog instead.
                                val fail = total - lapse
                                if (fail == 0) {
                                    ToastUtil.showToast(
                                        getString(if (isCopy) R.string.toast_copy_done else R.string.toast_cut_done)
                                    )
                                    // Only a move (keep false) removes the current item. If
                                    // deleteCurrentPos() returns true, the screen closes through
                                    // the back button.
                                    if (!isCopy && deleteCurrentPos()) backBtn.performClick()
                                } else {
                                    showExportFinishDialog(isCopy, fail)
                                }
                            }
                        }
                    }
                }
                "PlateSolve" -> {
                    val plateSolveEvent = Gson().fromJson(strEvt, PlateSolveEvent::class.java)
                    // Plate-solve results are ignored while annotate or find-star is in state 2,
                    // or when no filename is given.
                    when (ASIService.inAnnotateProcess.lastPostValue) {
                        2 -> null
                        else -> when (ASIService.inFindStarProcess.lastPostValue) {
                            2 -> null
                            else -> {
                                if (!TextUtils.isEmpty(plateSolveEvent.filename)) {
                                    ThreadUtils.runOnUiThread {
                                        parsePlateSolveEvent(plateSolveEvent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun chooseWhere2Go(isCopy: Boolean) {
        // With no storage destination the popup is not shown at all, and the call only logs.
        if (supportFileTransfer.isEmpty()) {
            LogUtil.d("DHY__", "没有接收的存储介质")
            return
        }

        //选择保存的目标存储介质
        if (copyOrCutPopup != null && copyOrCutPopup!!.isShowing) {
            copyOrCutPopup?.dismiss()
        }
        val view2 =
            layoutInflater.inflate(R.layout.c_dialog_3btn, null)
        copyOrCutPopup = PopupWindow(
            view2, windowManager.defaultDisplay.width, windowManager.defaultDisplay.height, true
        )
        //设置添加酷炫的进入退出动画
        //设置窗口进入和退出的动画效果
        copyOrCutPopup?.animationStyle = R.style.picker_view_slide_anim
        copyOrCutPopup?.setBackgroundDrawable(
            ColorDrawable()
        )
        //点击外部关闭弹框
        copyOrCutPopup?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        val mDialogTitle: TextView = view2.findViewById(R.id.tv_title)
        val mDialogContent: TextView = view2.findViewById(R.id.tv_content)
        val optA: TextView = view2.findViewById(R.id.opt_a)
        val optB: TextView = view2.findViewById(R.id.opt_b)
        val optCancel: TextView = view2.findViewById(R.id.opt_cancel)
        val lineDivider: View = view2.findViewById(R.id.line_divider)
        mDialogTitle.visibility = View.GONE
        mDialogContent.text =
            if (isCopy)
                getString(R.string.alert_files_images_management_copy_file_content)
            else
                getString(R.string.alert_files_images_management_move_file_content)

        optA.text = getString(R.string.common_usb_drive)
        optB.text = getString(R.string.common_sd)

        //先都隐藏，再显示已支持的
        optA.visibility = View.GONE
        optB.visibility = View.GONE
        val supportFileTransfer = supportFileTransfer
        // The divider separates two options and is hidden when only one destination exists.
        lineDivider.visibility = if (supportFileTransfer.size == 1) View.GONE else View.VISIBLE
        for ((index, dst_storage) in supportFileTransfer.withIndex()) {
            if (dst_storage == StorageConfigBean.STORAGE_U_DISK) optA.visibility =
                View.VISIBLE
            if (dst_storage == StorageConfigBean.STORAGE_SD_CARD) optB.visibility =
                View.VISIBLE
        }

        // Each choice starts the export to its storage and then closes the popup.
        optA.setOnClickListener { v: View? ->
            starExportFile(isCopy, StorageConfigBean.STORAGE_U_DISK)
            copyOrCutPopup?.dismiss()
        }
        optB.setOnClickListener { v: View? ->
            starExportFile(isCopy, StorageConfigBean.STORAGE_SD_CARD)
            copyOrCutPopup?.dismiss()
        }
        optCancel.setOnClickListener { v: View? -> copyOrCutPopup?.dismiss() }
    }
    /*弹框相关-end*/
}

package com.ixvivio.asiair.activity

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.logic.FileLogicEntity
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ImagePreviewActivity : BaseActivity() {

    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    private var recycleView: RecyclerView? = null

    private var adapter: ImagePreviewAdapter? = null
    internal var fileBeanList: MutableList<FileBean>? = mutableListOf()
    private var deleteFlag = false

    private var annotationStateText: TextView? = null
    internal var mBinder: ASIService.AirBinder? = null

    private var countAnnotate = 0
    private var dispAnnotateTimer: Disposable? = null
    private var annotatingDialog: CustomDialog? = null
    var exportDialog: CustomDialog? = null
    var exportProcessTextView: TextView? = null
    var exportProcessProgressBar: ProgressBar? = null

    internal var currentPos: Int = 0

    private fun askIfDeleteFiles(){
        // The positive button is labelled Cancel and the negative one Delete, so the delete flow
        // hangs off onClickNegative.
        DialogUtils.getInstance()?.showTwoBtnDialog("askIfDeleteFiles",this,
            title = this.getString(R.string.alert_files_images_management_delete_file_title),
            content = this.getString(R.string.alert_files_images_management_delete_file_content),
            postiveText = this.getString(R.string.common_cancel),
            negativeText = this.getString(R.string.common_delete),
            onClickNegative = {
                executeDeleteFiles()   //执行删除文件流程
                if (this.deleteCurrentPos()) {
                    // This runs only when the sole image was deleted, because deleteCurrentPos has
                    // left the list untouched in that case.
                    backBtn.performClick()
                }
            },
            negativeBtnColor = DialogUtils.BtnColor.Red
        )
    }

    private fun getStorageName(type: String = ""):String{
        var storage = ""
        var t = type
        // An empty type means the target is the connected storage that is not cur_storage. If
        // several qualify, the last one in the list wins.
        if (t == "") {
            val storageConfigBean =
                ASIService.storageConfig.lastPostValue as StorageConfigBean?
            var currentInUse = storageConfigBean?.cur_storage ?: ""

            if (storageConfigBean?.connected_storage != null) {
                val connectedStorages =
                    storageConfigBean.connected_storage
                for (dstStorage in connectedStorages ?: arrayListOf()) {
                    if (dstStorage != currentInUse) {
                        //找出未被使用的另外一个存储设备，并转换成文字提示给用户
                        t = dstStorage
                    }
                }
            }
        }
        // Codes other than USB drive and SD card fall through, and the name stays "".
        when (t) {
            StorageConfigBean.STORAGE_U_DISK -> {
                storage = this.getString(R.string.common_usb_drive)
            }
            StorageConfigBean.STORAGE_SD_CARD -> {
                storage = this.getString(R.string.common_sd)
            }
        }

        return storage
    }

    private fun starExportFile(keep: Boolean, toStorage: String = "") {

        val data = JsonObject()
        data.addProperty("keep", keep)
        val dstCode = FileLogicEntity.getDefaultTypeCode(toStorage)
        // "dst" is sent only when a non-empty code exists for toStorage. Otherwise the key is left
        // out entirely.
        if (dstCode != null && !TextUtils.isEmpty(dstCode)) data.addProperty("dst", dstCode)
        val array = JsonArray()
        // Only the current image is exported, which is why the dialog text passes a count of 1. A
        // null list sends an empty path.
        array.add(fileBeanList?.get(currentPos)?.originPath ?: "")
        data.add("files", array)

        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // The success callback hands the dialog work to the UI thread.
                ThreadUtils.runOnUiThread { showExportDialog(keep, toStorage) }
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "start_export_image", data)
    }

    fun showExportDialog(keep: Boolean = true, toStorage: String = "") {
        if (isFinishing) return
        // The previous export dialog is dismissed first, so exportDialog and the progress views
        // always refer to the dialog that is showing.
        exportDialog?.dismiss()

        val builder = CustomDialog.Builder(this)
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_process)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { cancelExportFile();exportDialog?.dismiss()}
            .build()
        val customDialog = builder.customView
        val tvTitle: TextView = customDialog.findViewById(R.id.tv_title)
        tvTitle.text = if (keep) getString(R.string.dialog_image_manager_copy_title) else getString(R.string.dialog_image_manager_cut_title)
        val tvContent: TextView? = customDialog.findViewById(R.id.tv_content)
        tvContent?.text = tvContent?.let {
            if (keep) getString(R.string.dialog_image_manager_copy_content, 1, getStorageName(toStorage))
            else getString(R.string.dialog_image_manager_cut_content, 1, getStorageName(toStorage))
        }
        exportProcessTextView = customDialog.findViewById(R.id.tv_process)
        exportProcessProgressBar = customDialog.findViewById(R.id.pb_process)
        val negativeBtn: TextView = customDialog.findViewById(R.id.dialog_negative_btn)
        negativeBtn.text = getString(R.string.common_cancel)
        exportDialog?.show()
    }

    private fun showExportFinishDialog(isCopy: Boolean, fail: Int) {
        if (isFinishing) return
        exportDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { exportDialog?.dismiss()}
            .build()
        val customDialog = builder.customView
        val tvTitle: TextView = customDialog.findViewById(R.id.tv_title)
        tvTitle.text = if (isCopy) getString(R.string.dialog_copy_failed_title) else getString(R.string.dialog_cut_failed_title)
        val tvContent: TextView = customDialog.findViewById(R.id.tv_content)
        tvContent.text = if (isCopy) getString(R.string.dialog_copy_failed_content, fail) else getString(R.string.dialog_cut_failed_content, fail)
        exportDialog?.show()
    }

    fun cancelExportFile() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {}, "stop_export_image")
    }


    private fun executeDeleteFiles() {
        //执行删除文件指令

        val bean = fileBeanList?.get(currentPos)
        val mFilePath = bean?.originPath ?: ""
        deleteFlag = true
        mBinder?.deleteImgFile(mFilePath)
        ToastUtil.showToast(R.string.toast_del_done)
    }

    /**
     * 删除当前图片的动作固定处理
     *
     * @return true 表示文件为最后一张，删除调用者需要执行ui调整动作
     */
    private fun deleteCurrentPos(): Boolean {
        var ret = false
        this.deleteFlag = true
        //根据场景逻辑处理ui情况
        if (currentPos == 0 && currentPos == (fileBeanList?.size?:0) - 1) {
            //删除最后一幅图像,或者就一幅图
            ret = true
        } else {
            if (currentPos == (fileBeanList?.size?:0) - 1) {
                fileBeanList?.removeAt(currentPos)
                // When the last of several images is removed, the position steps back so it stays
                // in range. For example, size 3 at position 2 becomes size 2 at position 1.
                currentPos--
            } else {
                //删除中间单图像情况
                fileBeanList?.removeAt(currentPos)
            }
            // The whole list is refreshed because an item was removed and currentPos may have
            // shifted.
            adapter?.notifyDataSetChanged()
            recycleView?.scrollToPosition(currentPos)
            refreshView()
        }
        return ret
    }

    internal fun showAnnotatingDialog() {
        if (isFinishing) return
        // This guard keeps repeated calls, such as a state restore, from stacking a second
        // annotate dialog.
        if (annotatingDialog != null && annotatingDialog!!.isShowing) return

        // 2 is posted while the annotate dialog is up. dismissAnnotateDialog posts 0.
        ASIService.inAnnotateProcess.postValue(2)
        val builder = CustomDialog.Builder(this)
        annotatingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                dismissAnnotateDialog()
                // The dialog is closed before the stop request goes out, so the timer halts at
                // once.
                MainCameraManager.getInstance().stopAnnotate(mBinder)
            }
            .build()
        // The timer stops on every dismissal path, not only the cancel button.
        annotatingDialog?.setOnDismissListener(DialogInterface.OnDismissListener { stopAnnotateTimer(); setFullScreen2023(this) })
        val customDialog = builder.customView
        annotationStateText = customDialog.findViewById(R.id.tv_content)
        val title: TextView = customDialog.findViewById(R.id.tv_title)
        title.visibility = View.GONE
        // The text shows 0 until the first tick, even when countAnnotate was restored. The first
        // tick then shows countAnnotate + 1.
        annotationStateText?.text = getString(R.string.alert_module_annotate_solve_content, 0)
        val negativeBtn: TextView = customDialog.findViewById(R.id.dialog_negative_btn)
        negativeBtn.text = getString(R.string.common_cancel)
        annotatingDialog?.show()
        startAnnotateTimer()
    }

    private fun restoreAnnotateDialog(annotate: AppStateBean.AnnotateBean) {
        // lapse_ms is in milliseconds and the counter ticks in seconds, so 4500 ms restores as 4.
        // A null lapse_ms throws here, before any dialog is shown.
        countAnnotate = annotate.lapse_ms?.toInt()!! / 1000
        this.showAnnotatingDialog()
    }

    private fun dismissAnnotateDialog() {
        ASIService.inAnnotateProcess.postValue(0)
        if (annotatingDialog != null && annotatingDialog!!.isShowing) {
            annotatingDialog?.dismiss()
        }

    }

    private fun startAnnotateTimer() {
        // Any running interval is disposed first so that only one timer increments countAnnotate.
        dispAnnotateTimer?.dispose()
        // The first tick arrives after 1 s and then one arrives every second. The subscription
        // also ends on ON_DESTROY if the dialog was never dismissed.
        dispAnnotateTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                {
                    countAnnotate = countAnnotate + 1
                    annotationStateText?.text = getString(R.string.alert_module_annotate_solve_content, countAnnotate)
                }
            ) { throwable ->
                throwable.printStackTrace()
            }
    }

    private fun stopAnnotateTimer() {
        dispAnnotateTimer?.dispose()
    }


}

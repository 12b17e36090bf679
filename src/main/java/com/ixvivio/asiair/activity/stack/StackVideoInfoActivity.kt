/*
 * Shows one stacked capture file from the connected device: its size, resolution and a JPEG
 * preview, with actions to save, copy, cut or delete it. On create, the activity reads
 * "video_path" from the intent and binds to ASIService. Once the binder arrives, it fetches the
 * file info, fills the view model and then checks for a cached preview. When the preview is absent
 * it asks for a download over EventBus, and onMessageEvent loads the image once the JPEG is ready.
 * Export progress and completion come back through the binder's event callback into parseEvent.
 * Delete and cut flows close the screen through the back button.
 */
package com.ixvivio.asiair.activity.stack

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.BaseActivity
import com.ixvivio.asiair.bind.StrUtils
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.databinding.ActivityStackVideoInfo1Binding
import com.ixvivio.asiair.entity.FileNameBean
import com.ixvivio.asiair.entity.FitFileBean
import com.ixvivio.asiair.logic.FileLogicEntity
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MediaUtil
import com.ixvivio.asiair.util.RawToBitMap
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.baselibrary.widget.CustomDialog
import com.ixvivio.asiair.vm.StackVideoInfoModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class StackVideoInfoActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, View.OnClickListener {
    private val TAG = StackVideoInfoActivity::class.java.simpleName
    /**
     * Request code for opening StackImageActivity, matched again in onActivityResult.
     */
    private val IMAGE_CODE = 1024
    /**
     * The first access runs setContentView, which happens inside initView through
     * unEnableDownload, before onCreate sets lifecycleOwner.
     */
    val mBinding: ActivityStackVideoInfo1Binding by lazy {
        DataBindingUtil.setContentView(
            this@StackVideoInfoActivity,
            R.layout.activity_stack_video_info1
        )
    }
    /**
     * Remote path as given by the caller, for example "Stack/abc.fit". It is also the key that
     * EventBus messages and export commands are matched against.
     */
    private var Video_path: String? = null
    private var path: String? = null
    private var fileName: String? = null
    /**
     * Stays null until getImageFileInfo succeeds. Every preview, save and stack action first
     * checks it, so they do nothing before the info arrives.
     */
    private var bean: FileBean? = null
    /**
     * Placeholders until initData copies the real dimensions from the file info.
     */
    private var width = 1
    private var height = 2
    val mViewModel: StackVideoInfoModel by lazy { StackVideoInfoModel() }

    private var mBinder: ASIService.AirBinder? = null
    private var mainCb: ServerCallBack? = null
    /**
     * The connection ties the screen to the service. Once the binder arrives, a callback is
     * registered to receive device events, and only then does loading start.
     */
    private var serverConnection: ServiceConnection? = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mBinder = service as ASIService.AirBinder
            mainCb = object : ServerCallBack {
                override fun onConnection() {
                }

                override fun onError(cmd: String, json: String) {
                }

                override fun onRPC(cmd: String, json: String) {
                }

                // Only unsolicited device events are handled here. The connection, error and RPC
                // notifications are ignored.
                override fun onEvent(json: String) {
                    parseEvent(json)
                }
            }
            mBinder?.let {
                mainCb?.let { it1 -> it.addMainCtrlCb(it1) }
            }
            // initData needs mBinder for the request, so it only runs after the binder cast has
            // succeeded.
            if (mBinder != null) {
                initData()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * The order here matters. The EventBus registration comes before any preview request, so
     * download results are not missed. initView reads the path before the service connection
     * triggers initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        mBinding.lifecycleOwner = this
        val intent = Intent(this, ASIService::class.java)
        bindService(intent, serverConnection!!, BIND_AUTO_CREATE)
    }

    /**
     * Splits Video_path into a folder and a file name for the header. With fewer than two
     * segments, path and fileName stay null. The save button starts disabled until a preview is
     * shown.
     */
    private fun initView() {
        Video_path = intent.extras?.getString("video_path")
        if (Video_path != null) {
            // For "Stack/abc.fit" the split gives ["Stack", "abc.fit"], so path becomes "Stack/"
            // and fileName becomes "abc.fit". With more segments, path takes only the first one
            // and fileName takes the last.
            val paths = Video_path!!.split("/")
            if (paths != null && paths.size >= 2) {
                path = paths[0] + "/"
                fileName = paths[paths.size - 1]

                mViewModel.fileTopEntity.path.set(path)
                mViewModel.fileTopEntity.nameStr.set(fileName)
            }
        }
        unEnableDownload()
    }

    /**
     * Asks the device for the file's date, size and dimensions. On success, it builds the FileBean
     * that the preview, save and stack actions depend on. A failure leaves bean null and the
     * screen unbound.
     */
    fun initData() {
        MainCameraManager.getInstance().getImageFileInfo(
            mBinder,
            Video_path,
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    val imgFileInfo: BaseResponse<ResImageFileInfo> =
                        JSON.parseObject(json, object :
                            TypeReference<BaseResponse<ResImageFileInfo>>() {})
                    // A missing code counts as a failure, the same as any nonzero code.
                    if (imgFileInfo.getCode() != null && imgFileInfo.getCode() == 0) {
                        val data = imgFileInfo.getResult()
                        if (data != null) {
                            // The callback may run off the main thread, and the work below touches
                            // observable fields and bindings, so it is posted to the UI thread.
                            ThreadUtils.runOnUiThread {
                                var bean = FileBean()
                                bean.setPath(path)
                                bean.setFileName(fileName)
                                bean.setDate(data.getDate())
                                // The size arrives in kilobytes. For example, 2048 becomes
                                // 2,097,152 bytes before formatting, and the Long multiplication
                                // keeps large files from overflowing Int.
                                bean.setFileSize(Utils.fmtSpace(data.getSize_k() * 1024L))

                                this@StackVideoInfoActivity.bean = bean

                                // Size is read as a two-element list in the order width, height.
                                width = data.getSize().get(0)
                                height = data.getSize().get(1)

                                mViewModel.fileTopEntity.width.set(width)
                                mViewModel.fileTopEntity.height.set(height)

                                // The formatted size string doubles as the header size. It falls
                                // back to an empty string when bean is null.
                                mViewModel.fileTopEntity.size.set(this@StackVideoInfoActivity.bean?.fileSize
                                    ?: "")    //jpg 文件大小

                                if (this@StackVideoInfoActivity.bean != null && mBinder != null) {
                                    mViewModel.refreshResolution(
                                        this@StackVideoInfoActivity.bean!!,
                                        mBinder!!
                                    )
                                }

                                // The view model and click handler are bound only after data
                                // arrives. executePendingBindings applies them right away, before
                                // showLoading changes the state.
                                mBinding.vm = mViewModel
                                mBinding.click = this@StackVideoInfoActivity

                                mBinding.executePendingBindings()

                                // Runs after bean is set, because showLoading builds its file
                                // paths from bean's date and name.
                                showLoading()
                            }
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                }
            })
    }

    /**
     * Shows the cached preview if there is one. Otherwise it starts a single download and marks
     * bean as loading, so repeated calls do not request it again.
     */
    private fun showLoading() {
        if (bean != null) {
            // For path "Stack/" and file "abc.fit", this resolves to <external
            // files>/preview_img/Stack/<date>_abc.jpg. loadImage and saveImage2Local rebuild the
            // same path.
            val url =
                "${this.getExternalFilesDir(null)}/preview_img/$path${bean!!.date}_${bean!!.fileName!!.replace(".fit", ".jpg")}"
            val imgFile = File(url)
            // The isLoading flag keeps a second call from posting another download while the first
            // is still pending.
            if (!imgFile.exists() && !bean!!.isLoading) {
                val fileBean = FileNameBean()
                fileBean.setFileName(path + bean!!.fileName)
                // FileName is the remote name and RealFileName is the local JPEG name, which
                // carries the date prefix so files with the same name stay apart.
                fileBean.setRealFileName("$path${bean!!.date}_${bean!!.fileName!!.replace(".fit", ".jpg")}") //jpg名称
                //请求下载预览图
                EventBus.getDefault().post(
                    SocketEventMessage(
                        "",
                        3,
                        fileBean
                    )
                )
                // The thumbnail is requested alongside the preview, but only when it is not
                // already cached.
                requestSingleThumbnail()
                // State 0 switches the UI to the downloading look. onMessageEvent drives the
                // progress through fileTopEntity.process.
                bean!!.isLoading = true
                mViewModel.state.set(0)//0:下载中
                mViewModel.fileTopEntity.state.set(0)
            }
            // Checked separately from the branch above, so an already cached preview loads right
            // away without any request.
            if (imgFile.exists()) {
                loadImage()
                Log.e("DHY__", "----------------- showLoading")
            }


        }
    }

    /**
     * Displays the cached preview and turns on saving. This only happens when the JPEG exists, so
     * a type 4 event for a file that never arrived changes nothing.
     */
    private fun loadImage() {
        if (bean != null) {
            val url =
                "${this.getExternalFilesDir(null)}/preview_img/$path${bean!!.date}_${bean!!.fileName!!.replace(".fit", ".jpg")}"
            val bitmapFile = File(url)

            if (bitmapFile.exists()) {
                mViewModel.state.set(1)//1:下载成功
                mViewModel.fileTopEntity.state.set(1)
                // The image is loaded from a file URI, so the view can decode large JPEGs without
                // holding the whole bitmap.
                val source = ImageSource.uri(bitmapFile.absolutePath)
                Log.e("DHY__", "----------------- loadImage -- cameraImg.setImage")
                mBinding.cameraImg.setImage(source)

                // Saving copies this same JPEG, so the button is enabled only once the file is
                // known to exist.
                enableDownload()
            }
        }
    }

    /**
     * Disables the save row and switches its icon and text to the disabled colors. enableDownload
     * reverses this.
     */
    private fun unEnableDownload() {
        mBinding.linearLayoutSave.isEnabled = false
        mBinding.ivImageDownloadV.setImageResource(R.drawable.img_file_mgn_download_disable)
        mBinding.tvImageDownloadV.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_15_dark_ele_disable
            )
        )
    }

    private fun enableDownload() {
        mBinding.linearLayoutSave.isEnabled = true
        mBinding.ivImageDownloadV.setImageResource(R.drawable.img_file_mgn_download_normal)
        mBinding.tvImageDownloadV.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_15_dark_ele_normal
            )
        )
    }

    /**
     * The thumbnail name replaces ".fit" with "_thn.jpg" and sits under Constants.STORAGE_PATH.
     * For example, "abc.fit" becomes <external files>/thumbnail<STORAGE_PATH>Stack/abc_thn.jpg.
     */
    private fun requestSingleThumbnail() {
        if (bean != null) {
            val thumbnailPath =
                "${this@StackVideoInfoActivity.getExternalFilesDir(null)}/thumbnail${Constants.STORAGE_PATH}$path${bean!!.fileName!!.replace(".fit", "_thn.jpg")}"
            val thumbnailFile = File(thumbnailPath)
            // An existing thumbnail skips the request. Otherwise Video_path is posted with type 7.
            if (!thumbnailFile.exists()) {
                LogUtil.i("AirImg", "没有缩略图，请求下载")
                EventBus.getDefault().post(
                    SocketEventMessage(
                        "",
                        7,
                        "${Video_path}"
                    )
                )
            }
        }
    }

    /**
     * The service is unbound and its callback removed before EventBus is released, so no late
     * event reaches a destroyed screen.
     */
    override fun onDestroy() {
        disconnectService()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Unbinding drops the connection. The callback is also removed from the binder, since it was
     * added to the binder directly.
     */
    private fun disconnectService() {
        if (serverConnection != null) {
            unbindService(serverConnection!!)
        }
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
    }

    /**
     * Handles device push events as JSON. Only "ExportImage" is acted on, and its "state" moves
     * the export dialog through progress and completion.
     */
    fun parseEvent(msg: String?) {
        val jsonObject = JSONObject(msg)
        val event = jsonObject.optString("Event") ?: return
        val state = jsonObject.optString("state") ?: return
        // lapse means two things. During "percent" it is the progress value, and at "complete" it
        // is the number of files that succeeded. Missing numbers read as 0.
        val lapse = jsonObject.optInt("lapse")
        val total = jsonObject.optInt("total")
        val keep = jsonObject.optBoolean("keep")
        val storage = jsonObject.optString("dst_storage")

        // JSON parsing happens on the caller's thread, and the view updates are posted to the UI
        // thread.
        ThreadUtils.runOnUiThread {
            when (event) {
                "ExportImage" -> {
                    // With no progress view, no export dialog was opened on this screen, so the
                    // event is ignored.
                    if (exportProcessTextView == null) {
                        return@runOnUiThread
                    } else {
                        when (state) {
                            // 开始计算
                            "start" -> {}
                            // 帧计算完成
                            "frame_complete" -> {}
                            // 导出完成
                            "complete" -> {
                                exportDialog?.dismiss()
                                // For example, total 3 and lapse 3 give 0 failures and a success
                                // toast. Total 3 and lapse 2 give 1 failure, which the result
                                // dialog reports.
                                val failed: Int = total - lapse
                                if (failed == 0) {
                                    // 全部完成
                                    ToastUtil.showToast(if (keep) getString(R.string.toast_copy_done) else getString(R.string.toast_cut_done))
                                    // A cut that fully succeeds removes the source file, so the
                                    // screen closes through the back button's result logic.
                                    if (!keep) {
                                        mBinding.backBtnRuihua.performClick()
                                    }
                                } else {
                                    showExportFinishDialog(keep, failed)
                                }
                            }
                            // 进度更新
                            "percent" -> {
                                // The same number sets the label, as in "45%", and the bar.
                                exportProcessTextView?.text = "$lapse%"
                                exportProcessProgressBar?.progress = lapse
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the progress dialog with a one-button notice that shows how many files failed. The
     * wording depends on copy or cut.
     */
    private fun showExportFinishDialog(isCopy: Boolean, fail: Int) {
        if (isFinishing) {
            return
        }
        exportDialog?.dismiss()

        // The builder's customView is read after build() so the title and content can be filled in
        // before show().
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                exportDialog?.dismiss()
            }
        exportDialog = builder.build()
        val customDialog: View = builder.customView

        val tvTitle = customDialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text =
            getString(if (isCopy) R.string.dialog_copy_failed_title else R.string.dialog_cut_failed_title)

        val tvContent = customDialog.findViewById<TextView>(R.id.tv_content)
        tvContent.text = getString(
            if (isCopy) R.string.dialog_copy_failed_content else R.string.dialog_cut_failed_content,
            fail
        )

        exportDialog?.show()
    }

    /**
     * Handles the bound click targets: stack, save, the more menu and back.
     */
    override fun onClick(p0: View?) {
        Log.e("WSS", "----------------- $p0")
        when (p0?.id) {
            R.id.linearLayout_stack -> {
                if (bean != null) {
                    gotoSharpAc()
                }
            }
            R.id.linearLayout_save -> saveBufferToFile()
            R.id.iv_image_stack_more -> {
                // Copy and cut are both allowed only when StrUtils reports file transfer support,
                // while delete is always allowed. The flags line up with menu indexes 0, 1 and 2.
                val f1: Boolean = StrUtils.supportFileTransfer()
                val f2: Boolean = f1
                val f3: Boolean = true
                val enableAry: BooleanArray =
                    booleanArrayOf(f1, f2, f3)
                StackEntity.showMorePop(
                    this@StackVideoInfoActivity,
                    object : StackEntity.PopCallBack {
                        override fun onClick(index: Int, title: String?) {
                            // A tap on a disabled entry is ignored. Index 0 is copy (keep = true),
                            // 1 is cut and 2 is delete.
                            if (enableAry[index]) {
                                when (index) {
                                    0 -> chooseWhere2Go(true)
                                    1 -> chooseWhere2Go(false)
                                    2 -> askIfDeleteFiles()
                                }
                            }
                        }

                    }, p0
                )
            }
            // Returns RESULT_OK only after a delete on this screen, and RESULT_CANCELED otherwise.
            R.id.back_btn_ruihua -> {
                if (deleteFlag) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }
    }
    /**
     * Set by executeDeleteFiles and read by the back button to choose the result code.
     */
    private var deleteFlag: Boolean = false
    var clearDialog: CustomDialog? = null
    /**
     * Asks for confirmation before deleting. Confirming sends the delete, closes the dialog and
     * leaves through the back button, which returns RESULT_OK because deleteFlag is now true.
     */
    private fun askIfDeleteFiles() {
        if (isFinishing) {
            return
        }
        clearDialog?.dismiss()
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                clearDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                // executeDeleteFiles runs before performClick, so the flag is already set when the
                // back handler reads it.
                executeDeleteFiles()
                clearDialog?.dismiss()
                mBinding.backBtnRuihua.performClick()
            }
        clearDialog = builder.build()
        val customDialog: View = builder.customView

        val tvTitle = customDialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.dialog_image_manager_delete_title)

        val tvContent = customDialog.findViewById<TextView>(R.id.tv_content)
        tvContent.text = getString(R.string.dialog_image_manager_delete_content_short)

        val tvPositiveBtn = customDialog.findViewById<TextView>(R.id.dialog_positive_btn)
        tvPositiveBtn.text = getString(R.string.delete)
        tvPositiveBtn.setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        val tvNegativeBtn = customDialog.findViewById<TextView>(R.id.dialog_negative_btn)
        tvNegativeBtn.text = getString(R.string.cancel)

        clearDialog?.show()

    }

    /**
     * The flag and the toast are set whether or not the binder is present, since deleteImgFile's
     * outcome is not awaited here.
     */
    private fun executeDeleteFiles() {
        this.deleteFlag = true
        mBinder?.let {
            it.deleteImgFile("${Video_path}")
        }
        ToastUtil.showToast(R.string.toast_del_done)
    }

    /**
     * Sends "start_export_image" with the keep flag, the file list and an optional destination.
     * The progress dialog opens only after the device accepts the command.
     */
    private fun starExportFile(keep: Boolean, toStorage: String = "") {
        val sourceParam = JsonObject()
        sourceParam.addProperty("keep", keep)

        // The destination is added only when the lookup gives a non-empty code. Otherwise the
        // command goes without "dst".
        val storage = FileLogicEntity.getDefaultTypeCode(toStorage)
        if (storage != null && !TextUtils.isEmpty(storage)) {
            sourceParam.addProperty("dst", storage)
        }

        // The files list always holds just this screen's Video_path, which is why the dialog texts
        // pass a count of 1.
        val content = JsonArray()
        content.add("${Video_path}")
        sourceParam.add("files", content)

        mBinder?.let { binder ->
            binder.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    ThreadUtils.runOnUiThread {
                        showExportDialog(keep, toStorage)
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    ThreadUtils.runOnUiThread { ToastUtil.showToast(errMsg) }
                }
            }, "start_export_image", sourceParam)
        }
    }

    /**
     * The progress views and the dialog are replaced each time showExportDialog runs. parseEvent
     * writes progress into them and checks the text view to detect an open export.
     */
    var exportProcessProgressBar: ProgressBar? = null
    var exportProcessTextView: TextView? = null
    var exportDialog: CustomDialog? = null


    var copyOrCutPopup: PopupWindow? = null

    /**
     * Builds the cancellable progress dialog for a copy or cut. It keeps references to the
     * progress views so parseEvent's "percent" updates can reach them.
     */
    fun showExportDialog(keep: Boolean = true, toStorage: String = "") {
        if (isFinishing) {
            return
        }
        exportDialog?.dismiss()

        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_process)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // Cancel sends the stop command and closes the dialog without waiting for a reply.
                cancelExportFile()
                exportDialog?.dismiss()
            }
        exportDialog = builder.build()
        val customDialog: View = builder.customView

        val tvTitle = customDialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text =
            if (keep) getString(R.string.dialog_image_manager_copy_title) else getString(R.string.dialog_image_manager_cut_title)
        val tvContent = customDialog.findViewById<TextView>(R.id.tv_content)
        // The count is fixed at 1, and getStorageName adds the target's display name.
        tvContent?.let { textView ->
            textView.text = if (keep) getString(
                R.string.dialog_image_manager_copy_content,
                1,
                getStorageName(toStorage)
            ) else getString(
                R.string.dialog_image_manager_cut_content,
                1,
                getStorageName(toStorage)
            )
        }
        exportProcessTextView = customDialog.findViewById(R.id.tv_process)
        exportProcessProgressBar = customDialog.findViewById(R.id.pb_process)
        val tvNegativeBtn = customDialog.findViewById<TextView>(R.id.dialog_negative_btn)
        tvNegativeBtn.text = getString(R.string.cancel)

        exportDialog?.show()
    }

    /**
     * Sends "stop_export_image" with no parameters. The reply is ignored.
     */
    fun cancelExportFile() {
        mBinder?.let { binder ->
            binder.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {

                }

                override fun onFail(errCode: Int, errMsg: String?) {
                }
            }, "stop_export_image")
        }
    }

    /**
     * Maps a storage code to its display name. An empty code selects a connected storage other
     * than the current one, and an unknown code gives an empty string.
     */
    private fun getStorageName(type: String = ""): String {
        var storageType = type
        // With current storage A and connected [A, B], the loop keeps B. If several differ from
        // the current one, the last one wins.
        if (storageType == "") {
            val config = ASIService.storageConfig.lastPostValue
            val cur = config?.cur_storage!!
            val storage = config?.connected_storage!!
            storage.forEach {
                if (it != cur) {
                    storageType = it
                }
            }
        }
        return if (storageType == StorageConfigBean.STORAGE_U_DISK) {
            getString(R.string.device_change_storage_u)
        } else if (storageType == StorageConfigBean.STORAGE_SD_CARD) {
            getString(R.string.device_change_storage_sd)
        } else {
            ""
        }
    }

    /**
     * Opens a full-screen chooser listing only the storages that can receive the file. Picking one
     * starts a copy or cut to it.
     */
    private fun chooseWhere2Go(needKeep: Boolean) {
        // With no receiving storage, the chooser is not shown at all.
        if (getSupportFileTransfer().isEmpty()) {
            LogUtil.d("DHY__", "没有接收的存储介质")
            return
        }

        if (copyOrCutPopup != null && copyOrCutPopup!!.isShowing) {
            copyOrCutPopup?.dismiss()
        }

        val contentView =
            layoutInflater.inflate(R.layout.c_dialog_3btn_no_title, null)

        // The popup is focusable and covers the whole display, so taps outside the options go to
        // its own content.
        copyOrCutPopup = PopupWindow(
            contentView,
            windowManager.defaultDisplay.width,
            windowManager.defaultDisplay.height,
            true
        )

        copyOrCutPopup?.animationStyle = R.style.picker_view_slide_anim
        copyOrCutPopup?.setBackgroundDrawable(ColorDrawable())
        copyOrCutPopup?.showAtLocation(
            window.decorView, Gravity.CENTER, 0, 0
        )

        val opt_a: TextView = contentView.findViewById(R.id.opt_a)
        val opt_b: TextView = contentView.findViewById(R.id.opt_b)
        val opt_cancel: TextView = contentView.findViewById(R.id.opt_cancel)
        val line_divider: View = contentView.findViewById(R.id.line_divider)
        opt_a.text = getString(R.string.device_change_storage_u)
        opt_b.text = getString(R.string.device_change_storage_sd)

        opt_a.visibility = View.GONE
        opt_b.visibility = View.GONE
        val storageList: List<String> =
            getSupportFileTransfer()
        // The divider between the two options only shows when there is not exactly one choice.
        line_divider.visibility =
            if (storageList.size != 1) View.VISIBLE else View.GONE
        // Both options start hidden, and each becomes visible only when its storage code is in the
        // list.
        for (s in storageList) {
            if (s == StorageConfigBean.STORAGE_U_DISK) {
                opt_a.visibility = View.VISIBLE
            }
            if (s == StorageConfigBean.STORAGE_SD_CARD) {
                opt_b.visibility = View.VISIBLE
            }
        }

        // Option a always exports to the USB disk and option b to the SD card, whatever order the
        // list came in.
        opt_a.setOnClickListener {
            starExportFile(needKeep, StorageConfigBean.STORAGE_U_DISK)
            copyOrCutPopup?.dismiss()
        }

        opt_b.setOnClickListener {
            starExportFile(needKeep, StorageConfigBean.STORAGE_SD_CARD)
            copyOrCutPopup?.dismiss()
        }

        opt_cancel.setOnClickListener {
            copyOrCutPopup?.dismiss()
        }
    }

    val REQUEST_ACCESS_EXTERNAL_STORAGE = 12

    /**
     * Receives download events on the main thread, and only those whose message matches this file.
     * Type 4 loads the ready preview, and type 6 reports progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            4 -> {//下载成功，jpg就绪
                if (event.message == "${Video_path}") {
                    loadImage()
                    Log.e("DHY__", "----------------- FINISH_CMD_GET_IMAGE_FILE_MANAGER_PREVIEW_JPG")
                }
            }
            // event.obj is expected to be an Int here, and the cast throws if it is not.
            6 -> {// 进度更新
                if (event.message == "${Video_path}") {
                    val progress = event.obj as Int
                    mViewModel.fileTopEntity.process.set(progress)
                } else if (event.message == mViewModel.realFitName) {
                    val progress = event.obj as Int
                    mViewModel.fitProcess.set(progress)
                }
            }
            else -> {
                Logger.e("wss_ss", "else" + event.message)
            }
        }
    }

    /**
     * Opens the stack view for this file and waits for its result under IMAGE_CODE. The fileBean
     * argument is not used.
     */
    private fun gotoSharpAc(fileBean: FitFileBean? = null) {
        val intent = Intent(this@StackVideoInfoActivity, StackImageActivity::class.java)
        val bundle = Bundle()

        bundle.putString("video_path", Video_path)

        intent.putExtras(bundle)
        startActivityForResult(intent, IMAGE_CODE)
    }

    /**
     * After the stack view returns, any bitmap it left in StackEntity is shown in place of the
     * preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            IMAGE_CODE -> {
                //拿到StackSharpImageEntity，得到bit对象
                val stackEntity = StackEntity.bitmapData
                // The data is handed over through a shared static field rather than the result
                // Intent. convert16bit builds the image from the raw 16-bit buffer and its stored
                // width and height.
                stackEntity?.let {
                    //将16位原始数据转为Bitmap
                    val bitmap: Bitmap = RawToBitMap.convert16bit(
                        it.bitmapData,
                        it.width,
                        it.heigth
                    )

                    val source = ImageSource.bitmap(bitmap)
                    Log.e("DHY__", "----------------- onActivityResult -- cameraImg.setImage")
                    // Passing the view's current state keeps the zoom and pan level when the image
                    // is swapped.
                    mBinding.cameraImg.setImage(source, mBinding.cameraImg.state)
                }
                // The shared buffer is cleared whether or not it was used, so a later return does
                // not show stale data.
                StackEntity.bitmapData = null
            }
            else -> {

            }
        }
    }

    /**
     * Saving needs storage permissions. The result arrives through onRequestPermissionsResult, and
     * saveImage2Local runs in onPermissionsGranted.
     */
    fun saveBufferToFile() {
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(
                this,
                REQUEST_ACCESS_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
                .setRationale(R.string.access_external_storage_rationale)
                .setPositiveButtonText(R.string.ok)
                .setNegativeButtonText(R.string.cancel)
                .build()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Any granted request leads to saving, since this is the only permission request this screen
     * makes.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        saveImage2Local()
    }

    /**
     * Copies the cached preview JPEG into the device gallery on an IO thread, then shows a toast
     * on the main thread. The result codes are -1 for no file, 0 for a failed copy and 1 for
     * success.
     */
    private fun saveImage2Local() {
        Log.d(TAG, " --------------------- saveImage2Local()")
        if (bean != null) {
            // The path matches showLoading and loadImage, so only a preview that was already
            // downloaded can be saved.
            Single.create<Int> { emitter ->
                val url =
                    "${this.getExternalFilesDir(null)}/preview_img/$path${bean!!.date}_${bean!!.fileName!!.replace(".fit", ".jpg")}"
                val bitmapFile = File(url)
                if (!bitmapFile.exists()) {
                    emitter.onSuccess(-1)
                }
                if (bitmapFile.exists()) {
                    val name = bitmapFile.getName()
                    // A timestamp keeps repeated saves apart. For example, "<date>_abc.jpg" is
                    // saved as "<date>_abc_<millis>.jpg".
                    if (MediaUtil.savePictureFileWithName(
                            this,
                            bitmapFile,
                            name.replace(".jpg", "_" + TimeUtils.getNowMills() + ".jpg")
                        )
                    ) {
                        emitter.onSuccess(1)
                    } else {
                        LogUtil.d(TAG, "----> 4")
                        emitter.onSuccess(0)
                    }
                }
            }
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object :
                    Consumer<Int> {
                    // -1 and 0 both show the same failure toast. Errors thrown in the background
                    // are only printed.
                    @Throws(Exception::class)
                    override fun accept(integer: Int) {
                        if (integer != null && integer == -1) {
                            ToastUtil.showToast(getString(R.string.tip_save_failure))
                        } else if (integer != null && integer == 0) {
                            ToastUtil.showToast(getString(R.string.tip_save_failure))
                        } else if (integer != null && integer == 1) {
                            ToastUtil.showToast(getString(R.string.tip_save_success))
                        }
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                })
        }
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {

    }


}

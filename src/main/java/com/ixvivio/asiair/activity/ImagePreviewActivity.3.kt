package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.CircleMarked
import com.ixvivio.asiair.entity.FileNameBean
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MediaUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.ixvivio.asiair.view.pop.FitLoadingPopupView
import com.ixvivio.asiair.view.widget.AirPhotoView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus

class ImagePreviewActivity: BaseActivity() {

    private val TAG = ""

    private var adapter: ImagePreviewAdapter? = null
    var mBinder: ASIService.AirBinder? = null
    var editDialog: CustomDialog? = null

    private var fileName: String? = null
    private var fileBeanList : MutableList<FileBean>? = null
    private var path: String? = null
    var currentPos = 0
    private var isSolved = false
    private var imgRa: Double? = null
    private var imgDec: Double? = null
    private var imgAngle: Double? = null
    private var convertedImgAngle: Double? = null

    private val snapHelper = PagerSnapHelper()
    private var pageLayoutManager: LinearLayoutManager? = null

    // 通过position获取当前面FileBean
    private fun getCurrentFileBean(): FileBean? {
        // Returns null when the list is absent or currentPos lies past its end.
        val currentFileBean = if (null != fileBeanList && fileBeanList!!.size > currentPos) {
            fileBeanList!![currentPos]
        } else null

        return currentFileBean
    }

    // 弹出FIT文件下载窗口
    private fun startDownloadFitFile(){
        // 获取 展示中的fileBean

        val currentFileBean = getCurrentFileBean()

        val localFullFileName = getLocalFilePath()

        val fileNameBean = FileNameBean()

        // fit文件下载 按照以下格式
        if (null != currentFileBean) {
            var realFileName = currentFileBean.fileName

            // Every suffix in the list is replaced by ".jpg". If the list held ".fit", "M31.fit"
            // would become "M31.jpg".
            Constants.imgSuffixs?.let {
                for (suffix in it){
                    realFileName = realFileName.replace(suffix, ".jpg")
                }
            }

            fileNameBean.fileName =  path + currentFileBean.fileName

            // The remote name keeps the original file. The local name is path + date + "_" + jpg
            // name, for example "a/" + "D" + "_" + "M31.jpg" gives "a/D_M31.jpg".
            fileNameBean.realFileName = path + currentFileBean.date + "_" + realFileName
        }

        // With no current bean, the popup still opens with an empty FileNameBean.
        val popView = FitLoadingPopupView(this, localFullFileName, currentFileBean, fileNameBean)
        DialogUtils.instance?.showCustomDialog("startDownloadFitFile", this, popView)

    }

    private fun initStarMarked() {
        linearLayoutStarMarked.visibility = View.VISIBLE
        llImageOperate.requestLayout()
        llImageOperate.postInvalidate()

        llStarMarked.setOnClickListener {
            // This local copy pins the list seen at click time, so the callback below writes into
            // that same list even if the property is later replaced.
            val fileBeanList = fileBeanList

            val starMarkedList = fileBeanList?.get(currentPos)?.starMarkedList

            // 恢复原始图片的操作
            if (starMarkedList != null) {
                enableStarMarked()

                fileBeanList?.get(currentPos)?.starMarkedList = null
                adapter?.notifyDataSetChanged()

                return@setOnClickListener
            }

            val filePath = path + (fileName ?: "")

            // The path is built from the fileName property, not from the bean at currentPos, so
            // fileName has to follow the shown page.
            MainCameraManager.getInstance().isImgFileAnnotated(mBinder, filePath, object : RequestCallBack {
                override fun onSelectDate(data: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val starList = data as? List<CircleMarked>

                    // An empty result shows the same tip as an error.
                    if (!starList.isNullOrEmpty()){
                        // currentPos is read when the response arrives, not when the click
                        // happened.
                        fileBeanList?.get(currentPos)?.starMarkedList = starList

                        adapter?.notifyDataSetChanged()

                        unEnableStarMarked()
                    }else {
                        showTipDialog(getString(R.string.my_album_star_marked_tip))
                    }
                }

                override fun onError(err: String?, isCancel: Boolean?) {
                    showTipDialog(getString(R.string.my_album_star_marked_tip))
                }
            })
        }
    }


    private fun initStarHFDMarked() {
        llStarHfdMarked.visibility = View.VISIBLE
        llImageOperate.requestLayout()
        llImageOperate.postInvalidate()

        llStarHfdMarked.setOnClickListener {
            val fileBeanList = fileBeanList

            val starHFDMarkedList = fileBeanList?.get(currentPos)?.starHFDMarkedList

            // 恢复原始图片的操作
            if (starHFDMarkedList != null) {
                enableStarHFDMarked()

                fileBeanList?.get(currentPos)?.starHFDMarkedList = null
                adapter?.notifyDataSetChanged()
            }else {
                val filePath = path + (fileName ?: "")

                MainCameraManager.getInstance().startFindStar(mBinder, filePath, object : RequestCallBack {
                    override fun onSelectDate(data: Any?) {
                        @Suppress("UNCHECKED_CAST")
                        val starList = data as? List<CircleMarked>
                        if (!starList.isNullOrEmpty()) {
                            fileBeanList?.get(currentPos)?.starHFDMarkedList = starList
                            adapter?.notifyDataSetChanged()
                            unEnableStarHFDMarked()
                        }else{
                            showTipDialog(getString(R.string.my_album_star_hfd_marked_tip))
                        }

                    }

                    override fun onError(err: String?, isCancel: Boolean?) {
                        showTipDialog(getString(R.string.my_album_star_hfd_marked_tip))
                    }
                })
            }
        }
    }

    // 目标方位初始化
    private fun initGoto(){
        linearLayout4.visibility = View.VISIBLE
        llImageOperate.requestLayout()
        llImageOperate.postInvalidate()

        llImageGoto.setOnClickListener {
            // A null last value counts as a closed mount.
            val  mountIsOpened = ASIService.isMountOpened().lastPostValue

            // 未开机提示
            if (null == mountIsOpened || !mountIsOpened){
                showTipDialog(getString(R.string.ac_custom_connect_mount_first))
                return@setOnClickListener
            }

            // goto需要在预览模式下进行
            if (ASIService.pageModel.lastPostValue != "preview") {
                showTipDialog(getString(R.string.img_mgn_goto_tip_page_mode))
                return@setOnClickListener
            }

            // A solved image reuses the stored coordinates without a new request. Missing values
            // fall back to 0.0.
            if (isSolved){
                Constants.plateSolveAngleInFile = convertedImgAngle

                ThreadUtils.runOnUiThread {
                    val ra = imgRa ?: 0.0
                    val dec = imgDec ?: 0.0
                    val angle = imgAngle ?: 0.0

                    showGotoPlateSolveSuccessDialog(ra, dec, angle)
                }

            }else {
                val curFileBean = fileBeanList?.get(currentPos)
                val filePath = path + (curFileBean?.fileName ?: "")

                MainCameraManager.getInstance().startPlatSolve(mBinder, filePath, object : RequestCallBack {
                    override fun onSelectDate(data: Any?) {
                        // The callback data is not read. The angle comes from imgAngle and is
                        // published globally before the dialog opens.
                        convertedImgAngle = imgAngle

                        Constants.plateSolveAngleInFile = convertedImgAngle

                        // This posts to the main thread, whatever thread delivers the callback.
                        ThreadUtils.runOnUiThread{
                            val ra = imgRa ?: 0.0
                            val dec = imgDec ?: 0.0
                            val angle = imgAngle ?: 0.0

                            showGotoPlateSolveSuccessDialog(ra, dec, angle)
                        }
                    }

                    override fun onError(err: String?, isCancel: Boolean?) {

                    }

                })
            }
        }
    }


    private fun renameFileName(filePath: String, oldFileName: String, fileType: String, textLimitLength: Int) {
        // Showing a dialog on a finishing activity would fail. The previous dialog is dismissed so
        // only one stays open.
        if (isFinishing) return
        editDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        editDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_with_input_09az)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                editDialog?.dismiss()
            }
            .build()
        val view = builder.customView
        val dialogTitleTv = view.findViewById<TextView>(R.id.dialog_title)

        val editText = view.findViewById<EditText>(R.id.et)
        val tipTv = view.findViewById<TextView>(R.id.tv_tip)
        val confirmBtn = view.findViewById<TextView>(R.id.btn_confirm)
        val tvTextLimit = view.findViewById<TextView>(R.id.tv_text_limit)

        dialogTitleTv.text = getString(R.string.alert_files_images_management_rename_title)
        editText.hint = oldFileName
        editText.setText(oldFileName)

        editText.requestFocus()
        editText.setSelection(editText.text.length)
        // Remaining characters. A limit of 64 with "M31" shows 61.
        tvTextLimit.text = (textLimitLength - editText.text.length).toString()

        confirmBtn.text = getString(R.string.common_save)
        // 输入变化时刷新剩余字数
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvTextLimit.text = (textLimitLength - editText.text.length).toString()
            }
        })
        confirmBtn.setOnClickListener {
            tipTv.text = ""
            // Whitespace-only input is trimmed to empty and rejected.
            val newName = editText.text.toString().trim()
            if (TextUtils.isEmpty(newName)) {
                tipTv.text = getString(R.string.hint_need_input)
                return@setOnClickListener
            }

            mBinder?.sendMainCmd(object : RequestCallBack {
                override fun onSelectDate(data: Any?) {
                    editDialog?.dismiss()
                    // The name changes only after the device confirms. The extension is appended
                    // again, so "a/" + "M31" + ".fit" is renamed to "M31.fit".
                    fileName = "$newName$fileType"
                    refreshView()
                }

                override fun onError(err: String?, isCancel: Boolean?) {

                }
            }, "file_rename", "$filePath$oldFileName$fileType", "$newName$fileType")

        }
        editDialog?.show()
    }


    /**
     * 保存
     */
    fun saveBufferToFile() {
        // A random UUID keeps repeated saves from overwriting each other.
        val imageName = "Review_jpeg_${UUID.randomUUID()}.jpg"
        saveImage2Local(imageName)
    }

    private fun saveImage2Local(fileName: String) {
        // The emitter reports -1 when the original is missing, 0 on failure and 1 on success. Work
        // runs on the io scheduler and the result arrives on the main thread. Only the first
        // onSuccess reaches the subscriber; the block keeps running after it.
        Single.create<Int> {
            val localFullFileName = getLocalFilePath()
            PLog.e(localFullFileName)

            val fromOriginalFile = File(localFullFileName)
            //原图文件不存在
            if (!fromOriginalFile.exists()) {
                it.onSuccess(-1) // 原图文件不存在
            }
            var copyDestFile: File?

            //未标注的图片直接拷贝原图
            if (fileBeanList?.get(currentPos)?.starMarkedList == null &&
                fileBeanList?.get(currentPos)?.starHFDMarkedList == null) {
                // Unmarked images are copied byte for byte. The target directory is created on
                // first use.
                val dir = File(Constants.PATH_USER_FILE)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                copyDestFile = File(dir, fileName)
                FileUtils.copy(fromOriginalFile, copyDestFile)
                PLog.e(copyDestFile.absolutePath)
            } else {
                //标注后需要保存到指定地址
                val view = adapter?.getViewByPosition(currentPos, R.id.image_view)
                val starMarkedBitmap = (view as AirPhotoView).starMarkedBitmap
                if (starMarkedBitmap == null) {
                    it.onSuccess(0)
                    LogUtil.d(TAG, "----> 1")
                }
                copyDestFile = Utils.tranBitmap2File(this@ImagePreviewActivity, starMarkedBitmap, fileName)

                // 需要回收
                starMarkedBitmap?.recycle()
                PLog.e(copyDestFile.absolutePath)
            }

            // 保存到相册
            if (MediaUtil.savePictureFile(this@ImagePreviewActivity, copyDestFile)) {
                it.onSuccess(1)
            } else {
                LogUtil.d(TAG, "----> 4")
                it.onSuccess(0)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                when (it) {
                    -1 -> {
                        ToastUtil.showToast(getString(R.string.tip_save_failure))
                    }
                    1 -> {
                        ToastUtil.showToast(getString(R.string.tip_save_success))
                    }
                    0 -> {
                        ToastUtil.showToast(getString(R.string.tip_save_failure))
                    }
                }
            }, {
                // Errors thrown inside the block are printed, and no toast is shown.
                it.printStackTrace()
            })

    }

    private fun showLoading(){
        // 查看最新bean
        val currentFileBean = getCurrentFileBean()

        if (null == currentFileBean ) return

        //查看大图是否存在
        val realFileName = getLocalFilePath()

        val realFile = File(realFileName)

        // A download is requested only when the local file is missing and none is pending. Marking
        // the bean as loading below stops a second request on the next call.
        if (!realFile.exists() && !currentFileBean.isLoading) {
            LogUtil.e(TAG, "---->exist: ${realFile.exists()} 图片大图不存在")

            var realFileName = currentFileBean.fileName

            Constants.imgSuffixs?.let {
                for (suffix in it){
                    realFileName = realFileName.replace(suffix, ".jpg")
                }
            }

            val fileNameBean = FileNameBean()

            fileNameBean.fileName =  path + currentFileBean.fileName

            fileNameBean.realFileName = path + currentFileBean.date + "_" + realFileName

            // 大图不存在， 发请求下载大图
            EventBus.getDefault().post(SocketEventMessage("", 3, fileNameBean).apply {
                status = getLifeStatus()
                // The hashCode tag ties replies to this activity instance.
                tag = this@ImagePreviewActivity.hashCode()
            })

            requestSingleThumbnail()

            fileBeanList?.get(currentPos)?.isLoading = true

            setImageLoadProgressVisible(true)
            adapter?.notifyDataSetChanged()
        }

        // 当前大图加载中， 显示等待动画
        if (currentFileBean.isLoading) {
            tvLoading.visibility = View.VISIBLE
            unEnableGoto()
            unEnableStarMarked()
            unEnableStarHFDMarked()
            setFitEditable(false)
        }else {
            enableStarMarked()
            enableStarHFDMarked()
        }

    }

    //整数值
    private fun setImageLoadProgress(value: Int) {
        progressBar.progress = value
    }

    private fun setImageLoadProgressVisible(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // Every visibility change resets progress to 0.
        setImageLoadProgress(0)
    }


    //请求当前图片，若其仍无缩略图，可发送
    private fun requestSingleThumbnail() {
        val pos = currentPos

        val bean = fileBeanList?.get(pos)

        var fileName = bean?.fileName ?: ""

        Constants.imgSuffixs?.let {
            for (suffix in it){
                // Each listed suffix becomes "_thn.jpg". If the list held ".fit", "M31.fit" would
                // become "M31_thn.jpg" under filesDir/thumbnail + STORAGE_PATH + path.
                fileName = fileName.replace(suffix, "_thn.jpg")
            }
        }

        val localFullFileName = filesDir.toString() + "/thumbnail" + Constants.STORAGE_PATH + path + fileName

        //文件是否存在, 不存在时，发送请求
        val file = File(localFullFileName)

        if (!file.exists())  {
            //图片未下载
            LogUtil.i("AirImg", "没有缩略图，请求下载")

            // Message type 7 carries the path plus the fileName property, not the bean name used
            // for the local check above.
            EventBus.getDefault().post(SocketEventMessage("", 7, path + (this.fileName ?: "")).apply {
                tag = this@ImagePreviewActivity.hashCode()
                status = getLifeStatus()
            })
        }
    }

    private fun refreshCurrentPos(){
        val pageView = snapHelper.findSnapView(pageLayoutManager)

        pageView?.let {
            // With no layout manager the page falls back to 0. With no snap view, currentPos is
            // left unchanged.
            val position = pageLayoutManager?.getPosition(it) ?: 0

            // The view is refreshed only when the snapped page actually changed.
            if (currentPos != position) {
                currentPos = position
                refreshView()
            }

            LogUtil.e(TAG, "currentPos:$currentPos")
        }
    }


}

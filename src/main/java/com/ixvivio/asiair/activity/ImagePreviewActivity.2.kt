package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.stack.StackImageActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.ixvivio.asiair.view.pop.ActionFileInfoPopupView
import com.ixvivio.asiair.view.pop.ActionMenuBean
import com.ixvivio.asiair.view.pop.ActionMenuPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.newstartmap.MyApp
import java.io.File
import java.util.concurrent.TimeUnit

class ImagePreviewActivity : BaseActivity() {
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    /**
     * True while the title bar is visible. Flipped on every tap toggle.
     */
    private var currentDisplay = true

    private var viewOnly: Boolean = false
    private var supportEditFlag: Boolean = false //是否支持编辑功能
    private var supportStarToolsFlag: Boolean = false //是否支持星点工具


    private var pageLayoutManager: LinearLayoutManager?= null
    private var adapter: ImagePreviewAdapter? = null

    private var mBinder: ASIService.AirBinder? = null

    /**
     * 文件夹路径
     */
    private var path: String? = null

    private var fileName: String? = null

    private var fileInfo: ResImageFileInfo? = null

    @JvmField
    var fileBeanList: List<FileBean>? = null

    private var currentPos = 0

    private var deleteFlag: Boolean = false
    private var renameFlag: Boolean = false

    private val snapHelper = PagerSnapHelper()
    private var recycleView: RecyclerView? = null
    private var onScrollListener: RecyclerView.OnScrollListener? = null


    private fun initView() {
        tvTitle.text = fileName
        btnEditPic.visibility = if (supportEditFlag) View.VISIBLE else View.GONE
        adapter = ImagePreviewAdapter(fileBeanList, this)
        setImageLoadProgressTop(false)

        // Tapping an image toggles full-screen mode. currentDisplay is true while the title bar is
        // shown. The operate bar only returns when the image is editable and star tools are
        // supported.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (currentDisplay) {
                titleLayout.visibility = View.GONE
                llImageOperate.visibility = View.GONE
                setImageLoadProgressTop(true)
            } else {
                titleLayout.visibility = View.VISIBLE
                if (!viewOnly && supportStarToolsFlag) llImageOperate.visibility = View.VISIBLE
                setImageLoadProgressTop(false)
            }
            currentDisplay = !currentDisplay
        }

        adapter?.setOnItemClickListener { adapter, view, position ->
        }

        adapter?.setImageLoadListenter {
            setImageLoadProgressVisible(false)
        }


        pageLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleView = RecyclerView(this)
        recycleView?.layoutManager = pageLayoutManager
        recycleView?.adapter = adapter
        // Keep four off-screen pages bound so swiping back to a recent image does not rebind and
        // reload it.
        recycleView?.setItemViewCacheSize(4)
        viewContainer.addView(recycleView)
        // The snap helper makes each swipe stop on exactly one full-width image, giving pager-like
        // paging on a horizontal list.
        snapHelper.attachToRecyclerView(recycleView)
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only update the current position when scrolling settles, so positions passed
                    // during a fling are never recorded as current.
                    refreshCurrentPos()
                }
            }
        }
        recycleView?.addOnScrollListener(onScrollListener!!)
        recycleView?.scrollToPosition(currentPos)
        // Prefetch the next page once the start position is within the last two items, e.g. with
        // 10 loaded items a start position of 8 or 9 triggers the load. A null list counts as size
        // 0, so the check always passes.
        if (currentPos >= (fileBeanList?.size?: 0) - 2) {
            realGetImgFileByPage()
        }

        initStarMarked()
        initStarHFDMarked()
        initGoto()
        showLoading()

        backBtn.setOnClickListener({ v: View? ->
            if (deleteFlag || renameFlag) {
                setResult(Activity.RESULT_OK)
            } else setResult(Activity.RESULT_CANCELED)
            finish()
        })

        // Same toggle as the image tap, so tapping the loading text also switches full-screen
        // mode.
        tvLoading.setOnClickListener {
            if (currentDisplay) {
                titleLayout.visibility = View.GONE
                llImageOperate.visibility = View.GONE
                setImageLoadProgressTop(true)
            } else {
                titleLayout.visibility = View.VISIBLE
                if (!viewOnly && supportStarToolsFlag) llImageOperate.visibility = View.VISIBLE
                setImageLoadProgressTop(false)

            }
            currentDisplay = !currentDisplay
        }
        btnInfo.setOnClickListener{
            val popupView = ActionFileInfoPopupView(this@ImagePreviewActivity, fileInfo, path)
            DialogUtils.instance?.showMsgPopAtView("btn_info", this, popupView, btnInfo)
        }

        btnShare.setOnClickListener {
            val list = mutableListOf(
                ActionMenuBean(getString(R.string.files_images_management_share_jpeg_community), R.drawable.ic_action_bar_earth),
                ActionMenuBean(getString(R.string.files_images_management_share_jpeg), R.drawable.ic_action_bar_send),
                ActionMenuBean(getString(R.string.files_images_management_share_fits), R.drawable.ic_action_bar_send),
            )

            val popupView = ActionMenuPopupView(this@ImagePreviewActivity, list)
            popupView.setCallback { position, actionMenuBean ->
                when(actionMenuBean.title) {
                    getString(R.string.files_images_management_share_jpeg_community) -> {
                        val localFilePath = getLocalFilePath()
                        // Sharing needs the local preview already on disk. Until it arrives, the
                        // user is asked to wait instead of sharing nothing.
                        if (!File(localFilePath).exists()) {
                            ToastUtil.showToast(getString(R.string.please_waiting))
                            return@setCallback
                        }

                        // Community sharing first fetches file info for the remote original, then
                        // publishes through the callback.
                        val fullPath = fileBeanList?.get(currentPos)?.originPath ?: ""
                        MainCameraManager.getInstance().getImageFileInfo(mBinder, fullPath, ImageFileInfoCallBack(this, localFilePath))
                    }
                    getString(R.string.files_images_management_share_jpeg) -> {
                        val localFilePath = getLocalFilePath()
                        if (!File(localFilePath).exists()) {
                            ToastUtil.showToast(getString(R.string.please_waiting))
                            return@setCallback
                        }
                      Utils.shareImageBySysApi(this, localFilePath )
                    }
                    getString(R.string.files_images_management_share_fits) -> {
                        startDownloadFitFile()
                    }
                }
            }

            DialogUtils.instance?.showMsgPopAtView("btn_share", this, popupView, btnShare)


        }

        // 防止重复点击，打开编辑页面
        RxView.clicks(btnEditPic).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent<Any>(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                val intent = Intent(this, StackImageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("remote_path", path + currentFileBean?.fileName)
                // Force the edit path so the editor writes its result under edit_img, which
                // getLocalFilePath prefers afterwards.
                bundle.putString("jpgPath", getLocalFilePath(true))
                intent.putExtras(bundle)
                // 9555 is the request code handled in onActivityResult.
                startActivityForResult(intent, 9555)
            }, { it.printStackTrace() })

        btnMore.setOnClickListener {
            val list = mutableListOf(
                ActionMenuBean(getString(R.string.common_save), R.drawable.ic_action_bar_save),
                ActionMenuBean(getString(R.string.common_delete), R.drawable.ic_action_bar_delete),
            )
            if (supportEditFlag) {
                list.add(ActionMenuBean(getString(R.string.files_images_management_rename), R.drawable.ic_action_bar_edit))
            }
            if (isSupportFileTransfer()) {
                // Copy and move are put at the front of the menu, ahead of save and delete.
                list.addAll(0, mutableListOf(
                    ActionMenuBean(getString(R.string.files_images_management_copy), R.drawable.ic_action_bar_copy),
                    ActionMenuBean(getString(R.string.files_images_management_move), R.drawable.ic_action_bar_move),
                ))
            }

            val popupView = ActionMenuPopupView(this@ImagePreviewActivity, list)
            popupView.setCallback { position, actionMenuBean ->
                when (actionMenuBean.title) {
                    getString(R.string.files_images_management_copy) -> chooseWhere2Go(true)
                    getString(R.string.files_images_management_move) -> chooseWhere2Go(false)
                    getString(R.string.common_save) -> saveBufferToFile()
                    getString(R.string.common_delete) -> askIfDeleteFiles()
                    getString(R.string.files_images_management_rename) -> {
                        fileBeanList?.let {
                            val name = it[currentPos].fileName
                            // 取最后一个匹配的图片后缀
                            var suffix = ""
                            Constants.imgSuffixs?.forEach { s ->
                                if (name.endsWith(s)) suffix = s
                            }
                            if (suffix == "") {
                                ToastUtil.showToast("Unsupported file name")
                            } else {
                                renameFileName(path ?: "", name.replace(suffix, ""), suffix, 100)
                            }
                        }
                    }
                }
            }

            DialogUtils.instance?.showMsgPopAtView("btn_more", this, popupView, btnMore)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                9555 -> {
                    // After a successful edit, star markings drawn on the old image no longer
                    // apply. Re-enable the marking tools, drop the marks and redraw that page.
                    currentFileBean?.let { bean ->
                        if ((bean.starMarkedList?.size ?: 0) > 0) {
                            enableStarMarked()
                            bean.starMarkedList.clear()
                        }
                        if ((bean.starHFDMarkedList?.size ?: 0) > 0) {
                            enableStarHFDMarked()
                            bean.starHFDMarkedList.clear()
                        }
                        fileBeanList?.let {
                            val pos = it.indexOf(bean)
                            adapter?.notifyItemChanged(pos)
                        }
                    }
                }
            }
        }
    }

    fun shareImage2Com(localFilePath: String, fileInfo: ResImageFileInfo?) {
        val categoryType = getPublishType(fileInfo?.obj_type)
        // Without file info the device list is sent empty, not omitted.
        val deviceList = fileInfo?.let { getPublishExtendConfig(it) } ?: arrayListOf()

        try {
            // The publish screen is loaded by class name. If it cannot be found, the exception is
            // caught and a toast is shown.
            val intent = Intent(this@ImagePreviewActivity, Class.forName(MyApp.instant.publishClass)).apply {
                putExtra("intent_key_check_login", true)
                putExtra("intent_key_image_path", localFilePath)
                putExtra("intent_key_work_category_type", categoryType)
                putStringArrayListExtra("intent_key_work_device_list", deviceList)
            }
            LogUtil.f("Extras", "ImagePreviewActivity -> PublishWorkActivity => ${intent.extras}")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("请使用正式版！")
        }

    }

    /**
     * 本地预览图路径，编辑过的图片优先
     */
    private fun getLocalFilePath(forceEditPath: Boolean? = false, isJpg: Boolean = true): String {
        val bean = currentFileBean
        PLog.e("jpgPath= getLocalFilePath =$bean")
        // No current image gives an empty path.
        if (bean == null) return ""
        var fName = bean.fileName
        if (isJpg) {
            // For the preview, any image suffix in the name is swapped for .jpg, because the
            // cached preview is a JPEG.
            Constants.imgSuffixs?.forEach { suffix ->
                fName = fName.replace(suffix, ".jpg")
            }
        }
        // Folder path and date are joined without a separator, so path must already end with one.
        // E.g. path "A/", date "D" and name "x.jpg" give "<filesDir>/preview_img/A/D_x.jpg".
        var localPath = "$filesDir/preview_img/$path${bean.date}_$fName"
        val editPath = "$filesDir/edit_img/$path${bean.date}_$fName"
        // An edited copy takes priority over the plain preview whenever it exists.
        if (forceEditPath == true || File(editPath).exists()) {
            localPath = editPath
        }
        return localPath
    }
}

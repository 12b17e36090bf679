/*
 * Shows a device's images one per page in a RecyclerView and runs tools on the image at
 * currentPos, the index into fileBeanList. Page changes flow from the scroll listener through
 * refreshCurrentPos and refreshView to refreshResolution, which fetches file info through the
 * bound ASIService, and to showLoading, which posts EventBus download requests; onMessageEvent
 * handles socket messages about loading and progress. Annotation, star HFD detection and
 * plate-solve goto each start through MainCameraManager with a callback and use a dialog with a
 * seconds counter and an ASIService process flag. parseEvent routes incoming events by that flag
 * and stores results on the current FileBean.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.ixvivio.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.activity.stack.StackImageActivity
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.ActionFileInfoPopupView
import com.ixvivio.asiair.view.pop.ActionMenuBean
import com.ixvivio.asiair.view.pop.ActionMenuPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.newstartmap.MyApp
import java.io.File
import java.util.concurrent.TimeUnit
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.entity.CircleMarked
import com.ixvivio.asiair.entity.FileNameBean
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.MediaUtil
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.pop.FitLoadingPopupView
import com.ixvivio.asiair.view.widget.AirPhotoView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcFileList
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject
import android.content.DialogInterface
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.logic.FileLogicEntity
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import io.reactivex.Observable
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.ixvivio.asiair.entity.CropBeanDetail
import com.ixvivio.asiair.entity.StackJsonBean
import com.ixvivio.asiair.model.api.event.AnnotateEvent
import com.ixvivio.asiair.model.api.event.AnnotateEvent.NameSort
import com.ixvivio.asiair.model.api.event.AnnotateEvent.StarPoint
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.VectorUtil
import com.ixvivio.asiair.model.api.event.FindStarEvent
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.util.DebugUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImagePreviewActivity : BaseActivity() {
    /**
     * Attached to the RecyclerView in initView so a fling settles on exactly one image;
     * refreshCurrentPos asks it for the settled child to work out currentPos.
     */
    private val snapHelper = PagerSnapHelper()
    private var adapter: ImagePreviewAdapter? = null
    /**
     * Starts true, but onCreate always overwrites it from the "support_star_tools" extra, which
     * falls back to false when missing, and forces it false for dark-library paths; together with
     * viewOnly it decides whether the tool bar (llImageOperate) may be shown.
     */
    private var supportStarToolsFlag = true //mark显示工具
    /**
     * False only for paths containing "GuidingDarkLibrary"; it hides the edit button in initView
     * and drops the rename entry from the more menu.
     */
    private var supportEditFlag = true //编辑按钮显示
    /**
     * Remote directory of the images; it is joined to file names by plain concatenation, so
     * "Light/" plus "a.fit" gives "Light/a.fit", and it also becomes part of the local cache
     * paths.
     */
    private var path: String? = null
    /**
     * Name of the image on screen: taken from the extras, then replaced by refreshView whenever
     * the index changes. The star tools and the loaded-image check in onMessageEvent build path +
     * fileName from it.
     */
    private var fileName: String? = null
    /**
     * Last info returned by refreshResolution; after a page change it still holds the previous
     * image's info until the new response arrives, and the info popup shows whatever it holds.
     */
    private var fileInfo: ResImageFileInfo? = null
    /**
     * Read by the back button together with deleteFlag: if either is set the caller receives
     * RESULT_OK, otherwise RESULT_CANCELED.
     */
    internal var renameFlag = false
    /**
     * Assigned in onServiceConnected; until then every mBinder?. call in this class is skipped and
     * MainCameraManager receives null.
     */
    var mBinder: ASIService.AirBinder? = null
    private var mainCb: ServerCallBack? = null
    private var viewOnly = false
    /**
     * Index of the shown image in fileBeanList; nearly every action reads the bean at this index,
     * so refreshCurrentPos or deleteCurrentPos must update it before per-image work. It comes from
     * the "pos" extra and is not range-checked there.
     */
    var currentPos = 0
    /**
     * Page number sent with getImgFileByPage; setData increments it after each reply, including
     * empty ones, so the next request asks for the following page.
     */
    private var currentPage = 0
    /**
     * Set by executeDeleteFiles and deleteCurrentPos; makes the back button report RESULT_OK.
     */
    private var deleteFlag = false
    private var recycleView: RecyclerView? = null
    private var pageLayoutManager: LinearLayoutManager? = null
    /**
     * Kept so onDestroy can remove the same listener instance from the RecyclerView.
     */
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    var copyOrCutPopup: PopupWindow? = null
    var fileBeanList: MutableList<FileBean>? = null
    private var imgWidth: Int = 0
    private var imgHeight: Int = 0
    /**
     * Utils.transAngle of the file's stored angle, filled by refreshResolution; initGoto copies it
     * into Constants.plateSolveAngleInFile when the image is already solved.
     */
    private var convertedImgAngle: Double? = null
    /**
     * imgAngle, imgRa and imgDec hold the values from file info and are replaced by a completed
     * plate solve; initGoto reads them with 0.0 when null.
     */
    private var imgAngle: Double? = null
    private var imgRa: Double? = null
    private var imgDec: Double? = null
    /**
     * True when file info reports is_solved or a plate solve completes; the goto button then opens
     * the success dialog directly instead of starting a new solve.
     */
    private var isSolved = false
    /**
     * True while the title bar and tool bar are shown; a tap on the image or on the loading view
     * hides or restores them and flips this flag.
     */
    private var currentDisplay = true
    private var annotatingDialog: CustomDialog? = null
    private var annotationStateText: TextView? = null
    /**
     * Seconds shown in the annotating dialog: reset by a "start" event, seeded by
     * restoreAnnotateDialog and raised by the timer each second. countFindStar plays the same role
     * for the find-star dialog.
     */
    private var countAnnotate: Int = 0
    private var dispAnnotateTimer: Disposable? = null
    private var findStarDialog: CustomDialog? = null
    private var findStarStateText: TextView? = null
    private var countFindStar: Int = 0
    private var dispFindStarTimer: Disposable? = null
    /**
     * Seconds shown in the plate-solve dialog; reset to 0 each time that dialog opens.
     */
    private var gotoPlateSolveCount: Int = 0
    var gotoPlateSolveDialog: CustomDialog? = null
    var gotoPlateSolveSuccessDialog: CustomDialog? = null
    private var gotoPlateSolveTimerDisposable: Disposable? = null
    var gotoPsDialogContentTv: TextView? = null
    var editDialog: CustomDialog? = null
    var exportDialog: CustomDialog? = null
    var exportProcessProgressBar: ProgressBar? = null
    var exportProcessTextView: TextView? = null
    var tipDialog: CustomDialog? = null
    internal val TAG = "ImagePreviewActivity"
    /**
     * Timers and the edit-button click stream compose bindUntilEvent(ON_DESTROY) on this provider,
     * so they stop when the activity is destroyed even if no dialog disposed them.
     */
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Views are looked up lazily on first access, so none of these may be read before
     * setContentView in onCreate.
     */
    private val actionBarLl by lazy { findViewById<LinearLayout>(R.id.action_bar_ll) }
    private val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val btnEditPic by lazy { findViewById<ImageButton>(R.id.btn_edit_pic) }
    private val btnInfo by lazy { findViewById<ImageButton>(R.id.btn_info) }
    private val btnShare by lazy { findViewById<ImageButton>(R.id.btn_share) }
    private val btnMore by lazy { findViewById<ImageButton>(R.id.btn_more) }
    internal val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val titleLayout by lazy { findViewById<LinearLayout>(R.id.title_layout) }
    private val viewContainer by lazy { findViewById<FrameLayout>(R.id.view_container) }
    private val tvLoading by lazy { findViewById<LinearLayout>(R.id.tv_loading) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }
    private val tvFileSize by lazy { findViewById<TextView>(R.id.tv_file_size) }
    private val tvFileResolution by lazy { findViewById<TextView>(R.id.tv_file_resolution) }
    private val llImageOperate by lazy { findViewById<ConstraintLayout>(R.id.ll_image_operate) }
    private val linearLayout4 by lazy { findViewById<LinearLayout>(R.id.linearLayout4) }
    private val linearLayoutStarMarked by lazy { findViewById<LinearLayout>(R.id.linearLayout_star_marked) }
    private val llStarMarked by lazy { findViewById<LinearLayout>(R.id.ll_star_marked) }
    private val ivStarMarked by lazy { findViewById<ImageView>(R.id.iv_star_marked) }
    private val tvStarMarked by lazy { findViewById<TextView>(R.id.tv_star_marked) }
    private val llStarHfdMarked by lazy { findViewById<LinearLayout>(R.id.ll_star_hfd_marked) }
    private val ivStarHfdMarked by lazy { findViewById<ImageView>(R.id.iv_star_hfd_marked) }
    private val tvStarHfdMarked by lazy { findViewById<TextView>(R.id.tv_star_hfd_marked) }
    private val llImageGoto by lazy { findViewById<LinearLayout>(R.id.ll_image_goto) }
    private val ivImageGoto by lazy { findViewById<ImageView>(R.id.iv_image_goto) }
    private val tvImageGoto by lazy { findViewById<TextView>(R.id.tv_image_goto) }
    private var serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Casts the binder, registers a ServerEventCallback with it and then fetches file
            // info, because refreshResolution needs the binder; disconnectService removes the
            // callback again.
            this@ImagePreviewActivity.mBinder = service as ASIService.AirBinder
            mainCb = ServerEventCallback(this@ImagePreviewActivity)
            mainCb?.let { mBinder?.addMainCtrlCb(it) }
            refreshResolution()
        }

        // Nothing is cleared here, so mBinder and mainCb keep pointing at the lost service.
        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        // Locks the screen to landscape, following the sensor between the two landscape
        // directions.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // Registration is what lets onMessageEvent receive socket messages; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Clears the global plate-solve angle so goto from this screen does not reuse an angle
        // left by an earlier one; initGoto and parsePlateSolveEvent set it again.
        Constants.plateSolveAngleInFile = 0.0
        // 获取传递过来的数据
        val intent = intent
        val bundle = intent.extras
        // Missing extras fall back to false, null or 0.
        supportStarToolsFlag = bundle?.getBoolean("support_star_tools") ?: false
        viewOnly = bundle?.getBoolean("view_only") ?: false
        path = bundle?.getString("path")
        fileName = bundle?.getString("fileName")
        currentPos = bundle?.getInt("pos") ?: 0
        currentPage = bundle?.getInt("currentPage") ?: 0
        fileBeanList = bundle?.getParcelableArrayList<FileBean>("fileList")
        val fileDate = bundle?.getString("fileDate")
        // When no list is passed, a one-element list is built from path, fileName and the
        // "fileDate" extra so that index 0 refers to the single file.
        if (fileBeanList == null) {
            fileBeanList =
                arrayListOf<FileBean>().apply { add(FileBean(path, fileName).apply { date = fileDate }) }
        }

        // Images under a "GuidingDarkLibrary" path get neither the edit button nor the star tools.
        if (this.path?.contains("GuidingDarkLibrary") == true) {
            supportEditFlag = false
            supportStarToolsFlag = false
        } else {
            supportEditFlag = true
        }

        // Runs after the flags above are set because initView reads supportEditFlag, viewOnly and
        // supportStarToolsFlag.
        initView()
        // View-only mode hides both bars and overrides the star-tools choice.
        if (viewOnly) {
            llImageOperate.visibility = View.GONE
            actionBarLl.visibility = View.GONE
        } else {
            if (supportStarToolsFlag) {
                llImageOperate.visibility = View.VISIBLE
            } else {
                llImageOperate.visibility = View.GONE
            }

        }

        // Bound last, after the views and adapter exist; BIND_AUTO_CREATE starts the service if
        // needed, and onServiceConnected then continues setup.
        val bindIntent = Intent(this, ASIService::class.java)
        bindService(bindIntent, serverConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        // Tears down in reverse order of setup: the scroll listener, EventBus, then the service
        // binding and its callback.
        onScrollListener?.let { recycleView?.removeOnScrollListener(it) }
        EventBus.getDefault().unregister(this)
        disconnectService()
        super.onDestroy()
    }

    private fun initView() {
        // Builds the pager, its adapter and all button handlers. The adapter gets the same
        // fileBeanList instance, so in-place changes to beans or to the list only need a notify
        // call.
        tvTitle.text = fileName
        btnEditPic.visibility = if (supportEditFlag) View.VISIBLE else View.GONE
        adapter = ImagePreviewAdapter(fileBeanList, this)
        setImageLoadProgressTop(false)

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

        // Hides the progress bar once the adapter reports that an image has loaded.
        adapter?.setImageLoadListenter {
            setImageLoadProgressVisible(false)
        }


        // A horizontal LinearLayoutManager with the PagerSnapHelper turns the RecyclerView,
        // created here in code and added to viewContainer, into a one-image-per-page pager.
        pageLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleView = RecyclerView(this)
        recycleView?.layoutManager = pageLayoutManager
        recycleView?.adapter = adapter
        // Keeps up to four off-screen item views cached.
        recycleView?.setItemViewCacheSize(4)
        viewContainer.addView(recycleView)
        snapHelper.attachToRecyclerView(recycleView)
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The position is recomputed only when scrolling settles, so currentPos changes
                // once per swipe rather than during the drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshCurrentPos()
                }
            }
        }
        recycleView?.addOnScrollListener(onScrollListener!!)
        // Jumps straight to the starting image; currentPos already holds that index, so no scroll
        // event is needed to sync it.
        recycleView?.scrollToPosition(currentPos)
        // Fetches the next page of files when the start position is one of the last two: for a
        // list of 10, positions 8 and 9 trigger it. refreshView later uses an exact size - 2 test
        // instead.
        if (currentPos >= (fileBeanList?.size?: 0) - 2) {
            realGetImgFileByPage()
        }

        initStarMarked()
        initStarHFDMarked()
        initGoto()
        // Called here for the first image; later pages reach it through refreshView.
        showLoading()

        backBtn.setOnClickListener({ v: View? ->
            if (deleteFlag || renameFlag) {
                setResult(Activity.RESULT_OK)
            } else setResult(Activity.RESULT_CANCELED)
            finish()
        })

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
            // fileInfo may still be null here if refreshResolution has not answered yet.
            val popupView = ActionFileInfoPopupView(this@ImagePreviewActivity, fileInfo, path)
            DialogUtils.getInstance().showMsgPopAtView("btn_info", this, popupView, btnInfo)
        }

        btnShare.setOnClickListener {
            val list = mutableListOf(
                ActionMenuBean(getString(R.string.files_images_management_share_jpeg_community), R.drawable.ic_action_bar_earth),
                ActionMenuBean(getString(R.string.files_images_management_share_jpeg), R.drawable.ic_action_bar_send),
                ActionMenuBean(getString(R.string.files_images_management_share_fits), R.drawable.ic_action_bar_send),
            )

            val popupView = ActionMenuPopupView(this@ImagePreviewActivity, list)
            // The chosen entry is matched by its title string, so the three share titles must stay
            // distinct.
            popupView.setCallback { position, actionMenuBean ->
                when(actionMenuBean.title) {
                    getString(R.string.files_images_management_share_jpeg_community) -> {
                        val localFilePath = getLocalFilePath()
                        // Sharing needs the local preview JPEG; if it has not been downloaded yet
                        // the user is told to wait.
                        if (!File(localFilePath).exists()) {
                            ToastUtil.showToast(getString(R.string.please_waiting))
                            return@setCallback
                        }

                        val fullPath = fileBeanList?.get(currentPos)?.originPath ?: ""
                        // File info is fetched for the remote originPath and handed with the local
                        // JPEG path to ShareImageCallback.
                        MainCameraManager.getInstance().getImageFileInfo(mBinder, fullPath, ShareImageCallback(this, localFilePath))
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
                        // FITS sharing goes through the download popup opened by
                        // startDownloadFitFile.
                        startDownloadFitFile()
                    }
                }
            }

            DialogUtils.getInstance().showMsgPopAtView("btn_share", this, popupView, btnShare)


        }

        // 防止重复点击，打开编辑页面
        RxView.clicks(btnEditPic).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent<Any>(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                val intent = Intent(this, StackImageActivity::class.java)
                val bundle = Bundle()
                // The editor gets the remote file and the edit_img path from
                // getLocalFilePath(true); the preview later prefers that edited copy when it
                // exists.
                bundle.putString("remote_path", path + getCurrentFileBean()?.fileName)
                bundle.putString("jpgPath", getLocalFilePath(true))
                intent.putExtras(bundle)
                // Request code 9555 is matched in onActivityResult.
                startActivityForResult(intent, 9555)
            }, { it.printStackTrace() })

        btnMore.setOnClickListener {
            val list = mutableListOf(
                ActionMenuBean(getString(R.string.common_save), R.drawable.ic_action_bar_save),
                ActionMenuBean(getString(R.string.common_delete), R.drawable.ic_action_bar_delete),
            )
            // Rename is offered only when editing is allowed; copy and move are inserted at index
            // 0 when file transfer is supported, giving the order copy, move, save, delete,
            // rename.
            if (supportEditFlag) {
                list.add(ActionMenuBean(getString(R.string.files_images_management_rename), R.drawable.ic_action_bar_edit))
            }
            if (isSupportFileTransfer()) {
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
                            // Rename splits the name into base and image suffix; a name ending in
                            // none of Constants.imgSuffixs is refused with a toast. The limit of
                            // 100 is what the dialog counts remaining characters from.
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

            DialogUtils.getInstance().showMsgPopAtView("btn_more", this, popupView, btnMore)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the editor request changes anything; other results leave
        // the marks as they were.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                9555 -> {
                    // Returning from the editor: existing star and HFD marks are removed, their
                    // buttons go back to the normal look and only that item is redrawn.
                    getCurrentFileBean()?.let { bean ->
                        if ((bean.starMarkedList?.size ?: 0) > 0) {
                            enableStarMarked()
                            bean.starMarkedList.clear()
                        }
                        if ((bean.starHFDMarkedList?.size ?: 0) > 0) {
                            enableStarHFDMarked()
                            bean.starHFDMarkedList.clear()
                        }
                        fileBeanList?.let {
                            // indexOf finds the bean in the shared list so notifyItemChanged
                            // redraws just its page.
                            val pos = it.indexOf(bean)
                            adapter?.notifyItemChanged(pos)
                        }
                    }
                }
            }
        }
    }

    fun shareImage2Com(localFilePath: String, fileInfo: ResImageFileInfo?) {
        // The publish request uses the file info's object type and extended config; with no info
        // the device list is empty.
        val categoryType = getPublishType(fileInfo?.obj_type)
        val deviceList = fileInfo?.let { getPublishExtendConfig(it) } ?: arrayListOf()

        try {
            // The publish screen is looked up by class name at run time; if that lookup or the
            // start throws, a toast is shown instead.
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
        // Builds the cached JPEG path for the current bean: with isJpg, each image suffix in the
        // name becomes ".jpg", and the file lives under filesDir/preview_img with path and date_
        // prefixed. Assuming ".fit" is one of Constants.imgSuffixs, path "L/", date "D" and name
        // "a.fit" give filesDir/preview_img/L/D_a.jpg. The same name under edit_img wins when it
        // exists or when forceEditPath is true. With no current bean an empty string is returned.
        val bean = getCurrentFileBean()
        PLog.e("jpgPath= getLocalFilePath =$bean")
        if (bean == null) return ""
        var fName = bean.fileName
        if (isJpg) {
            Constants.imgSuffixs?.forEach { suffix ->
                fName = fName.replace(suffix, ".jpg")
            }
        }
        var localPath = "$filesDir/preview_img/$path${bean.date}_$fName"
        val editPath = "$filesDir/edit_img/$path${bean.date}_$fName"
        if (forceEditPath == true || File(editPath).exists()) {
            localPath = editPath
        }
        return localPath
    }

    // 通过position获取当前面FileBean
    private fun getCurrentFileBean(): FileBean? {
        // Returns null when the list is missing or currentPos is past its end, so callers must
        // handle a missing bean.
        val currentFileBean = if (null != fileBeanList && fileBeanList!!.size > currentPos) {
            fileBeanList!![currentPos]
        } else null

        return currentFileBean
    }

    // 弹出FIT文件下载窗口
    private fun startDownloadFitFile(){
        // 获取 展示中的fileBean

        val currentFileBean = getCurrentFileBean()

        // FITS download: fileName is the remote path + original name, and realFileName follows the
        // preview naming, path + date + "_" + JPEG name. With no current bean the FileNameBean
        // stays empty but the popup still opens.
        val localFullFileName = getLocalFilePath()

        val fileNameBean = FileNameBean()

        // fit文件下载 按照以下格式
        if (null != currentFileBean) {
            var realFileName = currentFileBean.fileName

            Constants.imgSuffixs?.let {
                for (suffix in it){
                    realFileName = realFileName.replace(suffix, ".jpg")
                }
            }

            fileNameBean.fileName =  path + currentFileBean.fileName

            fileNameBean.realFileName = path + currentFileBean.date + "_" + realFileName
        }

        val popView = FitLoadingPopupView(this, localFullFileName, currentFileBean, fileNameBean)
        DialogUtils.getInstance().showCustomDialog("startDownloadFitFile", this, popView)

    }

    private fun initStarMarked() {
        // Star marking is a toggle: if the current bean already has a marked list it is set to
        // null and the plain image is redrawn; otherwise the device is asked whether the file is
        // annotated, and AnnotateCallback receives the answer.
        linearLayoutStarMarked.visibility = View.VISIBLE
        llImageOperate.requestLayout()
        llImageOperate.postInvalidate()

        llStarMarked.setOnClickListener {
            val fileBeanList = fileBeanList

            val starMarkedList = fileBeanList?.get(currentPos)?.starMarkedList

            // 恢复原始图片的操作
            if (starMarkedList != null) {
                enableStarMarked()

                fileBeanList?.get(currentPos)?.starMarkedList = null
                adapter?.notifyDataSetChanged()

                return@setOnClickListener
            }

            // Uses the fileName field, which refreshView keeps equal to the current bean's name.
            val filePath = path + (fileName ?: "")

            MainCameraManager.getInstance().isImgFileAnnotated(mBinder, filePath, AnnotateCallback(this, filePath))
        }
    }

    private fun initStarHFDMarked() {
        // HFD marking toggles the same way: a non-null starHFDMarkedList is dropped and the image
        // redrawn, else star finding starts for path + fileName with StarHfdCallback.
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

                MainCameraManager.getInstance().startFindStar(mBinder, filePath, StarHfdCallback(this))
            }
        }
    }

    // 目标方位初始化
    private fun initGoto(){
        linearLayout4.visibility = View.VISIBLE
        llImageOperate.requestLayout()
        llImageOperate.postInvalidate()

        llImageGoto.setOnClickListener {
            // Goto needs the mount open, where a missing value counts as closed, and the device
            // page model set to "preview"; either failure shows a tip and stops.
            val  mountIsOpened = ASIService.isMountOpened.lastPostValue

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

            // An already solved image skips plate solving: the cached RA, Dec and angle go
            // straight to the success dialog. Otherwise a solve starts for the current bean's file
            // and parsePlateSolveEvent later handles the result.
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

                MainCameraManager.getInstance().startPlatSolve(mBinder, filePath, GotoCallback(this@ImagePreviewActivity))
            }
        }
    }

    private fun renameFileName(filePath: String, oldFileName: String, fileType: String, textLimitLength: Int) {
        // Nothing is shown while finishing, and a previous edit dialog is dismissed so only one is
        // open.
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
        // The old base name is both the hint and the starting text, with the cursor at its end.
        editText.setText(oldFileName)

        editText.requestFocus()
        editText.setSelection(editText.text.length)
        // Shows characters left: with a limit of 100 and the name "img", 97.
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
            // Blank or whitespace-only input is refused with a hint and the dialog stays open.
            val newName = editText.text.toString().trim()
            if (TextUtils.isEmpty(newName)) {
                tipTv.text = getString(R.string.hint_need_input)
                return@setOnClickListener
            }

            // Sends file_rename with the old full path and the new name, both with the original
            // suffix: path "L/", old "img" and ".fit" give "L/img.fit" and "new.fit". The dialog
            // is not closed here; the answer goes to RenameFileCallback.
            mBinder?.sendMainCmd(RenameFileCallback(this, newName, fileType), "file_rename", "$filePath$oldFileName$fileType", "$newName$fileType")

        }
        editDialog?.show()
    }

    /**
     * 保存
     */
    fun saveBufferToFile() {
        // A random UUID name gives each save its own file.
        val imageName = "Review_jpeg_${UUID.randomUUID()}.jpg"
        saveImage2Local(imageName)
    }

    private fun saveImage2Local(fileName: String) {
        // Runs on an io thread and emits a code read on the main thread: -1 for a missing local
        // file, 0 for a failed save, 1 for success. A Single delivers only its first onSuccess, so
        // the first code emitted decides the toast.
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
                // -1 and 0 show the same failure toast; other values show nothing.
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
                it.printStackTrace()
            })

    }

    private fun showLoading(){
        // 查看最新bean
        val currentFileBean = getCurrentFileBean()

        // Nothing to do for an empty list or an out-of-range position.
        if (null == currentFileBean ) return

        //查看大图是否存在
        val realFileName = getLocalFilePath()

        val realFile = File(realFileName)

        // A download is requested only when the local JPEG is missing and the bean is not already
        // loading, so revisiting a page does not post a second request. The message carries the
        // remote name and the local date-prefixed JPEG name, tagged with lifeStatus and this
        // activity's hashCode.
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
                status = lifeStatus
                tag = this@ImagePreviewActivity.hashCode()
            })

            // A thumbnail request may go out too; the bean is then marked loading, the progress
            // bar reset and shown, and the adapter redrawn.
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

    /**
     * Showing or hiding the bar also resets it to 0.
     */
    private fun setImageLoadProgressVisible(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        setImageLoadProgress(0)
    }

    //请求当前图片，若其仍无缩略图，可发送
    private fun requestSingleThumbnail() {
        // Requests the thumbnail of the current bean when its cached file is missing. The local
        // name swaps the image suffix for "_thn.jpg", so "a.fit" becomes "a_thn.jpg" if ".fit" is
        // listed, under filesDir/thumbnail + STORAGE_PATH + path. The message itself uses path +
        // the fileName field.
        val pos = currentPos

        val bean = fileBeanList?.get(pos)

        var fileName = bean?.fileName ?: ""

        Constants.imgSuffixs?.let {
            for (suffix in it){
                fileName = fileName.replace(suffix, "_thn.jpg")
            }
        }

        val localFullFileName = filesDir.toString() + "/thumbnail" + Constants.STORAGE_PATH + path + fileName

        //文件是否存在, 不存在时，发送请求
        val file = File(localFullFileName)

        if (!file.exists())  {
            //图片未下载
            LogUtil.i("AirImg", "没有缩略图，请求下载")

            EventBus.getDefault().post(SocketEventMessage("", 7, path + (this.fileName ?: "")).apply {
                tag = this@ImagePreviewActivity.hashCode()
                status = lifeStatus
            })
        }
    }

    private fun refreshCurrentPos(){
        // findSnapView returns the child the snap helper settled on; null leaves currentPos
        // unchanged.
        val pageView = snapHelper.findSnapView(pageLayoutManager)

        pageView?.let {
            val position = pageLayoutManager?.getPosition(it) ?: 0

            // refreshView runs only when the index changed, so a swipe that returns to the same
            // page does nothing.
            if (currentPos != position) {
                currentPos = position
                refreshView()
            }

            LogUtil.e(TAG, "currentPos:$currentPos")
        }
    }


    private fun refreshView() {
        // Syncs title and fileName with the new bean, requests its info and, when needed, its
        // download. Marks, scale and average HFD are cleared on every bean, so marks do not
        // survive a page change. Here the next page is fetched only when the index equals size -
        // 2: with 20 items, index 18.
        fileBeanList?.get(currentPos)?.apply {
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

            if (currentPos == (fileBeanList?.size ?: 0) - 2) {
                realGetImgFileByPage()
            }

            adapter?.notifyDataSetChanged()
        }
    }

    private fun refreshResolution() {
        // Asks the device for info on the current bean's file. Only code 0 is applied, on the main
        // thread; other codes and failures are ignored and the previous values stay.
        MainCameraManager.getInstance().getImageFileInfo(
            mBinder, path + (fileBeanList?.get(currentPos)?.fileName ?: ""),
            object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    val response = JSON.parseObject(
                        json, object : TypeReference<BaseResponse<ResImageFileInfo>>() {}
                    )

                    when (response.code) {
                        0 -> ThreadUtils.runOnUiThread {
                            fileInfo = response.result
                            fileInfo?.apply {
                                // size holds width then height and raDec holds RA then Dec; size_k
                                // is multiplied by 1024 before formatting, so 2048 becomes
                                // 2097152.
                                imgWidth = size[0].toInt()
                                imgHeight = size[1].toInt()
                                tvFileResolution.text = "${imgWidth}x${imgHeight}"
                                imgRa = raDec?.get(0)
                                imgDec = raDec?.get(1)
                                imgAngle = angle
                                // The width is copied onto the bean because parseAnnotateEvent
                                // divides by it to scale crop data.
                                getCurrentFileBean()?.let {
                                    it.width = imgWidth
                                    it.height = imgHeight
                                }

                                isSolved = is_solved
                                convertedImgAngle = Utils.transAngle(angle ?: 0.0)
                                tvFileSize.text = Utils.fmtSpace(size_k * 1024L)
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {}
            })
    }

    /**
     * Each star tool button has three looks: disabled in grey, enabled in the normal colour, and
     * checked in the accent colour while still clickable. The checked look is set after marks are
     * drawn.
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

    /**
     * Same three looks for the HFD button.
     */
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

    /**
     * Goto has only disabled and enabled looks; onMessageEvent enables it once the current image
     * has loaded.
     */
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
     * Disables the edit button and halves its opacity while the image is not loaded.
     */
    private fun setFitEditable(enable: Boolean) {
        btnEditPic.isEnabled = enable
        btnEditPic.alpha = if (enable) 1f else 0.5f
    }

    private fun disconnectService() {
        // Unbinds first, then removes the callback through the binder reference still held.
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
        // Fetches the next page of the file list: each JSON entry becomes a FileBean with size,
        // date and counts copied, directories are dropped, and setData appends the rest. Errors
        // and a closed connection are ignored.
        mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                val result = Gson().fromJson(json, JsonRpcFileList::class.java).result
                val dataList = ArrayList<FileBean>()
                result.forEach {
                    val fileBean = FileBean(it.size_k, Utils.fmtSpace(it.size_k * 1024L), it.name)
                    fileBean.date = it.date
                    fileBean.dir = it.is_dir
                    fileBean.fileCount = it.file_cnt
                    fileBean.avi_duration_sec = it.avi_duration_sec
                    fileBean.path = path

                    fileBean.isChecked = false
                    fileBean.isEditMode = true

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
        // Adapter changes are made on the main thread; currentPage moves on even when the page is
        // empty.
        ThreadUtils.runOnUiThread {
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
        // Entry point for device events: reads the "event" name, returns on an empty name while a
        // null one matches no branch, and handles the event on the main thread.
        val baseEvent = Gson().fromJson(strEvt, BaseEvent::class.java)
        val event = baseEvent.event
        if (event?.isEmpty() == true) return

        ThreadUtils.runOnUiThread {
            when (event) {
                "FindStar" -> ThreadUtils.runOnUiThread {
                    // Find-star and annotate events are handled only while their process flag is
                    // 2, which showFindStarDialog and showAnnotatingDialog post and their dismiss
                    // methods reset to 0; otherwise the event is dropped.
                    when (ASIService.inFindStarProcess.lastPostValue) {
                        2 -> parseFindStarEvent(strEvt)
                    }
                }
                "Annotate" -> when (ASIService.inAnnotateProcess.lastPostValue) {
                    2 -> parseAnnotateEvent(strEvt)
                }
                "ExportImage" -> {
                    // Export progress: "percent" moves the bar to lapse; on "complete", fail =
                    // total - lapse, so total 3 and lapse 2 give 1 failure and the failure dialog.
                    // With no failures a toast shows, and after a move (keep false) the current
                    // image is removed, closing the screen when it was the only one.
                    val obj = JSONObject(strEvt)
                    val events = obj.optString("state")
                    val lapse = obj.optInt("lapse")
                    val total = obj.optInt("total")
                    val isCopy = obj.optBoolean("keep")
                    val storageType = obj.optString("dst_storage")
                    // Nothing is handled until showExportDialog has created the progress text
                    // view.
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

                                val fail = total - lapse
                                if (fail == 0) {
                                    ToastUtil.showToast(
                                        getString(if (isCopy) R.string.toast_copy_done else R.string.toast_cut_done)
                                    )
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
                    // Plate-solve events are ignored while an annotation or find-star run is in
                    // progress, and also when they carry no file name.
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
        // getSupportFileTransfer lists the storages that can receive files; with none the call
        // ends without a popup.
        if (getSupportFileTransfer().isEmpty()) {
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
        val supportFileTransfer = getSupportFileTransfer()
        lineDivider.visibility = if (supportFileTransfer.size == 1) View.GONE else View.VISIBLE
        for ((index, dst_storage) in supportFileTransfer.withIndex()) {
            if (dst_storage == StorageConfigBean.STORAGE_U_DISK) optA.visibility =
                View.VISIBLE
            if (dst_storage == StorageConfigBean.STORAGE_SD_CARD) optB.visibility =
                View.VISIBLE
        }

        // Each option starts the export to its storage, with isCopy deciding copy or move, and
        // closes the popup.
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

    private fun askIfDeleteFiles(){
        // The cancel button is labelled Cancel and the confirm one Delete, so the delete flow
        // hangs off confirmListener.
        DialogUtils.getInstance()?.showTwoBtnDialog("askIfDeleteFiles",this,
            title = this.getString(R.string.alert_files_images_management_delete_file_title),
            content = this.getString(R.string.alert_files_images_management_delete_file_content),
            cancelBtnText = this.getString(R.string.common_cancel),
            confirmBtnText = this.getString(R.string.common_delete),
            confirmListener = {
                executeDeleteFiles()   //执行删除文件流程
                if (this.deleteCurrentPos()) {
                    // The delete command and its done toast go out without waiting for the device;
                    // deleteCurrentPos then updates the list and returns true only when the list
                    // held just this image, in which case the back button closes the screen with
                    // RESULT_OK.
                    backBtn.performClick()
                }
            },
            confirmBtnColor = DialogUtils.BtnColor.Red
        )
    }

    private fun getStorageName(type: String = ""):String{
        // Returns the label of a storage type. An empty type means the other storage: the last
        // connected storage different from cur_storage is used. Types other than U disk and SD
        // card give an empty string.
        var storage = ""
        var t = type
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

        // Builds {"keep": keep, "dst": code, "files": [originPath]}, leaving dst out when the
        // storage has no code. keep true copies and false moves, matching chooseWhere2Go.
        val data = JsonObject()
        data.addProperty("keep", keep)
        val dstCode = FileLogicEntity.getDefaultTypeCode(toStorage)
        if (dstCode != null && !TextUtils.isEmpty(dstCode)) data.addProperty("dst", dstCode)
        val array = JsonArray()
        array.add(fileBeanList?.get(currentPos)?.originPath ?: "")
        data.add("files", array)

        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // The progress dialog appears only after the device accepts the command; a refusal
                // shows its message.
                ThreadUtils.runOnUiThread { showExportDialog(keep, toStorage) }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(errMsg) }
            }
        }, "start_export_image", data)
    }

    fun showExportDialog(keep: Boolean = true, toStorage: String = "") {
        // Replaces any export dialog with a progress one whose cancel button sends
        // stop_export_image. The text view and bar stored here are what parseEvent updates, and
        // the content names one file and the storage from getStorageName.
        if (isFinishing) return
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
        // Shows how many files failed, replacing the progress dialog.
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
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "stop_export_image")
    }

    /**
     * Sends the delete for the current bean's originPath and shows the done toast at once; the
     * list itself is changed by deleteCurrentPos.
     */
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
        // Removes the current bean after a delete or move. With a single image nothing is removed
        // and true tells the caller to close. Removing the last index steps back: size 5, index 4
        // becomes index 3. Removing a middle index keeps currentPos, which now shows the following
        // image. The pager then moves and refreshView runs for the new index.
        var ret = false
        this.deleteFlag = true
        //根据场景逻辑处理ui情况
        if (currentPos == 0 && currentPos == (fileBeanList?.size?:0) - 1) {
            //删除最后一幅图像,或者就一幅图
            ret = true
        } else {
            if (currentPos == (fileBeanList?.size?:0) - 1) {
                fileBeanList?.removeAt(currentPos)
                currentPos--
            } else {
                //删除中间单图像情况
                fileBeanList?.removeAt(currentPos)
            }
            adapter?.notifyDataSetChanged()
            recycleView?.scrollToPosition(currentPos)
            refreshView()
        }
        return ret
    }

    internal fun showAnnotatingDialog() {
        if (isFinishing) return
        // At most one annotating dialog is shown, and none while finishing.
        if (annotatingDialog != null && annotatingDialog!!.isShowing) return

        // Posts 2 before showing so parseEvent accepts Annotate events; dismissAnnotateDialog
        // posts 0.
        ASIService.inAnnotateProcess.postValue(2)
        val builder = CustomDialog.Builder(this)
        annotatingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // Cancel closes the dialog and tells the device to stop annotating.
                dismissAnnotateDialog()
                MainCameraManager.getInstance().stopAnnotate(mBinder)
            }
            .build()
        // However the dialog closes, the counter stops and full screen is restored.
        annotatingDialog?.setOnDismissListener(DialogInterface.OnDismissListener { stopAnnotateTimer(); setFullScreen2023(this) })
        val customDialog = builder.customView
        annotationStateText = customDialog.findViewById(R.id.tv_content)
        val title: TextView = customDialog.findViewById(R.id.tv_title)
        title.visibility = View.GONE
        // The text starts at 0 while countAnnotate keeps its value, so a restored dialog jumps to
        // its elapsed time on the first tick.
        annotationStateText?.text = getString(R.string.alert_module_annotate_solve_content, 0)
        val negativeBtn: TextView = customDialog.findViewById(R.id.dialog_negative_btn)
        negativeBtn.text = getString(R.string.common_cancel)
        annotatingDialog?.show()
        startAnnotateTimer()
    }

    private fun restoreAnnotateDialog(annotate: AppStateBean.AnnotateBean) {
        // Integer division to seconds: 12500 ms becomes 12.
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
        dispAnnotateTimer?.dispose()
        // First tick after one second, then every second; each tick adds 1 and rewrites the text.
        // The older timer is disposed first so two do not count at once.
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

    //解析星点标注事件，生成当前图片的标记列表
    private fun parseAnnotateEvent(json: String) {
        // Handles annotation results: "start" resets the counter, "fail" shows a toast and closes
        // the dialog, and "complete" turns annotations into CircleMarked items on the current
        // bean.
        val annotate = JSON.parseObject(
            json,
            AnnotateEvent::class.java
        )
        val state = annotate.getState()
        if (state != null) {
            when (state) {
                "start" -> countAnnotate = 0
                "fail" -> {
                    // A fail with code 253 returns without a toast and leaves the dialog open.
                    if (annotate != null && annotate.code == 253) {
                        return
                    }
                    ToastUtil.showToast(getString(R.string.annotate_failed))
                    dismissAnnotateDialog()
                }
                "complete" -> {
                    dismissAnnotateDialog()
                    // The dialog closes before the result is checked, so a missing or empty result
                    // only toasts.
                    val result = annotate.getResult() ?: return
                    //标记失败
                    if (result.annotations == null || result.annotations!!.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.annotate_unmarkable))
                        return
                    }
                    val imageSize = result.imageSize
                    // Sorts by radius, largest first; the overlap passes below rely on this order
                    // so larger circles suppress smaller ones near them.
                    val comparator =
                        Comparator { o1: StarPoint, o2: StarPoint ->
                            //根据星点半径排序
                            (o2.radius ?: 0f).compareTo(o1.radius ?: 0f)
                        }
                    result.annotations?.sortWith(comparator)
                    val circleMarkeds: MutableList<CircleMarked> = ArrayList()
                    val tempMarkeds: MutableList<CircleMarked> = ArrayList()
                    val fileBean = getCurrentFileBean()
                    // Crop settings are read from preferences under path + file name; a missing or
                    // empty value means no crop.
                    val json153 = PreferenceHelper.getStr(
                        if (fileBean != null) path + fileBean.fileName else null
                    )
                    var cropBeanDetail: CropBeanDetail? = null
                    if (null != json153) {
                        if (json153.isNotEmpty()) {
                            val list: Array<StackJsonBean>? = GsonUtils.fromJson(
                                json153,
                                object : TypeToken<Array<StackJsonBean>>() {}.type
                            )
                            if (null != list && list.isNotEmpty()) {
                                //取第一个typeCode为7的项，未关闭时使用其裁剪信息
                                for (stackJsonBean in list) {
                                    if (stackJsonBean.typeCode == 7) {
                                        if (!stackJsonBean.statusClose) {
                                            cropBeanDetail = stackJsonBean.ponintV1
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                    if (null != cropBeanDetail) {
                        val matrixFactor: Float
                        // matrixFactor maps crop data, stored for the bean's width, onto the
                        // annotation's image size: annotation width 3000 over bean width 1500
                        // gives 2.0. A missing image size gives 0.
                        matrixFactor = if (null != imageSize && null != imageSize.get(0)) {
                            (imageSize.get(0)!! / (getCurrentFileBean()?.width ?: 1)).toFloat()
                        } else {
                            0F
                        }
                        val matrix = Matrix()
                        val rect_crop =
                            cropBeanDetail.cropBean
                        // The crop rectangle scaled into annotation pixels.
                        val cropRect = RectF(
                            matrixFactor * rect_crop!!.left,
                            matrixFactor * rect_crop.top,
                            matrixFactor * rect_crop.right,
                            matrixFactor * rect_crop.bottom
                        )
                        // Pivot at the crop's centre in crop-local coordinates: a crop from 100 to
                        // 300 has centre 200, so cropX is 100.
                        val cropX = cropRect.centerX() - cropRect.left
                        val cropY = cropRect.centerY() - cropRect.top
                        PLog.e("point.angle " + cropBeanDetail.angle)
                        // A mirrored crop flips horizontally around the pivot and rotates by
                        // -(angle - 180), so angle 30 rotates by 150; otherwise it rotates by
                        // angle.
                        if (cropBeanDetail.mirror) {
                            matrix.postScale(-1f, 1f, cropX, cropY)
                            matrix.postRotate(-(cropBeanDetail.angle - 180), cropX, cropY)
                        } else {
                            matrix.postRotate(cropBeanDetail.angle, cropX, cropY)
                        }
                        // The output frame of the crop, width by height scaled by matrixFactor;
                        // points mapped outside it are dropped.
                        val cropSizeRect = RectF(
                            0f,
                            0f,
                            cropBeanDetail.width * matrixFactor,
                            cropBeanDetail.height * matrixFactor
                        )
                        //移动到0点
                        matrix.postTranslate(
                            -(cropX - matrixFactor * cropBeanDetail.width / 2),
                            -(cropY - matrixFactor * cropBeanDetail.height / 2)
                        )
                        val nominalWidth =
                            (imageSize?.get(0)!! * cropBeanDetail.width / (getCurrentFileBean()?.width
                                ?: 1)
                                    )
                        val nominalHeight =
                            (imageSize[0]!! * cropBeanDetail.height / (getCurrentFileBean()?.width
                                ?: 1)
                                    )
                        val nominalSizeRect = Rect(0, 0, nominalWidth, nominalHeight)
                        // Keeps points inside the crop, shifts them to crop-local coordinates,
                        // applies the matrix and keeps those landing in the output frame. The
                        // StarPoint objects are changed in place and result.annotations is
                        // replaced by the survivors.
                        result.annotations?.let { annotations ->
                            val mapList = annotations
                                .filter {
                                    cropRect.contains(
                                        it.pixelx ?: 0F,
                                        it.pixely ?: 0F
                                    )
                                }
                                //转换为裁剪区域内的坐标
                                .map {
                                    it.pixelx = (it.pixelx ?: 0F) - cropRect.left
                                    it.pixely = (it.pixely ?: 0F) - cropRect.top
                                    it
                                }
                                .map {
                                    val ponit = floatArrayOf(it.pixelx ?: 0F, it.pixely ?: 0F)
                                    matrix.mapPoints(ponit)
                                    it.pixelx = ponit[0]
                                    it.pixely = ponit[1]
                                    it
                                }
                                //过滤无效数
                                .filter { cropSizeRect.contains(it.pixelx ?: 0F, it.pixely ?: 0F) }
                            //重新赋值
                            result.annotations = mapList

                            for (point in mapList) {
                                val markedR = CircleMarked()
                                // Star points without a name are skipped; other types may stay
                                // unnamed.
                                if (point.type == "star") {
                                    if (TextUtils.isEmpty(point.name)) {
                                        continue
                                    }
                                }
                                point.names?.apply {
                                    if (size >= 2) {
                                        // With two or more names, each is ranked by prefix (M 1,
                                        // NGC 2, IC 3, SH2 4, anything else 0), the first name per
                                        // rank is kept, and the two lowest ranks are joined with
                                        // "/". For ["NGC 224", "M 31", "UGC 454"] the ranks are 2,
                                        // 1 and 0, giving "UGC 454/M 31". A single name is used as
                                        // it is.
                                        val map = HashMap<Int, NameSort>()
                                        for (s in this) {
                                            val nameSort = NameSort()
                                            nameSort.name = s
                                            if (s.startsWith("M")) {
                                                nameSort.sort = 1
                                            } else if (s.startsWith("NGC")) {
                                                nameSort.sort = 2
                                            } else if (s.startsWith("IC")) {
                                                nameSort.sort = 3
                                            } else if (s.startsWith("SH2")) {
                                                nameSort.sort = 4
                                            } else {
                                                nameSort.sort = 0
                                            }
                                            if (!map.containsKey(nameSort.sort)) {
                                                map[nameSort.sort] = nameSort
                                            }
                                        }
                                        val comparator1 =
                                            Comparator { o1: NameSort, o2: NameSort ->
                                                o1.sort - o2.sort
                                            }
                                        val arrayList = ArrayList(
                                            map.values
                                        )
                                        arrayList.sortWith(comparator1)
                                        if (arrayList.size > 1) {
                                            markedR.name = arrayList[0].name + "/" + arrayList[1].name
                                        } else {
                                            markedR.name = arrayList[0].name
                                        }
                                    } else {
                                        markedR.name = this[0]
                                    }
                                }
                                markedR.radius = point.radius ?: 0f
                                // The frame size is the crop size multiplied by matrixFactor as an
                                // integer.
                                markedR.width =
                                    cropBeanDetail.width * matrixFactor.toInt()
                                markedR.height =
                                    cropBeanDetail.height * matrixFactor.toInt()
                                markedR.type = point.type
                                markedR.point = PointF(
                                    point.pixelx ?: (0f / matrixFactor),
                                    point.pixely ?: (0f / matrixFactor)
                                )
                                PLog.e(markedR.toString())
                                // Points outside 0..width or 0..height are left out.
                                if (markedR.point.x < 0 || markedR.point.x > markedR.width!!
                                    || markedR.point.y < 0 || markedR.point.y > markedR.height!!
                                ) {
                                    continue
                                }
                                tempMarkeds.add(markedR)
                            }
                        }
                    } else {
                        // Without a crop, points keep their original pixels and the frame is the
                        // annotation image size; naming follows the same rules as the crop branch.
                        if (result.annotations != null) {
                            for (point in result.annotations!!) {
                                val markedR = CircleMarked()
                                if (point.type == "star") {
                                    if (TextUtils.isEmpty(point.name)) {
                                        continue
                                    }
                                }
                                point.names?.apply {
                                    if (size >= 2) {
                                        val map = HashMap<Int, NameSort>()
                                        for (s in this) {
                                            val nameSort = NameSort()
                                            nameSort.name = s
                                            if (s.startsWith("M")) {
                                                nameSort.sort = 1
                                            } else if (s.startsWith("NGC")) {
                                                nameSort.sort = 2
                                            } else if (s.startsWith("IC")) {
                                                nameSort.sort = 3
                                            } else if (s.startsWith("SH2")) {
                                                nameSort.sort = 4
                                            } else {
                                                nameSort.sort = 0
                                            }
                                            if (!map.containsKey(nameSort.sort)) {
                                                map[nameSort.sort] = nameSort
                                            }
                                        }
                                        val comparator1 =
                                            Comparator { o1: NameSort, o2: NameSort ->
                                                o1.sort - o2.sort
                                            }
                                        val arrayList = ArrayList(
                                            map.values
                                        )
                                        arrayList.sortWith(comparator1)
                                        if (arrayList.size > 1) {
                                            markedR.name = arrayList[0].name + "/" + arrayList[1].name
                                        } else {
                                            markedR.name = arrayList[0].name
                                        }
                                    } else {
                                        markedR.name = this[0]
                                    }
                                }
                                markedR.radius = point.radius ?: 0f
                                markedR.point = PointF(
                                    point.pixelx ?: 0F,
                                    point.pixely ?: 0F
                                )
                                markedR.width = imageSize?.get(0) ?: 0
                                markedR.height = imageSize?.get(1) ?: 0
                                markedR.type = point.type
                                tempMarkeds.add(markedR)
                            }
                        }
                    }
                    // Overlap filtering needs at least two marks. First, an sh2 mark is removed
                    // when a non-sh2 mark after the first list entry lies closer to it than its
                    // radius.
                    if (tempMarkeds.size >= 2) {
                        var it = tempMarkeds.iterator()
                        while (it.hasNext()) {
                            val p: CircleMarked = it.next()
                            //sh2圈内若有非sh2的点，则移除该sh2
                            if (p.type == "sh2") {
                                var isContains = false
                                l@ for (i1 in 0 until tempMarkeds.size - 1) {
                                    for (n in i1 + 1 until tempMarkeds.size) {
                                        if (VectorUtil.length2D(
                                                p.point.x, p.point.y,
                                                tempMarkeds[n].point.x, tempMarkeds[n].point.y
                                            ) < p.radius!!
                                            && tempMarkeds[n].type != "sh2"
                                        ) {
                                            isContains = true
                                            break@l
                                        }
                                    }
                                }
                                if (isContains) {
                                    it.remove()
                                }
                            }
                        }
                        // Then, for each mark, every later mark within its radius is recorded as a
                        // repeat and dropped, even when the outer mark is itself a repeat. With A
                        // radius 50 at (0,0) and B radius 10 at (30,0), the distance 30 is below
                        // 50, so B is dropped.
                        val repeatNums: MutableMap<Int, CircleMarked> = HashMap()
                        for (i in 0 until tempMarkeds.size - 1) {
                            val outP: CircleMarked = tempMarkeds[i]
                            for (j in i + 1 until tempMarkeds.size) {
                                if (VectorUtil.length2D(
                                        outP.point.x,
                                        outP.point.y,
                                        tempMarkeds[j].point.x,
                                        tempMarkeds[j].point.y
                                    )
                                    < outP.radius!!
                                ) {
                                    repeatNums[j] = tempMarkeds[j]
                                }
                            }
                        }
                        for (idx in tempMarkeds.indices) {
                            if (repeatNums.containsKey(idx)) {
                                continue
                            }
                            circleMarkeds.add(tempMarkeds[idx])
                        }
                    } else {
                        circleMarkeds.clear()
                        circleMarkeds.addAll(tempMarkeds)
                    }
                    // Nothing left after filtering counts as unmarkable.
                    if (circleMarkeds.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.annotate_unmarkable))
                        dismissAnnotateDialog()
                        return
                    }
                    // Marks are stored on the current bean for the adapter to draw, and the button
                    // then shows its checked look.
                    val bean = fileBeanList?.get(currentPos)
                    if (bean != null) {
                        bean.starMarkedList = circleMarkeds
                    }
                    adapter?.notifyDataSetChanged()
                    checkedStarMarked()
                }
                else -> {}
            }
        }
    }

// The find-star dialog, its one-second timer, and the handling of find-star events.
// Members used here but declared elsewhere in this class:
//   private fun getCurrentFileBean(): FileBean?
//   private fun checkedStarHFDMarked()

    fun showFindStarDialog() {
        if (isFinishing) return
        if (findStarDialog != null && findStarDialog!!.isShowing) return
        // Posts 2 so parseEvent accepts FindStar events until dismissFindStarDialog posts 0; the
        // rest mirrors showAnnotatingDialog.
        ASIService.inFindStarProcess.postValue(2)

        val builder = CustomDialog.Builder(this)
        findStarDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                dismissFindStarDialog()
                MainCameraManager.getInstance().stopFindStar(mBinder)
            }
            .build()
        findStarDialog?.setOnDismissListener {
            stopFindStarTimer()
            setFullScreen2023(this)
        }
        val contentView = builder.customView
        // findStarStateText is the view the timer rewrites each second.
        findStarStateText = contentView.findViewById(R.id.tv_content)
        contentView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findStarStateText?.text = getString(R.string.alert_module_detect_calculate_content, 0)
        contentView.findViewById<TextView>(R.id.dialog_negative_btn).text =
            getString(R.string.common_cancel)

        findStarDialog?.show()
        startFindStarTimer()
    }

    /**
     * Reopens the find-star dialog, resuming its counter from the elapsed time.
     */
    private fun restoreFindStarDialog(bean: AppStateBean.FindStarBean) {
        // Integer division: 7000 ms gives 7.
        countFindStar = bean.lapse_ms.toInt() / 1000
        showFindStarDialog()
    }

    fun dismissFindStarDialog() {
        // The flag is cleared before dismissing, so find-star events stop being handled at once.
        ASIService.inFindStarProcess.postValue(0)
        if (findStarDialog != null && findStarDialog!!.isShowing) {
            findStarDialog!!.dismiss()
        }
    }

    private fun startFindStarTimer() {
        // Any running counter is disposed before a new one starts ticking every second.
        if (dispFindStarTimer != null) {
            dispFindStarTimer!!.dispose()
        }
        dispFindStarTimer =
            Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                ).subscribe(
                    {
                        countFindStar++
                        findStarStateText?.text =
                            getString(R.string.alert_module_detect_calculate_content, countFindStar)
                    }
                ) { throwable: Throwable -> throwable.printStackTrace() }
    }

    private fun stopFindStarTimer() {
        if (dispFindStarTimer != null) {
            dispFindStarTimer!!.dispose()
        }
    }

    private fun parseFindStarEvent(json: String) {
        val event = JSON.parseObject(json, FindStarEvent::class.java)
        // Events without a state are ignored; a "fail" with code 253 is ignored too and leaves the
        // dialog open.
        val state = event.state ?: return
        when (state) {
            "start"->{
                countFindStar = 0
            }
            "fail" -> {
                if (event.code?.toInt() != 253) {
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    dismissFindStarDialog()
                }
            }
            "complete" -> {
                dismissFindStarDialog()
                // Completion closes the dialog; no result or no stars only toasts.
                val result = event.result ?: return
                val stars = result.stars
                if (stars == null || stars.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    return
                }
                val markList = mutableListOf<CircleMarked>()
                var totalHfd = 0.0
                var averageHfd: Double
                // Reads the same preference crop entry as parseAnnotateEvent; star pixels are used
                // at their own scale, without the matrixFactor applied to annotations.
                val oldPoint: CropBeanDetail? = run {
                    // 读取为裁剪信息

                    val list = getCurrentFileBean()
                    val json = PreferenceHelper.getStr(
                        if (list != null) {
                            path + list.fileName
                        } else {
                            null
                        }
                    )
                    var point: CropBeanDetail? = null
                    if (json != null) {

                        val stackJsonBeans = if (json.isEmpty()) {
                            null
                        } else {
                            GsonUtils.fromJson(json, object : TypeToken<Array<StackJsonBean>>() {}.type) as Array<StackJsonBean>?
                        }

                        if (stackJsonBeans != null) {
                            // only the first crop entry counts, even when it is closed
                            for (i in stackJsonBeans) {
                                if (i.typeCode == 7) {
                                    if (!i.statusClose) {
                                        point = i.ponintV1
                                    }
                                    break
                                }
                            }
                        }

                    }
                    point
                }
                PLog.e("point $oldPoint")
                if (oldPoint != null) {
                    val matrix = Matrix()
                    val cropRectf =
                        RectF(
                            oldPoint.cropBean.left * 1f,
                            oldPoint.cropBean.top * 1f,
                            oldPoint.cropBean.right * 1f,
                            oldPoint.cropBean.bottom * 1f
                        )
                    // Pivot at the crop centre in crop-local coordinates, as in
                    // parseAnnotateEvent.
                    val widthC = cropRectf.centerX() - cropRectf.left
                    val heightC = cropRectf.centerY() - cropRectf.top
                    PLog.e("point.angle ${oldPoint.angle} point.mirror=${oldPoint.mirror}")

                    if (oldPoint.mirror) {//镜像
                        matrix.postScale(-1f, 1f, widthC, heightC)
                        matrix.postRotate((-(oldPoint.angle - 180)).toFloat(), widthC, heightC)
                    } else {
                        matrix.postRotate(oldPoint.angle.toFloat(), widthC, heightC)
                    }
                    val targetRectf =
                        RectF(
                            0f * 1f,
                            0f * 1f,
                            oldPoint.width * 1f,
                            oldPoint.height * 1f
                        )
                    PLog.e("postTranslate ${(widthC - oldPoint.width / 2 * 1f)} ${(heightC - oldPoint.height / 2 * 1f)}")
                    // Moves the crop centre onto the centre of the width×height output; e.g.
                    // half-width 100 and width 160 shifts x by -20.
                    matrix.postTranslate(
                        -(widthC - oldPoint.width / 2 * 1f),
                        -(heightC - oldPoint.height / 2 * 1f)
                    )
                    // Each star inside the crop is shifted into crop-local coordinates plus 1, so
                    // x 150 with left 100 becomes 51, then rotated or mirrored by the matrix and
                    // kept only if it lands in the width by height frame.
                    result.stars=result.stars?.filter {
                        cropRectf.contains(it.pixelx ?: 0f, it.pixely ?: 0f)
                    }?.map{
                        // move the star into the crop's own coordinates
                        it.pixelx = (it.pixelx ?: 0f) - cropRectf.left + 1
                        it.pixely = (it.pixely ?: 0f) - cropRectf.top + 1
                        it
                    }?.map {
                        PLog.e("1 it.pixelx=${it.pixelx}, it.pixely=${it.pixely}")
                        val point = floatArrayOf(it.pixelx ?: 0f, it.pixely ?: 0f)
                        matrix.mapPoints(point)
                        it.pixelx = point[0]
                        it.pixely = point[1]
                        PLog.e("2 it.pixelx=${it.pixelx}, it.pixely=${it.pixely}")
                        it
                    }?.filter {
                        targetRectf.contains(it.pixelx ?: 0f, it.pixely ?: 0f)
                    }
                    // Builds up to 20 marks, each labelled with its HFD through
                    // Utils.getNoMoreThanTwoDigits and sized to the crop frame; stars outside the
                    // frame are skipped.
                    result.stars?.let {
                        for (it in it) {
                            totalHfd += it.hfd ?: 0f
                            val circleMarked = CircleMarked()
                            circleMarked.width = oldPoint.width
                            circleMarked.height = oldPoint.height
                            circleMarked.name = Utils.getNoMoreThanTwoDigits((it.hfd ?: 0f))
                            circleMarked.radius = it.radius ?: 0f
                            circleMarked.point = PointF(it.pixelx ?: 0f, it.pixely ?: 0f)
                            if (circleMarked.point.x < 0 || circleMarked.point.x > circleMarked.width
                                || circleMarked.point.y < 0 || circleMarked.point.y > circleMarked.height
                            ) continue
                            markList.add(circleMarked)
                            if (markList.size >= 20) break
                        }
                    }
                } else {
                    // Without a crop the frame is the image size from refreshResolution and no
                    // bounds check is made; the same 20-mark limit applies.
                    result.stars?.let {
                        for (it in it) {
                            totalHfd += it.hfd ?: 0f
                            val circleMarked = CircleMarked()
                            circleMarked.width = imgWidth
                            circleMarked.height = imgHeight
                            circleMarked.name = Utils.getNoMoreThanTwoDigits((it.hfd ?: 0f))
                            circleMarked.radius = it.radius ?: 0f
                            circleMarked.point = PointF(it.pixelx ?: 0f, it.pixely ?: 0f)
                            markList.add(circleMarked)
                            if (markList.size >= 20) break
                        }
                    }
                }
                // Average HFD over the marks: hfd 2.0, 3.0 and 4.0 sum to 9.0 and give 3.0. It is
                // stored only when at least one mark exists.
                averageHfd = totalHfd / markList.size
                if (markList.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    dismissFindStarDialog()
                    return
                }
                // Marks, average HFD and the result's pixel scale go onto the current bean for the
                // adapter to draw.
                fileBeanList?.get(currentPos)?.starHFDMarkedList = markList
                fileBeanList?.get(currentPos)?.averageHfd = averageHfd
                fileBeanList?.get(currentPos)?.pixelscale_arcsec = result.pixelScaleArcSec
                adapter?.let {
                    it.notifyDataSetChanged()
                }
                checkedStarHFDMarked()
            }
        }
    }

    /**
     * 解析plate solve 消息
     */
    private fun parsePlateSolveEvent(plateSolveEvent: PlateSolveEvent) {
        // Only "fail" and "complete" act. Both reset the goto process flag and close the solving
        // dialog; a failure shows a tip only if that dialog was open.
        when(plateSolveEvent.state){
            "start"->{
            }
            "solving"->{
            }
            "fail"->{
                ASIService.inImageManagerGoToProcess.postValue(0)
                if (gotoPlateSolveDialog?.isShowing == true) {
                    //如果出错弹窗提示解析失败
                    val string = getString(R.string.img_mgn_goto_plate_solve_fail)
                    showTipDialog(string)
                }
                dismissGotoPlateSolveDialog()
            }
            "complete"->{
                ASIService.inImageManagerGoToProcess.postValue(0)
                dismissGotoPlateSolveDialog()
                plateSolveEvent.result?.let {
                    // A completed solve stores the converted angle globally, marks the image
                    // solved and caches its coordinates; RA is scaled by 15, so 2.0 becomes 30.0.
                    // The success dialog then offers the goto.
                    Constants.plateSolveAngleInFile=Utils.transAngle(it.angle)
                    isSolved = true
                    imgRa = (it.raDec?.get(0) ?: 0.0) * 15.0
                    imgDec = it.raDec?.get(1)
                    imgAngle = it.angle
                    showGotoPlateSolveSuccessDialog(imgRa ?:0.0,imgDec ?: 0.0,imgAngle?:0.0)
                }
            }
        }
    }

    /**
     * 展示解析弹窗
     */
    internal fun showGotoPlateSolveDialog() {
        //在finish时禁止显示dialog
        if(isFinishing){
            // Not shown while finishing or when already open.
            return
        }

        if(gotoPlateSolveDialog?.isShowing == true){
            return
        }
        val builder = CustomDialog.Builder(this)
        val context = this
        gotoPlateSolveDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // Cancel closes the dialog and asks the device to stop the solve.
                gotoPlateSolveDialog?.dismiss()
                MainCameraManager.getInstance().stopPlatSolve(mBinder)
            }
            .build()
        // On any dismissal the goto process flag returns to 0, the counter stops and full screen
        // is restored.
        gotoPlateSolveDialog?.setOnDismissListener{
            ASIService.inImageManagerGoToProcess.postValue(0)
            stopGotoPlateSolveTimer()
            context.setFullScreen2023(context)
        }
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text =getString(R.string.common_cancel)
        // The timer rewrites this view each second.
        gotoPsDialogContentTv = customView.findViewById<TextView>(R.id.tv_content)
        gotoPsDialogContentTv?.text = getString(R.string.img_mgn_goto_plate_solving_this_position) + "0s"
        // The counter restarts at 0 for each new dialog.
        gotoPlateSolveCount = 0
        startGotoPlateSolveTimer()
        gotoPlateSolveDialog?.show()
    }

    /**
     * 隐藏解析弹窗
     */
    private fun dismissGotoPlateSolveDialog() {
        gotoPlateSolveDialog?.dismiss()
    }

    /**
     * 启动解析弹窗的定时器
     */
    private fun startGotoPlateSolveTimer() {
        gotoPlateSolveTimerDisposable?.dispose()
        // interval with one period waits that period before the first tick, so the text moves from
        // "0s" to "1s" after one second.
        gotoPlateSolveTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(Consumer {
                gotoPlateSolveCount++
                gotoPsDialogContentTv?.text = getString(R.string.img_mgn_goto_plate_solving_this_position) + gotoPlateSolveCount + "s"
            }, Consumer { throwable: Throwable ->
                throwable.printStackTrace()
            })
    }

    /**
     * 停止Goto-plate-solve定时器
     */
    private fun stopGotoPlateSolveTimer() {
        gotoPlateSolveTimerDisposable?.dispose()
    }

    //跳转AirActivity执行goto
    private fun gotoPreview(ra: Double, dec: Double, angle: Double) {
        // Hands the target to AirActivity as an "img_goto" task with ra, dec and angle extras;
        // this screen is not finished.
        val intent = Intent(this, AirActivity::class.java)
        intent.putExtra("task_type", "img_goto")
        intent.putExtra("ra", ra)
        intent.putExtra("dec", dec)
        intent.putExtra("angle", angle)
        startActivity(intent)
    }

    /**
     * 显示解析成功弹窗
     */
    private fun showGotoPlateSolveSuccessDialog(ra: Double, dec: Double, angle: Double) {
        //在finish时禁止显示dialog
        if(isFinishing){
            return
        }
        // Not shown while finishing or when already open.
        if (gotoPlateSolveSuccessDialog != null && gotoPlateSolveSuccessDialog!!.isShowing) {
            return
        }
        val builder = CustomDialog.Builder(this)
        gotoPlateSolveSuccessDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                gotoPlateSolveSuccessDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                gotoPlateSolveSuccessDialog?.dismiss()
                // Goto is refused when the target's current altitude, computed from ra and dec, is
                // below 0, and the refusal adds debug details from the stored location; otherwise
                // AirActivity takes over.
                var location = ASIService.locationForStar.lastPostValue
                val starObject = StarObject(StarDBRecord(Constants.STAR_SS, "", ra,dec,0))
                val position = starObject.currentAltitude
                //判断目标天体的高度角，如果低于水平线则提示拒绝goto
                if (position.alt < 0.0) {
                    val string1 = getString(R.string.goto_rejected_title)
                    var content = getString(R.string.goto_rejected_object_underground)
                    content = content + DebugUtils.getObjectAltDebugInfo(location, starObject, position)
                    showTipDialog(string1, content)
                } else {
                    gotoPreview(ra,dec,angle)
                }
            }
            .build()

        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text =getString(R.string.img_mgn_goto_btn)
        customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_files_images_management_goto_solve_succeed_content)
        gotoPlateSolveSuccessDialog?.show()
    }

    /**
     * 显示提示框
     */
    fun showTipDialog(msg: String) {
        //在finish时禁止显示dialog
        if(isFinishing){
            return
        }
        // A previous tip dialog is dismissed and replaced; navigation is hidden before showing.
        if (tipDialog != null) {
            if (tipDialog != null) {
                tipDialog!!.dismiss()
            }
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.tv_content).text = msg
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

   fun showTipDialog(title: String, content: String) {
        //在finish时禁止显示dialog
        if(isFinishing){
            return
        }
        // Same as the one-argument version but sets the title instead of hiding it.
        if (tipDialog != null) {
            if (tipDialog != null) {
                tipDialog!!.dismiss()
            }
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    /**
     * socket 回调两种状态
     * 1.图片数据接收完成
     * 2.图片下载进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        // Runs on the main thread. Type 4 redraws the adapter and, when the message equals path +
        // fileName, unlocks goto, the star tools and editing for the current image. Type 6 carries
        // an Int progress in obj, applies it to every bean whose originPath matches and moves the
        // progress bar as well.
        when (event.eventType) {
            4 -> {
                adapter?.notifyDataSetChanged()
                if (event.message == (path+fileName)) {
                    tvLoading.visibility = View.GONE
                    enableGoto()
                    enableStarMarked()
                    enableStarHFDMarked()
                    setFitEditable(true)
                }
            }
            6 -> {
                val message = event.message
                val progress = event.obj as Int

                adapter?.data?.forEach{
                    if(it.originPath == message){
                        it.progress = progress
                        setImageLoadProgress(progress)
                    }
                }
                LogUtil.d("AirImgFile","--->pro:$progress")
            }
        }
    }

    private fun setImageLoadProgressTop(top: Boolean) {}
}

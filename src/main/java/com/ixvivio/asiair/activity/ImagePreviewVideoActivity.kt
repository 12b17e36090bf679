/*
 * Plays back a video file kept on the connected device. A tap asks the service to stream the file
 * over RTMP, and a pushed "AviRtmp" start event opens the player on the live playback URL. While
 * the stream plays, recording starts once the player is prepared. Frames snapshotted in the info
 * callback are written through Mp4WriterWrapper2 on a single-thread executor into an MP4 in the
 * cache directory; the "complete" event closes it, after which it can be saved to the system
 * album. The overflow menu also offers delete and, when isSupportFileTransfer() allows it, copy or
 * move to USB drive or SD card; exports start with "start_export_image" and report progress
 * through "ExportImage" events. Server events reach parseEvent through a ServerCallBack registered
 * on the bound ASIService binder, and the add, delete and rename flags decide whether leaving
 * returns RESULT_OK.
 */
package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.logic.FileLogicEntity
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.MediaUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.util.mp4record.Mp4WriterWrapper2
import com.ixvivio.asiair.view.pop.ActionMenuBean
import com.ixvivio.asiair.view.pop.ActionMenuPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.media.ZwoVideoPlayer2
import com.ixvivio.baselibrary.widget.CustomDialog

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Landscape screen whose views are all resolved lazily on first access, so none of the lazy view
 * properties may be read before setContentView in onCreate.
 */
class ImagePreviewVideoActivity : BaseActivity() {
    private val TAG = ImagePreviewVideoActivity::class.java.simpleName
    private val backBtn: ImageButton by lazy {
        findViewById<ImageButton>(R.id.back_btn)
    }
    private val btnMore: ImageButton by lazy {
        findViewById<ImageButton>(R.id.btn_more)
    }
    private val btnStartPlayback: ImageView by lazy {
        findViewById<ImageView>(R.id.btn_start_playback)
    }
    private val pbLoading: AVLoadingIndicatorView by lazy {
        findViewById<AVLoadingIndicatorView>(R.id.pb_loading)
    }
    private val imgVideoPreview: ImageView by lazy {
        findViewById<ImageView>(R.id.img_video_preview)
    }
    private val cameraVideo: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.camera_video)
    }
    private val videoPlayer: ZwoVideoPlayer2 by lazy {
        findViewById<ZwoVideoPlayer2>(R.id.video_player)
    }
    private val hudView: TableLayout by lazy {
        findViewById<TableLayout>(R.id.hud_view)
    }
    private val tvFps: TextView by lazy {
        findViewById<TextView>(R.id.tv_fps)
    }
    /**
     * Filled from intent extras. path+fileName is the remote file path sent for export and delete,
     * and fileName alone also names the RTMP playback request, the thumbnail and the local MP4.
     */
    private var path:String?=null
    private var fileName:String?=null
    private var fileSize:String?=null

    /**
     * Used to bind the FPS ticker to ON_DESTROY so the interval stops with the activity.
     */
    private val rxLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)
    private val titleLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.title_layout)
    }
    private val tvTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvFileSize: TextView by lazy {
        findViewById<TextView>(R.id.tv_file_size)
    }
    /**
     * When true the overflow menu is hidden, so no save, copy, move or delete is offered.
     */
    private var viewOnly = false
    /**
     * One writer per screen; init is called on each player prepare and stop when the stream
     * completes or the player is stopped while recording.
     */
    private var mp4WriterWrapper = Mp4WriterWrapper2()
    /**
     * Single thread, so frames are written one at a time in the order they were queued, off the
     * main thread; it is shut down in onDestroy.
     */
    private var writeFrameThread = Executors.newSingleThreadExecutor()
    /**
     * Cache directory for temporary recordings, created in initView if missing.
     */
    private var outVideoDir:String? = null
    /**
     * Stays null until the player is prepared; deleteVideoFile returns early while it is empty.
     */
    private var outVideoPath:String? = null
    /**
     * True while the title bar is shown; both tap listeners flip it together with the bar's
     * visibility.
     */
    private var currentDisplay = true
    /**
     * Set when a "PlanetStack" event reports percent 100.
     */
    private var addFlag = false
    /**
     * Set by delete and by a completed move; any of the three flags makes the back button return
     * RESULT_OK.
     */
    private var deleteFlag = false
    private var renameFlag = false
    /**
     * Set once an "AviRtmp" complete event has closed the recording; only then does the menu offer
     * Save.
     */
    private var mp4FinishFlag = false
    var copyOrCutPopup: PopupWindow? = null
    /**
     * Null until showExportDialog runs; parseEvent ignores every "ExportImage" event while it is
     * null.
     */
    var exportProcessTextView: TextView? = null
    var exportProcessProgressBar: ProgressBar? = null
    var exportDialog: CustomDialog? = null
    var clearDialog: CustomDialog? = null

    /**
     * Order matters: the layout must be set before initView touches the lazy views, and the extras
     * must be read before initView because the title, thumbnail and output names use them. The
     * service is bound last, so mBinder is null until onServiceConnected runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview_video)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // The guard keeps a second register call from failing if this instance is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            viewOnly = bundle.getBoolean("view_only");
            path = bundle.getString("path");
            fileName = bundle.getString("fileName");
            fileSize = bundle.getString("fileSize");
        }
        initView()
        if (viewOnly) {
            btnMore.visibility = View.GONE
        }
        bindService(Intent(this, ASIService::class.java), serverConnection, BIND_AUTO_CREATE)
    }

    /**
     * With background play off the existing player is simply resumed. With it on, and only once
     * hasResume is set, the player is rebuilt through initVideoPlayer after a one-second timer on
     * the main thread.
     */
    override fun onStart() {
        super.onStart()
        if (!videoPlayer.isBackgroundPlayEnabled()) {
            LogUtil.i(TAG,"VideoFrag isBackgroundPlayEnabled : false")
            videoPlayer.start()
        } else {
            LogUtil.i(TAG,"VideoFrag isBackgroundPlayEnabled : true")
            if (hasResume) {
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        initVideoPlayer()
                    }) { it.printStackTrace() }
            }
        }
    }

    /**
     * Mirrors onStart: pause when background play is off, otherwise hand the player to background
     * mode.
     */
    override fun onStop() {
        super.onStop()
        LogUtil.i(TAG,"VideoFrag onStop")
        if (!videoPlayer.isBackgroundPlayEnabled) {
            videoPlayer.pause()
        } else {
            videoPlayer.enterBackground()
        }
    }

    /**
     * stopVideoPlayer runs first so the stop-playback request goes out through mBinder before the
     * service connection is released. Executor shutdown lets already queued frame writes finish
     * but accepts no new ones.
     */
    override fun onDestroy() {
        stopVideoPlayer()
        writeFrameThread.shutdown();
        EventBus.getDefault().unregister(this)
        disconnectService()
        super.onDestroy()
    }

    /**
     * Sets the labels, prepares the cache directory, wires every click listener, shows the
     * thumbnail and starts the FPS ticker; called once from onCreate.
     */
    private fun initView() {
        tvTitle.setText(fileName)
        tvFileSize.setText(fileSize)
        // Example: with cache dir /x/cache this becomes /x/cache/video/playback/, the folder that
        // later holds the MP4.
        outVideoDir = "${externalCacheDir}/video/playback/"
        var file = File(outVideoDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        showLoading()
        // Back reports RESULT_OK when anything changed on the server side, then stops playback and
        // removes the temporary MP4, so a recording not saved to the album first is gone once the
        // screen closes.
        backBtn.setOnClickListener {
            if (addFlag || deleteFlag || renameFlag) {
                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            stopVideoPlayer()
            deleteVideoFile()
            this.finish()
        }
        btnMore.setOnClickListener {
            // Delete is always present; Save is inserted at index 0 once the recording is
            // finished, then Copy and Move are inserted ahead of everything. Example with both
            // conditions true: Copy, Move, Save, Delete.
            val actionMenuPopupView = ActionMenuPopupView(this, mutableListOf(
                ActionMenuBean(
                    getString(R.string.common_delete),
                    R.drawable.ic_action_bar_delete
                )
            ).apply {
                if (mp4FinishFlag) {
                    add(0,
                        ActionMenuBean(
                            getString(R.string.common_save),
                            R.drawable.ic_action_bar_save
                        )
                    )
                }
                if (isSupportFileTransfer()) {
                    addAll(0,
                        listOf(
                            ActionMenuBean(
                                getString(R.string.files_images_management_copy),
                                R.drawable.ic_action_bar_copy
                            ),
                            ActionMenuBean(
                            getString(R.string.files_images_management_move),
                            R.drawable.ic_action_bar_move
                        )))
                }
            }).apply {
                // Dispatch compares bean.title against the same string resources used to build the
                // items, so titles and branches must stay in step.
                setCallback { _, bean ->
                    when (bean.title) {
                        getString(R.string.files_images_management_copy) -> {
                            chooseWhere2Go(true)
                        }

                        getString(R.string.files_images_management_move) -> {
                            chooseWhere2Go(false)
                        }

                        getString(R.string.common_save) -> {
                            saveBufferToFile()
                        }

                        getString(R.string.common_delete) -> {
                            askIfDeleteFiles()
                        }
                    }
                }
            }
            // Shows the menu anchored to the more button, keyed by the tag "btn_more".
            DialogUtils.getInstance()?.showMsgPopAtView("btn_more", this, actionMenuPopupView, btnMore)
        }
        // Tapping the video area toggles the title bar; the player view below shares the same
        // behaviour.
        cameraVideo.setOnClickListener {
            if (currentDisplay) {
                titleLayout.visibility = View.GONE
            } else {
                titleLayout.visibility = View.VISIBLE
            }
            currentDisplay = !currentDisplay
        }

        videoPlayer.setOnClickListener {
            if (currentDisplay) {
                titleLayout.visibility = View.GONE
            } else {
                titleLayout.visibility = View.VISIBLE
            }
            currentDisplay = !currentDisplay
        }

        // Only requests RTMP playback from the device; the player is not created here but when the
        // "AviRtmp" start event arrives in parseEvent.
        btnStartPlayback.setOnClickListener {
            btnStartPlayback.visibility = View.GONE
            pbLoading.visibility = View.VISIBLE
            MainCameraManager.getInstance().startRtmpPlayback(mBinder, fileName ?: "")
        }
        initVideoPreview();
        // 每秒刷新帧率显示
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                // Runs every second on the main thread and shows 0 when the player reports no
                // frame rate.
                tvFps.text = getString(
                    R.string.rtmp_fps,
                    videoPlayer.fps ?: 0.toFloat()
                )
            }) { it.printStackTrace() }
    }

    /**
     * Thumbnail path is filesDir + "/thumbnail" + STORAGE_PATH + path + fileName with ".avi"
     * replaced by "_thn.jpg"; for example "M31.avi" becomes "M31_thn.jpg". Names without ".avi"
     * are used unchanged, and disk caching is off so the image is reloaded each time.
     */
    private fun initVideoPreview() {
        imgVideoPreview.visibility = View.VISIBLE
        Glide.with(this).load(filesDir.toString()+"/thumbnail"+ Constants.STORAGE_PATH+path+(fileName?.replace(".avi","_thn.jpg") ?: "")).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).into(imgVideoPreview)
    }

    /**
     * Listeners are attached before setVideoPath and start so the prepared and info callbacks are
     * not missed. Called on each "AviRtmp" start event and from onStart when background play is
     * on.
     */
    private fun initVideoPlayer() {
        videoPlayer.setOnPreparedListener {
            // View changes are posted through runOnUiThread so they land on the main thread
            // whatever thread calls the listener.
            ThreadUtils.runOnUiThread {
                imgVideoPreview.visibility = View.GONE
                pbLoading.visibility = View.GONE
                tvFps.visibility = View.VISIBLE
            }

            // Output name swaps ".avi" for ".mp4", e.g. "M31.avi" gives outVideoDir + "M31.mp4";
            // the writer is set up here because the video width and height are only known after
            // prepare.
            val videoPath = outVideoDir + (fileName?.replace(".avi",".mp4") ?: "")
            outVideoPath = videoPath
            mp4WriterWrapper.init(this, videoPath, videoPlayer.videoWidth, videoPlayer.videoHeight, 4, 0, true)
            videoPlayer.startRecord(outVideoPath)
        }
        videoPlayer.setOnInfoListener { mp, what, extra ->
            when (what) {
                //第一帧图
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    LogUtil.i(TAG,"第一帧图")
                }
                // For info code 4 a snapshot is taken at once and, only while recording, handed to
                // the executor, so a frame is written for each such callback in arrival order.
                4 -> {
                    val bitmap = videoPlayer.snapshotPicture()
                    if (bitmap != null) {
                        if (videoPlayer.isRecording) {
                            writeFrameThread.execute {
                                mp4WriterWrapper.writeframe(bitmap)
                            }
                        }
                    }
                }

            }
            // The listener returns false for every info code.
            false
        }
        videoPlayer.setHudView(hudView)
        // Background play is turned off before start, so onStop pauses and stopVideoPlayer fully
        // releases this player.
        videoPlayer.setEnableBackgroundPlay(false)
        videoPlayer.setLive(true)
        // Stream URL uses the current device IP on port 1935 at /live/playback.
        videoPlayer.setVideoPath("rtmp://${MacAddressUtils.getCurrentAirIp("推流获取IP@视频回览")}:1935/live/playback")
        videoPlayer.start()
    }

    /**
     * Closes the recording and writer only if still recording, releases the player when background
     * play is off, and always tells the service to stop RTMP playback. It is reached from back,
     * onDestroy, the "AviRtmp" complete event and event 200, so it can run more than once per
     * screen.
     */
    fun stopVideoPlayer() {
        if (videoPlayer == null) return
        if (videoPlayer.isRecording) {
            videoPlayer.stopRecord()
            mp4WriterWrapper.stop()
        }
        if (!videoPlayer.isBackgroundPlayEnabled) {
            videoPlayer.stopPlayback()
            videoPlayer.release(true)
            videoPlayer.stopBackgroundPlay()
        } else {
            videoPlayer.enterBackground()
        }
        MainCameraManager.getInstance().stopRtmpPlayback(mBinder, fileName ?: "")
    }

    /**
     * Asks for the media permission through XXPermissions; when granted the recording is saved,
     * when denied the rationale is shown through askForGetPermission.
     */
    private fun saveBufferToFile() {
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    saveVideo2Local()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    val content = getString(R.string.access_external_storage_rationale)
                    super.onDenied(permissions, never)
                    askForGetPermission(this@ImagePreviewVideoActivity, content)
                }
            })
    }

    /**
     * The copy runs on the io scheduler and the toast on the main thread. The Single yields -1
     * when the MP4 is missing or the album save fails and 1 on success, and each value maps to one
     * toast.
     */
    fun saveVideo2Local() {
        val single = Single.create<Int> {
            val outFile = File(outVideoPath)
            if (!outFile.exists()) {
                it.onSuccess(-1)
            } else {
                // 保存到系统相册
                val isSave2Album = MediaUtil.saveVideo2Album(this,outFile,outFile.name)
                if (isSave2Album) {
                    it.onSuccess(1)
                } else {
                    it.onSuccess(-1)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        single.subscribe({
            if (it != null && it == -1) {
                ToastUtil.showToast(getString(R.string.tip_save_failure))
            } else if (it != null && it == 0) {
                ToastUtil.showToast(getString(R.string.tip_save_failure))
            } else if (it != null && it == 1) {
                ToastUtil.showToast(getString(R.string.tip_save_success))
            }
        }, {it.printStackTrace()})
    }

    /**
     * Reapplies the current title and size after a state change.
     */
    private fun refreshView() {
        tvTitle.setText(fileName)
        tvFileSize.setText(fileSize)
        showLoading()
    }

    /**
     * Removing the callback stops parseEvent being called for this screen once it is gone.
     */
    private fun disconnectService() {
        unbindService(serverConnection)
        val cb = mainCb
        if (null != cb) mBinder?.removeMainCtrlCb(cb)
    }


    private fun showLoading() {
    }

    private var mainCb: ServerCallBack? = null
    /**
     * Set in onServiceConnected; every server command on this screen goes through it with a safe
     * call, so commands issued before binding completes are dropped.
     */
    private var mBinder: ASIService.AirBinder? = null
    /**
     * On connect the binder is cast to AirBinder and a callback is registered that forwards pushed
     * events to parseEvent; RPC, error and connection notices are ignored here.
     */
    private var serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mBinder = service as ASIService.AirBinder
            mainCb = object : ServerCallBack {
                override fun onEvent(json: String) {
                    parseEvent(json)
                }

                override fun onRPC(cmd: String, json: String) {

                }

                override fun onError(cmd: String, json: String) {

                }

                override fun onConnection() {
                }
            }
            val cb = mainCb
            if (null != cb) {
                mBinder?.addMainCtrlCb(cb)
            }
        }

        // Leaves mBinder and mainCb as they are.
        override fun onServiceDisconnected(name: ComponentName) {}
    }


    /**
     * 解析服务端推送的事件，并在主线程更新界面
     *
     * @param json 事件内容
     */
    @Throws(JSONException::class)
    fun parseEvent(json: String) {
        // Parsing happens on the caller's thread, and an invalid string throws JSONException from
        // this constructor. Missing keys fall back to "" for strings, 0 for ints and false for
        // booleans.
        val obj = JSONObject(json)
        val event = obj.optString("Event") ?: return
        val state = obj.optString("state") ?: return
        val lapse = obj.optInt("lapse")
        val total = obj.optInt("total")
        val keep = obj.optBoolean("keep")
        obj.optString("dst_storage")
        // All view work for every event is posted to the main thread in one block.
        ThreadUtils.runOnUiThread {
            when (event) {
                "ExportImage" -> {
                    if (null == exportProcessTextView) return@runOnUiThread
                    when (state) {
                        "frame_complete" -> {
                        }

                        "percent" -> {
                            // For "percent", lapse is the percentage shown in the dialog text and
                            // progress bar.
                            exportProcessTextView?.text = "${lapse}%"
                            exportProcessProgressBar?.setProgress(lapse)
                        }

                        "complete" -> {
                            exportDialog?.dismiss()
                            // For "complete", lapse counts files that succeeded out of total.
                            // Example: total 1, lapse 1 gives fail 0 and a done toast; total 1,
                            // lapse 0 gives fail 1 and the failure dialog. keep chooses copy or
                            // cut wording.
                            val fail = total - lapse
                            if (fail == 0) {
                                ToastUtil.showToast(getString(if (keep) R.string.toast_copy_done else R.string.toast_cut_done))
                                // After a successful move, deleteCurrentPos sets deleteFlag so
                                // back later returns RESULT_OK; back is clicked here only if that
                                // call returns true.
                                if (!keep && deleteCurrentPos()) {
                                    backBtn.performClick()
                                }
                            } else {
                                showExportFinishDialog(keep, fail)
                            }
                        }

                        "start" -> {
                        }
                    }
                }
                "AviRtmp" -> {
                    // "start" means the device is now streaming, so the player is built and
                    // started on the main thread.
                    if (state == "start") {
                        ThreadUtils.runOnUiThread {
                            initVideoPlayer()
                        }
                    } else if (state == "complete") {
                        ThreadUtils.runOnUiThread {
                            // "complete" hides the FPS label, closes the recording and writer,
                            // releases the player and sets mp4FinishFlag, so Save appears the next
                            // time the menu is built.
                            tvFps.visibility = View.GONE
                            videoPlayer.stopRecord()
                            mp4WriterWrapper.stop()
                            stopVideoPlayer()
                            mp4FinishFlag = true
                        }
                    }
                }
                "PlanetStack" -> {
                    // Only percent 100 counts; earlier stacking progress leaves addFlag untouched.
                    if (obj.optInt("percent") == 100) {
                        addFlag = true
                    }
                }
            }
        }
    }

    /**
     * Returns without UI when no transfer target exists. Otherwise any open chooser is dismissed
     * and a full-screen popup is shown offering only the storages that are present.
     */
    private fun chooseWhere2Go(needKeep: Boolean) {
        if (getSupportFileTransfer().isEmpty()) {
            LogUtil.d("DHY__", "没有接收的存储介质")
            return
        }
        if (copyOrCutPopup != null && copyOrCutPopup!!.isShowing) copyOrCutPopup!!.dismiss()
        val view = layoutInflater.inflate(R.layout.c_dialog_3btn, null)
        copyOrCutPopup = PopupWindow(
            view,
            windowManager.defaultDisplay.width,
            windowManager.defaultDisplay.height,
            true
        )
        copyOrCutPopup!!.animationStyle = R.style.picker_view_slide_anim
        copyOrCutPopup?.setBackgroundDrawable(ColorDrawable())
        copyOrCutPopup?.showAtLocation(
            window.decorView,
            Gravity.CENTER,
            0,
            0
        )
        val title: TextView = view.findViewById(R.id.tv_title)
        title.visibility = View.GONE
        val content: TextView = view.findViewById(R.id.tv_content)
        content.text =
            if (needKeep) getString(R.string.alert_files_images_management_copy_file_content) else getString(
                R.string.alert_files_images_management_move_file_content
            )
        val btnUpload: TextView = view.findViewById(R.id.opt_a)
        val btnManage: TextView = view.findViewById(R.id.opt_b)
        val btnCancel: TextView = view.findViewById(R.id.opt_cancel)
        val divider: View = view.findViewById(R.id.line_divider)
        btnUpload.text = getString(R.string.common_usb_drive)
        btnManage.text = getString(R.string.common_sd)
        btnUpload.visibility = View.GONE
        btnManage.visibility = View.GONE
        val storages = getSupportFileTransfer()
        // Example: storages [U_DISK] hides the divider and shows only the USB button; both
        // storages show both buttons with the divider.
        divider.visibility = if (storages.size == 1) View.GONE else View.VISIBLE
        for (item in storages) {
            if (item == StorageConfigBean.STORAGE_U_DISK) {
                btnUpload.visibility = View.VISIBLE
            }
            if (item == StorageConfigBean.STORAGE_SD_CARD) {
                btnManage.visibility = View.VISIBLE
            }
        }
        // Each target button sends the export with the chosen keep flag and storage, then closes
        // the chooser; the progress dialog opens only after the server accepts.
        btnUpload.setOnClickListener {
            starExportFile(needKeep, StorageConfigBean.STORAGE_U_DISK)
            copyOrCutPopup?.dismiss()
        }
        btnManage.setOnClickListener {
            starExportFile(needKeep, StorageConfigBean.STORAGE_SD_CARD)
            copyOrCutPopup?.dismiss()
        }
        btnCancel.setOnClickListener { copyOrCutPopup?.dismiss() }
    }

    /**
     * Confirmation for deleting the remote file. On confirm the delete is sent, deleteFlag is set,
     * and the back click returns RESULT_OK and removes the local MP4.
     */
    private fun askIfDeleteFiles() {
        if (isFinishing) return
        // Any earlier confirmation is dismissed before a new one is built, so only one is on
        // screen.
        clearDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        clearDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                clearDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) {
                executeDeleteFiles()
                clearDialog?.dismiss()
                backBtn.performClick()
            }
            .build()
        val dialogView = builder.customView
        (dialogView.findViewById<View>(R.id.tv_title) as TextView).text =
            getString(R.string.alert_files_images_management_delete_file_title)
        (dialogView.findViewById<View>(R.id.tv_content) as TextView).text =
            getString(R.string.alert_files_images_management_delete_file_content)
        (dialogView.findViewById<View>(R.id.dialog_positive_btn) as TextView).text =
            getString(
                R.string.delete
            )
        (dialogView.findViewById<View>(R.id.dialog_positive_btn) as TextView).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_15_function_red
            )
        )
        (dialogView.findViewById<View>(R.id.dialog_negative_btn) as TextView).text =
            getString(
                R.string.common_cancel
            )
        clearDialog?.show()
    }

    /**
     * 根据存储类型获取存储名称，类型为空时取当前存储以外的已连接存储
     */
    private fun getStorageName(storage: String = ""): String {
        // An explicit storage type maps straight to its label. An empty one means the connected
        // storage other than cur_storage, and if several differ the last one in the list wins.
        // Example: current SD card, connected [SD card, U_DISK] gives the USB drive label; an
        // unknown type gives "".
        var name = ""
        var storage = storage
        if (storage == "") {
            val fileConfig: StorageConfigBean? = ASIService.storageConfig.lastPostValue
            val current = fileConfig?.cur_storage ?: ""
            val conStorage: List<String> = fileConfig?.connected_storage ?: emptyList()
            for (con in conStorage) {
                if (con != current) {
                    storage = con
                }
            }
        }
        if (storage == StorageConfigBean.STORAGE_U_DISK) {
            name = getString(R.string.common_usb_drive)
        } else if (storage == StorageConfigBean.STORAGE_SD_CARD) {
            name = getString(R.string.common_sd)
        }
        return name
    }

    private fun starExportFile(keep: Boolean, toStorage: String = "") {
        // Request body is {"keep": keep, "dst": code, "files": [path+fileName]}, with "dst" added
        // only when getDefaultTypeCode returns a non-empty code for the target.
        val obj = JsonObject()
        obj.addProperty("keep", keep)
        val dst = FileLogicEntity.getDefaultTypeCode(toStorage)
        if (dst != null && !TextUtils.isEmpty(dst)) {
            obj.addProperty("dst", dst)
        }
        val files = JsonArray()
        files.add(path+fileName)
        obj.add("files", files)
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // The progress dialog opens only after the server accepts the export command. On
                // failure the server's message is shown in a toast.
                ThreadUtils.runOnUiThread { showExportDialog(keep, toStorage) }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ThreadUtils.runOnUiThread { ToastUtil.showToast(errMsg) }
            }
        }, "start_export_image", obj)
    }

    /**
     * Builds the progress dialog and stores its text and bar, which parseEvent then updates; the
     * content always reports one file. Cancel sends "stop_export_image" and closes the dialog.
     */
    fun showExportDialog(keep: Boolean = true, toStorage: String = "") {
        if (isFinishing) return
        exportDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        exportDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_process)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                cancelExportFile()
                exportDialog?.dismiss()
            }
            .build()
        val dialogView = builder.customView
        (dialogView.findViewById<View>(R.id.tv_title) as TextView).text =
            if (keep)getString(R.string.dialog_image_manager_copy_title) else getString(
                R.string.dialog_image_manager_cut_title
            )
        dialogView.findViewById<TextView>(R.id.tv_content)?.text = if (keep) getString(
            R.string.dialog_image_manager_copy_content, 1,
            getStorageName(toStorage)) else getString(R.string.dialog_image_manager_cut_content, 1,
            getStorageName(toStorage))
        exportProcessTextView = dialogView.findViewById(R.id.tv_process)
        exportProcessProgressBar = dialogView.findViewById(R.id.pb_process)
        (dialogView.findViewById<View>(R.id.dialog_negative_btn) as TextView).text =
            getString(
                R.string.common_cancel
            )
        exportDialog?.show()
    }

    /**
     * Replaces the progress dialog with a failure summary; isCopy receives the export's keep flag
     * and fail is shown as the count.
     */
    private fun showExportFinishDialog(isCopy: Boolean, fail: Int) {
        if (isFinishing) return
        exportDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        exportDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                exportDialog?.dismiss()
            }
            .build()
        val dialogView = builder.customView
        (dialogView.findViewById<View>(R.id.tv_title) as TextView).text =
            getString(if (isCopy) R.string.dialog_copy_failed_title else R.string.dialog_cut_failed_title)
        (dialogView.findViewById<View>(R.id.tv_content) as TextView).text =
            getString(
                if (isCopy) R.string.dialog_copy_failed_content else R.string.dialog_cut_failed_content,
                fail
            )
        exportDialog?.show()
    }
    /**
     * Sends "stop_export_image" with no body; the reply does not change any state here.
     */
    fun cancelExportFile() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "stop_export_image")
    }

    /**
     * deleteFlag is set before the request so back reports RESULT_OK regardless of the reply.
     */
    private fun executeDeleteFiles() {
        deleteFlag = true
        mBinder?.deleteImgFile(path+fileName)
        ToastUtil.showToast(R.string.toast_del_done)
    }

    /**
     * Marks the file as removed after a move and refreshes the labels.
     */
    private fun deleteCurrentPos(): Boolean {
        deleteFlag = true
        refreshView()
        return false
    }

    /**
     * Removes only the local MP4 in the cache directory; nothing happens when no path was set or
     * the file is already gone.
     */
    private fun deleteVideoFile() {
        if (TextUtils.isEmpty(outVideoPath)){
            return
        }
        var file = File(outVideoPath);
        if (!file.exists()) return
        file.delete()
    }
    /**
     * Delivered on the main thread. Code 200 stops playback; code 201 drops the local MP4, shows
     * the play button again and restores the thumbnail so a new playback can be started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            200 -> {
                stopVideoPlayer()
            }
            201 -> {
                deleteVideoFile()
                btnStartPlayback.visibility = View.VISIBLE
                initVideoPreview()
            }
        }
    }
}

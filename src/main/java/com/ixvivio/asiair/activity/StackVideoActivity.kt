/*
 * Lists the device's Video/ folder as .avi files, lets the user pick one, and starts a stack from
 * it. onCreate reads the "mode" extra, wires the views and binds ASIService; once connected, the
 * binder is stored, a main-control callback is registered for events, and the file list and
 * storage config are requested. The list comes in two steps: a page-number request, then
 * realGetImgFileByPage, which keeps only non-directory .avi entries and passes them to setData.
 * Tapping a row checks exactly one entry, and the stack button either sends start_planet_stack
 * with a progress popup kept in StackEntity, or opens VideoFeaturePickActivity for other modes. A
 * connected TypeC state, reported by an event or by the storage config, shows a dialog that cannot
 * be dismissed by touching outside it.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.foucus.VideoFeaturePickActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.logic.startStackSuccess
import com.ixvivio.asiair.maincache.MainVideoState
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.ResGetStorageConfig
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcFileList
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.StackFileAdapter
import com.ixvivio.baselibrary.widget.CustomDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class StackVideoActivity : BaseActivity() {

    /**
     * Only ever read here, so every fetch and every posted SocketEventMessage carries page 0.
     */
    private var currentPage: Int = 0

    private fun setBackBtn() {
        backBtn.setOnClickListener {
            finish()
        }
    }

    private fun setOptStack() {
        optStack.setOnClickListener {
            // Stacking is refused while isRecordingMp4() reports the string "mp4".
            if (MainVideoState.isRecordingMp4() == "mp4") {
                ToastUtil.showToast(R.string.cannot_stack)
                return@setOnClickListener
            }

            // Item clicks leave at most one row checked; with none checked the let block is
            // skipped and the click does nothing.
            val selectedFile = mAdapter.data.find { it.isChecked }
            selectedFile?.let { selected ->
                if (stackMode == "planet") {
                    val obj = JsonObject()
                    // The file is sent as a path relative to the device, such as "Video/" plus the
                    // file name.
                    obj.addProperty("file", currentPath + selected.fileName)
                    obj.addProperty("mode", stackMode)

                    mBinder?.sendMainCmdObj(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String?) {
                            ThreadUtils.runOnUiThread {
                                val popStackProcess = StackEntity.popStackProcess
                                // Any popup still showing from an earlier stack is dismissed
                                // before its reference in StackEntity is overwritten.
                                if (popStackProcess != null && popStackProcess.isShow) {
                                    popStackProcess.dismiss()
                                }

                                // The shared progress state is reset to 0, with a title for this
                                // mode, before the new popup is created, so it does not start from
                                // stale values.
                                StackEntity.stackState.postValue(0)
                                StackEntity.stackProcess.set(0)
                                StackEntity.stackProcessString.set(getStackDialogTitle(stackMode))
                                
                                // The popup gets two callbacks: the first always cancels, while
                                // the state callback clears the planet stack on -1 and cancels for
                                // any other state.
                                StackEntity.popStackProcess = startStackSuccess(
                                    this@StackVideoActivity,
                                    stackMode,
                                    { doCancelStack() },
                                    mBinder,
                                    { state: Int ->
                                        if (state == -1) {
                                            MainCameraManager.getInstance().clearPlanetStack(mBinder)
                                        } else {
                                            doCancelStack()
                                        }
                                    }
                                )
                            }
                        }
                
                        // A failed start only shows a toast; StackEntity state is left untouched.
                        override fun onFail(errCode: Int, errMsg: String?) {
                            ThreadUtils.runOnUiThread {
                                ToastUtil.showToast(R.string.cannot_stack)
                            }
                        }
                    }, "start_planet_stack", obj)
                } else {
                    // Modes other than "planet" open the feature picker with the same relative
                    // path and mode.
                    val intent = Intent(this@StackVideoActivity, VideoFeaturePickActivity::class.java)
                    intent.putExtra("video_path", currentPath + selected.fileName)
                    intent.putExtra("mode", stackMode)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Whatever StackEntity.cancelStack does, only the callback passed to it sets the stack state
     * to -1 and dismisses and clears the popup, the popup work running on the UI thread.
     */
    private fun doCancelStack() {
        StackEntity.cancelStack(mBinder) {
            StackEntity.stackState.postValue(-1)
            ThreadUtils.runOnUiThread {
                val popStackProcess = StackEntity.popStackProcess
                if (popStackProcess != null && popStackProcess.isShow) {
                    popStackProcess.dismiss()
                }
                StackEntity.popStackProcess = null
            }
        }
    }

    /**
     * Both the directory asked from the device and the prefix for file names in stack and preview
     * requests.
     */
    private val currentPath: String = "Video/"
    private val mAdapter =
            StackFileAdapter(this)
    /**
     * Kept between calls so showTypeCConnectDialog can skip building a second dialog while one is
     * showing.
     */
    var typeCConnectDialog: CustomDialog? = null

    private fun initAdapter() {
        recycleList.layoutManager = LinearLayoutManager(this)
        recycleList.adapter = mAdapter
        // Child clicks open a preview; row clicks, set up below, change the selection.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val fileBean = adapter.data[position] as FileBean
            // Files still being recorded or without a duration cannot be previewed
            if (fileBean.recording == true) return@setOnItemChildClickListener
            if (fileBean.avi_duration_sec == null) return@setOnItemChildClickListener
            openImagePreviewVideoActivity(fileBean)
        }
        // Single selection: every row is unchecked before the tapped one is checked, and the whole
        // list is redrawn.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach {
                it.isChecked = false
            }
            mAdapter.data[position].isChecked = true
            mAdapter.notifyDataSetChanged()
            // The stack button becomes usable once a row is chosen.
            optStack.isEnabled = true
        }
    }

    private fun openImagePreviewVideoActivity(fileBean: FileBean?) {
        // Preview opens only when ASIService.is_pi4 last posted true; false or null returns
        // silently.
        if(ASIService.is_pi4.lastPostValue!=true)return
        if (fileBean == null) return

        val intent =
            Intent(this, ImagePreviewVideoActivity::class.java)
        val bundle = Bundle()
        // The preview gets the directory and file name as separate extras, plus the display size
        // string.
        bundle.putBoolean("view_only", true)
        bundle.putString("path", currentPath)
        bundle.putString("fileName", fileBean.fileName)
        bundle.putString("fileSize", fileBean.fileSize)
        intent.putExtras(bundle)

        startActivity(intent)
    }

    private fun parseEvent(json: String) {
        // optString never returns null, so the let block always runs and only the "DeviceChange"
        // check filters events.
        val event = JSONObject(json).optString("Event")
        event?.let {
            ThreadUtils.runOnUiThread {
                if (it == "DeviceChange") {
                    val baseRes: DeviceChangeEvent =
                            Gson().fromJson(json, DeviceChangeEvent::class.java)
                    val device = baseRes.device
                    val arrival = baseRes.arrival

                    // Only TypeC changes matter: arrival shows the dialog and removal dismisses
                    // it.
                    if ("TypeC" == device) {
                        if (arrival) {
                            val msg = getString(R.string.toast_type_c_connect_pc)
                            showTypeCConnectDialog(msg)
                        } else {
                            dismissTypeCConnectDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is requested before the service is bound. The list is cleared first so old entries
     * do not stay on screen while loading.
     */
    private fun getImgListByPage() {
        if (mBinder == null) return
        ThreadUtils.runOnUiThread {
            mAdapter.setList(arrayListOf())
        }
        val obj = JsonObject()
        obj.addProperty("dir", currentPath)

        obj.addProperty("page_num", 9999)

        mBinder?.let { binder ->
            binder.sendMainCmdObj(object : RequestCallBack {
                // The reply to the page-number request is not read; success just triggers the real
                // file request, while error or close shows the empty state.
                override fun onRPC(cmd: String, json: String) {
                    realGetImgFileByPage()
                }

                override fun onError(cmd: String, json: String) {
                    setData(arrayListOf())
                }

                override fun onClosed() {
                    setData(arrayListOf())
                }
            }, "get_img_file_page_number", obj)
        }
    }

    fun realGetImgFileByPage() {
        // The event is tagged with this activity's hash and lifeStatus before the page request is
        // sent.
        EventBus.getDefault().post(SocketEventMessage("", 2, currentPage).apply {
            status = lifeStatus
            tag = this@StackVideoActivity.hashCode()
        })
        mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                val baseRes: JsonRpcFileList = Gson().fromJson(json, JsonRpcFileList::class.java)
                val files = baseRes.result
                val list = arrayListOf<FileBean>()

                files.forEach {
                    val fileBean = FileBean(
                            it.size_k, Utils.fmtSpace(it.size_k.toLong() * 1024L), it.name
                    )
                    fileBean.date = it.date
                    fileBean.dir = it.is_dir
                    fileBean.fileCount = it.file_cnt
                    fileBean.avi_duration_sec = it.avi_duration_sec
                    fileBean.path = currentPath
                    fileBean.recording = it.is_recording
                    fileBean.setItemType(0)
                    fileBean.isChecked = false
                    fileBean.isEditMode = false

                    /* 目前仅展示视频 */
                    if (it.is_dir == false && it.name.endsWith(".avi")) {
                        // endsWith is case-sensitive, so "clip.avi" is kept but "clip.AVI" is
                        // dropped, as are directories.
                        list.add(fileBean)
                    }
                }

                setData(list)
            }

            override fun onError(cmd: String, json: String) {
                ThreadUtils.runOnUiThread {
                    // On error the current data is kept, and the empty hint is shown only when the
                    // adapter already holds no rows.
                    if (mAdapter.data.size == 0) {
                        ivNoFiles.visibility = View.VISIBLE
                        optStack.visibility = View.GONE
                    } else {
                        ivNoFiles.visibility = View.GONE
                    }
                }
            }

            override fun onClosed() {
                ThreadUtils.runOnUiThread {
                    // Same handling as onError when the connection closes during the request.
                    if (mAdapter.data.size == 0) {
                        ivNoFiles.visibility = View.VISIBLE
                        optStack.visibility = View.GONE
                    } else {
                        ivNoFiles.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Replaces the list on the UI thread; an empty list shows the hint and hides the stack button,
     * while a non-empty one only hides the hint and leaves the button's visibility as it was.
     */
    private fun setData(data: ArrayList<FileBean>) {
        ThreadUtils.runOnUiThread {
            mAdapter.setList(data)
            if (mAdapter.data.size == 0) {
                ivNoFiles.visibility = View.VISIBLE
                optStack.visibility = View.GONE
            } else {
                ivNoFiles.visibility = View.GONE
            }
        }
    }

    /**
     * Asks for get_image_save_path and uses only is_typec_connected from the result; errors and
     * closes are ignored.
     */
    fun getAppStorageConfig() {
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                val baseRes = Gson().fromJson(json, ResGetStorageConfig::class.java)
                val result = baseRes.result
                ThreadUtils.runOnUiThread {
                    // This path and the DeviceChange event share one dialog, so when both report a
                    // connection only one dialog shows.
                    if (result.isIs_typec_connected) {
                        val msg = getString(R.string.toast_type_c_connect_pc)
                        showTypeCConnectDialog(msg)
                    } else {
                        dismissTypeCConnectDialog()
                    }
                }
            }

            override fun onError(cmd: String, json: String) {
            }

            override fun onClosed() {
            }

        }, "get_image_save_path")
    }

    /**
     * Skipped while finishing or while a dialog is already showing; otherwise a new dialog is
     * built each time and replaces the old reference.
     */
    private fun showTypeCConnectDialog(msg: String) {
        if (isFinishing) return
        if (typeCConnectDialog != null) {
            if (typeCConnectDialog != null && typeCConnectDialog!!.isShowing) return
        }

        val builder = CustomDialog.Builder(this)
        typeCConnectDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(R.style.CustomDialog)
                .build()

        val customView = builder.customView
        // The message is set on the builder's inflated view after build, before the dialog is
        // shown.
        val tvMessage = customView.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = msg

        if (typeCConnectDialog != null) {
            typeCConnectDialog!!.show()
        }
    }

    /**
     * The reference is kept after dismiss; a later show finds it not showing and builds a fresh
     * dialog.
     */
    fun dismissTypeCConnectDialog() {
        if (typeCConnectDialog != null) {
            if (typeCConnectDialog != null) typeCConnectDialog!!.dismiss()
        }
    }

    /**
     * Held so the same callback object can be removed from the binder in disconnectService.
     */
    private var mainCb: ServerCallBack? = null

    /**
     * Read in onCreate as "" plus the "mode" extra, so a missing extra becomes the text "null" and
     * takes the non-planet path.
     */
    public var stackMode: String = ""

    /**
     * Lazy lookups that are only valid after setContentView, which onCreate calls before initView
     * touches them.
     */
    private val backBtn: ImageButton  by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val recycleList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycle_list)  }
    private val ivNoFiles: TextView  by lazy { findViewById<TextView>(R.id.iv_no_files) }
    private val optStack : TextView by lazy { findViewById<TextView>(R.id.opt_stack) }

    fun initView() {
        initAdapter()
        // Thumbnails under Constants.BASE_PATH are deleted each time the view is set up.
        FileUtils.delete(Constants.BASE_PATH + "/thumbnail")
        setBackBtn()
        setOptStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stack_video)

        // 设置横屏显示
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        stackMode = "" + intent.getStringExtra("mode")
        initView()
        if (stackMode == "planet"){
            optStack.text = getString(R.string.common_stack)
        }
        // Binding is asynchronous; mBinder stays null until onServiceConnected, which is why the
        // list and config requests start there.
        bindService(Intent(this, ASIService::class.java), serverConnection, BIND_AUTO_CREATE)

    }

    var mBinder: ASIService.AirBinder? = null

    private val serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The main-control callback only forwards events to parseEvent; its RPC, error and
            // connection hooks do nothing.
            mBinder = binder as ASIService.AirBinder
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
            mainCb?.let { callback -> mBinder?.addMainCtrlCb(callback) }

            // Both requests need mBinder, so they run only after it has been set above.
            getImgListByPage()
            getAppStorageConfig()
        }

        /**
         * Called when a connection to the Service has been lost.  This typically
         * happens when the process hosting the service has crashed or been killed.
         * This does *not* remove the ServiceConnection itself -- this
         * binding to the service will remain active, and you will receive a call
         * to [.onServiceConnected] when the Service is next running.
         *
         * @param name The concrete component name of the service whose
         * connection has been lost.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onDestroy() {
        // EventBus is unregistered before teardown, then the service is unbound and the callback
        // removed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        disconnectService()
    }

    private fun disconnectService() {
        serverConnection?.let { unbindService(it) }
        // Removal uses the stored mBinder reference, which unbinding does not reset.
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        // Only event type 5 is handled, and it just redraws the current rows; other types are
        // ignored.
        when (event.eventType) {
            5 -> {
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}

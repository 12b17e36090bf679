/*
 * Lists the autorun log files unpacked into local storage and lets the user open one in
 * LogViewerActivity, delete it, or clear them all. onCreate registers with EventBus and binds
 * ASIService; once connected, the activity registers a callback on the binder and posts an event
 * of type 11. When a type 12 or 13 event arrives, the loading overlay is hidden and refreshLogList
 * rescans the folder, type 12 unzipping the archive first. Deletions go both to the binder and to
 * local files, then trigger a rescan, and originLogs is the one list shared with the adapter.
 */
package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.RunLogBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ASIService.AirBinder
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.RunLogGroupAdapter
import com.ixvivio.baselibrary.widget.CustomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LogListActivity : BaseActivity() {

    private val TAG = LogListActivity::class.java.simpleName

    /**
     * These lazy view lookups only work after setContentView, which is why onCreate calls initView
     * after inflating the layout.
     */
    private val rlLogListLoading by lazy { findViewById<RelativeLayout>(R.id.rl_log_list_loading) }
    private val logRecycle by lazy { findViewById<RecyclerView>(R.id.log_recycle) }
    private val deleteBtn by lazy { findViewById<ImageButton>(R.id.delete_btn) }
    private val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val contentView by lazy { findViewById<LinearLayout>(R.id.content_view) }
    private val emptyLayout by lazy { findViewById<RelativeLayout>(R.id.empty_layout) }

    /**
     * Kept so that showDeleteLogDialog can tell whether a dialog is already on screen and avoid
     * stacking a second one.
     */
    private var deleteLogDialog: CustomDialog? = null

    /**
     * This stays null until onServiceConnected runs, and every use goes through ?., so a delete
     * made before the service connects only removes local files.
     */
    private var mBinder: AirBinder? = null
    private var mainCb: ServerCallBack? = null

    /**
     * The adapter holds this exact instance, so refreshLogList must clear and refill it in place
     * rather than assign a new list.
     */
    private val originLogs = mutableListOf<RunLogBean>()
    private var groupAdapter: RunLogGroupAdapter? = null

    private val REQUEST_CODE_DELETE_LOG = 0X01

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_list)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // The guard avoids EventBus throwing when the same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        val intent = Intent(this, ASIService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running, and serverConnection receives
        // the binder.
        bindService(intent, serverConnection, Context.BIND_AUTO_CREATE)
    }

    fun initView() {
        backBtn.setOnClickListener {
            onBackPressed()
        }
        deleteBtn.setOnClickListener {
            showDeleteLogDialog()
        }
        // 日志分组
        groupAdapter = RunLogGroupAdapter(originLogs)
        logRecycle.layoutManager = LinearLayoutManager(this)
        logRecycle.adapter = groupAdapter

        // The clicked RunLogBean travels as a Serializable under "log_list", and the viewer's
        // reply comes back through onActivityResult with REQUEST_CODE_DELETE_LOG.
        groupAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as RunLogBean
            val intent = Intent(this, LogViewerActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("log_list", item)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_CODE_DELETE_LOG)
        }
    }

    /**
     * A file is deleted only when the result is OK and both extras are non-empty. The name becomes
     * a remote path under "log/", for example A gives "log/A", while the local file is removed by
     * its full path before the list is rescanned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d(TAG, "onActivityResult -----------------> requestCode:${requestCode} resultCode:$resultCode")
        if (requestCode == REQUEST_CODE_DELETE_LOG) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            val filePath = data?.getStringExtra("log_path")
            val fileName = data?.getStringExtra("log_name")
            LogUtil.i(TAG, "删除日志文件 filePath:$filePath fileName:$fileName")
            if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
                return
            }
            mBinder?.deleteImgFile("log/${fileName}")
            FileUtils.delete(filePath)
            refreshLogList()
        }
    }

    private fun parseEvent(event: String) {
        JSONObject(event).optString("Event")
    }

    /**
     * Removing the whole extracted folder here means local copies of the logs do not outlive this
     * screen, and any later list has to be rebuilt from a new unzip.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        FileUtils.delete(Constants.PATH_AUTORUN_FOLDER)
        super.onDestroy()
        disconnectService()
    }

    private fun disconnectService() {
        // Unbinding is followed by removing the callback from the binder, so the binder no longer
        // holds mainCb for this activity.
        serverConnection?.let { unbindService(it) }
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
    }

    /**
     * Nothing is shown while the activity is finishing or while a previous dialog is still
     * showing.
     */
    private fun showDeleteLogDialog() {
        if (this.isFinishing) {
            return
        }
        if (deleteLogDialog != null && deleteLogDialog!!.isShowing) {
            return
        }
        val builder = CustomDialog.Builder(this@LogListActivity)
        deleteLogDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                deleteLogDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                deleteLogDialog?.dismiss()
                deleteAllLogs()
            }
            .build()
        // The texts are set on the builder's inflated view after build(). The positive button is
        // relabelled and turned red to mark clearing as destructive.
        val view = builder.customView
        (view.findViewById(R.id.tv_title) as TextView).text = getString(R.string.alert_files_capture_logs_clear_title)
        (view.findViewById(R.id.tv_content) as TextView).text = getString(R.string.alert_files_capture_logs_clear_content)
        (view.findViewById(R.id.dialog_positive_btn) as TextView).setTextColor(ContextCompat.getColor(this@LogListActivity, R.color.color_15_function_red))
        (view.findViewById(R.id.dialog_positive_btn) as TextView).text = getString(R.string.common_clear)
        deleteLogDialog?.show()
    }

    /**
     * This clears the remote "log" folder and the entire local autorun folder. The following
     * rescan then finds no files, so the empty layout is shown.
     */
    private fun deleteAllLogs () {
        mBinder?.deleteImgFile("log")
        FileUtils.delete(Constants.PATH_AUTORUN_FOLDER)
        refreshLogList()
    }

    /**
     * The scan reads PATH_AUTORUN_FOLDER + STORAGE_PATH + "log" and keeps only names starting with
     * "Autorun_Log_". In a Chinese environment it keeps only names containing "_CHN", and
     * otherwise only names without it, so "Autorun_Log_x_CHN" is listed only when isChineseEnv is
     * true. A null file list leaves originLogs empty.
     */
    private fun refreshLogList() {
        originLogs.clear()
        val logFiles = FileUtils.listFilesInDir("${Constants.PATH_AUTORUN_FOLDER}${Constants.STORAGE_PATH}log")
        logFiles?.forEach { logFile ->
            val fileName = FileUtils.getFileName(logFile)
            if (fileName.startsWith("Autorun_Log_")) {
                if (Constants.isChineseEnv) {
                    if (fileName.contains("_CHN")) {
                        originLogs.add(RunLogBean(fileName, logFile.path))
                    }
                } else {
                    if (!fileName.contains("_CHN")) {
                        originLogs.add(RunLogBean(fileName, logFile.path))
                    }
                }
            }
        }
        if (originLogs.isNotEmpty()) {
            deleteBtn.visibility = View.VISIBLE
            contentView.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
            // newest first
            originLogs.sortWith { bean1: RunLogBean?, bean2: RunLogBean? -> bean2!!.timeTag.compareTo(bean1!!.timeTag) }
            groupAdapter?.notifyDataSetChanged()
        } else {
            deleteBtn.visibility = View.GONE
            contentView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        }
    }

    private var serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
            // The cast assumes ASIService returns an AirBinder from onBind.
            mBinder = iBinder as AirBinder
            mainCb = object : ServerCallBack {
                override fun onConnection() {

                }

                override fun onError(cmd: String, msg: String) {

                }

                override fun onEvent(event: String) {
                    parseEvent(event)
                }

                override fun onRPC(name: String, result: String) {

                }
            }
            // Once registered, the binder delivers server events to onEvent in mainCb.
            mainCb?.let {
                mBinder?.addMainCtrlCb(it)
            }
            // The posted message has type 11 and carries this screen's lifeStatus, with its
            // hashCode as the tag.
            val eventMessage = SocketEventMessage("", 11, null)
            eventMessage.status = lifeStatus
            eventMessage.tag = hashCode()
            EventBus.getDefault().post(eventMessage)
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    /**
     * This runs on the main thread because both handled types change view visibility. Any other
     * event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            12 -> {
                rlLogListLoading.visibility = View.GONE
                // ZipUtils.unzipFile returns null on failure, and in that case the overlay is
                // still hidden but the list is not refreshed.
                val unpackZip = ZipUtils.unzipFile(Constants.PATH_AUTORUN_ZIP_FILE, Constants.PATH_AUTORUN_FOLDER)
                if (unpackZip != null) {
                    LogUtil.i(TAG, "二进制压缩包解压成功")
                    refreshLogList()
                }
            }
            13 -> {
                // Type 13 refreshes from whatever is already in the folder, without unzipping.
                rlLogListLoading.visibility = View.GONE
                refreshLogList()
            }
        }
    }
}

/*
 * Lets the user pick bias, dark or flat frames (chosen by the "mode" extra) from three folders on
 * the device and asks the bound ASIService to stack them into a master frame. onCreate builds one
 * DSOMasterGroupBean per folder and binds the service. onServiceConnected registers the event
 * callback, checks the storage config and opens "autosave". loadData2UI shows a folder's cached
 * files or fetches them through get_img_file_page_number and getImgFileByPage, storing the result
 * in that folder's fileList. Checked flags live on those cached FileBean objects, so selections
 * from every folder feed Create, which sends set_batch_stack_setting and then start_batch_stack;
 * BatchStack events then drive the progress popup and error dialogs.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.BatchStackEventBean
import com.ixvivio.asiair.entity.DSOMasterGroupBean
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.model.api.entity.ResGetStorageConfig
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcFileList
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.StackFileAdapter
import com.ixvivio.asiair.view.pop.DsoStackPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.baselibrary.widget.CustomDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class StackDSOMasterActivity : BaseActivity() {

    /**
     * Each view is looked up on first access, so none of these may be touched before
     * setContentView in onCreate.
     */
    private val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val btnFolderAutorun by lazy { findViewById<Button>(R.id.btn_folder_autorun) }
    private val btnFolderPlan by lazy { findViewById<Button>(R.id.btn_folder_plan) }
    private val btnFolderLive by lazy { findViewById<Button>(R.id.btn_folder_live) }

    private val ivNoFiles by lazy { findViewById<TextView>(R.id.iv_no_files) }
    private val optCreate by lazy { findViewById<TextView>(R.id.opt_create) }
    private val recycleList by lazy { findViewById<RecyclerView>(R.id.recycle_list) }
    private val tvClearAll by lazy { findViewById<TextView>(R.id.tv_clear_all) }
    private val tvSelectAll by lazy { findViewById<TextView>(R.id.tv_select_all) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }

    /**
     * Sent as frame_type in start_batch_stack and del_batch_stack_file, and used as the top-level
     * key of the set_batch_stack_setting payload.
     */
    private var stackMode = ""// dark,bias,灯光场平 flat

    /**
     * Holds three groups in a fixed order (autosave, plan, stack), and the folder buttons index
     * into it by position. Each group's fileList caches the files fetched for that folder, and
     * those cached beans keep their checked flags when the user switches folders.
     */
    private var folderList = arrayListOf<DSOMasterGroupBean>()

    private var mAdapter: StackFileAdapter = StackFileAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_stack_dso_master)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Must be read before the groups are built, because every DSOMasterGroupBean is
        // constructed with this mode.
        stackMode = intent.getStringExtra("mode").toString()
        folderList.clear()
        folderList.add(DSOMasterGroupBean(stackMode, "autosave"))
        folderList.add(DSOMasterGroupBean(stackMode, "plan"))
        folderList.add(DSOMasterGroupBean(stackMode, "stack"))
        // Registers only when not already registered, since EventBus rejects a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        // Nothing is loaded here; the first folder is requested only once onServiceConnected
        // provides the binder.
        bindService(Intent(this, ASIService::class.java), serverConnection!!, BIND_AUTO_CREATE)

    }

    fun initView() {
        // Only "bias", "dark" and "flat" set a title and empty-list guide; any other mode leaves
        // the layout's own texts.
        when (stackMode) {
            "bias" -> {
                tvTitle.text = getString(R.string.stack_deep_sky_create_master_bias)
                ivNoFiles.text = getString(R.string.stack_deep_sky_create_master_bias_guide)
            }
            "dark" -> {
                tvTitle.text = getString(R.string.stack_deep_sky_create_master_dark)
                ivNoFiles.text = getString(R.string.stack_deep_sky_create_master_dark_guide)
            }
            "flat" -> {
                tvTitle.text = getString(R.string.stack_deep_sky_create_master_flat)
                ivNoFiles.text = getString(R.string.stack_deep_sky_create_master_flat_guide)
            }
        }
        backBtn.setOnClickListener {
            finish()
        }
        // The three buttons map to folderList[0..2], which are "autosave", "plan" and "stack".
        btnFolderAutorun.setOnClickListener {
            loadData2UI(folderList[0].typeCode)
        }
        btnFolderPlan.setOnClickListener {
            loadData2UI(folderList[1].typeCode)
        }
        btnFolderLive.setOnClickListener {
            loadData2UI(folderList[2].typeCode)
        }
        optCreate.setOnClickListener {
            saveAndStack()
        }
        // Only the shown folder's items are unchecked. They are the same beans as that folder's
        // cache, so the Create colour recount in loadMasterFileList sees the change.
        tvClearAll.setOnClickListener {
            mAdapter.data.forEach { bean ->
                bean.isChecked = false
            }
            loadMasterFileList(mAdapter.data as ArrayList<FileBean>)
        }
        // Checks every item of the shown folder only; files checked in other folders stay as they
        // are.
        tvSelectAll.setOnClickListener {
            mAdapter.data.forEach { bean ->
                bean.isChecked = true
            }
            loadMasterFileList(mAdapter.data as ArrayList<FileBean>)
        }
        initAdapter()
    }

    private fun initAdapter() {
        recycleList.layoutManager = LinearLayoutManager(this)
        recycleList.adapter = mAdapter
        // Child clicks: the cover opens a preview, and iv_del_marker currently triggers nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.data[position] ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.cover_ll -> { //主界面显示单张图片,全屏显示单张图片
                    // Opens the preview in view-only mode with star tools disabled, passing the
                    // folder path and file name of the tapped item.
                    val ps = Intent(this@StackDSOMasterActivity, ImagePreviewActivity::class.java)
                    val b = Bundle()
                    b.putBoolean("support_star_tools",false)
                    b.putBoolean("view_only",true)
                    b.putString("path", item.path)
                    b.putString("fileName", item.fileName)
                    ps.putExtras(b)
                    startActivity(ps)
                }
                R.id.iv_del_marker -> {
                }
            }
        }
        // A tap on the row toggles its checked flag, then loadMasterFileList redraws the row and
        // recomputes the Select/Clear toggle and the Create colour.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position] ?: return@setOnItemClickListener
            item.isChecked = !item.isChecked
            loadMasterFileList(mAdapter.data as ArrayList<FileBean>)
        }
    }

    //根据筛选类型，查找原始文件夹路径
    private fun getOriginPathByType(type: String): String {
        // If several groups share a type the last match wins; an unknown type returns an empty
        // string.
        var op = ""
        folderList.forEach {
            if (it.typeCode == type) op = it.originPath
        }
        return op
    }

    /**
     * Runs on the service callback's thread via mainCb.onEvent, so all UI work is moved to the
     * main thread. A message without "Event" gives an empty string from optString and matches no
     * branch.
     */
    fun parseEvent(msg: String) {
        val json = JSONObject(msg)
        val event = json.optString("Event")?: return
        ThreadUtils.runOnUiThread {
            when (event) {
                "BatchStack"->{
                    ThreadUtils.runOnUiThread {
                        var beanJson = Gson().fromJson(msg,BatchStackEventBean::class.java)
                        // Every BatchStack event, in progress or finished, is forwarded to the
                        // popup so it can show progress.
                        stackDialog?.postJson(beanJson)
                        // Only a finished batch is acted on here. Code 0 closes any error dialog
                        // still open under the "showErrTipDialog" tag.
                        if (beanJson.state == "complete") {
                            if (beanJson.code == 0){
                                DialogUtils.getInstance()?.closeDialogByTag("showErrTipDialog")
                            }else {
                                // On failure the progress popup is closed first, then one message
                                // is chosen by code; for example, codes 207 and 249 share the same
                                // title and text.
                                stackDialog?.dismiss()
                                var titleTip = ""
                                var contentTip = ""
                                when (beanJson.code) {
                                    504 -> {
                                        titleTip = getString(R.string.alert_stack_deep_sky_save_file_error_504_title)
                                        contentTip = getString(R.string.alert_stack_deep_sky_save_file_error_504_content)
                                        showErrTipDialog(titleTip, contentTip)
                                    }
                                    208 -> {
                                        titleTip = getString(R.string.alert_stack_deep_storage_error_208_title)
                                        contentTip = getString(R.string.alert_stack_deep_sky_storage_error_208_content)
                                        showErrTipDialog(titleTip, contentTip)
                                    }
                                    207, 249 -> {
                                        titleTip = getString(R.string.alert_stack_deep_sky_cal_create_error_title)
                                        contentTip = getString(R.string.alert_stack_deep_sky_cal_create_error_207_content)
                                        showErrTipDialog(titleTip, contentTip)
                                    }
                                    261 -> {
                                        // Code 261 shows its dialog only while this activity is
                                        // the current one, so it stays silent when another screen
                                        // is on top.
                                        if (ActivityManager.instance.currentActivity() == this){
                                            titleTip = getString(R.string.alert_stack_deep_sky_cal_create_error_title)
                                            contentTip = getString(R.string.alert_stack_deep_sky_cal_create_error_261_content)
                                            showErrTipDialog(titleTip, contentTip)
                                        }
                                    }
                                    // Codes 259 and 524 give a toast instead of a dialog.
                                    259 -> {
                                        ToastUtil.showToast(getString(R.string.toast_stack_deep_sky_cal_create_error_259))
                                    }
                                    220 -> {
                                        titleTip = getString(R.string.alert_stack_deep_sky_read_file_error_220_title)
                                        contentTip = getString(R.string.alert_stack_deep_sky_read_file_error_220_content)
                                        showErrTipDialog(titleTip, contentTip)
                                    }
                                    526 -> {
                                        titleTip = getString(R.string.alert_stack_video_failed_title)
                                        contentTip = getString(R.string.stack_dso_no_bias_files)
                                        showErrTipDialog(titleTip, contentTip)
                                    }
                                    524 -> {
                                        ToastUtil.showToast(getString(R.string.toast_stack_deep_sky_error_524))
                                    }
                                    else->{
                                        titleTip = getString(R.string.alert_stack_video_failed_title)
                                        showErrTipDialog(titleTip, beanJson.error)
                                    }
                                }

                                // Sent after every nonzero completion code, including those that
                                // only toast, so the device side is cleared before another batch.
                                mBinder?.sendMainCmd("clear_batch_stack")
                            }
                        }
                    }

                }
                "DeviceChange"->{
                    var data = Gson().fromJson(msg,DeviceChangeEvent::class.java)
                    var device = data.device
                    var arrival = data.arrival
                    if (device == "TypeC"){
                        if (arrival){
                            var tips = getString(R.string.toast_type_c_connect_pc)
                            showTypeCConnectDialog(tips)
                        }else{
                            dismissTypeCConnectDialog()
                        }
                    }
                }
                // 保存图片
                "SaveImage" -> {

                }
            }
        }
    }

    /**
     * Never changed in this class, so every file request and SocketEventMessage uses page 0.
     */
    private var currentPage = 0

    // Type code of the folder whose button is currently selected.
    private var shownTypeCode = ""
    /**
     * Marks the chosen button as selected, then shows the folder's cache if it has files. An empty
     * cache triggers a new fetch, so a folder with no images is requested again on every visit.
     */
    private fun loadData2UI(typeCode: String) {
        shownTypeCode = typeCode
        btnFolderAutorun.isSelected = false
        btnFolderPlan.isSelected = false
        btnFolderLive.isSelected = false
        when (typeCode) {
            "autosave" -> {
                btnFolderAutorun.isSelected = true
            }
            "plan" -> {
                btnFolderPlan.isSelected = true
            }
            "stack" -> {
                btnFolderLive.isSelected = true
            }
        }
        // Collects the cached beans themselves, not copies, so check toggles on the shown list
        // also change the cache.
        val dataListNmuber = arrayListOf<FileBean>()
        folderList.forEach {
            if (it.typeCode == typeCode) {
                dataListNmuber.addAll(it.fileList)
            }
        }
        if (dataListNmuber.isEmpty()) {
            getImgListByPage(typeCode)
        } else {
            loadMasterFileList(dataListNmuber)
        }
    }

    /**
     * Does nothing until the service is bound. It empties the list at once, then sends the folder
     * path with a page_num of 9999. Only a successful reply leads on to realGetImgFileByPage; the
     * reply body is ignored, and errors leave the list empty without updating the placeholder.
     */
    private fun getImgListByPage(type: String) {
        if (mBinder == null) return
        var originPath = getOriginPathByType(type)
        ThreadUtils.runOnUiThread {
            mAdapter.setList(arrayListOf())
        }
        val params = JsonObject()
        params.addProperty("dir", originPath)
        params.addProperty("page_num", 9999)
        mBinder?.sendMainCmdObj(object : RequestCallBack {
            override fun onRPC(cmd: String, resStr: String) {
                realGetImgFileByPage(type)
            }

            override fun onClosed() {
            }

            override fun onError(cmd: String, resStr: String) {
            }
        }, "get_img_file_page_number", params)
    }

    /**
     * Posts a SocketEventMessage of type 2 tagged with this activity's hash and lifeStatus, then
     * requests page currentPage.
     */
    fun realGetImgFileByPage(type: String) {
        var filePath = getOriginPathByType(type)
        EventBus.getDefault()
            .post(SocketEventMessage("", 2, currentPage).apply {
                status = lifeStatus
                tag = this@StackDSOMasterActivity.hashCode()
            })
        mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
            // A closed connection shows the empty state and leaves the folder cache unchanged.
            override fun onClosed() {
                loadMasterFileList(arrayListOf())
            }

            override fun onRPC(cmd: String, resStr: String) {
                // Converts the reply into FileBeans and keeps only entries that are not
                // directories and whose names end with one of Constants.imgSuffixs.
                val data = Gson().fromJson(resStr, JsonRpcFileList::class.java)
                val list = data.result
                val mFileList = arrayListOf<FileBean>()
                for (rsp in list) {
                    // size_k is read with !!, so it must be present. It is in KB, so it is
                    // multiplied by 1024 before formatting; for example, 2048 becomes 2,097,152
                    // bytes.
                    val file = FileBean(
                        rsp.size_k!!, Utils.fmtSpace(rsp.size_k!! * 1024L),
                        rsp.name
                    ).apply {
                        date = rsp.date
                        dir = rsp.is_dir
                        fileCount = rsp.file_cnt
                        avi_duration_sec = rsp.avi_duration_sec
                        // Each file records its folder's origin path, which the preview receives
                        // as "path".
                        path = filePath
                        recording = rsp.is_recording
                        setItemType(0)
                        isChecked = false
                        isEditMode = false
                        val canShowImg = Constants.imgSuffixs.any { rsp.name.endsWith(it) }
                        // The comparison with false also excludes entries whose is_dir is null.
                        if (rsp.is_dir == false && canShowImg) {
                            mFileList.add(this)
                        }
                    }
                }

                // Replaces the folder's cache with the new list, which also drops any earlier
                // checked flags for that folder.
                folderList.forEach { bean ->
                    if (bean.typeCode == type) {
                        bean.fileList.clear()
                        bean.fileList.addAll(mFileList)
                    }
                }
                ThreadUtils.runOnUiThread {
                    // A reply for a folder the user has already left is cached but not shown. For
                    // example, if the user taps Plan before the autosave reply arrives, the
                    // autosave files fill their cache only.
                    if (type == shownTypeCode) {
                        loadMasterFileList(mFileList)
                    }
                }
            }

            // An error shows the empty state; the cache stays as it was.
            override fun onError(cmd: String, resStr: String) {
                loadMasterFileList(arrayListOf())
            }
        })
    }

    /**
     * Always runs on the main thread, so callers on any thread may use it. An empty list shows the
     * guide and hides both toggles. Otherwise Clear All is shown only when every item is checked;
     * for example, 3 items with 2 checked show Select All.
     */
    private fun loadMasterFileList(data: ArrayList<FileBean>) {
        ThreadUtils.runOnUiThread {
            mAdapter.setList(data)
            if (mAdapter.data.size == 0){
                ivNoFiles.visibility = View.VISIBLE
                tvClearAll.visibility = View.GONE
                tvSelectAll.visibility = View.GONE
            }else{
                ivNoFiles.visibility = View.GONE
                var selectAll = true
                data.forEach {
                    if (it.isChecked == false){
                        selectAll = false
                    }
                }
                if (selectAll){
                    tvClearAll.visibility = View.VISIBLE
                    tvSelectAll.visibility = View.GONE
                }else{
                    tvClearAll.visibility = View.GONE
                    tvSelectAll.visibility = View.VISIBLE
                }
            }

            // Create turns to the accent colour if any file in any folder's cache is checked, not
            // just in the shown folder.
            var showActive = false
            folderList.forEach { bean ->
                bean.fileList.forEach { item ->
                    if (item.isChecked) {
                        showActive = true
                    }
                }
            }
            optCreate.setTextColor(resources.getColor(if (showActive) R.color.air_colorAccent else R.color.color_text_setting_hub_title))
        }
    }

    /**
     * Called only after the settings were accepted. Any RPC reply opens the progress popup, and an
     * error or closed connection does nothing.
     */
    private fun startBatchStack() {
        val params = JsonObject().apply {
            addProperty("frame_type", stackMode)
        }
        mBinder?.sendMainCmdObj(object: RequestCallBack{
            override fun onRPC(cmd: String, resStr: String) {
                ThreadUtils.runOnUiThread {
                    showStackDialog()
                }

            }
            override fun onClosed() {

            }

            override fun onError(cmd: String, resStr: String) {
            }

        },"start_batch_stack",params)
    }

    /**
     * Only one popup exists at a time: showStackDialog dismisses the old one before creating a new
     * one, and parseEvent feeds it events.
     */
    var stackDialog: DsoStackPopupView? = null
    private fun showStackDialog() {
        stackDialog?.dismiss()
        stackDialog = DsoStackPopupView(this@StackDSOMasterActivity, stackMode)

        // The edit option is ignored, while cancel asks for confirmation before stopping.
        stackDialog?.setOptClickListener(object : DsoStackPopupView.OnOptClickListener {
            override fun onEdit(originFilePath: String) {

            }

            override fun onCancel() {
                showCancelAskDialog()
            }

            // Finishing clears the batch on the device, optionally deletes this frame type's stack
            // file, and then closes the activity.
            override fun onComplete2(needClear: Boolean) {
                stackDialog?.dismiss()
                mBinder?.sendMainCmd("clear_batch_stack")
                if (needClear) {
                    var jsonDel = JsonObject().apply {
                        addProperty("frame_type", stackMode)
                    }
                    mBinder?.sendMainCmdObj("del_batch_stack_file", jsonDel)
                }
                finish()
            }
        })
        stackDialog?.let {
            DialogUtils.getInstance()?.showCustomDialog("stackDialog", this, it)
        }
    }

    private fun showCancelAskDialog() {
        // The confirming callback sends stop_batch_stack and then clear_batch_stack before closing
        // the progress popup. The other button has no action and keeps the stack running.
        DialogUtils.getInstance()?.showTwoBtnDialog(
            "showCancelAskDialog", this@StackDSOMasterActivity,
            getString(R.string.hint), getString(R.string.alert_stack_deep_sky_stop_title),
            getString(R.string.common_cancel), getString(R.string.common_stop),
            null, {
                mBinder?.sendMainCmd("stop_batch_stack")
                mBinder?.sendMainCmd("clear_batch_stack")
                stackDialog?.dismiss()
            }, null, DialogUtils.BtnColor.Red
        )
    }

    private fun showErrTipDialog(errTitle: String, errMsg: String) {
        // An empty message shows no dialog. The fixed tag lets a later success event close this
        // dialog by name.
        if (errMsg.isEmpty()) return
        DialogUtils.getInstance()?.showSingleBtnDialog(
            "showErrTipDialog",
            this@StackDSOMasterActivity, errTitle, errMsg
        )
    }

    /**
     * Gathers checked files from every folder's cache, not just the shown one, and returns if
     * nothing is checked. For mode "dark" with two files it sends {"dark":{"images":[p1,p2]}}, and
     * only a reply with code 0 goes on to startBatchStack.
     */
    private fun saveAndStack() {
        if (mBinder == null) return
        var checkedItems = arrayListOf<FileBean>()
        folderList.forEach { bean ->
            bean.fileList.forEach { item ->
                if (item.isChecked) {
                    checkedItems.add(item)
                }
            }
        }
        if (checkedItems.isEmpty()) return
        val imagesParams = JsonArray()
        for (bean in checkedItems) {
            imagesParams.add(bean.originPath)
        }
        var params = JsonObject().apply {
            add("images", imagesParams)
        }

        var setJsonObject = JsonObject().apply {
            add(stackMode, params)
        }
        mBinder?.sendMainCmdObj(object:RequestCallBack{
            override fun onRPC(cmd: String, resStr: String) {
                val confirmTemp = JSONObject(resStr)
                if (confirmTemp.optInt("code") == 0){
                    startBatchStack()
                }
            }
            override fun onClosed() {
            }

            override fun onError(cmd: String, resStr: String) {
            }

        },"set_batch_stack_setting", setJsonObject)
    }

    /**
     * 查询存储配置，TypeC 连接电脑时显示提示
     */
    fun getAppStorageConfig() {
        // Reads is_typec_connected from the get_image_save_path reply, so the tip matches the
        // cable state when the screen opens, before any DeviceChange event.
        val conn = object : RequestCallBack {
            override fun onRPC(cmd: String, resStr: String) {
                val data = Gson().fromJson(resStr, ResGetStorageConfig::class.java)
                val storageConfig = data.result
                ThreadUtils.runOnUiThread {
                    if (storageConfig.isIs_typec_connected){
                        var tips = getString(R.string.toast_type_c_connect_pc)
                        showTypeCConnectDialog(tips)
                    }else{
                        dismissTypeCConnectDialog()
                    }

                }

            }

            override fun onClosed() {}
            override fun onError(cmd: String, resStr: String) {}
        }
        mBinder?.sendMainCmd(conn, "get_image_save_path")
    }


    /**
     * Shared by the DeviceChange event and the storage-config query, so both open and close the
     * same dialog.
     */
    var typeCConnectDialog: CustomDialog? = null
    private fun showTypeCConnectDialog(msg: String) {
        if (isFinishing) return
        // Skipped when the activity is finishing or a tip is already showing, so repeated arrivals
        // do not stack dialogs.
        if (typeCConnectDialog != null && typeCConnectDialog!!.isShowing) return

        val cdb: CustomDialog.Builder = CustomDialog.Builder(this)
        typeCConnectDialog = cdb.cancelTouchout(false).view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240).style(R.style.CustomDialog).build()
        // The message is set through the builder's customView after build(), in the dialog's
        // tv_message text.
        cdb.customView.findViewById<TextView>(R.id.tv_message).setText(msg)
        typeCConnectDialog?.show()
    }

    /**
     * The reference is kept after dismissal; the next show builds a new dialog because isShowing
     * is then false.
     */
    fun dismissTypeCConnectDialog() {
        if (typeCConnectDialog != null) {
            if (typeCConnectDialog != null) {
                typeCConnectDialog?.dismiss()
            }
        }
    }


    override fun onDestroy() {
        // Unregisters from EventBus, then unbinds the service and removes mainCb from the binder
        // still held in mBinder.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        disconnectService()
    }

    private fun disconnectService() {
        serverConnection?.let {
            unbindService(it)
        }
        mainCb?.let { cb ->
            mBinder?.removeMainCtrlCb(cb)
        }
    }

    /**
     * Stays null until onServiceConnected; every command goes through ?., so calls made before
     * binding are silently dropped.
     */
    private var mBinder: ASIService.AirBinder? = null

    private var mainCb: ServerCallBack? = null

    private var serverConnection: ServiceConnection? = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            // The bound service is expected to return an ASIService.AirBinder; any other binder
            // would make this cast throw.
            mBinder = service as ASIService.AirBinder
            mainCb = object : ServerCallBack {
                override fun onConnection() {

                }

                override fun onEvent(resStr: String) {
                    parseEvent(resStr)
                }

                override fun onError(cmd: String, errStr: String) {
                }

                override fun onRPC(cmd: String, resStr: String) {
                }
            }
            // Adding the callback is what routes device events into parseEvent; disconnectService
            // removes it again.
            mainCb?.let { cb ->
                mBinder?.addMainCtrlCb(cb)
            }
            // The storage check comes first, then the default "autosave" folder is loaded and
            // selected.
            getAppStorageConfig()
            loadData2UI("autosave")
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly when eventType is 5;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        if (event.eventType == 5) {
            mAdapter.notifyDataSetChanged()
        }
    }

}

/*
 * Lets the user choose light frames and master bias, dark and flat frames for a deep-sky batch
 * stack on the device behind ASIService, then starts the stack and follows its progress. After the
 * service binds, the activity registers a callback for pushed events and posts "light" to the
 * shared ASIService.dsoCurrentType. Its observer reloads the list for the chosen tab. Light frames
 * come from get_batch_stack_setting; masters come from paged directory listings.
 * ASIService.dsoStackConfig holds the last fetched stack config: edits are sent with
 * set_batch_stack_setting, mirrored into that object and posted again so the count row refreshes.
 * Requests return early until mBinder is set.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.model.api.entity.ResGetStorageConfig
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.jsonbean.DsoCalibSet
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcFileList
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcStackConfig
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

class StackDSOActivity : BaseActivity() {

    /**
     * Set only in onServiceConnected; every request below is skipped or made a no-op while it is
     * still null.
     */
    private var mBinder: ASIService.AirBinder? = null
    /**
     * Receives pushed server events and hands them to parseEvent; it is registered on the binder
     * after connecting and removed again in disconnectService.
     */
    private var mainCb: ServerCallBack? = null
    private val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val ivNoFiles1 by lazy { findViewById<TextView>(R.id.iv_no_files_1) }
    private val ivNoFiles2 by lazy { findViewById<TextView>(R.id.iv_no_files_2) }

    /**
     * 选中的文件数量
     */
    private var selectedCount = 0

    /**
     * 选中的文件最大数量
     */
    private var selectedLimitSize = 500

    private var isLightMode = true

    /**
     * One adapter serves all four tabs; loadMasterFileList swaps its data each time the tab or the
     * list changes.
     */
    private val mAdapter = StackFileAdapter(this)

    /**
     * Per-type lists that loadMasterFileList refills only when they are already non-null; the type
     * observer fetches from the device when they are null or empty.
     */
    private var darkFileList: ArrayList<FileBean>? = null
    private var flatFileList: ArrayList<FileBean>? = null
    private var biasFileList: ArrayList<FileBean>? = null

    /**
     * Device directories listed by getImgListByPage for the bias, dark and flat tabs; each is
     * passed as the "dir" request field and also copied into each listed FileBean's path.
     */
    private val masterBiasPath = "Stacked/DSO/Master Bias/"
    private val masterDarkPath = "Stacked/DSO/Master Dark/"
    private val masterFlatPath = "Stacked/DSO/Master Flat/"

    /*********************************************************************************************************************************************************************
     *****************************************************************************控件区**********************************************************************************
     * ********************************************************************************************************************************************************************/
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvCountLight by lazy { findViewById<TextView>(R.id.tv_count_light) }
    private val tvCountDark by lazy { findViewById<TextView>(R.id.tv_count_dark) }
    private val tvCountFlat by lazy { findViewById<TextView>(R.id.tv_count_flat) }
    private val tvCountBias by lazy { findViewById<TextView>(R.id.tv_count_bias) }
    private val btnStackProcess by lazy { findViewById<Button>(R.id.btn_stack_process) }
    private val btnAddFile by lazy { findViewById<ImageView>(R.id.btn_add_file) }


    private val btnGroupLight by lazy { findViewById<RelativeLayout>(R.id.btn_group_light) }
    private val btnGroupBias by lazy { findViewById<RelativeLayout>(R.id.btn_group_bias) }
    private val btnGroupDark by lazy { findViewById<RelativeLayout>(R.id.btn_group_dark) }
    private val btnGroupFlat by lazy { findViewById<RelativeLayout>(R.id.btn_group_flat) }

    private val tvClearAll by lazy { findViewById<TextView>(R.id.tv_clear_all) }

    private val llNoFiles by lazy { findViewById<LinearLayout>(R.id.ll_no_files) }

    private val recycleList by lazy { findViewById<RecyclerView>(R.id.recycle_list) }

    /**************************************************************服务处理*****************************************************************/
    private var serverConnection: ServiceConnection? = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast assumes the binder comes from ASIService running in this process; any other
            // binder type would throw here.
            mBinder = binder as ASIService.AirBinder
            mainCb = object : ServerCallBack {
                override fun onError(cmd: String, json: String) {
                }

                override fun onEvent(json: String) {
                    // Only pushed events are handled here; errors, RPC replies and connection
                    // notices from this callback are ignored.
                    parseEvent(json)
                }

                override fun onRPC(cmd: String, json: String) {
                }

                override fun onConnection() {
                }
            }
            mainCb?.let {
                mBinder?.addMainCtrlCb(it)
            }

            // The light tab is selected only after the binder exists, because getStackConfig
            // returns at once while mBinder is null; the Handler is created on the main thread, so
            // the post runs there after 500 ms.
            ThreadUtils.runOnUiThread {
                Handler().postDelayed({
                    ASIService.dsoCurrentType.postValue("light")
                }, 500)

            }
            // Asks for the storage config so the TypeC dialog matches the current cable state when
            // the screen opens, not only on later DeviceChange events.
            getAppStorageConfig()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * Held so a second TypeC arrival does not stack dialogs and so a removal event can close the
     * one that is showing.
     */
    var typeCConnectDialog: CustomDialog? = null

    /*********************************************************************************************************************************************************************
     **************************************************************************逻辑区*************************************************************************************
     * ********************************************************************************************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stack_dso)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE  //横屏
        // Guarded so a second registration of the same subscriber cannot throw; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Views and observers are set up before binding, so the type observer is already attached
        // when onServiceConnected posts "light".
        initView()
        val intent = Intent(this, ASIService::class.java)
        bindService(intent, serverConnection!!, Context.BIND_AUTO_CREATE)
    }

    fun initView() {
        backBtn.setOnClickListener { finish() }
        // Checks the last known stack config before starting. Light images must be present, and a
        // flat master needs a bias master. For example, flat set and bias empty shows the no-bias
        // toast and sends nothing. If no config has been posted yet, the click does nothing.
        btnStackProcess.setOnClickListener {
            val ac = this@StackDSOActivity

            ASIService.dsoStackConfig.lastPostValue?.let {
                val lightFiles = it.light?.images

                if (lightFiles.isNullOrEmpty()) {
                    ToastUtil.showToast(getString(R.string.stack_dso_no_light_files))
                    return@setOnClickListener
                }

                val flat = it.flat?.calib_image ?: ""
                val bias = it.bias?.calib_image ?: ""


                if (flat.isNotEmpty() && bias.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.stack_dso_no_bias_files))
                    return@setOnClickListener
                }
                ac.startBatchStack()
            }
        }

        // Each tab button only posts the type; selection, highlighting and loading all happen in
        // the dsoCurrentType observer below.
        btnGroupLight.setOnClickListener {
            ASIService.dsoCurrentType.postValue("light")
        }
        btnGroupBias.setOnClickListener {
            ASIService.dsoCurrentType.postValue("bias")
        }
        btnGroupDark.setOnClickListener {
            ASIService.dsoCurrentType.postValue("dark")
        }
        btnGroupFlat.setOnClickListener {
            ASIService.dsoCurrentType.postValue("flat")
        }
        btnAddFile.setOnClickListener {
            // Light frames are added through the file picker; the other types open the master
            // screen with the type passed as the "mode" extra.
            val cType = ASIService.dsoCurrentType.lastPostValue ?: "light"

            if (cType == "light") {
                startActivity(Intent(this@StackDSOActivity, StackFilePickerActivity::class.java))
            } else {
                val intent = Intent(this@StackDSOActivity, StackDSOMasterActivity::class.java)
                intent.putExtra("mode", cType)
                startActivity(intent)
            }
        }

        tvClearAll.setOnClickListener {
            //全部删除
            loadMasterFileList(arrayListOf(), "light")
            delLightInStackConfig(arrayListOf())
        }

        initAdapter()

        // Central reaction to a tab change: clears all four highlights, marks the chosen one and
        // loads its list. Light is always refetched from the stack setting, while each calibration
        // type reuses its in-memory list only when that list is non-empty.
        ASIService.dsoCurrentType.observe(this) {
            if (it == null) return@observe
            btnGroupLight.isSelected = false
            btnGroupBias.isSelected = false
            btnGroupDark.isSelected = false
            btnGroupFlat.isSelected = false

            when (it) {
                "bias" -> {
                    isLightMode = false
                    btnGroupBias.isSelected = true

                    //先取内存的list中的值,如果list为null,则去取文件系统
                    if (biasFileList.isNullOrEmpty()) {
                        getImgListByPage(masterBiasPath, "bias")
                    } else {
                        biasFileList?.let { list -> loadMasterFileList(list, "bias") }
                    }

                }

                "light" -> {
                    isLightMode = true
                    btnGroupLight.isSelected = true
                    // Light frames are not cached here; each visit to the tab requests the current
                    // stack setting from the device.
                    getStackConfig()

                }

                "dark" -> {
                    isLightMode = false
                    btnGroupDark.isSelected = true

                    if (darkFileList.isNullOrEmpty()) {
                        getImgListByPage(masterDarkPath, "dark")
                    } else {
                        darkFileList?.let { list -> loadMasterFileList(list, "dark") }
                    }
                }

                "flat" -> {
                    isLightMode = false
                    btnGroupFlat.isSelected = true
                    
                    if (flatFileList.isNullOrEmpty()) {
                        getImgListByPage(masterFlatPath, "flat")
                    } else {
                        flatFileList?.let { list -> loadMasterFileList(list, "flat") }
                    }
                }
            }
        }

        // Count row: light shows the number of configured images; bias, dark and flat can hold
        // only one master each, so they show 1 when a calib_image name is set and 0 when it is
        // null or empty.
        ASIService.dsoStackConfig.observe(this) {
            if (it == null) return@observe
            //Count行
            tvCountLight.text = (it.light?.images?.size ?: 0).toString()
            tvCountDark.text = if ((it.dark?.calib_image ?: "").isNotEmpty()) "1" else "0"
            tvCountFlat.text = if ((it.flat?.calib_image ?: "").isNotEmpty()) "1" else "0"
            tvCountBias.text = if ((it.bias?.calib_image ?: "").isNotEmpty()) "1" else "0"
        }
    }

    private fun initAdapter() {

        recycleList.layoutManager = LinearLayoutManager(this)
        recycleList.adapter = mAdapter

        // Child clicks: the cover opens a read-only preview of the file, and the delete marker
        // removes that light entry.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data?.get(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.cover_ll -> {
                    val intent = Intent(this, ImagePreviewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putBoolean("support_star_tools", false)
                    bundle.putBoolean("view_only", true)
                    bundle.putString("path", (item as FileBean).path)
                    bundle.putString("fileName", item.fileName)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                R.id.iv_del_marker -> {
                    //从list中删除即可
                    val tmpList = mAdapter.data as ArrayList<FileBean>
                    tmpList.removeAt(position)
                    //先从界面删除
                    loadMasterFileList(tmpList, "light")
                    delLightInStackConfig(tmpList)
                }
            }
        }

        // Item tap: for calibration tabs the tapped file becomes the single master of that type,
        // or the master is cleared if the file was already checked. For example, with A checked,
        // tapping A sends "" and unchecks A; tapping B sends B's originPath, unchecks A and checks
        // B.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data?.get(position)
            item ?: return@setOnItemClickListener
            val cType = ASIService.dsoCurrentType.lastPostValue ?: "light"

            //点击主图item,其列表状态发生变化,无论新增还是删除选中后都要刷新列表
            if (cType != "light") {
                // The chosen value comes from the state before the toggle below, so a checked item
                // means deselect and sends an empty name.
                val p = if (item.isChecked) "" else item.originPath
                changeStackConfig(cType, p)
            }

            if (item.isChecked) {
                item.isChecked = false
            } else {
                // Only one item may be checked at a time, so all items are cleared before the
                // tapped one is checked.
                mAdapter.data.forEach {
                    it.isChecked = false
                }
                item.isChecked = true
            }
            loadMasterFileList(mAdapter.data as ArrayList<FileBean>, cType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts the current type again so the type observer reruns its reload when the user
        // returns, for example from the picker or master screen where the config may have changed.
        ASIService.dsoCurrentType.rePostValue()
    }

    var stackDialog: DsoStackPopupView? = null

    internal fun parseEvent(json: String) {
        // The event name selects the handler; any other event name falls through the when and is
        // ignored.
        val event = JSONObject(json).optString("Event") ?: return
        val ac = this
        ThreadUtils.runOnUiThread {
            when (event) {
                "BatchStack" -> {
                    ThreadUtils.runOnUiThread {
                        // The whole push is parsed again as a BatchStackEventBean; every
                        // BatchStack event goes to the progress popup, and only the "complete"
                        // state is acted on here.
                        val ev = Gson().fromJson(json, BatchStackEventBean::class.java)

                        stackDialog?.postJson(ev)

                        if (ev.state == "complete") {
                            // Code 0 is success and closes any error dialog left from an earlier
                            // attempt; any other code closes the progress popup and shows a
                            // message for that code.
                            if (ev.code == 0) {
                                DialogUtils.getInstance()?.closeDialogByTag("showErrTipDialog")
                            } else {
                                stackDialog?.dismiss()
                                when (ev.code) {
                                    // 207 and 249 show the same title and text.
                                    207-> {
                                        ac.showErrTipDialog(
                                            ac.getString(R.string.alert_stack_deep_sky_stack_failed_title),
                                            ac.getString(R.string.alert_stack_deep_sky_cal_create_error_207_content)
                                        )
                                    }

                                    208 -> {
                                        //无法将已处理的图像保存到存储介质
                                        ac.showErrTipDialog(
                                            ac.getString(R.string.alert_stack_deep_storage_error_208_title),
                                            ac.getString(R.string.alert_stack_deep_sky_storage_error_208_content)
                                        )
                                    }

                                    220 -> {
                                        ac.showErrTipDialog(
                                            ac.getString(R.string.alert_stack_deep_sky_read_file_error_220_title),
                                            ac.getString(R.string.alert_stack_deep_sky_read_file_error_220_content)
                                        )
                                    }

                                    249 -> {
                                        ac.showErrTipDialog(
                                            ac.getString(R.string.alert_stack_deep_sky_stack_failed_title),
                                            ac.getString(R.string.alert_stack_deep_sky_cal_create_error_207_content)
                                        )
                                    }

                                    259 -> {
                                        ToastUtil.showToast(
                                            ac.getString(R.string.toast_stack_deep_sky_cal_create_error_259)
                                        )
                                    }

                                    261 -> {
                                        // Shown only when this activity is on top in
                                        // ActivityManager; otherwise code 261 passes silently.
                                        if (ActivityManager.instance.currentActivity() == ac) {
                                            ac.showErrTipDialog(
                                                ac.getString(R.string.alert_stack_deep_sky_stack_failed_title),
                                                ac.getString(R.string.alert_stack_deep_sky_stack_failed_content)
                                            )
                                        }
                                    }

                                    504 -> {
                                        //图像保存到存储介质错误
                                        ac.showErrTipDialog(
                                            ac.getString(R.string.alert_stack_deep_sky_save_file_error_504_title),
                                            ac.getString(R.string.alert_stack_deep_sky_save_file_error_504_content)
                                        )
                                    }

                                    524 -> {
                                        ToastUtil.showToast(
                                            ac.getString(R.string.toast_stack_deep_sky_error_524)
                                        )
                                    }

                                    526 -> {
                                        ac.showErrTipDialog(
                                            ac.getString(R.string.alert_stack_video_failed_title),
                                            ac.getString(R.string.stack_dso_no_bias_files)
                                        )
                                    }

                                    else -> {
                                        // Unlisted codes show the server's error text;
                                        // showErrTipDialog skips the dialog when that text is
                                        // empty.
                                        ac.showErrTipDialog(
                                            ac.getString(R.string.alert_stack_video_failed_title),
                                            ev.error
                                        )
                                    }
                                }

                                // Sent after every failed completion, whichever branch ran, so the
                                // device-side batch state is cleared before the next attempt.
                                mBinder?.sendMainCmd("clear_batch_stack")
                            }
                        }
                    }
                }

                "DeviceChange" -> {
                    val ev = Gson().fromJson(json, DeviceChangeEvent::class.java)
                    val device = ev.device
                    val arrival = ev.arrival

                    // Only TypeC device changes matter: arrival shows the blocking connect dialog
                    // and removal closes it.
                    if (device == "TypeC") {
                        if (arrival) {
                            showTypeCConnectDialog(getString(R.string.toast_type_c_connect_pc))
                        } else {
                            dismissTypeCConnectDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the device to start a light-frame batch stack using the setting already stored there. A
     * successful reply opens the progress popup, which later BatchStack events update.
     */
    private fun startBatchStack() {
        val params = JsonObject().apply {
            this.addProperty("frame_type", "light")
        }

        mBinder?.let {
            it.sendMainCmdObj(
                object : RequestCallBack {
                    override fun onError(cmd: String, json: String) {
                        ThreadUtils.runOnUiThread {
                            try {
                                val result = JSONObject(json)
                                val rpcCode = result.optInt("code")

                                // Known refusal codes map to fixed toasts; 525 reuses the
                                // read-file error title. Any other code shows the reply's error
                                // text, and an unparsable reply only prints the exception.
                                when (rpcCode) {
                                    525 -> {
                                        ToastUtil.showToast(R.string.alert_stack_deep_sky_read_file_error_220_title)
                                    }

                                    526 -> {
                                        ToastUtil.showToast(R.string.stack_dso_no_bias_files)
                                    }

                                    524 -> {
                                        ToastUtil.showToast(R.string.toast_stack_deep_sky_error_524)
                                    }

                                    else -> {
                                        ToastUtil.showToast(result.optString("error"))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onRPC(cmd: String, json: String) {
                        val ac = this@StackDSOActivity
                        ThreadUtils.runOnUiThread {
                            ac.showStackDialog()
                        }
                    }

                    override fun onClosed() {

                    }
                },
                "start_batch_stack",
                params
            )
        }
    }

    /**
     * Clears the subtitle and list, requests the device's stack setting, and posts it to
     * dsoStackConfig so the count row updates. It then builds the light list from its image paths.
     * Error or closed replies show an empty light list.
     */
    private fun getStackConfig() {
        mBinder ?: return
        val ac = this
        ThreadUtils.runOnUiThread {
            ac.tvSubTitle.text = ""
            ac.mAdapter.setList(ArrayList<FileBean>())
        }

        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                val rpc = Gson().fromJson(json, JsonRpcStackConfig::class.java)
                val config = rpc.result
                // Posted even when the result is null, so observers of dsoStackConfig return early
                // on null instead of keeping a stale value.
                ASIService.dsoStackConfig.postValue(config)

                if (config != null) {
                    val ac = this@StackDSOActivity
                    //解析light中的文件列表
                    val tFileList = arrayListOf<FileBean>()

                    config.light?.images?.forEach {

                        var path = ""
                        var fileName = it

                        // Splits at the last slash into a directory kept with its trailing slash
                        // and a bare name; for example "a/b/c.fit" gives path "a/b/" and fileName
                        // "c.fit", and a name with no slash keeps path "".
                        if (fileName.contains("/")) {
                            val p = fileName.lastIndexOf("/") + 1
                            path = fileName.substring(0, p)
                            fileName = fileName.substring(p, fileName.length)
                        }

                        val fileBean = FileBean(0, "", fileName)
                        fileBean.dir = false
                        fileBean.path = path

                        // Light items are built in edit mode, while master items from directory
                        // listings are not.
                        fileBean.isEditMode = true
                        var exist = false
                        // Only names ending in one of Constants.imgSuffixs are shown; other
                        // entries remain in the config but never reach the list.
                        for (type in Constants.imgSuffixs) {
                            if (fileName.endsWith(type)) exist = true
                        }
                        if (exist) {
                            tFileList.add(fileBean)
                        }
                    }
                    ac.loadMasterFileList(tFileList, "light")

                    EventBus.getDefault().post(
                        SocketEventMessage("", 16, null)
                            .apply { status = ac.lifeStatus; tag = ac.hashCode() })
                }
            }

            override fun onError(cmd: String, json: String) {
                loadMasterFileList(arrayListOf(), "light")
            }

            override fun onClosed() {
                loadMasterFileList(arrayListOf(), "light")
            }

        }, "get_batch_stack_setting")
    }

    /**
     * Replaces the device's light image list with exactly the items passed in, by their
     * originPath, then mirrors that into the cached config and posts it so the light count
     * updates. Nothing is sent when the cached config has no light image list.
     */
    private fun delLightInStackConfig(list: ArrayList<FileBean>) {
        ASIService.dsoStackConfig.lastPostValue?.let {
            if (it.light == null || it.light?.images == null) return

            val imgList = JsonArray()
            val keepList = arrayListOf<String>()

            list.forEach { item ->
                val str = item.originPath.toString()
                imgList.add(str)
                keepList.add(str)
            }

            val arrayLight = JsonObject().apply {
                this.add("images", imgList)
            }

            val billObj = JsonObject()
            billObj.add("light", arrayLight)
            // Only the "light" key is sent, so the request carries no bias, dark or flat values.
            mBinder?.sendMainCmdObj("set_batch_stack_setting", billObj)

            it.light?.images = keepList
            ASIService.dsoStackConfig.postValue(it)
        }
    }

    /**
     * Sets the single master of one type by sending {type: {calib_image: fileName}}; an empty
     * fileName clears it. The cached config gets a new DsoCalibSet for bias, dark or flat and is
     * posted again so the counts and the start checks see it. Other type strings are sent but
     * leave the cache unchanged.
     */
    private fun changeStackConfig(type: String, fileName: String) {
        val arrayStack = JsonObject().apply {
            this.addProperty("calib_image", fileName)
        }

        val billObj = JsonObject()
        billObj.add(type, arrayStack);

        mBinder?.sendMainCmdObj("set_batch_stack_setting", billObj)

        ASIService.dsoStackConfig.lastPostValue?.let {
            when (type) {
                "bias" -> it.bias = DsoCalibSet(fileName)
                "dark" -> it.dark = DsoCalibSet(fileName)
                "flat" -> it.flat = DsoCalibSet(fileName)
            }
            ASIService.dsoStackConfig.postValue(it)
        }
    }

    private var currentPage: Int = 0
    /**
     * Two-step listing: the page-number request is sent with the directory, and only on a
     * successful reply does realGetImgFileByPage fetch the files. Errors and closed connections on
     * this first step leave the list empty after the clear below.
     */
    private fun getImgListByPage(filePath: String, typeCode: String) {

        mBinder ?: return

        val ac = this
        // The list and subtitle are cleared at once so the previous tab's files are not shown
        // while the request is pending.
        ThreadUtils.runOnUiThread {
            ac.tvSubTitle.text = ""
            ac.mAdapter.setList(ArrayList<FileBean>())
        }

        val obj = JsonObject().apply {
            this.addProperty("dir", filePath)
            this.addProperty("page_num", 9999)
        }

        mBinder?.sendMainCmdObj(object : RequestCallBack {
            override fun onError(cmd: String, json: String) {
            }

            override fun onRPC(cmd: String, json: String) {
                realGetImgFileByPage(typeCode, filePath)
            }

            override fun onClosed() {
            }

        }, "get_img_file_page_number", obj)


    }

    /**
     * Announces the page through an EventBus SocketEventMessage, then fetches page currentPage.
     * The reply is turned into FileBeans for typeCode, the one matching the configured master is
     * checked, and the result goes to loadMasterFileList. Error or closed replies show an empty
     * list for that type.
     */
    fun realGetImgFileByPage(typeCode: String, filePath: String) {
        EventBus.getDefault().post(
            SocketEventMessage("", 2, currentPage)
                .apply { status = lifeStatus; tag = hashCode() })

        mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
            override fun onClosed() {
                loadMasterFileList(arrayListOf(), typeCode)
            }

            override fun onError(cmd: String, json: String) {
                loadMasterFileList(arrayListOf(), typeCode)
            }

            override fun onRPC(cmd: String, json: String) {
                val rpc = Gson().fromJson(json, JsonRpcFileList::class.java)
                val modelArray = rpc.result
                val fileList = ArrayList<FileBean>()

                modelArray?.let {
                    for (file in it) {
                        val path = filePath.toString()

                        // The size is multiplied by 1024L so the byte count passed to fmtSpace is
                        // a Long; for example 2048 gives 2097152.
                        val f = FileBean(file.size_k, Utils.fmtSpace(file.size_k * 1024L), file.name)

                        f.date = file.date
                        f.dir = file.is_dir
                        f.fileCount = file.file_cnt
                        f.avi_duration_sec = file.avi_duration_sec
                        f.path = path
                        f.recording = file.is_recording
                        f.setItemType(0)
                        f.isChecked = false
                        f.isEditMode = false

                        var exist = false
                        for (type in Constants.imgSuffixs) {
                            if (file.name.endsWith(type)) exist = true
                        }
                        // Directories and files without an image suffix are dropped; every kept
                        // item starts unchecked and not in edit mode.
                        if (file.is_dir == false && exist) {
                            fileList.add(f)
                        }
                    }
                }

                //设置选中状态
                ASIService.dsoStackConfig.lastPostValue?.let {
                    // Marks the file whose originPath equals the configured calib_image of this
                    // type, so the current master is shown as selected.
                    when (typeCode) {
                        "bias" -> {
                            it.bias?.calib_image?.let { fn ->
                                fileList.forEach { item ->
                                    if (item.originPath == fn) item.isChecked = true
                                }
                            }
                        }

                        "dark" -> {
                            it.dark?.calib_image?.let { fn ->
                                fileList.forEach { item ->
                                    if (item.originPath == fn) item.isChecked = true
                                }
                            }
                        }

                        "flat" -> {
                            it.flat?.calib_image?.let { fn ->
                                fileList.forEach { item ->
                                    if (item.originPath == fn) item.isChecked = true
                                }
                            }
                        }
                    }
                }

                loadMasterFileList(fileList, typeCode)
            }

        })
    }

    /**
     * Shows one type's list and sets the subtitle, the start button, the clear-all link and the
     * empty-state texts. It also refills that type's list when the list is non-null. Because it
     * can reset the stored master, every caller must pass the same typeCode as the tab the list
     * belongs to.
     */
    private fun loadMasterFileList(data: ArrayList<FileBean>, typeCode: String = "") {
        when (typeCode) {
            "bias" -> {
                biasFileList?.let {
                    biasFileList?.clear()
                    biasFileList?.addAll(data)
                }
            }
            "dark" -> {
                darkFileList?.let {
                    darkFileList?.clear()
                    darkFileList?.addAll(data)
                }
            }
            "flat" -> {
                flatFileList?.let {
                    flatFileList?.clear()
                    flatFileList?.addAll(data)
                }
            }
        }

        ThreadUtils.runOnUiThread {
            mAdapter.setList(data)


            // This flag is set when any item is unchecked, but nothing below reads it.
            var dataNotChecked = false
            data.forEach {
                if (!it.isChecked) dataNotChecked = true
            }

            if (typeCode == "light") {
                tvSubTitle.text = getString(R.string.stack_deep_sky_lights_selected_lights)
                // The start button depends only on the light list being non-empty; it keeps its
                // last state while a calibration tab is shown.
                btnStackProcess.isEnabled = data.isNotEmpty()
                tvClearAll.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            } else {
                val hint = when (typeCode) {
                    "bias" -> getString(R.string.stack_deep_sky_master_bias_available)
                    "dark" -> getString(R.string.stack_deep_sky_master_dark_available)
                    "flat" -> getString(R.string.stack_deep_sky_master_flat_available)
                    else -> ""
                }
                tvSubTitle.text = hint
                // Clear-all is only for light frames; masters are deselected by tapping, not
                // deleted from here.
                tvClearAll.visibility = View.GONE
            }

            if (mAdapter.data.size == 0) {
                llNoFiles.visibility = View.VISIBLE

                if (typeCode == "light") {
                    ivNoFiles1.text = getString(R.string.stack_deep_sky_lights_guide_1)
                    ivNoFiles2.text = getString(R.string.stack_deep_sky_lights_guide_2)
                } else {
                    when (typeCode) {
                        "bias" -> {
                            ivNoFiles1.text = getString(R.string.stack_deep_sky_master_bias_guide_1)
                            ivNoFiles2.text = getString(R.string.stack_deep_sky_master_bias_guide_2)
                        }

                        "dark" -> {
                            ivNoFiles1.text = getString(R.string.stack_deep_sky_master_dark_guide_1)
                            ivNoFiles2.text = getString(R.string.stack_deep_sky_master_dark_guide_2)
                        }

                        "flat" -> {
                            ivNoFiles1.text = getString(R.string.stack_deep_sky_master_flat_guide_1)
                            ivNoFiles2.text = getString(R.string.stack_deep_sky_master_flat_guide_2)
                        }
                    }
                }
            } else {
                llNoFiles.visibility = View.GONE
            }

            //选中的这一类如果不存在则清空
            ASIService.dsoStackConfig.lastPostValue?.let {
                val filename = when (typeCode) {
                    "bias" -> it.bias?.calib_image
                    "dark" -> it.dark?.calib_image
                    "flat" -> it.flat?.calib_image
                    else -> ""
                }

                if (filename == null || filename.isEmpty()) return@let
                var findIt = false
                data.forEach { fb ->
                    if (filename == fb.originPath) findIt = true
                }
                if (!findIt) {
                    changeStackConfig(typeCode, "")
                }
            }
        }
    }

    /**
     * Reads the storage config and shows the TypeC connect dialog when a TypeC connection is
     * reported, or closes it otherwise. Error and closed replies are ignored.
     */
    fun getAppStorageConfig() {
        val ac = this
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                val rpcObj = Gson().fromJson(json, ResGetStorageConfig::class.java)
                val storageConfig = rpcObj.result

                ThreadUtils.runOnUiThread {
                    if (storageConfig.isIs_typec_connected) {
                        ac.showTypeCConnectDialog(getString(R.string.toast_type_c_connect_pc))
                    } else {
                        ac.dismissTypeCConnectDialog()
                    }
                }
            }

            override fun onError(cmd: String, json: String) {

            }

            override fun onClosed() {

            }
        }, "get_image_save_path")
    }

    private fun showTypeCConnectDialog(msg: String?) {
        // Skipped while the activity is finishing or a dialog is already visible, so repeated
        // arrival events show only one dialog.
        if (isFinishing) return
        if (typeCConnectDialog != null && typeCConnectDialog!!.isShowing) return
        val builder = CustomDialog.Builder(this)
        // The dialog cannot be dismissed by touching outside it; only dismissTypeCConnectDialog
        // closes it.
        typeCConnectDialog = builder
            .cancelTouchout(false).view(R.layout.c_dialog_loading_common).widthDimenRes(R.dimen.b_dp_240)
            .style(R.style.CustomDialog).build()
        val tvMessage = builder.customView.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = msg
        typeCConnectDialog?.show()
    }

    fun dismissTypeCConnectDialog() {
        typeCConnectDialog?.dismiss()
    }

    /**
     * Replaces any earlier progress popup with a new one for light frames. Cancel asks for
     * confirmation first; complete and edit close the popup and send clear_batch_stack. Edit also
     * opens sharpening for the given file.
     */
    private fun showStackDialog() {
        stackDialog?.dismiss()

        stackDialog = DsoStackPopupView(this, "light")

        stackDialog?.setOptClickListener(object : DsoStackPopupView.OnOptClickListener {
            override fun onCancel() {
                showCancelAskDialog()
            }

            override fun onComplete2(needClear: Boolean) {
                stackDialog?.dismiss()
                mBinder?.sendMainCmd("clear_batch_stack")

            }

            override fun onEdit(originFilePath: String) {
                stackDialog?.dismiss()
                mBinder?.sendMainCmd("clear_batch_stack")
                originFilePath?.let {
                    StackEntity.gotoImageSharpActivity(this@StackDSOActivity, it, mBinder)
                }
            }

        })

        stackDialog?.let {
            // Shown through DialogUtils under the tag "stackDialog" with this activity.
            DialogUtils.getInstance()?.showCustomDialog("stackDialog", this, it)
        }
    }

    /**
     * The stop button sends stop_batch_stack before clear_batch_stack, then closes the progress
     * popup; the cancel button does nothing.
     */
    private fun showCancelAskDialog() {
        val ac = this
        DialogUtils.getInstance()?.showTwoBtnDialog(
            "showCancelAskDialog",
            ac,
            getString(R.string.hint),
            getString(R.string.alert_stack_deep_sky_stop_title),
            getString(R.string.common_cancel),
            getString(R.string.common_stop),
            null, {
                mBinder?.sendMainCmd("stop_batch_stack")
                mBinder?.sendMainCmd("clear_batch_stack")
                ac.stackDialog?.dismiss()
            },
            null, DialogUtils.BtnColor.Red
        )

    }

    private fun showErrTipDialog(errTitle: String, errMsg: String) {
        // An empty message means there is nothing to show, so no dialog appears; this covers
        // failures whose server error text is empty.
        if(errMsg.isEmpty()) return
        // Shown under the tag "showErrTipDialog", which the success branch of parseEvent uses to
        // close it.
        DialogUtils.getInstance()?.showSingleBtnDialog(
            "showErrTipDialog",
            this,
            errTitle,
            errMsg
        )
    }


    override fun onDestroy() {
        // EventBus is unregistered first so onMessageEvent cannot run on a destroyed screen. After
        // that the service is unbound and the event callback is removed from the binder.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        disconnectService()
    }

    private fun disconnectService() {
        if (serverConnection != null) {
            unbindService(serverConnection!!)
        }
        if (mainCb != null) {
            mainCb?.let { mBinder?.removeMainCtrlCb(it) }
        }
    }


    /**
     * Runs on the main thread; event types 5 and 17 only redraw the current adapter rows, and all
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            5 -> {
                mAdapter.notifyDataSetChanged()
            }

            17 -> {
                mAdapter.notifyDataSetChanged()
            }


        }


    }

}

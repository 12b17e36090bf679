/*
 * Lets the user pick light frames for deep-sky stacking from image folders held by the device
 * behind ASIService. Binding the service in onCreate starts a chain: the callback is registered,
 * the Type-C state is queried, and the Autorun, Plan and Live roots are listed one after another
 * before the folder tree is built. Selecting a root posts its first subfolder to LiveData, and
 * that loads the subfolder's image files into the right-hand list. Taps and the two bulk buttons
 * edit tempSelectList, which holds paths from any folder, and Done sends that list back with
 * set_batch_stack_setting. latestImgPath and mBinder are shared between UI code and socket
 * callbacks, so replies are filtered and moved onto the UI thread.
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
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DsoNoneBean
import com.ixvivio.asiair.entity.DsoRootFolderBean
import com.ixvivio.asiair.entity.DsoSubFolderBean
import com.ixvivio.asiair.model.api.entity.ResGetStorageConfig
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcFileList
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ASIService.AirBinder
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.DsoFolderAdapter
import com.ixvivio.asiair.view.adapter.StackFileAdapter
import com.ixvivio.baselibrary.widget.CustomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Folder tree on the left, file list on the right; selection state outlives folder switches
 * because it lives in tempSelectList and not in the adapters.
 */
class StackFilePickerActivity : BaseActivity() {
    /**
     * The view lookups are lazy and resolve on first use, so nothing may touch them before
     * setContentView in onCreate.
     */
    private val backBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val ivNoFiles: TextView by lazy { findViewById<TextView>(R.id.iv_no_files) }
    private val optDone: TextView by lazy { findViewById<TextView>(R.id.opt_done) }
    private val recycleFile: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycle_file) }
    private val recycleFolder: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycle_folder) }
    private val tvClearAll: TextView by lazy { findViewById<TextView>(R.id.tv_clear_all) }
    private val tvSelectAll: TextView by lazy { findViewById<TextView>(R.id.tv_select_all) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }


    /**
     * Nothing in this class assigns it, so every page request and the page event use page 0.
     */
    private var currentPage = 0
    /**
     * Sent as "page_num" in every listing request, both for folder trees and for file lists.
     */
    private val pageSize = 9999
    /**
     * Caps Select All and appears as the denominator in the title, e.g. "(12/500)".
     */
    private var selectedLimitSize = 500

    // Folder of the most recent file listing request; replies for any other folder are ignored.
    @Volatile
    private var latestImgPath: String? = null

    /**
     * Stays null until onServiceConnected, so the listing methods either return early or send
     * nothing before then.
     */
    private var mBinder: AirBinder? = null
    /**
     * Registered with addMainCtrlCb on connect and removed in disconnectService, so device events
     * stop reaching parseEvent after destroy.
     */
    private var mainCb: ServerCallBack? = null

    //本地存储的位置（不需要以storage外的路径为前缀）
    internal val autorunPath = "Autorun/Light/"
    internal val planPath = "Plan/Light/"
    internal val livePath = "Live/Light/"


    /**
     * Holds originPath values in insertion order. It is the only record of the selection and is
     * what saveSelectResult sends.
     */
    var tempSelectList = mutableListOf<String>()//临时存储选择了的文件列表

    /**
     * Root nodes are appended in the order Autorun, Plan, Live, and initFolderAdapter treats index
     * 0 as the root to open first.
     */
    var folderList = mutableListOf<BaseNode>()
    var leftFolderAdapter = DsoFolderAdapter()
    /**
     * The adapter receives this activity at construction.
     */
    var rightFileAdapter = StackFileAdapter(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView because the lazily found views need the inflated layout.
        setContentView(R.layout.activity_stack_file_picker)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Guards against a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initFileAdapter()

        // Seeds the selection with the last posted light images. The title is set again because
        // initView wrote it while the list was still empty.
        ASIService.dsoStackConfig.lastPostValue?.light?.images?.also {
            tempSelectList.addAll(it)
            tvTitle.text = getString(R.string.stack_deep_sky_lights_select_lights) + " (${tempSelectList.size}/${selectedLimitSize})"
        }

        // Binding is what starts loading: onServiceConnected kicks off the storage query and the
        // folder chain.
        bindService(Intent(this, ASIService::class.java), serverConnection, Context.BIND_AUTO_CREATE)
    }

    //初始化右侧文件列表菜单栏
    fun initView() {
        tvTitle.text = getString(R.string.stack_deep_sky_lights_select_lights) + " (${tempSelectList.size}/${selectedLimitSize})"

        //点击返回
        backBtn.setOnClickListener { finish() }
        //点击保存
        optDone.setOnClickListener { saveSelectResult() }
        //点击清除全部
        tvClearAll.setOnClickListener {
            // Only files of the folder on screen are unchecked and removed; paths picked in other
            // folders stay selected.
            rightFileAdapter.data.apply {
                forEach { it.isChecked = false }
                refreshTempSelect(false, map { it.originPath })
                loadFileList(this as ArrayList<FileBean>)
            }
        }
        //点击全选
        tvSelectAll.setOnClickListener {
            (rightFileAdapter.data as ArrayList<FileBean>).apply {
                // Adds the unselected paths in the folder on screen, up to the selection limit.
                // Files past the limit stay unchecked.
                val room = maxOf(selectedLimitSize - tempSelectList.size, 0)
                // Example: with a limit of 500, 498 already selected and 5 new files here, room is
                // 2, so only the first two unselected paths are added.
                refreshTempSelect(true, map { it.originPath }.filter { it !in tempSelectList }.distinct().take(room))
                // Re-derives every check mark from tempSelectList, so files that did not fit stay
                // unchecked.
                forEach { it.isChecked = it.originPath in tempSelectList }
                loadFileList(this)
            }
        }
    }

    //初始化右侧文件列表
    fun initFileAdapter() {
        // The file list is flat, one row per image.
        recycleFile.layoutManager = LinearLayoutManager(this)
        recycleFile.adapter = rightFileAdapter

        //点击图片进入预览页面
        rightFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            rightFileAdapter.data.get(position).also { item ->
                when (view.id) {
                    // Tapping the cover opens a view-only preview. path holds the folder that was
                    // listed, and fileName holds the file.
                    R.id.cover_ll -> {
                        Intent(this, ImagePreviewActivity::class.java).run {
                            val bundle = Bundle().also {
                                it.putBoolean("support_star_tools", false)
                                it.putBoolean("view_only", true)
                                it.putString("path", item.path)
                                it.putString("fileName", item.fileName)
                            }
                            putExtras(bundle)
                            startActivity(this)
                        }
                    }
                    R.id.iv_del_marker -> {

                    }
                }
            }
        }
        //点击条目选中图片
        rightFileAdapter.setOnItemClickListener { adapter, view, position ->
            rightFileAdapter.data.also {
                it.get(position)?.also { item ->
                    item.isChecked = !item.isChecked
                    refreshTempSelect(item.isChecked, listOf(item.originPath))
                    loadFileList(it as ArrayList<FileBean>)
                }
            }
        }
    }

    //初始化左侧文件夹列表
    fun initFolderAdapter() {
        // Runs on the UI thread once the Live step of the folder chain has finished, whether that
        // step succeeded or failed.
        recycleFolder.layoutManager = LinearLayoutManager(this)
        recycleFolder.adapter = leftFolderAdapter
        leftFolderAdapter.setList(folderList)

        // Index 0 is the Autorun root, which getFolderList1 always appends before the chain can
        // reach this point. The root observer below expands it.
        ASIService.dsoRootFolder.postValue(folderList[0] as DsoRootFolderBean)

        //设置顶层文件夹展开或收缩
        ASIService.dsoSubFolder.observe(this) {
            if (it == null) return@observe
            getImgListByPage(it.path)
        }
        // Expands the root whose name matches and collapses every other root and its subfolders.
        // The match is by display name, not by object identity.
        ASIService.dsoRootFolder.observe(this) { root ->
            if (root == null) return@observe
            folderList.forEach {
                (it as DsoRootFolderBean).apply {
                    //被选中的需要展开
                    if (name == root.name) {
                        isExpanded = true
                        //取子文件夹列表中的第一个并发送事件
                        if (childNode != null && childNode!!.isNotEmpty()) {
                            childNode!!.forEachIndexed { index, bean ->
                                bean as DsoSubFolderBean
                                // Only the first subfolder is marked expanded, and only it is
                                // posted, which loads its files.
                                bean.isExpanded = (index == 0)//展开首个子文件夹
                                if (index == 0) {
                                    ASIService.dsoSubFolder.postValue(bean)
                                }
                            }
                        } else {
                            ivNoFiles.visibility = View.VISIBLE
                            rightFileAdapter.setList(mutableListOf()) //清空右侧文件列表
                        }
                    } else {
                        isExpanded = false
                        childNode?.forEach {
                            (it as DsoSubFolderBean).isExpanded = false
                        }
                    }
                }
            }
            // setList is called again so the adapter redraws the changed expansion flags.
            leftFolderAdapter.setList(folderList)
        }
    }

    /**
     * Returns a new list on each call, so subfolders never share one child list.
     */
    internal fun getNoneList(): MutableList<BaseNode> {
        // 占位子节点
        return mutableListOf<BaseNode>().apply {
            add(DsoNoneBean())
        }
    }

    //获取文件列表的方法
    private fun getImgListByPage(filePath: String) {
        // Without a binder no request is made and the right-hand list is left unchanged.
        if (mBinder == null) return
        // Set before sending, so a slower reply for a folder chosen earlier is dropped in
        // realGetImgFileByPage.
        latestImgPath = filePath
        // Clears the old folder's files right away, so they do not stay on screen while the new
        // listing is pending.
        ThreadUtils.runOnUiThread {
            rightFileAdapter.setList(mutableListOf())
        }
        JsonObject().apply { //请求目标段文件夹下的所有文件
            addProperty("dir", filePath) // 文件存储位置
            addProperty("page_num", pageSize)
        }.also {
            // Two steps: this request carries the dir, and only its reply triggers the page fetch,
            // which carries just the page index. Errors and closes are ignored here.
            mBinder?.sendMainCmdObj(object : RequestCallBack {
                override fun onClosed() {
                }

                override fun onRPC(cmd: String, json: String) {
                    //收到json的回调，发送GET_IMG_FILE_PAGE命令获取文件地址列表
                    realGetImgFileByPage(filePath)
                }

                override fun onError(cmd: String, json: String) {
                }
            }, "get_img_file_page_number", it)
        }
    }

    //获取文件列表
    fun realGetImgFileByPage(filePath: String) {
        // Announces the page request on the EventBus, tagged with this activity's hash and life
        // status. This class itself only handles event type 5.
        EventBus.getDefault().post(SocketEventMessage("", 2, currentPage).also {
            it.status = lifeStatus
            it.tag = hashCode()
        })
        mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
            // On close or error the empty marker depends only on what the adapter already holds.
            // The update is posted to the view so it runs on the UI thread.
            override fun onClosed() {
                ivNoFiles.post {
                    if (rightFileAdapter.data.size == 0) {
                        ivNoFiles.visibility = View.VISIBLE
                        tvClearAll.visibility = View.GONE
                        tvSelectAll.visibility = View.GONE
                    } else {
                        ivNoFiles.visibility = View.GONE
                    }
                }

            }

            override fun onError(cmd: String, json: String) {
                ivNoFiles.post {
                    if (rightFileAdapter.data.size == 0) {
                        ivNoFiles.visibility = View.VISIBLE
                        tvClearAll.visibility = View.GONE
                        tvSelectAll.visibility = View.GONE
                    } else {
                        ivNoFiles.visibility = View.GONE
                    }
                }
            }

            override fun onRPC(cmd: String, json: String) {
                // Drops replies for any folder other than the one requested last. When
                // latestImgPath is null the reply is accepted.
                if (latestImgPath != null && filePath != latestImgPath) return
                val jsonRpcEntity = Gson().fromJson(json, JsonRpcFileList::class.java)
                val result = jsonRpcEntity.result

                val list = ArrayList<FileBean>()

                result.forEach { file ->
                    val fileBean = FileBean(file.size_k, Utils.fmtSpace(file.size_k.toLong() * 1024L), file.name).also {
                        it.date = file.date
                        it.dir = file.is_dir
                        it.fileCount = file.file_cnt
                        it.avi_duration_sec = file.avi_duration_sec
                        // path is the listed folder, not the file itself. The preview gets the
                        // file through fileName.
                        it.path = filePath
                        it.recording = file.is_recording
                        it.setItemType(0)
                        // Every row starts unchecked; loadFileList checks the rows whose
                        // originPath is in tempSelectList.
                        it.isChecked = false //默认不选中
                        it.isEditMode = false
                    }

                    //过滤掉非图片文件
                    var matching = false
                    // A name is kept when it ends with any suffix in Constants.imgSuffixs.
                    // endsWith is case-sensitive here.
                    Constants.imgSuffixs.forEach { matching = (matching || file.name.endsWith(it)) }
                    // Directories and files without an image suffix are left out of the list.
                    if (file.is_dir == false && matching) {
                        list.add(fileBean)
                    }
                }

                loadFileList(list)
            }
        })
    }

    //显示文件列表并检查“清空选择”“全选”按钮显示状态
    private fun loadFileList(data: ArrayList<FileBean>) {
        // Callers include socket callbacks, so all view and adapter changes are posted to the UI
        // thread.
        ThreadUtils.runOnUiThread {
            if (data.isEmpty()) {
                //列表为空时，隐藏“清除所有”和“全选”按钮
                ivNoFiles.visibility = View.VISIBLE
                tvClearAll.visibility = View.GONE
                tvSelectAll.visibility = View.GONE
            } else {
                ivNoFiles.visibility = View.GONE
                //检查已经选中选项
                tempSelectList.forEach { path ->
                    data.forEach {
                        if (path == it.originPath) {
                            it.isChecked = true
                        }
                    }
                }
                // selectAll stays true only if every row is checked. Example: 3 of 4 checked shows
                // Select All and hides Clear All, so the two buttons are never shown together.
                var selectAll = true
                data.forEach {
                    selectAll = selectAll && it.isChecked
                }
                tvClearAll.visibility = if (selectAll) View.VISIBLE else View.GONE
                tvSelectAll.visibility = if (selectAll) View.GONE else View.VISIBLE
            }
            // The same list instance becomes the adapter's data, which is why the click handlers
            // can cast it back to ArrayList.
            rightFileAdapter.setList(data)
        }
    }

    //保存选择的文件列表
    private fun saveSelectResult() {
        // Builds {"light":{"images":[...paths...]}} with the paths in the order they were
        // selected, and sends it as set_batch_stack_setting.
        JsonArray().also { jsonArr ->
            tempSelectList.forEach { jsonArr.add(it) }
        }.also { jsonArr ->
            JsonObject().also {
                it.add("images", jsonArr)
            }.also { images ->
                JsonObject().also {
                    it.add("light", images)
                }.also { jsonObj ->
                    mBinder?.sendMainCmdObj(object : RequestCallBack {
                        override fun onClosed() {}
                        override fun onError(cmd: String, json: String) {
                            ThreadUtils.runOnUiThread { ToastUtil.showToast(getString(R.string.tip_save_failure)) }
                        }
                        override fun onRPC(cmd: String, json: String) {
                            // optInt returns 0 when "code" is missing, so a reply without a code
                            // also closes the page. Errors and non-zero codes leave the activity
                            // open and show a message.
                            val code = JSONObject(json).optInt("code")
                            if (code == 0) {
                                ThreadUtils.runOnUiThread {
                                    finish()
                                }
                            } else {
                                ThreadUtils.runOnUiThread { ToastUtil.showToast(getString(R.string.tip_save_failure)) }
                            }
                        }
                    }, "set_batch_stack_setting", jsonObj)

                }
            }
        }

    }

    /**
     * Adding skips paths already present, checked by a linear scan, so tempSelectList holds no
     * duplicates. Removing drops one matching entry. An empty pathList only refreshes the title.
     */
    private fun refreshTempSelect(isAdd: Boolean, pathList: List<String>) {
        pathList.forEach {
            if (isAdd) {
                var contain = false
                tempSelectList.forEach { inner ->
                    contain = contain || it == inner
                }
                if (!contain) tempSelectList.add(it)
            } else {
                tempSelectList.remove(it)
            }
        }

        tvTitle.text = getString(R.string.stack_deep_sky_lights_select_lights) + " (${tempSelectList.size}/${selectedLimitSize})"
    }

    //TYPEC的连接事件
    var typeCConnectDialog: CustomDialog? = null

    //设备事件
    internal fun parseEvent(json: String) {
        val event = JSONObject(json).optString("Event") ?: return
        // Events come from the service callback, so the work is moved to the UI thread.
        ThreadUtils.runOnUiThread {
            when (event) {
                "DeviceChange" -> {
                    Gson().fromJson(json, DeviceChangeEvent::class.java).also {
                        // Only TypeC DeviceChange events are handled: arrival shows the dialog and
                        // removal dismisses it; anything else is ignored.
                        when (it.device) {
                            "TypeC" -> {
                                if (it.arrival) {
                                    showTypeCConnectDialog(getString(R.string.toast_type_c_connect_pc))
                                } else {
                                    dismissTypeCConnectDialog()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //刷新页面获取新的文件夹列表
    private fun getFolderList_2() {
        // Rebuilds the folder tree from scratch; without a binder the current tree is kept.
        if (mBinder == null) return
        ThreadUtils.runOnUiThread {
            folderList.clear()
            leftFolderAdapter.setList(folderList)
        }
        // Starts the chain getFolderList1, then getFolderList2, then getFolderList3, then
        // initFolderAdapter. Each step appends one root on reply or error before moving on, but
        // onClosed neither appends nor continues.
        getFolderList1()
    }

    //Autorun文件夹
    private fun getFolderList1() {
        JsonObject().also {
            it.addProperty("dir", autorunPath) // 文件存储位置
            it.addProperty("page_num", pageSize)
            it.addProperty("size", false)
            it.addProperty("date", false)
        }.also {
            mBinder?.sendMainCmdObj(object : RequestCallBack {
                override fun onClosed() {}
                override fun onError(cmd: String, json: String) {
                    // On error the root is still added, with null children, so the order of the
                    // three roots is kept and the root observer treats it as empty.
                    folderList.add(DsoRootFolderBean(getString(R.string.scene_autorun), null))
                    getFolderList2()
                }
                override fun onRPC(cmd: String, json: String) {
                    //收到json的回调，发送GET_IMG_FILE_PAGE命令获取文件地址列表
                    mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
                        override fun onClosed() {}
                        override fun onError(cmd: String, json: String) {
                            folderList.add(DsoRootFolderBean(getString(R.string.scene_autorun), null))
                            getFolderList2()
                        }

                        override fun onRPC(cmd: String, json: String) {
                            val jsonRpcEntity = Gson().fromJson(json, JsonRpcFileList::class.java)
                            val result = jsonRpcEntity.result

                            var list = mutableListOf<BaseNode>()

                            result?.forEach { file ->
                                if (file.is_dir) { //It is sub dir or regular file?
                                    // Each subfolder gets a placeholder child so the tree can show
                                    // it as expandable before its files are loaded.
                                    list.add(DsoSubFolderBean(autorunPath + file.name + "/", file.name, file.file_cnt.toInt(), getNoneList()))
                                }
                            }
                            folderList.add(DsoRootFolderBean(getString(R.string.scene_autorun), list))

                            getFolderList2()
                        }
                    })
                }

            }, "get_img_file_page_number", it)
        }
    }

    //Plan文件夹
    internal fun getFolderList2() {
        JsonObject().also {
            it.addProperty("dir", planPath) // 文件存储位置
            it.addProperty("page_num", pageSize)
            it.addProperty("size", false)
            it.addProperty("date", false)
        }.also {
            mBinder?.sendMainCmdObj(object : RequestCallBack {
                override fun onClosed() {}
                override fun onError(cmd: String, json: String) {
                    // Same handling as the Autorun step: the Plan root is added with null children
                    // and the chain moves on to Live.
                    folderList.add(DsoRootFolderBean(getString(R.string.scene_plan), null))
                    getFolderList3()
                }
                override fun onRPC(cmd: String, json: String) {
                    //收到json的回调，发送GET_IMG_FILE_PAGE命令获取文件地址列表
                    mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
                        override fun onClosed() {}
                        override fun onError(cmd: String, json: String) {
                            folderList.add(DsoRootFolderBean(getString(R.string.scene_plan), null))
                            getFolderList3()
                        }

                        override fun onRPC(cmd: String, json: String) {
                            val jsonRpcEntity = Gson().fromJson(json, JsonRpcFileList::class.java)
                            val result = jsonRpcEntity.result

                            var list = mutableListOf<BaseNode>()

                            result?.forEach { file ->
                                if (file.is_dir) { //It is sub dir or regular file?
                                    list.add(DsoSubFolderBean(planPath + file.name + "/", file.name, file.file_cnt.toInt(), getNoneList()))
                                }
                            }
                            folderList.add(DsoRootFolderBean(getString(R.string.scene_plan), list))

                            getFolderList3()
                        }
                    })
                }

            }, "get_img_file_page_number", it)
        }
    }

    //Live文件夹
    internal fun getFolderList3() {
        JsonObject().also {
            it.addProperty("dir", livePath) // 文件存储位置
            it.addProperty("page_num", pageSize)
            it.addProperty("size", false)
            it.addProperty("date", false)
        }.also {
            mBinder?.sendMainCmdObj(object : RequestCallBack {
                override fun onClosed() {}
                override fun onError(cmd: String, json: String) {
                    folderList.add(DsoRootFolderBean(getString(R.string.scene_live), null))
                    // Live is the last step, so it builds the folder adapter instead of calling
                    // another step.
                    ThreadUtils.runOnUiThread { initFolderAdapter() }
                }
                override fun onRPC(cmd: String, json: String) {
                    //收到json的回调，发送GET_IMG_FILE_PAGE命令获取文件地址列表
                    mBinder?.getImgFileByPage(currentPage, object : RequestCallBack {
                        override fun onClosed() {}
                        override fun onError(cmd: String, json: String) {
                            folderList.add(DsoRootFolderBean(getString(R.string.scene_live), null))

                            ThreadUtils.runOnUiThread { initFolderAdapter() }
                        }

                        override fun onRPC(cmd: String, json: String) {

                            val jsonRpcEntity = Gson().fromJson(json, JsonRpcFileList::class.java)
                            val result = jsonRpcEntity.result

                            var list = mutableListOf<BaseNode>()

                            result?.forEach { file ->
                                if (file.is_dir) { //It is sub dir or regular file?
                                    list.add(DsoSubFolderBean(livePath + file.name + "/", file.name, file.file_cnt.toInt(), getNoneList()))
                                }
                            }
                            folderList.add(DsoRootFolderBean(getString(R.string.scene_live), list))

                            ThreadUtils.runOnUiThread { initFolderAdapter() }
                        }
                    })
                }

            }, "get_img_file_page_number", it)
        }
    }

    //STORAGE PATH存储路径相关
    fun getAppStorageConfig() {
        // Asks for get_image_save_path and uses only its Type-C flag to show or hide the dialog.
        // Errors are ignored.
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onClosed() {}

            override fun onError(cmd: String, json: String) {}
            override fun onRPC(cmd: String, json: String) {
                Gson().fromJson(json, ResGetStorageConfig::class.java).result.also {
                    ThreadUtils.runOnUiThread {
                        if (it.isIs_typec_connected) {
                            showTypeCConnectDialog(getString(R.string.toast_type_c_connect_pc))
                        } else {
                            dismissTypeCConnectDialog()
                        }
                    }
                }
            }

        }, "get_image_save_path")
    }

    private fun showTypeCConnectDialog(msg: String) {
        // A finishing activity cannot safely show a dialog, so the call is skipped.
        if (isFinishing) {
            return
        }
        typeCConnectDialog?.apply {
            if (isShowing) {
                return
            }
        }
        // A new dialog is built when none is showing, and typeCConnectDialog then points to it.
        val builder = CustomDialog.Builder(this)
        typeCConnectDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_loading_common)
                .widthDimenRes(R.dimen.b_dp_240)
                .style(R.style.CustomDialog)
                .build()
        builder.customView.apply {
            // The message is written into the builder's view after build, before the dialog is
            // shown.
            findViewById<TextView>(R.id.tv_message).text = msg
        }
        typeCConnectDialog?.show()
    }

    /**
     * Keeps the reference after dismissing, so a later show finds isShowing false and builds a
     * fresh dialog.
     */
    fun dismissTypeCConnectDialog() {
        typeCConnectDialog?.also {
            it.dismiss()
        }
    }

    override fun onDestroy() {
        // Unregisters before the activity is torn down, so no EventBus event reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        disconnectService()
    }

    private fun disconnectService() {
        // serverConnection is never null, so unbind always runs. The callback is removed only if
        // the service connected and set mainCb.
        serverConnection?.also { unbindService(it) }
        mainCb?.also { mBinder?.removeMainCtrlCb(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            // Type 5 redraws the rows in place without listing the folder again.
            5 -> {
                //刷新列表
                rightFileAdapter.notifyDataSetChanged()
            }
        }
    }

    private val serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is stored first, because getAppStorageConfig and getFolderList_2 below
            // both need it.
            mBinder = service as AirBinder
            mainCb = object : ServerCallBack {
                override fun onConnection() {
                }

                override fun onEvent(json: String) {
                    parseEvent(json)
                }

                override fun onRPC(cmd: String, json: String) {
                }

                override fun onError(cmd: String, json: String) {
                }
            }

            // Registered before any request, so device events such as TypeC arrival reach
            // parseEvent while the lists load.
            mainCb?.also { mBinder?.addMainCtrlCb(it) }

            getAppStorageConfig()//显示type-C连接提示

            getFolderList_2()
        }

        // Does nothing, so mBinder keeps its last value after the service disconnects.
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

}

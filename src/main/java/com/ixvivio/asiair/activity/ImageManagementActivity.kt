/*
 * Browses the image files stored on a connected device through the bound ASIService, either to
 * manage them or to pick one file for the caller. onCreate reads the intent extras, builds the
 * views and binds the service. Nothing loads until onServiceConnected sets mBinder and starts the
 * first refresh. A refresh asks for the total page count, and only then does realGetImgFileByPage
 * request one page, turn the JSON into FileBeans and hand them to setData on the UI thread.
 * pathList is the shared breadcrumb from which the current path, the title and all folder
 * navigation are derived. Export progress and USB-C connection changes arrive as pushed JSON
 * events handled in parseEvent.
 */
package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.logic.FileLogicEntity
import com.ixvivio.asiair.model.api.entity.ResGetStorageConfig
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.jsonbean.AutoRunFile
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcFileList
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.FileGridAdapter
import com.ixvivio.asiair.view.adapter.FilePathAdapter
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.baselibrary.widget.CustomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * ACTION_INTENT picks the mode. "edit" allows multi-select with delete, copy and cut. Any other
 * value (the code checks pick_flat, pick_dark and pick_bias) runs a single-select picker that
 * returns one file path as the activity result.
 */
class ImageManagementActivity : BaseActivity() {
    private val backBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val cbEdit: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_edit) }
    private val cbListLayoutSwitch: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_list_layout_switch) }
    private val chooseBtn: CheckBox by lazy { findViewById<CheckBox>(R.id.choose_btn) }
    private val ivExit: ImageView by lazy { findViewById<ImageView>(R.id.iv_exit) }
    private val ivExitSplit: ImageView by lazy { findViewById<ImageView>(R.id.iv_exit_split) }
    private val ivNoPic: TextView by lazy { findViewById<TextView>(R.id.iv_no_pic) }
    private val llFilePath: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_file_path) }
    private val makeChooseBtn: Button by lazy { findViewById<Button>(R.id.make_choose_btn) }
    private val recycleList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycle_list) }
    private val rvFilePath: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_file_path) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val ivImageCopy: ImageView by lazy { findViewById<ImageView>(R.id.iv_image_copy) }
    private val ivImageCut: ImageView by lazy { findViewById<ImageView>(R.id.iv_image_cut) }
    private val ivImageDelete: ImageView by lazy { findViewById<ImageView>(R.id.iv_image_delete) }
    private val linearLayout1: LinearLayout by lazy { findViewById<LinearLayout>(R.id.linearLayout1) }
    private val linearLayout2: LinearLayout by lazy { findViewById<LinearLayout>(R.id.linearLayout2) }
    private val llImageClearOrDelete: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_image_clear_or_delete) }
    private val llImageCopy: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_image_copy) }
    private val llImageCut: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_image_cut) }
    private val llImageOperate: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.ll_image_operate) }
    private val tvImageClearOrDelete: TextView by lazy { findViewById<TextView>(R.id.tv_image_clear_or_delete) }
    private val tvImageCopy: TextView by lazy { findViewById<TextView>(R.id.tv_image_copy) }
    private val tvImageCut: TextView by lazy { findViewById<TextView>(R.id.tv_image_cut) }
    private val TAG = "ImageManagementActivity"
    /**
     * selectedCount counts checked rows, folders included. selectedTotoalCount counts files,
     * adding fileCount for each checked folder. selectedCountSize sums size_k, a size in KiB that
     * is multiplied by 1024 before formatting. countSelectedItems recomputes all three.
     */
    private var selectedCount = 0
    private var selectedTotoalCount = 0
    private var selectedCountSize: Long = 0
    private val refreshLayout: SwipeRefreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.refresh_layout) }
    /**
     * True while rows show checkboxes. In pick mode it is set once by openEdit and never cleared,
     * because closeEdit only resets it for the "edit" action.
     */
    private var inEditMode = false
    private val fileBeanList = ArrayList<FileBean>()

    private var mAdapter: FileGridAdapter = FileGridAdapter(fileBeanList, this)
    private var pathAdapter: FilePathAdapter? = null
    var pw: PopupWindow? = null
    /**
     * INTENT_FILE is a file name to pre-check in pick modes. countSelectedItems clears it after
     * the first match, so the row is selected only once. INTENT_PATH is a folder that initPathView
     * appends after the storage root.
     */
    private var INTENT_FILE = ""
    private var INTENT_PATH = ""
    private var ACTION_INTENT = "edit"
    /**
     * Index of the next page to request. It is reset to 0 on refresh and incremented in setData
     * each time a page arrives.
     */
    private var currentPage = 0
    /**
     * onActivityResult reloads the list only for this request code with RESULT_OK. Both the image
     * and video previews are started with it.
     */
    private val PREVIEW_REQUEST_CODE = 1
    private val PREVIEW_VIDEO_REQUEST_CODE = 2
    var typeCConnectDialog: CustomDialog? = null
    var exportDialog: CustomDialog? = null
    var exportProcessProgressBar: ProgressBar? = null
    var exportProcessTextView: TextView? = null
    /**
     * Breadcrumb list. Index 0 holds the storage type and is left out of the path; each later
     * entry is one folder name. For example, ["X","A","B"] gives the path "A/B/" and the title
     * "B".
     */
    private val pathList: MutableList<String> = ArrayList()
    var copyOrCutPopup: PopupWindow? = null
    /**
     * 0 means a 5-column grid and 1 means a linear list. The value is copied into every FileBean
     * as its item type and, in edit mode, saved to preferences.
     */
    private var currentDisplayMode = 0
    /**
     * The extras must be read before initView, because initPathView and the mode setup use
     * INTENT_PATH and ACTION_INTENT. The service is bound last, and the list fills only once the
     * binder arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_management_grid)
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ACTION_INTENT = intent.getStringExtra("action_tag") ?: "edit"
        if (intent.hasExtra("init_path")) {
            INTENT_PATH = intent.getStringExtra("init_path") ?: ""
        }
        if (intent.hasExtra("init_file")) {
            INTENT_FILE = intent.getStringExtra("init_file")?:""
        }
        initView()
        //绑定服务
        bindService(Intent(this, ASIService::class.java), serverConnection, BIND_AUTO_CREATE)
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on return, for example after a preview activity closes.
        mAdapter.notifyDataSetChanged()
    }

    fun initView() {
        initPathView()
        // Removes the local thumbnail directory under BASE_PATH before any list is loaded.
        FileUtils.delete(Constants.BASE_PATH + "/thumbnail")
        refreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light
        )
        refreshLayout.setEnabled(true)
        // A pull-to-refresh reloads from page 0. Load-more requests the page at currentPage and
        // appends it.
        refreshLayout.setOnRefreshListener { getImgListByPage(true) }
        mAdapter.loadMoreModule.setOnLoadMoreListener({ getImgListByPage(false) })
        mAdapter.run {
            // Child-view taps do nothing outside edit mode. In "edit" they toggle the row. In pick
            // mode they uncheck every other checked row first, so at most one row stays checked.
            // The "Checked" payload lets the adapter rebind only the check state.
            setOnItemChildClickListener { adapter, view, position ->
                if (!inEditMode) {
                    return@setOnItemChildClickListener
                }
                if (ACTION_INTENT == "edit") {
                    mAdapter.data[position].isChecked = !mAdapter.data[position].isChecked
                    mAdapter.notifyItemChanged(position, "Checked")
                } else {
//                   单选
                    if (mAdapter.data[position].isChecked) {
                        mAdapter.data[position].isChecked = false
                    } else {
                        mAdapter.data.forEachIndexed { index, fileBean ->
                            if (fileBean.isChecked) {
                                fileBean.isChecked = false
                                mAdapter.notifyItemChanged(index, "Checked")
                            }
                        }
                        mAdapter.data[position].isChecked = true
                        mAdapter.notifyItemChanged(position, "Checked")
                    }
                }

                countSelectedItems()
            }
            // In edit mode a row tap toggles the selection, except in pick mode, where folders are
            // opened and files are single-selected. Outside edit mode folders are opened, and in
            // "edit" a file opens a preview. Each branch that changes selection ends by
            // recounting.
            setOnItemClickListener{ adapter, view, position ->
                // 预览
                mAdapter.data.let {
                    val fileBean = mAdapter.data.get(position)
                    if (fileBean == null) {
                        return@let
                    }
                    if (inEditMode) {
                        //单选
                        if (ACTION_INTENT == "edit") {
                            fileBean.isChecked = !fileBean.isChecked
                            mAdapter.notifyItemChanged(position,"Checked")
                        } else {
                            // Pick mode always runs in edit mode, so this is the only place where
                            // a picker can enter a folder. Pushing the name onto pathList changes
                            // getCurrentPath before the refresh.
                            if (fileBean.dir == true) {
                                pathList.add(fileBean.fileName?:"")
                                pathAdapter?.setList(pathList)
                                pathAdapter?.notifyDataSetChanged()
                                rvFilePath.scrollToPosition(pathList.size - 1)
                                getImgListByPage(true)
                            } else {
                                if (fileBean.isChecked) {
                                    fileBean.isChecked = false
                                    mAdapter.notifyItemChanged(position, "Checked")
                                } else {
                                    mAdapter.data.forEachIndexed { index, it ->
                                        if (it.isChecked) {
                                            it.isChecked = false
                                            mAdapter.notifyItemChanged(index, "Checked")
                                        }
                                    }
                                    mAdapter.data[position].isChecked = true
                                    mAdapter.notifyItemChanged(position, "Checked")
                                }

                            }
                        }
                        countSelectedItems()
                    } else {
                        if (fileBean.dir == true) {
                            pathList.add(fileBean.fileName?:"")
                            pathAdapter?.setList(pathList)
                            pathAdapter?.notifyDataSetChanged()
                            rvFilePath.scrollToPosition(pathList.size - 1)
                            getImgListByPage(true)
                            return@let
                        }
                        // Previews exist only for the "edit" action. Files still being recorded
                        // are skipped. A name ending in any suffix from imgSuffixs opens the image
                        // preview. Anything else is treated as video and needs avi_duration_sec.
                        if (ACTION_INTENT == "edit") {
                            if (fileBean.recording == true) {
                                return@let
                            }
                            val fName = fileBean.fileName
                            var isImage = false
                            for (suffix in Constants.imgSuffixs) {
                                if (fName.endsWith(suffix)) {
                                    isImage = true
                                }
                            }
                            if (isImage) {
                                openImagePreviewActivity(position)
                            }else {
                                if (fileBean.avi_duration_sec == null || fileBean.recording == true) {
                                    return@let
                                }
                                openVideoPreviewActivity(fileBean)
                            }
                        }

                    }
                }
            }
        }
        // Edit mode restores the saved layout and starts with selection off. The copy and cut
        // controls follow isSupportFileTransfer.
        if (ACTION_INTENT == "edit") {
            currentDisplayMode = PreferenceHelper.getImageManagerDisplayMode()
            if (currentDisplayMode == 0) {
                cbListLayoutSwitch.setChecked(false)
                mAdapter.selectDisplayMode(0)
                recycleList.setLayoutManager(GridLayoutManager(this, 5))
            } else {
                cbListLayoutSwitch.setChecked(true)
                mAdapter.selectDisplayMode(1)
                recycleList.setLayoutManager(LinearLayoutManager(this))
            }
            mAdapter.setSelectSingleMode(false)
            closeEdit()
            if (isSupportFileTransfer()){
                enableCopyAndCut()
            }else{
                unEnableCopyAndCut()
            }
        } else {
            cbListLayoutSwitch.setVisibility(View.GONE)
            currentDisplayMode = 1
            cbListLayoutSwitch.setChecked(true)
            mAdapter.selectDisplayMode(1)
            recycleList.setLayoutManager(LinearLayoutManager(this))
            mAdapter.setSelectSingleMode(true)
            openEdit()
            llImageOperate.setVisibility(View.GONE)
            cbEdit.setVisibility(View.GONE)
            chooseBtn.setVisibility(View.GONE)
        }
        recycleList.setAdapter(mAdapter)
        // Back is handled in order. First it leaves edit mode (only for the "edit" action). Next,
        // if deeper than the storage root, it goes up one folder. Otherwise the activity closes.
        backBtn.setOnClickListener(View.OnClickListener {
            if (inEditMode && ACTION_INTENT == "edit") {
                closeEdit()
                return@OnClickListener
            } else {
                if (pathList.size > 1) {
                    backPreviousPage()
                    return@OnClickListener
                }
            }
            realOnBackPressed()
        })
        ivExit.setOnClickListener(View.OnClickListener { realOnBackPressed() })
        // Applies the select-all checkbox state to every row and notifies only the rows whose
        // state changed.
        chooseBtn.setOnClickListener(View.OnClickListener {
            mAdapter.data.forEachIndexed { index, fileBean ->
                if (fileBean.isChecked != chooseBtn.isChecked()) {
                    fileBean.isChecked = chooseBtn.isChecked()
                    mAdapter.notifyItemChanged(index, "Checked")

                }
            }
            countSelectedItems()
        })
        // Builds the result from the current path plus the name of the last checked row. Single
        // selection leaves at most one such row. For example, path "A/B/" and file "f.fit" give
        // "A/B/f.fit". With nothing checked, only the path is returned.
        makeChooseBtn.setOnClickListener(View.OnClickListener {
            var resultStr=""
            mAdapter.data.forEach {
                if(it.isChecked){
                    resultStr= it.fileName
                }
            }
            val scanResult = Intent()
            scanResult.putExtra("file_name", getCurrentPath() + resultStr)
            setResult(Activity.RESULT_OK, scanResult)
            finish()
        })
        cbEdit.setOnClickListener(View.OnClickListener {
            if (cbEdit.isChecked()) {
                openEdit()
            } else {
                closeEdit()
            }
        })
        // The adapter is set again after the layout manager changes so that rows rebind with the
        // new item type. The chosen mode is persisted.
        cbListLayoutSwitch.setOnClickListener {
            if (cbListLayoutSwitch.isChecked) {
                mAdapter.selectDisplayMode(1)
                recycleList.setLayoutManager(LinearLayoutManager(this))
                recycleList.setAdapter(mAdapter)
                currentDisplayMode = 1
            } else {
                mAdapter.selectDisplayMode(0)
                recycleList.setLayoutManager(GridLayoutManager(this, 5))
                recycleList.setAdapter(mAdapter)
                currentDisplayMode = 0
            }
            PreferenceHelper.setImageManagerDisplayMode(currentDisplayMode)
        }

        // Copy, cut and delete all need at least one checked row and at least one file in total. A
        // selection made only of empty folders does nothing.
        llImageCopy.setOnClickListener(View.OnClickListener {
            if(selectedCount == 0){
                return@OnClickListener
            }
            if(selectedTotoalCount == 0){ // 排除没有选中子文件的文件夹
                return@OnClickListener
            }
            chooseWhere2Go(true)

        })

        llImageCut.setOnClickListener(View.OnClickListener {
            if(selectedCount == 0){
                return@OnClickListener
            }
            if(selectedTotoalCount == 0){ // 排除没有选中子文件的文件夹
                return@OnClickListener
            }
            chooseWhere2Go(false)
        })


        llImageClearOrDelete.setOnClickListener(View.OnClickListener {
            if(selectedCount == 0){
                return@OnClickListener
            }
            if(selectedTotoalCount == 0){ // 排除没有选中子文件的文件夹
                return@OnClickListener
            }
            askIfDeleteFiles()
        })
    }

    /**
     * Drops the deepest breadcrumb and reloads. The back button calls this only when pathList has
     * more than one entry, so the storage root is never removed.
     */
    fun backPreviousPage() {
        pathList.removeLast()
        pathAdapter?.setList(pathList)
        pathAdapter?.notifyDataSetChanged()
        rvFilePath.scrollToPosition(pathList.size - 1)
        getImgListByPage(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PREVIEW_REQUEST_CODE && resultCode == RESULT_OK) {
            getImgListByPage(true)
        }
    }

    /**
     * Sends the preview only the non-folder entries, with the position shifted down by the folders
     * listed before it. For example, [dirA, dirB, img1, img2] with position 3 gives pos 1 and
     * fileList [img1, img2]. Entries whose dir is null are left out and also shift the position.
     * Star tools are turned off for any path containing "Planetary".
     */
    private fun openImagePreviewActivity(position: Int) {
        val path = getCurrentPath()
        val fileName = mAdapter.data[position].fileName
        val it = Intent(this, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("support_star_tools",!path.contains("Planetary"))
        bundle.putBoolean("view_only", false)
        bundle.putString("path", path)
        bundle.putString("fileName", fileName)
        try {
            bundle.putInt("currentPage", currentPage)
            val fileList = ArrayList<FileBean>()
            var realPos = position
            mAdapter.data.forEachIndexed { index, fileBean ->
                if (fileBean.dir != null && !fileBean.dir) {
                    fileList.add(fileBean)
                }else{
                    if (index < position) {
                        realPos -= 1
                    }
                }
            }
            bundle.putInt("pos", realPos)
            LogUtil.e(TAG, "发送pos:" + realPos);
            bundle.putParcelableArrayList("fileList", fileList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        it.putExtras(bundle)
        startActivityForResult(it, PREVIEW_REQUEST_CODE)
    }

    /**
     * Video preview opens only when the last posted is_pi4 value is true.
     */
    private fun openVideoPreviewActivity(fileBean: FileBean?) {
        if (ASIService.is_pi4.lastPostValue != true) {
            return
        }
        if (fileBean == null) {
            return
        }
        val it = Intent(this, ImagePreviewVideoActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("view_only", false)
        bundle.putString("path", getCurrentPath())
        bundle.putString("fileName", fileBean.fileName)
        bundle.putString("fileSize", fileBean.fileSize)
        it.putExtras(bundle)
        startActivityForResult(it, PREVIEW_REQUEST_CODE)
    }

    /**
     * Puts every row into checkbox mode and disables breadcrumb taps while selecting. It shows the
     * operation bar for "edit" or the choose button for pick mode, and hides the exit icons.
     */
    private fun openEdit() {
        cbEdit.setChecked(true)
        inEditMode = true
        for (fileBean in mAdapter.data) {
            fileBean.setEditMode(true)
        }
        mAdapter.notifyDataSetChanged()
        tvImageClearOrDelete.setText(getString(R.string.delete))
        if (ACTION_INTENT == "edit") {
            llImageOperate.setVisibility(View.VISIBLE)
        } else {
            makeChooseBtn.setVisibility(View.VISIBLE)
        }
        countSelectedItems()
        pathAdapter?.setEnableMode(false)
        llFilePath.setBackgroundColor(Color.parseColor("#1A1A1A"))
        ivExit.setVisibility(View.GONE)
        ivExitSplit.setVisibility(View.GONE)
    }

    /**
     * For "edit" it clears every selection, restores breadcrumb taps and exits, and recounts. In
     * pick mode it only hides the bars and keeps selections and inEditMode.
     */
    private fun closeEdit() {

        if (ACTION_INTENT == "edit") {
            llImageOperate.setVisibility(View.GONE)
            cbEdit.setChecked(false)
            inEditMode = false
            for (fileBean in mAdapter.data) {
                fileBean.isChecked = false
                fileBean.setEditMode(false)
            }
            mAdapter.notifyDataSetChanged()
            countSelectedItems()
            pathAdapter?.setEnableMode(true)
            llFilePath.setBackgroundColor(resources.getColor(R.color.z_color_side_setting_bg))
            ivExit.setVisibility(View.VISIBLE)
            ivExitSplit.setVisibility(View.VISIBLE)

        } else {
            llImageOperate.setVisibility(View.GONE)
            makeChooseBtn.setVisibility(View.GONE)
        }
    }

    /**
     * Returns cur_storage from the last posted storage config, or an empty string when there is
     * none.
     */
    private fun getCurrentStorageType():String{
        val config = ASIService.storageConfig.lastPostValue as StorageConfigBean?
        return config?.cur_storage?:""
    }

    /**
     * The breadcrumb root is the current storage type, optionally followed by INTENT_PATH. Taps
     * are ignored while the adapter is in disabled mode, that is during selection. Tapping an
     * entry other than the last leaves edit mode and trims the list after it. For example, with 4
     * entries a tap on position 1 removes indices 3 and 2 and then reloads.
     */
    private fun initPathView() {
        pathList.add(getCurrentStorageType())
        if (INTENT_PATH != "") {
            pathList.add(INTENT_PATH)
        }
        pathAdapter = FilePathAdapter(pathList)
        pathAdapter?.setOnItemClickListener() { adapter, view, position ->
            LogUtil.e(TAG,"---->pos:$position")
            if (pathAdapter?.isEnableMode == false) {
                return@setOnItemClickListener
            }
            if(position != pathList.size - 1){
                closeEdit()
            }
            while (pathList.size > position+1){
                pathList.removeAt(position+1)
            }
            pathAdapter?.setList(pathList)
            pathAdapter?.notifyDataSetChanged()
            rvFilePath.scrollToPosition(pathList.size - 1)
            getImgListByPage(true)
        }

        rvFilePath.setAdapter(pathAdapter)
        rvFilePath.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))

    }

    /**
     * Joins every entry after the root with a trailing slash. A list holding only the root gives
     * an empty path.
     */
    private fun getCurrentPath():String{
        var path = ""
        for (i in 1 until pathList.size){
            path = "${path}${pathList[i]}/"
        }
        LogUtil.e(TAG,"---->size:${pathList.size},path:$path")
        return path
    }

    /**
     * Starts with everything hidden and disabled, then recounts the selection and enables what
     * applies. In pick modes the row named INTENT_FILE is checked on the first pass. size_k, and
     * fileCount for folders, must be non-null on checked rows. For example, one file plus a folder
     * with fileCount 3 gives selectedCount 2 and selectedTotoalCount 4.
     */
    fun countSelectedItems() {
        if (!inEditMode) {
            chooseBtn.setVisibility(View.GONE)
            unEnableDelete()
            unEnableCopy()
            unEnableCut()
            return
        }
        chooseBtn.setVisibility(View.GONE)
        unEnableDelete()
        unEnableCopy()
        unEnableCut()
        makeChooseBtn.setVisibility(View.GONE)
        selectedCount = 0
        selectedCountSize = 0
        selectedTotoalCount = 0
        for (fileBean in mAdapter.data) { // 统计选中总数
            if(("pick_flat" == ACTION_INTENT || "pick_dark" == ACTION_INTENT || "pick_bias" == ACTION_INTENT)
                && fileBean.fileName == INTENT_FILE ){
                fileBean.isChecked = true
                INTENT_FILE = ""
            }
            if (fileBean.isChecked) {
                selectedCount++
                selectedCountSize += fileBean.size_k!!
                if ( fileBean.dir ){
                    selectedTotoalCount += fileBean.fileCount!!
                }else {
                    selectedTotoalCount++
                }
            }
        }
        if (ACTION_INTENT == "edit") {
            if (isSupportFileTransfer()){
                showUdiskLayout()
            }else{
                hideUdiskLayout()
            }
            if (mAdapter.data.size > 0) {
                chooseBtn.setVisibility(View.VISIBLE)
            }
            // The delete and copy/cut handlers check these same counts, so the disabled look and
            // the guards agree.
            if (selectedCount == 0) { // 没选中文件以及文件夹
                unEnableDelete()
                unEnableCopy()
                unEnableCut()
                chooseBtn.setChecked(false)
            } else if (selectedTotoalCount == 0) { // 排除没有选中子文件的文件夹
                unEnableDelete()
                unEnableCopy()
                unEnableCut()
                // Select-all shows as checked only when every row is checked. For example, 3 of 3
                // is checked and 2 of 3 is not.
                chooseBtn.setChecked(selectedCount == mAdapter.data.size)
            } else {
                enableDelete()
                if (isSupportFileTransfer()){
                    enableCopy()
                    enableCut()
                }
                chooseBtn.setChecked(selectedCount == mAdapter.data.size)
            }
        } else {
            // In pick mode the choose button appears once a row is checked.
            if (selectedCount > 0) {  //单选
                makeChooseBtn.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Shows or hides the copy and cut containers, then forces the operation bar to lay out and
     * redraw.
     */
    private fun showUdiskLayout() {
        linearLayout1.visibility = View.VISIBLE
        linearLayout2.visibility = View.VISIBLE
        llImageOperate.requestLayout()
        llImageOperate.postInvalidate()
    }

    private fun hideUdiskLayout() {
        linearLayout1.visibility = View.GONE
        linearLayout2.visibility = View.GONE
        llImageOperate.requestLayout()
        llImageOperate.postInvalidate()
    }

    /**
     * Every enable and disable helper sets the container's enabled flag, swaps the icon, and
     * switches the label between the normal and disabled colours.
     */
    private fun unEnableDelete() {
        llImageClearOrDelete.isEnabled = false
        ivImageDelete.setImageResource(R.drawable.ic_action_bar_delete_disable)
        tvImageClearOrDelete.setTextColor(
            ContextCompat.getColor(
                this@ImageManagementActivity, R.color.color_15_dark_ele_disable
            )
        )
    }

    private fun unEnableCopy() {
        llImageCopy.isEnabled = false
        ivImageCopy.setImageResource(R.drawable.ic_action_bar_copy_disable)
        tvImageCopy.setTextColor(
            ContextCompat.getColor(
                this@ImageManagementActivity, R.color.color_15_dark_ele_disable
            )
        )
    }

    private fun unEnableCut() {
        llImageCut.isEnabled = false
        ivImageCut.setImageResource(R.drawable.ic_action_bar_cut_disable)
        tvImageCut.setTextColor(ContextCompat.getColor( this@ImageManagementActivity, R.color.color_15_dark_ele_disable))
    }

    private fun enableDelete() {
        llImageClearOrDelete.isEnabled = true
        ivImageDelete.setImageResource(R.drawable.ic_action_bar_delete)
        tvImageClearOrDelete.setTextColor(ContextCompat.getColor( this@ImageManagementActivity, R.color.color_15_dark_ele_normal))
    }

    /**
     * Enabled copy and cut controls only appear when their containers are shown, so enabling and
     * showing go together.
     */
    private fun enableCopyAndCut() {
        enableCopy()
        enableCut()
        showUdiskLayout()
    }

    private fun unEnableCopyAndCut() {
        unEnableCopy()
        unEnableCut()
        hideUdiskLayout()
    }

    private fun enableCopy() {
        llImageCopy.isEnabled = true
        ivImageCopy.setImageResource(R.drawable.ic_action_bar_copy)
        tvImageCopy.setTextColor(ContextCompat.getColor( this@ImageManagementActivity, R.color.color_15_dark_ele_normal))
    }

    private fun enableCut() {
        llImageCut.isEnabled = true
        ivImageCut.setImageResource(R.drawable.ic_action_bar_cut)
        tvImageCut.setTextColor(ContextCompat.getColor( this@ImageManagementActivity, R.color.color_15_dark_ele_normal))
    }

    /**
     * Does nothing before the service binds. A refresh resets the page, empties the list, turns
     * off load-more and sets the title on the UI thread. The page request is sent only after the
     * total-page request for the current path answers. Load-more skips that step and fetches
     * currentPage directly.
     */
    private fun getImgListByPage(isRefresh: Boolean = false) {
        if (mBinder == null) {
            return
        }
        if (isRefresh) {
            currentPage = 0
            ThreadUtils.runOnUiThread {
                mAdapter.setList(java.util.ArrayList())
                mAdapter.loadMoreModule.isEnableLoadMore = false
                tvTitle.text = getCurrentFolder()
            }
            mBinder?.getImgFileTotalPage(getCurrentPath(),
                object : RequestCallBack {
                    override fun onRPC(cmd: String, json: String) {
                        realGetImgFileByPage(isRefresh)
                    }

                    override fun onClosed() {
                        endPageLoad(isRefresh)
                    }

                    override fun onError(cmd: String, json: String) {
                        endPageLoad(isRefresh)
                    }
                })
        } else {
            realGetImgFileByPage(isRefresh)
        }

    }

    /**
     * Runs on a closed or failed request. It stops the spinners, turns load-more back on and
     * recounts the selection. For an empty list it shows a hint, choosing the video wording when
     * the path contains "Video".
     */
    private fun endPageLoad(isRefresh: Boolean) {
        ThreadUtils.runOnUiThread {
            mAdapter.loadMoreModule.loadMoreEnd(isRefresh)
            mAdapter.loadMoreModule.isEnableLoadMore = true
            refreshLayout.setRefreshing(false)
            countSelectedItems()
            if (mAdapter.data.size == 0) {
                ivNoPic.setVisibility(View.VISIBLE)
                if(getCurrentPath().contains("Video")) {
                    ivNoPic.setText(getString(R.string.empty_list_tip))
                }else{
                    ivNoPic.setText(getString(R.string.empty_list_tip_image))
                }
            } else {
                ivNoPic.setVisibility(View.GONE)
            }
        }
    }

    /**
     * At the storage root the title is the storage name, falling back to a generic title for an
     * unknown type. Deeper down it is the last folder name.
     */
    private fun getCurrentFolder(): String {
        return if (pathList.size == 1) {
            when (getCurrentStorageType()) {
                StorageConfigBean.STORAGE_EMMC -> getString(R.string.common_emmc)
                StorageConfigBean.STORAGE_SD_CARD -> getString(R.string.common_sd)
                StorageConfigBean.STORAGE_U_DISK -> getString(R.string.common_usb_drive)
                else -> getString(R.string.files_images_management)
            }
        } else pathList.last()
    }

    /**
     * Posts a SocketEventMessage of type 2 carrying the page index and tagged with this activity's
     * hashCode and lifeStatus, then requests that page.
     */
    fun realGetImgFileByPage( isRefresh: Boolean = false) {
        val message = SocketEventMessage("", 2, currentPage)
        message.status = lifeStatus
        message.tag = hashCode()
        EventBus.getDefault().post(message)
        mBinder?.getImgFileByPage(
            currentPage,
            object : RequestCallBack {
                override fun onClosed() {
                    endPageLoad(isRefresh)
                }

                override fun onError(cmd: String, json: String) {
                    endPageLoad(isRefresh)
                }

                // Turns each returned entry into a FileBean. size_k is multiplied by 1024 so
                // fmtSpace receives bytes. Each bean gets the current path, display mode and edit
                // state, and starts unchecked.
                override fun onRPC(cmd: String, json: String) {
                    val jsonRpcFileList: JsonRpcFileList = Gson().fromJson<JsonRpcFileList>(
                        json,
                        JsonRpcFileList::class.java
                    )
                    val jsonFileList: List<AutoRunFile> = jsonRpcFileList.result
                    val data = ArrayList<FileBean>()
                    jsonFileList.forEach {
                        val fileBean = FileBean(it.size_k, Utils.fmtSpace(it.size_k * 1024L), it.name)
                        fileBean.setDate(it.date)
                        fileBean.dir = it.is_dir
                        fileBean.fileCount = it.file_cnt
                        fileBean.setAvi_duration_sec(it.avi_duration_sec)
                        fileBean.path = getCurrentPath()
                        fileBean.recording = it.is_recording
                        fileBean.setItemType(currentDisplayMode)
                        fileBean.isChecked = false
                        fileBean.setEditMode(inEditMode)
                        // 排除一些文件夹(如:Video)
                        if (it.is_dir){
                            // A folder named "Video" is listed only outside the three pick modes
                            // and only when the last is_pi4 value is true. Every other folder and
                            // every file is kept.
                            if( it.name == "Video" ) {
                                if (
                                    ("pick_flat" != ACTION_INTENT) && (
                                        ("pick_dark" != ACTION_INTENT)) && (
                                        ("pick_bias" != ACTION_INTENT)) && (
                                            (ASIService.is_pi4.lastPostValue == true))
                                ) {
                                    data.add(fileBean)
                                }
                            }else {
                                data.add(fileBean)
                            }
                        }else{
                            data.add(fileBean)
                        }
                    }
                    // The callback thread is not assumed to be the UI thread; setData switches to
                    // it.
                    this@ImageManagementActivity.setData(isRefresh,data)
                }
            })
    }

    /**
     * A refresh replaces the list and recounts, which also applies the INTENT_FILE preselection. A
     * load-more appends only when it received items. Fewer than 10 items marks the last page: 7
     * calls loadMoreEnd, while 10 calls loadMoreComplete and allows another load.
     */
    private fun setData(isRefresh: Boolean,data: ArrayList<FileBean>) {
        ThreadUtils.runOnUiThread {
            currentPage++
            mAdapter.loadMoreModule.isEnableLoadMore = true
            refreshLayout.setRefreshing(false)
            val size = data.size
            if (isRefresh) {
                mAdapter.setList(data)
                countSelectedItems()
            } else {
                if (size > 0) {
                    mAdapter.addData(data)
                }
            }
            if (size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd(isRefresh)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            if (mAdapter.data.size == 0) {
                ivNoPic.setVisibility(View.VISIBLE)
            } else {
                ivNoPic.setVisibility(View.GONE)
            }

        }
    }
    /**
     * keep true means copy and false means cut. The request is {keep, dst?, files}, where each
     * checked row becomes "/" plus its originPath. dst is omitted when getDefaultTypeCode returns
     * an empty code.
     */
    private fun starExportFile(keep:Boolean,toStorage:String=""){
        if(selectedCount == 0){
            return
        }
        val jObj=JsonObject()
        jObj.addProperty("keep",keep)
        val code = getDefaultTypeCode(toStorage)
        if(!TextUtils.isEmpty(code)) {
            jObj.addProperty("dst", code)
        }
        val jArray = JsonArray()
        mAdapter.data.forEach {
            if (it.isChecked){
                jArray.add("/"+it.originPath)
            }
        }
        jObj.add("files",jArray)
        // The progress dialog opens only after the server accepts start_export_image. A failure
        // shows the server's message in a toast.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                ThreadUtils.runOnUiThread {
                    showExportDialog(keep,toStorage)
                }
            }

            override fun onFail(errCode:Int,errMsg: String) {
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(errMsg)
                }
            }

        }, "start_export_image",jObj)
    }
    /**
     * Stops a running export. On success it leaves edit mode and reloads. A failure is ignored.
     */
    private fun cancelExportFile(){
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                ThreadUtils.runOnUiThread {
                    closeEdit()
                }
                getImgListByPage(true)
            }

            override fun onFail(errCode:Int,errMsg: String) {

            }

        }, "stop_export_image")
    }

    /**
     * Sends one delete request per checked row without waiting for replies. The refresh and the
     * done toast follow right away.
     */
    private fun executeDeleteFiles() {
        for (bean: FileBean in mAdapter.data) {
            if (bean.isChecked) {
                mBinder?.deleteImgFile(bean.originPath.toString())
            }
        }
        closeEdit()
        getImgListByPage(true)
        ToastUtil.showToast(R.string.toast_del_done)
    }


    /**
     * Handles pushed events as JSON. ExportImage events are ignored until showExportDialog has
     * stored the progress views. DeviceChange events for "TypeC" show or hide the connection
     * dialog.
     */
    internal fun parseEvent(json: String) {
        val jObj = JSONObject(json)
        val event = jObj.optString("Event") ?: return
        ThreadUtils.runOnUiThread(Runnable {
            if(event == "ExportImage" ){
                var state = jObj.optString("state")
                var lapse = jObj.optInt("lapse")
                var total = jObj.optInt("total")
                var keep = jObj.optBoolean("keep")
                var dst_storage = jObj.optString("dst_storage")
                if (exportProcessTextView == null) return@Runnable
                if (state == null) return@Runnable
                when(state){
                    "start" -> {

                    }
                    "percent" -> {
                        // For "percent" the lapse value is used as the percentage for both the
                        // text and the progress bar.
                        exportProcessTextView?.setText("${lapse}%")
                        exportProcessProgressBar?.setProgress(lapse)
                    }
                    "frame_complete" -> {

                    }
                    "complete"->{
                        ThreadUtils.runOnUiThread {
                            closeEdit()
                        }
                        exportDialog?.dismiss()
                        // At "complete", total minus lapse is treated as the number of failed
                        // files. For example, total 5 and lapse 5 give 0, so the done toast shows
                        // and the list reloads. Lapse 3 gives 2, which is shown in the failure
                        // dialog.
                        val count = total-lapse
                        if(count==0){
                            ToastUtil.showToast(getString(if(keep) R.string.toast_copy_done else R.string.toast_cut_done))
                            getImgListByPage(true)
                        }else{
                            showExportFinishDialog(keep,count)
                        }
                    }
                    else -> {

                    }
                }

            }else if(event == "DeviceChange"){
                val typeCEvent = Gson().fromJson<DeviceChangeEvent>(
                json,
                DeviceChangeEvent::class.java
                )
                val device = typeCEvent.device
                val arrival = typeCEvent.arrival
                if (device == "TypeC") {
                    ThreadUtils.runOnUiThread {
                        if (arrival) {
                            val msg = getString(R.string.toast_type_c_connect_pc)
                            showTypeCConnectDialog(msg)
                        } else {
                            dismissTypeCConnectDialog()
                        }
                    }
                }
            }
        })
    }
    /**
     * Asks for the image save settings and uses is_typec_connected to show or dismiss the USB-C
     * dialog. Close and error replies are ignored.
     */
    fun getAppStorageConfig() {
        mBinder?.sendMainCmd(object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) {
                val getStorageConfig = Gson().fromJson<ResGetStorageConfig>(
                    json,
                    ResGetStorageConfig::class.java
                )
                val imageSavePath = getStorageConfig.result
                ThreadUtils.runOnUiThread {
                    //如果连接着pc
                    if (imageSavePath.isIs_typec_connected) {
                        val msg = getString(R.string.toast_type_c_connect_pc)
                        showTypeCConnectDialog(msg)
                    } else {
                        dismissTypeCConnectDialog()
                    }
                }
            }

            override fun onClosed() {}
            override fun onError(cmd: String, json: String) {}
        }, "get_image_save_path")
    }
    /**
     * Skipped while the activity is finishing or when the dialog is already showing. Outside
     * touches do not close it.
     */
    private fun showTypeCConnectDialog(msg: String) {
        if (isFinishing) {
            return
        }
        if (typeCConnectDialog != null && typeCConnectDialog!!.isShowing) {
            return
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        typeCConnectDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240)
            .style(R.style.CustomDialog)
            .build()
        val dialogLayout = builder.customView
        val tvMsg = dialogLayout.findViewById<TextView>(R.id.tv_message)
        tvMsg.text = msg
        typeCConnectDialog?.show()
    }
    fun dismissTypeCConnectDialog() {
        typeCConnectDialog?.dismiss()
    }
    /**
     * The message includes selectedCount and the total size, with KiB converted to bytes for
     * formatting. Only the delete button runs executeDeleteFiles.
     */
    private fun askIfDeleteFiles(){
        DialogUtils.getInstance()?.showTwoBtnDialog(
            "askIfDeleteFiles",
            this,
            getString(R.string.alert_files_images_management_delete_folder_title),
            getString(R.string.alert_files_images_management_delete_folder_content,selectedCount,Utils.fmtSpace(selectedCountSize*1024L)),
            getString(R.string.common_cancel),
            getString(R.string.common_delete),
            null,
            {
                executeDeleteFiles()
            },
            null,
            DialogUtils.BtnColor.Red
        )
    }
    /**
     * Replaces any open export dialog. The copy or cut title and text follow keep. The progress
     * views are stored for parseEvent. Cancel sends stop_export_image and closes the dialog.
     */
    fun showExportDialog(keep:Boolean=true,toStorage:String="") {
        if (isFinishing) {
            return
        }
        if (exportDialog != null) {
            exportDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_process)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v: View? ->
                cancelExportFile()
                exportDialog?.dismiss()
            }
            .build()
        val dialogLayout = builder.customView
        var tvTitle = dialogLayout.findViewById<TextView>(R.id.tv_title)
        tvTitle.setText(if (keep)getString(R.string.dialog_image_manager_copy_title) else getString(R.string.dialog_image_manager_cut_title) )
        var tvContent = dialogLayout.findViewById<TextView?>(R.id.tv_content)
        tvContent?.let {
            it.text = if (keep)getString(R.string.dialog_image_manager_copy_content,selectedCount,getStorageName(toStorage)) else getString(R.string.dialog_image_manager_cut_content,selectedCount,getStorageName(toStorage))
        }
        exportProcessTextView = dialogLayout.findViewById<TextView>(R.id.tv_process)
        exportProcessProgressBar = dialogLayout.findViewById(R.id.pb_process)
        dialogLayout.findViewById<TextView>(R.id.dialog_negative_btn).setText(getString(R.string.common_cancel))
        exportDialog?.show()
    }
    /**
     * Reuses the exportDialog field to report how many files failed to copy or move.
     */
    private fun showExportFinishDialog(isCopy:Boolean,fail:Int) {
        if (isFinishing) {
            return
        }
        if (exportDialog != null) {
            exportDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v: View? ->
                exportDialog?.dismiss()
            }
            .build()
        val dialogLayout = builder.customView
        var tvTitle = dialogLayout.findViewById<TextView>(R.id.tv_title)
        tvTitle.setText(getString(if (isCopy)R.string.dialog_copy_failed_title else R.string.dialog_cut_failed_title) )
        var tvContent = dialogLayout.findViewById<TextView>(R.id.tv_content)
        tvContent.text = getString(if (isCopy)R.string.dialog_copy_failed_content else R.string.dialog_cut_failed_content,fail)
        exportDialog?.show()
    }
    /**
     * Event types 5 and 8 only redraw the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            5 -> {
                mAdapter.notifyDataSetChanged()
            }
            8 ->{
                mAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }
    /**
     * Unregisters from EventBus, unbinds the service and removes the main-control callback that
     * was added on connect.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        disconnectService()
    }

    private var mainCb: ServerCallBack? =null
    private var mBinder: ASIService.AirBinder? =null
    /**
     * The binder is cast to AirBinder. After the callback is registered, the first list load and
     * the USB-C check start.
     */
    private var serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            name: ComponentName?,
            binder: IBinder?
        ) {
            mBinder = binder as ASIService.AirBinder
            // Forwards pushed events from the main control channel
            mainCb = ImageManagementServerCallBack(this@ImageManagementActivity)
            mainCb?.let {
                mBinder?.addMainCtrlCb(it)
            }
            getImgListByPage(true)
            getAppStorageConfig()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    private fun disconnectService() {
        unbindService(serverConnection)
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
    }
    /**
     * Closes the screen and sets a canceled result with an empty intent.
     */
    private fun realOnBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED, Intent())
    }
    /**
     * Returns early when no destination storage is available. Otherwise it opens a full-screen
     * popup with one button for each destination: a USB drive on opt_a and an SD card on opt_b.
     * For example, a list holding only the SD card shows opt_b alone and hides the divider.
     */
    private fun chooseWhere2Go(needKeep: Boolean){
        if(getSupportFileTransfer().isEmpty()){
            LogUtil.d("DHY__","没有接收的存储介质")
            return
        }
        val currentPopup = copyOrCutPopup
        if (currentPopup != null) {
            if (currentPopup.isShowing) {
                copyOrCutPopup?.dismiss()
            }
        }
        val view = layoutInflater.inflate(R.layout.c_dialog_3btn, null)
        val menu = PopupWindow(
            view, windowManager.defaultDisplay.width, windowManager.defaultDisplay.height, true
        )
        copyOrCutPopup = menu
        menu.animationStyle = R.style.picker_view_slide_anim
        menu.setBackgroundDrawable(ColorDrawable())
        menu.showAtLocation(
            getWindow().getDecorView(), Gravity.CENTER, 0, 0
        )
        val optTitle = view.findViewById<TextView>(R.id.tv_title)
        optTitle.visibility = View.GONE
        val optContent: TextView = view.findViewById<TextView>(R.id.tv_content)
        optContent.text = if (needKeep) getString(R.string.alert_files_images_management_copy_folder_content) else getString(R.string.alert_files_images_management_move_folder_content)

        val optYes = view.findViewById<TextView>(R.id.opt_a)
        val optNo = view.findViewById<TextView>(R.id.opt_b)
        val optCancel = view.findViewById<TextView>(R.id.opt_cancel)
        val optLine = view.findViewById<View>(R.id.line_divider)
        optYes!!.text = getString(R.string.common_usb_drive)
        optNo!!.text = getString(R.string.common_sd)


        optYes.visibility = View.GONE
        optNo.visibility = View.GONE

        val typeList = getSupportFileTransfer()
        val size = if(typeList.size==1) View.GONE else View.VISIBLE
        optLine.visibility =size

        typeList.forEach{
            if( it == StorageConfigBean.STORAGE_U_DISK) optYes.visibility = View.VISIBLE
            if( it == StorageConfigBean.STORAGE_SD_CARD) optNo.visibility = View.VISIBLE
        }

        optYes.setOnClickListener(View.OnClickListener {
            starExportFile(needKeep,StorageConfigBean.STORAGE_U_DISK)
            copyOrCutPopup?.dismiss()
        })
        optNo.setOnClickListener(View.OnClickListener {
            starExportFile(needKeep,StorageConfigBean.STORAGE_SD_CARD)
            copyOrCutPopup?.dismiss()
        })
        optCancel!!.setOnClickListener(View.OnClickListener {
            copyOrCutPopup?.dismiss()
        })
    }
    /**
     * Maps the destination code to a display name. Any code other than USB drive or SD card gives
     * an empty string.
     */
    private fun getStorageName(type:String=""):String{
        val code = getDefaultTypeCode(type)
        return if(code==StorageConfigBean.STORAGE_U_DISK) getString(R.string.common_usb_drive) else if(code==StorageConfigBean.STORAGE_SD_CARD)  getString(R.string.common_sd) else ""
    }
    private fun getDefaultTypeCode(type:String="")=FileLogicEntity.getDefaultTypeCode(type)
}

/*
 * Lets the user look up sky objects by name and either hands one chosen object back to the calling
 * screen or adds objects to a shared multi-selection list. Typing feeds dealInputTip, which
 * searches the built-in star database plus the custom objects held in
 * ASIService.selfStarObjectList on a worker thread and shows suggestions. Submitting a query, or
 * tapping a suggestion or a history entry, runs launchSearch, which fills the result list and
 * records the query. The workMode extra read in onCreate decides which confirm buttons respond and
 * which checks returnWithResult runs (mount, camera, altitude, capture state, sun) before
 * doReturnWithResult sets the result and finishes. Group data comes through the ASIService binder,
 * and every server command here is called through mBinder with a safe call, so it is silently
 * skipped until onServiceConnected has stored the binder.
 */
package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.AddObjectBean
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcObjectList
import com.ixvivio.asiair.model.repository.database.ObjectSearchRecord
import com.ixvivio.asiair.model.repository.database.SearchHistoryDataBase
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.DebugUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.StartTools
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.adapter.GroupAddAdapter
import com.ixvivio.asiair.view.adapter.ObjectAdapter
import com.ixvivio.asiair.view.adapter.ObjectSelectedAdapter
import com.ixvivio.asiair.view.adapter.OptListAdapter
import com.ixvivio.asiair.view.adapter.SearchHistoryAdapter
import com.ixvivio.asiair.view.adapter.SearchTipAdapter
import com.ixvivio.baselibrary.widget.CustomDialog
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import net.sourceforge.novaforjava.api.LnHrzPosn
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Internal members can be reached from elsewhere in the module; the result list's select and
 * scroll listeners are constructed with this activity.
 */
class SearchObjectActivity : BaseActivity() {

    /**
     * Every view below is resolved on first access, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val backTv: TextView by lazy { findViewById<TextView>(R.id.back_tv) }
    private val clearIv: ImageView by lazy { findViewById<ImageView>(R.id.clear_iv) }
    private val clearSearchHistoryIv: ImageView by lazy { findViewById<ImageView>(R.id.clear_search_history_iv) }
    private val historyLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.history_layout) }
    private val historyRecommendLayout: FrameLayout by lazy { findViewById<FrameLayout>(R.id.history_recommend_layout) }
    private val llMultiSelect: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_multi_select) }
    private val llOptBar: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_opt_bar) }
    private val recommendRv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recommend_rv) }
    private val rlSearchEmptyLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_search_empty_layout) }
    private val searchEt: EditText by lazy { findViewById<EditText>(R.id.search_et) }
    private val searchHistoryRv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.search_history_rv) }
    private val searchResultLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.search_result_layout) }
    private val searchResultRv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_rv) }
    /**
     * The visibility of these three confirm buttons is what refreshOptBar reads to decide whether
     * the bottom bar shows.
     */
    internal val ensureObjectGoto: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ensure_object_goto) }
    internal val ensureObjectCenter: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ensure_object_center) }
    internal val ensureObjectChoose: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ensure_object_choose) }
    private val chooseRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.choose_recycler_view) }
    private val tvChooseCount: TextView by lazy { findViewById<TextView>(R.id.tv_choose_count) }
    internal val gotoTopFab: LinearLayout by lazy { findViewById<LinearLayout>(R.id.goto_top_fab) }

    /**
     * Taken from the launching intent. ACTION_FOR_NONE makes returnWithResult return immediately;
     * the other modes decide which confirm buttons act and which checks run.
     */
    internal var workMode = Constants.ACTION_FOR_NONE
    /**
     * Maximum size of the multi-selection, default 1. addObjectChoose refuses to add once the list
     * holds this many, and returnWithResult refuses to return if it holds more.
     */
    private var chooseLength = 1
    internal var supportGoToForSkyMap = true

    private lateinit var hisAdapter: SearchHistoryAdapter

    /**
     * The target the single-object paths return. loadSearchResult resets it to null for every new
     * result list, and single-choose mode returns nothing while it is null.
     */
    internal var selectedObject: StarObject? = null

    /**
     * Backing list handed to hisAdapter; updateSearchRecords refills this same instance so the
     * adapter only needs a notify.
     */
    private val searchHisList = ArrayList<ObjectSearchRecord>()
    /**
     * Holds the raw group list from the get_list reply; the observer in listenerLiveData turns it
     * into the list shown in the add-to-group dialog.
     */
    private val objectGroupLiveData by lazy { AirLiveData<List<ObjectGroupBean>>() }

    private var objectAdapter: ObjectAdapter? = null
    /**
     * Reset to 0 whenever the go-to-top button jumps the result list back to its first row.
     */
    internal var verticalOffset = 0
    /**
     * Null until onServiceConnected; every sendMainCmd call in this class goes through a safe call
     * on it.
     */
    private var mBinder: ASIService.AirBinder? = null
    private var conn: ServiceConnection? = null

    private var multiOptDialog: CustomDialog? = null
    private var multiOptAdapter: OptListAdapter? = null

    private var addGroupDialog: CustomDialog? = null
    private var groupAddAdapter: GroupAddAdapter? = null

    /**
     * Periodic redraw timer for the result list; at most one is kept, since startAzTimer cancels
     * the previous one.
     */
    private var azTimer: Timer? = null

    /**
     * Maximum length of a group name typed in renameGroupItem; the counter beside the field shows
     * how many characters remain.
     */
    val textLimitLength = 20
    var editDialog: CustomDialog? = null
    var tipDialog: CustomDialog? = null
    var askDialog: CustomDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this comes ahead of
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query_object)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // All three extras have defaults, so an intent without them opens a plain search with no
        // confirm actions and a selection limit of 1.
        workMode = intent.getIntExtra("workMode", Constants.ACTION_FOR_NONE)
        chooseLength = intent.getIntExtra("chooseLength", 1)
        supportGoToForSkyMap = intent.getBooleanExtra("supportGoToForSkyMap", true)
        // Listeners and observers are registered first; the service bind comes last, and the group
        // list is only requested once the binder has arrived.
        initView()
        initSearchHis()
        listenerLiveData()
        conn = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                mBinder = iBinder as ASIService.AirBinder
                getGroupList()
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
            }
        }
        val bindIntent = Intent(this, ASIService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running yet; getGroupList is then
        // triggered from onServiceConnected.
        bindService(bindIntent, conn!!, BIND_AUTO_CREATE)
    }

    /**
     * 初始化搜索记录
     */
    private fun initSearchHis() {
        // The adapter is built around searchHisList itself, so refilling that list is enough to
        // change what is shown.
        hisAdapter = SearchHistoryAdapter(searchHisList)
        // A history tap behaves like typing the stored name and submitting it: the text is set and
        // the search starts.
        hisAdapter.setOnItemClickListener { adapter, _, position ->
            val objectSearchRecord = adapter.data[position] as ObjectSearchRecord
            val searchName = objectSearchRecord.searchName.trim()
            searchEt.setText(searchName)
            launchSearch(searchName)
        }
        searchHistoryRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        searchHistoryRv.adapter = hisAdapter
        // The database is read on a worker thread, with 10 as the limit passed to getHistory;
        // updateSearchRecords posts the redraw to the UI thread.
        Thread {
            updateSearchRecords(
                SearchHistoryDataBase.getInstance(
                    applicationContext
                ).searchRecordDao().getHistory(10)
            )
        }.start()
    }

    /**
     * 初始化 UI 事件
     */
    private fun initView() {
        backTv.setOnClickListener { onBackPressed() }
        // Clearing runs on a worker thread; passing null afterwards makes updateSearchRecords
        // leave the in-memory list empty.
        clearSearchHistoryIv.setOnClickListener {
            Thread {
                SearchHistoryDataBase.getInstance(applicationContext).searchRecordDao().clear()
                updateSearchRecords(null)
            }.start()
        }
        // Setting empty text fires afterTextChanged, so dealInputTip hides the suggestions and
        // shows the history again.
        clearIv.setOnClickListener {
            searchEt.setText("")
            searchEt.requestFocus()
        }

        // 搜索内容
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the keyboard's search action is consumed. Blank or all-space input is
                // swallowed without searching, and any other action returns false so the system
                // handles it.
                val trim = searchEt.text.toString().trim()
                if (trim.isNotEmpty()) {
                    launchSearch(trim)
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Gaining focus switches back from results to the history and suggestion area; focus is
        // lost when launchSearch calls clearFocus, which hides the keyboard here.
        searchEt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                rlSearchEmptyLayout.visibility = View.GONE
                searchResultLayout.visibility = View.GONE
                historyRecommendLayout.visibility = View.VISIBLE
                KeyboardUtils.showSoftInput()
                dealInputTip()
            } else {
                KeyboardUtils.hideSoftInput(searchEt)
            }
        }
        // Every edit reruns dealInputTip, and each non-empty run starts its own worker thread.
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                dealInputTip()
            }
        })

        // Goto acts only in goto or sky-map mode; in sky-map mode it runs the full pre-goto
        // checks, unlike the center button.
        ensureObjectGoto.setOnClickListener {

            if (workMode != Constants.ACTION_FOR_GOTO && workMode != Constants.ACTION_FOR_SKY_MAP) {
                return@setOnClickListener
            }
            LogUtil.f("GotoTarget", "===> SearchObjectActivity 发起 GoTo: selectedObject = ${selectedObject?.toString()}")
            returnWithResult()
        }
        // Center is a sky-map-only action and passes justCenter, which makes returnWithResult skip
        // the mount, camera, altitude and capture checks.
        ensureObjectCenter.setOnClickListener {
            if (workMode != Constants.ACTION_FOR_SKY_MAP) {
                return@setOnClickListener
            }
            returnWithResult(true)
        }
        // Choose acts only in the two choose modes; in multi-choose mode it returns the shared
        // selection rather than selectedObject.
        ensureObjectChoose.setOnClickListener {
            if (workMode != Constants.ACTION_FOR_SINGLE_CHOOSE && workMode != Constants.ACTION_FOR_MULTI_CHOOSE) {
                return@setOnClickListener
            }
            returnWithResult()
        }
        gotoTopFab.setOnClickListener {
            searchResultRv.scrollToPosition(0)
            verticalOffset = 0
        }

        // The strip with the selection count and chips exists only in multi-choose mode.
        llMultiSelect.visibility = if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Redraws the selection strip each time the shared list is posted; outside multi-choose
        // mode updates are ignored.
        ASIService.selectedObjectList.observe(this) {
            if (it == null) {
                return@observe
            }
            if (workMode != Constants.ACTION_FOR_MULTI_CHOOSE) {
                return@observe
            }
            tvChooseCount.text = it.size.toString()
            // The choose button, and through refreshOptBar the bottom bar, appear only when at
            // least one object is selected.
            ensureObjectChoose.visibility = if (it.size > 0) View.VISIBLE else View.GONE
            refreshOptBar()
            val objectSelectedAdapter = ObjectSelectedAdapter(it)
            chooseRecyclerView.layoutManager =
                LinearLayoutManager(this@SearchObjectActivity, LinearLayoutManager.HORIZONTAL, false)
            chooseRecyclerView.adapter = objectSelectedAdapter
            // Scrolling to the last chip keeps the most recently added object in view.
            if (it.size > 0) {
                chooseRecyclerView.scrollToPosition(it.size - 1)
            }
            // A chip tap removes that object from the same list instance and posts it back, which
            // fires this observer again and rebuilds the strip.
            objectSelectedAdapter.setOnItemClickListener { _, _, position ->
                it.removeAt(position)
                ASIService.selectedObjectList.postValue(it)
            }
        }
        // Toggles the chip strip, and swaps the arrow drawable to match the new state.
        tvChooseCount.setOnClickListener {
            if (chooseRecyclerView.visibility == View.VISIBLE) {
                chooseRecyclerView.visibility = View.GONE
                val drawable =
                    resources.getDrawable(R.drawable.tonight_best_target_open)
                tvChooseCount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else {
                chooseRecyclerView.visibility = View.VISIBLE
                val drawable =
                    resources.getDrawable(R.drawable.tonight_best_target_fold)
                tvChooseCount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        }
    }

    private fun listenerLiveData() {

        objectGroupLiveData.observe(this) {

            // Position 0 is always this synthetic create-group entry; showAddToGroupDialog treats
            // a tap on position 0 as a request to create a new group.
            val newList = ArrayList<ObjectGroupBean>()
            // 默认 other 分组
            newList.add(
                ObjectGroupBean(
                    Constants.GROUP_TAG_OTHER,
                    getString(R.string.alert_catalog_object_add_to_create_category),
                    0,
                    R.drawable.ic_object_group_sel
                )
            )
            // Only the first group whose name equals one of the two favourites literals gets the
            // favourites tag and icon; any later match and every other group is tagged as a self
            // group.
            var addEnjoy = false
            it?.forEach { bean ->
                if (!addEnjoy && (bean.name == "My Favorites" || bean.name == "我的最爱")) {
                    addEnjoy = true
                    bean.tag = Constants.GROUP_TAG_ENJOY
                    bean.icon = R.drawable.ic_object_group_love
                    newList.add(bean)
                } else {
                    bean.tag = Constants.GROUP_TAG_SELF
                    bean.icon = R.drawable.ic_object_group_sel
                    newList.add(bean)
                }
            }

            // The rebuilt list is published to the service for other screens and, if the
            // add-to-group dialog has created its adapter, shown there.
            ASIService.selfStarGroupList.postValue(newList)
            groupAddAdapter?.setNewData(newList)
        }
    }

    /**
     * 处理输入框的事件
     */
    private fun dealInputTip() {

        // Empty or all-space input shows the history. Otherwise suggestions are searched off the
        // main thread and the view switch happens on the UI thread.
        val searchStr = searchEt.text.toString().trim()

        // 没有输入内容
        if (TextUtils.isEmpty(searchStr)) {
            recommendRv.visibility = View.GONE
            historyLayout.visibility = View.VISIBLE

        } else {
            // 有输入内容
            Thread {

                // Built-in matches come first and custom matches follow, so custom objects appear
                // at the end of the suggestions.
                val starDBRecordList = ArrayList<StarDBRecord>()

                // 本地内置提示
                val starDAO = DbController.getInstance(this)
                // If no database controller is returned, only custom objects can be suggested.
                val objectsByInput = starDAO?.getObjectsByInput(searchStr)
                objectsByInput?.forEach {
                    starDBRecordList.add(it)
                }

                // 自定义提示
                val customStarList = searchCustomStarDBRecord(searchStr)
                starDBRecordList.addAll(customStarList)

                ThreadUtils.runOnUiThread {

                    // With no matches the history stays visible instead of an empty suggestion
                    // list.
                    if (starDBRecordList.isEmpty()) {
                        // 没有搜索结果
                        recommendRv.visibility = View.GONE
                        historyLayout.visibility = View.VISIBLE

                    } else {
                        // 有提示内容
                        val searchTipAdapter = SearchTipAdapter(starDBRecordList)
                        // Picking a suggestion fills the box with its trimmed name and runs the
                        // full search for it.
                        searchTipAdapter.setOnItemClickListener { adapter, view, position ->
                            val starDAO =
                                adapter.data[position] as StarDBRecord
                            val name = starDAO.objectNameString.trim()
                            searchEt.setText(name)
                            launchSearch(name)
                        }
                        recommendRv.layoutManager = LinearLayoutManager(this@SearchObjectActivity, LinearLayoutManager.VERTICAL, false)
                        recommendRv.adapter = searchTipAdapter

                        recommendRv.visibility = View.VISIBLE
                        historyLayout.visibility = View.GONE
                    }
                }

            }.start()

        }
    }

    /**
     * Callers here run on worker threads: the list is refilled on the caller's thread and only the
     * adapter notify is posted to the UI thread. A null argument leaves the list empty.
     */
    private fun updateSearchRecords(searchHisList: List<ObjectSearchRecord>?) {
        this.searchHisList.clear()
        searchHisList?.let { this.searchHisList.addAll(it) }
        ThreadUtils.runOnUiThread { hisAdapter.notifyDataSetChanged() }
    }

    private fun launchSearch(name: String) {
        // An empty name would show nothing useful, so the search is skipped before any views
        // change.
        if (name.isEmpty()) {
            return
        }
        // Clearing focus fires the focus listener, which hides the keyboard.
        searchEt.clearFocus()
        recommendRv.visibility = View.GONE
        KeyboardUtils.hideSoftInput(searchEt)
        rlSearchEmptyLayout.visibility = View.GONE
        searchResultLayout.visibility = View.GONE
        // All three areas stay hidden while the search thread runs; loadSearchResult then shows
        // either the result list or the empty-state layout.
        historyRecommendLayout.visibility = View.GONE
        val starWrapperList: MutableList<StarObject> = ArrayList()
        Thread {
            // 本地搜索出来的结果

            val starDAO = DbController.getInstance(this)
            val objectsByInput = starDAO?.getObjectsByInput(name)
            objectsByInput?.forEach {
                // Database records are wrapped as StarObject so built-in and custom results share
                // one list type.
                starWrapperList.add(StarObject(it))
            }

            // 自定义搜索结果
            val customStarWrapperList = searchCustomStarObject(name)
            starWrapperList.addAll(customStarWrapperList)

            loadSearchResult(starWrapperList)
            // Only queries that found something are stored, with the current time; the history is
            // then reloaded with 20 as the limit.
            if (starWrapperList.size > 0) {
                SearchHistoryDataBase.getInstance(this).searchRecordDao()
                    .insert(ObjectSearchRecord(name, System.currentTimeMillis()))
                updateSearchRecords(
                    SearchHistoryDataBase.getInstance(applicationContext).searchRecordDao()
                        .getHistory(20)
                )
            }
        }.start()
    }

    /**
     * 搜索自定义的 StarDBRecord
     */
    private fun searchCustomStarDBRecord(input: String): List<StarDBRecord> {

        // 先搜索自定义的数据
        val selfStarObjectList = ASIService.selfStarObjectList.lastPostValue
        // A null value means no custom objects have been posted yet, so there are no custom
        // matches.
        if (selfStarObjectList == null) {
            return ArrayList()
        } else {
            val customResultList = ArrayList<StarDBRecord>()
            selfStarObjectList.forEach {
                // Case-insensitive substring match in the default locale: input "m3" becomes "M3",
                // which is contained in "M31", so that object matches.
                if (it.objectNameString.uppercase(Locale.getDefault()).contains(input.uppercase(Locale.getDefault()))) {
                    // Returns the object's underlying record so the suggestion list can mix it
                    // with built-in records.
                    customResultList.add(it.starDBRecord)
                }
            }
            return customResultList
        }
    }

    /**
     * 搜索自定义的 StarObject
     */
    private fun searchCustomStarObject(input: String): List<StarObject> {

        // 先搜索自定义的数据
        val selfStarObjectList = ASIService.selfStarObjectList.lastPostValue
        // Same source and null handling as searchCustomStarDBRecord.
        if (selfStarObjectList == null) {
            return ArrayList()
        } else {
            val customResultList = ArrayList<StarObject>()
            selfStarObjectList.forEach {
                // Same case-insensitive substring filter, but the StarObject itself is kept so
                // search results hold the custom object directly.
                if (it.objectNameString.uppercase(Locale.getDefault()).contains(input.uppercase(Locale.getDefault()))) {
                    customResultList.add(it)
                }
            }
            return customResultList
        }
    }

    /**
     * Posts to the UI thread because launchSearch calls it from a worker thread.
     */
    private fun loadSearchResult(starWrapperList: List<StarObject>) {
        ThreadUtils.runOnUiThread {
            if (starWrapperList.isEmpty()) {
                rlSearchEmptyLayout.visibility = View.VISIBLE
                searchResultLayout.visibility = View.GONE
            } else {
                rlSearchEmptyLayout.visibility = View.GONE
                searchResultLayout.visibility = View.VISIBLE
                // Each search builds a fresh adapter over the new list; the timer below redraws
                // whichever adapter is current.
                objectAdapter = ObjectAdapter(starWrapperList)
                objectAdapter!!.OnItemSelectListener(SearchResultSelectListener(this))
                searchResultRv.layoutManager = LinearLayoutManager(this)
                searchResultRv.adapter = objectAdapter
                searchResultRv.addOnScrollListener(SearchResultScrollListener(this))

                // A new result list invalidates the previous pick, so goto and center are hidden.
                // In multi-choose mode the choose button is left as it is, because it reflects the
                // shared selection.
                selectedObject = null
                ensureObjectGoto.visibility = View.GONE
                ensureObjectCenter.visibility = View.GONE
                if (workMode != Constants.ACTION_FOR_MULTI_CHOOSE) {
                    ensureObjectChoose.visibility = View.GONE
                }
                refreshOptBar()
                // 2 * 60 * 1000 = 120000 ms, so the rows are redrawn every two minutes, the first
                // time two minutes after the results appear.
                startAzTimer(2 * 60 * 1000)
            }
        }
    }

    /**
     * Shows the bar while any of the three confirm buttons is visible; it must be rerun after any
     * change to their visibility.
     */
    internal fun refreshOptBar() {
        llOptBar.visibility = if (ensureObjectChoose.visibility == View.VISIBLE || ensureObjectGoto.visibility == View.VISIBLE || ensureObjectCenter.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Adds a target to the shared multi-selection after checking for duplicates, the size limit
     * and the sun. The list is edited in place and posted back.
     */
    internal fun addObjectChoose(target: StarObject) {
        // 批量选择
        val resultList: MutableList<StarObject> =
            ASIService.selectedObjectList.lastPostValue as MutableList<StarObject>? ?: ArrayList()

        // Objects are matched by objectNameForApi, so adding the same object twice is silently
        // ignored.
        if (resultList.find { it.objectNameForApi == target.objectNameForApi } != null) {
            return
        }

        // 超过最大限制
        if (resultList.size >= chooseLength) {
            // With chooseLength 3 and three objects already chosen, 3 >= 3, so the toast shows and
            // nothing is added.
            ToastUtil.showToast(R.string.target_multi_add_limit)
            return
        }

        // The sun is not added yet: showSunTipDialog adds it to the selection only if the user
        // confirms the warning.
        if (target.isSun == true) {
            // 自动处理查询到太阳时的弹窗提示
            showSunTipDialog(true, target)
            return
        }

        resultList.add(target)
        // Posting the list fires the observer in initView, which updates the count, the chips and
        // the confirm button.
        ASIService.selectedObjectList.postValue(resultList)

    }

    /**
     * Shows a menu of actions for one target. Only the add-to-group option acts, found by
     * comparing each item's label with the star_add_to string; any other choice just closes the
     * menu.
     */
    internal fun showMultiOptForTargetDialog(target: StarObject, menuOptions: ArrayList<OptItemBean>) {
        if (isFinishing) {
            return
        }
        // Any earlier instance is dismissed before the field is replaced, so only one menu is
        // shown at a time.
        multiOptDialog?.dismiss()
        CustomDialog.Builder(this).apply {
            multiOptDialog = this
                .cancelTouchout(true)
                .cancelBack(true)
                .view(R.layout.c_layout_opt_to_list)
                .style(R.style.CustomDialog)
                .build()
        }.also {
            it.customView.findViewById<RecyclerView>(R.id.opt_list).also { view ->
                multiOptAdapter = OptListAdapter(menuOptions)
                view.layoutManager = LinearLayoutManager(this@SearchObjectActivity)
                view.adapter = multiOptAdapter
                multiOptAdapter?.setOnItemClickListener { _, _, position ->
                    if (menuOptions[position].name == getString(R.string.star_add_to)) {
                        showAddToGroupDialog(target)
                    }
                    multiOptDialog?.dismiss()
                }
            }
        }
        multiOptDialog?.show()
    }

    /**
     * 目标成功，返回指定界面
     */
    internal fun returnWithResult(justCenter: Boolean = false) {
        // Checks run in order and each failure stops the flow. Single-choose needs a selection;
        // multi-choose needs 1 to chooseLength selections and a sun warning if any is the sun;
        // goto and sky-map check the mount, the camera when auto-centering is on, the altitude,
        // and the capture state.
        if (isFinishing) {
            return
        }

        if (workMode == Constants.ACTION_FOR_NONE) {
            return
        }

        if (workMode == Constants.ACTION_FOR_SINGLE_CHOOSE) {
            // Without a picked object, single-choose has nothing to return, so the tap does
            // nothing.
            if (selectedObject == null) {
                return
            }
            doReturnWithResult()
            return
        }

        // 选择目标，多选 ...
        if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            val selectedList = ASIService.selectedObjectList.lastPostValue
            if (selectedList == null || selectedList.isEmpty()) {
                return
            }
            // The limit is rechecked here because the shared list could have been filled
            // elsewhere; addObjectChoose alone never lets it grow past chooseLength.
            if (selectedList.size > chooseLength) {
                ToastUtil.showToast(R.string.target_multi_add_limit)
                return
            }
            // One sun entry anywhere in the selection is enough to show the warning, whose confirm
            // button then returns the whole selection.
            var hasSun = false
            selectedList.forEach {
                if (it.isSun == true) {
                    hasSun = true
                }
            }
            if (hasSun) {
                showSunTipDialog()
            } else {
                doReturnWithResult()
            }
            return
        }

        if (workMode == Constants.ACTION_FOR_SKY_MAP || workMode == Constants.ACTION_FOR_GOTO) {

            // Centering only moves the map view, so none of the mount or capture checks apply.
            if (justCenter) {
                doReturnWithResult(true)
                return
            }

            // 1. 判断赤道仪是否连接
            if (ASIService.isMountOpened.lastPostValue != true) {
                // Every goto path needs a connected mount; without one the user is told to connect
                // it first.
                val tip = getString(R.string.ac_custom_connect_mount_first)
                showTipDialog(tip)
                return
            }

            // 2. 判断 GOTO 是否需要校准
            if (ASIService.goToNeedAutoCenter.lastPostValue == true) {
                // 2.1 如果需要，判断主相机是否打开，可用
                if (ASIService.isMainCameraOpened.lastPostValue != true) {
                    // When goto needs auto-centering, the main camera must be open as well, or the
                    // goto is refused.
                    val title = getString(R.string.goto_rejected_title)
                    val message = getString(R.string.goto_rejected_content_camera_disconnect)
                    showTipDialog(title, message)
                    return
                }
            }

            // 3. 判断目标高度是否符合要求
            val location = ASIService.locationForStar.lastPostValue
            // The altitude check runs only when both a location and a selection are known. A
            // negative altitude means the target is below the horizon, and the refusal message
            // carries extra debug text.
            if (location != null && selectedObject != null) {
                val currentAltitude: LnHrzPosn = selectedObject!!.currentAltitude
                val targetAlt = currentAltitude.alt
                if (targetAlt < 0.0) {
                    val title = getString(R.string.goto_rejected_title)
                    showTipDialog(
                        title,
                        getString(R.string.goto_rejected_object_underground) + DebugUtils.getObjectAltDebugInfo(
                            location,
                            selectedObject!!,
                            currentAltitude
                        )
                    )
                    return
                }
            }

            // 3.1 判断目标类型为太阳
            // 后续 在 showSunTipDialog 函数中判断

            // 4. 判断是否正在曝光拍摄
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                // The get_app_state reply decides whether a capture is running. If the activity is
                // already finishing, the reply is ignored.
                override fun onSuccess(str: String?) {
                    if (!isFinishing) {
                        // The reply's result field is itself a JSON string, so it is parsed a
                        // second time into AppStateBean.
                        val resultStr: String = JSONObject(str).optString("result")
                        val mAppStateBean: AppStateBean = Gson().fromJson(resultStr, AppStateBean::class.java)
                        if (mAppStateBean.capture.isIs_working) {
                            ThreadUtils.runOnUiThread {
                                // When a capture is running, the user is asked first unless
                                // currentPageInPreviewFragment is 1 or 5, in which case the flow
                                // continues without asking.
                                if (Constants.currentPageInPreviewFragment != 1
                                    && Constants.currentPageInPreviewFragment != 5
                                ) {
                                    // 此处需要提醒拍摄中
                                    if (isFinishing) {
                                        return@runOnUiThread
                                    }
                                    askDialog?.dismiss()
                                    CustomDialog.Builder(this@SearchObjectActivity).apply {
                                        askDialog = this
                                            .cancelTouchout(false)
                                            .view(R.layout.c_dialog_normal_layout_2btn)
                                            .style(R.style.CustomDialog)
                                            .addViewOnclick(R.id.dialog_negative_btn) {
                                                askDialog?.dismiss()
                                            }.addViewOnclick(R.id.dialog_positive_btn) {
                                                // Confirming posts an EventBus message with code 401
                                                // and then continues with the sun check and the
                                                // return, exactly like the no-capture path.
                                                EventBus.getDefault().post(MyEventMessage("", 401, null))

                                                if (selectedObject != null && selectedObject?.isSun == true) {
                                                    showSunTipDialog()
                                                } else {
                                                    doReturnWithResult()
                                                }

                                                askDialog?.dismiss()
                                            }
                                            .build()
                                    }.also {
                                        it.customView.apply {
                                            this.findViewById<TextView>(R.id.tv_title).text = getString(R.string.hint)
                                            this.findViewById<TextView>(R.id.tv_content).text = getString(R.string.img_mgn_goto_tip_camera_exp_ask)
                                            this.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.go_to)
                                        }
                                    }
                                    askDialog?.show()

                                } else {

                                    if (selectedObject != null && selectedObject?.isSun == true) {
                                        showSunTipDialog()
                                    } else {
                                        doReturnWithResult()
                                    }
                                }
                            }

                        } else {
                            // The reply arrives in a callback, so the sun check and the return are
                            // moved to the UI thread.
                            ThreadUtils.runOnUiThread {

                                if (selectedObject != null && selectedObject?.isSun == true) {
                                    showSunTipDialog()
                                } else {
                                    doReturnWithResult()
                                }
                            }
                        }
                    }
                }

                // On failure nothing is shown and no result is returned; the tap simply has no
                // effect.
                override fun onFail(errCode: Int, errMsg: String?) {
                }
            }, "get_app_state")
        }
    }

    /**
     * Multi-choose returns RESULT_OK with no data, since the chosen objects stay in
     * ASIService.selectedObjectList. Every other mode packs selectedObject into extras.
     */
    private fun doReturnWithResult(justCenter: Boolean = false) {

        if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            setResult(RESULT_OK, null)
            finish()
        } else {

            // Comet and STAR_DS records send their category constant in place of an image name;
            // otherwise the record's img_AIR is sent, or "" when there is no selection or no
            // image.
            val img_AIR: String = if (selectedObject?.starDBRecord?.category == Constants.STAR_COMET) {
                Constants.STAR_COMET
            } else if (selectedObject?.starDBRecord?.category == Constants.STAR_DS) {
                Constants.STAR_DS
            } else if (selectedObject != null) {
                selectedObject?.starDBRecord?.img_AIR ?: ""
            } else {
                ""
            }

            val intent = Intent()
            // Coordinates and names are read through safe calls, so with no selection these extras
            // are null.
            intent.putExtra("ra", selectedObject?.raJnow)
            intent.putExtra("dec", selectedObject?.decJnow)
            intent.putExtra("img", img_AIR)
            intent.putExtra("name", selectedObject?.objectNameString)
            intent.putExtra("name_api", selectedObject?.objectNameForApi)

            if (workMode == Constants.ACTION_FOR_SKY_MAP) {
                // just_center is added only in sky-map mode; the goto mode never receives it.
                intent.putExtra("just_center", justCenter)
            }

            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops it from posting redraws to an activity that has been
        // destroyed.
        stopAzTimer()
    }

    private fun stopAzTimer() {
        azTimer?.cancel()
    }

    private fun startAzTimer(period: Long) {
        // Cancelling first keeps a single timer running even when several searches happen in a
        // row.
        azTimer?.cancel()
        azTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so the redraw is posted to the UI
                    // thread.
                    ThreadUtils.runOnUiThread { objectAdapter?.notifyDataSetChanged() }
                }
            }, period, period)
        }
    }

    internal fun getGroupList() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(str: String) {
                // The reply's result is used directly as the group list and goes to the observer
                // in listenerLiveData.
                val bean: JsonRpcObjectList = Gson().fromJson(str, JsonRpcObjectList::class.java)
                val groupList: List<ObjectGroupBean> = bean.result
                objectGroupLiveData.postValue(groupList)
                // With no groups at all, an add_list command for "My Favorites" is sent, handled
                // by GroupListRefreshCallback.
                if (groupList.size == 0) {
                    mBinder?.sendMainCmd(GroupListRefreshCallback(this@SearchObjectActivity), "add_list", "My Favorites")
                }
            }

            override fun onFail(errorCode: Int, reason: String?) {

            }
        }, "get_list")
    }

    /**
     * Builds the add_obj request. Only custom objects carry a coord list; for catalog objects
     * coord stays null.
     */
    private fun addObjectToGroup(objName: String, newGroupName: String, type: Int, coord: List<Double>?) {
        val addObjectBean = AddObjectBean()
        addObjectBean.list = newGroupName
        addObjectBean.setObject(objName)
        addObjectBean.coord = coord
        addObjectBean.type = type
        mBinder?.sendMainCmd(AddSearchedObjectToGroupCallback(), "add_obj", addObjectBean)
    }

    /**
     * Warns before the sun is used. With isTempAdd, confirming adds target to the shared
     * selection; without it, confirming calls doReturnWithResult. Cancelling does neither.
     */
    private fun showSunTipDialog(isTempAdd: Boolean = false, target: StarObject? = null) {
        if (isFinishing) {
            return
        }
        askDialog?.dismiss()
        CustomDialog.Builder(this).apply {
            askDialog = this
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    askDialog?.dismiss()
                }.addViewOnclick(R.id.dialog_positive_btn) {
                    if (isTempAdd) {
                        val resultList: MutableList<StarObject> =
                            ASIService.selectedObjectList.lastPostValue as MutableList<StarObject>? ?: ArrayList()
                        // The duplicate and limit checks were already passed in addObjectChoose
                        // before this dialog opened, so confirming only appends.
                        target?.let { resultList.add(it) }
                        ASIService.selectedObjectList.postValue(resultList)
                    } else {
                        doReturnWithResult()
                    }
                    askDialog?.dismiss()
                }
                .build()
        }.also {
            it.customView.apply {
                this.findViewById<TextView>(R.id.tv_title).text = getString(R.string.warning)
                // The warning text depends on whether the user is building a multi-selection or
                // picking a single target.
                this.findViewById<TextView>(R.id.tv_content).text =
                    getString(if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) R.string.star_multi_select_sun_hint else R.string.star_pick_sun_hint)
                this.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_confirm)
            }
        }
        askDialog?.show()
    }

    /**
     * Single-argument form that uses the generic hint title.
     */
    fun showTipDialog(content: String) {
        showTipDialog(getString(R.string.hint), content)
    }

    fun showTipDialog(title: String, content: String) {
        if (isFinishing) {
            return
        }
        // Any tip already showing is closed, so a new message replaces the old one.
        tipDialog?.dismiss()
        CustomDialog.Builder(this).apply {
            tipDialog = this
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                }.build()
        }.also {
            it.customView.apply {
                this.findViewById<TextView>(R.id.tv_title).text = title
                this.findViewById<TextView>(R.id.tv_content).text = content
            }
        }
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    /**
     * Shows the groups to add star to. Position 0 opens the create-group dialog; any other row
     * sends add_obj for that group and closes the dialog.
     */
    private fun showAddToGroupDialog(star: StarObject) {
        if (isFinishing) {
            return
        }
        addGroupDialog?.dismiss()
        CustomDialog.Builder(this).apply {
            addGroupDialog = this
                .cancelTouchout(true)
                .cancelBack(true)
                .view(R.layout.c_layout_add_to_list)
                .heightDimenRes(R.dimen.b_dp_220)
                .style(R.style.CustomDialog)
                .build()
        }.also {
            it.customView.findViewById<RecyclerView>(R.id.list).also { view ->
                val mSelfGroupList = ArrayList<ObjectGroupBean>()
                // The adapter starts empty; the rePostValue call below makes the listenerLiveData
                // observer fill it through setNewData.
                groupAddAdapter = GroupAddAdapter(mSelfGroupList)
                view.layoutManager = LinearLayoutManager(this@SearchObjectActivity)
                view.adapter = groupAddAdapter
                groupAddAdapter?.setOnItemClickListener { adapter, _, position ->
                    if (position == 0) {
                        renameGroupItem("")
                    } else {
                        val objectGroupBean: ObjectGroupBean = adapter.getItem(position) as ObjectGroupBean
                        // Custom objects have no catalog entry to look up by name, so their ra and
                        // dec are sent with the request, in that order.
                        if (star.starDBRecord.category == Constants.STAR_CUSTOM) {
                            val ca = ArrayList<Double>()
                            ca.add(star.starDBRecord.ra)
                            ca.add(star.starDBRecord.dec)
                            addObjectToGroup(
                                star.objectNameForApi,
                                objectGroupBean.name,
                                StartTools.getGroupCodeByStarCategory(star.starDBRecord.category),
                                ca
                            )
                        } else {
                            addObjectToGroup(
                                star.objectNameForApi,
                                objectGroupBean.name,
                                StartTools.getGroupCodeByStarCategory(star.starDBRecord.category),
                                null
                            )
                        }
                        addGroupDialog?.dismiss()
                    }
                }
            }
        }
        // Re-posting the last group list fills the new adapter, which did not exist when that list
        // first arrived.
        objectGroupLiveData.rePostValue()
        addGroupDialog?.show()
    }

    /**
     * An empty oldName means a new group is being created; any other value renames that group. The
     * typed name is capped at textLimitLength characters.
     */
    private fun renameGroupItem(oldName: String) {
        if (isFinishing) {
            return
        }
        editDialog?.dismiss()
        CustomDialog.Builder(this).apply {
            editDialog = this
                .cancelTouchout(false)
                .view(R.layout.c_dialog_with_input)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    editDialog?.dismiss()
                }.build()
        }.also {
            it.customView.apply {
                val dialogTitle = findViewById<TextView>(R.id.dialog_title)
                val et = findViewById<EditText>(R.id.et)
                val tvTip = findViewById<TextView>(R.id.tv_tip)
                val btnConfirm: TextView = findViewById(R.id.btn_confirm)
                val tvLimit = findViewById<TextView>(R.id.tv_text_limit)

                if (oldName == "") {
                    dialogTitle.text = getString(R.string.alert_catalog_category_create_title)
                    et.hint = getString(R.string.alert_catalog_category_create_tip)
                } else {
                    dialogTitle.text = getString(R.string.star_category_rename)
                    et.hint = getString(R.string.alert_catalog_category_create_tip)
                    et.setText(oldName)
                    et.requestFocus()
                    et.setSelection(et.text.length)
                }

                // The counter shows the remaining characters: 20 with an empty field, or 15 when
                // renaming a group whose name has 5 characters.
                tvLimit.text = (textLimitLength - et.text.length).toString()
                et.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val newStr = s.toString()
                        // Pasting 21 characters cuts the text back to the first 20; that setText
                        // calls this method again, this time with length 20, which no longer
                        // exceeds the limit, so the counter ends at 0.
                        if (newStr.length > textLimitLength) {
                            et.setText(newStr.substring(0, textLimitLength))
                            et.requestFocus()
                            et.setSelection(et.text.length)
                        }
                        tvLimit.text = (textLimitLength - et.text.length).toString()
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }
                })

                // The tip line is cleared on each press, so only the current problem is shown.
                btnConfirm.setOnClickListener {
                    tvTip.text = ""
                    // 保存分组名字

                    val newGroupNameTrim = et.text.toString().trim()
                    // A blank or all-space name is rejected with a tip and nothing is sent.
                    if (TextUtils.isEmpty(newGroupNameTrim)) {
                        tvTip.text = getString(R.string.hint_need_input)
                        return@setOnClickListener
                    }

                    // Creation sends add_list with the new name, and renaming sends rename_list
                    // with the old and new names. This handler itself does not close the dialog.
                    if (oldName == "") {
                        mBinder?.sendMainCmd(RenameGroupCreateCallback(this@SearchObjectActivity), "add_list", newGroupNameTrim)
                    } else {
                        mBinder?.sendMainCmd(RenameGroupRenameCallback(this@SearchObjectActivity), "rename_list", oldName, newGroupNameTrim)
                    }
                }
            }
        }
        editDialog?.show()
    }
}

/*
 * Shows a bottom popup where a typed keyword searches two sources at once and merges them into one
 * list. One source is the app's own mark-point search through ApiClient, and the other is AMap POI
 * search, which runs only when isChinaMainland is true. Each source fills its own buffer: listData
 * holds network rows of type 1 and listMap holds POI rows of type 2. Whichever callback arrives
 * rebuilds the shown list as listData followed by listMap and switches between the list and the
 * empty layout. An empty query sets vmhis.isSearch to true instead of searching. Picking a row
 * first records it through vmhis.markDao on the IO thread, then passes a PoiBean to
 * myPoiActionListener and dismisses the popup.
 */
package com.ixvivio.community.view.pop

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lxj.xpopup.core.BottomPopupView
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.databinding.DialogMapSearchBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.MpSearchTypesEntity
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.ClearableEditText
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.page.LoadmoreSearchWithAdapter
import com.ixvivio.community.vm.CreateThreadSearchVm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * isChina defaults to false, so unless true is passed no AMap query is ever sent and only network
 * rows appear; rxLife bounds every Rx subscription here to ON_DESTROY.
 */
class MapSearchPopView(

    context: Context,
    city: String,
    isChina: Boolean = false,
    private val rxLife: LifecycleProvider<Event>,
    lifecycle: LifecycleCoroutineScope,
    val myLocation: LatLonPoint,

    ) : BottomPopupView(context), PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener,
    ItemClickPresenter<MpSearchTypesEntity> {

    var mContext: Context = context
    /**
     * Used as the city for the city-scoped POI search, both from typing and from tapping a tip
     * row.
     */
    var gpsCity = city
    /**
     * Gates every AMap request in this class; when false the POI buffer listMap is never filled.
     */
    var isChinaMainland: Boolean = isChina
    var bind: DialogMapSearchBinding? = null

    /**
     * Created on first access, which is the binding setup in onCreate; its callback takes the same
     * exit path as a row click: notify the listener, then dismiss.
     */
    private val vmhis: CreateThreadSearchVm by lazy {
        CreateThreadSearchVm(
            context,
            rxLife,
            lifecycle,
            myLocation,
            {
                // Fires before dismiss, so the listener receives the choice while the popup is
                // still showing.
                myPoiActionListener?.onPoiChecked(it)
                dismiss()
            }
        )
    }

    private var edPoiSearch: ClearableEditText? = null
    var callBack: ((String) -> Unit)? = null
    /**
     * Receives onPoiChecked with the chosen place, and onPoiSearch when the keyboard's search,
     * send or done action is pressed with non-empty text.
     */
    var myPoiActionListener: OnMyPoiActionListener? = null

    /**
     * Holds only the latest POI result and is cleared before each refill, so POI rows never pile
     * up across searches.
     */
    private val listMap = ArrayList<MpSearchTypesEntity>()//地图搜索的
    /**
     * Holds only the latest network result as type 1 rows.
     */
    private val listData = ArrayList<MpSearchTypesEntity>()
    /**
     * The single list the adapter shows; it is always rebuilt as listData then listMap, so network
     * rows always come before POI rows.
     */
    private val list = ObservableArrayList<MpSearchTypesEntity>()
    /**
     * The view type is the entity's type field; only types 1 and 2 get a layout in init.
     */
    private val adapter = MultiTypeAdapter(mContext, list,
        object : MultiTypeAdapter.MultiViewTyper<MpSearchTypesEntity> {
            override fun getViewType(item: MpSearchTypesEntity): Int = item.type
        })
    /**
     * The subscription of the running network search; it is disposed before each new one so an
     * older keyword's response does not overwrite a newer one.
     */
    private var netDispose: Disposable? = null

    init {
        adapter.addViewTypeToLayoutMap(1, R.layout.item_starspot_list_type)
        adapter.addViewTypeToLayoutMap(2, R.layout.item_map_poi_select_bind_type_layout)
        adapter.setReserve(false)
        adapter.setShowItemAnimator(false)//关闭item刷新动画
        // Routes row clicks to onItemClick below.
        adapter.setItemPresenter(this)
    }

    private var rvList: RecyclerView? = null
    private var emptyLin: LinearLayout? = null
    private var no_login_one: TextView? = null
    private var rvList2: RecyclerView? = null

    /**
     * Returns the same layout that createImplLayoutView inflates through data binding.
     */
    override fun getImplLayoutId() = R.layout.dialog_map_search

    /**
     * Inflated without attaching to bottomPopupContainer; bind is set here and must be non-null
     * before onCreate reads it.
     */
    override fun createImplLayoutView(): View {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, this.bottomPopupContainer, false
        )
        return bind!!.root
    }

    override fun onCreate() {
        super.onCreate()
        // Both binding variables get the same view model; binding it before initView means rvList2
        // and isSearch-driven views already have their source.
        bind?.vm2 = vmhis
        bind?.vmdata2 = vmhis
        // Applies the bindings immediately instead of on the next frame, so views read in initView
        // are in their bound state.
        bind?.executePendingBindings()
        initView()
    }

    private fun initView() {
        // ServiceSettings is a shared singleton, so this language applies to all later AMap
        // service calls; "zh" maps to "zh-CN" and any other app language to "en".
        ServiceSettings.getInstance()
            .setLanguage(if (AppUtil.getCurrentLang() == "zh") "zh-CN" else "en")

        findViewById<TextView>(R.id.tv_dismiss_pop).setOnClickListener {
            dismiss()
        }

        // 根据深色模式调整字体颜色
        if (UiUtils.isDarkMode(context)) {
            bind?.edPoiSearch?.setTextColor(
                context.getColor(R.color.com_text_level_1_night)
            )
        } else {
            bind?.edPoiSearch?.setTextColor(
                context.getColor(R.color.com_text_level_1)
            )
        }

        //全部删除
        bind?.tvHistoryDeleteAll?.setOnClickListener {
            askClearDialog()
        }
        bind?.swipeRefreshLayout2?.run {
            // The second list neither pulls to refresh nor loads more through this layout; more
            // pages come from the adapter's load-state footer instead.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        rvList2 = findViewById(R.id.rv_list2)
        // rvList2 shows the view model's own paged adapter with a load-state footer, separate from
        // the merged search list in rvList.
        rvList2?.adapter = vmhis.adapter.withLoadStateFooter(
            LoadmoreSearchWithAdapter(vmhis, vmhis.adapter1)
        )

        rvList = findViewById(R.id.rv_list)
        emptyLin = findViewById(R.id.empty_layout)
        no_login_one = findViewById(R.id.no_login_one)

        rvList?.layoutManager = LinearLayoutManager(mContext)
        rvList?.adapter = adapter

        edPoiSearch = findViewById(R.id.ed_poi_search)
        edPoiSearch?.isCursorVisible = true
        // Only gaining focus while the field is empty sets isSearch to true; losing focus, or
        // focus with text present, sets it to false.
        edPoiSearch?.setOnFocusChangeListener { _, hasFocus ->


            if (hasFocus && edPoiSearch?.text.isNullOrEmpty()) {
                if (!vmhis.isSearch.get()) {
                    vmhis.isSearch.set(true)
                }
                return@setOnFocusChangeListener
            }
            if (vmhis.isSearch.get()) {
                vmhis.isSearch.set(false)
            }
        }

        edPoiSearch?.let {
            // RxTextView also emits the current text on subscribe, so an empty field sets isSearch
            // to true after the first 900 ms. Typing "abc" quickly yields one emission 900 ms
            // after the last key, not three.
            RxTextView.textChanges(it)
                .debounce(900, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(ON_DESTROY))
                .subscribe(
                    {
                        // Trimming makes input of only spaces count as empty, so no search is sent
                        // for it.
                        val s = it.trim()
                        if (TextUtils.isEmpty(s)) {
                            if (!vmhis.isSearch.get()) {
                                vmhis.isSearch.set(true)
                            }
                            return@subscribe
                        }
                        if (vmhis.isSearch.get()) {
                            vmhis.isSearch.set(false)
                        }

                        // 对中国大陆进行搜索  其他的暂不能搜索
                        queryPoiByKeyWord(s.toString(), gpsCity)
                        // Both searches start together and their results arrive separately; each
                        // callback merges with whatever the other buffer currently holds.
                        queryNetData(s.toString(), myLocation)
                    }, {})
        }
        // Pressing search, send or done runs the same two searches right away without the
        // debounce. Empty text is still consumed (true) but does nothing, and other actions return
        // false so the system handles them.
        edPoiSearch?.setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    val etContent: String =
                        edPoiSearch?.text.toString().trim()
                    if (TextUtils.isEmpty(etContent)) {
                        return@setOnEditorActionListener true
                    } else {
                        edPoiSearch?.isCursorVisible = true
                        //点击键盘搜索
                        // 对中国大陆进行搜索  其他的暂不能搜索
                        queryPoiByKeyWord(etContent, gpsCity)
                        queryNetData(etContent, myLocation)
                        myPoiActionListener?.onPoiSearch(etContent)
                    }
                }
                else -> return@setOnEditorActionListener false
            }

            return@setOnEditorActionListener true
        }
    }

    /**
     * Shows a confirm dialog that is destroyed on dismiss; only the confirm button acts, by
     * calling vmhis.pageHisMoreData().
     */
    fun askClearDialog() {
        val view = XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                context.getString(R.string.com_seach_history),
                context.getString(R.string.com_cancel),
                context.getString(R.string.com_clear), {

                    vmhis.pageHisMoreData()
                },
                {}, false, R.layout.dialog_common_two_btn
            )
        // Applied by the dialog: a dp_15 corner radius, with a background color picked by the
        // current dark-mode state.
        view.callRadius = {
            view.setRadius(
                view.resources.getDimension(R.dimen.dp_15),
                if (UiUtils.isDarkMode(view.context)) {
                    R.color.com_main_bg_night
                } else {
                    R.color.com_main_bg
                }
            )
        }
        view.show()
    }

    /**
     * 查询融和后的数据
     *
     */
    private fun queryNetData(keyWords: String, myLocation: LatLonPoint) {
        netDispose?.dispose()
        netDispose = vmhis.setData(
            ApiClient.getInstance()
                .jsonApiService.getMarkPointSearch(
                null,
                null,
                keyWords,
                null,
                "10",
                ItemShare.location?.run {
                    "$longitude,$latitude"
                },
                1,
                10
            )
            , {
                // listData is cleared first, so a null body leaves it empty and only POI rows
                // remain.
                listData.clear()
                it.body()?.map { stubStargazingSpotsType ->
                    val entity = MpSearchTypesEntity(1)
                    // Each returned spot is wrapped as a type 1 row for the
                    // item_starspot_list_type layout.
                    entity.entity =
                        MarkPointViewEntity(stubStargazingSpotsType)
                    entity
                }?.run {
                    listData.addAll(this)
                }
                list.clear()
                list.addAll(listData)
                list.addAll(listMap)
                PLog.e("list.size=${list.size}")
                // The empty text uses the first-time message for a blank field and the no-result
                // message naming the query otherwise, for example the query "lake" goes into
                // com_seach_no_res.
                if (list.size == 0) {
                    rvList?.visibility = View.GONE
                    emptyLin?.visibility = View.VISIBLE
                    val s = edPoiSearch?.text.toString().trim()
                    no_login_one?.text = if (s.isEmpty())
                        context.resources.getString(R.string.com_nomessage_first)
                    else
                        context.resources.getString(R.string.com_seach_no_res, s)
                } else {
                    rvList?.visibility = View.VISIBLE
                    emptyLin?.visibility = View.GONE
                }

            }, null, null,
            false, {
                // This second callback drops all network rows and rebuilds the list from listMap
                // alone, with the same empty-state rules.
                listData.clear()
                list.clear()
                list.addAll(listMap)
                if (list.size == 0) {
                    rvList?.visibility = View.GONE
                    emptyLin?.visibility = View.VISIBLE
                    val s = edPoiSearch?.text.toString().trim()
                    no_login_one?.text = if (s.isEmpty())
                        context.resources.getString(R.string.com_nomessage_first)
                    else
                        context.resources.getString(R.string.com_seach_no_res, s)
                } else {
                    rvList?.visibility = View.VISIBLE
                    emptyLin?.visibility = View.GONE
                }
            }, false
        )
    }

    /**
     * Sends a city-limited input-tips request; its result goes to onGetInputtips.
     */
    private fun queryTipByKeyWord(keyWords: String, city: String) {
        PLog.e("queryTipByKeyWord $isChinaMainland")
        if (isChinaMainland) {

            val query = InputtipsQuery(keyWords, city)
            query.cityLimit = true
            //检索
            val inputtips: Inputtips = Inputtips(mContext, query)
            //关键字提示结果数据回调
            inputtips.setInputtipsListener(this@MapSearchPopView)
            inputtips.requestInputtipsAsyn()
        }

    }

    /**
     * Sends a city-scoped request for the first page (pageNum 0) of up to 20 POIs, in Chinese
     * when the app language is zh and in English otherwise.
     */
    private fun queryPoiByKeyWord(keyWords: String?, city: String) {
        if (isChinaMainland) {
            val query = PoiSearch.Query(
                keyWords, "", city
            )
            // keyWord表示搜索字符串，
            // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
            // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，
            // 第三个参数表示 POI搜索城市（城市编码或城市名称），也可以传空字符串
            query.pageSize = 20// 设置每页最多返回多少条poiitem
            query.pageNum = 0// 设置查询页码
            query.queryLanguage = if (AppUtil.getCurrentLang() == "zh") "zh-CN" else "en"
            val poiSearch = PoiSearch(mContext, query)
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.searchPOIAsyn()
        }
    }

    /**
     * The nationwide overload has no city, which onPoiSearched relies on to stop its fallback
     * after one retry.
     */
    private fun queryPoiByKeyWord(keyWords: String) {
        if (isChinaMainland) {

            val query = PoiSearch.Query(
                keyWords, ""
            )
            // keyWord表示搜索字符串，
            // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，
            // 不指定城市时在全国范围内进行搜索
            query.pageSize = 20// 设置每页最多返回多少条poiitem
            query.pageNum = 0// 设置查询页码
            query.queryLanguage = if (AppUtil.getCurrentLang() == "zh") "zh-CN" else "en"
            val poiSearch = PoiSearch(mContext, query)
            poiSearch.setOnPoiSearchListener(this)

            poiSearch.searchPOIAsyn()
        }
    }

    /// PoiSearch.OnPoiSearchListener

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    /**
     * A null result changes nothing. Zero POIs from a city-scoped query triggers one nationwide
     * retry instead of showing an empty list. The retry has no city, so its own empty result falls
     * through to the else branch and clears listMap.
     */
    override fun onPoiSearched(p0: PoiResult?, p1: Int) {
        PLog.e("搜索" + p0?.pois?.size)
        p0?.run {
            // 城市内无结果时改为全国范围搜索一次
            if (this.pois.size == 0 && !this.query?.city.isNullOrEmpty()) {
                // The retry reads the field's current text, not the original keyword, so text
                // typed meanwhile is what gets searched.
                queryPoiByKeyWord(edPoiSearch?.text.toString().trim())
            } else {
                listMap.clear()
                // Each POI becomes a type 2 row whose PoiBean carries title, snippet, coordinates
                // and the POI id as keyId, which is later used to find its stored mark record.
                this.pois.forEach {
                    val title = it.title
                    val text = it.snippet
                    val latitude = it.latLonPoint.latitude
                    val longitude = it.latLonPoint.longitude
                    val entity = MpSearchTypesEntity(2)
                    val poiBean = PoiBean(title, text, latitude, longitude)
                    poiBean.keyId = it.poiId
                    entity.poiBean = poiBean
                    listMap.add(entity)
                }
                // Same merge and empty-state logic as the network callback, so the final view does
                // not depend on which source answers last.
                list.clear()
                list.addAll(listData)
                list.addAll(listMap)
                PLog.e("list.size=${list.size}")
                if (list.size == 0) {
                    rvList?.visibility = View.GONE
                    emptyLin?.visibility = View.VISIBLE
                    val s = edPoiSearch?.text.toString().trim()
                    no_login_one?.text = if (s.isEmpty())
                        context.resources.getString(R.string.com_nomessage_first)
                    else
                        context.resources.getString(R.string.com_seach_no_res, s)
                } else {
                    rvList?.visibility = View.VISIBLE
                    emptyLin?.visibility = View.GONE
                }
            }
        }
    }

    ///Inputtips.InputtipsListener
    override fun onGetInputtips(p0: MutableList<Tip>?, p1: Int) {

    }

    /**
     * The popup's only outward channel; the ket parameter is the submitted search text.
     */
    interface OnMyPoiActionListener {
        fun onPoiChecked(poiBean: PoiBean)
        fun onPoiSearch(ket: String)
    }

    /**
     * Both branches write to markDao on Schedulers.io(), then notify and dismiss on the main
     * thread, so the database work never blocks the UI.
     */
    override fun onItemClick(v: View?, data: MpSearchTypesEntity) {

        when (data.type) {
            1 -> {

                data.entity?.run {

                    Observable.just(this).map {
                        val sId =
                            vmhis.markDao.getBySId(it.data.id, 1, 3)
                        val convertStargazingSpotsTypeToJson =
                            ConvertUtils.convertStargazingSpotsTypeToJson(it.data)
                        PLog.e(convertStargazingSpotsTypeToJson)
                        if (sId.isEmpty()) {
                            //表示没有信息
                            val markData = MarkPointData(
                                name = it.data.name,
                                sid = it.data.id.toLongOrNull() ?: -1,
                                type = 1,
                                source = 3,
                                contextJson = convertStargazingSpotsTypeToJson
                            )
                            vmhis.markDao.insert(markData)
                        } else {
                            //有该信息
                            val markPointData = sId.first()
                            // An existing record gets fresh JSON, the current name and an
                            // updateTime in whole seconds, for example 1700000000123 ms becomes
                            // 1700000000.
                            markPointData.contextJson =
                                convertStargazingSpotsTypeToJson
                            markPointData.name = it.data.name
                            markPointData.updateTime = System.currentTimeMillis() / 1000
                            markPointData.contextJson =
                                convertStargazingSpotsTypeToJson
                            vmhis.markDao.update(markPointData)
                        }
                        // The JSON string is passed downstream and becomes the json field of the
                        // PoiBean handed to the listener.
                        convertStargazingSpotsTypeToJson
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(rxLife.bindUntilEvent(ON_DESTROY))
                        .subscribe({
                            myPoiActionListener?.apply {
                                PoiBean(
                                    this@run.data.name,
                                    this@run.data.location,
                                    this@run.data.latitude!!,
                                    this@run.data.longitude!!
                                ).apply {
                                    sid = this@run.data.id
                                    type = 1
                                    json = it
                                }.run(this::onPoiChecked)
                            }
                            dismiss()
                        }, {
                            it.printStackTrace()
                        })
                }
            }
            2 -> {
                data.poiBean?.run {
                    // Tapping a tip row does not select it; it runs a city-scoped POI search with
                    // the tip's title, which replaces listMap.
                    if (this.isTip) {
                        val title = this.title
                        queryPoiByKeyWord(title, gpsCity)
                    } else {
                        Observable.just(this).map {
                            val keyId =
                                vmhis.markDao.getByKeyId(this@run.keyId, 2, 3)
                            if (keyId.isEmpty()) {
                                //表示没有信息
                                val markData = MarkPointData(
                                    type = 2,
                                    source = 3,
                                    name = it.title,
                                    keyId = it.keyId,
                                    contextJson = Gson().toJson(it)
                                )
                                vmhis.markDao.insert(markData)
                            } else {
                                //有该信息
                                val markPointData = keyId.first()
                                markPointData.updateTime = System.currentTimeMillis() / 1000
                                vmhis.markDao.update(markPointData)
                            }
                            // The mapped value is unused; the listener receives the tapped PoiBean
                            // itself.
                            1
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLife.bindUntilEvent(ON_DESTROY))
                            .subscribe({

                                myPoiActionListener?.apply {
                                    onPoiChecked(this@run)
                                }
                                dismiss()
                            }, {
                            })
                    }

                }
            }
        }
    }
}

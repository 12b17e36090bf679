/*
 * A bottom popup that searches map locations as the user types and merges two result sources into
 * one list. The first source is the app's mark-point search API, which produces type 1 rows. The
 * second is AMap POI search, which produces type 2 rows and runs only when isChinaMainland is
 * true. Each source writes into its own backing list (listData or poiDataList), and whichever
 * result arrives last rebuilds the adapter's list as mark points followed by POIs. Tapping a row
 * reports the choice through OnMyPoiActionListener and dismisses the popup; a mark point is first
 * cached in the per-user MarkPointDao, and the listener must be set before a pick or the choice is
 * dropped.
 */
package com.ixvivio.community.view.pop

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lxj.xpopup.core.BottomPopupView
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.data.MarkPointDao
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.data.MarkPointDb
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.MpSearchTypesEntity
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.util.AppUtil
import com.drabenix.astronet.util.yyUtil.ClearableEditText
import com.ixvivio.community.vm.base.ApiResUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * city scopes the AMap POI search, isChinaMainland gates every AMap query, and rxLife ends the
 * debounced text stream and the database work on item click at ON_DESTROY.
 */
class MapSearchPopView1(
    context: Context,
    city: String,
    var isChinaMainland: Boolean = false,
    private val rxLife: LifecycleProvider<Lifecycle.Event>
) :
    BottomPopupView(context),
    PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener,
    ItemClickPresenter<MpSearchTypesEntity> {

    var mContext: Context = context
    /**
     * Passed as the city to the city-scoped POI query, both for typed keywords and for re-queries
     * from tip rows.
     */
    var gpsCity = city
    var rvList: RecyclerView? = null
    var emptyLin: LinearLayout? = null
    var edPoiSearch: ClearableEditText? = null
    var no_login_one: TextView? = null
    var callBack: ((String) -> Unit)? = null
    private var myPoiActionListener: OnMyPoiActionListener? = null
    /**
     * Backs the adapter and is rebuilt from listData then poiDataList, so mark-point rows always
     * appear above POI rows.
     */
    private val list: ObservableArrayList<MpSearchTypesEntity> = ObservableArrayList()
    /**
     * Holds the latest AMap rows from either POI search or input tips, kept apart so each
     * mark-point response can re-append them after its own rows.
     */
    private val poiDataList: MutableList<MpSearchTypesEntity> = mutableListOf()
    /**
     * The view type is item.type: 1 selects the star-spot layout for mark points, 2 selects the
     * POI layout, and clicks on either come back to onItemClick because this popup is the
     * presenter.
     */
    private val adapter: MultiTypeAdapter<MpSearchTypesEntity> =
        MultiTypeAdapter(mContext, list, object : MultiTypeAdapter.MultiViewTyper<MpSearchTypesEntity> {
            override fun getViewType(item: MpSearchTypesEntity) = item.type
        }).apply {
            addViewTypeToLayoutMap(1, R.layout.item_starspot_list_type)
            addViewTypeToLayoutMap(2, R.layout.item_map_poi_select_bind_type_layout)
            setReserve(false)
            setShowItemAnimator(false)
            setItemPresenter(this@MapSearchPopView1)
        }
    /**
     * Opened lazily on first use, which happens inside the io-thread map of onItemClick, and keyed
     * by the current user's id so cached points stay per user.
     */
    val markDao: MarkPointDao by lazy {
        MarkPointDb.get(
            AppApplication.getInstance() as Context,
            AppApplication.getInstance()?.user_2?.id ?: ""
        ).markPointDao()
    }
    /**
     * onPoiSearch fires only for an explicit keyboard search, send or done action; onPoiChecked
     * receives the chosen location just before the popup dismisses.
     */
    interface OnMyPoiActionListener {
        fun onPoiSearch(ket: String)
        fun onPoiChecked(poiBean: PoiBean)
    }

    override fun getImplLayoutId() = R.layout.dialog_map_search1
    override fun onCreate() {
        // initView runs after super.onCreate because the views it looks up come from the layout
        // that getImplLayoutId supplies to the popup.
        super.onCreate()
        initView()
    }

    private fun initView() {

        // Sets the AMap services language process-wide to zh-CN when the app language is zh and to
        // en otherwise, affecting the requests made afterwards.
        ServiceSettings.getInstance().language =
            if (AppUtil.getCurrentLang() == "zh") "zh-CN" else "en"
        findViewById<TextView>(R.id.tv_dismiss_pop).setOnClickListener {
            this.dismiss()
        }
        rvList = findViewById<RecyclerView>(R.id.rv_list)
        emptyLin = findViewById<LinearLayout>(R.id.empty_layout)
        no_login_one = findViewById<TextView>(R.id.no_login_one)
        rvList?.layoutManager = LinearLayoutManager(mContext)
        rvList?.adapter = adapter
        //查询接口
        edPoiSearch = findViewById<ClearableEditText>(R.id.ed_poi_search)
        edPoiSearch?.isCursorVisible = true
        // Every edit immediately runs both searches; a blank trimmed text returns early, so
        // clearing the field leaves the previous results on screen.
        edPoiSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val keyWord: String = edPoiSearch?.editableText.toString().trim()
                if (TextUtils.isEmpty(keyWord)) {
                    return
                }
                queryPoiByKeyWord(keyWord, gpsCity)
                queryNetData(keyWord)

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Emits only after 900 ms without further typing, so a finished keyword is searched again
        // after the immediate TextWatcher query; errors go to an empty handler.
        edPoiSearch?.let { RxTextView.textChanges(it) }
            ?.debounce(900, TimeUnit.MILLISECONDS)
            ?.compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            ?.subscribe({
                val keyWord = it.trim()
                if (TextUtils.isEmpty(keyWord)) {
                    return@subscribe
                }
                queryPoiByKeyWord(keyWord.toString(), gpsCity)
                queryNetData(keyWord.toString())

            }) {}
        edPoiSearch?.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                val keyWord: String =
                    edPoiSearch?.getText().toString().trim()
                if (TextUtils.isEmpty(keyWord)) {
                    return@setOnEditorActionListener true
                }
                edPoiSearch?.isCursorVisible = true
                queryPoiByKeyWord(keyWord, gpsCity)
                queryNetData(keyWord)
                myPoiActionListener?.let {
                    myPoiActionListener?.onPoiSearch(keyWord)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

    }


    override fun onItemClick(v: View?, item: MpSearchTypesEntity) {
        when (item.type) {
            1 -> {
                if (item.entity != null) {

                    // The database lookup and write run on the io thread and the listener call
                    // runs on the main thread, both cut off at ON_DESTROY.
                    Observable.just(item)
                        .map {
                            val id = it.entity?.data?.id
                            // Looks for an existing cached record for this spot id under the fixed
                            // kind values 1 and 3, which the insert below reuses.
                            val bySId = markDao.getBySId(id, 1, 3)
                            var contextJson: String? = null
                            it.entity?.data?.let {

                                contextJson = ConvertUtils.convertStargazingSpotsTypeToJson(it)
                                PLog.e(contextJson)
                                // No cached record means insert; for example a spot id of "42" is
                                // stored as 42L, and an id that does not parse as a number is
                                // stored as -1L.
                                if (bySId.isEmpty()) {
                                    markDao.insert(
                                        MarkPointData(
                                            null,
                                            it.id?.toLongOrNull() ?: -1L,
                                            1,
                                            3,
                                            it.name,
                                            contextJson = contextJson
                                        )
                                    )
                                } else {
                                    // An existing record keeps its identity and gets the new name,
                                    // JSON and an updateTime in seconds since the epoch.
                                    bySId.first().apply {
                                        this.contextJson = contextJson
                                        name = it.name
                                        updateTime = System.currentTimeMillis() / 1000
                                        this.contextJson = contextJson
                                        markDao.update(this)
                                    }
                                }
                            }
                            return@map contextJson
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe({ json ->
                            val data = item.entity!!.data
                            myPoiActionListener?.let {
                                it.onPoiChecked(
                                    PoiBean(
                                        data.name,
                                        data.location,
                                        data.latitude.toDouble(),
                                        data.longitude.toDouble()
                                    ).apply {
                                        sid = data.id
                                        type = 1
                                        this.json = json
                                    }
                                )
                            }
                            dismiss()
                        }, { it.printStackTrace() })

                }
            }
            // A tip row only narrows the search by running a city-scoped POI query with its title;
            // a concrete POI is reported and the popup closes.
            2 -> {
                val data = item.poiBean
                data?.let {
                    //当前是否在输入
                    if (it.isTip) {
                        val title = it.title
                        queryPoiByKeyWord(title, gpsCity)
                    } else {
                        if (myPoiActionListener != null) {
                            myPoiActionListener?.onPoiChecked(it)
                        }
                        dismiss()
                    }
                }
            }
        }
    }


    fun setMyPoiActionListener(myPoiActionListener: OnMyPoiActionListener?) {
        this.myPoiActionListener = myPoiActionListener
    }


    /**
     * 开始进行poi搜索
     * @param keyWord 搜索关键词
     */
    private fun queryPoiByKeyWord(keyWord: String?, city: String) {
        // Outside mainland China the AMap search is skipped entirely, so only mark-point API
        // results can appear.
        if (!isChinaMainland) {
            return
        }
        // Searches with no type filter inside the given city, first page, up to 20 items; results
        // arrive asynchronously in onPoiSearched.
        val query = PoiSearch.Query(keyWord, "", city)
        query.pageSize = 20 // 设置每页最多返回多少条poiitem
        query.pageNum = 0 // 设置查第一页
        query.queryLanguage = if (AppUtil.getCurrentLang() == "zh") "zh-CN" else "en"
        val poiSearch = PoiSearch(mContext, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn() // 异步搜索
    }


    /**
     * Holds the latest mark-point rows so POI callbacks can put them back in front when they
     * rebuild the list.
     */
    private val listData = arrayListOf<MpSearchTypesEntity>()
    private fun queryNetData(keyWord: String) {
        // Formats the last known location as longitude then latitude, for example 116.4 and 39.9
        // become "116.4,39.9"; it is null when no location is known.
        val value = (ItemShare.location?.run { "${longitude},${latitude}" })
        ApiClient.getInstance().jsonApiService.getMarkPointSearch(
            null,
            null,
            keyWord,
            null,
            "10",
            value,
            1,
            10
            )
            .map {
                // ApiResUtil.mapRes turns the raw response into the wrapper whose res.body() is
                // read on success.
                ApiResUtil.mapRes(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (keyWord != edPoiSearch?.text.toString().trim()) return@subscribe
                // Replaces the previous mark-point rows; a null body yields no rows rather than an
                // error.
                listData.clear()
                listData.addAll(
                    it.res.body()?.map {
                        MpSearchTypesEntity(1).apply {
                            entity = MarkPointViewEntity(it)
                        }
                    } ?: arrayListOf()
                )

                list.clear()
                list.addAll(listData)
                list.addAll(poiDataList)
                PLog.e("list.size=${list.size}")
                // With no rows the list is hidden and the empty view shows a no-results message
                // naming the typed keyword, or a generic message when the field is blank.
                if (list.size == 0) {
                    rvList?.visibility = View.GONE
                    emptyLin?.visibility = View.VISIBLE
                    val key = edPoiSearch?.text.toString().trim()
                    no_login_one?.text =
                        if (key.isNotEmpty()) context.resources.getString(
                            R.string.com_seach_no_res,
                            key
                        ) else context.resources.getString(R.string.com_nomessage_first)
                } else {
                    rvList?.visibility = View.VISIBLE
                    emptyLin?.visibility = View.GONE
                }
                PLog.e("获取数据" + it.code + it.res.body())
            }, {
                // On failure the mark-point rows are dropped but the current POI rows are kept, so
                // AMap results still show.
                listData.clear()
                list.clear()
                list.addAll(poiDataList)
                if (list.size == 0) {
                    rvList?.visibility = View.GONE
                    emptyLin?.visibility = View.VISIBLE
                    val key = edPoiSearch?.text.toString().trim()
                    no_login_one?.text =
                        if (key.isNotEmpty()) context.resources.getString(
                            R.string.com_seach_no_res,
                            key
                        ) else context.resources.getString(R.string.com_nomessage_first)
                } else {
                    rvList?.visibility = View.VISIBLE
                    emptyLin?.visibility = View.GONE
                }
            })
    }

    /**
     * 开始进行poi搜索
     * @param keyWord 搜索关键词
     */
    private fun queryPoiByKeyWord(keyWord: String) {
        // This city-less overload is the fallback from onPoiSearched when the city search finds
        // nothing, so the keyword is searched without the city restriction; exceptions from
        // building or starting the search are swallowed.
        if (!isChinaMainland) {
            return
        }
        try {
            val query = PoiSearch.Query(keyWord, "")
            query.pageSize = 20 // 设置每页最多返回多少条poiitem
            query.pageNum = 0 // 设置查第一页
            query.queryLanguage = if (AppUtil.getCurrentLang() == "zh") "zh-CN" else "en"
            val poiSearch = PoiSearch(mContext, query)
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.searchPOIAsyn() // 异步搜索
        } catch (e: Exception) {
        }
    }


    /**
     * POI查询结果回调
     *
     * @param result 结果
     * @param rCode 错误码
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // A null result leaves the displayed list unchanged; an empty one retries the current
        // field text through the city-less overload.
        PLog.e("搜索" + result?.pois?.size)
        if (result != null) {
            if (result.pois.size == 0) {
                if (!result.query?.city.isNullOrEmpty())
                    queryPoiByKeyWord(edPoiSearch?.editableText.toString().trim())
            } else {
                // Each PoiItem becomes a type 2 row, with its snippet as the address line and its
                // poiId kept as keyId.
                poiDataList.clear()
                result.pois.forEach {
                    val title = it.title
                    val adName = it.snippet
                    val latitude: Double = it.latLonPoint.latitude
                    val longitude: Double = it.latLonPoint.longitude
                    poiDataList.add(
                        MpSearchTypesEntity(2).apply {
                            poiBean =
                                PoiBean(
                                    title,
                                    adName,
                                    latitude,
                                    longitude
                                ).apply {
                                    keyId = it.poiId
                                }
                        }
                    )
                }
                // Rebuilds the visible list the same way as the mark-point callback, mark points
                // first, then POIs.
                list.clear()
                list.addAll(listData)
                list.addAll(poiDataList)
                PLog.e("list.size=${list.size}")
                if (list.size == 0) {
                    rvList?.visibility = View.GONE
                    emptyLin?.visibility = View.VISIBLE
                    val key = edPoiSearch?.text.toString().trim()
                    no_login_one?.text =
                        if (key.isNotEmpty()) context.resources.getString(
                            R.string.com_seach_no_res,
                            key
                        ) else context.resources.getString(R.string.com_nomessage_first)
                } else {
                    rvList?.visibility = View.VISIBLE
                    emptyLin?.visibility = View.GONE
                }

            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, position: Int) {
        // Uses position as an index into poiDataList and applies the same tip-or-select rule as
        // the type 2 branch of onItemClick.
        val data = poiDataList[position].poiBean
        data?.let {
            if (it.isTip) {
                val title = it.title
                queryPoiByKeyWord(title, gpsCity)
            } else {
                if (myPoiActionListener != null) {
                    poiDataList[position].poiBean?.let { bean ->
                        myPoiActionListener?.onPoiChecked(bean)
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Replaces poiDataList with tip rows without rebuilding list, so only a later rebuild makes
     * them visible.
     */
    override fun onGetInputtips(tipList: List<Tip>?, rCode: Int) {
        poiDataList.clear()
        tipList?.forEach {
            // A tip with neither a poiID nor a point is kept as a name-only row, and forEach moves
            // to the next tip.
            if (TextUtils.isEmpty(it.poiID) && it.point == null) {
                poiDataList.add(MpSearchTypesEntity(2).apply {
                    poiBean = PoiBean(it.name)
                })
                return@forEach
            }
            var title = it.name
            if (!TextUtils.isEmpty(it.district)) {
                // A tip named "Station" in district "Chaoyang" becomes the title "Station
                // (Chaoyang)".
                title += " (${it.district})"
            }
            poiDataList.add(MpSearchTypesEntity(2).apply {
                poiBean = PoiBean(
                    title,
                    it.address,
                    it.point.latitude,
                    it.point.longitude
                )
            })

        }

        // The empty state here depends only on the tip rows, not on the mark-point rows in
        // listData.
        if (poiDataList.size == 0) {
            rvList?.visibility = View.GONE
            emptyLin?.visibility = View.VISIBLE
            val key = edPoiSearch?.text.toString().trim()
            no_login_one?.text =
                if (key.isNotEmpty()) context.resources.getString(R.string.com_seach_no_res, key) else context.resources.getString(R.string.com_nomessage_first)
        } else {
            rvList?.visibility = View.VISIBLE
            emptyLin?.visibility = View.GONE

        }
        // A full refresh is requested because poiDataList is not bound to the adapter, so its
        // changes raise no list notifications.
        adapter.notifyDataSetChanged()
    }
}

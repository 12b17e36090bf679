/*
 * Drives a search screen that merges matching users and matching threads into one multi-type list,
 * and also manages the search-history chips and every click on those rows. getPageData chooses
 * what to fetch from selectNum and mSearchKey. Users arrive through the base class's Rx setData,
 * whose subscription is kept in dispose. Threads come from a suspending Retrofit call launched in
 * the activity's lifecycleScope and kept in imageJob. Both paths append to the shared list and
 * drive status, statusMore and paging, so callers must set mSearchKey and selectNum before
 * firstLoading. History lives in listHistory and is rendered by adapterHistory, while the result
 * rows are rendered by adapter, which sends clicks and double-clicks back here.
 */
package com.ixvivio.community.vm

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.drabenix.baselibrary.widget.MyCheckBox
import com.ixvivio.community.AppApplication
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.SearchNewActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.newstartmap.view.recyclerview.ItemDoubleClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.extand.tryMetaData
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType
import com.ixvivio.community.model.api.entity.model.FollowModel
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.FollowAndThreadEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.entity.UserTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.nextpage.WorkDetailsMainActivity
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.EventMsgBus
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

//搜索
class SearchNewVM(val mContext: SearchNewActivity, rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<FollowAndThreadEntity>(mContext, rxLife), ItemDoubleClickPresenter<FollowAndThreadEntity> {

    /**
     * These values match selectNum: getImageData compares the current tab with TYPE_HIGH_LIGHT,
     * and tab 0 (all) has no constant.
     */
    companion object {
        // 高亮
        const val TYPE_HIGH_LIGHT = 1
        // 用户
        const val TYPE_FOLLOW = 2
    }

    /**
     * Holds the latest user-search subscription. getPageData disposes it before every new page, so
     * a late user response can't append rows after the key or tab has changed.
     */
    var dispose: Disposable? = null
    /**
     * Holds the latest thread-page request; getPageData cancels it with dispose, so a late thread
     * response can't append rows either.
     */
    private var imageJob: Job? = null
    /**
     * Wrapped in a WeakReference so this model does not keep the callback's owner reachable. A
     * history click sends item.name through it, and if the reference has been cleared the click
     * does nothing.
     */
    var txtCallBack: WeakReference<((String) -> Unit)>? = null
    var isShowDown: ObservableBoolean = ObservableBoolean(false)
    /**
     * Is true while the history flexbox is expanded to 1000 lines and false at 3 lines. Only
     * moreLines flips it.
     */
    var showArror: ObservableBoolean = ObservableBoolean(false)
    /**
     * Decides what a history chip click does: delete the entry when true, or send its text back
     * through txtCallBack when false.
     */
    var isDelete: ObservableBoolean = ObservableBoolean(false)
    var isOther: ObservableBoolean = ObservableBoolean(false)
    /**
     * Page size for both the user and the thread request. A page with fewer rows than this ends
     * paging, for example 7 rows out of 10.
     */
    val PAGE_NUM = 10
    /**
     * An empty key makes firstLoading clear the list and return without any request.
     */
    var mSearchKey: String = ""
    var mSearchType: String = "1"

    // 0 全部 1 高亮 2 用户
    val selectNum = ObservableInt(0)

    /**
     * Equivalent to isDelete.set(!isDelete.get()). Observers see one change per call.
     */
    fun delete() {
        if (isDelete.get()) {
            isDelete.set(false)
        } else {
            isDelete.set(true)
        }
    }

    /**
     * The list is cleared before the empty-key check, so clearing the search box also empties the
     * results. startLoading runs before the base load so that it still sees an empty list.
     */
    override fun firstLoading(checkLogin: Boolean) {
        list.clear()
        if (mSearchKey.length == 0) return
        startLoading()
        super.firstLoading(checkLogin)
    }

    /**
     * Resets status to 0 only when no rows are shown and status is not already 8, so neither
     * existing rows nor that state are overwritten.
     */
    override fun startLoading() {
        if (status.get() != 8 && getSize() == 0) {
            status.set(0)
        }
    }

    /**
     * Routes one page by tab. For tab 0 and page 1, users are fetched with page 0 and hasNext
     * true, and that success chains into getImageData(1) and then cb(1). Later pages of tab 0 and
     * every page of tab 1 fetch only threads. Tab 2 fetches users with the page number unchanged.
     */
    override fun getPageData(page: Int, cb: ((Int) -> Unit)) {
        val type = selectNum.get()
        val text = mSearchKey

        // Cancels any user or thread request still in flight before a new page starts.
        dispose?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        imageJob?.cancel()
        when (type) {
            0 -> {
                if (page == 1) {
                    // With hasNext true, getUserData calls this lambda after it adds the user
                    // rows. The result order is: user header, up to 3 users, a see-more row, then
                    // the image header and the images. If the user request fails, this lambda
                    // never runs.
                    getUserData(0, text, true) {
                        // The request runs without blocking the calling thread; its list updates
                        // and cb come back on the main thread once the response arrives.
                        imageJob = mContext.lifecycleScope.launch {
                            getImageData(page, text) { cb(page) }
                        }
                    }
                } else {
                    imageJob = mContext.lifecycleScope.launch {
                        getImageData(page, text) { cb(page) }
                    }
                }
            }
            1 -> imageJob = mContext.lifecycleScope.launch {
                //高亮
                getImageData(page, text) { cb(page) }
            }
            // cb runs only when getUserData invokes call. A short page other than page 0 ends with
            // setNoMoreData and never invokes it.
            2 -> {
                //查询用户
                getUserData(page, text, call = { cb(page) })
            }
        }
    }

    /**
     * 加载图片和文字
     */
    suspend fun getImageData(page: Int, text: String, call: () -> Unit) {
        // Synchronous suspend request for one page of threads, using PAGE_NUM as the page size and
        // the key as the search text. The "-createdAt" sort uses the JSON:API descending prefix,
        // so the newest threads come first.
        val response = try { ApiClient.getInstance().getJsonCorService().getThreadList1(
            page,
            PAGE_NUM,
            "firstPost.images,firstPost.likedUsers,favoriteState",
            text,
            null,
            null,
            null,
            "1",
            32, "-createdAt"
        )
        } catch (e: IOException) {
            if (list.size == 0) {
                setLoadNetError()
                typeString.set(2)
            } else if (status.get() == 0) {
                status.set(7)
            }
            return
        }

        // error and errorCode are filled only for failures. For 403 and for any other non-success
        // code they come from errors[0] in the error body.
        var error: String? = null
        var errorCode: String? = null
        val errorStatus = response.code()
        when (errorStatus) {
            HttpStatusCode.STATUS_200,
            HttpStatusCode.STATUS_201,
            HttpStatusCode.STATUS_204 -> {
            }
            // A 401 never reads the body, and it always gets the fixed permission-failure text.
            HttpStatusCode.STATUS_401 -> error = AppApplication.getInstance().getString(R.string.com_permission_fail_401)
            HttpStatusCode.STATUS_403 -> {
                try {
                    // The detail field may be an object (its message is used), an array (its first
                    // entry) or anything else (its toString). Any parse failure is swallowed,
                    // leaving error null.
                    val accountObj = JSONObject(response.errorBody()?.string()?.let {
                        it
                    })
                    val arr = accountObj.getJSONArray("errors")
                    val ob = arr.getJSONObject(0)
                    errorCode = ob.getString("code")
                    error = when (val obj = ob["detail"]) {
                        is JSONObject -> obj.getString("message")
                        is JSONArray -> obj.getString(0)
                        else -> obj.toString()
                    }
                } catch (e: Exception) {
                }
                // This guarantees that a 403 always carries a message, even when the body could
                // not be parsed.
                if (error == null) {
                    error = AppApplication.getInstance().getString(R.string.com_permission_fail_401)
                }
            }
            else -> {
                // Other failures keep error null when the body is missing or malformed. The inner
                // try lets errorCode survive even if detail cannot be read.
                try {
                    val body = response.errorBody()
                    body?.string()?.let {
                        // 错误提醒
                        val obj = JSONObject(it)
                        val errorObj = obj.getJSONArray("errors")
                        val errorO = errorObj.getJSONObject(0)
                        errorCode = errorO.getString("code")
                        try {
                            val obj1 = errorO["detail"]
                            error = when (obj1) {
                                is JSONObject -> obj1.getString("message")
                                is JSONArray -> obj1.getString(0)
                                else -> obj1.toString()
                            }
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // res.code is the same HTTP code as response.code(), so the second when branches on the
        // same status as the first.
        val res = SetDataRes(error, response, response.code(), errorCode)
        when (res.code) {
            HttpStatusCode.STATUS_200,
            HttpStatusCode.STATUS_201,
            HttpStatusCode.STATUS_204 -> {
                // The meta block gives threadCount. On page 1 of the highlight tab the list is
                // cleared here, because earlier results may remain. In tab 0 the list is kept,
                // since the user rows added earlier in the chain must come first.
                res.res.tryMetaData()?.let { relationships ->
                    //正确
                    val type = selectNum.get()
                    if (page == 1) {
                        if (type == TYPE_HIGH_LIGHT) {
                            //清除
                            list.clear()
                        }
                        // A type-3 image-count header is added only in tab 0 and only when the
                        // count is positive. For example, threadCount 12 fills search_image with
                        // 12.
                        val item = FollowAndThreadEntity(null, null, 3)
                        item.strCount.set(context.getString(R.string.search_image).format(relationships.threadCount))
                        if (relationships.threadCount > 0 && type == 0 && page == 1) {
                            list.add(item)
                        }
                    }
                }

                PLog.e("打印getImageData${page}")
                // An empty page sets status to 8 and adds nothing. Any non-empty page adds one
                // type-4 row per thread.
                res.res.body()?.let { userTypes ->
                    if (userTypes.size == 0) {
                        //没有更多的内容了
                        status.set(8)
                    } else {
                        // notifyChange fires observers even when status is already 7, so the bound
                        // views refresh after every non-empty page.
                        if (status.get() != 7) {
                            status.set(7)
                        } else {
                            status.notifyChange()
                        }

                        // index is the position within this page, so it restarts at 0 for every
                        // page. listNext receives its own ThreadTypeEntity copy and is only ever
                        // appended to here, and ItemShare gets it through a weak reference.
                        response.body()?.forEachIndexed { index, it ->
                            it.run {
                                PLog.e("${index}\n$this")
                                PLog.e("${index}\n${ThreadTypeEntity(this)}")
                                val item = ThreadTypeEntity(this)
                                item.index.set(index)
                                list.add(FollowAndThreadEntity(null, item, 4))
                                listNext.add(ThreadTypeEntity(this))
                            }
                        }
                        ItemShare.currentList = WeakReference(listNext)
                    }
                    // This event is posted on every successful response, including an empty page.
                    EventBus.getDefault().post(EventMsgBus("succcess", null))
                    if (list.size > 0) status.set(7)
                    // For example, with PAGE_NUM 10, a page of 7 stops paging and marks the last
                    // row's bottom flag. A page of exactly 10 resets load-more and requests
                    // another page. If the last row is not a thread row, the safe call makes the
                    // bottom flag a no-op.
                    if (userTypes.size < PAGE_NUM) {
                        setNoMoreData(3)
                        val size = list.size
                        if (size > 0) {
                            list[size - 1].threadTypeEntity?.bottom?.set(true)//加载更多变成不可见了
                        }
                    } else {
                        //设置上拉加载更多为正常状态
                        setLoadSuccess()
                        statusMore.set(12)
                    }
                    // Advances the base class's page counter only on success, so a failed page is
                    // requested again.
                    this.page = page + 1

                    PLog.e("打印搜索状态${page}\n${status.get()}${statusMore.get()}")
                }
            }
            else -> {
                // On failure with nothing shown, the network-error state and typeString 2 are set.
                // If rows exist, they stay, and status is only moved out of 0.
                if (list.size == 0) {
                    setLoadNetError()
                    typeString.set(2)
                } else {
                    if (status.get() == 0) {
                        status.set(7)
                    }
                }
            }
        }
        PLog.e("打印搜索状态0${status.get()}${statusMore.get()}\n${showHis.get()}${list.size}")
    }

    //查询用户
    private fun getUserData(page: Int, text: String, hasNext: Boolean = false, call: () -> Unit) {
        // Stores the subscription in dispose so that getPageData can cancel it. The key is sent
        // wrapped in asterisks, together with page and PAGE_NUM.
        dispose = setData(
            ApiClient.getInstance().getJsonApiService().getUserSearch("*$text*", 1, page, PAGE_NUM, 0, null),
            {
                res ->
                res.run {
                    run {
                        // Outside the tab-0 chain, status is settled here. Inside the chain,
                        // getImageData settles it later.
                        if (!hasNext) {
                            status.set(7)
                        }
                        val body = this.body()
                        body?.let {
                            //正确
                            if (page == 1) {
                                // Only page 1 clears the list. Tab 0 requests page 0, so the rows
                                // are kept, and firstLoading has already cleared them.
                                list.clear()
                            }
                            // The header counts only the users in this response, not a server
                            // total. It is added only for page 0 of tab 0 when at least one user
                            // came back.
                            val item = FollowAndThreadEntity(null, null, 1)
                            val size = it.size
                            item.strCount.set(context.getString(R.string.search_user).format(size))
                            PLog.e("打印getUserData${page}")
                            PLog.e("头像人数$size\n" + selectNum.get())
                            if (size > 0 && selectNum.get() == 0 && page == 0) {
                                list.add(item)
                            }
                            // The user tab shows every returned user, while tab 0 shows at most
                            // the first 3. For example, 7 users in tab 0 produce: header, 3 user
                            // rows, and one type-5 see-more row.
                            if (selectNum.get() != 0) {
                                list.addAll(it.map { attention ->
                                    FollowAndThreadEntity(UserTypeEntity(attention), null, 2)
                                })
                            } else {
                                it.forEachIndexed { index, attention ->
                                    if (index < 3) {
                                        list.add(FollowAndThreadEntity(UserTypeEntity(attention), null, 2))
                                    }
                                }
                            }
                            if (size > 3 && selectNum.get()==0) {
                                list.add(FollowAndThreadEntity(null, null, 5))
                            }
                            // Without hasNext, a short page other than page 0 stops paging and
                            // skips call. Otherwise load-more is reset and call runs once, either
                            // in the else branch or in the page-0 check below. With hasNext, call
                            // always runs.
                            if (!hasNext) {
                                if (it.size < PAGE_NUM && page != 0) {
                                    setNoMoreData(3)
                                } else {
                                    //设置上拉加载更多为正常状态
                                    setLoadSuccess()
                                    //加载图片和文字
                                    if (page != 0) {
                                        call()
                                    }
                                }
                                //加载图片和文字
                                if (page == 0) {
                                    call()
                                }
                            } else {
                                call()
                            }
                        }
                    }
                }
            },
            null,
            null,
            false,
            {
                // Same failure handling as getImageData. call is not invoked, so a failed user
                // request in tab 0 also skips the image request.
                if (list.size == 0) {
                    setLoadNetError()
                    typeString.set(2)
                } else {
                    if (status.get() == 0) {
                        status.set(7)
                    }
                }
            }
        )
    }

    /**
     * 是否显示历史查询标准
     */
    val showHis = ObservableBoolean(true)

    //历史搜索结果
    val listHistory = ObservableArrayList<SearchHistoryType>()
    //历史搜索结果
    val listData = ArrayList<SearchHistoryType>()
    /**
     * Fetches up to 20 history entries sorted by updatedAt, newest first, and copies them into
     * both lists. hasMore is true only above 5 entries: 5 gives false, 6 gives true. A null body
     * leaves both lists and hasMore untouched.
     */
    fun getHistory() {
        setData(
            ApiClient.getInstance().getJsonApiService().getHistory("-updatedAt", 1, 20),
            {
                val history = it.body()
                history?.let {
                    status.set(7)
                    listHistory.clear()
                    listData.clear()
                    if (history.size == 0) {
                        hasMore.set(false)
                    } else if (history.size <= 5) {
                        listHistory.addAll(history)
                        listData.addAll(history)
                        hasMore.set(false)
                    } else {
                        listHistory.addAll(history)
                        listData.addAll(history)
                        hasMore.set(true)
                    }
                }
            },
            {},
            null,
            false,
            {}
        )
    }


    /**
     * Supplies the text the base list shows once paging has ended.
     */
    override fun getNoMoreString(): String {
        return context.getString(R.string.com_zwuhistory)
    }

    /**
     * Accumulates thread entities across pages. They are handed out wrapped in a WeakReference, so
     * this model stays their owner.
     */
    val listNext = ObservableArrayList<ThreadTypeEntity>()
    val hasMore = ObservableBoolean(true)
    /**
     * 历史记录三行与全部展开切换
     */
    fun moreLines() {
      if(!showArror.get()){
          mContext.flexboxLayoutManager.setMaxLines(1000)
          adapterHistory.notifyDataSetChanged()
          showArror.set(true)
      }else{
          mContext.flexboxLayoutManager.setMaxLines(3)
          adapterHistory.notifyDataSetChanged()
          showArror.set(false)
      }
    }

    /**
     * Built on first access and bound to the observable listHistory, so getHistory and
     * deleteHistory updates show up without further calls. Each row's binding receives this model
     * as vm.
     */
    val adapterHistory: SingleTypeAdapter<SearchHistoryType> by lazy {
        val adapter = SingleTypeAdapter(
                    mContext,
                    R.layout.activity_search_hisitem_bindingnew,
                    listHistory
                )
               adapter.setShowItemAnimator(false)
               // 删除模式下删除该条记录，否则回填搜索词
               adapter.setItemPresenter(object : ItemClickPresenter<SearchHistoryType> {
                   override fun onItemClick(v: View?, item: SearchHistoryType) {
                       if (isDelete.get()) {
                           deleteHistory(item)
                       } else {
                           txtCallBack?.get()?.invoke(item.name)
                       }
                   }
               })
               adapter.setBindData { binding -> binding.setVariable(BR.vm, this@SearchNewVM) }
               adapter
    }

    /**
     * The view type is read from FollowAndThreadEntity.type. Types 1 and 3 share the count layout.
     * Setting this model as presenter sends both single and double clicks to onItemClick and
     * onDoubleItemClick.
     */
    val adapter by lazy {
        val adapter = MultiTypeAdapter(mContext, list, MultiTypeAdapter.MultiViewTyper { (it as FollowAndThreadEntity).type })
        // 1 用户数量 2 用户 5 查看更多 3 图片数量 4 图片
        adapter.addViewTypeToLayoutMap(1, R.layout.item_message_follow_new_mul_count)
        adapter.addViewTypeToLayoutMap(2, R.layout.item_message_follow_new_mul_layout)
        adapter.addViewTypeToLayoutMap(5, R.layout.item_message_follow_new_mul_more)
        adapter.addViewTypeToLayoutMap(3, R.layout.item_message_follow_new_mul_count)
        adapter.addViewTypeToLayoutMap(4, R.layout.item_today_highlight_mul_bind_layout)
        adapter.setReserve(false)
        adapter.setShowItemAnimator(false)
        adapter.setItemPresenter(this)
        adapter.setBindData { binding -> binding.setVariable(BR.vm, this@SearchNewVM) }
        adapter
    }

    /**
     * 双击点赞
     */
    override fun onDoubleItemClick(v: View?, itemall: FollowAndThreadEntity) {
        // Reacts only to image_view on thread rows. The subscription stored in the view's tag is
        // disposed first, so repeated calls don't stack listeners on the same view.
        if (v != null && v.id == R.id.image_view) {
            itemall.threadTypeEntity?.run {
                val dis = v.getTag(R.id.tag_dispose)
                if (dis != null && dis is Disposable) {
                    dis.dispose()
                }
                //双击点赞
                val subscriber = RxView.clicks(v).share()
                // Each buffer closes after 200 ms without a new click, giving one list per burst.
                // Two taps 150 ms apart give a list of 2, which plays the like animation, while a
                // single tap gives 1, which clicks the parent row.
                val dis1 = subscriber.map {
                    it
                }.buffer(
                    subscriber.debounce(
                        200, TimeUnit.MILLISECONDS
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        if (it.size >= 2) {
                            // 双击动画取点赞
                            val view = (v.parent as View).findViewById<MyCheckBox>(R.id.cb_my_favorite)
                            val view1 = (v.parent as View).findViewById<MyCheckBox>(R.id.cb_my_favorite1)
                            // The overlay checkbox copies the state from before the like call, so
                            // the animation starts from the old look while the real checkbox
                            // updates.
                            val isCheck = view.isChecked
                            view1.isChecked = isCheck
                            view1.alpha = 1F
                            //执行点赞   而且是未点赞状态
                            if (!liked.get()) {
                                onItemClick(view, itemall)
                            }
                            //放大缩小
                            view.animation?.run {
                                cancel()
                            }
                            val scaleAnimation = AnimationSet(true)
                            //动画的执行时间
                            val time = 1000.toLong()
                            // For example, an image of 600×400 with an overlay 40 px tall gives
                            // scale = 400/40 = 10. The overlay starts at 5× and shrinks to 1× over
                            // 400 ms, and trans_y = (400−80)/(40·5)/2 = 0.8 of its own height.
                            val scale = Math.min(v.height, v.width) / view1.height.toFloat()
                            val trans_y = (v.height.toFloat() - view1.height * 2) / (view1.height * (scale / 2f)) / 2f
                            val trans_x = (v.width.toFloat() - view1.x * 2f) / (view1.width * (scale / 2f)) / 2f

                            // The offsets are in units of the animated view's own size and run
                            // back to 0 over the full 1000 ms. The start position is pushed by
                            // trans_x and −trans_y.
                            val translateAnimation = TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.5f + trans_x, Animation.RELATIVE_TO_SELF,
                                0f, Animation.RELATIVE_TO_SELF, -trans_y, Animation.RELATIVE_TO_SELF, 0f
                            )
                            translateAnimation.duration = time
                            translateAnimation.zAdjustment = Animation.ZORDER_TOP
                            // This listener drives the overlay, not the animated view. The overlay
                            // is shown with the old state at the start, and at the end it takes
                            // the real checkbox's final state and is hidden.
                            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation?) {}
                                override fun onAnimationEnd(animation: Animation?) {
                                    view1.isChecked = view.isChecked
                                    view1.alpha = 0F
                                }

                                override fun onAnimationStart(animation: Animation?) {
                                    view1.isChecked = isCheck
                                    view1.alpha = 1F
                                }
                            })
                            scaleAnimation.addAnimation(translateAnimation)
                            //创建一个ScaleAnimation对象
                            //四个参数分别表示：动画开始对的X轴缩放尺寸， 动画结束对的X轴缩放尺寸
                            //动画开始对的Y轴缩放尺寸， 动画结束对的Y轴缩放尺寸
                            //控件自身中轴线类型， 控件自身中轴线值
                            val scaleAnimation1 = ScaleAnimation(
                                scale / 2f, 1f, scale / 2f, 1f, Animation.RELATIVE_TO_SELF, 1f,
                                Animation.RELATIVE_TO_SELF, 1f
                            )
                            //设置动画执行的时间
                            scaleAnimation1.duration = time / 5 * 2
                            // AnimationSet(true) gives both parts one interpolator. The scale ends
                            // at 400 ms while the translation continues to 1000 ms.
                            scaleAnimation.addAnimation(scaleAnimation1)
                            //动画开始执行
                            view.startAnimation(scaleAnimation)

                            // On API 21 the pattern array means wait 20 ms, then vibrate 20 ms,
                            // and the -1 stops it from repeating. Below API 26 a plain duration is
                            // used. From API 26 a one-shot effect at the default amplitude is
                            // used.
                            if (Build.VERSION.SDK_INT == 21) {
                                mVibrator.vibrate(longArrayOf(timeVibrator, timeVibrator), -1)
                            } else if (Build.VERSION.SDK_INT < 26) {
                                mVibrator.vibrate(timeVibrator)
                            } else if (Build.VERSION.SDK_INT >= 26) {
                                val effect = VibrationEffect.createOneShot(timeVibrator, VibrationEffect.DEFAULT_AMPLITUDE)
                                mVibrator.vibrate(effect)
                            }
                        } else if (it.size == 1) {
                            (v.parent as View).performClick()
                        }
                    }, {})
                // Keeps this burst subscription on the view so that the next double-click call can
                // dispose it.
                v.setTag(R.id.tag_dispose, dis1)
            }
        }
    }

    /**
     * Created lazily on the first double-tap like.
     */
    val mVibrator by lazy { mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    /**
     * Asks for confirmation first. The delete request runs only from the confirm callback, and on
     * success the item is removed locally before history is fetched again to resync.
     */
    fun deleteHistory(item: SearchHistoryType) {
        //确定删除事件
        XPopuptwo.Builder(context).isViewMode(false).isDestroyOnDismiss(true)
            .maxWidth(context.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
            .asConfirm(
                "", String.format(
                    context.getString(R.string.com_dialog_device_delete_body),
                    item.name
                ),
                context.getString(R.string.com_dialog_device_delete_cancel),
                context.getString(R.string.com_delete),
                {
                    PLog.e("根据id删除")
                    setData(ApiClient.getInstance().getApiService().deleteSearchById(item.id), { response ->
                        if(response.isSuccessful){
                            listHistory.remove(item)
                            getHistory()
                        }
                    }, null, null, false, {})
                },
                { PLog.e("取消") },
                false, R.layout.dialog_chat_report
            )
            .show()
    }

    /**
     * 震动反馈时长（毫秒）
     */
    val timeVibrator = 20.toLong()

    /**
     * Dispatches by row type and then by the clicked view id. A null view is ignored.
     */
    override fun onItemClick(v: View?, item: FollowAndThreadEntity) {
        if (v == null) return
        val id = v.id
        when (item.type) {
            // The see-more row switches the screen to tab 2, the users-only tab.
            5 -> {
                //查看更多
                mContext.changeType(2)
            }
            //头像
            2 -> {
                item.follow?.run {
                    val it = this
                    when (id) {
                        // Opens the user's profile, passing userType.id under "id".
                        R.id.root_view -> {
                            val intent = Intent(context, OthersHomePageActivity::class.java)
                            intent.putExtra("id", userType.id)
                            context.startActivity(intent)
                        }
                        R.id.follow_btn_in_list -> {
                            // A token that is null or empty sends the user to the login screen
                            // instead of following.
                            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken().isNotEmpty()) {
                                //已登录
                                var type = it.userType.follow
                                var typeReal = it.careStatus.get()
                                // States 2 and 3 ask for confirmation, then unfollow through
                                // doRealChange, which is given the current state for rollback.
                                // State 1 follows.
                                when (typeReal) {
                                    2, 3 -> {
                                        XPopuptwo.Builder(mContext).isViewMode(false).isDestroyOnDismiss(true)
                                            .asConfirm(null, String.format(context.getString(R.string.com_not_care), it.username.get()),
                                                       mContext.getString(R.string.com_confirm), mContext.getString(R.string.com_cancel),
                                                       {
                                                       },
                                                       {
                                                           //取关
                                                           doRealChange(it, typeReal)
                                                       },
                                                       false, R.layout.dialog_common_two_btn
                                            )
                                            .apply {
                                                // Rounds the dialog by dp_15, with a background
                                                // chosen for the current night or day mode.
                                                callRadius = {
                                                    val radius = resources.getDimension(R.dimen.dp_15)
                                                    setRadius(radius, if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg)
                                                }
                                            }
                                            .show()
                                    }
                                    // Follows optimistically: careStatus becomes 2 before the
                                    // request. The response then sets 2 when is_mutual is 0, or 3
                                    // for a mutual follow. A failure restores the earlier state.
                                    1 -> {
                                        val request = BaseRequest<BaseData<PostIsLikeModel>>()
                                        val data = BaseData<PostIsLikeModel>()
                                        val isLikeModel = PostIsLikeModel()
                                        data.type = "user_follow"
                                        isLikeModel.to_user_id = it.userType.id
                                        data.attributes = isLikeModel
                                        request.setData(data)
                                        it.careStatus.set(2)
                                        setData(ApiClient.getInstance().getApiService().getGiveFolloweById(request), { response ->
                                            val body = response.body()
                                            body?.run {
                                                if (getData()?.getAttributes()?.getIs_mutual() == 0) {
                                                    it.careStatus.set(2)
                                                } else if ((getData()?.getAttributes() as FollowModel).getIs_mutual() == 1) {
                                                    //互相关注
                                                    it.careStatus.set(3)
                                                }
                                                // followCount treats a null value as 0, so the first
                                                // follow posts 1. postValue allows this to run off
                                                // the main thread.
                                                StatusLogic.followCount.postValue((StatusLogic.followCount.value
                                                        ?: 0) + 1)
                                            }

                                        }, null, null, false, {
                                            it.careStatus.set(typeReal)
                                        }, true)
                                    }
                                }
                            } else {
                                //没登录或token过期
                                StatusLogic.gotoLoginAc(context)
                            }
                        }

                    }
                }
            }

            //点赞评论收藏
            4 -> {
                // Thread-row actions, each keyed by the id of the clicked child view.
                item.threadTypeEntity?.run {
                    when (id) {
                        R.id.iv_head_portrait -> {
                            val intent = Intent(context, OthersHomePageActivity::class.java)
                            // Shares the entity through ItemShare before opening the author's
                            // profile by thread.userId.
                            ItemShare.data = WeakReference(this)
                            intent.putExtra("id", thread.userId.toString())
                            context.startActivity(intent)
                        }
                        // The target favorite state is the opposite of the current one. Success
                        // applies it and failure sets it back.
                        R.id.cb_mark -> {
                            val token = PreferenceHelper.getToken()
                            if (token.isEmpty()) {
                                context?.let {
                                    StatusLogic.gotoLoginAc(it)
                                }
                            } else {
                                var type: Boolean = !favoriteChecked.get()
                                //进行请求
                                CommunityApi.setFavorite(
                                    this@SearchNewVM,
                                    thread.id,
                                    type,
                                    favoriteCount.get(),
                                    { favoriteChecked.set(type) },
                                    { favoriteChecked.set(!type) }
                                )
                            }
                        }
                        // Likes optimistically: liked flips before the request. Success reapplies
                        // the requested value, and failure flips it again. For example, false
                        // becomes true, and a failure turns it back to false.
                        R.id.cb_my_favorite -> {
                            val token = PreferenceHelper.getToken()
                            if (token.isEmpty()) {
                                context?.let {
                                    StatusLogic.gotoLoginAc(it)
                                }
                            } else {
                                val request = BaseRequest<BaseData<PostIsLikeModel>>()
                                val data = BaseData<PostIsLikeModel>()
                                val isLikeModel = PostIsLikeModel()
                                data.id = postType.id
                                if (liked.get()) {
                                    //变为取消
                                    isLikeModel.liked = false
                                    liked.set(false)
                                } else {
                                    //变为点赞
                                    isLikeModel.liked = true
                                    liked.set(true)
                                }
                                data.attributes = isLikeModel
                                request.setData(data)
                                //点赞
                                CommunityApi.givelike(
                                    this@SearchNewVM,
                                    data.id,
                                    request,
                                    { liked.set(isLikeModel.liked == true) },
                                    { liked.set(!liked.get()) }
                                )
                            }
                        }
                        // Opens the details screen with a shared-element transition named
                        // "BigImage". It takes the image_view found from the clicked view's root
                        // view.
                        R.id.iv_comment -> {
                            val intent = Intent(context, WorkDetailsMainActivity::class.java)
                            intent.putExtra("page_no", "search")
                            context.startActivity(
                                intent, ActivityOptions.makeSceneTransitionAnimation(
                                    ActivityManager.instance.currentActivity(), // 当前界面的一个activity
                                    v.rootView.findViewById(R.id.image_view), "BigImage"
                                ).toBundle()
                            )
                        }
                        // The flag passed is true exactly when careStatus is 0.
                        R.id.iv_share -> {
                            UiUtils.popAndShareWeb(
                                context,
                                !(careStatus.get() != 0),
                                { }
                            )
                        }
                        // Shares the entity, then opens the details screen at this row's index
                        // within its page, animating the row's own image_view.
                        R.id.root -> {
                            ItemShare.data = WeakReference(this)
                            val intent = Intent(context, WorkDetailsMainActivity::class.java)
                            intent.putExtra("position", index.get())
                            intent.putExtra("page_no", "search")
                            context.startActivity(
                                intent, ActivityOptions.makeSceneTransitionAnimation(
                                    ActivityManager.instance.currentActivity(), // 当前界面的一个activity
                                    v.findViewById(R.id.image_view), "BigImage"
                                ).toBundle()
                            )
                        }
                        R.id.cb_mark -> {
                            val token = PreferenceHelper.getToken()
                            if (token.isEmpty()) {
                                context?.let {
                                    StatusLogic.gotoLoginAc(it)
                                }
                            } else {
                                var type: Boolean = !favoriteChecked.get()
                                //进行请求
                                CommunityApi.setFavorite(
                                    this@SearchNewVM,
                                    thread.id,
                                    type,
                                    favoriteCount.get(),
                                    { favoriteChecked.set(type) },
                                    { favoriteChecked.set(!type) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unfollows the user. Success sets careStatus to 1 and decrements followCount, treating null
     * as 1 so it becomes 0. Failure restores the state passed in care.
     */
    fun doRealChange(item: UserTypeEntity, care: Int) {
        setData(ApiClient.getInstance().getApiService().getCannelFolloweById(item.userType.id, "1"),
                {
                    item.careStatus.set(1)
                    StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 1) - 1)
                },
                null, null, false, {
                    item.careStatus.set(care)
                }, true)
    }
}

/*
 * Shows a paged list of threads in a lazily loaded fragment, with a banner header above the list
 * and a shared footer below it. The first time the fragment becomes visible, refresh loads the
 * banner, resets paging and calls requestData. requestData picks one of three thread queries by
 * the page number argument, then fills vm.list and sets vm.status, vm.statusMore and the vmLogin
 * view state. Pull-to-refresh, load-more and EventBus messages all feed into refresh or
 * requestData through the same pageInfo. The binding exists only from onCreateView until
 * onDestroyView, and the EventBus registration is kept within that same window.
 */
package com.ixvivio.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.FragmentTodayHighlightBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.EventMsgBus
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.view.BannerHeader
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.ScollLinearLayoutManager
import com.ixvivio.community.view.adapter.BannerViewHolder
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.vm.ListDataVm
import com.ixvivio.community.vm.TodayHighlightVM
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import moe.banana.jsonapi2.ArrayDocument
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

class TodayHighlightFragment: BaseLazyLoadFragment() {
    private val TAG = TodayHighlightFragment::class.java.simpleName
    var dispose: Disposable? =null

    private var _binding: FragmentTodayHighlightBinding?=null
    /**
     * Throws while _binding is null, so callers must run only between onCreateView and
     * onDestroyView; event handlers stay safe because registration ends in onDestroyView before
     * _binding is cleared.
     */
    private val binding get() = _binding!!
    private lateinit var userId:String
    /**
     * Stays null when the fragment has no arguments; requestData then takes its default branch,
     * while vm gets type position 1.
     */
    private var typeNo:Int?=null
    private var typeType :String?=null
    companion object{
        const  val PARAM_PAGE: String ="page_no"
        const  val PARAM_PAGE_TYPE: String ="page_types"
        const  val PARAM_PAGE_MAP: String ="map"
        const  val PARAM_PAGE_SEARCH: String ="search"

        /**
         * Page size sent with every list request; a page shorter than this marks the end of the
         * list.
         */
        const val PAGE_NUM: Int = 10
        @JvmStatic
        fun newInstance(pageNo:Int):TodayHighlightFragment{
            return TodayHighlightFragment().apply {
                arguments=Bundle().apply {
                    putInt(PARAM_PAGE,pageNo)
                }
            }
        }
        @JvmStatic
        fun newInstance(pageNo:Int,pageType:String):TodayHighlightFragment{
            return TodayHighlightFragment().apply {
                arguments=Bundle().apply {
                    putInt(PARAM_PAGE,pageNo)
                    putString(PARAM_PAGE_TYPE,pageType)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so typeNo is non-null whenever
            // arguments exist.
            typeNo=it.getInt(PARAM_PAGE)
            typeType=it.getString(PARAM_PAGE_TYPE)
        }
        userId= PreferenceHelper.getUserId()
        // Creates the lazy vm (which needs a context, so this must come after attach) and shares
        // its list by weak reference under vm.toString(); onDestroy removes it with the same key.
        ItemShare.mainlistMap[vm.toString()] = WeakReference(vm.list)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding= FragmentTodayHighlightBinding.inflate(inflater,container,false)
        val root :View =binding.root
        // The layout, the login/status view and the footer below all bind to these same view
        // models, so state changes in requestData reach every one of them.
        binding.vm=vm
        binding.status=vmLogin
        binding.clickLis = View.OnClickListener {
            activity?.let {it1->
                StatusLogic.gotoLoginAc(it1)
            }
        }
        footerView.binding?.vm=vm

        binding.lifecycleOwner=this
        initView()
        // Applies bindings at once so the views reflect vm state before the first frame.
        binding.executePendingBindings()
        return root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView; the subscribers touch binding, which is valid
        // only between these two calls.
        EventBus.getDefault().register(this)
    }
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        dispose?.dispose()
        super.onDestroyView()
        _binding=null

    }
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        refresh()
    }
    override fun onFragmentResume() {
        super.onFragmentResume()
        // Starts the banner auto-scroll only while the fragment is shown; onFragmentPause stops it
        // again.
        emptyHeader.binding?.banner?.start()
    }
    override fun onFragmentPause() {
        super.onFragmentPause()
        emptyHeader.binding?.banner?.pause()
    }
    private fun initView() {
        initAdapter()
        binding.rvList.layoutManager = layout
        initRefreshLayou()
        initLoadMoreLayout()
    }

    private fun initAdapter(){
        // Wraps vm.adapter so the banner header and the footer sit around the data rows; position
        // 0 of rvList is therefore the header.
        val addInfoAdapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter= addInfoAdapter
        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)

    }

    private fun initHeaderView(){
        // The banner is loaded only once; skip when it already has pages
        if ((emptyHeader.binding?.banner?.viewPager
                ?.childCount ?: -1)>0){
            return
        }
        // Keeps at most the first three URLs: five returned items give three pages, two give two.
        // A 200 reply with a null body throws at the !!.
        vm.setData(ApiClient.getInstance().apiService.getBannerList(3), Consumer {
            if (it.code() == HttpStatusCode.STATUS_200){
                val result = it.body()!!
                bannerList.clear()
                bannerList.addAll(result.data.map {data->
                    data.attributes.url
                }.subList(0, Math.min(3, result.data.size)))
                emptyHeader.binding?.banner?.setDelayedTime(3000)
                emptyHeader.binding?.banner?.setIndicatorRes(R.drawable.banner_indicator_unselected_bg, R.drawable.banner_indicator_selected_bg)
                emptyHeader.binding?.banner?.setIndicatorVisible(false)
                // Every page is built with BannerViewHolder(2); the click listener below does
                // nothing.
                emptyHeader.binding?.banner?.setPages(bannerList) { BannerViewHolder(2) }
                emptyHeader.binding?.banner?.setBannerPageClickListener { view, position -> }
            }
            // Runs for every reply code, so a non-200 reply keeps the previous URLs and only hides
            // the banner when none were loaded.
            emptyHeader.binding?.banner?.visibility=if(bannerList.isEmpty()) View.GONE else View.VISIBLE
        }, Consumer {
            it.printStackTrace()
            // On failure bannerList is left as it was, so an earlier banner stays visible.
            emptyHeader.binding?.banner?.visibility=if(bannerList.isEmpty()) View.GONE else View.VISIBLE
        })
    }

    private fun initRefreshLayou() {
        binding.refreshView.setOnRefreshListener { this.refresh() }
    }

    override fun onResume() {
        super.onResume()
        PLog.e("vp$TAG")
    }

    private fun initLoadMoreLayout() {
        binding.refreshView.setOnLoadMoreListener { this.loadMoreData() }
    }

    private fun refresh(){
        loadDisposable?.dispose()
        initHeaderView()
        // The reset must come before requestData so that isFirstPage holds and the success handler
        // clears the old rows instead of appending to them.
        pageInfo.reset()
        requestData()
    }

    private fun loadMoreData() {
        // Requests whatever page pageInfo now points at; only a successful response moves it
        // forward.
        requestData()
    }
    private fun requestData(){
        // Page number 3 requires a token; without one the list is not requested at all.
        if (typeNo!=null && typeNo==3 ){
            // Evaluates to true when the token is null or empty, and that case leads into the
            // early return below.
            val isLogin = if (PreferenceHelper.getToken() != null)PreferenceHelper.getToken().isEmpty() else true
            if (isLogin){
                // Sets status 8 and checkLoginStatus to false, ends both refresh animations and
                // sets statusMore to 11, so the spinners stop although no request was made.
                vmLogin.status.set(8)
                vmLogin.status.notifyChange()
                this.vmLogin.checkLoginStatus.set(!isLogin)
                this.vmLogin.checkLoginStatus.notifyChange()
                binding.refreshView.finishRefresh()
                binding.refreshView.finishLoadMore()
                vm.statusMore.set(11)
                vm.statusMore.notifyChange()
                binding.executePendingBindings()
                return
            }
        }
        vm.status.set(0)
        // Page number 1 goes to the last branch, which filters by typeType; page number 2 goes to
        // getdayThreadList; any other value, null included, uses the userId query.
        if (typeNo == null || typeNo != 1) {
            if (typeNo == null || typeNo != 2) {
                loadDisposable = vm.setData(
                    ApiClient.getInstance().jsonApiService.getThreadList(
                        pageInfo.page,
                        PAGE_NUM,
                        "firstPost.images,firstPost.likedUsers,favoriteState",
                        null,
                        userId,
                        null,
                        null,
                        "2",
                        "-createdAt"
                    ), Consumer<Response<*>> {
                        if (it.isSuccessful) {
                            // Unchecked cast of the body; a successful reply with a null body
                            // throws here.
                            val list = it.body()!! as List<ThreadType>
                            // An empty first page returns before nextPage, so paging stays on the
                            // first page and the next refresh asks for it again.
                            if (pageInfo.isFirstPage) {
                                if (list.size==0){
                                    vmLogin.setnoMoreData()
                                    vm.status.set(7)
                                    return@Consumer
                                }
                                vmLogin.setLoadSuccess()
                                vm.list.clear()
                                vm.nextList.clear()
                                list.forEach {
                                    vm.list.add(ThreadTypeEntity(it))
                                }
                            } else {
                                // Only marks the load as successful; new rows are appended after
                                // the existing ones.
                                noMessage()

                                list.forEach {
                                    vm.list.add(ThreadTypeEntity(it))
                                }
                            }
                            // Every branch posts this same event after any successful non-empty
                            // load.
                            EventBus.getDefault().post(EventMsgBus("succcess",null))
                            vm.status.set(7)
                            // With PAGE_NUM 10, a page of 7 sets statusMore to 11 and flags the
                            // last row's bottom; a full page of 10 sets 12 so more can load.
                            if (list.size < PAGE_NUM) {
                                vm.statusMore.set(11)
                                if (vm.list.size > 0) {
                                    var entity = vm.list[vm.list.size - 1]
                                    entity.bottom.set(true)
                                }
                            } else {
                                vm.statusMore.set(12)
                            }


                            // Advances only on success, so a failed or empty load repeats the same
                            // page next time.
                            pageInfo.nextPage()
                        } else {
                            vm.status.set(8)
                            vmLogin.setLoadServiceError()
                        }
                    }, null, null, false, {
                        // Both branches call doNoNet, so errors are handled the same whichever
                        // value getNetType returns.
                        if (NetStatusWatcherCompact.getNetType()==0){
                            doNoNet()
                        }else{
                            doNoNet()
                        }
                    })

            } else {
                val currentTimeMillis = System.currentTimeMillis()
                // Both strings come from the current clock; the request below is built without
                // them.
                val oneDaybefore= TimeUtils.millis2String(currentTimeMillis-86399000,"yyyy-MM-dd HH:mm:ss")
                val toDay= TimeUtils.millis2String(currentTimeMillis,"yyyy-MM-dd HH:mm:ss")
                loadDisposable = vm.setData(
                    ApiClient.getInstance().jsonApiService.getdayThreadList(
                        pageInfo.page,
                        PAGE_NUM,
                        "firstPost.images,firstPost.likedUsers,favoriteState",
                        null,
                        null,
                        null,
                        "yes",
                        null,
                        null,
                        "2",
                        32,
                        "-createdAt"
                    ), Consumer<Response<*>> {
                        if (it.isSuccessful) {
                            // This branch casts the body to ArrayDocument instead of List; a
                            // different body type throws ClassCastException.
                            val document = it.body()!! as ArrayDocument<ThreadType>
                            if (pageInfo.isFirstPage) {
                                if (document.size==0){
                                    // Unlike the other branches, this passes 22 to setnoMoreData.
                                    vmLogin.setnoMoreData(22)
                                    vm.status.set(7)
                                    return@Consumer
                                }
                                vmLogin.setLoadSuccess()
                                vm.list.clear()
                                vm.nextList.clear()
                                document.forEach {
                                    vm.list.add(ThreadTypeEntity(it))
                                }

                            } else {
                                vmLogin.setLoadSuccess()

                                document.forEach {
                                    vm.list.add(ThreadTypeEntity(it))
                                }
                            }
                            EventBus.getDefault().post(EventMsgBus("succcess",null))
                            vm.status.set(7)
                            if (document.size < PAGE_NUM) {
                                vm.statusMore.set(11)
                                if (vm.list.size > 0) {
                                    var entity = vm.list[vm.list.size - 1]
                                    entity.bottom.set(true)
                                }
                            } else {
                                vm.statusMore.set(12)
                            }


                            pageInfo.nextPage()
                        } else {
                            vm.status.set(8)
                            vmLogin.setLoadServiceError()
                        }
                    }, null, null, false, {
                        if (NetStatusWatcherCompact.getNetType()==0){
                            doNoNet()
                        }else{
                            doNoNet()
                        }
                    })

            }
        } else {

            // The query is filtered by typeType, which is null when the fragment was made with the
            // one-argument newInstance.
            loadDisposable = vm.setData(ApiClient.getInstance().jsonApiService.getThreadList(
                pageInfo.page,
                PAGE_NUM,
                "firstPost.images,firstPost.likedUsers,favoriteState",
                null,null,null,null,
                typeType,"2",32,
                "-createdAt"
            ), Consumer<Response<*>> {
                if (it.isSuccessful) {
                    val list = it.body()!! as List<ThreadType>
                    if (pageInfo.isFirstPage) {
                        if (list.size==0){
                            vmLogin.setnoMoreData()
                            vm.status.set(7)
                            return@Consumer
                        }
                        vmLogin.setLoadSuccess()
                        vm.list.clear()
                        vm.nextList.clear()
                        vm.list.addAll(list.map {
                            ThreadTypeEntity(it)
                        })
                        // Only this branch jumps back to the top after a first-page load.
                        binding.rvList.scrollToPosition(0)
                    } else {
                        vmLogin.setLoadSuccess()

                        list.forEach {
                            vm.list.add(ThreadTypeEntity(it))
                        }
                    }
                    EventBus.getDefault().post(EventMsgBus("succcess",null))
                    vm.status.set(7)
                    if (list.size < PAGE_NUM) {
                        vm.statusMore.set(11)
                        if (vm.list.size > 0) {
                            var entity = vm.list[vm.list.size - 1]
                            entity.bottom.set(true)
                        }
                    } else {
                        vm.statusMore.set(12)
                    }


                    pageInfo.nextPage()
                } else {
                    vm.status.set(8)
                    vmLogin.setLoadServiceError()
                }
            }, null, null, false, {
                if (NetStatusWatcherCompact.getNetType()==0){
                    doNoNet()
                }else{
                    doNoNet()
                }
            })

        }
        // Logs vm.status just after the request is issued, not its result.
        PLog.e("首页打印"+vm.status.get())
    }
    /**
     * With no rows, the no-data state is shown with code 2; with rows, a toast is shown and the
     * list stays. Either way both spinners stop.
     */
    private fun doNoNet(){
        if (vm.list.size==0){
            vmLogin.setnoMoreData(2)
            binding.refreshView.finishRefresh()
            binding.refreshView.finishLoadMore()
        }else{
            ToastUtils.show(R.string.com_net)
            binding.refreshView.finishRefresh()
            binding.refreshView.finishLoadMore()
        }

    }
    private fun giveLike(id:String,postIsLikeModel: BaseRequest<BaseData<PostIsLikeModel>>){
        // Uses the same vm.setData path as the list calls; errors only print a stack trace.
        vm.setData(ApiClient.getInstance().apiService.getGiveLikeById(id,postIsLikeModel), { it ->
            if (it.code() == HttpStatusCode.STATUS_200) {
                val result = it.body()!!
            }
        }, { throwable ->
            throwable.printStackTrace()
        })

    }
    /**
     * Holds at most three banner URLs and keeps them across reloads.
     */
    private val bannerList: MutableList<String> = ArrayList()
    /**
     * Shared by refresh, load-more and every query branch; it is the only record of which page
     * comes next.
     */
    private val pageInfo = PageInfo()
    /**
     * Holds the latest list request; main_fg_refresh treats it as a running load while it is not
     * yet disposed.
     */
    var loadDisposable: Disposable?=null
    /**
     * Built on first access, in onCreate, with rxLife so its requests follow the fragment
     * lifecycle.
     */
    val vm:TodayHighlightVM by lazy {
        TodayHighlightVM(requireContext(), rxLife).also {
            it.typePos = typeNo?:1
        }
    }
    val vmLogin: ListDataVm by lazy {
        ListDataVm( )
    }

    val layout:ScollLinearLayoutManager by lazy {
        ScollLinearLayoutManager(requireContext())
    }
    var isLike: Boolean = false
    val footerView:DetailCommuntNumberHeader by lazy {
        DetailCommuntNumberHeader(requireContext())
    }
    val emptyHeader:BannerHeader by lazy {
        BannerHeader(requireContext())
    }
    /**
     * Created at construction and used both by vm and by the delayed refresh in main_fg_refresh.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event:String){
        // A login broadcast reloads page one and the banner.
        if (str_event =="COM_LOGIN"){
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        if (event.eventType==202){
            refresh()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: EventMsgBus) {
        PLog.e("联动rv滑动$event")
        when(event.eventType){
            "delete_thread" -> {
                // Removes only the first row whose thread id matches, then breaks so the loop
                // never continues over the changed list.
                for (it in vm.list) {
                    if (it.thread.id == event.obj) {
                        vm.list.remove(it)
                        vm.adapter.notifyDataSetChanged()
                        break
                    }
                }
            }
            "currPage" -> {
                // obj must be an Int; the position counts the header row as well.
                binding.rvList.scrollToPosition(event.obj as Int)
            }
            "loading" -> {
                loadMoreData()
            }
            "main_fg_refresh"->{
                // Ignored when the fragment is hidden or an earlier delayed refresh has not yet
                // fired.
                if (!isVisible)return
                if (dispose!=null && !dispose!!.isDisposed)return
                // Scroll back to the top, then trigger a refresh once the scroll delay has passed
                val isLoadingMore=if (loadDisposable!=null)!loadDisposable!!.isDisposed else false
                val speedSmooth:Int = if (isLoadingMore){
                    var temp= false
                    if (binding.refreshView.isLoading){
                        // A running load-more is closed and its request disposed; temp records
                        // this so the delay below is forced to 2000.
                        binding.refreshView.finishLoadMore(0, false, true)
                        if(loadDisposable!=null){
                            loadDisposable!!.dispose()
                        }
                        temp=true
                    }else if (binding.refreshView.isRefreshing) {
                        binding.refreshView.finishRefresh()
                    }

                    // The delay grows with scroll distance: scrollY 48000 at 480 dpi gives 1000 ms
                    // with speedSlow 10; scrollY 120000 gives 2500, which is capped at 2000 with
                    // speedSlow 500000.
                    val speed = layout.scrollY * 10 / resources.displayMetrics.densityDpi
                    if (speed > 2000) {
                        layout.speedSlow = (layout.scrollY*2000.0f/ resources.displayMetrics.densityDpi.toFloat())
                        2000
                    } else {
                        if (!temp){
                            layout.speedSlow = (10).toFloat()
                            speed
                        }else{
                            layout.speedSlow = layout.scrollY*2000.0f/ resources.displayMetrics.densityDpi.toFloat()
                            2000
                        }
                    }
                }else{
                    // With no load running, content may scroll after a load finishes; the delay
                    // uses the same formula and cap.
                    binding.refreshView.setEnableScrollContentWhenLoaded(true)
                    val speed = layout.scrollY * 10 / resources.displayMetrics.densityDpi
                    if (speed > 2000) {
                        layout.speedSlow = (layout.scrollY*2000.0f/ resources.displayMetrics.densityDpi.toFloat())
                        2000
                    } else {
                        layout.speedSlow = (10).toFloat()
                        speed
                    }
                }
                if (vm.adapter.itemCount>0){
                    // Starts a smooth scroll to the top only when the list has rows; the delay
                    // below gives it time to finish.
                    layout.smoothScrollToPosition(binding.rvList,null,0)
                }
                // Delays on the io scheduler and emits on the main thread so the views can be
                // touched; it ends on ON_DESTROY or in onDestroyView, and dispose blocks new requests until it has
                // fired.
                dispose=Observable.just(speedSmooth).delay(speedSmooth.toLong(), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(Consumer<Int?> {
                    if (vm.adapter.itemCount>0){
                        binding.rvList.scrollToPosition(0)
                    }
                    // After the jump to the top, asks the refresh view to start a refresh after 50
                    // ms.
                    binding.refreshView.autoRefresh(50)
                })
            }
        }
    }

    private fun noMessage() {
        vmLogin.setLoadSuccess()
    }

    override fun onDestroy() {
        // Drops the entry added in onCreate; vm.toString() gives the same key because vm is
        // created only once.
        ItemShare.mainlistMap.remove(vm.toString())
        super.onDestroy()
    }
}

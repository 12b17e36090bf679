/*
 * Shows one post's detail page inside a pager: a collapsible top image, a comment list wrapped
 * with a header and a footer, and popups for the menu, sharing and comment entry. Arguments from
 * newInstance are copied into fields in onCreate and passed to TodayHighlightNewVM, which loads
 * the data; the layout binding and the header and footer views call back into this fragment's
 * public methods. The EventBus registration in onCreate is paired with unregistering in onDestroy.
 * selectedItemRect is shared state: moveToComment measures the target row into it, and onStatus
 * later uses it to scroll that row above the keyboard.
 */
package com.ixvivio.community.nextpage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyletix.recyclerview.EndlessRecyclerOnScrollListener
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.BigImgEditActivity
import com.ixvivio.community.activity.DetailLikesListActivity
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.ReportActivity
import com.ixvivio.community.activity.WorkBigImagePreviewActivity
import com.ixvivio.community.activity.map.MapActivity
import com.ixvivio.community.activity.mark.MarkMapActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityWorkDetailNewBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.EventMsgBus
import com.ixvivio.community.util.eventbus.NextPageBus
import com.ixvivio.community.util.yyUtil.CustomSelectorBottomPopup
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.DetailAutoCommuntNumberHeader
import com.ixvivio.community.view.DetailNewHeader
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.view.widget.CollapsingToolbarLayoutState
import com.ixvivio.community.vm.TodayHighlightNewVM
import com.ixvivio.community.vm.base.BaseSetVm
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Has no constructor arguments, so the framework can recreate it; mContext is the host activity,
 * and only the values that newInstance puts in the arguments are read back in onCreate.
 */
class TodayHighlightNewFragment:BaseLazyLoadFragment() ,EditAndSendAtDialog.onDialogStatus,EndlessRecyclerOnScrollListener.OnRvScrollPositionListener {
    val mContext: Activity get() = requireActivity()

    /**
     * Holds the most recent comment dialog that openEdit1 created, so its adapter and listeners
     * can be set after it is built.
     */
    var textBottomPopup: EditAndSendAtDialog?=null

    private var comment_ru: String? = null
    private var workId: String? = null
    private var postId: String? = null
    private  var userId: String? = null
    var commint = false

    private var imgUrl: String?=null

    /**
     * Set in onCreateView; binding throws if it is read before that.
     */
    private var _binding: ActivityWorkDetailNewBinding? = null
    internal val binding get() = _binding!!


    /**
     * For vm, whose factory keeps this fragment: unlike the fragment's own store it is not kept
     * across a configuration change, and it is cleared at destroy.
     */
    internal val vmStore = ViewModelStore()

    /**
     * Scoped to this fragment, so each page in the pager has its own TodayHighlightNewVM.
     */
    val vm by lazy(TodayHighlightNewVmInit(this))

    val headerView by lazy {
        DetailNewHeader(mContext)
    }

    val footerView by lazy {
        DetailAutoCommuntNumberHeader(mContext)
    }


    /**
     * The expanded image height from the last refreshHeaderHeight call; initView passes it to the
     * scroll listener, which runs after refreshHeaderHeight in onCreateView.
     */
    var imgHeigh = 0

    /**
     * Read with getInt in onCreate, which returns 0 when the key is absent, so these fields are
     * non-null after onCreate and 0 stands for "no size given".
     */
    private var width: Int? = 0
    private var height: Int? = 0

    internal val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    private var appBarLayoutState = CollapsingToolbarLayoutState.EXPANED

    companion object {
        const val PARAM_ID = "id"
        const val POST_ID = "post_id"
        const val PAGE_NUM = 10
        const val COMM_ID = "commm"
        const val PAGE_ID = "userid"
        const val COMM_COMMOUNT = "comm_commount"
        const val COMM_PATH = "path_url"
        const val COMM_WIDTH = "width"
        const val COMM_HEIGHT = "height"


        /**
         * Packs the page's values into the arguments Bundle; a null width or height is left out,
         * and a null commint is stored as false.
         */
        @JvmStatic
        fun newInstance(
            context: Activity,
            position: Int,
            comment_ru: String?,
            workId: String?,
            postId: String?,
            userId: String?,
            commint: Boolean?,
            imgUrl: String?,
            width: Int?,
            height: Int?,


            ): TodayHighlightNewFragment {

            val fragment = TodayHighlightNewFragment()
            val bundle = Bundle()
            bundle.putString(COMM_ID, comment_ru)
            bundle.putString(PARAM_ID, workId)
            bundle.putString(POST_ID, postId)
            bundle.putString(PAGE_ID, userId)
            bundle.putBoolean(COMM_COMMOUNT, commint == true)
            bundle.putString(COMM_PATH, imgUrl)
            if (width != null)
                bundle.putInt(COMM_WIDTH,width)
            if (height != null)
                bundle.putInt(COMM_HEIGHT,height)




            fragment.arguments = bundle
            return fragment

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Needed so that onEvent receives login events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        arguments?.run {
            comment_ru = getString(COMM_ID)
            workId = getString(PARAM_ID)
            postId = getString(POST_ID)
            userId = getString(PAGE_ID)
            commint = getBoolean(COMM_COMMOUNT, false)
            width = getInt(COMM_WIDTH)
            height = getInt(COMM_HEIGHT)
            imgUrl = getString(COMM_PATH)
        }

        // Null user and work ids become empty strings for the view model, while postId stays
        // nullable.
        vm.apply {
            userId=this@TodayHighlightNewFragment.userId?:""
            workId=this@TodayHighlightNewFragment.workId?:""
            postId=this@TodayHighlightNewFragment.postId
            imageUrl.set(imgUrl)
        }


        // Keyed by the view model's toString and held weakly, so the registry does not keep the
        // view model alive; onDestroy removes the entry.
        ItemShare.mainDetailMap.put(vm.toString(), WeakReference(vm))

    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Returns the motion layout to its start state each time the page is shown again, so a
        // page never comes back collapsed.
        binding.mlyout.jumpToState(binding.mlyout.startState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityWorkDetailNewBinding.inflate(inflater, container, false)
        binding.apply {
            ac = this@TodayHighlightNewFragment
            vm = this@TodayHighlightNewFragment.vm
        }

        // Always true after onCreate, because getInt never yields null; when no size was passed
        // both are 0, and refreshHeaderHeight then uses vm.w and vm.h.
        if (width != null && height != null) {
            refreshHeaderHeight(width!!,height!!)
        }

        initView()
        initData()
        binding.refreshView.setEnableRefresh(true)
        binding.image.setClickListener {
           openBigImage()
        }

        // Each error from the view model ends a running refresh as failed and shows the message
        // unless it is empty.
        lifecycleScope.launchWhenCreated {
            vm.errorHappens .collect {
                binding.refreshView.finishRefresh(false)
                if (it.isNotEmpty()) {
                    ToastUtils.show(it)
                }
            }
        }
        // Footer errors only show a toast; they do not touch the refresh state.
        lifecycleScope.launchWhenCreated {
            vm.errorHappensFooter .collect {
                if (it.isNotEmpty()) {
                    ToastUtils.show(it)
                }
            }
        }
        /*点赞的按钮*/
        headerView.binding.layoutLikes.setOnClickListener {
            // Opens the likes list only when both the thread and its first post resolve; the first
            // post's id is what gets passed.
            vm.threadType?.run {
                firstPost?.get(vm.threadType!!.document)?.run {

                    startActivity(
                        Intent(mContext, DetailLikesListActivity::class.java).apply {
                            putExtra("id", id)
                        }
                    )
                }
            }
        }

        // Set after initView and replaces its refresh listener, so it calls firstLoading too;
        // pulling here posts NextPageBus(0) and closes the refresh indicator at once without
        // waiting for a result.
        binding.refreshView.setOnRefreshListener { refreshLayout: RefreshLayout ->
            PLog.e("上拉刷新")
            vm.firstLoading(false)
            EventBus.getDefault().post(NextPageBus(0))
            binding.refreshView.finishRefresh()
        }


        return binding.root
    }

    /**
     * Scales the image to the screen width, keeping the source aspect ratio, and clamps the result
     * to between a third and two thirds of the screen height. Example: screen 1080x2400 gives
     * bounds 800 to 1600; a 1000x2000 image scales to 1080*2000/1000 = 2160 and is clamped to
     * 1600. A zero argument falls back to the size stored in the view model.
     */
    fun refreshHeaderHeight(w:Int=0,h:Int=0) {
        val width = if (w == 0) vm.w.get() else w
        val height = if (h == 0) vm.h.get() else h
        val screenWidth = ScreenUtils.getAppScreenWidth()
        val screenH = ScreenUtils.getAppScreenHeight()
        val minHeight = screenH / 3
        val maxHeight = minHeight * 2
        // Dividing by max(width, 3) keeps a zero or tiny width from dividing by zero or giving a
        // huge height.
        val img = screenWidth * height / max(width, 3)
        val finalHeight = max(min(img, maxHeight), minHeight)
        imgHeigh = finalHeight
        run {

            // Changes the height in the start constraint set so that the expanded state matches
            // the computed height.
            val constraintSet: ConstraintSet = binding.mlyout.getConstraintSet(R.id.start)
            //打印
            PLog.e("打印mlayoutstart$finalHeight")

            constraintSet.getConstraint(R.id.image)?.layout?.mHeight = finalHeight
            // Sets the bar's BackgroundColor custom attribute to the night or day background
            // colour, so the motion transition uses the current theme.
            constraintSet.getConstraint(R.id.bar)?.mCustomConstraints?.get("BackgroundColor")?.setColorValue(resources.getColor(if (UiUtils.isDarkMode(mContext)) R.color.com_main_bg_night else R.color.com_main_bg))


        }

        run {
            val bar_height = resources.getDimensionPixelOffset(R.dimen.b_dp_68)
            // In the end (collapsed) state the image shrinks to the bar height, b_dp_68.
            val constraintSet = binding.mlyout.getConstraintSet(R.id.end)
            //打印
            PLog.e("打印mlaend$bar_height")
            val layout = constraintSet.getConstraint(R.id.image)
            layout?.layout?.mHeight = bar_height

            constraintSet.getConstraint(R.id.bar)?.mCustomConstraints?.get("BackgroundColor")?.setColorValue(resources.getColor(if (UiUtils.isDarkMode(mContext)) R.color.com_main_bg_night else R.color.com_main_bg))


        }
    }

    /*去数据*/
    private fun initData() {
        // Loads the page's first data set; onEvent repeats this call after a login.
        vm.firstLoading(false)
    }


    /**
     * An empty adapter used only as the list adapter of the comment dialog in openEdit1.
     */
    val adapter: SingleTypePageAdaper<UserType> by lazy {
        SingleTypePageAdaper<UserType>(mContext, R.layout.com_item_at_user)
    }

    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        // Item prefetch is switched off for this list.
        linearLayoutManager.isItemPrefetchEnabled = false

        // Loading more happens only through the footer's loading view, not through pull-up.
        binding.refreshView.setEnableLoadMore(false)

        binding.refreshView.setOnRefreshListener { refreshLayout: RefreshLayout ->
            vm.firstLoading(false)
        }

        // Wraps the view model's adapter so that RecyclerViewUtils can add the header and footer
        // as extra rows around the comments.
        val headerAndFooterRecyclerViewAdapter =
            HeaderAndFooterRecyclerViewAdapter(vm.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        binding.recView.apply {
            layoutManager = linearLayoutManager
            adapter = headerAndFooterRecyclerViewAdapter
        }
        // The header and footer bind to the same fragment and view model as the page, and
        // executePendingBindings makes their first values show before they are attached.
        headerView.binding?.apply {
            ac = this@TodayHighlightNewFragment
            vm = this@TodayHighlightNewFragment.vm
            executePendingBindings()
        }

        footerView.binding?.apply {
            vm = this@TodayHighlightNewFragment.vm
            executePendingBindings()
        }

        RecyclerViewUtils.setHeaderView(binding.recView, headerView)
        RecyclerViewUtils.setFooterView(binding.recView, footerView)

        // A tap on the footer starts loading more unless statusMore is 11; it resets statusFooter
        // and shows the loading state first.
        footerView.binding.loading.setOnClickListener {
            if (vm.statusMore.get() != 11) {
                vm.statusFooter.set(0)
                footerView.binding.loading.onStateChanged(RefreshState.Loading)
                vm.loadingMoreData()
            }
        }
        // An anonymous subclass of the library's abstract listener; it gets the image height so it
        // can report the scroll position back through scrollPosition.
        val listener = object : EndlessRecyclerOnScrollListener() {
        }
        binding.recView.addOnScrollListener(
            listener.apply {
                setImgHight(imgHeigh)
                setScrollPositionListener(this@TodayHighlightNewFragment)
            }
        )
    }


    /**
     * Builds the menu from the loaded thread: delete if canHide is true, and report if the
     * logged-in user's idX differs from the thread's userId. With neither, the popup shows only
     * cancel.
     */
    fun clickMenu() {
        if (vm.threadType ==null)  return
        vm.threadType?.run{
            val list= ArrayList<CustomSelectorBottomPopup.SelectorBean>()

            val canHide = canHide?:false
            if (canHide) {
                list.add(CustomSelectorBottomPopup.SelectorBean(getString(R.string.com_delete)
                ))
            }
            val userId=AppApplication.getInstance().user_2?.idX
            if (userId != this.userId?.toString()) {
                list.add(CustomSelectorBottomPopup.SelectorBean(getString(R.string.com_publish_report_lin)))
            }

                    val dialographTool =
                            CustomSelectorBottomPopup(
                                mContext,
                                null,
                                getString(R.string.com_cancel)
                            )
                    dialographTool.setData(list)
                    // Options are matched by their label text, so each branch compares with the
                    // same string resource the option was built from.
                    dialographTool.setMySelectorPickListener { isChoose, bean ->
                        when (bean.value) {
                            getString(R.string.com_publish_report_lin) -> {
                                // Reporting needs a token; without one the login screen opens.
                                if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken()
                                        .isNullOrEmpty()
                                ) {
                                    StatusLogic.gotoLoginAc(mContext)
                                } else {
                                    // Nothing happens when the view model has no user id, because
                                    // the report screen receives it as "userid".
                                    if (vm.userId.isNullOrEmpty()){
                                        return@setMySelectorPickListener
                                    }
                                    var intent = Intent(mContext, ReportActivity::class.java)
                                    intent.putExtra("id", workId)
                                    intent.putExtra("userid", vm.userId)
                                    // The "commm" extra is added only when comment_ru was given.
                                    comment_ru?.run {
                                        intent.putExtra("commm", this)
                                    }
                                    intent.putExtra("type", "1")
                                    startActivity(intent)
                                }
                            }
                            getString(R.string.com_delete)-> {
                                deleteWork(workId)
                            }
                        }
                    }
                    XPopuptwo
                            .Builder(mContext)
                            .isViewMode(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(dialographTool)
                            .show()
        }
    }

    /**
     * Runs the shared delete through the view model as a BaseSetVm and closes the host Activity
     * when the callback fires.
     */
    internal fun deleteWork(workId: String?) {
        UiUtils.deleteWork(workId, vm as BaseSetVm) {
            finish()
        }
    }




    /**
     * 点分享的按钮
     */
    fun btnShareClick() {
        // Sharing also needs a token and opens login without one.
        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken()
                .isNullOrEmpty()
        ) {
            StatusLogic.gotoLoginAc(mContext)
        } else {
             UiUtils.popAndShareWeb(
                    mContext,
                    (vm.careStatus?.get() ?: 1) == 0,
                    "edit_post",
                    false
            ) {
            }

        }
    }


    /**
     * Asks the API to shield the current thread; on a successful response it broadcasts
     * "shieldThread" so that other screens can react, and on failure it shows the error message.
     */
    fun hidePost() {
        (vm as BaseSetVm).apply {
            setData(
                ApiClient.getInstance().getApiService().shieldSomeThread(vm.threadType?.id),
                { data ->
                    if (data.isSuccessful) {
                        EventBus.getDefault().post(EventMsgBus("shieldThread", null))
                    }
                },
                {
                    it.printStackTrace()
                    ToastUtils.show(it.message)
                }
            )
        }
    }


    fun getScreenView(): Bitmap {
        return UiUtils.getScreenView(mContext)
    }

    fun bitMap2File(bitmap: Bitmap): File {
        return UiUtils.bitMap2File(bitmap)
    }


    /**
     * Opens the large image view for the first image of the first post, using its highQualityUrl
     * as the id; it does nothing when the post has no images.
     */
    fun openBigImage() {
        vm.threadType?.run {
            val uniqueId =
                firstPost?.get(document)?.run {
                    images?.get(document)?.let { list ->
                        if (list.size > 0) list[0].highQualityUrl else null
                    }
                }
            if (uniqueId ==null) return@run
            var intent: Intent? =null
            // Category ids "2" and "7" open BigImgEditActivity; any other category, or no
            // category, opens WorkBigImagePreviewActivity.
            category?.get(document)?.apply {
                intent = if (setOf("2","7").contains(id)) {
                    Intent(mContext, BigImgEditActivity::class.java)
                } else {
                    Intent(mContext, WorkBigImagePreviewActivity::class.java)
                }
            }
            if (intent ==null) {
                intent= Intent(mContext, WorkBigImagePreviewActivity::class.java)
            }
            intent?.apply {
                putExtra("id", uniqueId)
                putExtra("thread_id", vm.threadType?.firstPost?.get(vm.threadType?.document)?.id?:"")
                startActivity(this)
            }
        }
    }


    /**
     * Requires a token; commentDir decides whether a successful scroll to the comments replaces
     * opening the editor.
     */
    fun openEdit( commentDir:Boolean) {
        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken()
                .isNullOrEmpty()
        ) {
            StatusLogic.gotoLoginAc(mContext)
            return
        }
        openEdit1(call = { }, move = commentDir)
    }


        /**
         * Returns true when it has moved the view toward the comments. When the image is still
         * raised (elevation below b_dp_5) it clicks the toggle to collapse the header and returns
         * true right away; the scroll happens 60 ms later. Otherwise it scrolls the second child
         * to b_dp_43 below the list top and returns whether it scrolled.
         */
        fun moveToComment():Boolean{
            if (binding.image.elevation < resources.getDimension(R.dimen.b_dp_5)) {
                binding.toggle.performClick()
                binding.recView.postDelayed({
                    binding.recView.getChildAt(0)?.apply {
                        // Stores the first row's bounds in selectedItemRect, which onStatus later
                        // reads to position that row above the keyboard.
                        getGlobalVisibleRect(selectedItemRect)
                        binding.recView.getGlobalVisibleRect(recRect)
                        PLog.e("wss1 selectedItemRect.top =" + selectedItemRect.bottom + " binding.recView.y.toInt()=" + recRect.top)
                        val uh =
                            resources.getDimensionPixelSize(if (vm.commentCount.get() == 0) R.dimen.b_dp_103 else R.dimen.b_dp_43)
                        val length = (selectedItemRect.bottom - recRect.top) - uh
                        PLog.e("wss1 length =$length")
                        if (length > 0) {
                            binding.recView.scrollBy(0, length)
                        }
                    }
                },60)
                return true
            }else{
                // At the bottom of the list there is nothing more to reveal, so the caller goes on
                // to open the editor.
                if (UiUtils.isSlideToBottom(binding.recView)) {
                    return false
                }

                // Child 0 is the header row; without it there is no second row to line up.
                binding.recView.getChildAt(0) ?: return false
                binding.recView.getChildAt(1)?.apply {
                    getGlobalVisibleRect(selectedItemRect)
                    binding.recView.getGlobalVisibleRect(recRect)
                    PLog.e("wss1 selectedItemRect.top =" + selectedItemRect.top + " binding.recView.y.toInt()=" + binding.recView.y.toInt())
                    var length = selectedItemRect.top - recRect.top
                    val uh = resources.getDimensionPixelSize(R.dimen.b_dp_43)
                    length -= uh
                    PLog.e("wss1 length =$length")
                    if (length > 0) {
                        binding.recView.scrollBy(0, length)
                        return true
                    } else
                        return false
                }
                return false

            }

        }

    /**
     * Shared between moveToComment, which fills it, and onStatus, which reads it once the keyboard
     * opens.
     */
    val selectedItemRect=Rect()
    val recRect=Rect()
    private fun openEdit1(type:Int=1, move:Boolean=true, replyId:String="", call:(PostType)->Unit){
              // moveToComment always runs first, even when move is false; only when it moved the
              // view and move is true does the editor stay closed.
              if (moveToComment()&&move) return

        // The 100 ms delay lets the toggle or scroll from moveToComment start before the dialog
        // and keyboard appear.
        ThreadUtils.runOnUiThreadDelayed({
            vm.keyboard.set(true)
            textBottomPopup = EditAndSendAtDialog(mContext, object : EditAndSendAtDialog.onDialogStatus {
                override fun onStatus(visible: Boolean, currentTop: Int) {
                    this@TodayHighlightNewFragment.onStatus(visible, currentTop)
                }
            })
            // The @ list is reset on each open and seeded with the logged-in user's id, if one is
            // logged in.
            vm.listAt.clear()
            if (AppApplication.getInstance().user_2 != null) {
                vm.listAt.add(AppApplication.getInstance().user_2!!.id)
            }
            if(textBottomPopup!=null){
                textBottomPopup!!.binding.rec.adapter = adapter as RecyclerView.Adapter<*>?

                textBottomPopup!!.show()

          //  评论弹框
                textBottomPopup!!.apply {

                    callRemove = { }
                    atCall = { _, _, _, _ -> }
                    // On dismiss it clears the search text and moves focus back to the motion
                    // layout, away from the dialog.
                    setOnDismissListener {

                        vm.searchTxt.postValue(null)
                        this.dismiss()
                        PLog.e("弹窗取消监听"+vm.keyboard.get())



                        this.currentFocus
                        this@TodayHighlightNewFragment.binding.mlyout.requestFocus()

                    }
                    callBack = { _, _ -> }
                }
            }
        },100)
        PLog.e("弹窗状态监听"+vm.keyboard.get())
    }

    /**
     * Opens the author's home page only when the thread has a userId and the view model has a user
     * entity; the entity is also added weakly to ItemShare.listUserEntity.
     */
    fun openOtherHomePage() {
        vm.threadType?.run {
            this.userId?.run {
                     vm.userTypeEntity?.apply {
                    //添加引用
                    ItemShare.listUserEntity.add(WeakReference(this))
                    val intent = Intent(mContext, OthersHomePageActivity::class.java)
                    intent.putExtra("id", this@run.toString())
                    startActivity(intent)
                }
            }
        }

    }

    fun openLocationPlace() {
        // A missing latitude or longitude becomes 0.0, and a 0.0 in either one counts as no
        // location, so a warning toast shows instead of a map.
        var lat = vm.threadType?.latitude ?: 0.0
        var lon = vm.threadType?.longitude ?: 0.0
        if (lat != 0.0 && lon != 0.0) {
            // With starlocation set, it opens MarkMapActivity only if the thread has a stargazing
            // spot id; otherwise it opens MapActivity with the raw coordinates.
            if (vm.starlocation.get()) {
                vm.threadType?.stargazingSpots?.get()?.id?.run {
                    var intent = Intent(mContext, MarkMapActivity::class.java)
                    intent.putExtra("com_Map_Id", this)
                    intent.putExtra("com_map_from", "detail")
                    intent.putExtra("com_Map_lat", lat)
                    intent.putExtra("com_Map_lon", lon)
                    startActivity(intent)
                }

            } else {
                var intent = Intent(mContext, MapActivity::class.java)
                intent.putExtra("lng", lon)
                intent.putExtra("lat", lat)
                startActivity(intent)
            }
        } else {
            ToastUtils.show(R.string.com_warning)
        }

    }

    /**
     * The last keyboard visibility that was handled, so repeated reports of the same state are
     * ignored.
     */
    var lastVisibleStatue = false
    override fun onDestroy() {
        //清除弱引用
        ItemShare.mainDetailMap.remove(vm.toString())
        EventBus.getDefault().unregister(this)
        vmStore.clear()
        super.onDestroy()
    }

    /*键盘监听顶部监听*/
    override fun onStatus(visible: Boolean, currentTop: Int) {
        PLog.e("lastVisibleStatue == visible"+(lastVisibleStatue == visible).toString())
        if (lastVisibleStatue == visible)
            return
        PLog.e("currentTop " + currentTop)

        if (visible) {
            vm.keyboard.set(true)
        } else {
            vm.keyboard.set(false)
            val keyboard= vm.selectCommentItem?.keyboard
            if (keyboard?.get() != 0) {
                keyboard?.set(0)
            }
        }


        lastVisibleStatue = visible
        if (visible) {

            binding.toggle.postDelayed({
                var length = selectedItemRect.bottom +currentTop - binding.recView.y.toInt()  * 1
                binding.recView.scrollBy(0, length)
            },50)


        }

    }

    /**
     * Called on the main thread for String events; only "COM_LOGIN" reloads the page, so that
     * login-dependent data is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  onEvent(str_event: String){
        if (str_event == "COM_LOGIN") {
            vm.firstLoading(false)
        }
    }

    /**
     * Closes the host Activity, not just this fragment, so every page in it closes too.
     */
    fun finish() {
        mContext.finish()
    }

    /**
     * Pull-to-refresh is allowed only while the reported scroll position is 0; from any other
     * position a pull would otherwise fight the list scroll.
     */
    override fun scrollPosition(position: Int) {
        PLog.e("是否可以滑动"+position.toString())
        if (position == 0) {
            binding.refreshView.setEnableRefresh(true)

        } else {
            binding.refreshView.setEnableRefresh(false)
        }
    }
}

/*
 * Shows one work post with a collapsing large image above a scrolling list of comments. onCreate
 * reads the launch extras or deep link into the view model, sizes the image for the expanded and
 * collapsed states, and attaches the header, footer and adapter before the first load.
 * Layout-bound actions (menu, share, big image, location, author page, likes) read the loaded
 * thread from vm.threadType and open other screens; they do nothing while it is still null.
 * Commenting goes through moveToComment, which may expand the image or scroll the list first, then
 * a delayed editor popup whose send callback reloads the thread. Keyboard changes come back
 * through onStatus, and a login event on EventBus reloads the page.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.mark.MarkMapActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityWorkDetailNew1Binding
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.CustomSelectorBottomPopup
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.DetailAutoCommuntNumberHeader
import com.ixvivio.community.view.DetailNew1Header
import com.ixvivio.community.view.pop.EditAndSendAtDialog
import com.ixvivio.community.vm.TodayHighlightNewDetailsVM
import com.ixvivio.seestar.arch.BaseActivity
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements onDialogStatus so the comment editor popup can report keyboard visibility and
 * position back through onStatus.
 */
class WorkDetailNewActivity : BaseActivity(), EditAndSendAtDialog.onDialogStatus {
    companion object{
        const val PAGE_NUM = 10
        /**
         * PARAM_ID is reused for different values when launching other screens: a post id for the
         * likes list, a work id for reports, a user id for the author page and an image url for
         * the big image screens.
         */
        const val PARAM_ID = "id"
        const val PAGE_ID = "userid"
        const val COMM_COMMOUNT = "comm_commount"
        const val COMM_WIDTH = "width"
        const val COMM_HEIGHT = "height"
        const val COMM_PATH = "path_url"
        const val COMM_ID = "commm"
        const val POSITION = "position"
        const val POST_ID = "post_id"
    }

    /**
     * Forwarded to the report screen under COM_ID, but only when it was present in the launch
     * intent.
     */
    internal var comment_ru: String? = null
    private var userId: String? = null
    internal var workId: String? = null
    private var postId: String? = null
    internal var commint = false
    /**
     * Replaced with a new popup every time openEdit1 opens the editor.
     */
    var textBottomPopup: EditAndSendAtDialog? = null

    /**
     * Built on first access, which also creates rxLife, so the view model is tied to this
     * activity's lifecycle.
     */
    val vm by lazy {
        TodayHighlightNewDetailsVM(this, rxLife)
    }

    val headerView by lazy {
        DetailNew1Header(this)
    }

    val footerView by lazy {
        DetailAutoCommuntNumberHeader(this)
    }

    internal val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding by lazy {
        ActivityWorkDetailNew1Binding.inflate(layoutInflater)
    }

    /**
     * Scratch rectangles that are reused rather than allocated per call; moveToComment fills
     * selectedItemRect and onStatus later reads its bottom to scroll.
     */
    val selectedItemRect = Rect()
    internal val recRect = Rect()

    /**
     * Lists @-mention suggestions inside the editor popup; the same adapter is attached to every
     * popup that openEdit1 creates.
     */
    val adapter by lazy { SingleTypePageAdaper<UserType>(this, R.layout.com_item_at_user) }

    /**
     * Last keyboard state reported to onStatus, so repeated reports of the same state are ignored.
     */
    internal var lastVisibleStatue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onEvent to receive login events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        comment_ru = intent.getStringExtra(COMM_ID)
        workId = intent.getStringExtra(PARAM_ID)
        postId = intent.getStringExtra(POST_ID)
        userId = intent.getStringExtra(PAGE_ID)
        commint = intent.getBooleanExtra(COMM_COMMOUNT, false)
        val data = intent.data
        // A deep link's id query parameter overrides the id extra; if the link has no id, workId
        // becomes null and the view model gets an empty string.
        data?.let { workId = data.getQueryParameter("id") }
        vm.userId = userId ?: ""
        vm.workId = workId ?: ""
        vm.postId= postId
        // Both default to 0 when absent, which makes refreshHeaderHeight fall back to the view
        // model's stored size.
        val width = intent.getIntExtra(COMM_WIDTH, 0)
        val height = intent.getIntExtra(COMM_HEIGHT, 0)
        val pathUrl = intent.getStringExtra(COMM_PATH)
        pathUrl?.let {
            vm.imageUrl.set(it)
        }
        binding.ac = this
        binding.vm = vm
        // Registered under vm.toString() through a weak reference, so the shared map does not keep
        // the view model alive.
        ItemShare.mainDetailMap1[vm.toString()] = WeakReference(vm)
        initView()
        // Constraint sets are resized before the root view becomes the content, and initData runs
        // only after bindings are attached, so the first load fills live views.
        refreshHeaderHeight(width, height)
        setContentView(binding.root)
        binding.executePendingBindings()
        initData()
        // Pull-to-refresh is switched off after initView installed its listener, so reloads happen
        // only through firstLoading calls made in code.
        binding.refreshView.setEnableRefresh(false)

        binding.image.setClickListener {
            openBigImage()
        }

        lifecycleScope.launchWhenCreated {
        }

        lifecycleScope.launchWhenCreated {
        }

        // Opens the likes list for the thread's first post; when the thread or its first post is
        // not loaded yet, the tap does nothing.
        headerView.binding.layoutLikes.setOnClickListener {
            var id:String?=null
            vm.threadType?.let {
                it.firstPost?.get(vm.threadType!!.document)?.let { it1->
                    id=  it1.id
                }
            }
            id?.let { postId ->
                startActivity(Intent(this, DetailLikesListActivity::class.java).apply {
                    putExtra(PARAM_ID, postId)
                })
            }
        }

        binding.bar.alpha
    }

    /**
     * Scales the image height to the screen width by the image's aspect ratio, clamped between one
     * third and two thirds of the screen height. Example: a 3000x2000 image on a 1080x2340 screen
     * gives 2000*1080/3000 = 720, and the lower limit 780 raises it to 780.
     */
    fun refreshHeaderHeight(w: Int = 0, h: Int = 0) {
        var w = w
        var h = h
        if (w == 0) {
            w = vm.w.get()
        }
        if (h == 0) {
            h = vm.h.get()
        }
        val appScreenWidth = ScreenUtils.getAppScreenWidth()
        val appScreenHeight = ScreenUtils.getAppScreenHeight()
        // max(w, 3) keeps the division from hitting zero when no width is known.
        var h1 = h * appScreenWidth / max(w, 3)
        val max1 = appScreenHeight / 3
        h1 = max(min(h1, max1 * 2), max1)
        // The start set holds the expanded image height and the end set collapses it to b_dp_68.
        // The bar background is set in both sets so its color follows day or night mode in either
        // state.
        binding.mlyout.getConstraintSet(R.id.start)
            .getConstraint(R.id.image)?.layout?.mHeight = h1
        binding.mlyout.getConstraintSet(R.id.start)
            .getConstraint(R.id.bar)
            ?.mCustomConstraints?.get("BackgroundColor")?.setColorValue(resources.getColor(if (isDarkMode()) R.color.com_main_bg_night else R.color.com_main_bg))

        binding.mlyout.getConstraintSet(R.id.end)
            .getConstraint(R.id.image)?.layout?.mHeight = resources.getDimensionPixelOffset(R.dimen.b_dp_68)
        binding.mlyout.getConstraintSet(R.id.end)
            .getConstraint(R.id.bar)
            ?.mCustomConstraints?.get("BackgroundColor")?.setColorValue(resources.getColor(if (isDarkMode()) R.color.com_main_bg_night else R.color.com_main_bg))
    }

    private fun initData() {
        vm.firstLoading(false)
    }


    private fun initView() {
        binding.refreshView.setEnableLoadMore(false)
        binding.refreshView.setOnRefreshListener {
            vm.firstLoading(false)
        }

        // Wraps the view model's adapter so a header and footer can sit around the comment rows.
        val adapterWrapper = HeaderAndFooterRecyclerViewAdapter(vm.adapter as RecyclerView.Adapter<*>)

        binding.recView.adapter = adapterWrapper

        // The header gets both the activity and the view model, so its layout can call activity
        // methods such as clickMenu.
        headerView.binding?.run {
            ac = this@WorkDetailNewActivity
            vm = this@WorkDetailNewActivity.vm
            executePendingBindings()
        }

        footerView.binding?.run {
            vm = this@WorkDetailNewActivity.vm
            executePendingBindings()
        }

        RecyclerViewUtils.setHeaderView(binding.recView, headerView)
        RecyclerViewUtils.setFooterView(binding.recView, footerView)

        // Tapping the footer retries loading more, except when vm.statusMore is 11; it resets
        // statusFooter and shows the loading state before requesting.
        footerView.binding.loading.setOnClickListener {
            if (vm.statusMore.get() != 11) {
                vm.statusFooter.set(0)
                footerView.binding.loading.onStateChanged(RefreshState.Loading)
                vm.loadingMoreData()
            }
        }
        val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {}
        binding.recView.addOnScrollListener(listener)
    }

    fun clickMenu() {
        if (vm.threadType == null) {
            return
        }
        vm.threadType?.let { p->
            val minList = mutableListOf<CustomSelectorBottomPopup.SelectorBean>()
            if (p.canHide == true)
                minList.add(
                    CustomSelectorBottomPopup.SelectorBean(
                        getString(R.string.com_delete)
                    )
                )

            //我的作品不显示举报功能
            if (AppApplication.getInstance().user_2?.idX != p.userId.toString()) {
                minList.add(
                    CustomSelectorBottomPopup.SelectorBean(
                        getString(R.string.com_publish_report_lin)
                    )
                )
            }

            val context = this
            val customSelectorBottomPopup =
                CustomSelectorBottomPopup(context, null, getString(R.string.com_cancel))
            // mutableListOf creates a java.util.ArrayList on the JVM, so this cast succeeds.
            customSelectorBottomPopup.setData(minList as ArrayList<CustomSelectorBottomPopup.SelectorBean>)
            customSelectorBottomPopup.setMySelectorPickListener { position, bean->
                when (bean.value) {
                    getString(R.string.com_publish_report_lin) -> {
                        // Reporting needs a stored token; without one the login screen opens
                        // instead. With a token, an empty vm.userId makes the pick do nothing.
                        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()
                        ) {
                            StatusLogic.gotoLoginAc(this)
                        } else {
                            if (vm.userId == null || vm.userId!!.isEmpty()) {
                                return@setMySelectorPickListener
                            }
                            val intent = Intent(this, ReportActivity::class.java)
                            intent.putExtra(PARAM_ID, workId)
                            intent.putExtra(PAGE_ID, vm.userId)
                            if (comment_ru != null) {
                                intent.putExtra(COMM_ID, comment_ru)
                            }
                            intent.putExtra("type", "1")
                            startActivity(intent)
                        }
                    }
                    getString(R.string.com_delete) -> {
                        deleteWork(workId)
                    }
                }
            }
            XPopuptwo.Builder(context).isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(customSelectorBottomPopup).show()
        }
    }

    /**
     * finish is passed as the completion callback, so this screen closes only when
     * UiUtils.deleteWork invokes it.
     */
    internal fun deleteWork(workId: String?) {
        UiUtils.deleteWork(workId, vm) {
            finish()
        }
    }

    fun btnShareClick() {
        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()) {
            StatusLogic.gotoLoginAc(this)
        } else {
            // Passes true only when careStatus is exactly 0; a missing careStatus counts as 1 and
            // passes false.
            UiUtils.popAndShareWeb(this, (vm.careStatus?.get() ?: 1) == 0, "edit_post",
                false) { }
        }
    }

    fun getScreenView(): Bitmap? {
        return UiUtils.getScreenView(this)
    }


    fun bitMap2File(bitmap: Bitmap): File? {
        return UiUtils.bitMap2File(bitmap)
    }

    ///打开大图
    fun openBigImage() {
        // Uses the high-quality url of the thread's first image. When there is no image or url,
        // nothing opens.
        var url:String?=null
        vm.threadType?.let { p->
            p.firstPost?.get(p.document)?.let { post ->
                post.images?.get(post.document)?.let { image ->
                    if (image.size > 0) {
                        image[0].highQualityUrl?.let {
                            url = it
                        }
                    }
                }
            }
            var intent: Intent? = null
            p.category?.let {category ->
                category.get(p.document)?.let { c->
                    val roles = setOf("2", "7")
                    intent = if (roles.contains(c.id)) {
                        Intent(this, BigImgEditActivity::class.java)
                    } else {
                        Intent(this, WorkBigImagePreviewActivity::class.java)
                    }
                }
            }
            if (intent == null) {
                intent = Intent(this, WorkBigImagePreviewActivity::class.java)
            }
            url?.let { u->
                intent?.putExtra(PARAM_ID, u)
                // thread_id carries the first post's id, or an empty string when it cannot be
                // found.
                intent?.putExtra("thread_id", vm.threadType?.let {
                    it.firstPost?.get(vm.threadType?.document)?.id
                }?:"")
                startActivity(intent)
            }
        }
    }

    /**
     * 针对评论
     * 全局只允许回复/展开二选一
     */
    fun openEdit(commentDir:Boolean) {
        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()
        ) {
            StatusLogic.gotoLoginAc(this)
        } else {
            // commentDir becomes move: if moveToComment changed the view and move is true, the
            // editor does not open this time. After a comment is sent, the whole thread is
            // reloaded.
            openEdit1(move = commentDir, call = { vm.firstLoading(false) })
        }
    }

    fun scrollBy(length:Int){
        try {
            // Scrolls vertically only; any exception is printed and ignored.
            binding.recView.scrollBy(0, (length))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 1、当前屏幕没有滚动到大图下面 直接展开到位 true
     * 2、并且前边没有评论Item 直接到底部  false
     * 3、如果前边有评论 将第一条评论移动到大图下边  true
     */
    fun moveToComment():Boolean{
        // An image elevation below b_dp_5 is taken as the expanded state. In that state the toggle
        // collapses it, and the method returns true at once, before any scrolling.
        if (binding.image.elevation< resources.getDimension(R.dimen.b_dp_5)){
            binding.toggle.performClick()
            // Measuring is deferred 60 ms after the click. The first child's bottom is then placed
            // just under the list top. Example: bottom 900, list top 300, offset 120 gives a
            // scroll of 480; a result of zero or less skips the scroll.
            binding.recView.postDelayed({
                binding.recView.getChildAt(0)?.run {
                    this.getGlobalVisibleRect(selectedItemRect)
                    binding.recView.getGlobalVisibleRect(recRect)
                    PLog.e("wss1 selectedItemRect.top =${selectedItemRect.bottom} binding.recView.y.toInt()=${(recRect.top)}")
                    //将Item移动到大图下面
                    val i = (selectedItemRect.bottom - recRect.top - resources.getDimensionPixelSize(if (vm.commentCount.get() == 0) R.dimen.b_dp_103 else R.dimen.b_dp_43))
                    PLog.e("wss1 length =${i}")
                    if (i > 0) {
                        scrollBy(i)
                    }
                }
            }, 60)
            return true
        }
        // When the list is not at the bottom, the second visible child's top is scrolled up to
        // b_dp_43 below the list top. True is returned only if a scroll happened.
        if (!UiUtils.isSlideToBottom(binding.recView) && binding.recView.getChildAt(0)!=null){
            binding.recView.getChildAt(1)?.run {
                this.getGlobalVisibleRect(selectedItemRect)
                binding.recView.getGlobalVisibleRect(recRect)
                PLog.e("wss1 selectedItemRect.top =${selectedItemRect.top} binding.recView.y.toInt()=${binding.recView.y.toInt()}")
                //将Item移动到大图下面
                val i = (selectedItemRect.top - recRect.top - resources.getDimensionPixelSize(R.dimen.b_dp_43))
                PLog.e("wss1 length =${i}")
                if (i > 0) {
                    scrollBy(i)
                    return true
                }
            }
        }
        return false
    }

    private fun openEdit1(type:Int = 1,move:Boolean = true , replyId: String? = "" , call:(p: PostType?) -> Unit) {
        //需要展开大图
        if (moveToComment()){
            if (move)return
        }

        // The editor opens 100 ms later on the UI thread, after any scrolling started by
        // moveToComment.
        ThreadUtils.runOnUiThreadDelayed({
            vm.keyboard.set(true)
            textBottomPopup = EditAndSendAtDialog(this@WorkDetailNewActivity, this@WorkDetailNewActivity)

            // The mention list is reset each time and seeded with the signed-in user's id.
            // Removing a mention in the popup removes its id.
            vm.listAt.clear()
            AppApplication.getInstance().user_2?.let { vm.listAt.add(it.id) }

            textBottomPopup?.let { pop->
                pop.binding.rec.adapter = adapter
                pop.show()

                pop.callRemove = { vm.listAt.remove(it.tag) }

                // Text typed after @ is posted to vm.searchTxt to drive suggestions; dismissing
                // posts null to clear them.
                pop.atCall = { text, _, _, _ -> vm.searchTxt.postValue(text.toString()) }

                pop.setOnDismissListener { vm.searchTxt.postValue(null) }

                // Sends with the given type. The popup is dismissed and call runs only from
                // sendComment's result callback with the returned post.
                pop.callBack = { content, _ ->
                    vm.sendComment(type, content.toString()) { post ->
                        pop.dismiss()
                        call(post)
                    }
                }
            }

        }, 100)

    }

    fun openOtherHomePage() {
        vm.threadType?.let {
            it.userId?.let {id->
                val userId = id.toInt()
                val userTypeEntity = vm.userTypeEntity
                userTypeEntity?.let {
                    // The loaded user entity is shared through a weak reference before the author
                    // page opens.
                    ItemShare.listUserEntity.add(WeakReference(it))
                    val i = Intent(this, OthersHomePageActivity::class.java)
                    i.putExtra(PARAM_ID, userId.toString())
                    startActivity(i)
                }
            }
        }
    }

    fun openLocationPlace() {
        // Missing coordinates count as 0.0, and a zero in either one shows the warning toast. A
        // spot exactly on the equator or prime meridian therefore also warns.
        val latitudeNumber = vm.threadType?.latitude ?: 0.0
        val longitudeNumber = vm.threadType?.longitude ?: 0.0
        if (latitudeNumber != 0.0 && longitudeNumber != 0.0) {
            // Stargazing spots open the map screen, and only when the spot has an id. Other places
            // open a web page with longitude and latitude in its query.
            if (vm.starlocation.get() == true) {
                val placeMark =  vm.threadType?.let {
                    it.stargazingSpots?.get()?.id
                }
                placeMark?.let {
                    val i = Intent(this, MarkMapActivity::class.java)
                    //传递地标信息模型
                    i.putExtra("com_Map_Id", it)
                    i.putExtra("com_map_from", "detail")
                    i.putExtra("com_Map_lat", latitudeNumber)
                    i.putExtra("com_Map_lon", longitudeNumber)
                    startActivity(i)
                }
            } else {
                val urlt = "https://api.community.example/light.html?long=$longitudeNumber&lat=$latitudeNumber"
                val i = Intent(this, ComTitleWebNativeActivity::class.java)
                i.putExtra("Title", getString(R.string.com_publish_location))
                i.putExtra("URl", urlt)
                startActivity(i)
            }
        } else {
            ToastUtils.show(R.string.com_warning)
        }
    }

    override fun onDestroy() {
        ItemShare.mainDetailMap1.remove(vm.toString())
        // Balances the register call in onCreate, so events stop after this screen is gone.
        EventBus.getDefault().unregister(this)
        checkMainAc()
        super.onDestroy()
    }

    ////键盘显示状态变化
    override fun onStatus(visible: Boolean, currentTop: Int) {
        // Dropping repeated states keeps the scroll below from running twice for one keyboard
        // opening.
        if (lastVisibleStatue == visible)return
        PLog.e("currentTop ${currentTop}")
        if (visible) {
            vm.keyboard.set(true)
        } else {
            vm.keyboard.set(false)
            // Hiding the keyboard also resets the selected comment item's keyboard state to 0.
            val selectCommentItem = vm.selectCommentItem
            if (selectCommentItem != null) {
                if (selectCommentItem.keyboard.get() != 0) selectCommentItem.keyboard.set(0)
            }
        }

        lastVisibleStatue = visible

        //将Item移动到底部
        if (visible) {
            // Fifty ms later the list scrolls by selectedItemRect.bottom + currentTop - list y.
            // Example: 1000 + 200 - 150 scrolls 1050 pixels.
            binding.toggle.postDelayed({
                val i =
                    (selectedItemRect.bottom + currentTop - (binding.recView.y.toInt() * 1))
                binding.recView.scrollBy(0, i)
            }, 50)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) { //登录成功
        if (str_event == "COM_LOGIN") {
            vm.firstLoading(false)
        }
    }

}

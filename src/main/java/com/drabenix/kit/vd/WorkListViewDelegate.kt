/*
 * Shows a paged list of works in one of two layouts: a vertical list where each row has a banner
 * of attachments with inline video, or a flex-wrapped grid whose row sizes are worked out in
 * advance. onBind creates one shared VideoView and starts observing
 * workViewModel.listInfoLiveData. Each emission replaces workList, builds the adapter on first
 * use, sizes grid cells, sets or diffs the adapter data, and marks load-more as done or ended.
 * Because one player moves between banner pages, every play path releases it first. onBind must
 * run before the lifecycle and click paths, since they all use that player.
 */
package com.drabenix.kit.vd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.valsanor.basemode.manager.ActivityManager
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.Indicator
import com.youth.banner.listener.OnPageChangeListener
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.vm.WorkViewModel
import com.norsarex.player.ZController
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkDetailBannerBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.astronet.view.MyFlexboxLayoutManager
import com.drabenix.kit.base.BaseCommunityViewDelegate
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.common.ReportActivity
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.AttachmentSyncData
import com.drabenix.kit.vm.ShareViewModel

import kotlinx.coroutines.launch

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * The header view is moved into whichever adapter is built, layoutMode and the show flags are read
 * when rows bind, and callback runs whenever the adapter's load-more module asks for the next
 * page.
 */
class WorkListViewDelegate constructor(
    private val recycler: RecyclerView,
    private val headerView: View? = null,
    private var layoutMode: LayoutMode = LayoutMode.NORMAL,
    private var showRank: Boolean = false,
    private var showRecommend: Boolean = false,
    private val callback: WorkListVDCallBack
) : BaseCommunityViewDelegate() {

    /**
     * NORMAL selects the linear list with banners; IMMERSIVE selects the flexbox grid sized by
     * preHandleImmersiveList.
     */
    enum class LayoutMode { NORMAL, IMMERSIVE }

    /**
     * The binding is inflated without a parent, so the root is given match-parent params here, as
     * ViewGroup2 pages must fill the pager.
     */
    internal class BannerViewHolder(val mBinding: ZFragmentWorkDetailBannerBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * The delegate calls onLoadMore from the adapter's load-more listener; the next page is
     * expected to arrive back through workViewModel.listInfoLiveData.
     */
    interface WorkListVDCallBack {
        fun onLoadMore()
    }

    internal val mContext = recycler.context

    /**
     * Holds the latest full list from the view model; click handlers map it to ids for the detail
     * screen, and preHandleImmersiveList writes display sizes into its items.
     */
    internal val workList = mutableListOf<WorkData>()
    internal val workViewModel:WorkViewModel by lazy {getViewModel(WorkViewModel::class.java)}
    private val shareViewModel:ShareViewModel by lazy { getViewModel(ShareViewModel::class.java) }
    /**
     * One player is shared by all rows and is created in onBind, so onResume, onPause and onUnbind
     * need onBind to have run first.
     */
    internal lateinit var mVideoView: VideoView

    override fun onBind() {
        super.onBind()
        mVideoView = VideoView(mContext)
        // When the player reaches the idle state it is detached from whatever container held it,
        // so it doesn't stay inside a page.
        mVideoView.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_IDLE) {
                    removeViewFormParent(mVideoView)
                }
            }
        })
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create())
        val controller = ZController(mContext)
        // Tapping the controller's default component forwards a click to the video view, whose
        // click listener is set per page to open the detail screen.
        controller.addDefaultControlComponent(isLive = true) {
            mVideoView.performClick()
        }
        mVideoView.setVideoController(controller)

        // Each emission carries the whole list, not just the new page; workList is replaced first
        // so sizing and click handlers see the same items the adapter gets.
        workViewModel.listInfoLiveData.observe(this) {
            workList.clear()
            workList.addAll(it.list)
            // The adapter is built lazily on the first data, so a switchMode call made before then
            // only records the mode.
            if (mCommonAdapter == null) {
                initRecyclerView()
            }
            // Runs in either mode, so items already have grid sizes if the mode later switches to
            // IMMERSIVE.
            preHandleImmersiveList(workList)
            // A first page resets the data outright; later pages go through the diff callback, so
            // rows already shown are updated in place.
            if (it.isFirst) {
                mCommonAdapter?.setList(it.list)
            } else {
                mCommonAdapter?.setDiffNewData(it.list)
            }
            // When isEnd is set, load-more stops; otherwise the module returns to idle and may
            // call onLoadMore again when the user scrolls near the end.
            if (it.isEnd) {
                mCommonAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                mCommonAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mVideoView.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

    override fun onUnbind() {
        super.onUnbind()
        mVideoView.release()
    }

    /**
     * Records the mode and, if an adapter exists, builds a new adapter and layout manager; the
     * switch functions carry over the header view and the current workList.
     */
    fun switchMode(layoutMode: LayoutMode) {
        this.layoutMode = layoutMode
        mCommonAdapter ?: return
        initRecyclerView()
    }

    private var mCommonAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>? = null

    private fun initRecyclerView() {
        when (layoutMode) {
            LayoutMode.NORMAL -> switchNormalAdapter()
            LayoutMode.IMMERSIVE -> switchImmersiveAdapter()
        }
    }

    /**
     * Builds the linear-list adapter: author header, a banner of the work's attachments with
     * inline video, and buttons that open the detail screen at the attachment on screen.
     */
    private fun switchNormalAdapter() {
        mCommonAdapter =
            object : BaseQuickAdapter<WorkData, BaseViewHolder>(R.layout.z_layout_item_work_list),
                LoadMoreModule {
                // When the adapter binds with payloads, only the author, title, tags and counters
                // are rebound, so the banner and any playing video are left alone.
                override fun convert(holder: BaseViewHolder, item: WorkData, payloads: List<Any>) {
                    UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), item.author)
                    UserHelper.bindNickname(holder.getView(R.id.tv_nickname), item.author)
                    UserHelper.bindCountry(holder.getView(R.id.iv_country), item.author)
                    UserHelper.bindBadge(holder.getView(R.id.iv_badge), item.author)
                    WorkHelper.bindTitle(holder.getView(R.id.tv_title), item)
                    WorkHelper.bindTag(holder.getView(R.id.recycler_tag), item)
                    WorkHelper.bindPraise(
                        holder.getView(R.id.tv_praise),
                        item,
                        true,
                        workViewModel
                    )
                    WorkHelper.bindCollect(
                        holder.getView(R.id.tv_collect),
                        item,
                        true,
                        workViewModel
                    )
                    WorkHelper.bindComment(holder.getView(R.id.tv_comment), item, true)

                }

                // A full bind first does the same work as a payload bind, then sets the rank, the
                // featured mark and the photo ratio, and builds a new banner adapter over
                // item.resources.
                override fun convert(holder: BaseViewHolder, item: WorkData) {
                    convert(holder, item, emptyList())
                    holder.setGone(R.id.tv_rank, !showRank)
                    WorkHelper.bindRank(
                        holder.getView(R.id.tv_rank),
                        mCommonAdapter?.data?.indexOf(item) ?: 0
                    )
                    holder.setGone(R.id.iv_picked, !item.isFeatured)
                    WorkHelper.bindPhotoDimensionRatio(holder.getView(R.id.cl_photo), item)

                    // Tracks the attachment id of the page on screen so detail launches open
                    // there; the listener's init block seeds it with the first attachment, or 0
                    // when there are none.
                    var currentAttachmentId = 0
                    val banner = holder.getView<Banner<AttachmentData, BannerAdapter<AttachmentData, BannerViewHolder>>>(R.id.banner)
                    val recyclerView = banner.setAdapter(object : BannerAdapter<AttachmentData, BannerViewHolder>(item.resources) {
                            override fun onCreateHolder(parent: ViewGroup, viewType: Int) = BannerViewHolder(ZFragmentWorkDetailBannerBinding.inflate(LayoutInflater.from(mContext)))
                            override fun onBindView(holder: BannerViewHolder, data: AttachmentData, position: Int, size: Int) {
                                // The first page crops to fill and later pages fit the whole
                                // image; bindPhoto gets the same first-page flag.
                                holder.mBinding.ivCover.scaleType = if (position == 0) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
                                WorkHelper.bindPhoto(holder.mBinding.ivCover, data, position == 0, true, false)
                                holder.mBinding.ivCover.setOnClickListener {
                                    // Opens the detail screen at this attachment with play set and
                                    // the shared player's current position, so playback can go on
                                    // from there.
                                    WorkDetailActivity.launch(mContext, item.id, workList.map { it.id }, targetAttachment = AttachmentSyncData(data.id, attachmentPlay = true, attachmentTime = mVideoView.currentPosition.toInt()))
                                }
                                holder.mBinding.ivVideo.isVisible = data.isVideo
                                // Moves the single player to this page: release other playback,
                                // set the url, detach it from its old container, send its clicks
                                // to the cover's detail launch, then insert it at index 0, below
                                // the container's other children, and start.
                                holder.mBinding.ivVideo.setOnClickListener {
                                    releaseVideoView()
                                    mVideoView.setUrl(data.videoUrl)
                                    removeViewFormParent(mVideoView)
                                    mVideoView.setOnClickListener{
                                        holder.mBinding.ivCover.performClick()
                                    }
                                    holder.mBinding.playerContainer.addView(mVideoView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                                    mVideoView.start()
                                }
                            }
                            // When a page that holds the player leaves the window, playback is
                            // released, except while the player is full screen.
                            override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
                                super.onViewDetachedFromWindow(holder)
                                // Only child 0 is checked, which matches the index the player is
                                // inserted at.
                                val targetView = holder.mBinding.playerContainer.getChildAt(0) ?: return
                                if (targetView === mVideoView && !mVideoView.isFullScreen) {
                                    releaseVideoView()
                                }
                            }
                        })
                        .setIndicator(holder.getView<View>(R.id.banner_indicator) as Indicator, false)
                        .addOnPageChangeListener(object : OnPageChangeListener {
                            init {
                                currentAttachmentId = item.resources.firstOrNull()?.id ?: 0
                            }
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                            override fun onPageSelected(position: Int) {
                                // Changing pages stops any video; the current id becomes the new
                                // page's attachment, or 0 if the position is past the list.
                                releaseVideoView()
                                currentAttachmentId = item.resources.getOrNull(position)?.id ?: 0
                            }
                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                        .viewPager2.getChildAt(0) as RecyclerView
                    recyclerView.isNestedScrollingEnabled = false

                    holder.getView<TextView>(R.id.tv_comment).setOnClickListener {
                        // The comment button opens the detail screen with its comment flag set,
                        // passing the current attachment and the shared player's playing state and
                        // position.
                        WorkDetailActivity.launch(mContext, item.id, workList.map { it.id }, true, AttachmentSyncData(currentAttachmentId, attachmentPlay = mVideoView.isPlaying, attachmentTime = mVideoView.currentPosition.toInt()))
                    }

                    holder.getView<TextView>(R.id.tv_share).setOnClickListener {
                        clickMore(item)
                    }

                    holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                        WorkDetailActivity.launch(mContext, item.id, workList.map { it.id }, targetAttachment = AttachmentSyncData(currentAttachmentId, attachmentPlay = mVideoView.isPlaying, attachmentTime = mVideoView.currentPosition.toInt()))
                    }
                }
            }
        // A view can have only one parent, so the header is taken out of its old container before
        // it is added to the new adapter; removeAllViews empties that whole container.
        headerView?.parent?.run {
            if (this is ViewGroup) {
                removeAllViews()
            }
        }
        headerView?.run {
            mCommonAdapter?.addHeaderView(this)
        }
        // Keeps the header visible while the empty view is shown.
        mCommonAdapter?.headerWithEmptyEnable = true
        mCommonAdapter?.setEmptyView(ZEmptyView(mContext))
        mCommonAdapter?.setDiffCallback(WorkDiffCallBack())
        // Requests the next page once the list is within 10 items of the end.
        mCommonAdapter?.loadMoreModule?.preLoadNumber = 10
        mCommonAdapter?.loadMoreModule?.setOnLoadMoreListener { callback.onLoadMore() }
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mCommonAdapter
        // Refills an adapter that replaces an earlier one; on the first build, the observer sets
        // the list right after.
        if (workList.isNotEmpty()) {
            mCommonAdapter?.setList(workList)
        }
    }

    /**
     * Builds the more-actions list: judges also get RECOMMEND, the author gets EDIT and DELETE,
     * anyone else gets REPORT and HIDE. For example, a judge viewing someone else's work sees
     * RECOMMEND, REPORT, HIDE.
     */
    private fun clickMore(workDetail: WorkData) {
        val actions = mutableListOf<Pair<MoreShareDialog.MorePopActionType, Boolean>>()
        val me = UserHelper.getUser()
        val mine = me?.id == workDetail.author.id
        if (me != null && me.isJudge) {
            actions += Pair(MoreShareDialog.MorePopActionType.RECOMMEND, false)
        }
        if (mine) {
            actions += Pair(MoreShareDialog.MorePopActionType.EDIT, false)
            actions += Pair(MoreShareDialog.MorePopActionType.DELETE, false)
        } else {
            actions += Pair(MoreShareDialog.MorePopActionType.REPORT, false)
            actions += Pair(MoreShareDialog.MorePopActionType.HIDE, false)
        }
        val popupBuilder = XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
        popupBuilder.asCustom(MoreShareDialog(mContext, actions, object : MoreShareDialog.ClickListener {
            override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                // Sharing runs against the activity that ActivityManager reports as current, cast
                // to FragmentActivity.
                shareViewModel.shareWork(ActivityManager.instance.currentActivity() as FragmentActivity, type, workDetail)
            }

            override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {
                // Every action runs behind the login check, even though the popup lists actions
                // for guests too.
                UserHelper.checkUserLogin(mContext) {
                    when (type) {
                        MoreShareDialog.MorePopActionType.EDIT -> {
                            WorkCreateActivity.launchEdit(mContext, workDetail.id)
                        }
                        MoreShareDialog.MorePopActionType.DELETE -> {
                            showDeleteConfirmDialog(workDetail)
                        }
                        MoreShareDialog.MorePopActionType.HIDE -> {
                            // Hide, recommend and delete call the view model in this delegate's
                            // lifecycle scope; only an ApiError is handled, shown as a toast.
                            this@WorkListViewDelegate.lifecycleScope.launch {
                                val result = workViewModel.denyWork(workDetail.id)
                                if (result is HttpResult.ApiError) {
                                    showToast(result.message)
                                }
                            }
                        }
                        MoreShareDialog.MorePopActionType.REPORT -> {
                            ReportActivity.launchWorkReport(mContext, workDetail.id)
                        }
                        MoreShareDialog.MorePopActionType.RECOMMEND -> {
                            this@WorkListViewDelegate.lifecycleScope.launch {
                                val result = workViewModel.recommendWork(workDetail.id)

                                if (result is HttpResult.ApiError) {
                                    showToast(result.message)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        })).show()
    }

    /**
     * Asks before deleting: the confirm lambda calls deleteWork, cancel does nothing, and the
     * dialog uses the two-button layout.
     */
    internal fun showDeleteConfirmDialog(workDetail: WorkData) {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null, getString(R.string.com_thread_delete),
                getString(R.string.com_cancel), getString(R.string.com_delete),  {
                    this@WorkListViewDelegate.lifecycleScope.launch {
                        val result = workViewModel.deleteWork(workDetail.id)

                        if (result is HttpResult.ApiError) {
                            showToast(result.message)
                        }
                    }
                }, {

                }, false, R.layout.z_dialog_common_two_btn
            )
            .show()
    }


    /**
     * Builds the grid adapter: each cell takes the pixel size set by preHandleImmersiveList, with
     * a 4dp gap before every cell that isn't first in its row.
     */
    private fun switchImmersiveAdapter() {
        mCommonAdapter = object : BaseQuickAdapter<WorkData, BaseViewHolder>(R.layout.z_layout_item_work_immersive), LoadMoreModule {
            // Unlike the list adapter, a payload bind here does a full bind.
            override fun convert(holder: BaseViewHolder, item: WorkData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: WorkData) {
                // Sizes are doubles in pixels; toInt truncates, so 459.7 becomes 459 and a row can
                // end a pixel or two short of the screen width.
                holder.getView<ConstraintLayout>(R.id.cl_item).layoutParams.width = item.displayWidth.toInt()
                holder.getView<ConstraintLayout>(R.id.cl_item).layoutParams.height = item.displayHeight.toInt()
                val layoutParams = holder.getView<ConstraintLayout>(R.id.cl_item).layoutParams
                // The margin is set only when the layout manager gave flexbox layout params.
                if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                    if (item.lineItemsIndex == 0) {
                        layoutParams.leftMargin = 0
                    } else {
                        layoutParams.leftMargin = SizeUtils.dp2px(4f)
                    }
                }
                WorkHelper.bindPhoto(holder.getView(R.id.iv_photo), item)
                holder.setVisible(R.id.tv_rank, showRank)
                WorkHelper.bindRank(
                    holder.getView(R.id.tv_rank),
                    mCommonAdapter?.data?.indexOf(item) ?: 0
                )

                WorkHelper.bindPicked(holder.getView(R.id.iv_picked), item)
                WorkHelper.bindVideo(holder.getView(R.id.iv_video), item)
                WorkHelper.bindMore(holder.getView(R.id.tv_more), item)
                holder.setVisible(R.id.tv_recommend, showRecommend)
                holder.getView<TextView>(R.id.tv_recommend).isSelected = item.isRecommend
                // Calls recommendWork; the selected state shown comes from item.isRecommend and
                // changes only when new data rebinds the row.
                holder.getView<TextView>(R.id.tv_recommend).setOnClickListener {
                    this@WorkListViewDelegate.lifecycleScope.launch {
                        val result = workViewModel.recommendWork(item.id)

                        if (result is HttpResult.ApiError) {
                            showToast(result.message)
                        }
                    }
                }

                holder.getView<ConstraintLayout>(R.id.cl_item)
                    .setOnClickListener {
                        WorkDetailActivity.launch(mContext, item.id, workList.map { it.id })
                    }
            }
        }


        headerView?.parent?.run {
            if (this is ViewGroup) {
                removeAllViews()
            }
        }
        headerView?.run {
            mCommonAdapter?.addHeaderView(this)
        }
        mCommonAdapter?.headerWithEmptyEnable = true
        mCommonAdapter?.setEmptyView(ZEmptyView(mContext))
        mCommonAdapter?.setDiffCallback(WorkDiffCallBack())
        mCommonAdapter?.loadMoreModule?.setOnLoadMoreListener { callback.onLoadMore() }
        // Items flow left to right and wrap; since each row's widths plus gaps add up to the
        // screen width, the wraps fall where preHandleImmersiveList split the rows.
        val layoutManager = MyFlexboxLayoutManager(mContext).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }
        recycler.layoutManager = layoutManager
        recycler.adapter = mCommonAdapter
        if (workList.isNotEmpty()) {
            mCommonAdapter?.setList(workList)
        }
    }

    /**
     * Packs unsized works into full-width rows. Aspect ratios are summed until the sum passes 2.0;
     * then the row width minus 4dp gaps is split by ratio, and all items share one height. For
     * example, screen 1080px, gap 12px, ratios 1.0, 0.8, 0.5 (sum 2.3): 1056px gives widths
     * ≈459.1, 367.3, 229.6, each 459.1 high.
     */
    private fun preHandleImmersiveList(workList: List<WorkData>) {
        // 只为尚未计算显示宽高的作品按行重新计算 display 的宽高
        val singleList = mutableListOf<WorkData>()
        var aspectSum = 0.0
        // Despite the name, this is the pixel value of 200dp, used as the height cap for a lone
        // item.
        val aspect = SizeUtils.dp2px(200f)
        val screenWidth = ScreenUtils.getScreenWidth()
        // Only items still at 0x0 are packed; items sized by an earlier emission keep their rows,
        // so a new page starts fresh rows.
        val targetList = workList.filter { it.displayWidth == 0.0 && it.displayHeight == 0.0 }
        targetList.forEachIndexed { index, workData ->
            aspectSum += workData.aspectRatio
            singleList += workData
            // A row closes on the item that pushes the sum past 2.0, so that item is included; the
            // last item closes its row even if the sum is small.
            if (aspectSum > 2.0 || index == targetList.size - 1) {
                val sum = screenWidth - (singleList.size - 1) * SizeUtils.dp2px(4f)
                // 重新计算 Item 宽高
                singleList.forEachIndexed { workIndex, singleWorkData ->
                    singleWorkData.lineItemsIndex = workIndex
                    singleWorkData.displayWidth = sum * (singleWorkData.aspectRatio / aspectSum)
                    singleWorkData.displayHeight =
                        singleWorkData.displayWidth / singleWorkData.aspectRatio
                }
                // 限制一张的时候高度的最大值
                if (singleList.size == 1 && singleList[0].displayHeight > aspect) {
                    singleList[0].displayHeight = aspect.toDouble()
                }
                singleList.clear()
                aspectSum = 0.0
            }
        }
    }

    /**
     * Stops and frees the shared player, and leaves full screen if the player is in it.
     */
    internal fun releaseVideoView() {
        mVideoView.release()
        if (mVideoView.isFullScreen){
            mVideoView.stopFullScreen()
        }
    }

    /**
     * Detaches v from its parent ViewGroup, if it has one; a null or parentless view is ignored.
     */
    internal fun removeViewFormParent(v: View?) {
        if (v == null) return
        val parent = v.parent
        if (parent is ViewGroup) parent.removeView(v)
    }
}

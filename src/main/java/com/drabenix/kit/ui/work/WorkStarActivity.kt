/*
 * Shows a star tag's page: a collapsing header whose bar colours fade as it scrolls, a row of
 * joined users and a grid of work images that loads page by page. launch puts the tag into the
 * intent, and initArgs reads it back before initData uses its name to request the detail and the
 * first page from StarViewModel. Two LiveData observers drive the UI. The detail observer fills
 * the header, the praise state and the user row. The list observer builds the grid adapter on
 * first use, sizes new items into rows with preHandleImmersiveList, and then replaces or diffs the
 * list.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.StarAttachmentData
import com.norsarex.community.data.StarAttachmentDiffCallBack
import com.norsarex.community.data.StarData
import com.norsarex.community.data.StarTagData
import com.norsarex.community.vm.StarViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityWorkStarBinding
import com.drabenix.astronet.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.astronet.view.MyFlexboxLayoutManager
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.ShareViewModel
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import kotlin.math.abs

class WorkStarActivity : BaseCommunityActivity<ZActivityWorkStarBinding>() {

    companion object {
        /**
         * Extra key shared by launch and initArgs; the value stored under it must be a
         * StarTagData, because initArgs casts it straight back.
         */
        private const val INTENT_KEY_STAR = "intent_key_star"
        fun launch(context: Context, star: StarTagData) {
            val intent = Intent(context, WorkStarActivity::class.java)
            intent.putExtra(INTENT_KEY_STAR, star)
            context.startActivity(intent)
        }
    }

    private val starViewModel by viewModels<StarViewModel>()
    private val shareViewModel by viewModels<ShareViewModel>()

    /**
     * Set in initArgs and read by initData, the user row's "more" click and load-more, so it must
     * be assigned before any of them run.
     */
    private lateinit var star: StarTagData

    /**
     * Both adapters stay null until the first matching LiveData emission creates them, which is
     * why every use goes through a safe call.
     */
    private var mAdapter: BaseQuickAdapter<StarAttachmentData, BaseViewHolder>? = null
    private var mUserAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>? = null

    /**
     * Latest detail from the observer; praise and share do nothing while it is still null.
     */
    var starDetail: StarData? = null

    override fun initArgs() {
        super.initArgs()
        val serializableExtra = intent.getSerializableExtra(INTENT_KEY_STAR)
        // The cast throws if the extra is missing or has another type, so launch is the expected
        // way to open this screen.
        star = serializableExtra as StarTagData
    }

    override fun initView() {
        super.initView()

        // Starts in the same status-bar mode that the scroll listener picks for progress below
        // 0.5, the expanded state.
        updateImmersive(false)
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)

        // Refresh asks again for the detail and the first page; finishRefresh runs at once, so the
        // header closes without waiting for either response.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }

        mBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset: Int ->
            mBinding.refresh.isEnabled = verticalOffset >= 0

            val absOffset = abs(verticalOffset)
            // Progress runs from 0 (expanded) to 1 (collapsed); for example, an offset of -150
            // with a scroll range of 300 gives 0.5.
            val progress = absOffset.toFloat() / mBinding.appBarLayout.totalScrollRange

            // 背景
            val argb = ArgbEvaluatorHolder.eval(
                progress,
                ContextCompat.getColor(mContext, R.color.transparent),
                ContextCompat.getColor(mContext, if (themeViewModel.isDarkMode()) R.color.com_main_white_night else R.color.com_main_white)
            )
            // The bar fades from transparent to the theme's main background as the header
            // collapses.
            mBinding.clBar.setBackgroundColor(argb)

            // 图标颜色
            val argb1 = ArgbEvaluatorHolder.eval(
                progress,
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, if (themeViewModel.isDarkMode()) R.color.com_main_white else R.color.com_main_white_night)
            )
            // Back, share and title go from white over the image to the colour that contrasts with
            // the bar's final background.
            mBinding.tvBack.backgroundTintList = ColorStateList.valueOf(argb1)
            mBinding.tvShare.backgroundTintList = ColorStateList.valueOf(argb1)
            mBinding.tvTitle.setTextColor(argb1)

            val argb2 = ArgbEvaluatorHolder.eval(
                progress,
                ContextCompat.getColor(mContext, R.color.transparent),
                ContextCompat.getColor(mContext, if (themeViewModel.isDarkMode()) R.color.com_colorDividerLine_night else R.color.com_colorDividerLine)
            )
            // The divider under the bar fades in along with the background.
            mBinding.tvLine.setBackgroundColor(argb2)

            // 修改状态栏状态
            if (progress < 0.5f) {
                updateImmersive(false)
            } else if (themeViewModel.isDarkMode()) {
                updateImmersive(false)
            } else {
                updateImmersive(true)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.tvBack.setOnClickListener {
            finish()
        }

        mBinding.tvShare.setOnClickListener {
            showShareDialog()
        }

        mBinding.clPraise.setOnClickListener {
            // The request runs only once the login check calls back.
            UserHelper.checkUserLogin(mContext) {
                lifecycleScope.launch {
                    // Returns without a request if the detail has not loaded yet or has no cover.
                    val data = starDetail ?: return@launch
                    val cover = data.cover ?: return@launch
                    // Sends the opposite of the current like state. Only an API error is shown
                    // here; this handler does not change cbPraise itself.
                    val result = starViewModel.praiseCover(cover.postId, !cover.isLike)
                    if (result is HttpResult.ApiError) {
                        showToast(result.message)
                    }
                }
            }
        }

        // 监听数据
        observeKt(starViewModel.starDetailLiveData) { data ->
            starDetail = data

            // 背景
            Glide.with(mContext)
                .load(data.cover?.image?.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(mBinding.ivBg)

            // 作者信息
            data.cover?.author?.let { user ->
                UserHelper.bindAvatar(mBinding.ivAvatar, user)
                UserHelper.bindNickname(mBinding.tvNickname, user)
            }

            // 点赞数量
            mBinding.cbPraise.isChecked = data.cover?.isLike == true
            // A missing cover counts as 0; a count of 0 shows the plain "liked" label, and any
            // other count is formatted by UiUtils.getNum.
            val starCount = data.cover?.starCount ?: 0
            mBinding.tvPraisedCount.text = if (starCount == 0) {
                getString(R.string.com_liked)
            } else {
                UiUtils.getNum(starCount)
            }

            // 标题和描述
            mBinding.tvTitle.text = data.astro?.title
            // The colour is chosen again on each emission, so it follows the skin that is active
            // at that moment.
            mBinding.tvDesc.setTextColor(ContextCompat.getColor(mContext, if (isDarkSkin()) R.color.com_text_level_1_night else R.color.com_text_level_1))
            mBinding.tvDesc.setContent(data.astro?.description)
            mBinding.tvDesc.isVisible = !data.astro?.description.isNullOrBlank()

            // 加入用户数量
            mBinding.tvUserCount.text = if (data.userCount > 1) {
                String.format(getString(R.string.com_all_sums), data.userCount)
            } else {
                String.format(getString(R.string.com_all_sum), data.userCount)
            }

            // Builds the user row on the first emission; a null user list becomes an empty one and
            // is copied into a fresh list for the adapter.
            initUserAdapter()
            val users = ArrayList<GeneralUserData>()
            users.addAll(data.users ?: emptyList())
            mUserAdapter?.setList(users)
        }

        observeKt(starViewModel.listInfoLiveData) { info ->
            initAttachmentAdapter()
            // Must run before the adapter gets the list so that every new item already has a
            // display size when it binds.
            preHandleImmersiveList(info.list)
            // The first page replaces the data. Later emissions go through the diff callback, and
            // setDiffNewData takes the given list as the whole new contents, so info.list has to
            // carry every item to keep.
            if (info.isFirst) {
                mAdapter?.setList(info.list)
            } else {
                mAdapter?.setDiffNewData(info.list)
            }
            // loadMoreEnd stops further paging; loadMoreComplete lets the next scroll to the
            // bottom call the load-more listener again.
            if (info.isEnd) {
                mAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    /**
     * Idempotent: it creates and attaches the adapter only the first time.
     */
    private fun initUserAdapter() {
        if (null == mUserAdapter) {
            mUserAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_activity_work_star_user_item) {
                override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                    // The last avatar in the list acts as a "more" tile: it shows the overlay and
                    // opens the full user list, while the others open that user's home page.
                    val isMore = mUserAdapter!!.data.indexOf(item) == mUserAdapter!!.data.size - 1
                    holder.getView<ImageView>(R.id.iv_avatar).run {
                        UserHelper.bindAvatar(this, item)

                        setOnClickListener {
                            if (isMore) {
                                // 查看更多
                                WorkStarUsersActivity.launch(mContext, star)
                            } else {
                                // 指定用户
                                UserHomeActivity.launch(mContext, item.id)
                            }
                        }
                    }
                    // 蒙层
                    holder.setVisible(R.id.tv_cover, isMore)
                }
            }

            mBinding.recyclerUser.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            mBinding.recyclerUser.adapter = mUserAdapter
        }
    }

    private fun initAttachmentAdapter() {
        // Built only once; later emissions reuse this adapter and its listeners.
        if (null != mAdapter) return


        mAdapter = object : BaseQuickAdapter<StarAttachmentData, BaseViewHolder>(R.layout.z_layout_item_work_immersive), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: StarAttachmentData) {
                // 宽高
                holder.getView<ConstraintLayout>(R.id.cl_item).run {
                    // Sizes come from preHandleImmersiveList; converting the doubles to Int drops
                    // the fraction.
                    layoutParams.width = item.displayWidth.toInt()
                    layoutParams.height = item.displayHeight.toInt()
                }

                val lp = holder.getView<ConstraintLayout>(R.id.cl_item).layoutParams
                // Each item after the first in a row gets a 4dp left gap, the same gap subtracted
                // from the row width during sizing.
                if (lp is FlexboxLayoutManager.LayoutParams) {
                    if (item.lineItemsIndex == 0) lp.leftMargin = 0 else lp.leftMargin = SizeUtils.dp2px(4f)
                }

                // 图片
                holder.getView<ImageView>(R.id.iv_photo).run {
                    WorkHelper.bindPhoto(
                        holder.getView<ImageView>(R.id.iv_photo),
                        item.postImage,
                        true
                    )
                }

                // 角标
                holder.setGone(R.id.iv_picked, !item.isFeatured)

                // 点击事件
                holder.getView<ConstraintLayout>(R.id.cl_item)
                    .setOnClickListener {
                        // Passes the ids of every loaded item so the detail screen opens at this
                        // post with the rest available.
                        val ids = mAdapter?.data?.map {
                            it.postId
                        } ?: ArrayList()

                        WorkDetailActivity.launch(mContext, item.postId, ids)
                    }

                // 隐藏名次
                holder.setGone(R.id.tv_rank, true)
                // 隐藏更多入口
                holder.setGone(R.id.tv_more, true)
            }
        }

        mAdapter?.run {
            setEmptyView(ZEmptyView(mContext))
            setDiffCallback(StarAttachmentDiffCallBack())
            // false asks for the next page rather than the first.
            loadMoreModule.setOnLoadMoreListener {
                starViewModel.getAttachmentList(star.name, false)
            }
        }

        mBinding.recycler.run {
            // The flexbox wraps rows by item width, so the precomputed widths decide where each
            // row breaks.
            layoutManager = MyFlexboxLayoutManager(mContext).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
            }
            adapter = mAdapter
        }
    }

    override fun initData() {
        super.initData()

        // 详情
        starViewModel.getStarDetail(star.name)
        // 作品列表
        starViewModel.getAttachmentList(star.name, true)
    }

    /**
     * Packs items into rows that fill the screen width at one shared height. Aspect ratios add up
     * until the sum passes 2, and then the row's free width is split in proportion to each ratio.
     * Example: ratios 1.5 and 1.0 give a sum of 2.5; with a 1080px screen and a 12px gap the free
     * width is 1068, so the widths are 640.8 and 427.2, and both heights are 427.2.
     */
    private fun preHandleImmersiveList(workList: List<StarAttachmentData>) {
        val lineList = ArrayList<StarAttachmentData>()
        var ratioSum = 0.0
        val maxHeight = SizeUtils.dp2px(200f).toDouble()
        val itemAvailableWidth = ScreenUtils.getScreenWidth()

        // 只处理尚未计算尺寸的条目
        val pendingList = workList.filter {
            // Only items with no size yet are sized, so items from earlier pages keep their layout
            // when a new page arrives.
            it.displayWidth == 0.0 && it.displayHeight == 0.0
        }
        pendingList.forEachIndexed { i, data ->
            ratioSum += data.aspectRatio
            lineList.add(data)

            // 填充数据
            if (ratioSum > 2 || i == pendingList.size - 1) {
                val lineAvailableWidth = itemAvailableWidth - (lineList.size - 1) * SizeUtils.dp2px(4f)
                lineList.forEachIndexed { i2, item ->
                    item.lineItemsIndex = i2
                    item.displayWidth = lineAvailableWidth * (item.aspectRatio / ratioSum)
                    item.displayHeight = item.displayWidth / item.aspectRatio
                }

                // A row with a single item has its height capped at 200dp while its width stays
                // the same, so that item no longer keeps its aspect ratio.
                if (lineList.size == 1 && lineList[0].displayHeight > maxHeight) {
                    lineList[0].displayHeight = maxHeight
                }

                // Clears the row state so the next item starts a new row.
                lineList.clear()
                ratioSum = 0.0
            }
        }
    }

    private fun showShareDialog() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(MoreShareDialog(mContext, emptyList(), object : MoreShareDialog.ClickListener {
                override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                    // Sharing needs the loaded detail; before it arrives the tap does nothing.
                    starDetail?.let { data ->
                        shareViewModel.shareStar(this@WorkStarActivity, type, data)
                    }
                }

                override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {
                }
            }))
            .show()
    }
}

/*
 * Shows a paged list of newest works, optionally filtered by one category, with a banner carousel
 * as the list's header view. The fragment wraps the recycler and a NewestTitleView header in a
 * WorkListViewDelegate, then, once resumed, loads banners from BannerViewModel and the first page
 * from WorkViewModel. Later pages come through the delegate's load-more callback. Pull-to-refresh
 * and the activity-scoped HomeSyncViewModel both reload the first page, and that shared view model
 * also switches the list's layout mode.
 */
package com.drabenix.kit.ui.home.newest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.header.ClassicsHeader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.norsarex.community.data.BannerItemData
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.BannerViewModel
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZFragmentWorkNewestListBinding
import com.drabenix.astronet.databinding.ZFragmentWorkNewestTitleBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.vd.WorkListViewDelegate
import com.drabenix.kit.vm.HomeSyncViewModel

class NewestListFragment : BaseCommunityFragment<ZFragmentWorkNewestListBinding>() {
    private val homeSyncViewModel: HomeSyncViewModel by activityViewModels()
    private var workListVD: WorkListViewDelegate? = null
    private var bannerTitleView: NewestTitleView?=null
    private val workViewModel: WorkViewModel by viewModels()
    private val bannerViewModel: BannerViewModel by viewModels()

    /**
     * Null means no category filter; it is passed unchanged into every WorkListRequest.
     */
    private var categoryId: Int? = null
    private val banners: MutableList<BannerItemData> = mutableListOf()

    companion object {
        private const val BUNDLE_CATEGORY_ID = "bundle_category_id"
        fun newInstance(categoryId: Int? = null): NewestListFragment {
            val args = Bundle()
            // Bundle.putInt cannot hold null, so a missing category is stored as -1.
            args.putInt(BUNDLE_CATEGORY_ID, categoryId ?: -1)
            return NewestListFragment().apply { arguments = args }
        }
    }

    override fun initArgs() {
        super.initArgs()
        // -1 is read back as null, so newInstance() and newInstance(null) both give an unfiltered
        // list; an id of -1 would also become null.
        categoryId = arguments?.getInt(BUNDLE_CATEGORY_ID)?.takeIf { it != -1 }
    }

    override fun initView() {
        super.initView()
        workListVD = WorkListViewDelegate(
            mBinding.recycler,
            NewestTitleView(mContext).also {
                bannerTitleView = it
                // The header starts hidden and bound to the still-empty banners list; initData
                // shows and rebinds it once banners arrive.
                it.updateVisible(false)
                it.updateList(banners, this@NewestListFragment)
            },
            WorkListViewDelegate.LayoutMode.NORMAL,
            false,
            false,
            object : WorkListViewDelegate.WorkListVDCallBack {
                override fun onLoadMore() {
                    // Paging goes only through this callback with refresh false, since the refresh
                    // layout's own load-more is switched off below.
                    getList(false)
                }

            }
        )
        workListVD?.bind(this@NewestListFragment)
        mBinding.refreshView.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refreshView.setEnableRefresh(true)
        mBinding.refreshView.setEnableLoadMore(false)

        mBinding.refreshView.setOnRefreshListener {
            getList(true)
            // finishRefresh follows the request call directly, not a result callback, so the
            // header closes without waiting for data.
            mBinding.refreshView.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        homeSyncViewModel.newestModeLiveData.observeKt { mode ->
            workListVD?.switchMode(mode)
        }
        // Only a resumed instance reacts. It scrolls to the top so autoRefresh shows its header,
        // and the refresh listener then calls getList(true).
        homeSyncViewModel.homeRefreshLiveData.observeKt { refresh ->
            if (refresh && isResumed()) {
                (mBinding.recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0,0)
                mBinding.refreshView.autoRefresh()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Two separate coroutines let the banner fetch and the list fetch proceed independently.
        // Clearing first keeps a repeated run from duplicating banners.
        lifecycleScope.launchWhenResumed {
            banners.clear()
            banners.addAll(bannerViewModel.getBannerList(BannerViewModel.BannerType.NEWEST, isDarkSkin()))
            bannerTitleView?.updateVisible(banners.isNotEmpty())
            // The carousel is rebound with the refilled list, which rebuilds its adapter and
            // indicator.
            bannerTitleView?.updateList(banners, this@NewestListFragment)
        }

        lifecycleScope.launchWhenResumed {
            getList(true)
        }
    }

    private fun getList(isRefresh: Boolean) {
        workViewModel.getWorkList(
            listType = WorkListType.NEWEST,
            listRequest = WorkListRequest(categoryId =  categoryId),
            refresh = isRefresh
        )
    }

    /**
     * Inner class so the click handler can reach the fragment's mContext.
     */
    inner class NewestTitleView(
        context: Context,
    ) : ConstraintLayout(context, null) {
        private var mBinding: ZFragmentWorkNewestTitleBinding =
            ZFragmentWorkNewestTitleBinding.inflate(LayoutInflater.from(context),this,true)

        fun updateVisible(show: Boolean) {
            mBinding.root.isVisible = show
        }

        fun updateList(
            banners: List<BannerItemData>,
            lifecycleOwner: LifecycleOwner,
        ) {
            // Ties the carousel to the owner's lifecycle, so it follows the fragment's lifecycle
            // events.
            val bannerView = mBinding.banner.addBannerLifecycleObserver(lifecycleOwner)
                .setAdapter(object : BannerImageAdapter<BannerItemData>(banners) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: BannerItemData,
                        position: Int,
                        size: Int,
                    ) {
                        Glide.with(holder.itemView).load(data.imageUrl).centerCrop().into(holder.imageView)
                    }
                })
                .setOnBannerListener { item, _ ->
                    if (item is BannerItemData) {
                        // Only banners flagged jumpWeb open a link; clicks on others do nothing.
                        if (item.jumpWeb) {
                            LinkHelper.handleLink(this@NewestListFragment.mContext, item.bannerUrl, item.content)
                        }
                    }
                }
                .setIndicator(CircleIndicator(context))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            bannerView.setIndicatorMargins(
                IndicatorConfig.Margins().apply {
                    // Converts dp to pixels for the current density, so 12dp becomes 36px at
                    // density 3.
                    rightMargin = SizeUtils.dp2px(12f)
                    bottomMargin = SizeUtils.dp2px(8f)
                }
            )
            // The inner views are always set visible; whether anything shows depends on
            // updateVisible on the root.
            mBinding.cvBanner.visibility = View.VISIBLE
            mBinding.banner.visibility = View.VISIBLE
        }
    }
}

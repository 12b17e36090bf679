/*
 * Shows one square list of thoughts in a recycler, with a header that holds a small news list,
 * inside a pull-to-refresh view. newInstance stores the list type and category in arguments, and
 * initArgs reads them back. They then drive the first page load in initData and the next-page
 * requests from the load-more callback. initView and initData both use the header binding inflated
 * in initVD, so that setup has to come first.
 */
package com.drabenix.kit.ui.home.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.data.NewsListType
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.vm.NewsViewModel
import com.norsarex.community.vm.ThoughtViewModel
import com.drabenix.astronet.databinding.ZFragmentSquareListBinding
import com.drabenix.astronet.databinding.ZFragmentSquareListHeaderBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.ui.news.NewsListActivity
import com.drabenix.kit.vd.NewsListViewDelegate
import com.drabenix.kit.vd.ThoughtListViewDelegate
import com.drabenix.kit.vm.HomeSyncViewModel

/**
 * 社区-图片广场-各列表
 */
class SquareListFragment : BaseCommunityFragment<ZFragmentSquareListBinding>() {
    /**
     * Scoped to the activity so its refresh signal is shared across fragments, while the news and
     * thought view models belong to this fragment alone.
     */
    private val syncViewModel: HomeSyncViewModel by activityViewModels()
    private val newsViewModel: NewsViewModel by viewModels()
    private val thoughtViewModel: ThoughtViewModel by viewModels()

    private lateinit var mHeaderView: ZFragmentSquareListHeaderBinding
    private var newsListVD: NewsListViewDelegate? = null
    private var thoughtListVD: ThoughtListViewDelegate? = null

    private var listType: ThoughtListType = ThoughtListType.NEWEST
    private var categoryId: Int? = null

    override fun initArgs() {
        super.initArgs()
        listType = arguments?.getSerializable(BUNDLE_LIST_TYPE) as ThoughtListType
        // A category of 0 or less becomes null, which undoes newInstance writing 0 for no
        // category: newInstance(NEWEST) gives null, newInstance(NEWEST, 5) gives 5.
        categoryId = arguments?.getInt(BUNDLE_CATEGORY_ID)?.takeIf { it > 0 }
    }

    override fun initVD() {
        super.initVD()
        mHeaderView = ZFragmentSquareListHeaderBinding.inflate(LayoutInflater.from(mContext))
        // The news list lives inside the header, so it scrolls along with the thought list.
        newsListVD = NewsListViewDelegate(mHeaderView.recycler, 3, showTime = false, isSmallPadding = true).apply {
            bind(this@SquareListFragment)
        }
        // The thought list's callback requests the next page with refresh = false, using the same
        // type and category as the first load.
        thoughtListVD = ThoughtListViewDelegate(mBinding.recycler, headerView = mHeaderView.root, callback = object : ThoughtListViewDelegate.LoadMoreCallBack {
            override fun onLoadMore() {
                thoughtViewModel.getList(listType, categoryId = categoryId, refresh = false)
            }

        }).apply {
            bind(this@SquareListFragment)
        }
    }

    override fun initView() {
        super.initView()
        initHeaderView()
        mBinding.refreshView.apply {
            setRefreshHeader(ClassicsHeader(mContext))
            setEnableRefresh(true)
            // Paging is left to the delegate's callback rather than the refresh view.
            setEnableLoadMore(false)
            setOnRefreshListener {
                initData()
                // initData only launches a coroutine, so the indicator closes without waiting for
                // the data.
                finishRefresh()
            }
        }
    }

    private fun initHeaderView() {
        mHeaderView.tvMore.setOnClickListener {
            NewsListActivity.launch(mContext)
        }
    }

    override fun initEvent() {
        super.initEvent()
        syncViewModel.squareRefreshLiveData.observeKt {
            // Only a true value reaches a resumed fragment; scrolling to the top first keeps the
            // header in view while autoRefresh runs the refresh listener.
            if (it && isResumed) {
                (mBinding.recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
                mBinding.refreshView.autoRefresh()
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launchWhenResumed {
            //仅限推荐显示天文圈新闻
            if(listType == ThoughtListType.NEWEST && categoryId == null){
                // isH5: 首页显示获取H5资讯
                mHeaderView.clNews.visibility=View.VISIBLE
                newsViewModel.getList(NewsListType.LIST_TIME,refresh = true)
            }
            thoughtViewModel.getList(listType, categoryId = categoryId, refresh = true)
        }
    }

    companion object {
        private const val BUNDLE_LIST_TYPE = "bundle_list_type"
        private const val BUNDLE_CATEGORY_ID = "bundle_category_id"
        fun newInstance(listType: ThoughtListType, categoryId: Int? = null): SquareListFragment {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_LIST_TYPE, listType)
            // Bundle ints cannot be null, so a missing category is stored as 0.
            bundle.putInt(BUNDLE_CATEGORY_ID, categoryId ?: 0)
            return SquareListFragment().apply {
                arguments = bundle
            }
        }
    }
}

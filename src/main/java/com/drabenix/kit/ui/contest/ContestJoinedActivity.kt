/*
 * Lists the contests the user has joined, with pull-to-refresh and paged loading. initData calls
 * getList with refresh set to true, which asks ContestViewModel for the JOINED list. The view
 * model answers through listInfoLiveData, observed in initEvent. Each emission creates the adapter
 * if it does not exist yet, then either replaces or diff-updates the rows and sets the load-more
 * state. Reaching the list's end calls getList(false), and pulling down reruns initData.
 */
package com.drabenix.kit.ui.contest

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.ContestDiffCallBack
import com.norsarex.community.data.ContestListType
import com.norsarex.community.vm.ContestViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityContestJoinedBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.ContestHelper
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.view.ZEmptyView

class ContestJoinedActivity : BaseCommunityActivity<ZActivityContestJoinedBinding>() {

    private val contestViewModel: ContestViewModel by viewModels()

    /**
     * Null until the first list emission; initAdapter creates it once and never replaces it.
     */
    private var mAdapter: BaseQuickAdapter<ContestData, BaseViewHolder>? = null

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    ContestJoinedActivity::class.java
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Load-more on the refresh layout stays off because paging comes from the adapter's
        // LoadMoreModule instead.
        mBinding.refresh.setEnableLoadMore(false)

        //刷新的监听事件
        mBinding.refresh.setOnRefreshListener {
            // Reruns initData, which requests the first page again with refresh set to true.
            initData()
            //结束刷新
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()

        observeKt(contestViewModel.listInfoLiveData) {
            initAdapter()
            // Copies the emitted items into a new ArrayList, so the adapter holds a list object
            // separate from the emitted one.
            val finalList = arrayListOf<ContestData>()
            finalList.addAll(it.list)
            // A first page replaces the rows outright. Later emissions are diffed with
            // ContestDiffCallBack, and the result then replaces the current rows. Any item missing
            // from finalList is therefore removed from the list.
            if (it.isFirst) {
                mAdapter!!.setList(finalList)
            } else {
                mAdapter!!.setDiffNewData(finalList)
            }
            // When isEnd is set, the end-of-list state stops further load-more calls. Otherwise
            // loadMoreComplete lets the next scroll to the bottom ask for another page.
            if (it.isEnd) {
                mAdapter!!.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter!!.loadMoreModule.loadMoreComplete()
            }
        }

        mBinding.ivBack.setOnClickListener { finish() }
    }

    private fun initAdapter() {
        // This guard keeps a single adapter across emissions, so the RecyclerView has no adapter
        // until the first data arrives.
        if (mAdapter != null) return

        mAdapter = object :
            BaseQuickAdapter<ContestData, BaseViewHolder>(R.layout.z_activity_contest_joined_item),
            LoadMoreModule {
            // Binds each row through ContestHelper and makes the whole card open that contest's
            // detail page by its id.
            override fun convert(holder: BaseViewHolder, item: ContestData) {
                ContestHelper.bindCover(
                    holder.getView(R.id.iv_photo),
                    item,
                    true
                )
                ContestHelper.bindTitle(
                    holder.getView(R.id.tv_title),
                    item
                )
                ContestHelper.bindDesc(
                    holder.getView(R.id.tv_desc),
                    item
                )
                ContestHelper.bindJoin(
                    holder.getView(R.id.tv_join),
                    item
                )
                ContestHelper.bindLink(
                    mContext,
                    holder.getView(R.id.cl_link),
                    item
                )
                ContestHelper.bindPrized(
                    holder.getView(R.id.tv_prize),
                    item
                )
                holder.getView<CardView>(R.id.cv_item).setOnClickListener {
                    ContestDetailActivity.launch(mContext, item.id)
                }
            }
        }
        // The adapter shows this view when it has no rows, using the CONTEST_JOINED variant.
        mAdapter!!.setEmptyView(ZEmptyView(mContext).apply {
            updateEmptyType(EmptyType.CONTEST_JOINED)
        })

        // Set here because initAdapter always runs before the observer's first setDiffNewData
        // call.
        mAdapter!!.setDiffCallback(ContestDiffCallBack())
        // Each load-more request asks for the next page with refresh set to false.
        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getList(false)
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        getList()
    }

    private fun getList(refresh: Boolean = true) {
        // launchWhenResumed starts the request only once the activity is resumed and suspends it
        // while the activity is not.
        lifecycleScope.launchWhenResumed {
            contestViewModel.getList(ContestListType.JOINED, refresh)
        }
    }
}

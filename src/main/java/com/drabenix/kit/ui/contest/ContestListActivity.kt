/*
 * Shows the full contest list in a RecyclerView, topped by a dismissible tip header, with
 * pull-to-refresh and load-more paging. initView builds the header binding and the refresh layout.
 * initEvent observes ContestViewModel's LiveData, and each emission builds the adapter on first
 * use and then fills it. initData and getList ask the view model for pages of the TOTAL type.
 * initAdapter attaches mHeadBinding.root, so initHeaderView must have run before either observer
 * fires.
 */
package com.drabenix.kit.ui.contest

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.ContestDiffCallBack
import com.norsarex.community.data.ContestListType
import com.norsarex.community.vm.ContestViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityContestListBinding
import com.drabenix.astronet.databinding.ZActivityContestListHeadBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.ContestHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.view.ZEmptyView

class ContestListActivity : BaseCommunityActivity<ZActivityContestListBinding>() {
    private val contestViewModel: ContestViewModel by viewModels()
    /**
     * Created lazily by initAdapter on the first LiveData emission, not during initView.
     */
    private lateinit var mAdapter: BaseQuickAdapter<ContestData, BaseViewHolder>
    private lateinit var mHeadBinding: ZActivityContestListHeadBinding

    override fun initView() {
        super.initView()
        initHeaderView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)
        // A pull calls initData for a fresh first page, and finishRefresh stops the spinner at
        // once without waiting for the response.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    private fun initHeaderView() {
        mHeadBinding = ZActivityContestListHeadBinding.inflate(LayoutInflater.from(mContext))
        // Because isTipEnable lives in the companion, a tip closed in an earlier instance stays
        // hidden here.
        mHeadBinding.clRequest.visibility = if (isTipEnable) View.VISIBLE else View.GONE
        mHeadBinding.tvClick.setOnClickListener {
            ContestCooperateActivity.launch(mContext)
        }
        mHeadBinding.tvClose.setOnClickListener {
            isTipEnable = false
            mHeadBinding.clRequest.visibility = View.GONE
        }
    }


    override fun initEvent() {
        super.initEvent()
        with(contestViewModel) {
            observeKt(httpResultLiveData) { result ->
                if (result !is HttpResult.Success) {
                    initAdapter()
                    mAdapter.setList(listOf())
                }
            }
            observeKt(listInfoLiveData) { result ->
                initAdapter()
                // Copies the items into a new ArrayList owned by the adapter rather than handing
                // it result.list itself.
                val data = ArrayList<ContestData>().apply {
                    addAll(result.list)
                }
                // A first page replaces the items outright. Later emissions go through
                // setDiffNewData, which diffs them against the current items using
                // ContestDiffCallBack.
                if (result.isFirst) {
                    mAdapter.setList(data)
                } else {
                    mAdapter.setDiffNewData(data)
                }
                // loadMoreEnd(false) marks the end of paging and keeps the end footer visible,
                // while loadMoreComplete re-arms the listener for the next page.
                if (result.isEnd) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvJoined.setOnClickListener {
            UserHelper.checkUserLogin(mContext){
                ContestJoinedActivity.launch(mContext)
            }
        }
    }

    private fun initAdapter() {
        // The guard is needed because both observers call this method, and the adapter with its
        // listeners must be set up only once.
        if (!::mAdapter.isInitialized) {
            mAdapter = object : BaseQuickAdapter<ContestData, BaseViewHolder>(
                R.layout.z_activity_contest_list_item
            ),
                LoadMoreModule {
                override fun convert(holder: BaseViewHolder, item: ContestData) {
                    val iv = holder.getView<ImageView>(R.id.iv_photo)
                    ContestHelper.bindCover(iv, item)

                    val tvTime = holder.getView<TextView>(R.id.tv_time)
                    ContestHelper.bindTime(tvTime, item)

                    val tvTitle = holder.getView<TextView>(R.id.tv_title)
                    ContestHelper.bindTitle(tvTitle, item)

                    val tvDesc = holder.getView<TextView>(R.id.tv_desc)
                    ContestHelper.bindDesc(tvDesc, item)

                    val tvHot = holder.getView<TextView>(R.id.tv_hot)
                    ContestHelper.bindHot(tvHot, item)

                    val tvJoin = holder.getView<TextView>(R.id.tv_join)
                    ContestHelper.bindJoin(tvJoin, item)

                    val cllink = holder.getView<View>(R.id.cl_link)
                    ContestHelper.bindLink(mContext,cllink,item)

                    val cardView = holder.getView<CardView>(R.id.cv_item)
                    cardView.setOnClickListener {
                        ContestDetailActivity.launch(mContext, item.id)
                    }
                }
            }
            // Without this flag an empty list would hide the header and its tip.
            mAdapter.headerWithEmptyEnable = true
            mAdapter.setHeaderView(mHeadBinding.root)
            mAdapter.setEmptyView(ZEmptyView(mContext))
            mAdapter.setDiffCallback(ContestDiffCallBack())
            // Scrolling to the bottom requests the next page, with refresh set to false.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                getList(refresh = false)
            }
            mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
            mBinding.recycler.adapter = mAdapter
        }
    }

    override fun initData() {
        super.initData()
        getList()
    }

    private fun getList(refresh: Boolean = true) {
        // launchWhenResumed suspends the request until the activity is resumed, so a call made
        // while paused runs only after returning to the foreground.
        lifecycleScope.launchWhenResumed {
            contestViewModel.getList(ContestListType.TOTAL, refresh)
        }
    }

    companion object {
        // Shared by all instances, so a closed tip stays hidden while the process lives
        private var isTipEnable = true
        /**
         * Starts the activity with no extras, and the list type is always fixed to TOTAL.
         */
        fun launch(context: Context) {
            val intent = Intent(context, ContestListActivity::class.java)
            context.startActivity(intent)
        }
    }
}

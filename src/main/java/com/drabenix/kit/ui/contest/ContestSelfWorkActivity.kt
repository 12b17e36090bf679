/*
 * Shows the current user's own works for one contest in a pull-to-refresh list. The contest id
 * arrives as an intent extra and is read in initArgs. getList then sends it with each work-list
 * request. Results from both view-model LiveData streams go into one adapter that is built on
 * first use. A non-success result clears the list, a first page replaces it, and other pages are
 * applied through the diff callback. Tapping an item opens either the scoring screen or the work
 * detail screen.
 */
package com.drabenix.kit.ui.contest

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityContestSelfWorkBinding
import com.drabenix.astronet.databinding.ZFragmentContestWorksHeaderBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.view.ZEmptyView

class ContestSelfWorkActivity :
    BaseCommunityActivity<ZActivityContestSelfWorkBinding>() {
    companion object {
        private const val INTENT_KEY_CONTEST_ID = "intent_key_contest_id"
        fun launch(context: Context, contestId: Int) {
            val intent = Intent(context, ContestSelfWorkActivity::class.java)
            intent.putExtra(INTENT_KEY_CONTEST_ID, contestId)
            context.startActivity(intent)
        }
    }

    private val workViewModel: WorkViewModel by viewModels()

    private var contestId = 0
    override fun initArgs() {
        super.initArgs()
        // A missing extra leaves contestId at 0, and that value is still sent in the request.
        contestId = intent.getIntExtra(INTENT_KEY_CONTEST_ID,0)
    }
    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Load-more is off, so new data only comes from initData or a pull-to-refresh.
        mBinding.refresh.setEnableLoadMore(false)
        // A refresh re-runs initData to request the list again. finishRefresh is called right
        // after the request is queued, not when the response arrives.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(workViewModel.httpResultLiveData) {
            // Any result other than Success clears the adapter, so the empty view with the
            // CONTEST_SUBMIT type is shown.
            if (it !is HttpResult.Success){
                initAdapter()
                mAdapter.setList(listOf())
            }
        }
        observeKt(workViewModel.listInfoLiveData) {
            // Either observer may fire first, so both must make sure the adapter exists before
            // using it.
            initAdapter()
            // The items are copied into a new list so the adapter does not hold the LiveData
            // payload's own list.
            val list = mutableListOf<WorkData>()
            list.addAll(it.list)
            if (it.isFirst) {
                mAdapter.setList(list)
            } else {
                // For pages that are not the first, WorkDiffCallBack works out which rows changed
                // instead of the list being replaced outright.
                mAdapter.setDiffNewData(list)
            }
        }
        mBinding.ivBack.setOnClickListener {
            this@ContestSelfWorkActivity.finish()
        }
    }

    private lateinit var mAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>

    // Builds the adapter once, on first data or error.
    private fun initAdapter() {
        // Later emissions reuse the same adapter, so the header, empty view and layout manager are
        // attached only once.
        if (::mAdapter.isInitialized) return
        mAdapter = object :
            BaseQuickAdapter<WorkData, BaseViewHolder>(R.layout.z_activity_contest_self_work_item) {
            override fun convert(holder: BaseViewHolder, item: WorkData) {
                WorkHelper.bindPhoto(holder.getView(R.id.iv_work), item)
                WorkHelper.bindVideo(holder.getView(R.id.iv_video), item)
                WorkHelper.bindHot(holder.getView(R.id.tv_hot), item)
                WorkHelper.bindReview(holder.getView(R.id.tv_review), item)
                holder.getView<TextView>(R.id.tv_score).setOnClickListener {
                    ContestSelfWorkScoreActivity.launch(mContext, contestId,item.id)
                }
                holder.getView<CardView>(R.id.cv_item).setOnClickListener {
                    // The ids are read at click time, in display order, so the detail screen gets
                    // every item currently loaded.
                    WorkDetailActivity.launch(mContext, item.id,mAdapter.data.map { it.id })
                }
            }
        }
        mAdapter.setDiffCallback(WorkDiffCallBack())
        mAdapter.setHeaderView(
            ZFragmentContestWorksHeaderBinding.inflate(LayoutInflater.from(mContext)).root
        )
        mAdapter.setEmptyView(ZEmptyView(mContext).apply {
            updateEmptyType(EmptyType.CONTEST_SUBMIT)
        })
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        getList()
    }
    private fun getList() {
        // The request waits until the activity is resumed before calling getWorkList.
        lifecycleScope.launchWhenResumed {
            workViewModel.getWorkList(listType = WorkListType.CONTEST_SELF, WorkListRequest(contestId = this@ContestSelfWorkActivity.contestId), true)
        }
    }
}

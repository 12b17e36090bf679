/*
 * Shows the people who liked or shared one contest work, chosen by the contest and work ids passed
 * in the intent. launch packs both ids as extras, initArgs reads them back, and initData asks
 * ContestViewModel for the first page. Results come back through two LiveData observers.
 * Score-list emissions fill an adapter that is created lazily, while non-success HTTP results
 * either fail the load-more footer or clear the list so the empty view shows. Pull-to-refresh
 * reruns initData, and reaching the list end requests further pages.
 */
package com.drabenix.kit.ui.contest

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ContestScoreData
import com.norsarex.community.vm.ContestViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityContestSelfWorkScoreBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.TimeHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.view.ZEmptyView

class ContestSelfWorkScoreActivity: BaseCommunityActivity<ZActivityContestSelfWorkScoreBinding>(){

    private val contestViewModel: ContestViewModel by viewModels()
    /**
     * Null until the first list or failure arrives, because initAdapter is called from the
     * observers rather than from initView; each observer calls initAdapter before using the !!
     * accesses.
     */
    private var mAdapter : BaseQuickAdapter<ContestScoreData, BaseViewHolder>? = null

    /**
     * Left at 0 when the intent lacks the extra, and passed unchanged to getScoreList.
     */
    private var contestId: Int = 0
    private var workId: Int = 0

    companion object {
        private const val INTENT_KEY_CONTEST_ID = "intent_key_contest_id"
        private const val INTENT_KEY_WORK_ID = "intent_key_work_id"

        fun launch(context: Context, contestId: Int, workId: Int) {
            val intent = Intent(context, ContestSelfWorkScoreActivity::class.java)
            intent.putExtra(INTENT_KEY_CONTEST_ID, contestId)
            intent.putExtra(INTENT_KEY_WORK_ID, workId)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        contestId = intent.getIntExtra(INTENT_KEY_CONTEST_ID,0)
        workId = intent.getIntExtra(INTENT_KEY_WORK_ID,0)
    }

    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)
        // finishRefresh runs right after the request is launched, so the header closes before the
        // data arrives rather than when the list updates.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(contestViewModel.httpResultLiveData) {
            when(it) {
                is HttpResult.Success -> {

                }
                else -> {
                    // A failure can arrive before any list has been shown, so the adapter is
                    // created first. A failed later page marks the footer failed; otherwise setting
                    // an empty list shows the empty view.
                    initAdapter()
                    if (mAdapter!!.loadMoreModule.isLoading) mAdapter!!.loadMoreModule.loadMoreFail()
                    else mAdapter!!.setList(emptyList())
                }
            }
        }
        observeKt(contestViewModel.listInfoScoreLiveData) {
            initAdapter()
            // setList replaces the whole adapter contents, so the rows shown are exactly those in
            // the latest emission and nothing is appended here.
            val list = arrayListOf<ContestScoreData> ()
            list.addAll(it.list)
            mAdapter!!.setList(list)
            // When isEnd is set, loadMoreEnd stops further load-more calls; otherwise
            // loadMoreComplete lets the next scroll to the end call getList(false).
            if (it.isEnd) mAdapter!!.loadMoreModule.loadMoreEnd()
            else mAdapter!!.loadMoreModule.loadMoreComplete()
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initAdapter() {
        // Both observers call this on every emission, so the guard builds the adapter, listener,
        // empty view and layout manager only once.
        if (mAdapter != null) return
        mAdapter = object : BaseQuickAdapter<ContestScoreData, BaseViewHolder>(R.layout.z_activity_contest_self_work_score_item), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: ContestScoreData) {
                UserHelper.bindAvatar(holder.getView(R.id.iv_avatar),item.fromUser)
                UserHelper.bindNickname(holder.getView(R.id.tv_nickname),item.fromUser)
                UserHelper.bindLevel(holder.getView(R.id.iv_level),item.fromUser)
                // A scoreType of 1 gives the liked text and 2 gives the shared text; any other
                // value leaves the action label blank.
                holder.setText(R.id.tv_action,when(item.scoreType){
                    1 -> getString(R.string.contest_detail_page_me_entries_liked)  //1:点赞 2:分享
                    2 -> getString(R.string.contest_detail_page_me_entries_shared)
                    else -> ""
                })
                // createTime is treated as seconds and converted to milliseconds, so a value of
                // 1500 becomes 1500000.
                holder.setText(R.id.tv_time,TimeHelper.getMessageListTime(mContext,item.createTime*1000))
            }
        }
        // Load-more passes isRefresh=false, so the view model is asked for the following page
        // instead of the first.
        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getList(false)
        }
        val emptyView = ZEmptyView(mContext)
        emptyView.updateEmptyType(EmptyType.CONTEST_SUBMIT_SCORE)
        mAdapter!!.setEmptyView(emptyView)
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = mAdapter!!
    }

    override fun initData() {
        super.initData()
        getList()
    }

    private fun getList(isRefresh: Boolean = true) {
        // launchWhenResumed holds the view model call until the activity is resumed, so a request
        // made in the background waits.
        lifecycleScope.launchWhenResumed {
            contestViewModel.getScoreList(isRefresh,contestId,workId)
        }
    }
}

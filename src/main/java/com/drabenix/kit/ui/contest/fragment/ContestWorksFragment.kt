/*
 * Shows a contest's works in a two-column grid with a header, an empty view and paging on scroll.
 * The contest id is read from the fragment arguments. initData asks WorkViewModel for the first
 * page, and the adapter's load-more listener asks for later pages. Every page result arrives
 * through listInfoLiveData, which builds the adapter on first use, then replaces or diff-updates
 * its items and sets the paging state. A signal on the activity-scoped ContestSyncViewModel
 * reloads the list from the first page.
 */
package com.drabenix.kit.ui.contest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentContestWorksBinding
import com.drabenix.astronet.databinding.ZFragmentContestWorksHeaderBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.ContestSyncViewModel

class ContestWorksFragment : BaseCommunityFragment<ZFragmentContestWorksBinding>() {


    companion object {
        private const val BUNDLE_KEY_ID = "bundle_key_id"

        /**
         * The id is stored in the arguments Bundle so that initArgs can read it back, including
         * after the system recreates the fragment.
         */
        fun newInstance(id: Int): ContestWorksFragment {
            val args = Bundle()
            args.putInt(BUNDLE_KEY_ID, id)
            val fragment = ContestWorksFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var contestId: Int = 0

    override fun initArgs() {
        super.initArgs()
        // If the arguments or the key are missing, contestId stays 0.
        contestId = arguments?.getInt(BUNDLE_KEY_ID) ?: 0
    }


    /**
     * This view model is shared with the host activity, so anything on that activity can post
     * refreshWorkListLiveData to reload this list.
     */
    private val contestSyncViewModel: ContestSyncViewModel by activityViewModels()

    private val workViewModel: WorkViewModel by viewModels()

    override fun initEvent() {
        super.initEvent()

        contestSyncViewModel.refreshWorkListLiveData.observeKt {
            initData()
        }

        // When isFirst is set, the received list replaces the shown items. Otherwise it is diffed
        // against them with WorkDiffCallBack.
        workViewModel.listInfoLiveData.observeKt { info->

            initAdapter()
            // Copies the result into a fresh ArrayList for the adapter.
            val list = arrayListOf<WorkData>()
            list.addAll(info.list)
            if (info.isFirst) {
                mAdapter.setList(list)
            } else {
                mAdapter.setDiffNewData(list)
            }

            // loadMoreEnd stops further load-more callbacks. loadMoreComplete lets the next scroll
            // to the end call getList(false).
            if (info.isEnd){
                mAdapter.loadMoreModule.loadMoreEnd()
            }else{
                mAdapter.loadMoreModule.loadMoreComplete()
            }

        }
    }


    private lateinit var mAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>

    private fun initAdapter() {
        if (::mAdapter.isInitialized) return
        mAdapter = object :BaseQuickAdapter<WorkData, BaseViewHolder>(R.layout.z_fragment_contest_works_item),LoadMoreModule{
            override fun convert(holder: BaseViewHolder, item: WorkData) {

                    UserHelper.bindAvatar(holder.getView(R.id.iv_avatar),item.author)
                    UserHelper.bindNickname(holder.getView(R.id.tv_nickname),item.author)

                    com.drabenix.kit.helper.WorkHelper.bindPhoto(holder.getView(R.id.iv_work),item)
                    com.drabenix.kit.helper.WorkHelper.bindTitle(holder.getView(R.id.tv_title),item)
                    com.drabenix.kit.helper.WorkHelper.bindHot(holder.getView(R.id.tv_hot),item)
                    com.drabenix.kit.helper.WorkHelper.bindVideo(holder.getView(R.id.iv_video),item)


                val view :CardView= holder.getView(R.id.cv_item)
                // Opens the detail screen with the tapped work's id and the ids of all loaded
                // works, in adapter order.
                view.setOnClickListener {


                        val list = mAdapter.data.map {
                            it.id
                        }

                        WorkDetailActivity.launch(mContext,item.id,list)

                }

            }

        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getList(false)
        }
        // The diff callback must be set before the observer calls setDiffNewData.
        mAdapter.setDiffCallback(WorkDiffCallBack())


        mAdapter.addHeaderView(ZFragmentContestWorksHeaderBinding.inflate(LayoutInflater.from(mContext)).root)
        mAdapter.setEmptyView(ZEmptyView(mContext))


        mBinding.recycler.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.recycler.adapter = mAdapter
    }

    override fun initData() {
        super.initData()


            getList()

    }




    /**
     * refresh defaults to true for the first page, and load-more passes false. launchWhenResumed
     * holds the request until the fragment is resumed.
     */
    private fun getList(refresh : Boolean = true) {
        lifecycleScope.launchWhenResumed {
            workViewModel.getWorkList(WorkListType.CONTEST_TOTAL, WorkListRequest(
                contestId = contestId
            ), refresh)
        }
    }


}

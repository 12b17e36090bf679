/*
 * Shows the list of works, ideas or questions for one topic, chosen by the topic type passed in
 * the arguments, and loads pages from the work or thought view model. The topic type and id come
 * from the arguments, and three list delegates share one recycler. Each delegate's load-more
 * callback requests the next page. The sort order comes from an activity-scoped sync view model,
 * and every change reloads from the first page. All loads run through one job that is cancelled
 * before the next one starts.
 */
package com.drabenix.kit.ui.topic

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.ThoughtViewModel
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZFragmentTopicBinding
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.vd.ThoughtListViewDelegate
import com.drabenix.kit.vd.WorkListViewDelegate
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.TopicSortType
import com.drabenix.kit.vm.TopicSyncViewModel
import kotlinx.coroutines.Job

class TopicDetailFragment : BaseViewBindingFragment<ZFragmentTopicBinding>() {
    companion object {

        private const val BUNDLE_KEY_TOPIC_ID = "bundle_topic_id"
        private const val BUNDLE_KEY_TOPIC_TYPE = "bundle_topic_type"

        /**
         * The type is stored as a Serializable and the id as an Int, under the keys that initArgs
         * reads back.
         */
        fun newInstance(topicType: TopicType, topicId: Int) =
            TopicDetailFragment().apply {
                val args = Bundle()
                args.putSerializable(BUNDLE_KEY_TOPIC_TYPE, topicType)
                args.putInt(BUNDLE_KEY_TOPIC_ID, topicId)
                arguments = args
            }
    }

    enum class TopicType {
        WORK, IDEA, QUESTION
    }

    /**
     * Scoped to the activity, so a sort choice made outside this fragment reaches it, while the
     * work and thought view models belong to this fragment alone.
     */
    private val syncViewModel: TopicSyncViewModel by activityViewModels()
    private val workViewModel: WorkViewModel by viewModels()
    private val thoughtViewModel: ThoughtViewModel by viewModels()

    private var workListVD: WorkListViewDelegate? = null
    private var ideaListVD: ThoughtListViewDelegate? = null
    private var questionListVD: ThoughtListViewDelegate? = null

    /**
     * Keeps the running load so getList can cancel it before starting another.
     */
    private var job: Job? = null

    private lateinit var topicType: TopicType
    /**
     * Stays 0 when the arguments hold no id.
     */
    private var topicId: Int = 0

    /**
     * Stays NEWEST until the sync view model emits a sort type.
     */
    private var sortType: TopicSortType = TopicSortType.NEWEST

    override fun initArgs() {
        super.initArgs()
        // Without a type argument, this cast of null to the non-null TopicType throws, so the
        // fragment needs to be created through newInstance.
        topicType = arguments?.getSerializable(BUNDLE_KEY_TOPIC_TYPE) as TopicType
        topicId = arguments?.getInt(BUNDLE_KEY_TOPIC_ID) ?: 0
    }

    override fun initView() {
        super.initView()
        // All three delegates are built on the same recycler whatever the topicType, and each
        // one's load-more calls getList(false) to fetch the next page.
        workListVD = WorkListViewDelegate(mBinding.recycler,
            callback = object : WorkListViewDelegate.WorkListVDCallBack {
                override fun onLoadMore() {
                    getList(false)
                }
            }).also { vd ->
            vd.bind(this)
        }
        // Each thought delegate gets its own empty view set to the TOPIC empty type.
        val ideaEmptyView = ZEmptyView(mContext).apply {
            updateEmptyType(EmptyType.TOPIC)
        }
        ideaListVD = ThoughtListViewDelegate(mBinding.recycler, false,
            emptyView = ideaEmptyView, callback = object : ThoughtListViewDelegate.LoadMoreCallBack {
                override fun onLoadMore() {
                    getList(false)
                }
            }).also { vd ->
            vd.bind(this)
        }
        val questionEmptyView = ZEmptyView(mContext).apply {
            updateEmptyType(EmptyType.TOPIC)
        }
        questionListVD = ThoughtListViewDelegate(mBinding.recycler, false,
            emptyView = questionEmptyView, callback = object : ThoughtListViewDelegate.LoadMoreCallBack {
                override fun onLoadMore() {
                    getList(false)
                }
            }).also { vd ->
            vd.bind(this)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Each emission stores the new sort and calls initData, which reloads the list with
        // refresh set to true.
        observeKt(syncViewModel.sortTypeLiveData) {
            sortType = it
            initData()
        }
    }

    override fun initData() {
        super.initData()
        getList(true)
    }

    private fun getList(refresh: Boolean) {
        // Cancelling first means a sort change made during a load-more drops the older request.
        job?.cancel()
        // The block waits until the fragment is resumed before it runs.
        job = lifecycleScope.launchWhenResumed {
            when (topicType) {
                TopicType.WORK -> {
                    // Sort types other than NEWEST and HOT send no request.
                    when (sortType) {
                        TopicSortType.NEWEST -> {
                            workViewModel.getWorkList(
                                WorkListType.NEWEST_TOPIC, WorkListRequest(
                                topicId = topicId), refresh)
                        }
                        TopicSortType.HOT -> {
                            workViewModel.getWorkList(
                                WorkListType.HOT_TOPIC, WorkListRequest(
                                    topicId = topicId), refresh)
                        }
                        else -> {}
                    }
                }
                TopicType.IDEA, TopicType.QUESTION -> {
                    // For example, QUESTION with HOT calls thoughtViewModel.getList(HOT, QUESTION,
                    // topicId, refresh).
                    val thoughtType = if (topicType == TopicType.IDEA) ThoughtType.IDEA else ThoughtType.QUESTION
                    when (sortType) {
                        TopicSortType.NEWEST -> {
                            thoughtViewModel.getList(ThoughtListType.NEWEST,
                                thoughtType = thoughtType, topicId = topicId, refresh = refresh)
                        }
                        TopicSortType.HOT -> {
                            thoughtViewModel.getList(ThoughtListType.HOT,
                                thoughtType = thoughtType, topicId = topicId, refresh = refresh)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

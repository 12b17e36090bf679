/*
 * Shows one user's topics of the COLLECT list type, with the user id read from the fragment
 * arguments and possibly null. Pull-to-refresh and the first data load both ask TopicViewModel for
 * a fresh first page. The list delegate's load-more callback asks for the next page, with refresh
 * set to false. Each request starts only while the fragment is resumed, and first resets the empty
 * view to its common state.
 */
package com.drabenix.kit.ui.user

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.TopicListType
import com.norsarex.community.vm.TopicViewModel
import com.drabenix.astronet.databinding.ZFragmentUserTopicBinding
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.vd.TopicListViewDelegate
import com.drabenix.kit.view.ZEmptyView

class UserTopicFragment : BaseViewBindingFragment<ZFragmentUserTopicBinding>() {

    private lateinit var mEmptyView: ZEmptyView
    private lateinit var topicListVD: TopicListViewDelegate
    private val topicViewModel: TopicViewModel by viewModels()
    /**
     * Stays null when newInstance got no id, and is passed to the view model unchanged.
     */
    private var userId: String? = null

    companion object {
        private const val BUNDLE_KEY_USER_ID = "bundle_user_id"

        fun newInstance(userId: String? = null): UserTopicFragment {
            val args = Bundle().apply {
                putString(BUNDLE_KEY_USER_ID, userId)
            }
            return UserTopicFragment().apply {
                arguments = args
            }
        }
    }

    override fun initArgs() {
        super.initArgs()
        userId = arguments?.getString(BUNDLE_KEY_USER_ID)
    }

    override fun initVD() {
        super.initVD()
        mEmptyView = ZEmptyView(mContext)
        topicListVD = TopicListViewDelegate(
            mBinding.recycler,
            mEmptyView,
            object : TopicListViewDelegate.LoadMoreCallBack {
                override fun onLoadMore() {
                    getList(false)
                }
            })
        topicListVD.bind(this@UserTopicFragment)
    }

    override fun initView() {
        mBinding.refresh.run {
            setRefreshHeader(ClassicsHeader(mContext))
            setEnableRefresh(true)
            // Paging is driven by the list delegate's callback, not by the refresh layout's
            // footer.
            setEnableLoadMore(false)

            setOnRefreshListener {
                initData()
                finishRefresh()
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launchWhenResumed {
            getList()
        }
    }

    /**
     * The coroutine uses mEmptyView, so initVD must have run before any call. refresh defaults to
     * true for a first-page load.
     */
    private fun getList(refresh: Boolean = true) {
        lifecycleScope.launchWhenResumed {
            mEmptyView.updateEmptyType(EmptyType.COMMON)
            topicViewModel.getList(TopicListType.COLLECT, refresh, userId)
        }
    }

}

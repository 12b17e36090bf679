/*
 * Shows a message center: a header with four entries that each open their own activity, above a
 * paged list of messages loaded from the API. Nothing loads until the fragment is first visible.
 * Then initView sets up the list, header, pull-to-refresh and load-more, and requests the first
 * page. refreshData resets the shared PageInfo and reuses loadMoreData, so refresh and
 * scroll-loading go through the same callback, which replaces or appends rows depending on whether
 * the page is the first. The binding and the EventBus registration both last only from view
 * creation to onDestroyView.
 */
package com.ixvivio.community.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.activity.FollowNewActivity
import com.ixvivio.community.activity.ForewardListActivity
import com.ixvivio.community.activity.MessageCommnetNewActivity
import com.ixvivio.community.activity.ThumbsUpActivity
import com.ixvivio.community.databinding.FragmentMessageBinding
import com.ixvivio.community.databinding.HeaderMessageCenterLayoutBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.view.adapter.UserMessageAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * @Description:  消息界面
 *
 */
class MessageFragment : BaseLazyLoadFragment() {

    private val TAG = MessageFragment::class.java.simpleName

    /**
     * Used in loadMoreData so the pending request is disposed when the fragment reaches
     * ON_DESTROY.
     */
    private val rxLife = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Holds the page number of the next request. refreshData resets it and each successful
     * response advances it, so refresh and load-more share one counter.
     */
    private val pageInfo = PageInfo()
    private val dataAdapter = UserMessageAdapter()

    private var _binding: FragmentMessageBinding? = null

    /**
     * Non-null accessor that throws outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so a recreated view registers exactly once
        // again.
        EventBus.getDefault().register(this)

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment instance itself
        // may live on.
        _binding = null
    }

    /**
     * Lazy start: the list is built and the first request sent only when the fragment is first
     * shown.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Reapplied on every resume, since another screen may have changed the status bar style.
        BarUtils.setStatusBarLightMode(requireActivity(), true)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }
    /**
     * The header and load-more are configured before the adapter is attached. refreshData then
     * requests page one.
     */
    private fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        initAdapter()
        initHeaderView()
        initRefreshLayou()
        initLoadMoreLayout()
        binding.rvList.adapter = dataAdapter
        refreshData()
    }

    private fun initAdapter() {
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        // 加载动画
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        dataAdapter.setOnItemClickListener { adapter, view, position ->

        }
    }

    /**
     * 添加列表头布局
     */
    private fun initHeaderView() {
        val headBinding = HeaderMessageCenterLayoutBinding.inflate(LayoutInflater.from(requireActivity()))

        headBinding.layThumbsUp.setOnClickListener {
            startActivity(Intent(requireActivity(), ThumbsUpActivity::class.java))
        }

        headBinding.layComment.setOnClickListener {
            startActivity(Intent(requireActivity(), MessageCommnetNewActivity::class.java))
        }

        headBinding.layForward.setOnClickListener {
            startActivity(Intent(requireActivity(), ForewardListActivity::class.java))
        }

        headBinding.layFollow.setOnClickListener {
            startActivity(Intent(requireActivity(), FollowNewActivity::class.java))
        }
        dataAdapter.addHeaderView(headBinding.root )
    }

    private fun initRefreshLayou() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun initLoadMoreLayout() {
        // Called by the adapter when the list scrolls to its end while load-more is enabled.
        dataAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        // 开启自动加载功能
        dataAdapter.loadMoreModule.isAutoLoadMore = true
        // 当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        dataAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun refreshData() {
        // refresh重置loadmore状态
        dataAdapter.loadMoreModule.isEnableLoadMore = false
        pageInfo.reset()
        loadMoreData()
    }

    private fun loadMoreData() {
        // Requests PAGE_NUM items of page pageInfo.page. The response is delivered on the main
        // thread.
        ApiClient.getInstance().apiService.getMessage(null, pageInfo.page,PAGE_NUM)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                // Both outcomes stop the refresh spinner and re-enable load-more.
                _binding?.swipeRefreshLayout?.isRefreshing = false
                dataAdapter.loadMoreModule.isEnableLoadMore = true
                if (it.isSuccessful) {
                    val body = it.body()

                    // A first page replaces the list, so an empty first page clears the current
                    // rows.
                    if (pageInfo.isFirstPage) {
                        dataAdapter.setList(body!!.data)
                    } else {
                        body?.let { dataAdapter.addData(it.data) }
                    }

                    // A short page marks the end. For example, 7 items (fewer than 10) calls
                    // loadMoreEnd and stops further loads, while exactly 10 calls loadMoreComplete
                    // and allows another request.
                    if (it.body()!!.data.size < PAGE_NUM) {
                        dataAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        dataAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // The counter advances only on a successful response, so a later attempt after
                    // a failure asks for the same page again.
                    pageInfo.nextPage()
                } else {
                    dataAdapter.loadMoreModule.loadMoreFail()
                }
            }) {
                // Failure shows the adapter's load-more failure state, and the page counter stays
                // unchanged.
                it.printStackTrace()
                _binding?.swipeRefreshLayout?.isRefreshing = false
                dataAdapter.loadMoreModule.isEnableLoadMore = true
                dataAdapter.loadMoreModule.loadMoreFail()

            }
    }


    /**
     * accept event bus message
     *
     * @param myEventMessage message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(myEventMessage: MyEventMessage) {
        when (myEventMessage.eventType) {

            else -> {

            }
        }
    }


    companion object {

        /**
         * Serves as the request page size and as the threshold for detecting the last page.
         */
        const val PAGE_NUM = 10

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         */
        @JvmStatic
        fun newInstance() =
            MessageFragment().apply {
                // An empty bundle keeps arguments non-null.
                arguments = Bundle()
            }
    }
}

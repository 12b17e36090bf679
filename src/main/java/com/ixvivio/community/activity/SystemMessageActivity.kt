/*
 * Shows the paged list of system messages. refreshData resets the page counter and calls
 * loadMoreData, which asks the view model for ten items of type system on the current page and
 * passes the response to a success or a fail callback. A shimmer placeholder covers the list until
 * the first response arrives. Either callback stops the swipe-refresh spinner and re-enables
 * load-more. On success the shared system-message unread counts are cleared, the first page
 * replaces the list, later pages are appended, and the page advances.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cooltechworks.views.shimmer.ShimmerAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityThumbsUpBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.XLinearLayoutManager
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.view.adapter.SysMsgAdapter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

/**
 * 描述 系统消息Activity
 */
class SystemMessageActivity : BaseActivity() {
    private val dataAdapter: SysMsgAdapter by lazy { SysMsgAdapter() }
    /**
     * Page cursor shared by refreshData, which resets it, and the success callback, which advances
     * it. Because a failure never advances it, the same page is requested again on the next load.
     */
    private val pageInfo: PageInfo by lazy { PageInfo() }
    private lateinit var binding: ActivityThumbsUpBinding

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val vm by lazy {
        BaseSetVm(rxLife, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThumbsUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.rvList.layoutManager = XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        initAdapter()
        initRefreshLayout()
        initLoadMoreLayout()
        binding.titleTv.text = getString(R.string.com_message_official_name)
        binding.rvList.adapter = dataAdapter
        refreshData()
        binding.rvList.setDemoLayoutReference(R.layout.item_sys_message_layout_demo)
        // The placeholder is shown after the request has started, so both callbacks check the
        // adapter type before hiding it.
        binding.rvList.showShimmerAdapter()
    }

    private fun initAdapter() {
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }


    private fun initRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
    }

    private fun initLoadMoreLayout() {
        dataAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        dataAdapter.loadMoreModule.isAutoLoadMore = true
        // Automatic load-more stays off while the first page does not fill the screen, so a short
        // first page does not trigger a second request at once.
        dataAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }


    private fun refreshData() {
        // Load-more is switched off while a refresh is running, so scrolling cannot fetch with the
        // page counter that is being reset; both callbacks switch it back on.
        dataAdapter.loadMoreModule.isEnableLoadMore = false
        pageInfo.reset()
        loadMoreData()
    }

    private fun loadMoreData() {
        val requestPage = pageInfo.page
        val message = ApiClient.getInstance().apiService.getMessage("system", pageInfo.page, 10)
        vm.setData(message, {
            if (requestPage != pageInfo.page) {
                return@setData
            }
            if (binding.rvList.adapter is ShimmerAdapter) {
                binding.rvList.hideShimmerAdapter()
            }
            binding.swipeRefreshLayout.isRefreshing = false
            dataAdapter.loadMoreModule.isEnableLoadMore = true
            if (it.isSuccessful) {
                val unreadNotifications = StatusLogic.unreadNotifications
                // Subtracts the system-message count from the total unread count, then zeroes the
                // system count. For example, 12 unread with 5 system posts 7. This runs on every
                // successful page.
                unreadNotifications.postValue((unreadNotifications.value ?: 0) - (StatusLogic.sysMsgNum.value ?: 0))
                val systemMsgNum = StatusLogic.sysMsgNum
                systemMsgNum.postValue(0)
                val res = it.body()

                dataAdapter.loadMoreModule.isEnableLoadMore = true
                if (pageInfo.isFirstPage) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (it.body()!!.data.size == 0) {
                        //显示空视图
                        binding.emptyLin.visibility = View.VISIBLE
                        binding.rvList.visibility = View.GONE
                    } else {
                        //有数据则清空
                        dataAdapter.data.clear()
                        dataAdapter.notifyDataSetChanged()
                        binding.emptyLin.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        dataAdapter.setList(res!!.data)
                    }
                } else {
                    // Later pages are appended only when they hold data; an empty later page
                    // leaves the list unchanged.
                    if (res != null && res.data.isNotEmpty()) {
                        binding.emptyLin.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        dataAdapter.addData(res.data)
                    }
                }
                dataAdapter.notifyDataSetChanged()
                // Fewer than ten items marks the end of the list; for example, 7 items calls
                // loadMoreEnd. Exactly ten leaves load-more open, so the next request may return
                // nothing.
                if (it.body()!!.data.size < 10) {
                    dataAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    dataAdapter.loadMoreModule.loadMoreComplete()
                }
                pageInfo.nextPage()
                binding.netLin.root.visibility = View.GONE
            }
        }, null, fail = {
            //页面刷新图
            if (binding.rvList.adapter is ShimmerAdapter) {
                binding.rvList.hideShimmerAdapter()
            }
            binding.swipeRefreshLayout.isRefreshing = false
            //设置可以加载更多,完成本次加载
            dataAdapter.loadMoreModule.isEnableLoadMore = true
            dataAdapter.loadMoreModule.loadMoreFail()
            // 0: no network connection
            if (NetStatusWatcherCompact.getNetType() == 0) {
                // With no network, the offline view replaces both the list and the empty view;
                // other failures keep whatever is currently shown.
                binding.netLin.root.visibility = View.VISIBLE
                binding.emptyLin.visibility = View.GONE
                binding.rvList.visibility = View.GONE
            }
        })
    }


}

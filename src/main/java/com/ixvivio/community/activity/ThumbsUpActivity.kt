/*
 * Shows a paged list of "liked" messages, with pull-to-refresh, automatic load-more and tap
 * navigation to a user page or a detail page. initView wires the list, then refreshData resets
 * pageInfo and calls loadMoreData, the single request path shared by refresh and scroll loading. A
 * shimmer placeholder covers the list until the first response or error. Each successful response
 * subtracts the liked count from the shared unread counter in StatusLogic, then either replaces or
 * appends adapter data depending on pageInfo.isFirstPage, and advances the page. Errors mark
 * load-more as failed and show a no-network panel when no connection is detected.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cooltechworks.views.shimmer.ShimmerAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.activity.tag.TagDetailActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityThumbsUpBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.MessageModel
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.XLinearLayoutManager
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.view.adapter.ThumbsUpAdapter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer
import retrofit2.Response

class ThumbsUpActivity : BaseActivity() {

    private val TAG = ThumbsUpActivity::class.java.simpleName
    private lateinit var binding: ActivityThumbsUpBinding
    /**
     * Reset by refreshData and advanced only after a successful page; isFirstPage decides whether
     * a response replaces or appends the list.
     */
    private val pageInfo = PageInfo()
    private val dataAdapter = ThumbsUpAdapter()

    /**
     * Tied to this activity's lifecycle and handed to BaseSetVm; created on the first loadMoreData
     * call through vm.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThumbsUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { finish() }
        val manager = XLinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.rvList.layoutManager = manager
        initAdapter()
        initRefreshLayou()
        initLoadMoreLayout()
        binding.rvList.adapter = dataAdapter
        refreshData()
        // The shimmer placeholder is swapped in after the first request is sent; both callbacks
        // check for ShimmerAdapter before hiding it, so it is hidden only once.
        binding.rvList.showShimmerAdapter()
    }

    private fun initAdapter() {
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Only views registered here trigger the child click listener below.
        dataAdapter.addChildClickViewIds(R.id.iv_head_portrait)

        dataAdapter.setOnItemChildClickListener { adapter, view, position ->
            val baseData:BaseData<MessageModel> = dataAdapter.data[position] as BaseData<MessageModel>
            val model = baseData.attributes
            if (view.id == R.id.iv_head_portrait) {
                val intent = Intent(this, OthersHomePageActivity::class.java)
                intent.putExtra("id", model!!.userId.toString())
                startActivity(intent)
            }
        }


        dataAdapter.setOnItemClickListener { adapter, view, position ->
            val baseData:BaseData<MessageModel> = dataAdapter.data[position] as BaseData<MessageModel>
            val model = baseData.attributes

            // A positive device_id opens the tag detail page; e.g. device_id 5 passes "5", while 0
            // or less falls back to the work detail page keyed by thread_id. Both pass post_id and
            // "commm" = "1".
            if (model!!.device_id > 0) {
                val intent = Intent(this, TagDetailActivity::class.java)
                intent.putExtra("com_device_id", model.device_id.toString())
                intent.putExtra("post_id", model.post_id.toString())
                intent.putExtra("commm", "1")
                startActivity(intent)
            } else {
                val intent = Intent(this, WorkDetailNewActivity::class.java)
                intent.putExtra("id", model.thread_id.toString())
                intent.putExtra("post_id", model.post_id.toString())
                intent.putExtra("commm", "1")
                startActivity(intent)
            }
        }
    }

    private fun initRefreshLayou() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

    }

    private fun initLoadMoreLayout() {
        dataAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        dataAdapter.loadMoreModule.isAutoLoadMore = true
        // An initial page that does not fill the screen does not trigger an automatic next-page
        // load.
        dataAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun refreshData(){
        // Disabled while a refresh is in flight so scrolling cannot start a second page request;
        // both callbacks turn it back on.
        dataAdapter.loadMoreModule.isEnableLoadMore = false
        pageInfo.reset()
        loadMoreData()
    }

    private fun loadMoreData() {
        // Page size 10 here must match the last-page threshold checked after the data is applied.
        vm.setData(ApiClient.getInstance().apiService.getMessage("liked",pageInfo.page,10),Consumer{ it->
            if(binding.rvList.adapter is ShimmerAdapter){
                binding.rvList.hideShimmerAdapter()
            }
            binding.swipeRefreshLayout.isRefreshing=false
            dataAdapter.loadMoreModule.isEnableLoadMore = true
            // A non-2xx response only clears the loading indicators; data, counters and page
            // number stay unchanged.
            if(it.isSuccessful){//已读通知
                val unreads = StatusLogic.unreadNotifications
                // Null counters count as 0; e.g. 7 unread with 3 liked leaves 4, and liked is then
                // set to 0 so later pages subtract nothing.
                val before = (unreads.value ?: 0) - (StatusLogic.liked.value ?: 0)
                unreads.postValue(before)
                StatusLogic.liked.postValue(0)

                val response = it.body() as BaseResponse<List<BaseData<MessageModel>>>?
                dataAdapter.loadMoreModule.isEnableLoadMore = true

                if (pageInfo.isFirstPage){
                    binding.swipeRefreshLayout.isRefreshing = false
                    // An empty first page shows the empty panel instead of the list; a non-empty
                    // one replaces any earlier contents.
                    if (it.body()!!.getData().size == 0) {
                        binding.emptyLin.visibility = View.VISIBLE
                        binding.rvList.visibility = View.GONE
                    } else {
                        dataAdapter.data.clear()
                        dataAdapter.notifyDataSetChanged()
                        binding.emptyLin.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        dataAdapter.setList(response!!.getData())
                    }
                } else {
                   // Later pages are appended only when they carry items, so an empty page leaves
                   // the list as it is.
                   if (response != null && response.getData().size > 0) {
                        binding.emptyLin.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        dataAdapter.addData(response.getData())
                    }
                }

               dataAdapter.notifyDataSetChanged()

                // Fewer than 10 items marks the last page and stops further loading; exactly 10
                // allows another request.
                if (it.body()!!.getData().size < 10) {
                    dataAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    dataAdapter.loadMoreModule.loadMoreComplete()
                }
                // Advancing only here means a failed or unsuccessful page is requested again with
                // the same number.
                pageInfo.nextPage()
                binding.netLin.root.visibility = View.GONE
            }
        }, onError = {
            if(binding.rvList.adapter is ShimmerAdapter){
                binding.rvList.hideShimmerAdapter()
            }
            binding.swipeRefreshLayout.isRefreshing=false
            dataAdapter.loadMoreModule.isEnableLoadMore = true
            dataAdapter.loadMoreModule.loadMoreFail()
            // 0 means no network connection
            if (NetStatusWatcherCompact.getNetType() == 0) {
                // Other errors keep the current list visible, leaving only the failed load-more
                // state for the user to retry.
                binding.netLin.root.visibility = View.VISIBLE
                binding.emptyLin.visibility = View.GONE
                binding.rvList.visibility = View.GONE
            }
        })
    }
}

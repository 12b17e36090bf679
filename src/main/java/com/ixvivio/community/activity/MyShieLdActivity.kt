/*
 * Shows a scrolling list of UserType entries, each with a button that toggles the entry's
 * denyStatus through a server call. onCreate inflates the binding and runs initView. initView sets
 * up the adapter, starts a first load, and wires pull-to-refresh and automatic load-more onto the
 * same loadMoreData path; only then does it attach the adapter to the list. A button tap reads
 * denyStatus at that position and calls qufollow or givefollow. Each passes its request to
 * BaseSetVm, whose success callback changes denyStatus in the adapter's own data and redraws only
 * that row.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityMyshieldBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.view.adapter.MyshildAdapter
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

class MyShieLdActivity: BaseActivity() {
    private lateinit var binding: ActivityMyshieldBinding
    private val dataAdapter = MyshildAdapter()
    /**
     * Built lazily from this activity's lifecycle, so it exists only once vm is first used.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val vm by lazy { BaseSetVm(rxLife, this) }
    private val pageInfo = PageInfo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyshieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
    private fun initView(){
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        initAdapter()
        refreshData()
        initRefreshLayou()
        initLoadMoreLayout()
        binding.rvList.adapter = dataAdapter
    }
    private fun initAdapter() {
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        dataAdapter.setOnItemClickListener { adapter, view, position ->
        }

        // BaseQuickAdapter only reports child taps for registered view ids, so without this the
        // child listener below never fires.
        dataAdapter.addChildClickViewIds(R.id.flollow_btn)

        dataAdapter.setOnItemChildClickListener{ adapter, view, position ->
            when (view.id) {
                // The position indexes dataAdapter.data directly, so every row must be a UserType.
                // A denyStatus of true goes to qufollow, while false or null goes to givefollow.
                R.id.flollow_btn -> {
                    //执行取消关注 还是关注逻辑
                    if ((dataAdapter.data[position] as UserType).denyStatus == true) {
                        //说明要取消关注
                        val id = (dataAdapter.data[position] as UserType).id
                        qufollow(id, position)
                    } else {
                        //说明要关注
                        val id = (dataAdapter.data[position] as UserType).id
                        givefollow(id, position)
                    }

                }

            }
        }
    }

    //清空之前的数据 重新加载数据
    private fun refreshData() {
        // Load-more is switched off before pageInfo is reset, so the load-more listener cannot
        // fire in the middle of a reload.
        dataAdapter.loadMoreModule.isEnableLoadMore = false
        pageInfo.reset()
        loadMoreData()
    }

    /**
     * 下拉刷新
     */
    private fun initRefreshLayou() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
    }
    private fun initLoadMoreLayout() {
        dataAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        dataAdapter.loadMoreModule.isAutoLoadMore = true
        // With this false, load-more is not triggered while the loaded rows are too few to fill
        // the screen.
        dataAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }
    private fun loadMoreData() {
    }
    private fun qufollow(s: String, position: Int) {
        vm.setData(ApiClient.getInstance().apiService.getCannelPBById(s, ""), {
            // Only a 204 response changes the row; any other code leaves it as it is. A thrown
            // error reaches the second lambda, which only prints the stack trace.
            if (it.code() == HttpStatusCode.STATUS_204) {
                (dataAdapter.data[position] as UserType).denyStatus = false
                // The UserType was changed in place, so redrawing just this position is enough to
                // show the new button state.
                binding.rvList.adapter?.notifyItemChanged(position)
            }
        },{
            it.printStackTrace()
        })

    }
    private fun givefollow(s: String, position: Int) {
        vm.setData(ApiClient.getInstance().apiService.getpINGbI(s), {
            // A 201 response also needs non-null data in its body before the row is marked. For
            // example, a 201 with null data leaves denyStatus unchanged.
            if (it.code() == HttpStatusCode.STATUS_201) {
                val data = it.body()!!.data
                if (data != null) {
                    (dataAdapter.data[position] as UserType).denyStatus = true
                    binding.rvList.adapter?.notifyItemChanged(position)
                }
            }
        },{
            it.printStackTrace()
        })

    }
}

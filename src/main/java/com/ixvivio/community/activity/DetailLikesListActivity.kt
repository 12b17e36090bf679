/*
 * Shows the list of likes for the work whose id arrives as the "id" intent extra. DetailLikesCm
 * holds the work id, the list adapter and the paging. The activity binds it to the layout and to
 * the count footer, and wraps its adapter so an empty-state header and the footer can be added.
 * Pull-to-refresh reloads from the first page and load-more fetches the next one. workId must be
 * set on the view model before firstLoading runs.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.databinding.ActivityDetailLikeListBinding
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.DetailLikesCm
import com.ixvivio.seestar.arch.BaseActivity

/**
 * 点赞列表
 */
class DetailLikesListActivity : BaseActivity()
{

    /**
     * Lifecycle provider handed to the view model so its Rx requests are tied to this activity's
     * lifecycle.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val binding: ActivityDetailLikeListBinding by lazy {
        ActivityDetailLikeListBinding.inflate(layoutInflater)
    }

    val footerView by lazy {
        DetailCommuntNumberHeader(this)
    }
    val emptyHeader by lazy {
        EmptyHeader(this)
    }
    val vm by lazy {
        DetailLikesCm(this, rxLife)
    }

    private var workId: String? = null


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        workId = intent.getStringExtra("id")

        // A missing extra becomes an empty string, so the view model never gets null.
        vm.workId = workId ?: ""
        binding.vm = vm
        binding.vmdata = vm
        // The footer's binding is nullable; if it is absent, the footer is left without the view
        // model.
        footerView.binding?.vm = vm

        setContentView(binding.root)

        initView()
    }

    private fun initView()
    {

        // RecyclerViewUtils can add the header and footer only through this wrapper adapter, so
        // the wrapper must be set first.
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter = adapter
        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)

        // The first load uses the same call as pull-to-refresh.
        vm.firstLoading(false)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            vm.firstLoading(false)
        }
        binding.swipeRefreshLayout.setOnLoadMoreListener {
            vm.loadingMoreData()
        }
    }
}

/*
 * Shows a list driven by an AtMeCm view model built from this activity and a lifecycle provider.
 * onCreate binds that view model into the layout and the footer before setting the content view.
 * initView then wraps the view model's adapter with an empty header and a footer and starts
 * loading. Pull-to-refresh repeats the first load, and load-more asks the view model for more
 * data.
 */
package com.ixvivio.community.activity

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.databinding.ActivityAtMeListBinding
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.AtMeCm
import com.ixvivio.seestar.arch.BaseActivity

class AtMeListActivity : BaseActivity() {
    private val rxLife : LifecycleProvider<
            Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding : ActivityAtMeListBinding by lazy {
        ActivityAtMeListBinding.inflate(layoutInflater,)
    }

    val footerView: DetailCommuntNumberHeader by lazy {
        DetailCommuntNumberHeader(this)
    }

    val emptyHeader: EmptyHeader by lazy {
        EmptyHeader(this)
    }

    val vm  : AtMeCm by lazy {
        AtMeCm(this,rxLife)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        binding.vmdata = vm
        // footerView.binding may be null, and then the safe call leaves the footer unbound.
        footerView.binding?.vm = vm
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The header and footer below are attached to the recycler view after this wrapping
        // adapter has been set on it.
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter = adapter
        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)

        // The first load uses the same call, with false, that pull-to-refresh uses.
        vm.firstLoading(false)

        binding.toolBar.setNavigationOnClickListener{finish()}

        binding.swipeRefreshLayout.setOnRefreshListener {
            vm.firstLoading(false)
        }

        binding.swipeRefreshLayout.setOnLoadMoreListener{
            vm.loadingMoreData()
        }

    }

}

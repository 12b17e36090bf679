/*
 * Shows a paged, pull-to-refresh list driven by ForwardListVM. Its adapter is wrapped so an
 * EmptyHeader sits above the rows and a DetailCommuntNumberHeader sits below them. The view
 * model's list is registered in ItemShare.notifitionListMap under a key made from vm.toString(),
 * and it is removed under the same key in onDestroy. This way, several open copies of the screen
 * each keep their own entry.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityForwardListBinding
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.ForwardListVM
import com.ixvivio.community.vm.base.BaseListModel
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference

class ForewardListActivity : BaseActivity() {
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding: ActivityForwardListBinding by lazy {
        ActivityForwardListBinding.inflate(layoutInflater)
    }

    val footerView: DetailCommuntNumberHeader by lazy {
        DetailCommuntNumberHeader(this)
    }

    val emptyHeader: EmptyHeader by lazy {
        EmptyHeader(this)
    }

    val vm: ForwardListVM by lazy {
        ForwardListVM(this, rxLife)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is bound both as its own type and as BaseListModel, and the footer
        // binding gets it only if that binding exists.
        binding.vm = vm
        binding.vmdata = vm as BaseListModel<*>
        footerView.binding?.vm = vm as BaseListModel<*>
        setContentView(binding.root)
        initView()
        // Registration runs after initView has started the first load. The key must stay
        // vm.toString() so that onDestroy removes the same entry.
        ItemShare.notifitionListMap.set(vm.toString(), WeakReference(vm.list))
    }

    private fun initView() {
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter as RecyclerView.Adapter<*>?)
        binding.rvList.adapter = adapter
        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)
        // The first load uses the same false flag that refresh uses later.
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

    override fun onDestroy() {
        // The entry is removed before super.onDestroy, so the map stops holding this screen's list
        // reference.
        ItemShare.notifitionListMap.remove(vm.toString())
        super.onDestroy()
    }
}

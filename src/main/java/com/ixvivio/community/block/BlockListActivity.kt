/*
 * Screen that lists blocked users. It creates a BlockListVM tied to this activity's lifecycle,
 * wraps the VM's adapter with an empty-state header and a footer, and sends pull-to-refresh and
 * load-more events to the VM. The first page loads in initView, and each refresh reloads from the
 * start.
 */
package com.ixvivio.community.block

import android.os.Bundle
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityBlockListBinding
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference

class BlockListActivity: BaseActivity() {

    val vm by lazy {
        // rxLife is declared after vm, but both are lazy, so rxLife is ready by the first vm
        // access in onCreate.
        BlockListVM(this,rxLife)
      }

    val emptyHeader by lazy {EmptyHeader(this)  }
    val footerView by lazy {DetailCommuntNumberHeader(this)  }
    val binding : ActivityBlockListBinding by lazy {  ActivityBlockListBinding.inflate(layoutInflater)}
    private val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both layout variables get the same VM object.
        binding.vm=vm
        binding.vmdata=vm
        // If footerView.binding is null, the footer gets no vm.
        footerView.binding?.vm=vm
        // Shares the VM's list through a WeakReference, so ItemShare holding it does not keep the
        // list alive.
        ItemShare.followList= WeakReference(vm.list)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter=adapter
        RecyclerViewUtils.setHeaderView(binding.rvList,emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList,footerView)

        // Loads the first page as soon as the list and its header and footer are attached.
        vm.firstLoading(false)

        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            vm.firstLoading(false)
        }

        binding.swipeRefreshLayout.setOnLoadMoreListener{
            vm.loadingMoreData()
        }
    }

    companion object {

        const val PAGE_NUM=10
        const val MODE_TYPE = "mode_type"
        const val PAGE_TYPE = "type_id"
    }
}

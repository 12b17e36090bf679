/*
 * Shows a paged list for the user whose id arrives in the launching intent, with MaskListVm
 * holding both the data and the row adapter. onCreate binds the vm to the layout and footer,
 * stores the user id, then builds the list; the id must be stored before initView, because
 * initView starts the first load. The vm's adapter is wrapped so an empty-state header and a
 * footer can sit around its rows. Pull-to-refresh repeats the first load, and load-more asks the
 * vm for the next page.
 */
package com.ixvivio.community.activity.setting

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.databinding.ActivityMaskListBinding
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.MaskListVm
import com.ixvivio.seestar.arch.BaseActivity

class MaskListActivity : BaseActivity() {

    /**
     * Lifecycle provider handed to the vm, so the vm can tie its work to this activity's lifecycle
     * events.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding by lazy {
        ActivityMaskListBinding.inflate(layoutInflater)
    }
    val footerView: DetailCommuntNumberHeader by lazy { DetailCommuntNumberHeader(this) }
    val emptyHeader: EmptyHeader by lazy { EmptyHeader(this) }
    val vm: MaskListVm by lazy { MaskListVm(this, rxLife) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        binding.vmdata = vm
        // The footer's binding is nullable; if it is null, the footer never receives the vm.
        footerView.binding?.vm = vm
        setContentView(binding.root)
        // getStringExtra returns null when the caller sent no USER_ID, so the vm can receive a
        // null id.
        vm.userId = intent.getStringExtra(USER_ID)
        initView()
    }

    private fun initView() {
        // Wrapping the vm's adapter lets the header and footer be added without changing the vm's
        // adapter.
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter = adapter

        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)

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


    companion object {
        const val PAGE_NUM = 10
        const val USER_ID = "user_id"
    }
}

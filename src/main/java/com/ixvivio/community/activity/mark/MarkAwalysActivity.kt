/*
 * Shows a paged list from MarkAwalysVM in a RecyclerView with a fixed empty-state header and a
 * count footer, both bound to the same view model. onCreate attaches the view model to the layout
 * and footer bindings. initView then wraps the view model's adapter, adds the header and footer,
 * and starts the first load. Pull-to-refresh and load-more gestures are passed back to the view
 * model.
 */
package com.ixvivio.community.activity.mark

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityMarkAwalysBinding
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.mark.MarkAwalysVM
import com.ixvivio.seestar.arch.BaseActivity

class MarkAwalysActivity : BaseActivity() {
    private val binding: ActivityMarkAwalysBinding by contentView(R.layout.activity_mark_awalys)
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        )
    }

    val footerView by lazy {
        DetailCommuntNumberHeader(this)
    }
    val emptyHeader by lazy {
        EmptyHeader(this)
    }
    val vm by lazy {
        MarkAwalysVM(this, rxLife, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        binding.vmdata = vm
        footerView.binding?.vm = vm

        setContentView(binding.root)
        initView()
    }


    private fun initView() {
        // The view model's adapter is wrapped so the header and footer calls below can insert
        // extra rows. Those calls work on the adapter already set on rvList, so this assignment
        // must come first.
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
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
}

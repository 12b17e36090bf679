/*
 * Shows a paged, pull-to-refresh list whose behaviour is set by intent extras. The lazily built
 * FollowNewVM owns the rows and their adapter. The activity wraps that adapter so an EmptyHeader
 * sits above the rows and a DetailCommuntNumberHeader sits below them. Mode 2 changes the title to
 * the fans string, and a missing mode falls back to 1. The view model's list is also handed to
 * ItemShare through a weak reference, so it stays reachable there without being kept alive.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityFollowNewBinding
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.FollowNewVM
import com.ixvivio.community.vm.base.BaseListModel
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference

class FollowNewActivity : BaseActivity() {
    companion object {
        /**
         * These are intent extra keys; type_id is the same key that other screens put into their
         * intents.
         */
        const val PAGE_TYPE = "type_id"
        const val MODE_TYPE = "mode_type"
        const val PAGE_NUM = 10
    }

    /**
     * Built on first use from this activity and passed to the view model.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    /**
     * Inflated lazily, so onCreate can attach the view model before setContentView.
     */
    val binding: ActivityFollowNewBinding by lazy {
        ActivityFollowNewBinding.inflate(layoutInflater)
    }

    val footerView: DetailCommuntNumberHeader by lazy {
        DetailCommuntNumberHeader(this)
    }

    val emptyHeader: EmptyHeader by lazy {
        EmptyHeader(this)
    }

    val vm: FollowNewVM by lazy {
        FollowNewVM(this, rxLife)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        // The same view model is bound twice: once as its own type and once as BaseListModel. The
        // footer binding also gets it, and this step is skipped when the footer has no binding.
        binding.vmdata = vm as BaseListModel<*>
        footerView.binding?.vm = vm as BaseListModel<*>
        // The type may be null when the extra is absent; the mode falls back to "1".
        vm.type = intent.getStringExtra(PAGE_TYPE)
        vm.modeType = intent.getStringExtra(MODE_TYPE) ?: ("1")
        if(vm.modeType=="2") binding.title.text = getString(R.string.com_mine_fans)
        // Held weakly, so ItemShare does not keep the list alive after this screen is gone.
        ItemShare.followList = WeakReference(vm.list)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The wrapper lets header and footer views sit around the view model's own adapter.
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter as RecyclerView.Adapter<*>?)
        binding.rvList.adapter = adapter
        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)
        // Refresh repeats this same call with false, while load-more goes through loadingMoreData
        // instead.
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

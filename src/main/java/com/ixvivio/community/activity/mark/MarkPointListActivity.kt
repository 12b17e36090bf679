/*
 * Shows a mark-point list and a search panel on one screen, each backed by its own view model from
 * ViewModelProvider. MarkPointListVm feeds rvList2 and holds the search text and the isSearch
 * flag. MarkPointSearchVm feeds rvList and holds the caller's location. Focus and text changes on
 * the search field turn search mode on or off, and cancel, back or a chosen result leave it.
 */
package com.ixvivio.community.activity.mark

import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityMarkPointListBinding
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.view.page.LoadMoreListAdapter
import com.ixvivio.community.view.page.LoadmoreSearchAdapter
import com.ixvivio.community.vm.mark.MarkPointListVm
import com.ixvivio.community.vm.mark.MarkPointSearchVm
import com.ixvivio.seestar.arch.BaseActivity

class MarkPointListActivity : BaseActivity() {
    private val binding: ActivityMarkPointListBinding by contentView(R.layout.activity_mark_point_list)
    internal val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val vm by lazy {
        // The factory builds only MarkPointListVm and rejects any other class. ViewModelProvider
        // keeps the instance in vmStore, which belongs to this activity instance and is cleared
        // at destroy, so the factory runs once per activity.
        ViewModelProvider(vmStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (!modelClass.isAssignableFrom(MarkPointListVm::class.java)) {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
                return MarkPointListVm(
                    this@MarkPointListActivity,
                    rxLife,
                    lifecycleScope,
                    this@MarkPointListActivity
                ) as T
            }
        })[MarkPointListVm::class.java]
    }


    val vm2 by lazy {
        ViewModelProvider(vmStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (!modelClass.isAssignableFrom(MarkPointSearchVm::class.java)) {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
                return MarkPointSearchVm(
                    this@MarkPointListActivity,
                    rxLife,
                    lifecycleScope,
                ) as T
            }
        })[MarkPointSearchVm::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        binding.vmdata = vm
        binding.vm2 = vm2
        binding.vmdata2 = vm2
        binding.executePendingBindings();
        // Each paging adapter is chained with a load-state footer row; search results go to rvList
        // and the main list goes to rvList2.
        binding.rvList.adapter =
            vm2.adapter.withLoadStateFooter(LoadmoreSearchAdapter(vm2)) as RecyclerView.Adapter<*>
        binding.rvList2.adapter =
            vm.adapter.withLoadStateFooter(LoadMoreListAdapter(vm)) as RecyclerView.Adapter<*>
        initView()
        initData()
    }

    private fun initData() {

        vm2.callSearchChoose = {
            if (KeybordUtil.isSoftShowingtwo(this)) {
                KeybordUtil.hideKeyboard(this)
            }
            binding.tvSearch.clearFocus()

        }
        binding.swipeRefreshLayout2.setEnableLoadMore(false);
        binding.swipeRefreshLayout.setEnableLoadMore(false);
        // initView ran before this, so this listener replaces the refresh listener set there. A
        // pull on swipeRefreshLayout2 sets status to 10 and asks the paging adapter to reload.
        binding.swipeRefreshLayout2.setOnRefreshListener {
            vm.status.set(10)
            vm.adapter.refresh()
        }
    }

    private fun initView() {
        val locationlat = intent.getDoubleExtra("com_Map_lat", -1.0);
        val locationlon = intent.getDoubleExtra("com_Map_lon", -1.0);
        // Both extras default to -1.0, and the location is used when either coordinate differs
        // from that default. For example, lat 30.5 with no lon extra gives the point (30.5, -1.0).
        if (locationlat != -1.0 || locationlon != -1.0) {
            vm2.myLocation = LatLonPoint(locationlat, locationlon)
            // setLocation receives longitude first, as "lon,lat", while LatLonPoint takes latitude
            // first.
            vm.location = "$locationlon,$locationlat"
        }
        binding.tvSearch.isFocusable = false;
        vm.selectText.addOnPropertyChangedCallback(callback)
        binding.tvCreate.setOnClickListener {
            val intent = Intent(this, CreateMarkPointActivity::class.java)
            vm2.myLocation?.apply {
                intent.putExtra("com_Map_lat", latitude)
                intent.putExtra("com_Map_lon", longitude)
            }
            startActivity(intent)
        }
        // Search mode is on only while the field has focus and the text is empty. The callback
        // below applies the same rule when the text changes.
        binding.tvSearch.setOnFocusChangeListener { v, hasFocus ->
            val text = vm.selectText.get()
            if (text.isNullOrEmpty() && hasFocus) {
                vm.isSearch.set(true)
            } else {
                vm.isSearch.set(false)
            }
        }
        binding.cannelTv.setOnClickListener {
            if (KeybordUtil.isSoftShowingtwo(this)) {
                KeybordUtil.hideKeyboard(this)
            }
            binding.cannelTv.requestFocus()
            binding.tvSearch.clearFocus()
            vm.searchTxt.postValue("")
        }
        binding.swipeRefreshLayout2.setOnRefreshListener {
            vm.firstLoading(false)
        }
        binding.swipeRefreshLayout2.setOnLoadMoreListener {
            vm.loadingMoreData()
        }
    }

    override fun onBackPressed() {
        // While search mode is on, back acts like the cancel button instead of closing the screen.
        if (vm.isSearch.get()) {
            binding.cannelTv.performClick()
        } else {
            super.onBackPressed();
        }
    }
    val callback by lazy {
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val text = vm.selectText.get()
                if (text.isNullOrEmpty() && binding.tvSearch.isFocused) {
                    vm.isSearch.set(true)
                } else {
                    vm.isSearch.set(false)
                }
            }

        }
    }

    override fun onDestroy() {
        // selectText belongs to the view model, which is cleared with vmStore at destroy. The
        // callback captures the activity and its binding, so it is detached here.
        vm.selectText.removeOnPropertyChangedCallback(callback)
        super.onDestroy()
    }

}

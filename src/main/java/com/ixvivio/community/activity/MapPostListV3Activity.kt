/*
 * Shows a refreshable, paged list of posts, backed by a view model that is configured from the
 * launching intent's extras. onCreate registers for EventBus events, binds the view model to the
 * layout, wraps the view model's adapter with a header and footer, and starts the first load.
 * Pull-to-refresh and load-more gestures call back into the same view model. While the screen
 * lives, the view model's list is shared through ItemShare.mainlistMap, and onDestroy takes it out
 * again.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityMapPostListV3Binding
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.MapPostListV3VM
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapPostListV3Activity : BaseActivity() {
    /**
     * Passed to the view model so its Rx work can be bound to this activity's lifecycle events.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val binding: ActivityMapPostListV3Binding by lazy {
        ActivityMapPostListV3Binding.inflate(layoutInflater)
    }
    val footerView: DetailCommuntNumberHeader by lazy {
        DetailCommuntNumberHeader(this)
    }

    val emptyHeader: EmptyHeader by lazy {
        EmptyHeader(this)
    }

    /**
     * Created on first access in onCreate. Missing string extras become empty strings, and isMap
     * defaults to true. Inside apply, this is the view model, so the list is stored under the same
     * vm.toString() key that onDestroy removes.
     */
    val vm: MapPostListV3VM by lazy {
        MapPostListV3VM(this, rxLife).apply {
            seestarCenterId = intent.getStringExtra(PARAM_CENTERID)?:""
            seestarLevel = intent.getStringExtra(PARAM_SEESTARLEVEL)?:""
            locationName.set( intent.getStringExtra(PARAM_LOCATION_NAME)?:"" )
            isMap.set(intent.getBooleanExtra(ISMAP,true) )
            ItemShare.mainlistMap.put(this.toString(),WeakReference(list))
        }
    }


    /**
     * Intent extra keys; this class reads only ISMAP, PARAM_CENTERID, PARAM_SEESTARLEVEL and
     * PARAM_LOCATION_NAME.
     */
    companion object {
        const val PARAM_min_lat = "minLat"
        const val PARAM_max_lat = "maxLat"
        const val PAGE_min_log = "minLog"
        const val PAGE_max_log = "maxLog"
        const val PARAM_URL = "URl"
        const val PARAM_TITLE = "Title"
        const val ISMAP = "isMap"
        const val PARAM_CENTERID = "center_id"
        const val PARAM_SEESTARLEVEL = "seestarLevel"
        const val PARAM_LOCATION_NAME = "location_name"
        const val PAGE_hub_thread_id = "hub_thread_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding.vm = vm
        binding.vmdata = vm
        setContentView(binding.root)
        footerView.binding?.vm = vm
        // Setting the lifecycle owner lets LiveData-backed bindings update, and
        // executePendingBindings then applies the bindings at once.
        binding.lifecycleOwner = this
        initView( )
        binding.executePendingBindings()
    }


    private fun initView(){
        // The wrapper lets the header and footer views sit around the view model's rows.
        var adapterWarp = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter = adapterWarp
        RecyclerViewUtils.setHeaderView(binding.rvList, emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)

        vm.firstLoading(false)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        //下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(OnRefreshListener {
            vm.firstLoading(false)
        })
        //上拉加载更多
        binding.swipeRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            vm.loadingMoreData()
        })

    }

    override fun onDestroy() {
        // The key matches the one used when the list was stored.
        ItemShare.mainlistMap.remove(vm.toString())
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; only "COM_LOGIN" triggers a reload, and any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        when (str_event) {
            "COM_LOGIN" -> {
                vm.firstLoading(false)

            }
        }
    }
}

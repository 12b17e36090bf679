/*
 * Shows a paged list that pulls more rows on demand, with a fixed page number and user id read
 * from its arguments. The view model's own adapter is wrapped so an empty-state header and a
 * footer can be added around it. Pull-to-refresh starts a first load again and reaching the end
 * loads more. StargazingSpotsType events from EventBus are passed on to the view model while the
 * fragment exists. The binding needs onCreateView to store the inflater and container before it is
 * first touched.
 */
package com.ixvivio.community.fragment.mark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.databinding.FragmentMyStarSpotBinding
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.MyStarSpotVM
import com.ixvivio.community.vm.base.BaseListModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarkListFragment : BaseLazyLoadFragment() {
    var container: ViewGroup? = null
    lateinit var infa: LayoutInflater
    /**
     * Built lazily from infa and container, so any access before onCreateView sets them fails on
     * the uninitialized lateinit infa.
     */
    val binding: FragmentMyStarSpotBinding by lazy {
        FragmentMyStarSpotBinding.inflate(infa,container, false)
    }

    val footerView by lazy {
        DetailCommuntNumberHeader(requireContext())
    }

    val emptyHeader by lazy {
        EmptyHeader(requireContext())
    }

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    /**
     * Made on first access, which is in onCreate. It is tied to rxLife so its streams can follow
     * this fragment's lifecycle.
     */
    val vm : MyStarSpotVM by lazy {
        MyStarSpotVM(requireContext(), rxLife)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps its default page number and user id.
        arguments?.let {
            vm.pageNo = it.getInt(PARAM_PAGE)
            vm.userId = it.getString(PARAM_USERID)
        }
        // Registered here and unregistered in onDestroy, so events reach the view model even while
        // the view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // These must be stored before the next line reads binding for the first time, because that
        // read inflates the layout with them.
        this.container = container
        infa = inflater
        binding.vm = vm
        // The same object is also handed to the layout's vmdata variable under its list-model
        // type.
        binding.vmdata = vm as BaseListModel<*>
        // Lets observable data bound in the layout update the view for as long as this fragment is
        // alive.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        footerView.binding?.vm = vm as BaseListModel<*>
        // The wrapper takes the view model's adapter so header and footer rows can surround its
        // items. It is set on the list before the header and footer are attached.
        val adapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter = adapter
        RecyclerViewUtils.setHeaderView(binding.rvList,emptyHeader)
        RecyclerViewUtils.setFooterView(binding.rvList,footerView)
        binding.swipeRefreshLayout.setOnRefreshListener { vm.firstLoading() }
        binding.swipeRefreshLayout.setOnLoadMoreListener { vm.loadingMoreData() }
        // Runs on every view creation, so a rebuilt view loads again from the first page.
        vm.firstLoading()
    }

    /**
     * Delivered on the main thread, so the view model can change bound state at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: StargazingSpotsType) {
        vm.event(data)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val PARAM_PAGE = "page_no"
        const val PARAM_USERID = "page_user_id"

        @JvmStatic
        fun newInstance(pageNo: Int, userId: String = PreferenceHelper.getUserId()) =
            MarkListFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)
                    putString(PARAM_USERID, userId)
                }
            }
    }
}

/*
 * Lists countries from the shared PersonalInfoNewVm in a RecyclerView and loads them by
 * pull-to-refresh only when the shared list is empty. A letter sidebar and the list drive each
 * other: picking a letter scrolls to a matching group header, and scrolling updates the sidebar's
 * letter. mScrollState makes sure only scrolls that pass through a scroll-state change update the
 * sidebar, so programmatic jumps leave it alone.
 */
package com.ixvivio.community.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.FragmentCountySelectedListBinding
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.vm.PersonalInfoNewVm

/**
 * A simple [Fragment] subclass.
 * Use the [CountySelectedFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CountySelectedFragment : BaseLazyLoadFragment() {

    lateinit var binding:FragmentCountySelectedListBinding
    lateinit var layout: LinearLayoutManager
    val vm:PersonalInfoNewVm by activityViewModels()

    /**
     * -1 means no tracked scroll; any other value is the last RecyclerView scroll state.
     */
    private var mScrollState = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentCountySelectedListBinding.inflate(inflater,container,false)
        binding.vm=vm
        layout= LinearLayoutManager(requireContext())
        binding.rec.layoutManager=layout
        binding.rec.adapter=vm.countryAdapter
        // Reset on every view creation, because the fragment can outlive its view and keep a stale
        // state.
        mScrollState=-1
        binding.swipeRefreshLayout.setEnableLoadMore(false)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The callback turns refresh off, so once it runs the list can no longer be reloaded
            // by pulling.
            vm.getCountries {
                binding.swipeRefreshLayout.setEnableRefresh(false)
            }
        }
        // autoRefresh fires the listener above. A list already held by the activity-scoped vm from
        // an earlier visit is reused, and refresh is disabled at once.
        if (vm.listCounties.size==0){
            binding.swipeRefreshLayout.autoRefresh()
        }else{
            binding.swipeRefreshLayout.setEnableRefresh(false)
        }
        connectData()
        return binding.root
    }

    private fun connectData(){

        // Jump to the first group header at or after the chosen letter, otherwise to the last item
        binding.sidebar.setSideBarLayout {
            run pos@{
                // Example: with headers A at index 0 and C at index 5, picking B skips A because A
                // is less than B, then stops at 5.
                vm.listCounties.forEachIndexed{ index, item->
                    if (item.isTop&&item.group>=it){
                        layout.scrollToPositionWithOffset(index, UiUtils.computePositionOffset(index, binding.rec))
                        return@pos
                    }
                }
                // Guards the fallback so an empty list never scrolls to index -1.
                if(vm.listCounties.isNotEmpty())
                    layout.scrollToPositionWithOffset(vm.listCounties.size-1, UiUtils.computePositionOffset(vm.listCounties.size-1, binding.rec))
            }
        }

        binding.rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                mScrollState = if (scrollState == RecyclerView.SCROLL_STATE_IDLE) -1 else scrollState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without a state change (for example, after scrollToPositionWithOffset),
                // onScrolled is ignored, so the sidebar keeps the letter that was picked.
                if (mScrollState !== -1) {
                    val manager = binding.rec.layoutManager
                    // Falls back to position 0 if another layout manager is set.
                    val pos = if ((manager is LinearLayoutManager)) manager.findFirstVisibleItemPosition() else 0
                    binding.sidebar.OnItemScrollUpdateText(vm.listCounties[pos].group)
                    // When the scroll settles to idle (0), tracking stops until the next state
                    // change.
                    if (mScrollState === 0) mScrollState = -1
                }
            }
        })
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        vm.type.set(5)
        vm.titleName.set(getString(R.string.com_country))

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CountySelectedFragment.
         */
        @JvmStatic
        fun newInstance() =
            CountySelectedFragment().apply {
            }
    }
}

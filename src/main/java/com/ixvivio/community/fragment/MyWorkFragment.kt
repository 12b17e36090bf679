/*
 * Shows a user's works in a two-column staggered grid, with loading, paging and the adapter
 * handled by MyWorkNewVM. onCreate reads the page, user and sex arguments and sets dark mode on
 * the view model. onCreateView stores the inflater and container for the lazily inflated binding,
 * binds the view model, and passes the arguments on to it. initView wraps the view model's adapter
 * so that DetailCommuntNumberHeader can act as a footer, and it wires the swipe layout's load-more
 * callback to vm.loadingMoreData. onResume starts the first load while vm.page is still 0.
 */
package com.ixvivio.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.databinding.FragmentMyWorkNewBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.vm.MyWorkNewVM
import com.ixvivio.community.vm.base.BaseListModel

class MyWorkFragment : BaseLazyLoadFragment() {
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        ) as LifecycleProvider<Lifecycle.Event>
    }

    /**
     * Captured in onCreateView for the lazy binding; reading binding before that throws, because
     * infa is lateinit.
     */
    lateinit var infa:LayoutInflater
    var container :ViewGroup? = null

    private var pageNo: Int? = null
    private var userId: String? = null
    private var sex: Int? = null
    /**
     * Inflated on first access with the stored inflater and container, then reused for the life of
     * this fragment instance.
     */
    val binding: FragmentMyWorkNewBinding by lazy {
        FragmentMyWorkNewBinding.inflate(
            infa,
            container,
            false
        )
    }
    val footerView by lazy { DetailCommuntNumberHeader(requireContext()) }
    val emptyHeader by lazy{ EmptyHeader(requireContext()) }
    /**
     * Created on first access, which is the setDark call in onCreate, where a context is already
     * available.
     */
    val vm by lazy { MyWorkNewVM(requireContext(), rxLife) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageNo = it.getInt(PARAM_PAGE)
            userId = it.getString(PARAM_USER)
            // getInt returns 0 for a missing key, so newInstance gives sex 0, while newInstancetwo
            // gives 2 unless a value is passed.
            sex = it.getInt(PARAM_SEX)
        }
        vm.isDark = PreferenceHelper.getDAYNIGHT()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        infa = inflater
        this.container = container
        binding.vm = vm
        // The same view model is bound as both vm and vmdata; the cast requires MyWorkNewVM to be
        // a BaseListModel.
        binding.vmdata = vm as BaseListModel<*>?
        binding.lifecycleOwner = this


        // These are handed over before onResume can call firstLoading, so the first request
        // already carries them.
        vm.pageNo = pageNo
        vm.userId = userId
        vm.sex = sex

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()


    }

    private fun initView() {

        // The footer's own binding shares the same view model.
        footerView.binding?.vm = vm as BaseListModel<*>

        (binding.rvList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        (binding.rvList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With change animations disabled and a zero duration, updated items are redrawn in place
        // without a crossfade.
        binding.rvList.itemAnimator?.changeDuration = 0
        // manager is a property initializer, so it already exists at construction, before initView
        // runs.
        binding.rvList.layoutManager = manager

        // The view model's adapter is wrapped so that a footer can be added; attaching the wrapper
        // to rvList first lets RecyclerViewUtils.setFooterView find it there.
        val headerAndFooterRecyclerViewAdapter =
            HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter = headerAndFooterRecyclerViewAdapter
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)
        manager.spanCount = 2
        binding.swipeRefreshLayout
            .setOnLoadMoreListener {
                // Paging is triggered by the swipe layout's load-more gesture, not by a scroll
                // listener.
                vm.loadingMoreData()
            }

    }

    val manager = StaggeredGridLayoutManager(
        2,
        StaggeredGridLayoutManager.VERTICAL
    )


    override fun onResume() {
        super.onResume()
        PLog.e("当前界面中" + vm.page)
        // Only an unloaded view model (page 0) starts a load, so coming back to the fragment after
        // data has arrived does not fetch again.
        if (vm.page == 0) {
            vm.firstLoading(false)

        }
    }

    companion object {
        const val PARAM_PAGE = "page_no"
        const val PARAM_USER = "user_id"
        const val PARAM_SEX = "user_sex"


        /**
         * Leaves out user and sex, so the view model receives a null userId and sex 0.
         */
        @JvmStatic
        fun newInstance(pageNo: Int) =
            MyWorkFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)

                }
            }

        @JvmStatic
        fun newInstancetwo(pageNo: Int, userid: String,sex:Int =2) =
            MyWorkFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)
                    putString(PARAM_USER, userid)
                    putInt(PARAM_SEX, sex)

                }
            }
    }
}

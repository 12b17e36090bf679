/*
 * Shows a two-column grid of threads under audit, loaded page by page through BaseSetVm for a user
 * id taken from the arguments or from stored preferences. Nothing loads until the fragment is
 * first visible. Then initView sets up the grid, adapter and load-more, and fetches the first
 * page. On the first page, a response either fills the grid or shows an empty placeholder. Later
 * pages are appended, and PageInfo advances after every successful call. An EventBus event of type
 * 202 calls loadMoreData again using the current page counter.
 */
package com.ixvivio.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.databinding.FragmentMyWorkBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.view.adapter.MyWorkAdapter
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.vm.MyAuditWorkFgVM
import com.ixvivio.community.vm.base.BaseSetVm

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * @Description:    个人， 审核列表
 *
 */
class MyAuditWorkFragment : BaseLazyLoadFragment() {
    /**
     * Read from PARAM_PAGE. getInt yields 0 when the key is absent.
     */
    private var pageNo: Int? = null
    /**
     * Null when the fragment is created through newInstance. loadMoreData then falls back to the
     * stored user id.
     */
    private var userId: String? = null
    private val rxLife = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Bound to the layout in onCreateView.
     */
    val vm by lazy { MyAuditWorkFgVM() }
    /**
     * Lazy because requireContext needs an attached fragment. It is first used in loadMoreData,
     * after attachment.
     */
    val vmData by lazy { BaseSetVm(rxLife, requireContext()) }

    private var _binding: FragmentMyWorkBinding? = null
    private val pageInfo = PageInfo()
    private val dataAdapter = MyWorkAdapter()

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageNo = it.getInt(PARAM_PAGE)
            userId = it.getString(PARAM_USER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyWorkBinding.inflate(inflater, container, false)

        binding.vm = vm

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this)

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        _binding = null
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView()
    }

    private fun initView() {
        // Two items per row.
        binding.rvList.layoutManager = GridLayoutManager(requireActivity(),2)
        initAdapter()

        initLoadMoreLayout()
        binding.rvList.adapter = dataAdapter
        dataAdapter.notifyDataSetChanged()
        loadMoreData()
    }

    private fun initAdapter() {
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        // 加载动画
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        dataAdapter.setOnItemClickListener { adapter, view, position ->

        }

        // 开启自动加载功能
        dataAdapter.loadMoreModule.isAutoLoadMore = true
        // 当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        dataAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun initLoadMoreLayout() {
        // Called when the grid scrolls to its end while load-more is enabled.
        dataAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        // 开启自动加载功能
        dataAdapter.loadMoreModule.isAutoLoadMore = true
        // 当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        dataAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun loadMoreData() {
        // A userId that is the literal text "userId", null or empty is replaced by
        // PreferenceHelper.getUserId(). Any other value is kept. The result is stored in the
        // field, so later pages reuse it.
        if (userId.equals("userId")){
            userId =PreferenceHelper.getUserId()
        }else{
            if (userId==null){
                userId =PreferenceHelper.getUserId()
            }else{
                if (userId!!.isEmpty()){
                    userId =PreferenceHelper.getUserId()
                }
            }
        }
        // Requests page pageInfo.page with 10 items, passing "firstPost.images" and the resolved
        // userId. The remaining arguments are fixed values.
        vmData.setData(
            ApiClient.getInstance().jsonApiService.getThreadAuditList(pageInfo.page, 10,"firstPost.images", null,null,userId,null,0,32,
                null
            ),
            {
                dataAdapter.loadMoreModule.isEnableLoadMore = true
                if (it.isSuccessful) {
                    // Throws if a successful response has no body.
                    val body = it.body()!!
                    if (pageInfo.isFirstPage) {
                        // An empty first page shows emptyLin and hides the grid. Otherwise the
                        // grid is shown and its contents replaced.
                        if (it.body()!!.size==0){
                            binding.emptyLin.visibility =View.VISIBLE
                            binding.rvList.visibility =View.GONE
                        }else{
                            binding.emptyLin.visibility =View.GONE
                            binding.rvList.visibility =View.VISIBLE
                            dataAdapter.setList(body)
                        }
                    } else {
                        // Later pages always show the grid, even when they add nothing.
                        binding.emptyLin.visibility =View.GONE
                        binding.rvList.visibility =View.VISIBLE
                        dataAdapter.addData(body)
                    }

                    // The 10 here matches the requested page size. For example, 4 items calls
                    // loadMoreEnd, while 10 calls loadMoreComplete and allows the next page.
                    if (body.size < 10) {
                        dataAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        dataAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // Advanced only on success, so a failed page is requested again on the next
                    // attempt.
                    pageInfo.nextPage()
                }
            },
            {
                // Failure shows the adapter's load-more failure state, and the counter stays
                // unchanged.
                it.printStackTrace()
                dataAdapter.loadMoreModule.isEnableLoadMore = true
                dataAdapter.loadMoreModule.loadMoreFail()
            })
    }

    /**
     * accept event bus message
     *
     * @param myEventMessage message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(myEventMessage: MyEventMessage) {
        when (myEventMessage.eventType) {
            // The page counter is not reset here. After page one has loaded, this fetches the next
            // page and appends it.
            202 -> {
                loadMoreData()
            }
            else -> {

            }
        }
    }



    companion object {

        /**
         * Bundle keys read in onCreate.
         */
        const val PARAM_PAGE="page_no"
        const val PARAM_USER="user_id"
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @param pageNo pageNo.
         * @return A new instance of fragment MyAuditWorkFragment.
         */
        @JvmStatic
        fun newInstance(pageNo: Int) =
            MyAuditWorkFragment().apply {
                // Leaves PARAM_USER unset, so loadMoreData uses the stored user id.
                arguments = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)
                }
            }

        /**
         * Passes an explicit user id. An empty string or the text "userId" still falls back to the
         * stored id.
         */
        @JvmStatic
        fun newInstancetwo(pageNo: Int,userid:String) =
            MyAuditWorkFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)
                    putString(PARAM_USER, userid)
                }
            }
    }
}

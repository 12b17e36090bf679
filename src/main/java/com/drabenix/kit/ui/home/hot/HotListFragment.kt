/*
 * Shows one ranked list of hot works for the time window given when the fragment is created.
 * newInstance stores the WorkHotEnum in the arguments, and initView reads it back to build the
 * list delegate, a header titled for that window and pull-to-refresh. The first load runs once the
 * fragment is resumed, and every load goes through getList to WorkViewModel with WorkListType.HOT.
 * An activity-scoped HomeSyncViewModel pushes display-mode switches and home refresh requests into
 * this list.
 */
package com.drabenix.kit.ui.home.hot

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.WorkHotEnum
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkHotListBinding
import com.drabenix.astronet.databinding.ZFragmentWorkHotTitleBinding
import com.drabenix.kit.vd.WorkListViewDelegate
import com.drabenix.kit.vm.HomeSyncViewModel

class HotListFragment : BaseViewBindingFragment<ZFragmentWorkHotListBinding>() {
    private val homeSyncViewModel: HomeSyncViewModel by activityViewModels()
    private val workViewModel: WorkViewModel by viewModels()
    private var workListVD: WorkListViewDelegate? = null
    /**
     * Holds NEW only until initView replaces it with the value from the arguments.
     */
    private var hotType = WorkHotEnum.NEW

    companion object {

        private const val BUNDLE_HOT_TYPE = "bundle_hot_type"

        /**
         * Keeping the type in the arguments lets the framework restore it when it recreates the
         * fragment.
         */
        fun newInstance(type: WorkHotEnum): HotListFragment {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_HOT_TYPE, type)
            val fragment = HotListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Must run before the header and getList use hotType. A fragment created without
        // newInstance has no value here, and the cast throws.
        hotType = arguments?.getSerializable(BUNDLE_HOT_TYPE) as WorkHotEnum
        workListVD = WorkListViewDelegate(
            recycler = mBinding.recycler,
            headerView = HotTitleView(mContext, hotType),
            showRank = true,
            callback = object : WorkListViewDelegate.WorkListVDCallBack {
                override fun onLoadMore() {
                    // false marks a next-page load rather than a reload.
                    getList(false)
                }
            }).apply {
            bind(this@HotListFragment)
        }

        mBinding.refreshView.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refreshView.setEnableRefresh(true)
        // Paging is requested by the delegate's onLoadMore callback, not by the refresh layout.
        mBinding.refreshView.setEnableLoadMore(false)

        mBinding.refreshView.setOnRefreshListener {
            getList(true)
            // Called as soon as the request is sent, so the header closes without waiting for the
            // data.
            mBinding.refreshView.finishRefresh()
        }
    }

    inner class HotTitleView(context: Context, hotType: WorkHotEnum) :
        ConstraintLayout(context, null) {

        private val mBinding =
            ZFragmentWorkHotTitleBinding.inflate(LayoutInflater.from(context), this, true)

        init {
            when (hotType) {
                WorkHotEnum.NEW -> {
                    mBinding.tvTitle.text = context.getString(R.string.com_upd_fliter_time_48)
                }
                WorkHotEnum.WEEK -> {
                    mBinding.tvTitle.text = context.getString(R.string.com_upd_fliter_time_7_day)
                }
                WorkHotEnum.MONTH -> {
                    mBinding.tvTitle.text = context.getString(R.string.com_upd_fliter_time_30_day)
                }
                // Any other WorkHotEnum value leaves the title as the layout inflated it.
                WorkHotEnum.QUARTER -> {
                    mBinding.tvTitle.text = context.getString(R.string.com_upd_fliter_time_90_day)
                }
                else -> {
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        homeSyncViewModel.hotModeLiveData.observeKt {
            workListVD?.switchMode(it)
        }

        homeSyncViewModel.homeRefreshLiveData.observeKt {
            // A fragment that is not resumed ignores the signal.
            if (it && isResumed) {
                val layoutManager = mBinding.recycler.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Scrolls to the top first so the refresh header can show.
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
                mBinding.refreshView.autoRefresh()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Waits until the fragment is resumed, so the first page loads only once the page is
        // shown.
        lifecycleScope.launchWhenResumed {
            getList(true)
        }
    }

    /**
     * isRefresh is passed on unchanged; initial load and pull-to-refresh pass true, load-more
     * passes false.
     */
    private fun getList(isRefresh: Boolean) {
        val request = WorkListRequest(
            hotType = hotType
        )
        workViewModel.getWorkList(WorkListType.HOT, request, isRefresh)
    }
}

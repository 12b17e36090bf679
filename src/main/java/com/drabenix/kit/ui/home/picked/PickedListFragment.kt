/*
 * Shows one ranking period as two vertical pages, a header page and a body page, each created for
 * the same pickType. The page shown follows the activity-scoped pick mode: HEADER moves to page 0
 * and BODY to page 1. Pull-to-refresh works only on page 0 and asks the shared view model to
 * reload that period.
 */
package com.drabenix.kit.ui.home.picked

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.WorkPickEnum
import com.drabenix.astronet.databinding.ZFragmentWorkPickListBinding
import com.drabenix.kit.vm.HomeSyncViewModel

class PickedListFragment : BaseViewBindingFragment<ZFragmentWorkPickListBinding>() {

    private val homeSyncViewModel by activityViewModels<HomeSyncViewModel>()

    /**
     * Replaced in initView by the value newInstance put into the arguments, so the fragment has to
     * be created through newInstance.
     */
    private var pickType = WorkPickEnum.DAY

    override fun initView() {
        super.initView()
        pickType = arguments?.getSerializable(BUNDLE_PICK_TYPE) as WorkPickEnum
        mBinding.vp.adapter = ViewPagerFragmentAdapter()
        mBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pull-to-refresh stays on only for the header page and turns off once the body
                // page is showing.
                mBinding.refresh.setEnableRefresh(position == 0)
            }
        })
        mBinding.refresh.apply {
            setRefreshHeader(ClassicsHeader(mContext))
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                homeSyncViewModel.refreshPicked(pickType)
                // The refresh header is closed right after the reload is requested, without
                // waiting for it to finish.
                mBinding.refresh.finishRefresh()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        homeSyncViewModel.pickModeLiveData.observeKt {
            when (it) {
                // Checking the current item first avoids setting it again when the pager is
                // already on the matching page.
                HomeSyncViewModel.PickMode.HEADER -> if (mBinding.vp.currentItem != 0) mBinding.vp.currentItem = 0
                HomeSyncViewModel.PickMode.BODY -> if (mBinding.vp.currentItem != 1) mBinding.vp.currentItem = 1
                else -> {}
            }
        }
    }

    private inner class ViewPagerFragmentAdapter : FragmentStateAdapter(this@PickedListFragment) {
        override fun createFragment(position: Int): Fragment {
            // Position 0 is the header page and any other position is the body page; getItemCount
            // limits it to positions 0 and 1.
            return if (position == 0) PickedListHeaderFragment.newInstance(pickType) else PickedListBodyFragment.newInstance(pickType)
        }

        override fun getItemCount(): Int {
            return 2
        }

    }

    companion object {
        private const val BUNDLE_PICK_TYPE = "bundle_pick_type"

        /**
         * 初始化
         */
        fun newInstance(type: WorkPickEnum): PickedListFragment {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_PICK_TYPE, type)
            val fragment = PickedListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}

/*
 * Shows four hot-work lists in a ViewPager2: the newest, then the weekly, monthly and quarterly
 * lists, under a title strip that has no indicator line. Titles and pages share the same index
 * order, so clicking title i shows page i through the adapter's position mapping, and
 * ViewPager2Helper.bind ties the strip to the pager.
 */
package com.drabenix.kit.ui.home.hot

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.WorkHotEnum
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkHotBinding
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.WorkPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HotFragment : BaseViewBindingFragment<ZFragmentWorkHotBinding>() {
    companion object {
        fun newInstance() = HotFragment()
    }

    override fun initView() {
        super.initView()

        // The title order must match createFragment: 0 is new, 1 is week, 2 is month and 3 is
        // quarter.
        val titles = arrayOf(
            getString(R.string.com_hot_new_fliter),
            getString(R.string.com_hight_search_week),
            getString(R.string.com_hight_search_mouth),
            getString(R.string.com_hight_search_quarter),
          )
        val navigator = CommonNavigator(mContext)

        navigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return titles.size
            }
            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val view = WorkPagerTitleView(context)
                view.mBinding.tvText.text = titles[i]
                view.setOnClickListener {
                    mBinding.vp.currentItem = i
                }
                return view
            }

            // Returning null leaves the strip without an indicator line under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                 return null
            }
        }

        mBinding.indicator.navigator = navigator
        ViewPager2Helper.bind(mBinding.indicator,mBinding.vp)

        // The adapter is hosted by this fragment, so each page lives as one of its child fragments
        // and follows its lifecycle.
        mBinding.vp.adapter = ViewPager2Adapter()
    }

    private inner class ViewPager2Adapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            // Fixed at 4 to equal titles.size, so each title has a page.
            return 4
        }
        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    return HotListFragment.newInstance(WorkHotEnum.NEW)
                }
                1 -> {
                    return HotListFragment.newInstance(WorkHotEnum.WEEK)
                }
                2 -> {
                    return HotListFragment.newInstance(WorkHotEnum.MONTH)
                }
                else -> {
                    // The else branch covers position 3, the last of the four pages.
                    return HotListFragment.newInstance(WorkHotEnum.QUARTER)
                }

            }

        }

    }

}

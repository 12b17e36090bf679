/*
 * Builds a two-tab screen: a pager whose first page lists the newest thoughts and whose second
 * lists the hot ones, topped by a tab strip whose titles come from a list kept in the same order.
 * Tapping a title moves the pager, and ViewPagerHelper.bind feeds the pager's page changes back
 * into the strip so it tracks the selection. The search icon and the contest label each open their
 * own activity.
 */
package com.drabenix.kit.ui.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.ThoughtListType
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentHomeIndicatorBinding
import com.drabenix.astronet.databinding.ZFragmentSquareBinding
import com.drabenix.kit.ui.contest.ContestListActivity
import com.drabenix.kit.ui.home.square.SquareTypeFragment
import com.drabenix.kit.ui.search.SearchActivity
import com.drabenix.kit.view.GradientPagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SquareFragment : BaseViewBindingFragment<ZFragmentSquareBinding>() {
    companion object {
        fun newInstance() = SquareFragment()
    }

    override fun initView() {
        super.initView()

        // Pages come from a state adapter that can destroy off-screen pages and recreate them
        // later, so getItem builds a new fragment on each call.
        mBinding.vp.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    // Position 0 maps to NEWEST; any other position, which with a count of 2 can
                    // only be 1, maps to HOT.
                    if (position == 0) {
                        return SquareTypeFragment.newInstance(
                            ThoughtListType.NEWEST
                        )
                    }
                    return SquareTypeFragment.newInstance(ThoughtListType.HOT)
                }

                // Must equal the number of titles in list below, or the tabs and pages fall out of
                // step.
                override fun getCount(): Int {
                    return 2
                }
            }

        // The title order mirrors the page order: index 0 is the newest page and index 1 the hot
        // page.
        val list = mutableListOf(
            getString(R.string.discuss_new_page_name),
            getString(R.string.discuss_hot_page_name)
        )
        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title is an Indicator showing the list entry at the same index, and
                // clicking it selects the page with that index.
                val indicator = Indicator(context)
                indicator.mBinding.tvText.text = list[index]
                indicator.setOnClickListener {
                    mBinding.vp.currentItem = index
                }
                return indicator
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = GradientPagerIndicator(context)
                indicator.setGradientColors(Color.parseColor("#EF1235"),Color.parseColor("#00EF126E"))
                // MODE_EXACTLY draws the line at the fixed lineWidth set below (34 dp converted to
                // pixels) instead of the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors()
                indicator.lineWidth = SizeUtils.dp2px(34f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(6f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(1f).toFloat()
                return indicator
            }

        }
        mBinding.indicator.navigator = navigator

        // Called after both the pager adapter and the navigator are set, so page changes reach the
        // strip.
        ViewPagerHelper.bind(mBinding.indicator,mBinding.vp)
    }

    override fun initEvent() {
        super.initEvent()

        mBinding.ivSearch.setOnClickListener {
            SearchActivity.launch(mContext)
        }

        mBinding.tvContest.setOnClickListener {
            ContestListActivity.launch(mContext)
        }

    }

    /**
     * A tab title view that inflates its own layout into itself. The navigator calls onSelected
     * and onDeselected as the current page changes, which switch the text between its selected,
     * bold style and its unselected, normal style.
     */
    inner class Indicator : ConstraintLayout,IPagerTitleView{
        lateinit var mBinding:ZFragmentHomeIndicatorBinding
        constructor(context: Context):this(context,null)
        constructor(context: Context,attributeSet: AttributeSet?):super(context,attributeSet){
            mBinding = ZFragmentHomeIndicatorBinding.inflate(LayoutInflater.from(context), this, true);
        }

        override fun onSelected(index: Int, totalCount: Int) {
            mBinding.tvText.setSelected(true);
            mBinding.tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            mBinding.tvText.setSelected(false);
            mBinding.tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        /**
         * The scroll-progress callbacks leave the view unchanged, so only the selection callbacks
         * restyle it.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

        }

    }


}

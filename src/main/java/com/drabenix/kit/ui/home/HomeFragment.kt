/*
 * Shows a home screen with three swipeable pages in a ViewPager, titled by a MagicIndicator tab
 * strip built from a CommonNavigator. Page positions and tab titles are kept in the same order: 0
 * is newest, 1 is hot, 2 is picked. An activity-scoped HomeSyncViewModel holds the layout mode of
 * the newest and hot lists; the mode button shows the mode of the visible page and toggles it on
 * click. Page-change callbacks keep the tab strip, the mode button and the contest entry in step
 * with the current page.
 */
package com.drabenix.kit.ui.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentHomeBinding
import com.drabenix.astronet.databinding.ZFragmentHomeIndicatorBinding
import com.drabenix.kit.ui.contest.ContestListActivity
import com.drabenix.kit.ui.home.hot.HotFragment
import com.drabenix.kit.ui.home.newest.NewestFragment
import com.drabenix.kit.ui.home.picked.PickedFragment
import com.drabenix.kit.ui.search.SearchActivity
import com.drabenix.kit.view.GradientPagerIndicator
import com.drabenix.kit.vd.WorkListViewDelegate
import com.drabenix.kit.vm.HomeSyncViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class HomeFragment : BaseViewBindingFragment<ZFragmentHomeBinding>() {
    /**
     * Scoped to the activity, so other fragments of the same activity that request this view model
     * share this one instance and its mode state.
     */
    private val homeSyncViewModel: HomeSyncViewModel by activityViewModels()

    override fun initView() {
        initIndicator()
        mBinding.vp.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager) {
                // Builds a new fragment each time the adapter asks for a page; any position other
                // than 0 or 1 yields the picked page.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            NewestFragment()
                        }
                        1 -> {
                            HotFragment()
                        }
                        else -> {
                            PickedFragment()
                        }
                    }
                }

                override fun getCount(): Int {
                    // Must equal the number of titles in initIndicator, or tabs and pages fall out
                    // of step.
                    return 3
                }
            }
        mBinding.ivSearch.setOnClickListener {
            SearchActivity.launch(mContext)
        }
        // Toggles the layout mode of the list on the current page
        mBinding.ivMode.setOnClickListener {
            // Page 2 has no branch, so a click there does nothing; onPageSelected hides the button
            // on that page anyway.
            when (mBinding.vp.currentItem) {
                0 -> {
                    homeSyncViewModel.changeNewestMode()
                }
                1 -> {
                    homeSyncViewModel.changeHotMode()
                }
            }
        }
        mBinding.tvContest.setOnClickListener {
            ContestListActivity.launch(mContext)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Any value on turnNewestLiveData moves the pager back to the first page.
        observeKt(homeSyncViewModel.turnNewestLiveData) {
            mBinding.vp.currentItem = 0
        }
        homeSyncViewModel.hotModeLiveData.observe(
            this,
            Observer {
                // Only the hot page reflects hot mode, so a hot-mode change made while another
                // page is visible leaves the button alone.
                if (mBinding.vp.currentItem == 1) {
                    mBinding.ivMode.isSelected =
                        (it == WorkListViewDelegate.LayoutMode.IMMERSIVE)
                }
            },
        )
        homeSyncViewModel.newestModeLiveData.observe(
            this,
            Observer {
                // Covers pages 0 and 2, so newest mode drives the button state everywhere except
                // the hot page.
                if (mBinding.vp.currentItem != 1) {
                    mBinding.ivMode.isSelected =
                        it == WorkListViewDelegate.LayoutMode.IMMERSIVE
                }
            },
        )
    }

    private fun initIndicator() {
        // Title order must match the page order in getItem.
        val list =
            mutableListOf<String>(
                getString(R.string.com_hot_new),
                getString(R.string.com_hot_top),
                getString(R.string.com_home_today_highlights),
            )
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int,
                ): IPagerTitleView {
                    val indicator = HomeIndicator(context)
                    // Inside HomeIndicator, mBinding refers to the tab's own binding; the click
                    // lambda below is in fragment scope, so its mBinding is the fragment's.
                    indicator.mBinding.tvText.text = list[index]
                    indicator.setOnClickListener {
                        mBinding.vp.currentItem = index
                    }
                    return indicator
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val gradientPagerIndicator = GradientPagerIndicator(context)
                    gradientPagerIndicator.apply {
                        // Start and end colours of the indicator's gradient.
                        setGradientColors(Color.parseColor("#EF1235"), Color.parseColor("#00EF126E"))
                        // Exact mode uses lineWidth as a fixed line width instead of stretching
                        // the line to the tab width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors()
                        // Sizes are given in dp and converted to pixels for the screen density,
                        // e.g. 34 dp becomes 102 px at 3x density.
                        lineWidth = SizeUtils.dp2px(34f).toFloat()
                        lineHeight = SizeUtils.dp2px(6f).toFloat()
                        roundRadius = SizeUtils.dp2px(1f).toFloat()
                    }
                    return gradientPagerIndicator
                }
            }
        mBinding.indicator.navigator = commonNavigator
        // Forwards every pager callback to the tab strip so the indicator line follows swipes as
        // well as taps.
        mBinding.vp.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    mBinding.indicator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels,
                    )
                }

                override fun onPageSelected(position: Int) {
                    mBinding.indicator.onPageSelected(position)
                    // Worked example: selecting position 2 shows the contest entry and hides the
                    // mode button; positions 0 and 1 do the reverse.
                    mBinding.tvContest.visibility =
                        if (position != 2) View.GONE else View.VISIBLE
                    mBinding.ivMode.visibility =
                        if (position == 2) View.GONE else View.VISIBLE
                    // Reads the current LiveData value; if no mode has been set yet, the value is
                    // null and the button shows unselected.
                    mBinding.ivMode.isSelected =
                        if (position == 1) {
                            homeSyncViewModel.hotModeLiveData.value == WorkListViewDelegate.LayoutMode.IMMERSIVE
                        } else {
                            homeSyncViewModel.newestModeLiveData.value == WorkListViewDelegate.LayoutMode.IMMERSIVE
                        }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    mBinding.indicator.onPageScrollStateChanged(state)
                }
            },
        )
    }

    inner class HomeIndicator : ConstraintLayout, IPagerTitleView {
        /**
         * Set once in the constructor and used by the fragment to write the tab title.
         */
        var mBinding: ZFragmentHomeIndicatorBinding

        /**
         * Delegates with no attributes so every tab goes through the inflating constructor.
         */
        constructor(context: Context) : this(context, null)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            // Attaching to this view makes the inflated layout a child of the ConstraintLayout
            // itself.
            mBinding =
                ZFragmentHomeIndicatorBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true,
                )
        }

        override fun onSelected(
            index: Int,
            totalCount: Int,
        ) {
            // The selected state plus bold type marks the active tab; onDeselected restores both.
            mBinding.tvText.isSelected = true
            mBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        override fun onDeselected(
            index: Int,
            totalCount: Int,
        ) {
            mBinding.tvText.isSelected = false
            mBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        /**
         * Left empty, so titles do not animate during a swipe and change only on select or
         * deselect.
         */
        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean,
        ) {
        }

        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean,
        ) {
        }
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}

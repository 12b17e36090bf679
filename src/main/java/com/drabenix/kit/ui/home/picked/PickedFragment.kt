/*
 * Shows four ranking pages, for day, week, month and quarter, as PickedListFragment instances in a
 * ViewPager2, with a tab strip built from a MagicIndicator CommonNavigator whose tabs are
 * PickedIndicator views. Tapping a tab or swiping the pager keeps both in step through
 * ViewPager2Helper. The pick mode from the activity-scoped HomeSyncViewModel is copied into
 * isNowHeader, which PickedIndicator reads each time it styles a tab, so a mode change only shows
 * after the navigator adapter is refreshed. The observer in initEvent uses commonNavigator, which
 * is only assigned in initView, so initView must have run first.
 */
package com.drabenix.kit.ui.home.picked

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.norsarex.community.data.WorkPickEnum
import com.drabenix.astronet.databinding.ZFragmentWorkPickBinding
import com.drabenix.astronet.databinding.ZFragmentWorkPickIndicatorBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.base.BaseViewPagerFragmentAdapter
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.judge.JudgeActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.vm.HomeSyncViewModel

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 精选
 */
class PickedFragment : BaseCommunityFragment<ZFragmentWorkPickBinding>() {

    /**
     * Assigned in initView and used again by the pick-mode observer to redraw the tabs.
     */
    private lateinit var commonNavigator: CommonNavigator

    private val homeSyncViewModel by activityViewModels<HomeSyncViewModel>()

    /**
     * Shared with PickedIndicator: while true every tab title is white; it starts true until the
     * view model first reports a mode.
     */
    var isNowHeader = true

    /**
     * Cleared and refilled in initView so that running it again does not stack duplicate pages.
     */
    private val list = ArrayList<Fragment>()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Tab titles by index; their order must match the page order in list below, since tab
        // index N selects page N.
        val listStr = mutableListOf(
            getString(com.drabenix.astronet.R.string.com_hight_search_dayly),
            getString(com.drabenix.astronet.R.string.com_hight_search_weekly),
            getString(com.drabenix.astronet.R.string.com_hight_search_monthly),
            getString(com.drabenix.astronet.R.string.com_hight_search_quarterly)
        )
        list.clear()
        list.add(PickedListFragment.newInstance(WorkPickEnum.DAY))
        list.add(PickedListFragment.newInstance(WorkPickEnum.WEEK))
        list.add(PickedListFragment.newInstance(WorkPickEnum.MONTH))
        list.add(PickedListFragment.newInstance(WorkPickEnum.QUARTER))
        mBinding.vp.apply {
            // A limit equal to the page count keeps all four ranking pages alive instead of
            // recreating them on swipe.
            offscreenPageLimit = list.size
            adapter = BaseViewPagerFragmentAdapter(this@PickedFragment, list)
        }
        commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from the titles, so listStr and list must stay the same length.
            override fun getCount(): Int {
                return listStr.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicator = PickedIndicator(context)
                // The last tab has no shadow
                indicator.mBinding.imgShadow.visibility =
                    if (index == listStr.size - 1) View.GONE else View.VISIBLE
                indicator.mBinding.tvText.text = listStr[index]
                indicator.mBinding.tvText.setOnClickListener {
                    // Tapping a title selects the page with the same index, for example the third
                    // title selects the MONTH page.
                    mBinding.vp.currentItem = index
                }
                if (isNowHeader) {
                    indicator.mBinding.tvText
                }
                return indicator
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        // The adapter is set before binding so the indicator has its tabs when ViewPager2Helper
        // starts forwarding pager events.
        mBinding.indicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
        // Styles the first tab as selected right away, before any page-change event arrives.
        mBinding.indicator.onPageSelected(0)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivPicked.setOnClickListener {
            val user = UserHelper.getUser()
            // Only users whose isJudge is true open JudgeActivity; for anyone else, or when there
            // is no user, the tap does nothing.
            if (user?.isJudge == true) {
                JudgeActivity.launch(mContext)
            }
        }
        homeSyncViewModel.pickModeLiveData.observeKt {
            isNowHeader = it == HomeSyncViewModel.PickMode.HEADER
            // Refreshing the adapter makes the navigator redraw its titles, so onSelected and
            // onDeselected run again with the new isNowHeader value.
            commonNavigator.adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("CustomViewStyleable")
    inner class PickedIndicator : ConstraintLayout, IPagerTitleView {
        lateinit var mBinding: ZFragmentWorkPickIndicatorBinding

        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            mBinding = ZFragmentWorkPickIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            // A selected tab is 20dip, fully opaque and bold, compared with 12dip, 80% opacity and
            // normal weight when deselected.
            mBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            mBinding.tvText.alpha = 1f
            // Color order: header mode wins first and gives white, then a dark skin also gives
            // white, and only otherwise is com_text_level_1 used.
            if (isNowHeader) {
                mBinding.tvText.setTextColor(ContextCompat.getColor(this@PickedFragment.mContext, com.drabenix.astronet.R.color.white))
            } else if (isDarkSkin()) {
                mBinding.tvText.setTextColor(ContextCompat.getColor(this@PickedFragment.mContext, com.drabenix.astronet.R.color.white))
            } else {
                mBinding.tvText.setTextColor(ContextCompat.getColor(this@PickedFragment.mContext, com.drabenix.astronet.R.color.com_text_level_1))
            }
            mBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            mBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            mBinding.tvText.alpha = 0.8f
            // Same color order as onSelected, except the light-skin fallback is the dimmer
            // com_text_level_2.
            if (isNowHeader) {
                mBinding.tvText.setTextColor(ContextCompat.getColor(this@PickedFragment.mContext, com.drabenix.astronet.R.color.white))
            } else if (isDarkSkin()) {
                mBinding.tvText.setTextColor(ContextCompat.getColor(this@PickedFragment.mContext, com.drabenix.astronet.R.color.white))
            } else {
                mBinding.tvText.setTextColor(ContextCompat.getColor(this@PickedFragment.mContext, com.drabenix.astronet.R.color.com_text_level_2))
            }

            mBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        /**
         * Left empty, so while swiping the size and color do not blend between states and change
         * only on select or deselect.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        }
    }

}

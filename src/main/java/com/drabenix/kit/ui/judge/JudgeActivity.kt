/*
 * Shows three swipeable judge pages under a tab strip. Titles and fragments are built in matching
 * order and handed to a ViewPager2 adapter and a MagicIndicator navigator. The two are then bound
 * so that swiping and tapping stay in step. The back image closes the screen.
 */
package com.drabenix.kit.ui.judge

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.base.ktx.mContext
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityJudgeBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.base.BaseViewPager2Adapter
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class JudgeActivity : BaseCommunityActivity<ZActivityJudgeBinding>() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, so any context can open it.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, JudgeActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        // Title index i labels fragment i in list, so the two arrays must keep the same order and
        // length.
        val ss = arrayOf(
            getString(R.string.com_appraise_high_new),
            getString(R.string.com_appraise_high_cache),
            getString(R.string.com_appraise_high_hava)
        )

        val list = arrayListOf<Fragment>()
        list.add(JudgeListFragment.newInstance(JudgeListFragment.JudgeType.NEWEST))
        list.add(JudgePickedFragment.newInstance())
        list.add(JudgeListFragment.newInstance(JudgeListFragment.JudgeType.MINE))

        mBinding.vp.adapter = BaseViewPager2Adapter(this, list)
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the titles across the strip's width instead of letting it scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count comes from the titles, not the fragments. A mismatch would leave pages
            // without tabs or tabs without pages.
            override fun getCount(): Int {
                return ss.size
            }

            override
            fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Unselected titles use the level-3 text color, and the selected one uses main
                // red.
                val colorTransitionPagerTitleView = BoldTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.com_text_level_3)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.com_main_red)
                colorTransitionPagerTitleView.text = ss[index]
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val padding = UIUtil.dip2px(context, 5.toDouble())
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0)
                // Tapping a title moves the pager to that index. The pager then reports back to
                // the indicator through the binding below.
                colorTransitionPagerTitleView.setOnClickListener {
                    mBinding.vp.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(
                        context, R.color.com_main_red
                    )
                )
                // Exact mode draws a fixed 24 dp by 2 dp rounded line under the selected title,
                // whatever the text width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBinding.indicator.navigator = commonNavigator
        // Links pager scrolls to the indicator. Without it, the strip would not follow swipes.
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.imgBack.setOnClickListener {
            finish()
        }
    }
}

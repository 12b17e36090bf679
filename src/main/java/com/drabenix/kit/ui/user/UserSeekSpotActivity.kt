/*
 * A screen with two tabs of spots for a user, "went" and "to go", paged by a ViewPager2. Each page
 * is a UserSeekSpotFragment. It receives true on the first page and false on the second, plus the
 * userId read from the launching intent. A CommonNavigator builds coloured bold-transition titles
 * and a fixed-width red underline, and ViewPager2Helper ties the tab bar to the pager.
 */
package com.drabenix.kit.ui.user

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.base.ktx.mContext
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserSeekSpotBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 个人寻点页
 */
class UserSeekSpotActivity : BaseCommunityActivity<ZActivityUserSeekSpotBinding>() {

    companion object {

        private const val INTENT_KEY_USER_ID = "intent_key_user_id"

        /**
         * userId defaults to null, and getStringExtra then returns null, which is passed on to
         * both pages unchanged.
         */
        fun launch(context: Context, userId: String? = null) {
            val intent = Intent(context, UserSeekSpotActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    private var userId: String? = null

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID)
    }

    override fun initView() {
        super.initView()
        val ss = arrayOf(
            getString(R.string.con_spot_went),
            getString(R.string.con_spot_togo),
        )
        mBinding.vp.adapter = ViewPager2Adapter(this@UserSeekSpotActivity)
        val navigator = CommonNavigator(mContext)
        // Adjust mode on spreads the two titles evenly across the bar's width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return ss.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = BoldTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.com_text_level_3)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.com_main_red)
                simplePagerTitleView.text = ss[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                // Gives 5dp of horizontal padding on each side of a title, converted to pixels for
                // the current screen density.
                val padding = UIUtil.dip2px(context, 5.0)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)

                simplePagerTitleView.setOnClickListener {
                    mBinding.vp.setCurrentItem(index)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(context, R.color.com_main_red)
                )
                // MODE_EXACTLY draws the line at lineWidth rather than at the title's width. On a
                // 3x-density screen that is 24dp × 3 = 72px wide and 2dp × 3 = 6px high, with a
                // 6px corner radius.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBinding.indicator.navigator = navigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
    }

    override fun initEvent() {
        super.initEvent()
        // The back icon simply closes the activity.
        mBinding.ivBack.setOnClickListener { finish() }
    }

    inner class ViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Hard-coded to 2, so it must stay in step with the size of ss in initView.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 ("went") gets true and position 1 ("to go") gets false. userId is read
            // each time a page is created, so it uses the value initArgs stored.
            return UserSeekSpotFragment.newInstance(position == 0, userId)
        }
    }

}

/*
 * Shows a two-tab screen for one user's devices. The optional user id comes from the launch intent
 * and is passed to two UserDeviceFragment pages, one created with true and one with false. The
 * pages sit in a ViewPager2, with a MagicIndicator title bar above it. initArgs reads the id,
 * initView builds the pages and tabs, and initEvent wires the back button.
 */
package com.drabenix.kit.ui.user.device

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.base.ktx.mContext
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserDeviceBinding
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

/**
 * 用户设备页面
 */
class UserDeviceActivity : BaseCommunityActivity<ZActivityUserDeviceBinding>() {
    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"

        /**
         * userId may be omitted. The extra is then stored as null, and that null is read back in
         * initArgs and handed to both fragments.
         */
        fun launch(context: Context, userId: String? = null) {
            Intent(context, UserDeviceActivity::class.java).apply {
                putExtra(INTENT_KEY_USER_ID, userId)
            }.let {
                context.startActivity(it)
            }
        }
    }

    /**
     * initView reads this when it creates the fragments, so initArgs must set it before initView
     * runs.
     */
    private var userId: String? = null

    private val fragmentList = mutableListOf<Fragment>()

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID)
    }

    override fun initView() {
        super.initView()
        // The order of titles has to match fragmentList. Tab 0, the used title, belongs to the
        // fragment created with true, and tab 1, the all title, belongs to the one created with
        // false.
        val ss = arrayOf(getString(R.string.com_used), getString(R.string.com_people_nearby_filter_all))

        fragmentList.apply {
            // Clearing first keeps the list at exactly two pages if initView runs again, so the
            // page count stays equal to ss.size.
            clear()
            add(UserDeviceFragment.newInstance(userId, true))
            add(UserDeviceFragment.newInstance(userId, false))
        }

        BaseViewPager2Adapter(this, fragmentList).also {
            mBinding.vp.adapter = it
        }

        val navigator = CommonNavigator(mContext).apply {
            // Adjust mode spreads the two titles evenly across the bar's width instead of letting
            // it scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = ss.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return BoldTransitionPagerTitleView(context).apply {
                        normalColor = ContextCompat.getColor(context, R.color.com_text_level_3)
                        selectedColor = ContextCompat.getColor(context, R.color.com_main_red)
                        text = ss[index]
                        textSize = 16f
                        val dp5 = UIUtil.dip2px(context, 5.0)
                        setPadding(dp5, 0, dp5, 0)
                        // Tapping a title moves the pager to the matching page, since title index
                        // and page index are the same.
                        setOnClickListener {
                            mBinding.vp.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        setColors(ContextCompat.getColor(context, R.color.com_main_red))
                        // MODE_EXACTLY draws the underline at the fixed 24dp lineWidth rather than
                        // the width of the title text.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = SizeUtils.dp2px(24f).toFloat()
                        lineHeight = SizeUtils.dp2px(2f).toFloat()
                        roundRadius = SizeUtils.dp2px(2f).toFloat()
                    }
                }
            }
        }
        mBinding.indicator.navigator = navigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
    }

}

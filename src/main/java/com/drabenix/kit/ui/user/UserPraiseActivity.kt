/*
 * Shows three swipeable lists of what the given user has praised: works, thought ideas and thought
 * questions. initView builds the ViewPager2 adapter and a MagicIndicator CommonNavigator whose
 * title views and line indicator are styled here, then sets the navigator on the indicator view
 * and passes both views to ViewPager2Helper. The order of titleData must match the positions in
 * createFragment, and its size must match getItemCount, or titles and pages fall out of step. The
 * user id from the intent, possibly null, reaches every page fragment unchanged.
 */
package com.drabenix.kit.ui.user

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.WorkListType
import com.drabenix.astronet.R
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import com.drabenix.astronet.databinding.ZActivityUserPraiseBinding
import com.blankj.utilcode.util.SizeUtils
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class UserPraiseActivity : BaseCommunityActivity<ZActivityUserPraiseBinding>() {
    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"
        fun launch(
            context: Context,
            userId: String? = null
        ) {
            val intent = Intent(context, UserPraiseActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    /**
     * Nullable because launch may put no extra; the value is handed to the fragments as it is.
     */
    private var userId: String? = null

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID)
    }

    override fun initView() {
        super.initView()
        // Index 0 is images, 1 thoughts and 2 questions, matching positions 0, 1 and 2 of the
        // adapter.
        val titleData = arrayOf(
            getString(R.string.common_image_name),
            getString(R.string.common_thought_name),
            getString(R.string.common_question_name),
        )
        mBinding.vp.adapter = ViewPager2Adapter()
        val commonNavigator = CommonNavigator(this.mContext)
        // Adjust mode spreads the three titles across the full width of the indicator instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titleData.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = BoldTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.com_text_level_3)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.com_main_red)
                simplePagerTitleView.text = titleData[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // dip2px converts 5dp to pixels for the screen density; at a density of 2 it gives
                // 10 pixels on each side.
                val padding = UIUtil.dip2px(context, 5.0)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                // Tapping a title moves the pager to the page with the same index, which works
                // only while titles and pages share one order.
                simplePagerTitleView.setOnClickListener { mBinding.vp.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context, R.color.com_main_red))
                // MODE_EXACTLY draws the line at the fixed lineWidth of 24dp rather than at the
                // width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBinding.indicator.setNavigator(commonNavigator)
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    private inner class ViewPager2Adapter() : FragmentStateAdapter(this@UserPraiseActivity) {
        override fun getItemCount(): Int {
            // Must stay equal to titleData.size in initView.
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 lists praised works and positions 1 and 2 list praised thoughts, split
            // into ideas and questions; the else branch catches position 2 and would also catch
            // any position beyond it.
            return when (position) {
                (0) -> UserWorkFragment.newInstance(
                    listType = WorkListType.PRAISED,
                    userId = userId
                )

                (1) -> UserThoughtFragment.newInstance(
                    listType = ThoughtListType.PRAISED_IDEA,
                    userId = userId
                )

                else -> UserThoughtFragment.newInstance(
                    listType = ThoughtListType.PRAISED_QUESTION,
                    userId = userId
                )
            }
        }
    }
}

/*
 * Shows a user's collected content as four swipeable pages under a tab strip. launch puts the
 * optional user id into the intent, initArgs reads it back, and the pager adapter passes it to
 * each page's fragment when that page is created. initView builds the tab strip from a titles
 * array and a ViewPager2 adapter, and the two must agree in count and order: image works, ideas,
 * questions, then topics. Tapping a title moves the pager, and ViewPager2Helper.bind is handed
 * both the strip and the pager.
 */
package com.drabenix.kit.ui.user

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.WorkListType
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserCollectBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class UserCollectActivity : BaseCommunityActivity<ZActivityUserCollectBinding>() {
    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"

        /**
         * userId may be null; it is stored in the extra as is, so initArgs reads back null and
         * every fragment then receives null.
         */
        fun launch(context: Context, userId: String? = null) {
            val intent = Intent(context, UserCollectActivity::class.java)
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
        // This order sets the tab order and must match the position cases in createFragment;
        // adding a title without raising getItemCount leaves getCount and getItemCount
        // disagreeing.
        val titles = arrayOf(
            getString(R.string.common_image_name),
            getString(R.string.common_thought_name),
            getString(R.string.common_question_name),
            getString(R.string.personal_home_page_collect_content_topic),
        )

        mBinding.vp.adapter = ViewPager2Adapter()
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the titles across the whole navigator width instead of a scrolling
        // row.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = BoldTransitionPagerTitleView(context)
                pagerTitleView.normalColor = ContextCompat.getColor(context, R.color.com_text_level_3)
                pagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.com_main_red)
                pagerTitleView.text = titles[index]
                pagerTitleView.textSize = 16F
                val leftRightPadding = UIUtil.dip2px(context, 5.0)
                pagerTitleView.setPadding(leftRightPadding, 0, leftRightPadding, 0)
                // index is captured separately for each title, so tapping the third title sets the
                // pager to item 2.
                pagerTitleView.setOnClickListener { mBinding.vp.currentItem = index }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(
                        context,
                        R.color.com_main_red
                    )
                )
                // With MODE_EXACTLY the line keeps the fixed 24dp lineWidth under the selected
                // title instead of following the title's own width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(24F).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(2F).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2F).toFloat()
                return indicator
            }
        }
        mBinding.indicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.tvBack.setOnClickListener {
            finish()
        }
    }

    private inner class ViewPager2Adapter() :
        FragmentStateAdapter(this@UserCollectActivity) {
        override fun getItemCount(): Int {
            // Fixed at four to match the four titles; positions 0 to 3 map to the cases in
            // createFragment.
            return 4
        }

        override fun createFragment(position: Int): Fragment {
            // Fragments are built lazily per position and read userId at that moment, so initArgs
            // must have set it before the pager asks for pages.
            return when (position) {
                0 -> UserWorkFragment.newInstance(
                    WorkListType.COLLECT,
                    userId
                )

                1 -> UserThoughtFragment.newInstance(
                    ThoughtListType.COLLECT_IDEA,
                    userId
                )

                2 -> UserThoughtFragment.newInstance(
                    ThoughtListType.COLLECT_QUESTION,
                    userId
                )

                else -> {
                    // The else branch covers position 3 and any higher position.
                    UserTopicFragment.newInstance(userId)
                }
            }
        }
    }
}

/*
 * Shows one category's screen: a header with its title and center-cropped image, above two
 * swipeable pages of works that a tab strip switches between. launch puts the category into the
 * intent, and initArgs reads it back into the lateinit field, which initView and initEvent then
 * depend on. initView builds the tab strip from two title strings and binds it to the ViewPager2.
 * It then fills the pager with two WorkCategoryFragment pages, hot then newest, in the same order
 * as the titles. initEvent wires the back button and a create button that is reached through a
 * login check.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.WorkListType
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityWorkCategoryBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.base.BaseViewPager2Adapter
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.blankj.utilcode.util.SizeUtils
import androidx.core.content.ContextCompat
import java.util.ArrayList

/**
 * 作品分类页等
 */
class WorkCategoryActivity : BaseCommunityActivity<ZActivityWorkCategoryBinding>() {

    companion object {

        private const val INTENT_KEY_CATEGORY = "intent_key_category"

        /**
         * The category is stored under INTENT_KEY_CATEGORY, the same key initArgs reads with
         * getSerializableExtra.
         */
        fun launch(context: Context, category: CategoryData) {
            val intent = Intent(context, WorkCategoryActivity::class.java)
            intent.putExtra(INTENT_KEY_CATEGORY, category)
            context.startActivity(intent)
        }

    }

    /**
     * Reading this before initArgs has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var category: CategoryData

    override fun initArgs() {
        super.initArgs()
        // The cast is to a non-null type, so starting this screen without the extra throws here
        // instead of yielding null.
        category = intent.getSerializableExtra(INTENT_KEY_CATEGORY) as CategoryData
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        mBinding.tvTitle.text = category.title
        Glide.with(getMContext()).load(category.image).centerCrop().into(mBinding.ivPhoto)

        // Title index must match page index: 0 is the hot list and 1 the newest list, the same
        // order as fragmentList below.
        val titles = ArrayList<String>().apply {
            add(getString(R.string.com_public_hot))
            add(getString(R.string.com_home_today_highlights_new))
        }

        val commonNavigator = CommonNavigator(getMContext()).also {
            it.adapter = object : CommonNavigatorAdapter() {
                // With the two titles above, the strip shows exactly two tabs.
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView =
                        BoldTransitionPagerTitleView(context).apply {
                            normalColor = ContextCompat.getColor(context, R.color.white80)
                            selectedColor =
                                ContextCompat.getColor(context, R.color.white)
                            text = titles[index]
                            // getDimension already returns a pixel value, so the size is set in
                            // COMPLEX_UNIT_PX to avoid scaling it a second time.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                this@WorkCategoryActivity.resources.getDimension(R.dimen.b_sp_15)
                            )
                            // Gives each tab 24 dp of padding on both sides.
                            val padding = UIUtil.dip2px(context, 24.0)
                            setPadding(padding, 0, padding, 0)
                            // Tapping tab index moves the pager, so tapping the second title sets
                            // currentItem to 1, the newest page.
                            setOnClickListener {
                                mBinding.vp.currentItem = index
                            }
                        }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).also {
                        it.setColors(ContextCompat.getColor(context, R.color.white))
                        // In MODE_EXACTLY the underline takes the fixed lineWidth set below (24
                        // dp) rather than the title's width.
                        it.mode = LinePagerIndicator.MODE_EXACTLY
                        it.lineWidth = SizeUtils.dp2px(24f).toFloat()
                        it.lineHeight = SizeUtils.dp2px(2f).toFloat()
                        it.roundRadius = SizeUtils.dp2px(2f).toFloat()
                    }
                }
            }
        }


        mBinding.indicator.navigator = commonNavigator
        // Binding after the navigator is attached keeps the indicator and tabs following the pager
        // as it is swiped.
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)

        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(
            WorkCategoryFragment.newInstance(
                workType = WorkListType.CATEGORY_HOT,
                category = category
            )
        )
        fragmentList.add(
            WorkCategoryFragment.newInstance(
                workType = WorkListType.CATEGORY_NEWEST,
                category = category
            )
        )
        // Pages are hosted by this activity, which owns both fragments in fragmentList order.
        mBinding.vp.adapter = BaseViewPager2Adapter(this, fragmentList)
    }

    override fun initEvent() {
        super.initEvent()

        mBinding.tvBack.setOnClickListener {
            finish()
        }

        // WorkCreateActivity is opened for this category only through the callback handed to
        // UserHelper.checkUserLogin.
        mBinding.cvCreate.setOnClickListener {
            UserHelper.checkUserLogin(getMContext()) {
                WorkCreateActivity.launch(getMContext(), category)
            }
        }
    }
}

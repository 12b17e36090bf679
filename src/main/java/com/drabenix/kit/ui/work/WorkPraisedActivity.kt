/*
 * Builds a paged screen of praise types for one work. The work id comes in through launch and is
 * read in initArgs; initData then fetches per-type praise counts and puts an extra entry with a
 * null type ahead of them. That one list feeds both the indicator's title views and the pager's
 * fragments, so tab n and page n always describe the same entry. Tapping a title moves the pager,
 * ViewPager2Helper.bind ties the indicator to the pager, and each title restyles itself when it is
 * selected or deselected.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.CommonPraiseCountResult
import com.norsarex.community.utils.EmojiUtil
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityWorkPraisedBinding
import com.drabenix.astronet.databinding.ZActivityWorkPraisedIndicatorBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.util.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WorkPraisedActivity : BaseCommunityActivity<ZActivityWorkPraisedBinding>(){

    /**
     * Stays 0 until initArgs runs, and also stays 0 if the extra is missing. It is sent with the
     * count request and passed to every page fragment.
     */
    private var workId = 0

    private val workViewModel by viewModels<WorkViewModel>()

    companion object {
        private const val INTENT_KEY_WORK_ID = "intent_key_work_id"

        // Puts the id under the same key that initArgs reads back. Any other way of starting this
        // activity leaves workId at 0.
        fun launch(context: Context, workId: Int) {
            val intent = Intent(context, WorkPraisedActivity::class.java)
            intent.putExtra(INTENT_KEY_WORK_ID, workId)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        // initData sends this id with its request, so it must be set before initData's coroutine
        // runs.
        workId = intent.getIntExtra(INTENT_KEY_WORK_ID, 0)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // The block starts only once the activity is resumed. A result other than Success leaves
        // the indicator and the pager without adapters, so the screen stays empty.
        lifecycleScope.launchWhenResumed {
            val praisedTypeCountResult = workViewModel.getPraisedTypeCount(workId)
            if (praisedTypeCountResult is HttpResult.Success) {
                val list = ArrayList<CommonPraiseCountResult>().apply {
                    // Index 0 holds an entry with a null type and a count of 0, ahead of the
                    // fetched per-type counts. A null type is drawn as text instead of an emoji
                    // and is passed to the fragment as type 0.
                    add(0, CommonPraiseCountResult(null, 0))
                    addAll(praisedTypeCountResult.value.originList)
                }
                // Example: if the fetch returns no types, the list holds only the null entry, so
                // its size is 1. The indicator is hidden, but the pager still shows one page, for
                // type 0.
                mBinding.indicator.visibility = if (list.size <= 1) View.GONE else View.VISIBLE
                val commonNavigator = CommonNavigator(mContext).apply {
                    adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return list.size
                        }

                        override fun getTitleView(
                            context: Context,
                            index: Int
                        ): IPagerTitleView {
                            // Inside this apply, mBinding resolves to the Indicator's own binding,
                            // because its member hides the activity's. These lines therefore fill
                            // in this title's views. The click handler needs
                            // this@WorkPraisedActivity to reach the pager.
                            return Indicator(context).apply {
                                val type = list[index].type
                                if (type == null) {
                                    mBinding.run {
                                        tvType.visibility = View.VISIBLE
                                        ivType.visibility = View.GONE
                                    }
                                } else {
                                    mBinding.run {
                                        tvType.visibility = View.GONE
                                        ivType.visibility = View.VISIBLE
                                        // If the emoji resource cannot be loaded, the image view
                                        // shows the black_30 color instead.
                                        Glide.with(mContext)
                                            .load(EmojiUtil.getEmojiRes(list[index].type ?: 0))
                                            .error(R.color.black_30)
                                            .into(ivType)
                                    }
                                }
                                // The prepended entry was built with a count of 0, so the first
                                // title always reads "0" whatever the fetched counts are.
                                mBinding.tvTypeCount.text = list[index].count.toString()
                                // Sets the pager to this title's index. The list order is shared
                                // with the adapter, so this lands on the matching page.
                                mBinding.root.setOnClickListener {
                                    this@WorkPraisedActivity.mBinding.vp.currentItem = index
                                }
                            }
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            return LinePagerIndicator(context).apply {
                                setColors(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.com_main_red
                                    )
                                )
                                // In exact mode the line is drawn at the fixed lineWidth of 24dp,
                                // 2dp high with 2dp rounded ends.
                                mode = LinePagerIndicator.MODE_EXACTLY
                                lineWidth = SizeUtils.dp2px(24f).toFloat()
                                lineHeight = SizeUtils.dp2px(2f).toFloat()
                                roundRadius = SizeUtils.dp2px(2f).toFloat()
                            }
                        }
                    }
                }
                mBinding.indicator.navigator = commonNavigator
                // Takes the same list as the navigator, which keeps the page count equal to the
                // title count.
                mBinding.vp.adapter = ViewPager2Adapter(list)
                ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
            }
        }
    }

    inner class ViewPager2Adapter(private val types: List<CommonPraiseCountResult>) :
        FragmentStateAdapter(this@WorkPraisedActivity) {
        /**
         * A position outside the list, or an entry with a null type, maps to type 0. Example:
         * position 0 is the prepended entry, so its fragment gets type 0.
         */
        override fun createFragment(position: Int): Fragment {
            return WorkPraisedFragment.newInstance(
                workId, types.getOrNull(position)?.type ?: 0
            )
        }

        override fun getItemCount(): Int {
            return types.size
        }
    }

    /**
     * A title view for the navigator. Its layout is inflated straight into this ConstraintLayout
     * when it is constructed.
     */
    inner class Indicator : ConstraintLayout, IPagerTitleView {
        lateinit var mBinding: ZActivityWorkPraisedIndicatorBinding

        /**
         * Passes null attributes to the two-argument constructor. That constructor does the
         * inflation, so mBinding is set before any callback can run.
         */
        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
            mBinding = ZActivityWorkPraisedIndicatorBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }

        /**
         * A selected title shows both its texts in the gradient red start color, in bold.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            mBinding.run {
                tvType.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.com_gradient_red_start
                    )
                )
                tvTypeCount.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.com_gradient_red_start
                    )
                )
                tvType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTypeCount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        /**
         * The night or day color is chosen by themeViewModel.isDarkMode() each time a tab is
         * deselected, so a theme change applies from the next deselection.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            mBinding.run {
                tvType.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (themeViewModel.isDarkMode()) R.color.com_text_level_2_night else R.color.com_text_level_2
                    )
                )
                tvTypeCount.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (themeViewModel.isDarkMode()) R.color.com_text_level_2_night else R.color.com_text_level_2
                    )
                )
                tvType.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTypeCount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }

        /**
         * Left empty, so the title's style does not change partway through a swipe. The style only
         * switches on onSelected and onDeselected.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

        }

    }
}

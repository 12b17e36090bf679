/*
 * Shows the user's growth level as a gallery banner of level cards kept in step with a seek bar,
 * above a tabbed pager of tasks grouped by category. initData loads the level config into
 * levelList and builds the banner; onResume, on every resume, loads tasks, builds the task tabs
 * once, refreshes currentUserLevel and currentUserPoints, hands the tasks to LevelSyncViewModel
 * and rebuilds the banner. Those two counters are shared state that the card binding reads, and
 * the user-info observer also writes them. The banner code treats a level value as its index in
 * levelList.
 */
package com.drabenix.kit.ui.user.level

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.transformer.AlphaPageTransformer
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.LevelData
import com.norsarex.community.data.LevelTaskData
import com.norsarex.community.vm.LevelViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityLevelBinding
import com.drabenix.astronet.databinding.ZActivityLevelIndicatorBinding
import com.drabenix.astronet.databinding.ZActivityLevelItemBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.common.H5Activity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.GradientPagerIndicator
import com.drabenix.kit.vm.LevelSyncViewModel
import com.drabenix.kit.vm.WechatViewModel
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlin.math.abs

class LevelActivity : BaseCommunityActivity<ZActivityLevelBinding>() {

    companion object {
        private const val INTENT_KEY_TARGET_KEY = "intent_key_target_key"
        /**
         * A null targetKey puts a null extra, so initArgs reads null and the task pager opens on
         * its first tab.
         */
        fun launch(context: Context, targetKey: TaskType? = null) {
            val intent = Intent(context, LevelActivity::class.java)
            intent.putExtra(INTENT_KEY_TARGET_KEY, targetKey?.key)
            context.startActivity(intent)
        }
    }

    private val userViewModel: UserViewModel by viewModels()
    private val levelViewModel: LevelViewModel by viewModels()
    private val levelSyncViewModel: LevelSyncViewModel by viewModels()
    private val wechatViewModel: WechatViewModel by viewModels()

    /**
     * Filled only from a successful level-config response; it backs both the banner adapter and
     * the per-page colours in the page callback, so it must not be cleared while the banner is
     * showing.
     */
    private val levelList: MutableList<LevelUIData> = mutableListOf()

    private var currentUserLevel = 0
    private var currentUserPoints = 0

    /**
     * Compared with each task's key in initTaskPages to choose the starting tab.
     */
    private var targetKey: String? = null

    /**
     * Guards registrations that must happen once even though initLevel runs after the config load
     * and again after every task load.
     */
    private var levelPagerBound = false

    override fun initArgs() {
        super.initArgs()
        targetKey = intent.getStringExtra(INTENT_KEY_TARGET_KEY)
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)

        // 动态渐变 AppBar 背景
        mBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                val scrollRange = mBinding.appBarLayout.totalScrollRange / 2
                if (verticalOffset == 0) {
                    // 完全展开状态下
                    mBinding.tvBarBg.alpha = 0f
                } else if (abs(verticalOffset) >= scrollRange) {
                    // 完全折叠状态下
                    mBinding.tvBarBg.alpha = 1f
                } else {
                    // 中间状态下，使用滑动的距离与最大可滑动高度比值获取透明度
                    mBinding.tvBarBg.alpha = abs(verticalOffset).toFloat() / scrollRange
                }
            })
    }

    override fun initEvent() {
        super.initEvent()

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvDesc.setOnClickListener {
            H5Activity.launchLevelDesc(mContext)
        }

        // Updates the counters the level cards read but does not rebind the banner; the next
        // initLevel call picks up the new values.
        userViewModel.userInfoLiveData.observeKt {
            currentUserLevel = it.level
            currentUserPoints = it.points

            UserHelper.bindAvatar(mBinding.ivAvatar, it, false)
        }
    }

    /**
     * Both requests are started here; whichever finishes later decides the counters that initLevel
     * sees.
     */
    override fun initData() {
        super.initData()
        userViewModel.getUserInfo(null, false)

        lifecycleScope.launch {
            // Only Success and ApiError are handled, so any other result leaves levelList empty
            // and the banner unbuilt.
            when (val result = levelViewModel.getLevelConfig()) {
                is HttpResult.Success -> {
                    levelList.clear()
                    levelList.addAll(result.value.originList.map { LevelUIData(it) })
                    initLevel()
                }
                is HttpResult.ApiError -> {
                    showToast(result.message)
                }
            }
        }

    }

    /**
     * Runs on every resume, so coming back from the H5 pages refetches tasks, points and level,
     * and rebinds the cards with them.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The WeChat-install flag is passed to the task request, so the returned task set can
            // depend on it.
            val isWechatInstall = wechatViewModel.isWechatInstall(mContext)
            when (val result = levelViewModel.getLevelTasks(isWechatInstall)) {
                is HttpResult.Success -> {
                    // Tabs are built before the counters change; initTaskPages returns early after
                    // the first successful response, so later responses only update the counters
                    // and LevelSyncViewModel.
                    initTaskPages(result.value.items)
                    currentUserLevel = result.value.level
                    currentUserPoints = result.value.points

                    levelSyncViewModel.updateTasks(result.value.items)

                    initLevel()
                }
                is HttpResult.ApiError -> {
                    showToast(result.message)
                }
            }
        }
    }

    /**
     * Safe to call repeatedly: the adapter is replaced on each call, while the page callback and
     * lifecycle observer are added only on the first. The banner is then moved to the current
     * level without animation.
     */
    private fun initLevel() {
        mBinding.seekBar.visibility = View.VISIBLE

        // On each page change, the seek bar's theme colour and the avatar background take the
        // selected level's bgColor; these index levelList by page position.
        if (!levelPagerBound) mBinding.banner.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding.seekBar.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                mBinding.seekBar.setThemeColor(levelList[position].bgColor)
                mBinding.seekBar.onPageSelected(position)

                // 改变等级背景色
                mBinding.rlAvatar.background.setTint(levelList[position].bgColor)

            }
        })
        val banner = mBinding.banner
        if (!levelPagerBound) banner.addBannerLifecycleObserver(this)
        levelPagerBound = true
        banner.setAdapter(object : BannerAdapter<LevelUIData, LevelViewHolder>(levelList) {
            override fun onCreateHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
                val binding = ZActivityLevelItemBinding.inflate(LayoutInflater.from(mContext))
                return LevelViewHolder(binding)
            }

            override fun onBindView(holder: LevelViewHolder, data: LevelUIData, position: Int, size: Int) {
                holder.mBinding.clBg.setBackgroundResource(data.bgRes)
                // The lock badge depends on the level value, while the score and progress widgets
                // below depend on the page position; both rely on level and position being equal.
                holder.mBinding.tvLock.visibility = if (data.level > currentUserLevel) View.VISIBLE else View.GONE
                holder.mBinding.ivLevel.setImageResource(data.levelRes)
                holder.mBinding.tvStar.setBackgroundResource(data.starRes)
                holder.mBinding.tvScore.visibility = if (position == currentUserLevel) View.VISIBLE else View.GONE
                holder.mBinding.clProgress.visibility = if (position == currentUserLevel) View.VISIBLE else View.GONE
                holder.mBinding.tvScore.setTextColor(data.textColor)
                holder.mBinding.tvProgress.shapeDrawableBuilder.setSolidColor(data.textColor).intoBackground()

                val set = ConstraintSet()
                set.clone(holder.mBinding.clProgress)
                // The bar width is the user's share of this level's point span. For example, with
                // min 100, max 200 and 150 points, the width is (150-100)/(200-100) = 0.5 of the
                // container.
                set.constrainPercentWidth(
                    holder.mBinding.tvProgress.id,
                    (currentUserPoints - data.levelInfo.min).toFloat() / (data.levelInfo.max - data.levelInfo.min)
                )
                set.applyTo(holder.mBinding.clProgress)

                TextViewCompat.setCompoundDrawableTintList(holder.mBinding.tvScore, ColorStateList.valueOf(data.textColor))
                holder.mBinding.tvScore.text = getString(R.string.growth_level_current_value, currentUserPoints)

                // Listeners are set on every card, but only the card for the current level opens
                // the detail page.
                holder.mBinding.clProgress.setOnClickListener {
                    if (data.level == currentUserLevel) {
                        H5Activity.launchLevelDetail(mContext)
                    }
                }
                holder.mBinding.tvScore.setOnClickListener {
                    if (data.level == currentUserLevel) {
                        H5Activity.launchLevelDetail(mContext)
                    }
                }

                // 状态文案
                val planetName = getString(data.planetRes)
                // Empty on the last card, where the full-level branch below is used instead, so it
                // is never shown there.
                val nextPlanetName = levelList.getOrNull(position + 1)?.let {
                    getString(it.planetRes)
                } ?: ""
                holder.mBinding.tvStatusLock.visibility = if (data.level > currentUserLevel) View.VISIBLE else View.GONE
                holder.mBinding.tvStatusLock.setTextColor(data.textColor)
                holder.mBinding.tvStatusLock.text = getString(R.string.growth_level_value_locked_planet, planetName)
                holder.mBinding.tvStatus.setTextColor(data.textColor)
                // Earlier levels read as unlocked and later ones as locked at their min points.
                // The current level shows the full-level text if it is the last entry; otherwise
                // it shows the points still needed.
                holder.mBinding.tvStatus.text = if (position < currentUserLevel) {
                    getString(R.string.growth_level_value_unlocked_planet, planetName)
                } else if (position == currentUserLevel) {
                    if (position == levelList.size - 1) {
                        // 已经满级
                        getString(R.string.growth_level_value_full_planet, planetName)
                    } else {
                        // Points needed are max - points + 1. For example, with max 200 and 150
                        // points, that is 51 more to reach the next planet.
                        getString(R.string.growth_level_increase_current_value_unlocked, data.levelInfo.max - currentUserPoints + 1, nextPlanetName)
                    }
                } else {
                    getString(R.string.growth_level_value_locked_planet_value, data.levelInfo.min)
                }
            }
        }).isAutoLoop(false)
            .setBannerGalleryEffect(26, 4, 0.8f)
            .addPageTransformer(AlphaPageTransformer(0.8f))

        // Both widgets are set after the adapter so that they start at the user's level rather
        // than at page 0.
        mBinding.seekBar.setCurrentLevel(currentUserLevel)
        mBinding.banner.setCurrentItem(currentUserLevel, false)
    }

    private fun initTaskPages(list: List<LevelTaskData>) {
        // Tabs and pages are built only from the first successful task response.
        if (mBinding.vp.adapter != null) {
            // 已经初始化，不再进行初始化
            return
        }
        // Groups tasks by category; a mutableMapOf keeps insertion order, so the tabs follow the
        // order in which each category first appears.
        val map = mutableMapOf<String, MutableList<LevelTaskData>>()
        list.forEach {
            map.getOrPut(it.zCategory) { mutableListOf() }.add(it)
        }
        val list = map.toList()

        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(ctx: Context, index: Int): IPagerTitleView {
                val indicator = TaskIndicator(ctx)
                // A tab's title comes from the first task in its group; since no group is empty, a
                // title is always found.
                indicator.mBinding.tvText.text = list[index].second.firstOrNull()?.zCategoryTitle
                indicator.setOnClickListener {
                    // Tapping a tab moves the pager; ViewPager2Helper.bind keeps the indicator
                    // following pager swipes.
                    mBinding.vp.setCurrentItem(index)
                }
                return indicator
            }

            override fun getIndicator(ctx: Context): IPagerIndicator {
                val indicator = GradientPagerIndicator(ctx)
                indicator.setGradientColors(Color.parseColor("#EF1235"), Color.parseColor("#00EF126E"))
                // 指示线使用固定宽度
                indicator.mode = 2
                indicator.setColors()
                indicator.lineWidth = SizeUtils.dp2px(64f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(6f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(1f).toFloat()
                return indicator
            }
        }

        mBinding.indicator.navigator = navigator
        mBinding.vp.adapter = TaskAdapter(list.map { it.first })
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
        var targetIndex = 0
        // With no break, the last category that contains the target key wins; with no match, or a
        // null key, the index stays 0.
        list.forEachIndexed { index, pair ->
            if (pair.second.any { it.key == targetKey }) {
                targetIndex = index
            }
        }
        mBinding.vp.setCurrentItem(targetIndex)
    }

    /**
     * Each page is a LevelTaskFragment built from its category key, in the same order as the
     * navigator tabs.
     */
    private inner class TaskAdapter(val categoryList: List<String>)
        : FragmentStateAdapter(this@LevelActivity) {

        override fun createFragment(position: Int): Fragment {
            return LevelTaskFragment.newInstance(categoryList[position])
        }

        override fun getItemCount(): Int {
            return categoryList.size
        }
    }

    private class LevelViewHolder(val mBinding: ZActivityLevelItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            // Item views are inflated without a parent, so they have no layout params; ViewPager2
            // requires its pages to use match_parent, which is set here.
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Callers pass a type to launch so that the tab holding the task with that key opens first.
     */
    enum class TaskType(val key: String) {
        PROFILE("complete_personal_information"),
        CREATE_WORK("creation_created"),
    }

    /**
     * Tab view for the category navigator: it turns white and bold when selected, and its text
     * colour blends while swiping.
     */
    inner class TaskIndicator : ConstraintLayout, IPagerTitleView {

        /**
         * Colours are resolved from the activity context, so the class is inner and can exist only
         * within this activity.
         */
        private var mSelectedColor = ContextCompat.getColor(this@LevelActivity.mContext, R.color.white)
        private var mNormalColor = ContextCompat.getColor(this@LevelActivity.mContext, R.color.com_text_level_3_night)
        lateinit var mBinding: ZActivityLevelIndicatorBinding

        constructor(context: Context) : this(context, null)

        constructor(
            context: Context,
            attrs: AttributeSet?
        ) : super(context, attrs) {
            // The binding is inflated and attached to this layout on construction, so mBinding is
            // ready before the adapter sets the title.
            mBinding = ZActivityLevelIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            mBinding.tvText.setTextColor(mSelectedColor)
            mBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            mBinding.tvText.setTextColor(mNormalColor)
            mBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            // Blends from the selected to the normal colour as leavePercent goes from 0 to 1; at
            // 0.5 the text is halfway between them.
            mBinding.tvText.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            // The mirror of onLeave: it moves from the normal to the selected colour as
            // enterPercent grows.
            mBinding.tvText.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
        }
    }

    /**
     * Wraps one config entry and derives all of its display resources from the level number alone.
     */
    data class LevelUIData(val levelInfo: LevelData) {
        val level: Int
            get() {
                return levelInfo.level
            }
        val planetRes: Int
            get() {
                // Levels 0 to 9 map one to one; any other value, including above 9 or negative,
                // falls back to the level-10 assets. The same rule holds for each lookup below.
                return when (level) {
                    0 -> R.string.growth_level_0_planet
                    1 -> R.string.growth_level_1_planet
                    2 -> R.string.growth_level_2_planet
                    3 -> R.string.growth_level_3_planet
                    4 -> R.string.growth_level_4_planet
                    5 -> R.string.growth_level_5_planet
                    6 -> R.string.growth_level_6_planet
                    7 -> R.string.growth_level_7_planet
                    8 -> R.string.growth_level_8_planet
                    9 -> R.string.growth_level_9_planet
                    else -> R.string.growth_level_10_planet
                }
            }
        val bgRes: Int
            get() {
                return when (level) {
                    0 -> R.drawable.z_svg_lv_0_bg
                    1 -> R.drawable.z_svg_lv_1_bg
                    2 -> R.drawable.z_svg_lv_2_bg
                    3 -> R.drawable.z_svg_lv_3_bg
                    4 -> R.drawable.z_svg_lv_4_bg
                    5 -> R.drawable.z_svg_lv_5_bg
                    6 -> R.drawable.z_svg_lv_6_bg
                    7 -> R.drawable.z_svg_lv_7_bg
                    8 -> R.drawable.z_svg_lv_8_bg
                    9 -> R.drawable.z_svg_lv_9_bg
                    else -> R.drawable.z_svg_lv_10_bg
                }
            }
        val levelRes: Int
            get() {
                return when (level) {
                    0 -> R.drawable.z_svg_lv_0
                    1 -> R.drawable.z_svg_lv_1
                    2 -> R.drawable.z_svg_lv_2
                    3 -> R.drawable.z_svg_lv_3
                    4 -> R.drawable.z_svg_lv_4
                    5 -> R.drawable.z_svg_lv_5
                    6 -> R.drawable.z_svg_lv_6
                    7 -> R.drawable.z_svg_lv_7
                    8 -> R.drawable.z_svg_lv_8
                    9 -> R.drawable.z_svg_lv_9
                    else -> R.drawable.z_svg_lv_10
                }
            }
        val starRes: Int
            get() {
                return when (level) {
                    0 -> R.drawable.z_ic_level_star_0
                    1 -> R.drawable.z_ic_level_star_1
                    2 -> R.drawable.z_ic_level_star_2
                    3 -> R.drawable.z_ic_level_star_3
                    4 -> R.drawable.z_ic_level_star_4
                    5 -> R.drawable.z_ic_level_star_5
                    6 -> R.drawable.z_ic_level_star_6
                    7 -> R.drawable.z_ic_level_star_7
                    8 -> R.drawable.z_ic_level_star_8
                    9 -> R.drawable.z_ic_level_star_9
                    else -> R.drawable.z_ic_level_star_10
                }
            }
        /**
         * Used for the seek bar theme and the avatar background tint when this level's page is
         * selected.
         */
        val bgColor: Int
            get() = when (level) {
                0 -> Color.parseColor("#D4D6DA")
                1 -> Color.parseColor("#EFDDC8")
                2 -> Color.parseColor("#F6C8D2")
                3 -> Color.parseColor("#F8DEAA")
                4 -> Color.parseColor("#D4DDF9")
                5 -> Color.parseColor("#DDE6F5")
                6 -> Color.parseColor("#EDCAB5")
                7 -> Color.parseColor("#C6EAF1")
                8 -> Color.parseColor("#C6EDD3")
                9 -> Color.parseColor("#EDF1C7")
                else -> Color.parseColor("#DDC8F2")
            }
        /**
         * Used for the card's score text, progress fill, status text and the score icon tint.
         */
        val textColor: Int
            get() = when (level) {
                0 -> Color.parseColor("#808080")
                1 -> Color.parseColor("#A18A6D")
                2 -> Color.parseColor("#B3818D")
                3 -> Color.parseColor("#A58B56")
                4 -> Color.parseColor("#7B85B0")
                5 -> Color.parseColor("#717580")
                6 -> Color.parseColor("#BF8563")
                7 -> Color.parseColor("#74A1AA")
                8 -> Color.parseColor("#73A584")
                9 -> Color.parseColor("#959B56")
                else -> Color.parseColor("#8969AA")
            }

    }
}

/*
 * Shows one badge's levels as a swipeable gallery for a given user and lets the owner wear, share
 * or pursue a level. launch packs the user and badge into the Intent, initArgs reads them back,
 * and initView builds the level indicator and banner. Each page change sets currentBadgeItem and
 * calls updateCurrentBadge, which is the single place that refreshes text and button visibility.
 * initEvent wires the buttons; wearing goes through BadgeViewModel and, on success, rewrites
 * isWear flags across the list before redrawing. initArgs must run before initView, since initView
 * reads badgeData.
 */
package com.drabenix.kit.ui.user.badge

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.transformer.AlphaPageTransformer
import com.norsarex.community.anim.ViewAnimator
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.BadgeData
import com.norsarex.community.data.BadgeItemData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.vm.BadgeViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityBadgeDetailBinding
import com.drabenix.astronet.databinding.ZActivityBadgeDetailItemBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.BadgeHelper
import com.drabenix.kit.helper.UserHelper

import kotlinx.coroutines.launch

class BadgeDetailActivity : BaseCommunityActivity<ZActivityBadgeDetailBinding>() {
    val badgeViewModel: BadgeViewModel by viewModels()

    private lateinit var userInfo: UserInfoData
    lateinit var badgeData: BadgeData
    lateinit var currentBadgeItem: BadgeItemData
    private lateinit var mAdapter: BannerAdapter<BadgeItemData, BadgeViewHolder>

    /**
     * When UserHelper.getUser() returns null the right side is null, so isSelf is false unless
     * userInfo.id is null as well.
     */
    private val isSelf: Boolean
        get() = userInfo.id == UserHelper.getUser()?.id

    override fun initArgs() {
        super.initArgs()
        // The cast throws if the extra is missing or of another type, so this screen expects to be
        // opened through launch, which sets both keys.
        userInfo = intent.getSerializableExtra(INTENT_KEY_USER_INFO) as UserInfoData
        badgeData = intent.getSerializableExtra(INTENT_KEY_BADGE_INFO) as BadgeData
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        // Opens on the worn level if there is one, otherwise on the target level.
        currentBadgeItem = badgeData.zWearBadgeItem ?: badgeData.zTargetBadgeItem
        // The level is used as 1-based: the banner starts at currentLevel - 1, so a current item
        // at level 3 opens on list index 2.
        val currentLevel: Int = badgeData.getLevel(currentBadgeItem)
        mBinding.indicator.visibility =
            if (badgeData.zLevelCount > 1) View.VISIBLE else View.GONE
        mBinding.indicator.setLevelCount(badgeData.zLevelCount)
        mBinding.indicator.setUnlockLevel(badgeData.zLevelObtain)
        mBinding.indicator.setCurrentLevel(currentLevel)
        // The page position indexes badgeData.list directly, so page order must match list order
        // for the indicator and buttons to describe the visible badge.
        mBinding.banner.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentBadgeItem = badgeData.list[position]
                updateCurrentBadge()
            }
        })
        mAdapter = object : BannerAdapter<BadgeItemData, BadgeViewHolder>(
            badgeData.list
        ) {
            override fun onCreateHolder(
                parent: ViewGroup,
                viewType: Int
            ): BadgeViewHolder {
                // Inflated without a parent, so BadgeViewHolder sets its own layout params.
                val inflate = ZActivityBadgeDetailItemBinding.inflate(LayoutInflater.from(mContext))
                return BadgeViewHolder(inflate)
            }

            override fun onBindView(
                holder: BadgeViewHolder,
                data: BadgeItemData,
                position: Int,
                size: Int
            ) {
                BadgeHelper.bindCover(holder.mBinding.ivBadge, data)
            }

        }
        mBinding.banner.addBannerLifecycleObserver(this)
            .setStartPosition(currentLevel - 1)
            .setAdapter(mAdapter)
            .isAutoLoop(false)
            .setBannerGalleryEffect(46, 8, 0.85f)
            .addPageTransformer(AlphaPageTransformer(0.8f))

        // Called once directly so the title, buttons and indicator match currentBadgeItem before
        // any page-change callback arrives.
        updateCurrentBadge()
        initAnim(mBinding.tvLight)
    }

    private fun initAnim(view: View) {
        // Waits for layout because pivotX needs the measured width; before layout the width is 0
        // and the swing would pivot on the left edge.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    ViewAnimator.animate(view)
                        .pivotX(view.width.toFloat())
                        .pivotY(0f)
                        .rotation(30f, 0f)
                        .alpha(0.5f, 1f)
                        .duration(1000)
                        .start()
                        .interpolator(LinearInterpolator())
                        .attachLifecycle(this@BadgeDetailActivity)
                    // Removing the listener after the first pass makes the swing-in run once
                    // rather than on every later layout.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Time shows for any obtained item; wear and share only for the viewer's own obtained item; go
     * only for the viewer's unobtained item that has a nonzero taskId.
     */
    private fun updateCurrentBadge() {
        mBinding.indicator.setCurrentLevel(badgeData.getLevel(currentBadgeItem))
        BadgeHelper.bindTitle(mBinding.tvTitle, currentBadgeItem)
        BadgeHelper.bindSubtitle(mBinding.tvSubtitle, currentBadgeItem)
        BadgeHelper.bindObtainTime(mBinding.tvTime, currentBadgeItem)
        BadgeHelper.bindBadgeWear(mBinding.tvWearTip, currentBadgeItem)
        mBinding.tvTime.visibility =
            if (currentBadgeItem.obtain) View.VISIBLE else View.GONE
        mBinding.tvWear.visibility =
            if (isSelf && currentBadgeItem.obtain) View.VISIBLE else View.GONE
        mBinding.tvShare.visibility =
            if (isSelf && currentBadgeItem.obtain) View.VISIBLE else View.GONE
        mBinding.tvGo.visibility =
            if (isSelf && !currentBadgeItem.obtain && currentBadgeItem.taskId != 0) View.VISIBLE else View.GONE
        mBinding.tvWear.text =
            if (currentBadgeItem.isWear) getString(R.string.badge_detail_page_wear_remove_btn) else getString(
                R.string.badge_detail_page_wear_btn
            )
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvWear.setOnClickListener {
            lifecycleScope.launch {
                // Toggles: a worn item is taken off, an unworn one is put on.
                val wear = !currentBadgeItem.isWear
                val result = badgeViewModel.wear(currentBadgeItem, wear)
                // On failure nothing local changes and only the result message is shown.
                if (result is HttpResult.Success) {
                    if (wear) {
                        showToast(getString(R.string.badge_detail_page_wear_toast))
                    } else {
                        showToast(getString(R.string.badge_detail_page_wear_remove_toast))
                    }
                    // Putting a badge on clears isWear on every other level, while taking it off
                    // clears only the current item, leaving the rest as they were.
                    if (wear) {
                        // Only the badge just put on stays marked as worn
                        badgeData.list.forEach {
                            it.isWear = currentBadgeItem.id == it.id
                        }
                    } else {
                        currentBadgeItem.isWear = false
                    }
                    // The whole range is redrawn because wearing may have changed the flag on any
                    // item in the list.
                    mAdapter.notifyItemRangeChanged(0, badgeData.list.size)
                    // Refreshes the button label, which now reads remove or wear according to the
                    // new flag.
                    updateCurrentBadge()
                } else {
                    showToast(result.message)
                }
            }
        }
        mBinding.tvShare.setOnClickListener {
            XPopuptwo.Builder(mContext)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .hasBlurBg(true)
                .enableDrag(false)
                .asCustom(BadgeShareDialog(mContext, userInfo, currentBadgeItem))
                .show()
        }
        mBinding.tvGo.setOnClickListener {
            // The button is hidden when taskId is 0, so a click always passes a nonzero id.
            BadgeTaskActivity.launch(mContext, currentBadgeItem.taskId)
        }
    }

    private class BadgeViewHolder(val mBinding: ZActivityBadgeDetailItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            // MATCH_PARENT makes each page fill the banner's page area.
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    companion object {
        private const val INTENT_KEY_USER_INFO = "intent_key_user_info"
        private const val INTENT_KEY_BADGE_INFO = "intent_key_badge_info"

        /**
         * Both objects go into the Intent as extras and are read back with getSerializableExtra in
         * initArgs.
         */
        fun launch(context: Context, userInfo: UserInfoData, badgeData: BadgeData) {
            context.startActivity(Intent(context, BadgeDetailActivity::class.java).apply {
                putExtra(INTENT_KEY_USER_INFO, userInfo)
                putExtra(INTENT_KEY_BADGE_INFO, badgeData)
            })
        }
    }
}

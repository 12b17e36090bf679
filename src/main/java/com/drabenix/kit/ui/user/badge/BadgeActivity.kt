/*
 * Shows a user's badge page, either the signed-in user's or another user's, with a header holding
 * the nickname, avatar, worn badge and a gradient badge count, above a list of badge groups that
 * each hold a three-column grid. The optional user id passed to launch is resolved in initArgs,
 * and isSelf and both data requests read that id. initView builds the header effects and the two
 * levels of adapters. initEvent fills the header from user info and marks which entries are worn.
 * initData loads the user info and the badge list; on the own page it also reports obtained but
 * unseen entries as read. The userInfo field stays null until the first user info arrives, and the
 * click handlers do nothing while it is null.
 */
package com.drabenix.kit.ui.user.badge

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.anim.ViewAnimator
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.BadgeData
import com.norsarex.community.data.BadgeGroupData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.vm.BadgeViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityBadgeHomeBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.BadgeHelper
import com.drabenix.kit.helper.UserHelper
import kotlinx.coroutines.launch
import kotlin.math.abs

class BadgeActivity : BaseCommunityActivity<ZActivityBadgeHomeBinding>() {

    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"

        /**
         * A null or omitted userId is still stored as an extra, and initArgs then falls back to
         * the signed-in user.
         */
        fun launch(context: Context, userId: String? = null) {
            val intent = Intent(context, BadgeActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    /**
     * lateinit, so isSelf or any request that runs before initArgs would throw.
     */
    private lateinit var userId: String
    var userInfo: UserInfoData? = null
    private lateinit var mAdapter: BaseQuickAdapter<BadgeGroupData, BaseViewHolder>

    private val userViewModel by viewModels<UserViewModel>()
    private val badgeViewModel by viewModels<BadgeViewModel>()

    /**
     * If nobody is signed in, the right side is null while userId is a non-null String, so this is
     * false.
     */
    fun isSelf(): Boolean {
        return userId == UserHelper.getUser()?.id
    }

    override fun initArgs() {
        super.initArgs()
        // A missing or blank extra means the current user's id, or an empty id when no user is
        // signed in.
        userId = intent.getStringExtra(INTENT_KEY_USER_ID)?.takeIf { it.isNotBlank() }
            ?: UserHelper.getUser()?.id.orEmpty()
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        mBinding.tvTitle.text =
            if (isSelf()) getString(R.string.badge_me_page_name) else ""

        val tip = mBinding.tvBadgeCount
        // The gradient spans the measured text width across and one text size down, so it is sized
        // to the text present at this point. CLAMP repeats the end colours past those bounds.
        val textWidth = tip.paint.measureText(tip.text.toString())
        val shader = LinearGradient(0.0f, 0.0f, textWidth, tip.textSize, intArrayOf(
            Color.parseColor("#FFCA3A"),
            Color.parseColor("#D37721")
        ), null, Shader.TileMode.CLAMP)
        tip.paint.shader = shader
        tip.typeface = Typeface.createFromAsset(getMContext().assets, "WeChatSansStd-Medium.otf")

        // Fades the bar background in over the first half of the collapse. With totalScrollRange
        // 400, half is 200: an offset of -100 gives alpha 0.5 and -250 gives 1. When half is 0,
        // every offset is either 0 or at least 0, so the division is never reached.
        mBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val halfTotalScrollRange = mBinding.appBarLayout.totalScrollRange / 2
            when {
                verticalOffset == 0 -> mBinding.tvBarBg.alpha = 0f
                abs(verticalOffset) >= halfTotalScrollRange -> mBinding.tvBarBg.alpha = 1f
                else -> mBinding.tvBarBg.alpha =
                    abs(verticalOffset) / halfTotalScrollRange.toFloat()
            }
        }

        mAdapter = object : BaseQuickAdapter<BadgeGroupData, BaseViewHolder>(R.layout.z_activity_badge_home_task, null) {
            // Partial updates with payloads rebind the whole item
            override fun convert(holder: BaseViewHolder, item: BadgeGroupData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: BadgeGroupData) {
                holder.setText(R.id.tv_title, item.zName)
                // The empty label and the grid are mutually exclusive, both keyed on whether the
                // group has badges.
                holder.getView<View>(R.id.tv_empty).isVisible = item.badges.isEmpty()

                val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
                recyclerView.isVisible = item.badges.isNotEmpty()
                // A new grid manager and inner adapter are made on every bind, including payload
                // rebinds. Nested scrolling is off so that the outer list does the scrolling.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = GridLayoutManager(getMContext(), 3)
                recyclerView.adapter =
                    object : BaseQuickAdapter<BadgeData, BaseViewHolder>(R.layout.z_activity_badge_home_task_item, item.badges.toMutableList()) {
                        override fun convert(holder: BaseViewHolder, item: BadgeData) {
                            BadgeHelper.bindCover(holder.getView(R.id.iv_badge), item)
                            BadgeHelper.bindCover(holder.getView(R.id.iv_badge_shake), item)
                            BadgeHelper.bindTitleShort(holder.getView(R.id.tv_title), item)
                            BadgeHelper.bindObtainTime(holder.getView<TextView>(R.id.tv_time), item)
                            BadgeHelper.bindBadgeLevel(holder.getView(R.id.level), item)

                            val ivBadge = holder.getView<android.widget.ImageView>(R.id.iv_badge)
                            val ivBadgeShake = holder.getView<android.widget.ImageView>(R.id.iv_badge_shake)
                            // Unbrowsed badges show the shaking image instead of the static one,
                            // but they only animate on the user's own page.
                            ivBadge.isVisible = item.zBrowsed
                            ivBadgeShake.isVisible = !item.zBrowsed
                            if (isSelf() && !item.zBrowsed) {
                                showBadgeNewAnim(ivBadgeShake)
                            }

                            holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                                // Before user info loads, a tap does nothing at all and the badge
                                // is not marked browsed. After that, the views are swapped
                                // directly rather than by rebinding the item.
                                val data = userInfo ?: return@setOnClickListener
                                item.setBrowsed()
                                ivBadge.isVisible = true
                                ivBadgeShake.isVisible = false
                                BadgeDetailActivity.launch(getMContext(), data, item)
                            }
                        }
                    }
            }
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(getMContext())
        mBinding.recycler.adapter = mAdapter

        initAnim()
    }

    private fun initAnim() {
        // Two decorative views slide diagonally while fading out, and their start delays of 2000
        // and 3000 ms stagger them. The translations are given in dp.
        ViewAnimator
            .animate(mBinding.tvMetro1)
            .dp().translationX(0f, -259.5f, 0f, 0f, 0f)
            .dp().translationY(0f, 150f, 0f, 0f, 0f)
            .alpha(1f, 0f, 0f, 0f, 0f)
            .duration(4000)
            .startDelay(2000)
            .repeatCount(ValueAnimator.INFINITE)
            .start()
            .attachLifecycle(this)

        ViewAnimator
            .animate(mBinding.tvMetro2)
            .dp().translationX(0f, -346f, 0f, 0f, 0f)
            .dp().translationY(0f, 200f, 0f, 0f, 0f)
            .alpha(1f, 0f, 0f, 0f, 0f)
            .duration(4000)
            .startDelay(3000)
            .repeatCount(ValueAnimator.INFINITE)
            .start()
            .attachLifecycle(this)

        // The header badge bobs 12 dp down and back, without end.
        ViewAnimator
            .animate(mBinding.ivBadge)
            .dp().translationY(0f, 12f, 0f)
            .duration(2000)
            .repeatCount(ValueAnimator.INFINITE)
            .start()
            .attachLifecycle(this)
    }

    /**
     * Waits for a layout pass so that view.width is real when the pivot is set to the top centre,
     * making the badge swing from its top edge. The rotation values shrink step by step to a rest
     * at 0 within each 4000 ms cycle.
     */
    fun showBadgeNewAnim(view: View) {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ViewAnimator.animate(view)
                    .pivotX(view.width / 2f)
                    .pivotY(0f)
                    .rotation(0F, 6F, -5.7F, 5.4F, -5.1F, 4.8F, -4.5F, 0F, 0F, 0F, 0F)
                    .repeatCount(ValueAnimator.INFINITE)
                    .duration(4000)
                    .start()
                    .interpolator(LinearInterpolator())
                    .attachLifecycle(this@BadgeActivity)
                // The listener removes itself, so each call starts the animation once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun initEvent() {
        super.initEvent()

        // Runs on every emission and both refreshes the header and recomputes the worn flags.
        observeKt(userViewModel.userInfoLiveData) { data ->
            userInfo = data
            UserHelper.bindNickname(mBinding.tvNickname, data)
            UserHelper.bindAvatar(mBinding.ivAvatar, data, false)
            BadgeHelper.bindCover(mBinding.ivBadge, data.badgeWear)
            val badgeWear = data.badgeWear
            if (badgeWear != null) {
                mBinding.tvTip.text = badgeWear.zName
            } else if (data.badgeCount > 0 || !isSelf()) {
                mBinding.tvTip.text = getString(R.string.badge_me_page_unworn)
            } else {
                mBinding.tvTip.text = getString(R.string.badge_me_page_earn_first)
            }
            mBinding.tvBadgeCount.text = data.badgeCount.toString()

            // Sets wear to true only on entries whose id equals the worn badge's id. With no worn
            // badge, every entry becomes false.
            mAdapter.data.forEach { zActivityBadgeHomeTaskGroupBean ->
                zActivityBadgeHomeTaskGroupBean.badges.forEach { zActivityBadgeHomeTaskItemBean ->
                    zActivityBadgeHomeTaskItemBean.list.forEach { list ->
                        list.wear = userInfo != null && userInfo?.badgeWear != null && list.id == userInfo?.badgeWear?.id
                    }
                }
            }
            // The empty payload list goes through the payload overload of convert, which rebinds
            // each group in full.
            mAdapter.notifyItemRangeChanged(0, mAdapter.data.size, mutableListOf<Any>())
        }

        mBinding.ivBack.setOnClickListener { finish() }

        // Checks every group, and each group whose badges contain an entry with the worn id
        // launches its first match. Nothing happens until userInfo is loaded.
        mBinding.ivBadge.setOnClickListener {
            userInfo?.let { info ->
                mAdapter.data.forEach { group ->
                    val badgeWear = group.badges.find { badgeData ->
                        badgeData.list.any { badge -> badge.id == userInfo?.badgeWear?.id }
                    }
                    badgeWear?.let {
                        BadgeDetailActivity.launch(getMContext(), info, it)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        userViewModel.getUserInfo(userId, true)

        lifecycleScope.launch {
            // Any result that is not a Success is ignored, and the list keeps its current
            // contents.
            val retBean = badgeViewModel.getBadgeList(userId)
            if (retBean is HttpResult.Success) {
                if (isSelf()) {
                    mAdapter.setList(retBean.value.originList)
                } else {
                    // Another user's page shows one group of obtained badges gathered from every
                    // group. The same string fills both of the group's text fields.
                    val badges = retBean.value.originList.flatMap { rea ->
                        rea.badges.filter { badge -> badge.zObtain }
                    }
                    mAdapter.setList(listOf(
                        BadgeGroupData(
                            getString(R.string.badge_user_page_earned),
                            getString(R.string.badge_user_page_earned),
                            badges.toMutableList()
                        )
                    ))
                }

                if (isSelf()) {
                    // Gathers the ids of entries that are obtained but not browsed and sends them
                    // in a single call. Nothing is sent when there are none.
                    val ids = mutableListOf<Int>()
                    retBean.value.originList.forEach { rea ->
                        rea.badges.forEach { badge ->
                            ids += badge.list.filter { it.obtain && !it.browsed }.map { it.id }
                        }
                    }
                    if (ids.isNotEmpty()) {
                        badgeViewModel.setBadgeRead(ids)
                    }
                }
            }
        }
    }
}

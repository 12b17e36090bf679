/*
 * Shows another user's profile page: it requests that user's info through UserViewModel using the
 * id passed in the fragment arguments, then fills the header, the counts and the follow button
 * from the observed LiveData. Three tabbed lists (works, thoughts, questions) sit in a ViewPager2
 * tied to a MagicIndicator, and the AppBarLayout scroll offset drives the fade of the collapsed
 * header bar. initArgs must run before initData and before the pager creates children, because
 * both read userId. The pager adapter is only attached once the first result arrives, either
 * success or the 200004 error. Follow, deny and report actions run as lifecycleScope coroutines
 * that only toast ApiError messages.
 */
package com.drabenix.kit.ui.home

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.FollowStatus
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentHomeOtherBinding
import com.drabenix.astronet.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.common.ReportActivity
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.dialog.MoreShareDialog.MorePopActionType
import com.drabenix.kit.ui.dialog.MoreShareDialog.MorePopShareType
import com.drabenix.kit.ui.message.UserChatActivity
import com.drabenix.kit.ui.user.UserFansActivity
import com.drabenix.kit.ui.user.UserFollowActivity
import com.drabenix.kit.ui.user.UserPraiseActivity
import com.drabenix.kit.ui.user.UserQuestionFragment
import com.drabenix.kit.ui.user.UserSeekSpotActivity
import com.drabenix.kit.ui.user.UserThoughtFragment
import com.drabenix.kit.ui.user.UserWorkFragment
import com.drabenix.kit.ui.user.device.UserDeviceActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import com.drabenix.kit.vm.HomeSyncViewModel
import com.drabenix.kit.vm.ShareViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * userInfo holds the last successfully loaded profile, and every navigation click handler below
 * returns without acting while it is still null.
 */
class OtherFragment : BaseCommunityFragment<ZFragmentHomeOtherBinding>() {

    companion object {
        private const val BUNDLE_USER_ID = "bundle_user_id"

        /**
         * The id goes into the arguments Bundle rather than a constructor, so it survives fragment
         * re-creation; initArgs reads it back under the same key.
         */
        fun newInstance(userId: String): OtherFragment {
            val args = Bundle()
            args.putString(BUNDLE_USER_ID, userId)
            val fragment = OtherFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * All three view models are scoped to this fragment through viewModels(), so each opened
     * profile gets its own instances.
     */
    private val homeSyncViewModel: HomeSyncViewModel by viewModels()
    internal val userViewModel: UserViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()

    /**
     * Stays null until the first user info or 200004 error result; both observers check it so that
     * only one adapter is ever attached to vp.
     */
    private var adapter: ViewPager2Adapter? = null
    /**
     * Reading it before initArgs has run throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    var userInfo: UserInfoData? = null

    override fun initArgs() {
        super.initArgs()
        // A missing argument becomes an empty string, which is then passed unchanged to
        // getUserInfo, the report and deny calls, and the child fragments.
        userId = arguments?.getString(BUNDLE_USER_ID) ?: ""
    }

    override fun initView() {
        // The order of these titles must match the positions in ViewPager2Adapter.createFragment
        // (0 works, 1 thoughts, 2 questions) and its fixed count of 3.
        val titles = arrayOf(
            getString(R.string.common_image_name),
            getString(R.string.common_thought_name),
            getString(R.string.common_question_name)
        )

        // 初始化 ViewPager2 和 MagicIndicator
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = BoldTransitionPagerTitleView(context)
                titleView.normalColor = ContextCompat.getColor(context, R.color.com_text_level_3)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.com_main_red)
                titleView.text = titles[index]
                titleView.textSize = 16f
                val padding = UIUtil.dip2px(context, 5.0).toInt()
                titleView.setPadding(padding, 0, padding, 0)
                // Tapping a title only moves the pager; ViewPager2Helper.bind below carries page
                // changes back to the indicator, so swipes and taps stay in sync.
                titleView.setOnClickListener {
                    mBinding.vp.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context, R.color.com_main_red))
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 24dp under each title
                // rather than matching the title's text width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBinding.indicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)

        // 初始化 AppBarLayout
        mBinding.apply {
            // Example: with totalScrollRange 300, offset 0 gives alpha 0, offset -150 gives
            // 150/300 = 0.5, and offset -300 or below gives alpha 1. Pull-to-refresh is enabled
            // only while the bar is fully expanded (offset 0 or more), so a downward drag on a
            // collapsed page scrolls the content instead of refreshing.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                //垂直偏移量verticalOffset，折叠和展开都会调这个方法，折叠是负数，展开是正数或0
                // 根据偏移量和总滚动范围的比例计算透明度，并设置给渐变 View
                //调整透明度有几个等级：完全透明、1%~99%透明、完全不透明，1%~99%透明时，根据偏移量调整透明值
                swipeRefreshLayout.isEnabled = verticalOffset >= 0
                // Because the zero offset is handled first and any other offset with a zero scroll
                // range falls into the next branch, the division below never runs with a zero
                // denominator.
                if (verticalOffset == 0) {
                    clBarHeader.alpha = 0f
                } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    clBarHeader.alpha = 1f
                } else {
                    val percentage = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    clBarHeader.alpha = percentage
                }
            })
            // A refresh re-requests the user info and tells HomeSyncViewModel to notify listeners.
            // The spinner is cleared immediately rather than when the response arrives.
            swipeRefreshLayout.setOnRefreshListener {
                initData()
                homeSyncViewModel.notifyUserHomeRefresh()
                swipeRefreshLayout.isRefreshing = false
            }
            // Each count view loads its own Typeface from the assets, so the same font file is
            // read four times on every initView.
            tvFollowCount.typeface = Typeface.createFromAsset(mContext.assets, "WeChatSansStd-Medium.otf")
            tvFansCount.typeface = Typeface.createFromAsset(mContext.assets, "WeChatSansStd-Medium.otf")
            tvAgreedCount.typeface = Typeface.createFromAsset(mContext.assets, "WeChatSansStd-Medium.otf")
            tvPraiseCount.typeface = Typeface.createFromAsset(mContext.assets, "WeChatSansStd-Medium.otf")
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Only an ApiError carrying code 200004 is handled here; every other error and result type
        // passes through this observer without any visible change.
        observeKt(userViewModel.httpResultLiveData) {
            if (it is HttpResult.ApiError) {
                if (it.code == 200004) {
                    mBinding.tvShare.visibility = View.GONE
                    mBinding.ivBgAbove.visibility = View.INVISIBLE
                    UserHelper.bindAvatar(mBinding.ivAvatar, "", "", false)
                    UserHelper.bindAvatar(mBinding.ivAvatarSmall, "", "", false)
                    mBinding.tvNickname.text = getString(R.string.com_user_not_found)
                    mBinding.tvFollowCount.text = "-"
                    mBinding.tvFansCount.text = "-"
                    mBinding.tvAgreedCount.text = "-"
                    mBinding.tvPraiseCount.text = "-"
                    mBinding.clChat.visibility = View.GONE
                    mBinding.clFollowAdd.visibility = View.GONE
                    // The pager is still attached in this branch, so the three tabs appear and
                    // request their lists with the same userId.
                    if (adapter == null) {
                        adapter = ViewPager2Adapter()
                        mBinding.vp.adapter = adapter
                    }
                }
            }
        }

        // Each successful load replaces userInfo, which all the click handlers read, and then
        // rebinds the whole header.
        observeKt(userViewModel.userInfoLiveData) { data ->
            userInfo = data
            if (adapter == null) {
                adapter = ViewPager2Adapter()
                mBinding.vp.adapter = adapter
            }
            mBinding.tvShare.visibility = View.VISIBLE
            val options = RequestOptions()
                .placeholder(R.drawable.com_my_cover_default_edit)
            // Glide is tied to this fragment's lifecycle, and the placeholder drawable shows until
            // the cover image loads.
            Glide.with(this).load(data.cover).apply(options).into(mBinding.ivBg)
            // The overlay above the cover is shown only when a cover URL is present; with an empty
            // one it is removed from layout (GONE), whereas the 200004 error path only hides it
            // (INVISIBLE).
            mBinding.ivBgAbove.visibility =
                if (data.cover.isNotEmpty()) View.VISIBLE else View.GONE
            UserHelper.bindAvatar(mBinding.ivAvatar, data, false)
            UserHelper.bindAvatar(mBinding.ivAvatarSmall, data, false)
            UserHelper.bindNickname(mBinding.tvNickname, data)
            UserHelper.bindNickname(mBinding.tvNicknameSmall, data)
            UserHelper.bindLevel(mBinding.ivLevel, data, false)
            UserHelper.bindBadge(mBinding.badge, data)
            UserHelper.bindCountry(mBinding.ivCountry, data)


            // An empty signature is replaced by the localized "no signature" text instead of
            // leaving the line blank.
            mBinding.tvSignature.text =
                data.signature.ifEmpty { getString(R.string.com_no_signature) }
            mBinding.tvFollowCount.text = UiUtils.getNum(data.followingCount)
            mBinding.tvFansCount.text = UiUtils.getNum(data.fansCount)
            mBinding.tvAgreedCount.text = UiUtils.getNum(data.agreeCount)
            mBinding.tvPraiseCount.text = UiUtils.getNum(data.gotStarCount)

            mBinding.tvFollowAdd.text = UserHelper.getFollowText(mContext, data.followStatus)
            // Any follow status other than UNFOLLOW marks the button as selected, so the selected
            // styling covers every followed variant.
            mBinding.tvFollowAdd.isSelected = data.followStatus != FollowStatus.UNFOLLOW
        }

        mBinding.tvBack.setOnClickListener { requireActivity().finish() }

        mBinding.tvShare.setOnClickListener {
            clickMore()
        }

        // The chat launch is wrapped in UserHelper.checkUserLogin and also needs userInfo to have
        // loaded, because it passes the loaded id and userName.
        mBinding.clChat.setOnClickListener {
            UserHelper.checkUserLogin(mContext) {
                userInfo?.let {
                    UserChatActivity.launch(mContext, it.id, it.userName)
                }
            }
        }

        mBinding.clFollowAdd.setOnClickListener {
            UserHelper.checkUserLogin(mContext) {
                userInfo?.let { data ->
                    if (data.followStatus == FollowStatus.UNFOLLOW) {
                        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled
                        // when the fragment is destroyed.
                        lifecycleScope.launch {
                            val result = userViewModel.followUser(data.id)
                            if (result is HttpResult.ApiError) {
                                showToast(result.message)
                            }
                        }
                    } else {
                        UserHelper.showUnfollowDialog(mContext, data.userName) {
                            lifecycleScope.launch {
                                val result = userViewModel.unfollowUser(data.id)
                                if (result is HttpResult.ApiError) {
                                    showToast(result.message)
                                }
                            }
                        }
                    }
                }
            }
        }
        mBinding.clFollow.setOnClickListener {
            userInfo?.let {
                UserFollowActivity.launch(mContext, it.id)
            }
        }
        mBinding.clFans.setOnClickListener {
            userInfo?.let {
                UserFansActivity.launch(mContext, it.id)
            }
        }
        mBinding.clAgreed.setOnClickListener {
            userInfo?.let {
                // agreeCount is converted to a string here, while the liked dialog below passes
                // gotStarCount directly as the format argument.
                val str = getString(
                    R.string.personal_home_page_total_upvote,
                    it.userName,
                    it.agreeCount.toString()
                )
                // isDestroyOnDismiss(true) discards the dialog on close, so each tap builds a new
                // one with the current counts.
                XPopuptwo.Builder(mContext)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(MineFragment.UserAgreedDialog(mContext, str)).show()
            }
        }
        mBinding.clLiked.setOnClickListener {
            userInfo?.let {
                val str =
                    getString(R.string.com_get_like, it.userName, it.gotStarCount)
                XPopuptwo.Builder(mContext)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(MineFragment.UserLikedDialog(mContext, str)).show()
            }
        }
        mBinding.clPraise.setOnClickListener {
            userInfo?.let {
                UserPraiseActivity.launch(mContext, it.id)
            }
        }
        mBinding.clDevice.setOnClickListener {
            userInfo?.let {
                UserDeviceActivity.launch(mContext, it.id)
            }
        }
        mBinding.clSpot.setOnClickListener {
            userInfo?.let {
                UserSeekSpotActivity.launch(mContext, it.id)
            }
        }
    }

    override fun initData() {
        super.initData()
        userViewModel.getUserInfo(userId)
    }

    /**
     * The menu always lists REPORT first, then DENY_CANCEL if the loaded user is already denied,
     * otherwise DENY; while userInfo is still null it offers DENY.
     */
    private fun clickMore() {
        val list: MutableList<Pair<MoreShareDialog.MorePopActionType, Boolean>> =
            mutableListOf()
        list.add(Pair(MoreShareDialog.MorePopActionType.REPORT, false))
        if (userInfo?.isUserDeny == true) {
            list.add(Pair(MoreShareDialog.MorePopActionType.DENY_CANCEL, false))
        } else {
            list.add(Pair(MoreShareDialog.MorePopActionType.DENY, false))
        }

        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(MoreShareDialog(mContext, list, object : MoreShareDialog.ClickListener {
                // Sharing is skipped entirely while userInfo has not loaded, because shareUser
                // needs the full profile object.
                override fun onShareClicked(type: MorePopShareType) {
                    userInfo?.let {
                        shareViewModel.shareUser(requireActivity(), type, it)
                    }
                }

                // Every action is wrapped in UserHelper.checkUserLogin, and report, deny and
                // cancel-deny use userId from the arguments rather than userInfo.id, so they do
                // not depend on the profile having loaded.
                override fun onActionClicked(type: MorePopActionType) {
                    UserHelper.checkUserLogin(mContext) {
                        when (type) {
                            MorePopActionType.REPORT -> {
                                ReportActivity.launchUserReport(mContext, userId)
                            }

                            MorePopActionType.DENY -> {
                                lifecycleScope.launch {
                                    val result =
                                        userViewModel.deny(userId, DenyType.USER)
                                    if (result is HttpResult.ApiError) {
                                        showToast(result.message)
                                    }
                                }
                            }

                            MorePopActionType.DENY_CANCEL -> {
                                lifecycleScope.launch {
                                    val result =
                                        userViewModel.cancelDeny(userId, DenyType.USER)
                                    if (result is HttpResult.ApiError) {
                                        showToast(result.message)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }))
            .show()
    }

    /**
     * FragmentStateAdapter(this) hosts the pages in this fragment's child fragment manager and
     * lifecycle, so the tab fragments are saved and restored with this profile.
     */
    private inner class ViewPager2Adapter : FragmentStateAdapter(this) {

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Position 0 shows created works, 1 shows created thoughts and any other position
                // shows questions, each for the same userId.
                0 -> UserWorkFragment.newInstance(WorkListType.CREATE, userId)
                1 -> UserThoughtFragment.newInstance(
                    ThoughtListType.CREATE_IDEA,
                    userId
                )

                else -> UserQuestionFragment.newInstance(userId)
            }
        }

        override fun getItemCount(): Int {
            // This fixed count must stay equal to the number of entries in the titles array built
            // in initView.
            return 3
        }
    }
}

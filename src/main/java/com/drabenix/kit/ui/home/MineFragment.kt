/*
 * Builds the user's own profile screen: a collapsing header filled from user info, and a three-tab
 * pager for works, thoughts and questions with a line indicator above it. Data enters through
 * refreshData, which runs on every resume and on pull-to-refresh and asks the view models to
 * reload user info, red-dot state and the latest badge. The LiveData observers registered in
 * initEvent then rebind the header, the message dot and the cached userInfo field. Other screens
 * can switch the visible tab or open the drawer through the activity-scoped HomeSyncViewModel. Two
 * nested popups each show one formatted title with a confirm button.
 */
package com.drabenix.kit.ui.home

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.core.CenterPopupView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.BadgeViewModel
import com.norsarex.community.vm.RedDotViewModel
import com.norsarex.community.vm.UploadViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogUserAgreedBinding
import com.drabenix.astronet.databinding.ZDialogUserLikedBinding
import com.drabenix.astronet.databinding.ZFragmentHomeMineBinding
import com.drabenix.astronet.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.base.BaseViewPagerFragmentAdapter
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.message.MessageActivity
import com.drabenix.kit.ui.user.UserCollectActivity
import com.drabenix.kit.ui.user.UserDraftActivity
import com.drabenix.kit.ui.user.UserFansActivity
import com.drabenix.kit.ui.user.UserFollowActivity
import com.drabenix.kit.ui.user.UserPraiseActivity
import com.drabenix.kit.ui.user.UserQuestionFragment
import com.drabenix.kit.ui.user.UserSeekSpotActivity
import com.drabenix.kit.ui.user.UserThoughtFragment
import com.drabenix.kit.ui.user.UserWorkFragment
import com.drabenix.kit.ui.user.badge.BadgeGetDialog
import com.drabenix.kit.ui.user.creative.CreativeActivity
import com.drabenix.kit.ui.user.device.UserDeviceActivity
import com.drabenix.kit.ui.user.info.UserInfoActivity
import com.drabenix.kit.ui.user.level.LevelActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.vd.AlbumViewDelegate
import com.drabenix.kit.view.ZTabMiddleIndicator
import com.drabenix.kit.vm.HomeSyncViewModel
import com.drabenix.kit.vm.ShareViewModel

import kotlin.math.abs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MineFragment : BaseCommunityFragment<ZFragmentHomeMineBinding>() {

    companion object {
        private const val BUNDLE_SHOW_BACK = "bundle_show_back"
        /**
         * Stores the flag in the fragment arguments so it is kept when the fragment is recreated;
         * the default of false gives the tab layout with the settings button instead of the back
         * button.
         */
        fun newInstance(showBack: Boolean = false): MineFragment {
            val args = Bundle()
            args.putBoolean(BUNDLE_SHOW_BACK, showBack)
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in initVD; the avatar click listener from initEvent calls it, so a tap before initVD
     * has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var albumVD: AlbumViewDelegate
    /**
     * Last non-null value from userInfoLiveData; while it is still null, the agreed dialog, the
     * liked dialog and sharing all do nothing.
     */
    private var userInfo: UserInfoData? = null
    /**
     * Activity-scoped, so user info and home sync events are shared with the host activity and
     * sibling fragments, while the viewModels() instances below belong to this fragment alone.
     */
    private val homeSyncViewModel by activityViewModels<HomeSyncViewModel>()
    internal val userViewModel by activityViewModels<UserViewModel>()
    private val badgeViewModel by viewModels<BadgeViewModel>()
    internal val uploadViewModel by viewModels<UploadViewModel>()
    private val redDotViewModel by viewModels<RedDotViewModel>()
    private val shareViewModel by viewModels<ShareViewModel>()

    override fun initArgs() {
        super.initArgs()
        // Gives false both when there are no arguments and when the key is absent.
        val showBack = arguments?.getBoolean(BUNDLE_SHOW_BACK) ?: false
        mBinding.tvBack.visibility = if (showBack) View.VISIBLE else View.GONE
        // INVISIBLE keeps the settings view's space in the layout, while GONE on the back view
        // removes its space.
        mBinding.tvSetting.visibility = if (showBack) View.INVISIBLE else View.VISIBLE
    }

    override fun initVD() {
        super.initVD()
        albumVD = AlbumViewDelegate(fragment = this)
        albumVD.bind(this)
    }

    override fun initView() {
        // Shows the default cover at once, so the header is not empty before the user info
        // observer loads the real cover over it.
        Glide.with(mContext)
            .load(R.drawable.com_my_cover_default_edit)
            .centerCrop()
            .into(mBinding.ivBg)
        // The title order must match the fragment order below and the indices 0, 1 and 2 used by
        // the turnMine observers in initEvent.
        val navigatorTitle = arrayOf(
            getString(R.string.common_image_name),
            getString(R.string.common_thought_name),
            getString(R.string.common_question_name),
        )
        // Clearing keeps the list at exactly three pages if initView runs again on the same
        // fragment instance.
        fragmentList.clear()
        fragmentList.add(UserWorkFragment.newInstance(WorkListType.CREATE))
        fragmentList.add(UserThoughtFragment.newInstance(ThoughtListType.CREATE_IDEA))
        fragmentList.add(UserQuestionFragment.newInstance())
        mBinding.vp.adapter = BaseViewPagerFragmentAdapter(this, fragmentList)
        val commonNavigator = CommonNavigator(mContext).apply {
            // Adjust mode spreads the three titles evenly across the navigator width instead of
            // letting it scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return navigatorTitle.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = ZTabMiddleIndicator(context)
                    titleView.mBinding.tvText.text = navigatorTitle[index]
                    // The title click moves the pager; ViewPager2Helper.bind below handles the
                    // other direction, moving the indicator when the pager scrolls.
                    titleView.setOnClickListener {
                        mBinding.vp.setCurrentItem(index)
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        setColors(ContextCompat.getColor(context, R.color.com_main_red))
                        // MODE_EXACTLY draws the line at the fixed 24dp lineWidth, whatever the
                        // width of the title text.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = SizeUtils.dp2px(24f).toFloat()
                        lineHeight = SizeUtils.dp2px(2f).toFloat()
                        roundRadius = SizeUtils.dp2px(2f).toFloat()
                    }
                }

            }
        }
        mBinding.indicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
        // The offset is 0 when the bar is fully expanded and negative while it collapses.
        // Pull-to-refresh is enabled only at 0, so the refresh gesture does not compete with
        // collapsing. Example alpha: with a scroll range of 300 and an offset of -150, the compact
        // header alpha is 150 / 300 = 0.5. At -300 or beyond it is 1. A range of 0 with any
        // nonzero offset takes the 1f branch, so the division never runs with a zero divisor.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            mBinding.swipeRefreshLayout.isEnabled = verticalOffset >= 0
            mBinding.clBarHeader.alpha = when {
                verticalOffset == 0 -> 0f
                abs(verticalOffset) >= mBinding.appBarLayout.totalScrollRange -> 1f
                else -> abs(verticalOffset).toFloat() / mBinding.appBarLayout.totalScrollRange
            }
        })
        // The spinner is turned off right after the requests start and does not wait for them to
        // finish; the home sync notification lets other observers reload their own content.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
            homeSyncViewModel.notifyUserHomeRefresh()
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        // All four counters load the same font file from assets.
        mBinding.tvFollowCount.typeface =
            Typeface.createFromAsset(context?.assets, "WeChatSansStd-Medium.otf")
        mBinding.tvFansCount.typeface =
            Typeface.createFromAsset(context?.assets, "WeChatSansStd-Medium.otf")
        mBinding.tvApprovedCount.typeface =
            Typeface.createFromAsset(context?.assets, "WeChatSansStd-Medium.otf")
        mBinding.tvPraiseCount.typeface =
            Typeface.createFromAsset(context?.assets, "WeChatSansStd-Medium.otf")
    }

    override fun initEvent() {
        super.initEvent()
        redDotViewModel.redDotLiveData.observeKt {
            // Either an unread system message or an unread chat is enough to show the dot.
            val hasMessageRedDot = it.unreadMsgRedDot || it.unreadChatRedDot
            mBinding.tvMessageRedDot.visibility =
                if (hasMessageRedDot) View.VISIBLE else View.GONE
        }
        homeSyncViewModel.turnMineWorkLiveData.observeKt {
            // Passing false jumps straight to the requested tab without the scroll animation.
            mBinding.vp.setCurrentItem(0, false)
        }
        homeSyncViewModel.turnMineIdeaLiveData.observeKt {
            mBinding.vp.setCurrentItem(1, false)
        }
        homeSyncViewModel.turnMineQuestionLiveData.observeKt {
            mBinding.vp.setCurrentItem(2, false)
        }
        // Null emissions are ignored, so the header and userInfo keep their previous values.
        userViewModel.userInfoLiveData.observeKt { data ->
            data ?: return@observeKt
            userInfo = data
            // 用户背景
            Glide.with(this)
                .load(data.cover)
                .placeholder(R.drawable.com_my_cover_default_edit)
                .into(mBinding.ivBg)
            // The overlay above the cover is shown only when the user has a custom cover URL.
            mBinding.ivBgAbove.visibility =
                if (data.cover.isNotEmpty()) View.VISIBLE else View.GONE
            UserHelper.bindAvatar(mBinding.ivAvatar, data, false)
            UserHelper.bindAvatar(mBinding.ivAvatarSmall, data, false)
            // 用户名
            UserHelper.bindNickname(mBinding.tvNickname, data)
            UserHelper.bindNickname(mBinding.tvNicknameSmall, data)
            // 用户等级
            UserHelper.bindLevel(mBinding.ivLevel, data)
            // 用户勋章
            UserHelper.bindBadge(mBinding.badge, data)
            // 用户所在国家
            UserHelper.bindCountry(mBinding.ivCountry, data)
            // 用户签名
            mBinding.tvSignature.text = data.signature.ifEmpty {
                getString(R.string.com_no_signature)
            }
            // 关注数
            mBinding.tvFollowCount.text = UiUtils.getNum(data.followingCount)
            // 粉丝数
            mBinding.tvFansCount.text = UiUtils.getNum(data.fansCount)
            // 获赞数
            mBinding.tvPraiseCount.text = UiUtils.getNum(data.gotStarCount)
            // 赞同数
            mBinding.tvApprovedCount.text = UiUtils.getNum(data.agreeCount)
        }
        // Avatar change flow: pick images, take the first one, upload it as an AVATAR attachment,
        // then save the first returned file URL as the new avatar. An empty pick returns before
        // the loading UI appears. An upload that succeeds with no files, and any result other than
        // Success or ApiError, ends without a message.
        mBinding.ivAvatar.setOnClickListener {
            albumVD.selectAvatar(object : AlbumViewDelegate.AlbumVDCallback {
                override fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {
                    super.onAlbumListResult(resultList)
                    lifecycleScope.launch {
                        val data = resultList.firstOrNull()
                            ?: return@launch
                        showLoading()
                        when (val upload = uploadViewModel.uploadAttachment(
                            itemType = ItemType.AVATAR,
                            filePath = data.filePath
                        )) {
                            is HttpResult.Success -> upload.value.firstOrNull()?.also { file ->
                                val update = userViewModel.updateUserInfo(avatar = file.url)
                                // Only an API error from saving the profile is shown; a successful
                                // save shows no message here.
                                if (update is HttpResult.ApiError) showToast(update.message)
                            }
                            is HttpResult.ApiError -> upload.message.also { showToast(it) }
                            else -> Unit
                        }
                        // Reached after every branch of the when, so the loading UI opened above
                        // is closed whether the upload worked or not.
                        hideLoading()
                    }
                }
            })
        }
        mBinding.tvBack.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.tvSetting.setOnClickListener {
            // The fragment only sends the request; the owner of the shared HomeSyncViewModel
            // decides how the drawer opens.
            homeSyncViewModel.openDrawer()
        }
        mBinding.tvMessage.setOnClickListener {
            MessageActivity.launch(mContext)
        }
        mBinding.tvShare.setOnClickListener {
            showShareDialog()
        }
        mBinding.tvNickname.setOnClickListener {
            LevelActivity.launch(mContext)
        }
        mBinding.clFollow.setOnClickListener {
            UserFollowActivity.launch(mContext)
        }
        mBinding.clFans.setOnClickListener {
            UserFansActivity.launch(mContext)
        }
        mBinding.clApproved.setOnClickListener {
            // Needs loaded user info. The agree count is converted to a string here, while the
            // liked dialog below passes gotStarCount unchanged, so each value must fit the
            // placeholder type in its string resource.
            userInfo?.also {
                XPopuptwo.Builder(context)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        UserAgreedDialog(
                            requireContext(),
                            getString(
                                R.string.personal_home_page_total_upvote,
                                it.userName,
                                it.agreeCount.toString()
                            )
                        )
                    )
                    .show()
            }
        }
        // Same pattern as the agreed dialog, using the received-likes count and its own layout.
        mBinding.clLiked.setOnClickListener {
            userInfo?.also {
                XPopuptwo.Builder(context)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        UserLikedDialog(
                            requireContext(),
                            getString(
                                R.string.com_get_like,
                                it.userName,
                                it.gotStarCount
                            )
                        )
                    )
                    .show()
            }
        }
        mBinding.llCreative.setOnClickListener {
            CreativeActivity.launch(mContext)
        }
        mBinding.tvCollect.setOnClickListener {
            UserCollectActivity.launch(mContext)
        }
        mBinding.tvLike.setOnClickListener {
            UserPraiseActivity.launch(mContext)
        }
        mBinding.tvDevice.setOnClickListener {
            UserDeviceActivity.launch(mContext)
        }
        mBinding.tvSites.setOnClickListener {
            UserSeekSpotActivity.launch(mContext)
        }
        mBinding.tvDraft.setOnClickListener {
            UserDraftActivity.launch(mContext)
        }
        mBinding.tvEdit.setOnClickListener {
            UserInfoActivity.launch(mContext)
        }
    }

    override fun initData() {
        super.initData()
        // When logged in, the current global language is sent to the server as part of the user
        // profile; the result is not checked.
        lifecycleScope.launch {
            // 登录状态同步个人信息
            if (userViewModel.isLogin()) {
                userViewModel.updateUserInfo(language = ZConstant.globalConfig.language)
            }
        }

    }

    /**
     * Every return to this screen, including coming back from the activities it launches, reloads
     * profile, red-dot and badge data.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Forces a fresh user info fetch instead of a cached one, and refreshes the red dot. After a
     * 200 ms delay it asks for the latest badge. When the response has a non-null latest badge, a
     * non-draggable blurred dialog shows it together with newMedalIdList. Failed calls and
     * responses without a latest badge show nothing. Because both onResume and pull-to-refresh
     * call this, the badge check runs on each of those events.
     */
    private fun refreshData() {
        //刷新个人信息
        userViewModel.getUserInfo(forceRefresh = true)
        redDotViewModel.refreshRedDot()
        lifecycleScope.launch {
            delay(200L)
            when (val result = badgeViewModel.getLatestBadge()) {
                is HttpResult.Success -> {
                    val value = result.value
                    val latest = value.latest
                    if (latest != null) {
                        XPopuptwo.Builder(mContext)
                            .isViewMode(false)
                            .isDestroyOnDismiss(true)
                            .hasBlurBg(true)
                            .enableDrag(false)
                            .asCustom(
                                BadgeGetDialog(
                                    mContext,
                                    value.newMedalIdList,
                                    latest,
                                    badgeViewModel
                                )
                            )
                            .show()
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Declared after initView but set at construction, so the list already exists when initView
     * fills it.
     */
    private val fragmentList = mutableListOf<Fragment>()

    /**
     * Opens the share sheet with an empty action list, so only the share targets do anything.
     * Sharing needs userInfo; when it has not loaded yet, the tap is ignored.
     */
    private fun showShareDialog() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(MoreShareDialog(mContext, emptyList(),
                object : MoreShareDialog.ClickListener {
                    override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                        userInfo?.also {
                            shareViewModel.shareUser(
                                requireActivity(),
                                type,
                                it
                            )
                        } ?: return
                    }

                    override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {

                    }
                })).show()
    }

    /**
     * The binding is inflated in createImplLayoutView, and onCreate then sets the title on it; the
     * lateinit field depends on that call order in the popup library.
     */
    class UserAgreedDialog(context: Context, val title: String) :
        CenterPopupView(context) {
        private lateinit var mBinding: ZDialogUserAgreedBinding

        override fun createImplLayoutView(): View {
            mBinding = ZDialogUserAgreedBinding.inflate(
                LayoutInflater.from(context),
                centerPopupContainer,
                false
            )
            return mBinding.root
        }

        override fun onCreate() {
            super.onCreate()
            mBinding.tvTitle.text = title
            mBinding.tvConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Built the same way as UserAgreedDialog, but with the liked-dialog layout; the title arrives
     * already formatted by the caller.
     */
    class UserLikedDialog(context: Context, val title: String) :
        CenterPopupView(context) {
        private lateinit var mBinding: ZDialogUserLikedBinding
        override fun createImplLayoutView(): View {
            mBinding = ZDialogUserLikedBinding.inflate(
                LayoutInflater.from(context),
                centerPopupContainer,
                false
            )
            return mBinding.root
        }

        override fun onCreate() {
            super.onCreate()
            mBinding.tvTitle.text = title
            mBinding.tvConfirm.setOnClickListener {
                dismiss()
            }
        }
    }
}

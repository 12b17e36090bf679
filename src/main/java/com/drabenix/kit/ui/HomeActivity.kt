/*
 * Hosts the main screen: a four-page ViewPager2 switched only through custom bottom tab views,
 * plus a side drawer with settings, theme, translation and feedback entries. An incoming intent
 * may carry a SchemeType and a string value, and initScheme turns them into a jump to a detail or
 * list screen, both at creation and in onNewIntent. Tab clicks, page changes and HomeSyncViewModel
 * events all end in onTabClicked, which keeps the selected tab and the pager page in step, so the
 * order of mTabs must match the adapter's page order. On start it also tries a splash ad, may show
 * an ad dialog that stays hidden once its link has been closed or opened, and checks for an app
 * upgrade.
 */
package com.drabenix.kit.ui

import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.norsarex.ad.ZAdSdk
import com.norsarex.ad.data.SplashAdData
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.anim.ViewAnimator
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.AdvertisementData
import com.norsarex.community.data.StarTagData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.TranslateData
import com.norsarex.community.sp.ZSharePreference
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.ConfigViewModel
import com.norsarex.community.vm.LoginViewModel
import com.norsarex.community.vm.RedDotViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityHomeBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.baselibrary.widget.CustomDialog
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.SPHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.service.Theme
import com.drabenix.kit.ui.common.H5Activity
import com.drabenix.kit.ui.contest.ContestCooperateActivity
import com.drabenix.kit.ui.contest.ContestDetailActivity
import com.drabenix.kit.ui.dialog.CreateDialog
import com.drabenix.kit.ui.dialog.CreateDialog.PublishType
import com.drabenix.kit.ui.dialog.LanguagePopupView
import com.drabenix.kit.ui.home.HomeFragment
import com.drabenix.kit.ui.home.MineFragment
import com.drabenix.kit.ui.home.NearbyFragment
import com.drabenix.kit.ui.home.SquareFragment
import com.drabenix.kit.ui.home.tab.BaseHomeTabView
import com.drabenix.kit.ui.news.NewsDetailActivity
import com.drabenix.kit.ui.news.NewsListActivity
import com.drabenix.kit.ui.seek.SeekSpotCreateActivity
import com.drabenix.kit.ui.setting.SettingActivity
import com.drabenix.kit.ui.thought.ThoughtCreateActivity
import com.drabenix.kit.ui.thought.ThoughtDetailActivity
import com.drabenix.kit.ui.topic.TopicDetailActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.ui.user.badge.BadgeTaskActivity
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.ui.work.WorkStarActivity
import com.drabenix.kit.vm.HomeSyncViewModel
import com.drabenix.kit.vm.UpgradeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity : BaseCommunityActivity<ZActivityHomeBinding>() {

    /**
     * Activity-scoped view models, created lazily on first access; homeSyncViewModel supplies the
     * navigation and refresh events wired up in initEvent and initTab.
     */
    private val homeSyncViewModel by viewModels<HomeSyncViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private val redDotViewModel by viewModels<RedDotViewModel>()
    private val upgradeViewModel by viewModels<UpgradeViewModel>()

    override fun initArgs() {
        super.initArgs()
        // The scheme is handled before the splash ad attempt, so a deep link starts its target
        // screen on creation.
        initScheme(intent)
        // 尝试展示开屏广告
        ZAdSdk.tryLaunchActivity(mContext, object : ZAdSdk.AdCallback {
            // Called for a splash ad that targets the in-app web page; a null zLangConfig or
            // redirectValue passes an empty URL.
            override fun onLaunchInsideWeb(
                context: Context,
                ad: SplashAdData
            ) {
                // 跳转app内webview
                H5Activity.launchCustom(
                    context, ad.name, ad.zLangConfig?.redirectValue ?: ""
                )
            }
        })
    }

    // 处理首页跳转逻辑
    private fun initScheme(intent: Intent) {
        // A missing extra yields null here and the method returns at the elvis check below, so a
        // plain launch with no scheme does nothing.
        val schemeType = intent.getSerializableExtra(INTENT_SCHEME_TYPE) as SchemeType?
        val schemeValue = intent.getStringExtra(INTENT_SCHEME_VALUE)
        ZLog.log("首页接收到scheme schemeType:$schemeType schemeValue:$schemeValue")
        schemeType ?: return
        // Numeric targets are parsed with toInt, and a null value becomes id 0.
        when (schemeType) {
            // 跳转作品详情
            SchemeType.WORK -> WorkDetailActivity.launch(mContext, schemeValue?.toInt() ?: 0)

            // 跳转灵感/提问详情
            SchemeType.IDEA, SchemeType.QUESTION -> ThoughtDetailActivity.launch(
                mContext, schemeValue?.toInt() ?: 0
            )

            // 跳转用户详情
            SchemeType.USER -> UserHomeActivity.launch(mContext, schemeValue)

            // 跳转标星
            SchemeType.STAR -> WorkStarActivity.launch(
                mContext, StarTagData(
                    schemeValue ?: "", 0.0
                )
            )

            // 跳转到首页最新tab
            SchemeType.CUSTOM_NEWEST -> homeSyncViewModel.turnNewest()

            // Contest detail takes the value as a numeric contest id.
            SchemeType.CONTEST -> ContestDetailActivity.launch(
                mContext, schemeValue?.toInt() ?: 0
            )

            // Cooperation page takes no value; schemeValue is ignored.
            SchemeType.CONTEST_COOPERATE -> ContestCooperateActivity.launch(
                mContext
            )

            // Badge task page gets the value as a numeric id, with 0 when absent.
            SchemeType.TASK -> BadgeTaskActivity.launch(mContext, schemeValue?.toInt() ?: 0)

            SchemeType.TOPIC -> TopicDetailActivity.launch(
                mContext, schemeValue?.toInt() ?: 0
            )

            // News with a null or blank value opens the list; otherwise the value is parsed as a
            // news id.
            SchemeType.NEWS -> {
                if (schemeValue.isNullOrBlank()) {
                    NewsListActivity.launch(mContext)
                } else {
                    NewsDetailActivity.launch(mContext, schemeValue.toInt())
                }
            }

            else -> {}
        }
    }

    companion object {
        private const val INTENT_SCHEME_TYPE = "intent_scheme_type"
        private const val INTENT_SCHEME_VALUE = "intent_scheme_value"

        fun launch(
            context: Context, schemeType: SchemeType? = null, schemeValue: String? = null
        ) {
            // The interceptor's onJumpHome result decides the path: startActivity runs only when
            // intercept is null or onJumpHome returns null.
            ZKitSDK.intercept?.onJumpHome(context) ?: context.startActivity(
                Intent(
                    context, HomeActivity::class.java
                ).apply {
                    // The enum is stored as a Serializable extra, matching the
                    // getSerializableExtra read in initScheme.
                    putExtra(INTENT_SCHEME_TYPE, schemeType)
                    putExtra(INTENT_SCHEME_VALUE, schemeValue)
                })
        }
    }

    override fun initView() {
        super.initView()
        initVP()
        initTab()
        // A page change, including one caused by a tab click, refreshes status bar fonts and
        // drawer lock, then reselects the matching tab.
        mBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateDarkFont()
                // The drawer can only be swiped open on page 3 (Mine); on every other page it is
                // locked closed.
                mBinding.drawerLayout.setDrawerLockMode(if (position == 3) LOCK_MODE_UNLOCKED else LOCK_MODE_LOCKED_CLOSED)
                // Tab选中定位
                when (position) {
                    0 -> mBinding.tabHome.performClick()
                    1 -> mBinding.tabNearby.performClick()
                    2 -> mBinding.tabSquare.performClick()
                    // Clicking tabMine here goes through its login check like a user tap.
                    3 -> mBinding.tabMine.performClick()
                }
            }
        })
    }

    /**
     * Page 3 calls updateImmersive(false); all other pages use its default argument.
     */
    private fun updateDarkFont() {
        if (mBinding.vp.currentItem == 3) {
            updateImmersive(false)
        } else {
            updateImmersive()
        }
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(homeSyncViewModel.turnNewestLiveData) {
            mBinding.tabHome.performClick()
        }
        observeKt(homeSyncViewModel.drawerOpenLiveData) {
            mBinding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // After a login, Home is reselected and a new adapter replaces the old one, so the pages
        // are created again.
        observeKt(loginViewModel.loginLiveData) {

            mBinding.tabHome.performClick()
            initVP()
        }
        // Work, idea and question events all just select the Mine tab through its click listener,
        // login check included.
        observeKt(homeSyncViewModel.turnMineWorkLiveData) {
            mBinding.tabMine.performClick()
        }
        observeKt(homeSyncViewModel.turnMineIdeaLiveData) {
            mBinding.tabMine.performClick()
        }
        observeKt(homeSyncViewModel.turnMineQuestionLiveData) {
            mBinding.tabMine.performClick()
        }
        observeKt(userViewModel.userInfoLiveData) {
            // A null user info is ignored, leaving the drawer header unchanged.
            it?: return@observeKt
            // 更新用户名和注册天数
            mBinding.tvUserName.text = it.userName
            mBinding.tvUserDay.text = it.registerDay.toString()

        }
        observeKt(themeViewModel.darkModeLiveData) {
            // Status bar icons are light-mode (dark icons) only when the skin is not dark.
            BarUtils.setStatusBarLightMode(this@HomeActivity, !isDarkSkin())
            mBinding.tvTheme.setBackgroundResource(if (it) R.drawable.com_svg_draw_dark_night else R.drawable.com_svg_draw_light)
        }
        observeKt(redDotViewModel.redDotLiveData) {
            // Mine tab shows a red dot when there are unread messages or unread chats.
            mBinding.tabMine.updateRedDot(it.unreadMsgRedDot || it.unreadChatRedDot)
        }
        observeKt(configViewModel.selectTranslateLiveData){
            mBinding.tvTranslate.text = it.value
        }
        // 侧边栏设置入口
        mBinding.tvSetting.setOnClickListener {
            SettingActivity.launch(mContext)
        }
        // 侧边栏主题入口
        mBinding.tvTheme.setOnClickListener {
            // A null dark-mode value counts as light, so the click switches to dark.
            if (themeViewModel.darkModeLiveData.value == true) {
                themeViewModel.updateTheme(Theme.LIGHT)
            } else {
                themeViewModel.updateTheme(Theme.DARK)
            }
        }
        // 侧边栏翻译入口
        mBinding.tvTranslate.setOnClickListener {
            showTranslateDialog()
        }
        // 侧边栏意见反馈入口
        mBinding.tvFeedback.setOnClickListener {
            H5Activity.launchFeedback(mContext)
        }
        // 侧边栏提示信息
        mBinding.llTip.visibility = if (SPHelper.getAnimShown()) View.GONE else View.VISIBLE
        mBinding.llTip.setOnClickListener {
            // The flag is saved before the fade, so the tip stays hidden on later launches even if
            // the animation is cut short.
            SPHelper.setAnimShown()
            ViewAnimator.animate(mBinding.llTip)
                .alpha(1f, 0f)
                .duration(300)
                .onStop { mBinding.llTip.visibility = View.GONE }
                .start()
        }
        // Five seconds after events are bound, the tip dismisses itself through the same click
        // path; lifecycleScope cancels the wait if the activity is destroyed first.
        lifecycleScope.launch {
            delay(5000)
            mBinding.llTip.performClick()
        }

    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // getAd suspends; a null result shows no dialog.
            val ad = configViewModel.getAd()
            ad?.run {
                showAdDialog(ad)
            }
        }
        // 检查应用更新
        upgradeViewModel.checkAppUpgrade(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        initScheme(intent)
    }

    /**
     * Called from initView and after login; each call installs a fresh adapter.
     */
    private fun initVP() {
        mBinding.vp.let {
            it.isUserInputEnabled = false // 禁用手动滑动
            // With a limit of 4 and only 4 pages, every page stays loaded once created.
            it.offscreenPageLimit = 4 // 预加载Fragment数量
            it.adapter = ViewPager2Adapter()
        }
    }

    /**
     * List order is page order: onTabClicked uses each tab's index as the pager position, so Home
     * is 0 and Mine is 3.
     */
    private fun initTab() {
        mTabs.clear()
        mTabs.add(mBinding.tabHome)
        mTabs.add(mBinding.tabNearby)
        mTabs.add(mBinding.tabSquare)
        mTabs.add(mBinding.tabMine)

        // 监听tab是否双击
        bindDoubleClick(mBinding.tabHome, { onTabClicked(mBinding.tabHome) },
            { homeSyncViewModel.refreshHome() })
        mBinding.tabNearby.setOnClickListener { onTabClicked(it) }
        bindDoubleClick(mBinding.tabSquare,
            { onTabClicked(mBinding.tabSquare) },
            { homeSyncViewModel.refreshSquare() })
        mBinding.tabMine.setOnClickListener {
            // Mine is selected only through checkUserLogin's callback.
            UserHelper.checkUserLogin(mContext) {
                onTabClicked(it)
            }
        }
        mBinding.ivCreate.setOnClickListener {
            showCreateDialog()
        }
        // Skips the default selection when some tab already reports selected.
        if (mTabs.any { it.isSelected }) {
            return
        }
        // 默认选中首页Tab
        lifecycleScope.launchWhenResumed {
            mTabs.first().performClick()
        }
    }

    /**
     * The touch listener returns true for every event, so touches never reach the view's normal
     * click handling and the detector alone decides. GestureDetector reports onSingleTapUp on the
     * first tap of a double tap too, so a double tap runs singleCallback and then doubleCallback.
     */
    private fun bindDoubleClick(
        view: View, singleCallback: () -> Unit, doubleCallback: () -> Unit
    ) {
        val gestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                singleCallback.invoke()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                doubleCallback.invoke()
                return true
            }
        })

        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        // Covers performClick calls, which bypass the touch listener, so programmatic clicks still
        // select the tab.
        view.setOnClickListener { singleCallback.invoke() }
    }

    /**
     * Example: clicking tabSquare marks only it selected and sets page 2 without smooth scrolling.
     */
    private fun onTabClicked(view: View) {
        mTabs.forEach { it.updateSelected(view == it) }
        mBinding.vp.setCurrentItem(mTabs.indexOf(view), false)
    }


    /**
     * Filled by initTab; cleared first so a repeat call does not add duplicates.
     */
    private val mTabs = mutableListOf<BaseHomeTabView>()

    private inner class ViewPager2Adapter : FragmentStateAdapter(this@HomeActivity) {
        // Any position from 3 up gets MineFragment; getItemCount limits positions to 0..3.
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment.newInstance()
                1 -> NearbyFragment.newInstance()
                2 -> SquareFragment.newInstance()
                else -> MineFragment.newInstance()
            }
        }

        override fun getItemCount() = 4
    }

    /**
     * Shows the publish chooser; each choice needs a logged-in user before its create screen
     * opens.
     */
    private fun showCreateDialog() {
        val builder = XPopuptwo.Builder(this).isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
        val dialog = CreateDialog(mContext)
        dialog.setPublishClickListener(object : CreateDialog.ClickListener {
            override fun onPublishClicked(type: PublishType) {
                UserHelper.checkUserLogin(mContext) {
                    when (type) {
                        PublishType.WORK -> WorkCreateActivity.launch(mContext)
                        PublishType.IDEA -> ThoughtCreateActivity.launch(
                            mContext, ThoughtType.IDEA
                        )

                        PublishType.QUESTION -> ThoughtCreateActivity.launch(
                            mContext, ThoughtType.QUESTION
                        )

                        PublishType.SEEK_SPOT -> SeekSpotCreateActivity.launch(mContext)
                    }
                }
                // Dismissal follows the checkUserLogin call whether or not its callback ran.
                dialog.dismiss()
            }
        })
        builder.asCustom(dialog).show()
    }
    /**
     * Kept so the pick callback can close the popup once the server accepts the change.
     */
    private var translateDialog: BasePopupView? = null
    /**
     * Marks the current language as selected, then anchors the popup to the drawer's translate
     * entry.
     */
    private fun showTranslateDialog() {
        val translateList =  configViewModel.getTranslateLanguageList()
        val current = configViewModel.getCurrentTranslate()
        translateList.forEach {
            it.isSelect = it.key == current
        }
        translateDialog =  XPopuptwo.Builder(mContext).isViewMode(false).atView(mBinding.tvTranslate).hasShadowBg(false)
            .autoOpenSoftInput(false).isDestroyOnDismiss(true)
            .asCustom( LanguagePopupView(mContext, themeViewModel.isDarkMode(),translateList,object : LanguagePopupView.OnSelectorPickListener {
                override fun onItemPick(data: TranslateData) {
                    lifecycleScope.launch {
                        // Only HttpResult.Success closes the popup; any other result leaves it
                        // open for another pick.
                        val request = userViewModel.updateUserInfo(translateLanguage = data.key)
                        when(request){
                            is HttpResult.Success -> {
                                translateDialog?.dismiss()
                            } else -> {}
                        }

                    }
                }
            }))
            translateDialog?.show()

    }

    /**
     * Held so the click handlers, built before the dialog exists, can dismiss it.
     */
    private var adDialog : CustomDialog? = null

    private fun showAdDialog(advertisement: AdvertisementData) {
        // The stored value is the redirect URL of the last ad closed or opened; an ad with the
        // same URL is skipped, while one with a new URL shows.
        if(ZSharePreference.getString("z_ad_is_showed") == advertisement.redirectUrl){
            return
        }
        val mCustomerDialog = CustomDialog.Builder(this)
            .cancelTouchout(false)
        adDialog =  mCustomerDialog.view(R.layout.z_dialog_ad)
                .style(R.style.AdDialog)
                .addViewOnclick(R.id.iv_delete) {
                    // Both the close button and the ad card store the URL, so either action hides
                    // this ad from later launches.
                    ZSharePreference.putString("z_ad_is_showed", advertisement.redirectUrl)
                    adDialog?.dismiss()
                }
                .addViewOnclick(R.id.cv_item) {
                    ZSharePreference.putString("z_ad_is_showed", advertisement.redirectUrl)
                    LinkHelper.handleLink(mContext, advertisement.redirectUrl)
                    adDialog?.dismiss()
                }
                .build()
        // The image is loaded after build, into the custom view of the builder that created the
        // dialog.
        Glide.with(mContext).load(advertisement.imageUrl).centerCrop()
            .into(mCustomerDialog.getCustomView().findViewById<ImageView>(R.id.iv_ad))

        adDialog?.show()
    }

    private var mPressedTime: Long = 0
    /**
     * Back closes an open drawer first; otherwise exiting needs two presses within 2000 ms.
     */
    override fun onBackPressed() {
        // 按返回键时触发
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else { // 退出应用
            val mNowTime: Long = System.currentTimeMillis() //获取本次按键时间
            // mPressedTime starts at 0, so the first press always shows the tip. Example: presses
            // at 10000 and 11500 ms differ by 1500, not above 2000, so the second press exits.
            if (mNowTime - mPressedTime > (2 * 1000)) { //比较两次按键时间差
                val exitTip = getString(R.string.com_tip_exit_app)
                showToast(exitTip)
                // Each press that only shows the tip restarts the two-second window.
                mPressedTime = mNowTime
            } else { //The second time I pressed the button does not exceed 2 seconds
                super.onBackPressed() //This is responsible for the app's exit
            }
        }
    }


}

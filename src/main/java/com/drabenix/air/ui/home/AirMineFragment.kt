/*
 * Shows the account and settings screen. It fills the header and the account-only rows from the
 * logged-in user, keeps the theme, language, cache-size and report-count labels current, and sends
 * each row tap to a settings, web or about screen. User data comes from an activity-scoped
 * UserViewModel, while login, red-dot and theme state live in fragment-scoped view models.
 * initView draws the first state, initEvent attaches observers and click listeners, initData
 * requests a server-side user update, and onResume re-fetches user info, red-dot counts and cache
 * size. Logout and cache clearing both ask for confirmation in a popup first.
 */
package com.drabenix.air.ui.home

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.vm.LoginViewModel
import com.norsarex.community.vm.RedDotViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.air.AirConst
import com.drabenix.air.AirPartActivity
import com.drabenix.air.ui.me.AirAboutActivity
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.air.util.DialogUtils
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.FragmentAirMineBinding
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.astronet.util.UiUtils
import com.drabenix.astronet.util.yyUtil.CleanCacheUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.service.Theme
import com.drabenix.kit.ui.setting.SettingLanguageActivity
import com.drabenix.kit.ui.setting.SettingPasswordActivity
import com.drabenix.kit.ui.setting.SettingPrivacyActivity
import com.drabenix.kit.ui.setting.SettingSecurityActivity
import com.drabenix.kit.ui.setting.SettingThemeActivity
import com.drabenix.kit.ui.user.info.UserInfoActivity
import com.drabenix.kit.vm.ThemeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AirMineFragment : BaseViewBindingFragment<FragmentAirMineBinding>() {
    companion object {
        /**
         * A factory with no arguments, so the fragment carries no bundle state.
         */
        fun newInstance(): AirMineFragment {
            return AirMineFragment()
        }
    }

    /**
     * Scoped to the activity, so this user state is shared with other fragments of the same
     * activity; the view models below live only as long as this fragment.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val redDotViewModel: RedDotViewModel by viewModels()
    /**
     * Fragment-scoped; its themeLiveData drives the tvTheme label set in initEvent.
     */
    val themeViewModel: ThemeViewModel by viewModels()

    override fun initView() {
        // The cached user is shown only when logged in. Otherwise null is passed, which draws the
        // logged-out state even if stale data remains in the LiveData.
        if (userViewModel.isLogin()) {
            loadUserData(userViewModel.userInfoLiveData.value)
        } else {
            loadUserData(null)
        }

        //多语言
        if (PreferenceHelper.getLANGE() != null){
            if (PreferenceHelper.getLANGE() == ""){
                    mBinding.tvLanguage.setText(getString(R.string.com_follow_the_system))
            }else if(PreferenceHelper.getLANGE() == "zh"){
                mBinding.tvLanguage.setText("简体中文")
            }else if(PreferenceHelper.getLANGE() == "en"){
                mBinding.tvLanguage.setText("English")
            }
        }
    }

    /**
     * Switches the header and account rows between the logged-out and logged-in looks. A null user
     * gets the default avatar and a login prompt, and the signature, account label and the info,
     * security, privacy, report and logout rows are hidden.
     */
    private fun loadUserData(user: UserInfoData?) {
        if (user == null) {
            Glide.with(mContext)
                .load(R.drawable.empty_user)
                .into(mBinding.ivUserAvatar)
            mBinding.tvUserName.text = getString(R.string.account_login)
        } else {
            UserHelper.bindAvatar(mBinding.ivUserAvatar, user)
            mBinding.tvUserName.text = user.userName
            mBinding.tvUserSignature.text = user.signature
        }

        // One visibility value drives every account-only view, so these rows appear and vanish
        // together.
        val visibility = if (user != null) View.VISIBLE else View.GONE
        mBinding.tvUserSignature.visibility = visibility
        mBinding.tvAccount.visibility = visibility

        mBinding.clUserInfo.visibility = visibility
        mBinding.clSecurity.visibility = visibility
        mBinding.clPrivacy.visibility = visibility
        mBinding.clBt.visibility = visibility
        mBinding.clLogout.visibility = visibility
    }

    override fun initEvent() {
        super.initEvent()

        // Only a false login state resets the screen. A true one waits for userInfoLiveData to
        // deliver the user, which the next observer handles.
        loginViewModel.loginLiveData.observeKt {
            if (!it) {
                loadUserData(null)
            }
        }
        userViewModel.userInfoLiveData.observeKt {
            // Null user updates are ignored, so a cleared user alone does not blank the header;
            // logout reaches the screen through loginLiveData above.
            if (it == null) {
                return@observeKt
            }
            loadUserData(it)
        }

        themeViewModel.themeLiveData.observeKt {
            // Any other theme value leaves the current label unchanged.
            when (it) {
                Theme.FOLLOW_SYSTEM -> {
                    mBinding.tvTheme.text = getString(R.string.com_follow_the_system)
                }
                Theme.LIGHT -> {
                    mBinding.tvTheme.text = getString(R.string.com_ptms)
                }
                Theme.DARK -> {
                    mBinding.tvTheme.text = getString(R.string.com_darkmode)
                }
                else -> {}
            }
        }

        redDotViewModel.redDotLiveData.observeKt {
            if (it == null) {
                return@observeKt
            }
            // A count of 3 shows the reported-notification text formatted with 3, while zero or
            // less empties the label.
            if (it.btNewCount > 0) {
                mBinding.tvBt.text = getString(R.string.home_me_reported_notification, it.btNewCount)
            } else {
                mBinding.tvBt.text = ""
            }
        }

        //查看个人主页
        mBinding.userLayout.setOnClickListener {
            // The launch is passed as a block to UserHelper.checkUserLogin instead of being called
            // directly, as are the other account rows below.
            UserHelper.checkUserLogin(mContext) {
                UserInfoActivity.launch(mContext)
            }
        }

        //个人信息
        mBinding.clUserInfo.setOnClickListener {
            UserHelper.checkUserLogin(mContext) {
                UserInfoActivity.launch(mContext)
            }
        }

        mBinding.clSecurity.setOnClickListener {
            UserHelper.checkUserLogin(mContext) {
                SettingSecurityActivity.launch(mContext)
            }
        }
        mBinding.clPrivacy.setOnClickListener {
            UserHelper.checkUserLogin(mContext) {
                SettingPrivacyActivity.launch(mContext)
            }
        }

        // The theme and language rows have no login check and are never hidden by loadUserData, so
        // logged-out users can reach them too.
        mBinding.clTheme.setOnClickListener {
            SettingThemeActivity.launch(mContext)
        }
        mBinding.clLanguage.setOnClickListener {
            SettingLanguageActivity.launch(mContext)
        }

        // 反馈中心
        mBinding.clBt.setOnClickListener {
            // The count is cleared on every tap, before and apart from the login check.
            redDotViewModel.clearBtCount()
            UserHelper.checkUserLogin(mContext) {
                WebForAirActivity.launch(mContext, AirConst.getMyBtReportLink(), getString(R.string.home_me_reported))
            }
        }

        // 帮助中心
        mBinding.clFeedback.setOnClickListener {
            // For Chinese-language users, the URL's query carries the device model, user id,
            // avatar, nickname and a black or white theme flag. Each value goes through Uri.encode
            // so spaces and symbols survive, and a missing user sends empty values. Other
            // languages get a fixed forum page.
            val url =
                if (ZConstant.isChineseLanguage()) {
                    val user = UserHelper.getUser()
                    val modeLink = if (UiUtils.isDarkMode(mContext)) "black" else "white"
                    val model = Uri.encode(Build.MODEL)
                    val userName = Uri.encode(user?.userName ?: "")
                    val id = Uri.encode(user?.id ?: "")
                    val avatar = Uri.encode(user?.avatar ?: "")
                    "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1&clientInfo=${model}&openid=${id}&avatar=${avatar}&nickname=${userName}&theme=${modeLink}"
                } else {
                    "https://forum.example/t/app"
                }
            WebForAirActivity.launch(mContext, url, getString(R.string.home_me_help_center))
        }


        // 关于
        mBinding.clAboutUs.setOnClickListener {
            AirAboutActivity.launch(mContext)
        }


        mBinding.clCache.setOnClickListener {
            clearCache()
        }

        // 退出
        mBinding.clLogout.setOnClickListener {
            tryLogout()
        }
    }

    override fun initData() {
        super.initData()
        // lifecycleScope ties this coroutine to the fragment's lifecycle. The configured global
        // language is sent only for a logged-in user.
        lifecycleScope.launch {
            if (userViewModel.isLogin()) {
                userViewModel.updateUserInfo(language = ZConstant.globalConfig.language)
            }
        }
    }

    /**
     * Refreshing on every resume lets changes made in the launched settings, profile or report
     * screens show when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        userViewModel.getUserInfo()
        redDotViewModel.refreshRedDot()
        initCache()
    }

    /**
     * clearCache later reads this label back to decide whether to ask at all.
     */
    private fun initCache() {
        mBinding.tvCache.text = CleanCacheUtil.getTotalCacheSize(mContext)
    }


    private fun clearCache() {
        // An empty size label skips the popup and shows the zero-clear toast straight away.
        if ("" == mBinding.tvCache.text) {
            ToastUtils.show(getString(R.string.com_clearzerosuccess))
            return
        }
        val dialogBuilder = XPopuptwo.Builder(mContext)
            .isDestroyOnDismiss(true)
        var bgcolor: Int = R.color.com_main_bg

        val popupview = dialogBuilder.asConfirm(
            null,
            getString(R.string.com_setting_ask_clear),
            getString(R.string.com_cancel), getString(R.string.com_clear),
            {
                DialogUtils.getInstance()?.showLoading(mContext)
                CleanCacheUtil.clearAllCache(mContext)

                // clearAllCache is called before this coroutine starts. The one-second delay keeps
                // the loading dialog up before the size is re-read, and the toast depends on
                // whether the new label is empty.
                lifecycleScope.launch {
                    delay(1000)
                    DialogUtils.getInstance()?.hideLoading()
                    mBinding.tvCache.text = CleanCacheUtil.getTotalCacheSize(mContext)

                    if ("" == mBinding.tvCache.text) {
                        ToastUtils.show(getString(R.string.com_clearzerosuccess))
                    } else {
                        ToastUtils.show(getString(R.string.com_clear_success))
                    }
                }
            }, {}, false, R.layout.z_dialog_common_two_btn
        )
        // callRadius is set after the popup is built and before show. It reads the popup's own
        // context to pick the night or day background and applies that background with the dp_15
        // radius.
        popupview.callRadius = {
            val radius = popupview.resources.getDimension(R.dimen.dp_15)
            bgcolor =
                if (UiUtils.isDarkMode(popupview.context)) R.color.com_main_bg_night else R.color.com_main_bg
            popupview.setRadius(radius, bgcolor)
        }
        popupview.show()
    }

    /**
     * A logged-in user without a password gets a popup whose confirm button opens password setup
     * for their account with hasPwd false, and whose other button logs out. Everyone else,
     * including a null user, gets a plain confirm-to-logout popup.
     */
    private fun tryLogout() {
        val user = userViewModel.getCurrentUser()
        if (user != null && !user.hasPwd) {
            val dialogBuilder = XPopuptwo.Builder(mContext)
                .isDestroyOnDismiss(true)
            var bgcolor = R.color.com_main_bg

            val popupview = dialogBuilder.asConfirm(
                null,
                getString(R.string.com_login_no_pd),
                getString(R.string.com_exit_login), getString(R.string.com_title_set_new_pwd),
                {
                    // 进入设置密码页面，取消登出。
                    SettingPasswordActivity.launch(mContext, user.account, hasPwd = false)
                }, {
                    // 执行登出
                    doRealLogout()
                }, false, R.layout.z_dialog_common_two_btn
            )
            // Same rounded-background setup as in clearCache, repeated for each popup.
            popupview.callRadius = {
                val radius = popupview.resources.getDimension(R.dimen.dp_15)
                bgcolor =
                    if (UiUtils.isDarkMode(popupview.context)) R.color.com_main_bg_night else R.color.com_main_bg
                popupview.setRadius(radius, bgcolor)
            }
            popupview.show()
        } else
        {
            val dialogBuilder = XPopuptwo.Builder(mContext)
                .isDestroyOnDismiss(true)
            var bgcolor = R.color.com_main_bg

            val popupview = dialogBuilder.asConfirm(
                null,
                getString(R.string.com_login_clear),
                getString(R.string.com_cancel), getString(R.string.com_confirm),
                {
                    doRealLogout()
                }, {
                }, false, R.layout.z_dialog_common_two_btn
            )
            popupview.callRadius = {
                val radius = popupview.resources.getDimension(R.dimen.dp_15)
                bgcolor =
                    if (UiUtils.isDarkMode(popupview.context)) R.color.com_main_bg_night else R.color.com_main_bg
                popupview.setRadius(radius, bgcolor)
            }
            popupview.show()
        }
    }

    /**
     * Shows loading, logs out through loginViewModel, launches AirPartActivity and hides loading,
     * in that order on the calling thread.
     */
    private fun doRealLogout() {
        DialogUtils.getInstance()?.showLoading(mContext)
        loginViewModel.logout()
        AirPartActivity.launch(mContext)
        DialogUtils.getInstance()?.hideLoading()
    }
}

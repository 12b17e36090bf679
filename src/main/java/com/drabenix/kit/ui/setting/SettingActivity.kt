/*
 * Builds the settings screen: it shows or hides the account-only rows from the login state, fills
 * in the cache size and chosen language, and keeps the theme label in step through a LiveData
 * observer. Most rows open another screen, but cache clearing and logout run their own confirm
 * dialogs. Clearing deletes the cache, waits a second in the lifecycle scope, then re-reads the
 * size and picks a toast by whether it now shows as "0K". Logout asks users with no password
 * whether to set one first, and otherwise confirms before logging out and opening the home screen.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.DenyType
import com.norsarex.community.vm.LoginViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySettingBinding
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.astronet.util.yyUtil.CleanCacheUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.service.Theme
import com.drabenix.kit.ui.HomeActivity
import com.drabenix.kit.ui.common.H5Activity
import com.drabenix.kit.ui.user.info.UserInfoActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingActivity : BaseCommunityActivity<ZActivitySettingBinding>() {

    /**
     * The caller needs only a Context, and no extras are passed, so the screen reads all its state
     * itself.
     */
    companion object{
        fun launch(context: Context){
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * Both view models are scoped to this activity; loginViewModel is used only to log out, and
     * userViewModel supplies the login state and current user.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun initView() {
        super.initView()

        // The flag is read once per initView, so the user, translate and logout rows keep this
        // visibility until initView runs again.
        val login = userViewModel.isLogin()
        mBinding.llUser.visibility = if(login) View.VISIBLE else View.GONE
        mBinding.clTranslate.visibility = if(login) View.VISIBLE else View.GONE
        mBinding.clLogout.visibility = if(!login) View.GONE else View.VISIBLE

        //内存
        mBinding.cachetv.text = CleanCacheUtil.getTotalCacheSize(this@SettingActivity)
        // A null value leaves the layout's default text, and an empty string means follow the
        // system. Only "zh" and "en" get a name, so a value like "fr" also leaves the text
        // unchanged.
        if (PreferenceHelper.getLANGE() != null) {
            if (PreferenceHelper.getLANGE() == "") {
                mBinding.tvLanguage.text = getString(R.string.com_follow_the_system)
            } else if (PreferenceHelper.getLANGE() == "zh") {
                mBinding.tvLanguage.text = "简体中文"
            } else if (PreferenceHelper.getLANGE() == "en") {
                mBinding.tvLanguage.text = "English"
            }
        }
    }

    override fun initEvent() {
        super.initEvent()

        // This fires on each theme change while the screen observes, so coming back from the theme
        // screen updates the label. Any other Theme value keeps the old text.
        themeViewModel.themeLiveData.observeKt { currentTheme ->
            when (currentTheme) {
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

        mBinding.ivBack.setOnClickListener { finish() }

        mBinding.clUserInfo.setOnClickListener {
            UserInfoActivity.launch(getMContext())
        }

        mBinding.clSecurity.setOnClickListener {
            SettingSecurityActivity.launch(getMContext())
        }

        mBinding.clMessage.setOnClickListener {
            SettingMessageActivity.launch(getMContext())
        }

        mBinding.clPrivacy.setOnClickListener {
            SettingPrivacyActivity.launch(getMContext())
        }

        mBinding.clBlack.setOnClickListener {
            SettingDenyActivity.launch(getMContext(), DenyType.USER)
        }

        //主題
        mBinding.clTheme.setOnClickListener {
            SettingThemeActivity.launch(getMContext())
        }

        //语言
        mBinding.clLanguage.setOnClickListener {
            SettingLanguageActivity.launch(getMContext())
        }

        //翻译
        mBinding.clTranslate.setOnClickListener {
            SettingTranslateActivity.launch(getMContext())
        }


        mBinding.clFeedback.setOnClickListener{
            H5Activity.launchFeedback(getMContext())
        }

        //清理缓存
        mBinding.clCache.setOnClickListener {
            clearCache()
        }

//         关于我们
        mBinding.clAboutUs.setOnClickListener {
            SettingAboutActivity.launch(getMContext())
        }

        mBinding.clLogout.setOnClickListener {
            tryLogout()
        }

    }

    private fun clearCache() {
        // The check reads the label, not a fresh measurement: when it shows "0K", a toast is shown
        // instead of the dialog.
        if (mBinding.cachetv.text.toString() == "0K") {
            ToastUtils.show(getString(R.string.com_clearzerosuccess))
            return
        }
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(null,
                getString(R.string.com_setting_ask_clear),
                getString(R.string.com_cancel),
                getString(R.string.com_clear), {
                    // 确认清理缓存
                    showLoading()
                    // Clearing runs before the coroutine starts, so the wait below only delays
                    // re-reading the size.
                    CleanCacheUtil.clearAllCache(applicationContext)
                    // lifecycleScope cancels this block if the activity is destroyed during the
                    // one-second wait, so hideLoading and the label update are then skipped.
                    this@SettingActivity.lifecycleScope.launch {
                        delay(1000)
                        hideLoading()
                        mBinding.cachetv.text = CleanCacheUtil.getTotalCacheSize(getMContext())
                        if (mBinding.cachetv.text.toString() == "0K") {
                            ToastUtils.show(getString(R.string.com_clearzerosuccess))
                        } else {
                            ToastUtils.show(getString(R.string.com_clear_success))
                        }
                    }

                }, {
                }, false, R.layout.z_dialog_common_two_btn).show()
    }

    private fun tryLogout() {
        val currentUser = userViewModel.getCurrentUser()
        // A null user fails this check and gets the plain confirm dialog. Only a user known to
        // have no password is offered to set one.
        if (currentUser?.hasPwd == false) {
            XPopuptwo.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(null,
                    getString(R.string.com_login_no_pd),
                    getString(R.string.com_exit_login),
                    getString(R.string.com_title_set_new_pwd), {
                        // currentUser is non-null here because hasPwd compared equal to false.
                        SettingPasswordActivity.launch(getMContext(), currentUser.account, false)
                    }, {
                        doRealLogout()
                    }, false, R.layout.z_dialog_common_two_btn).show()
        } else {
            XPopuptwo.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(null,
                    getString(R.string.com_login_clear),
                    getString(R.string.com_cancel),
                    getString(R.string.com_confirm), {
                        doRealLogout()
                    }, {
                        // 不做处理
                    }, false, R.layout.z_dialog_common_two_btn).show()
        }
    }

    /**
     * The loading view is shown and hidden in the same call, so it covers only the logout call and
     * the home screen start.
     */
    private fun doRealLogout() {
        showLoading()
        loginViewModel.logout()
        HomeActivity.launch(getMContext())
        hideLoading()
    }
}

/*
 * Builds the settings screen: it mirrors the shared StatusLogic login, mode and settings LiveData
 * into the SettingAcVM fields bound to the layout, fills the language, dark-mode and cache labels,
 * and routes each row to its own screen. Most rows first check for a non-empty stored token and
 * send the user to login when it is missing. Logout goes through a confirmation popup, then
 * doExit, which shows a loading popup and clears the stored session after a short delay. Cache
 * clearing works the same way: confirm, clear, wait, then re-read the size.
 */
package com.ixvivio.community.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.blankj.utilcode.util.StringUtils
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopup1View
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.delacc.AccounSafeActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.block.BlockListActivity
import com.ixvivio.community.databinding.ActivitySettingBinding
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.CleanCacheUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.SettingAcVM
import com.ixvivio.seestar.arch.BaseActivity
import java.util.Locale

class SettingActivity : BaseActivity() {
    private val TAG = SettingActivity::class.java.simpleName

    private lateinit var binding: ActivitySettingBinding

    /**
     * Only askForLogoutDialog sets this, so doExit can close the logout confirmation; on the
     * no-password logout path it stays null unless set earlier.
     */
    var dia: BasePopupView? = null

    /**
     * Built with its plain constructor on first access in onCreate, not through a ViewModel
     * provider, so each activity instance gets its own copy.
     */
    val vm: SettingAcVM by lazy { SettingAcVM() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout reads its state from vm, so the observers in initView only need to update
        // vm's fields.
        binding.vm = vm
        initView()

    }

    override fun onDestroy() {
        // Detaches this activity from the five shared StatusLogic streams registered in initView
        // before the base teardown runs.
        StatusLogic.settingPerson.removeObservers(this)
        StatusLogic.settingTranslantion.removeObservers(this)
        StatusLogic.loginStatus.removeObservers(this)
        StatusLogic.loginType.removeObservers(this)
        StatusLogic.modeType.removeObservers(this)
        super.onDestroy()
    }

    private fun initView() {
        // The observers are registered before darkModeInit posts to modeType, so the posted value
        // reaches vm.modeType once the main thread delivers it.
        StatusLogic.loginStatus.observe(this) {
            vm.loginStatus.set(it)
        }
        StatusLogic.loginType.observe(this) {
            vm.loginType.set(it)
        }
        StatusLogic.modeType.observe(this) {
            vm.modeType.set(it)
        }
        StatusLogic.settingPerson.observe(this) {
            vm.SettingPerson.set(it)
        }
        StatusLogic.settingTranslantion.observe(this) {
            vm.SettingTranslantion.set(it)
        }
        //语言
        langInit()
        //黑暗模式
        darkModeInit()
        //缓存
        cacheInit()
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        //个人信息编辑
        binding.layEditPersonalInfo.setOnClickListener {
            // A null or empty token counts as logged out; the same check guards every row that
            // needs an account.
            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken()!!.isNotEmpty()) {
                startActivity(
                    Intent(
                        this, PersonalInfoNewActivity::class.java
                    )
                )
            } else {
                StatusLogic.gotoLoginAc(this)
            }
        }
        //翻译设置
        binding.layEditPersonalTrans.setOnClickListener {
            startActivity(Intent(this@SettingActivity, TranlantionActivity::class.java))
        }
        //账号与安全
        binding.layAccountSecurity.setOnClickListener {
            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken()!!.isNotEmpty()) {
                startActivity(Intent(this@SettingActivity, AccounSafeActivity::class.java))
            } else {
                StatusLogic.gotoLoginAc(this)
            }
        }
        //私信屏蔽
        binding.layAccountPb.setOnClickListener {
            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken()!!.isNotEmpty()) {
                startActivity(Intent(this@SettingActivity, MyShieLdActivity::class.java))
            } else {
                StatusLogic.gotoLoginAc(this)
            }
        }
        //消息通知
        binding.layMessageSetting.setOnClickListener {
            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken()!!.isNotEmpty()) {
                startActivity(
                    Intent(
                        this@SettingActivity,
                        MessageSettingActivity::class.java
                    )
                )
            } else {
                StatusLogic.gotoLoginAc(this)
            }
        }
        //隐私设置//
        binding.layPrivacySetting.setOnClickListener {
            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken()!!.isNotEmpty()) {
                startActivity(
                    Intent(
                        this@SettingActivity,
                        PrivacySettingActivity::class.java
                    )
                )
            } else {
                StatusLogic.gotoLoginAc(this)
            }
        }
        //屏蔽列表
        binding.layBlockListSetting.setOnClickListener {
            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken()!!.isNotEmpty()) {
                startActivity(Intent(this@SettingActivity, BlockListActivity::class.java))
            } else {
                StatusLogic.gotoLoginAc(this)
            }
        }
        //缓存
        binding.layClearCache.setOnClickListener {
            askForClearCacheDialog()
        }
        //帮助与反馈
        binding.layHelpAndFeedback.setOnClickListener {
            // post stays empty unless the language is zh, so other languages open the page with an
            // empty postData extra.
            var url = ""
            var post = ""
            val intent = Intent(
                this,
                ComTitleWebNativeActivity::class.java
            )
            intent.putExtra("Title", getString(R.string.com_setting_help_abd_feedback))
            // A stored language that is null or empty falls back to the device locale; for
            // example, an empty preference on an English device gives "en" and takes the else
            // branch.
            var w = PreferenceHelper.getLANGE()
            if (StringUtils.isEmpty(w)) {
                w = Locale.getDefault().language
            }
            if (w == "zh") {
                val u = AppApplication.getInstance().getUser_2()
                //用户信息查询
                post =
                    "clientInfo=${Build.MODEL}&openid=${PreferenceHelper.getUserId()}&avatar=${u?.getAvatarUrl() ?: ""}&nickname=${u?.getNickname() ?: ""}"
                url = "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1"
            } else {
                url = "https://support.vendor.example/"
            }
            PLog.e(post)
            PLog.e(url)
            // The receiving activity reads these exact keys, including "Title" and "URl", so
            // renaming them here breaks the page.
            intent.putExtra("postData", post)
            intent.putExtra("URl", url)
            startActivity(intent)
        }
        //关于我们
        binding.layAboutUs.setOnClickListener {
            startActivity(Intent(this@SettingActivity, SettingAboutActivity::class.java))
        }
        // 语言
        binding.layHelpAndLanger.setOnClickListener {
            startActivity(Intent(this@SettingActivity, MoreLanguageActivity::class.java))
        }
        //黑暗模式
        binding.layDarkModel.setOnClickListener {
            startActivity(Intent(this@SettingActivity, DarkModeActivity::class.java))
        }
        //退出登录
        binding.layLogout.setOnClickListener {
            if (PreferenceHelper.getToken() != null && PreferenceHelper.getToken()!!.isNotEmpty()) {
                // Users without a password get a popup offering to set one before leaving; the
                // others get the plain logout confirmation.
                if (!AppApplication.getInstance().getUser_2().isHasPassword) {
                    val loginDialog: ConfirmPopup1View = XPopuptwo.Builder(this)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asConfirm(
                            null,
                            getString(R.string.com_login_no_pd),
                            getString(R.string.com_exit_login),
                            getString(R.string.com_title_set_new_pwd),
                            {
                                // The first callback opens the password change screen and the
                                // second one logs out through doExit.
                                startActivity(
                                    Intent(
                                        this,
                                        ModifyPasswordNewActivity::class.java
                                    )
                                )
                            },
                            {
                                doExit()
                            },
                            false, R.layout.dialog_common_two_btn
                        )
                    // Applied by the popup through callRadius: it uses a dp_15 corner and picks
                    // the night or day background from the popup's own context.
                    loginDialog.callRadius = {
                        loginDialog.setRadius(
                            loginDialog.resources.getDimension(R.dimen.dp_15),
                            if (UiUtils.isDarkMode(loginDialog.context)) R.color.com_main_bg_night else R.color.com_main_bg
                        )
                    }
                    loginDialog.show()
                } else {
                    askForLogoutDialog()
                }
            } else {
                // With no token, logout only opens login and closes this screen, since there is no
                // session to clear.
                StatusLogic.gotoLoginAc(this)
                finish()
            }
        }
    }

    private fun askForLogoutDialog() {
        val loginDialog: ConfirmPopup1View = XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asConfirm(
                null,
                getString(R.string.com_login_clear),
                getString(R.string.com_cancel),
                getString(R.string.com_confirm),
                {
                    doExit()
                },
                {

                }, false, R.layout.dialog_common_two_btn
            )
        loginDialog.callRadius = {
            loginDialog.setRadius(
                loginDialog.resources.getDimension(R.dimen.dp_15),
                if (UiUtils.isDarkMode(loginDialog.context)) R.color.com_main_bg_night else R.color.com_main_bg
            )
        }
        // Kept in dia so doExit can close this popup once logout starts.
        dia = loginDialog
        dia?.show()
    }

    private fun doExit() {
        // The loading popup ignores the back key, so the user cannot back out during the 500 ms
        // wait below.
        XPopuptwo.Builder(this).isViewMode(true).dismissOnBackPressed(false)
            .autoDismiss(true).isDestroyOnDismiss(true).isDarkTheme(UiUtils.isDarkMode(this))
            .asLoading()
            .show()
        // After 500 ms this clears the token, user id, saved password, the in-memory user and the
        // API session token, closes every activity except this class, then opens NewMainActivity
        // and finishes itself.
        binding.root.postDelayed({
            PreferenceHelper.setToken(null)
            PreferenceHelper.setUserId("")
            PreferenceHelper.setLoginPassword("")
            AppApplication.getInstance().setUser(null)
            ApiConfig.sessionToken = ""
            ActivityManager.instance.finishActivityWithout(javaClass)
            startActivity(Intent(this@SettingActivity, NewMainActivity::class.java))
            finish()
        }, 500)
        // Runs at once, before the delayed block, closing the confirmation while the loading popup
        // stays up.
        dia?.dismiss()
    }

    private fun askForClearCacheDialog() {
        // "0K" is the text cacheInit writes when nothing is cached, so the dialog is skipped and
        // only a toast is shown.
        if (binding.cachetv.text.toString() == "0K") {
            ToastUtils.show(getString(R.string.com_clearzerosuccess))
            return
        }
        val loginDialog: ConfirmPopup1View = XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asConfirm(null, getString(R.string.com_setting_ask_clear),
                getString(R.string.com_cancel), getString(R.string.com_clear), {
                    val da =
                        XPopuptwo.Builder(this).isViewMode(true).dismissOnBackPressed(false)
                            .autoDismiss(true).isDestroyOnDismiss(true)
                            .isDarkTheme(UiUtils.isDarkMode(this)).asLoading().show()
                    // The clearing call returns before the delay, so the one-second wait only
                    // keeps the loading popup on screen before the size is read again.
                    CleanCacheUtil.clearAllCache(applicationContext)
                    val handler = Handler()
                    handler.postDelayed({
                        da.dismiss()
                        cacheInit()
                        // The label is re-read after cacheInit, so the toast depends on whether
                        // the new size shows "0K".
                        if (binding.cachetv.text.toString() == "0K") {
                            ToastUtils.show(getString(R.string.com_clearzerosuccess))
                        } else {
                            ToastUtils.show(getString(R.string.com_clear_success))

                        }
                    }, 1000)
                }, {

                }, false, R.layout.dialog_common_two_btn
            )
        loginDialog.callRadius = {
            loginDialog.setRadius(
                loginDialog.resources.getDimension(R.dimen.dp_15),
                if (UiUtils.isDarkMode(loginDialog.context)) R.color.com_main_bg_night else R.color.com_main_bg
            )
        }
        loginDialog.show()
    }

    /**
     * 缓存初始化
     * 获取app相关缓存数据并填充
     */
    private fun cacheInit() {
        // The label text is also used as the empty-cache check, so a change to the size format
        // must keep "0K" matching in askForClearCacheDialog.
        binding.cachetv.text = CleanCacheUtil.getTotalCacheSize(this)
    }

    private fun darkModeInit() {
        // Maps the stored flags to a modeType value: the system flag alone gives 1; otherwise
        // DAYNIGHT true gives 3 and false gives 2.
        val daySystem = PreferenceHelper.getDaySystem()
        if (daySystem) {
            // postValue delivers on the main thread later, so vm.modeType is not updated by the
            // time this method returns.
            StatusLogic.modeType.postValue(1)
        } else {
            val daynight = PreferenceHelper.getDAYNIGHT()
            if (daynight) {
                StatusLogic.modeType.postValue(3)
            } else {
                StatusLogic.modeType.postValue(2)
            }
        }

    }

    /**
     * 语言初始化
     */
    private fun langInit() {
        // A null preference, or any value other than "", "zh" or "en", leaves the label as the
        // layout set it.
        if (PreferenceHelper.getLANGE() != null) {
            // An empty string is the stored value for following the system language.
            if (PreferenceHelper.getLANGE() == "") {
                binding.langetv.text = getString(R.string.com_follow_the_system)
            } else if (PreferenceHelper.getLANGE() == "zh") {
                binding.langetv.text = "简体中文"
            } else if (PreferenceHelper.getLANGE() == "en") {
                binding.langetv.text = "English"
            }
        }
    }
}

/*
 * Runs a sign-in screen that accepts a phone number or email with a password, or a WeChat sign-in.
 * initView sets up the password field, the policy text and the settings icon, and initEvent
 * attaches the observers and click handlers that lead to login, loginWechat and loginThird. Each
 * sign-in path first passes LoginHelper.checkPolicy inside a lifecycle coroutine, then reads an
 * HttpResult from a view model. The screen closes with RESULT_OK only when loginLiveData emits
 * true. WeChat sign-in uses the installed app when it is present and otherwise shows a QR code in
 * ScanQRPopView, and both routes end in loginThird.
 */
package com.drabenix.kit.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ThirdPlatform
import com.norsarex.community.vm.LoginViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityLoginBinding
import com.drabenix.astronet.databinding.ZActivityLoginScanBinding
import com.drabenix.astronet.util.AppUtil
import com.drabenix.astronet.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.LoginHelper
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.ui.setting.SettingActivity
import com.drabenix.kit.vm.WechatViewModel
import com.drabenix.umenglib.UmengApi
import kotlinx.coroutines.launch

class LoginActivity : BaseCommunityActivity<ZActivityLoginBinding>() {

    /**
     * Both view models are scoped to this activity, so their live data outlives configuration
     * changes and replays its latest value to each new observer.
     */
    private val loginViewModel by viewModels<LoginViewModel>()
    private val wechatViewModel by viewModels<WechatViewModel>()

    companion object {
        // This is a plain start with no request code, so a caller that needs RESULT_OK must start
        // the activity for a result itself.
        fun launch(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        // The clear and reveal buttons show only while the password has text; afterTextChanged
        // reads the field directly, which holds the same text as s.
        mBinding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mBinding.btnClear.visibility =
                    if (mBinding.edtPassword.text.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.toggleButton.visibility =
                    if (mBinding.edtPassword.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        // Setting an empty text fires the watcher once, so both buttons start hidden whatever the
        // layout declares.
        mBinding.edtPassword.setText("")
        LoginHelper.bindPolicy(mContext, mBinding.tvPolicy)
        // The icon hides only when an intercept exists and enableLoginSetting returns false; a
        // null intercept gives null, which is not false, so the icon shows.
        mBinding.ivSetting.visibility =
            if (ZKitSDK.intercept?.enableLoginSetting() == false) View.GONE else View.VISIBLE
    }

    override fun initEvent() {
        super.initEvent()
        // Only a true emission closes the screen; a false emission is ignored and the user stays
        // here.
        observeKt(loginViewModel.loginLiveData) {
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        }
        // Each QR bitmap opens a new popup that ignores taps outside it and can only be closed by
        // its own back button.
        observeKt(wechatViewModel.qrcodeLiveData) {
            XPopuptwo.Builder(mContext).dismissOnTouchOutside(false)
                .asCustom(ScanQRPopView(mContext, it)).show()
        }
        // Users identified through the QR route are signed in the same way as users authorised
        // through the installed app.
        observeKt(wechatViewModel.wechatUserLiveData) { info ->
            loginThird(ThirdPlatform.WECHAT, info.unionId, info.nickname, info.avatar)
        }

        mBinding.toggleButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 设置为可视密码
                mBinding.edtPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                // 设置为隐藏密码
                mBinding.edtPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // 光标移到末尾
            mBinding.edtPassword.setSelection(mBinding.edtPassword.text.length)
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivSetting.setOnClickListener {
            SettingActivity.launch(mContext)
        }
        mBinding.btnClear.setOnClickListener {
            mBinding.edtPassword.setText("")
        }
        mBinding.tvIntroduce.setOnClickListener {
            showIntroduceDialog()
        }
        // Tapping the surrounding row flips the checkbox, which gives the checkbox a larger touch
        // area.
        mBinding.clCheck.setOnClickListener {
            mBinding.cbPolicy.isChecked = !mBinding.cbPolicy.isChecked
        }
        mBinding.tvForget.setOnClickListener {
            lifecycleScope.launch {
                // This is the same gate as in login and loginWechat: false from checkPolicy stops
                // here, and true leaves the box checked afterwards.
                if (!LoginHelper.checkPolicy(mContext, mBinding.cbPolicy.isChecked)) return@launch
                mBinding.cbPolicy.isChecked = true
                ForgetActivity.launch(
                    mContext,
                    mBinding.edtAccount.text.toString()
                )
            }
        }
        // Registration skips the policy check and only passes on the typed account.
        mBinding.tvRegister.setOnClickListener {
            RegisterActivity.launch(mContext, mBinding.edtAccount.text.toString())
        }
        mBinding.ivWechat.setOnClickListener {
            loginWechat()
        }
        mBinding.tvLogin.setOnClickListener {
            login()
        }
    }

    private fun login() {
        val phone = mBinding.edtAccount.text.toString()
        val password = mBinding.edtPassword.text.toString()
        if (phone.contains("@")) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(
                    mContext.getString(R.string.com_login_tip_plz_input_email)
                )
                return
            }
            if (com.blankj.utilcode.util.RegexUtils.isEmail(phone)) {
            } else {
                ToastUtils.show(
                    mContext.getString(R.string.com_login_tip_email_incorrect)
                )
                return
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(
                    mContext.getString(R.string.com_login_tip_plz_input_phone_num)
                )
                return
            }
            if (RegexUtils.isMobileExact(phone)) {
            } else {
                ToastUtils.show(
                    mContext.getString(R.string.com_login_tip_phone_num_incorrect)
                )
                return
            }
        }
        // When checkPassWord returns true, login ends here and this method shows no toast.
        if (UiUtils.checkPassWord(password, mContext)) return
        lifecycleScope.launch {
            if (!LoginHelper.checkPolicy(mContext, mBinding.cbPolicy.isChecked)) return@launch
            mBinding.cbPolicy.isChecked = true
            // On success this method only shows a toast, and closing the screen is left to the
            // loginLiveData observer. Result kinds other than Success and ApiError are dropped
            // silently.
            when (val result = loginViewModel.loginByPassword(phone, password)) {
                is HttpResult.Success -> {
                    ToastUtils.show(getString(R.string.com_login_tip_login_success))
                }

                is HttpResult.ApiError -> {
                    showToast(result.message)
                }

                else -> {}
            }
        }
    }

    /**
     * With the app installed, authorisation runs through UMShareAPI and its callback feeds
     * loginThird. Without the app, a server ticket and UmengApi.WXAPPID go to
     * wechatViewModel.sign, and its QR bitmap and user info arrive through the observers set in
     * initEvent.
     */
    private fun loginWechat() {
        lifecycleScope.launch {
            if (!LoginHelper.checkPolicy(mContext, mBinding.cbPolicy.isChecked)) return@launch
            mBinding.cbPolicy.isChecked = true
            if (UMShareAPI.get(mContext).isInstall(this@LoginActivity, SHARE_MEDIA.WEIXIN)) {
                // Loading starts in onStart, and onError and onCancel hide it; onComplete leaves
                // that to loginThird, which shows and hides its own loading.
                UMShareAPI.get(mContext).getPlatformInfo(this@LoginActivity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA?) {
                        showLoading()
                    }

                    override fun onComplete(
                        p0: SHARE_MEDIA?,
                        p1: Int,
                        p2: MutableMap<String, String>?
                    ) {
                        // A null map or missing keys become empty strings, and sign-in still goes
                        // ahead.
                        loginThird(
                            ThirdPlatform.WECHAT,
                            p2?.get("unionid") ?: "",
                            p2?.get("name") ?: "",
                            p2?.get("iconurl") ?: ""
                        )
                    }

                    override fun onError(
                        platform: SHARE_MEDIA?,
                        action: Int,
                        t: Throwable?
                    ) {
                        hideLoading()
                    }

                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                        hideLoading()
                    }
                })
            } else {
                when (val result = loginViewModel.getWechatTicket()) {
                    is HttpResult.Success -> {
                        wechatViewModel.sign(UmengApi.WXAPPID, result.value.ticket)
                    }

                    is HttpResult.ApiError -> {
                        showToast(result.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The sign is derived from unionId alone through AppUtil.stringToSign and is sent along with
     * it. A Success with an empty accessToken sends the user to RegisterThirdActivity with the
     * profile data, while a non-empty token adds no step here.
     */
    fun loginThird(
        platform: ThirdPlatform,//thirdPlatformType
        unionId: String,//openID/unionID
        name: String,
        avatar: String
    ) {
        val sign: String = AppUtil.stringToSign(unionId)
        lifecycleScope.launch {
            showLoading()
            when (val result = loginViewModel.loginByWechat(unionId, sign)) {
                is HttpResult.Success -> {
                    if (result.value.accessToken.isEmpty()) {
                        RegisterThirdActivity.launch(mContext, platform, unionId, name, avatar)
                    }
                }

                is HttpResult.ApiError -> {
                    showToast(result.message)
                }

                else -> {}
            }
            // This runs after every branch, so the loading shown here and in the WeChat onStart is
            // hidden whenever the coroutine returns normally.
            hideLoading()
        }

    }

    /**
     * Unlike the QR popup, this dialog closes when tapped outside.
     */
    private fun showIntroduceDialog() {
        LoginExplainDialog(this).apply {
            XPopuptwo.Builder(this@LoginActivity).dismissOnTouchOutside(true)
                .asCustom(this).show()
        }
    }

    /**
     * The popup holds the QR bitmap for its whole lifetime. mBinding is lateinit and set only in
     * createInnerView, so onCreate relies on createInnerView having run first.
     */
    inner class ScanQRPopView(context: Context, val bitmap: Bitmap) :
        BasePopupView(context) {
        private lateinit var mBinding: ZActivityLoginScanBinding

        override fun createInnerView(): View? {
            mBinding = ZActivityLoginScanBinding.inflate(LayoutInflater.from(context), this, false)
            return mBinding.root
        }

        /**
         * Returns the same layout that createInnerView inflates through its binding.
         */
        override fun getInnerLayoutId(): Int {
            return R.layout.z_activity_login_scan
        }

        override fun onCreate() {
            super.onCreate()
            mBinding.imageView19.setImageBitmap(bitmap)
            mBinding.ivBack.setOnClickListener {
                dismiss()
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // The live data may replay the bitmap to a new popup, so it is recycled only when the
            // screen is finishing.
            if (this@LoginActivity.isFinishing) bitmap.recycle()
        }
    }

}

/*
 * A screen where the user enters a verification code sent to an account, for registration,
 * third-party registration or password reset. It receives its inputs as intent extras from the
 * companion launcher. When the code is complete, it checks it through LoginViewModel and routes
 * the result by SendCodeType. A 60-second countdown hides the retry link until it ends, and a
 * successful resend starts it again.
 */
package com.drabenix.kit.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.wynsbin.vciv.VerificationCodeInputView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.data.ThirdPlatform
import com.norsarex.community.vm.LoginViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityLoginCodeBinding
import com.drabenix.astronet.util.AppUtil
import com.drabenix.kit.base.BaseCommunityActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendCodeActivity : BaseCommunityActivity<ZActivityLoginCodeBinding>() {

    private val loginViewModel by viewModels<LoginViewModel>()
    /**
     * The four third-party fields below are assigned only for REGISTER_THIRD, so they may be read
     * only in that branch, or the lateinit access throws.
     */
    private lateinit var sendCodeType: SendCodeType
    private lateinit var thirdPlatform: ThirdPlatform
    private lateinit var thirdUnionId: String
    private lateinit var thirdName: String
    private lateinit var thirdAvatar: String
    private lateinit var authType: AuthType
    private lateinit var account: String

    companion object {
        private const val INTENT_KEY_AUTH_TYPE = "intent_key_auth_type"
        private const val INTENT_KEY_ACCOUNT = "intent_key_account"
        private const val INTENT_KEY_CODE_TYPE = "intent_key_code_type"
        private const val INTENT_KEY_THIRD_PLATFORM = "intent_key_platform"
        private const val INTENT_KEY_THIRD_UNION_ID = "intent_key_union_id"
        private const val INTENT_KEY_THIRD_NAME = "intent_key_name"
        private const val INTENT_KEY_THIRD_AVATAR = "intent_key_avatar"
        /**
         * Puts every argument into the intent, including null third-party values, and starts the
         * screen from the given context.
         */
        fun launch(
            context: Context,
            authType: AuthType,
            account: String,
            sendCodeType: SendCodeType,
            thirdPlatform: ThirdPlatform? = null,
            thirdUnionId: String? = null,
            thirdName: String? = null,
            thirdAvatar: String? = null
        ) {
            val intent = Intent(context, SendCodeActivity::class.java)
            intent.putExtra(INTENT_KEY_AUTH_TYPE, authType)
            intent.putExtra(INTENT_KEY_ACCOUNT, account)
            intent.putExtra(INTENT_KEY_CODE_TYPE, sendCodeType)
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, thirdPlatform)
            intent.putExtra(INTENT_KEY_THIRD_UNION_ID, thirdUnionId)
            intent.putExtra(INTENT_KEY_THIRD_NAME, thirdName)
            intent.putExtra(INTENT_KEY_THIRD_AVATAR, thirdAvatar)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        // These casts are not null-safe, so a missing auth type or code type extra throws here. A
        // missing account becomes an empty string.
        authType = intent.getSerializableExtra(INTENT_KEY_AUTH_TYPE) as AuthType
        account = intent.getStringExtra(INTENT_KEY_ACCOUNT) ?: ""
        sendCodeType = intent.getSerializableExtra(INTENT_KEY_CODE_TYPE) as SendCodeType
        if (sendCodeType == SendCodeType.REGISTER_THIRD) {
            thirdPlatform =
                intent.getSerializableExtra(INTENT_KEY_THIRD_PLATFORM) as ThirdPlatform
            thirdUnionId = intent.getStringExtra(INTENT_KEY_THIRD_UNION_ID) ?: ""
            thirdName = intent.getStringExtra(INTENT_KEY_THIRD_NAME) ?: ""
            thirdAvatar = intent.getStringExtra(INTENT_KEY_THIRD_AVATAR) ?: ""
        }
    }

    /**
     * Reads account and the other arguments, so initArgs must already have filled them.
     */
    override fun initView() {
        super.initView()
        updateImmersive(false)
        mBinding.tvAccount.text = getString(R.string.com_phone_code_has_send_to, account)
        mBinding.input.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String) {
                // The check and the follow-up calls run in lifecycleScope, so they are cancelled
                // if the activity is destroyed.
                lifecycleScope.launch {
                    val httpResult = loginViewModel.checkCode(
                        authType,
                        account,
                        sendCodeType,
                        code
                    )
                    // Any non-success result stops here. Only ApiError shows its message, so other
                    // failure kinds end silently with the screen still open.
                    if (httpResult !is HttpResult.Success) {
                        if (httpResult is HttpResult.ApiError) {
                            showToast(httpResult.message)
                        }
                        return@launch
                    }
                    when (sendCodeType) {
                        SendCodeType.REGISTER -> {
                            // The verified code is passed on so the next screen can finish
                            // registration. This screen then closes.
                            RegisterUpdateActivity.launch(mContext, authType, account, code)
                            finish()
                        }

                        SendCodeType.REGISTER_THIRD -> {
                            // The sign is derived from the union id alone and is sent with the
                            // code and profile data in one registerThird call.
                            val sign = AppUtil.stringToSign(thirdUnionId)
                            val reRegisterThird = loginViewModel.registerThird(
                                thirdPlatform,
                                thirdUnionId,
                                authType,
                                account,
                                sign,
                                code,
                                thirdName,
                                thirdAvatar
                            )
                            // The screen closes only on success. On failure it stays open, but the
                            // entered code is not cleared here.
                            if (reRegisterThird is HttpResult.Success) {
                                finish()
                            } else {
                                if (reRegisterThird is HttpResult.ApiError) {
                                    showToast(reRegisterThird.message)
                                }
                            }
                        }

                        SendCodeType.FORGET -> {
                            ForgetUpdateActivity.launch(mContext, authType, account, code)
                            finish()
                        }

                        else -> {}
                    }
                }
            }

            override fun onInput() {
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvRetry.setOnClickListener {
            lifecycleScope.launch {
                // Requests a new code for the same account and type. The timer restarts only on
                // success, so a failed resend leaves the retry link visible.
                val sendCode = loginViewModel.sendCode(authType, account, sendCodeType)
                if (sendCode is HttpResult.Success) {
                    startCountDown()
                }else{
                    if (sendCode is HttpResult.ApiError) {
                        showToast(sendCode.message)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The timer starts as soon as the screen opens, because the code is treated as already
        // sent by the caller.
        startCountDown()
    }

    /**
     * Swaps the retry link for a countdown label and swaps back once the countdown ends. The label
     * starts at 60. After iteration it (0-based), it shows 60 - (it + 1): for example 59 after the
     * first second and 0 after the sixtieth, before the swap.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            mBinding.tvCountDown.visibility = View.VISIBLE
            mBinding.tvRetry.visibility = View.GONE
            mBinding.tvCountDown.text = getString(R.string.com_re_d_send_after, 60)
            repeat(60) {
                delay(1000)
                mBinding.tvCountDown.text = getString(R.string.com_re_d_send_after, 60 - (it + 1))
            }
            mBinding.tvCountDown.visibility = View.GONE
            mBinding.tvRetry.visibility = View.VISIBLE
        }
    }

}

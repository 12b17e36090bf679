/*
 * Collects an email address or phone number to attach to an account that signed in through a
 * third-party platform, checks it, asks the server to send a verification code, then opens
 * SendCodeActivity. launch packs the platform, union id, name and avatar into Intent extras, and
 * initArgs reads them back. initArgs must run before initView, because thirdPlatform is lateinit
 * and is read there. The isEmail flag drives both initMode, which restyles the screen, and next,
 * which picks the validation and the auth channel.
 */
package com.drabenix.kit.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.data.ThirdPlatform
import com.norsarex.community.vm.LoginViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityLoginThirdBindBinding
import com.drabenix.kit.base.BaseCommunityActivity
import kotlinx.coroutines.launch

class RegisterThirdActivity : BaseCommunityActivity<ZActivityLoginThirdBindBinding>() {

    companion object {
        private const val INTENT_KEY_THIRD_PLATFORM = "intent_key_platform"
        private const val INTENT_KEY_THIRD_UNION_ID = "intent_key_union_id"
        private const val INTENT_KEY_THIRD_NAME = "intent_key_name"
        private const val INTENT_KEY_THIRD_AVATAR = "intent_key_avatar"

        /**
         * The four extra keys must match the ones read in initArgs. The platform travels as a
         * Serializable extra and is cast back there.
         */
        fun launch(
            context: Context,
            platform: ThirdPlatform,
            unionId: String,
            thirdName: String,
            thirdAvatar: String
        ) {
            val intent = Intent(context, RegisterThirdActivity::class.java)
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, platform)
            intent.putExtra(INTENT_KEY_THIRD_UNION_ID, unionId)
            intent.putExtra(INTENT_KEY_THIRD_NAME, thirdName)
            intent.putExtra(INTENT_KEY_THIRD_AVATAR, thirdAvatar)
            context.startActivity(intent)
        }
    }

    private val loginViewModel: LoginViewModel by viewModels()

    private lateinit var thirdPlatform: ThirdPlatform
    private lateinit var thirdUnionId: String
    private lateinit var thirdName: String
    private lateinit var thirdAvatar: String

    /**
     * True means email mode. initView sets the starting value from the platform and the language,
     * and the tvChange button flips it.
     */
    private var isEmail: Boolean = false

    override fun initArgs() {
        super.initArgs()
        // The cast throws if the platform extra is missing. The string extras fall back to empty
        // strings instead, so they are never null.
        thirdPlatform = intent.getSerializableExtra(
            INTENT_KEY_THIRD_PLATFORM
        ) as ThirdPlatform
        thirdUnionId = intent.getStringExtra(INTENT_KEY_THIRD_UNION_ID).orEmpty()
        thirdName = intent.getStringExtra(INTENT_KEY_THIRD_NAME).orEmpty()
        thirdAvatar = intent.getStringExtra(INTENT_KEY_THIRD_AVATAR).orEmpty()
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        // WeChat always starts in phone mode. Other platforms start in email mode unless the app
        // language is Chinese, so a non-WeChat login in Chinese starts in phone mode.
        isEmail = when (thirdPlatform) {
            ThirdPlatform.WECHAT -> false
            else -> !ZConstant.isChineseLanguage()
        }
        // Hiding the toggle for WeChat keeps that platform locked to phone mode.
        mBinding.tvChange.visibility =
            if (thirdPlatform == ThirdPlatform.WECHAT) View.GONE else View.VISIBLE
        mBinding.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This only dims the button to half opacity when the field is empty. next() still runs
            // on a click and checks for an empty field itself.
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvNext.alpha = if (mBinding.edtAccount.text.isNotEmpty()) 1f else 0.5f
            }
        })
        initMode()
    }

    /**
     * The toggle label always names the other mode. Only labels, hint and input type change; typed
     * text stays, so digits kept after a switch to email mode fail the email check in next().
     */
    private fun initMode() {
        mBinding.tvTitle.text =
            getString(if (isEmail) R.string.com_bind_email else R.string.com_bind_phone)
        mBinding.tvChange.text =
            getString(if (isEmail) R.string.com_bind_phone else R.string.com_bind_email)
        mBinding.edtAccount.setHint(if (isEmail) R.string.com_hint_email_input_hint else R.string.com_hint_phone_input_hint)
        mBinding.edtAccount.inputType =
            if (isEmail) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvChange.setOnClickListener {
            isEmail = !isEmail
            initMode()
        }
        mBinding.tvNext.setOnClickListener { next() }
    }

    private fun next() {
        val account = mBinding.edtAccount.text.toString()
        // In both modes the empty check comes before the format check. Each failure shows a toast
        // and returns before any network call.
        if (isEmail) {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_email))
                return
            } else {
                if (!RegexUtils.isEmail(account)) {
                    ToastUtils.show(mContext.getString(R.string.com_login_tip_email_incorrect))
                    return
                }
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_phone_num))
                return
            } else {
                if (!RegexUtils.isMobileExact(account)) {
                    ToastUtils.show(mContext.getString(R.string.com_login_tip_phone_num_incorrect))
                    return
                }
            }
        }

        // lifecycleScope cancels the send request if the activity is destroyed while it is
        // pending.
        lifecycleScope.launch {
            // The same authType, account and type go to sendCode and to SendCodeActivity, so the
            // next screen verifies the channel that received the code.
            val authType = if (isEmail) AuthType.EMAIL else AuthType.MOBILE
            val type = SendCodeType.REGISTER_THIRD
            when (val result = loginViewModel.sendCode(authType, account, type)) {
                is HttpResult.Success -> {
                    SendCodeActivity.launch(
                        mContext,
                        authType,
                        account,
                        type,
                        thirdPlatform,
                        thirdUnionId,
                        thirdName,
                        thirdAvatar
                    )
                    // Finishing after the launch means pressing back on the code screen skips this
                    // form.
                    finish()
                }

                is HttpResult.ApiError -> {
                    // The server's error message is shown as it is, and the user stays on this
                    // screen to edit the account.
                    showToast(result.message)
                }
            }
        }
    }
}

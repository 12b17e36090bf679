/*
 * Collects an email address or phone number for registration, checks it, and requests a
 * registration code before opening the code-entry screen. The launch helper passes a prefilled
 * account as an intent extra, which initArgs reads. initView then picks email or phone mode from
 * that value and the app language, and initMode redraws the title, toggle label, hint, input type
 * and country-code visibility for the current mode. Tapping next checks the field text against the
 * current mode, checks policy consent inside a coroutine, and calls sendCode on the view model; a
 * success opens SendCodeActivity. The screen also closes itself whenever the view model's login
 * live data emits true.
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
import com.norsarex.community.vm.LoginViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityRegisterBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.LoginHelper
import kotlinx.coroutines.launch

class RegisterActivity : BaseCommunityActivity<ZActivityRegisterBinding>() {

    companion object {
        private const val INTENT_KEY_ACCOUNT = "intent_key_account"

        fun launch(context: Context, account: String) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(INTENT_KEY_ACCOUNT, account)
            context.startActivity(intent)
        }
    }

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Filled once in initArgs, and empty when the extra is absent; initView reads it, so initArgs
     * has to run first or the lateinit access throws.
     */
    private lateinit var account: String
    /**
     * Toggled by tvChange and read by both initMode and next, so the labels and the validation
     * rules always follow the same mode.
     */
    private var isEmail = false
    override fun initArgs() {
        super.initArgs()
        account = intent.getStringExtra(INTENT_KEY_ACCOUNT) ?: ""
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        isEmail = account.contains("@") || !ZConstant.isChineseLanguage()
        mBinding.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The button only dims to half opacity when the field is empty and stays
                // clickable; next rejects empty input itself.
                mBinding.tvNext.alpha = if (mBinding.edtAccount.text.isNotEmpty()) {
                    1f
                } else {
                    0.5f
                }
            }
        })
        // Set after the watcher is attached, so the watcher fires and gives the button the right
        // opacity for the prefilled text.
        mBinding.edtAccount.setText(account)
        initMode()
        LoginHelper.bindPolicy(mContext, mBinding.tvPolicy)
    }

    private fun initMode() {
        mBinding.tvTitle.text = getString(
            if (isEmail) {
                R.string.com_btn_email_register_title
            } else {
                R.string.com_btn_phone_register_title
            }
        )
        mBinding.tvChange.text = getString(
            if (isEmail) {
                R.string.com_btn_phone_register
            } else {
                R.string.com_btn_email_register
            }
        )
        mBinding.edtAccount.setHint(
            if (isEmail) {
                R.string.com_hint_email_input_hint
            } else {
                R.string.com_hint_phone_input_hint
            }
        )

        mBinding.edtAccount.inputType = if (isEmail) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_CLASS_PHONE
        }
        mBinding.tvCountryCode.visibility = if (isEmail) View.GONE else View.VISIBLE
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(loginViewModel.loginLiveData) {
            if (it) finish()
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvChange.setOnClickListener {
            // Switching mode keeps the typed text, and next then checks that text against the new
            // mode's rule.
            isEmail = !isEmail
            initMode()
        }
        mBinding.clCheck.setOnClickListener {
            mBinding.cbPolicy.isChecked = !mBinding.cbPolicy.isChecked
        }
        mBinding.tvNext.setOnClickListener {
            next()
        }
    }

    private fun next() {
        // Shadows the field and reads the current edit text, so what the user typed is sent, not
        // the intent value.
        val account = mBinding.edtAccount.text.toString()
        if (isEmail) {
            when {
                TextUtils.isEmpty(account) -> {
                    ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_email))
                    return
                }

                !RegexUtils.isEmail(account) -> {
                    ToastUtils.show(mContext.getString(R.string.com_login_tip_email_incorrect))
                    return
                }

                else -> {
                }
            }
        } else {
            when {
                TextUtils.isEmpty(account) -> {
                    ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_phone_num))
                    return
                }

                !RegexUtils.isMobileExact(account) -> {
                    ToastUtils.show(mContext.getString(R.string.com_login_tip_phone_num_incorrect))
                    return
                }

                else -> {
                }
            }
        }

        // Runs in lifecycleScope, so the code request is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            if (!LoginHelper.checkPolicy(mContext, mBinding.cbPolicy.isChecked)) return@launch
            // Once checkPolicy lets the flow continue, the box is marked checked, so the screen
            // shows consent as given whatever its earlier state.
            mBinding.cbPolicy.isChecked = true
            val authType = if (isEmail) {
                AuthType.EMAIL
            } else {
                AuthType.MOBILE
            }
            val sendCodeType = SendCodeType.REGISTER
            val result =
                loginViewModel.sendCode(authType, account, sendCodeType)
            // Only Success and ApiError lead to a visible result; any other HttpResult ends the
            // tap without feedback.
            when (result) {
                is HttpResult.Success -> {
                    SendCodeActivity.launch(mContext, authType, account, sendCodeType)
                }

                is HttpResult.ApiError -> {
                    showToast(result.message)
                }

                else -> {
                }
            }
        }
    }
}

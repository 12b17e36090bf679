/*
 * Collects a nickname and password to finish registering an account whose auth type, account and
 * verification code arrive as intent extras from launch. initArgs reads those extras into lateinit
 * fields, initView wires the password field's clear icon, visibility toggle and focus-driven
 * subtitles, and initEvent routes back, clear and commit clicks. commit validates input locally
 * before calling LoginViewModel.register in lifecycleScope; success shows a toast, opens
 * HomeActivity and finishes, while an ApiError shows its message. Both the back icon and system
 * back go through a confirm dialog whose confirm action also opens HomeActivity.
 */
package com.drabenix.kit.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.AuthType
import com.norsarex.community.vm.LoginViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityRegisterUpdateBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.HomeActivity
import com.drabenix.kit.util.EditTextUtil
import kotlinx.coroutines.launch

/**
 * 完善用户信息
 */
class RegisterUpdateActivity : BaseCommunityActivity<ZActivityRegisterUpdateBinding>() {
    companion object {
        private const val INTENT_KEY_AUTH_TYPE = "intent_key_auth_type"
        private const val INTENT_KEY_ACCOUNT = "intent_key_account"
        private const val INTENT_KEY_CODE = "intent_key_code"

        /**
         * authType travels as a Serializable extra, so initArgs must read it back with
         * getSerializableExtra under the same key.
         */
        fun launch(context: Context, authType: AuthType, account: String, code: String) {
            val intent = Intent(context, RegisterUpdateActivity::class.java)
            intent.putExtra(INTENT_KEY_AUTH_TYPE, authType)
            intent.putExtra(INTENT_KEY_ACCOUNT, account)
            intent.putExtra(INTENT_KEY_CODE, code)
            context.startActivity(intent)
        }
    }

    private val loginViewModel: LoginViewModel by viewModels()
    private lateinit var authType: AuthType
    private lateinit var account: String
    private lateinit var code: String

    override fun initArgs() {
        super.initArgs()
        // The cast throws if the extra is absent, since authType has no fallback, unlike account
        // and code, which default to empty strings.
        authType = intent.getSerializableExtra(INTENT_KEY_AUTH_TYPE) as AuthType
        account = intent.getStringExtra(INTENT_KEY_ACCOUNT) ?: ""
        code = intent.getStringExtra(INTENT_KEY_CODE) ?: ""
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        mBinding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Both the clear icon and the eye toggle follow whether the password is non-empty, so
            // they hide again once the clear icon empties the field.
            override fun afterTextChanged(s: Editable?) {
                mBinding.ivClear.visibility = if (mBinding.edtPassword.text.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.togglePwd.visibility =
                    if (mBinding.edtPassword.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        mBinding.edtNickname.setText( "")
        mBinding.edtPassword.setText( "")

        mBinding.togglePwd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            mBinding.edtPassword.setSelection(mBinding.edtPassword.text.length)
        }

        mBinding.edtNickname.setOnFocusChangeListener { _, hasFocus ->
            mBinding.tvSubtitleNick.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        mBinding.edtPassword.setOnFocusChangeListener { _, hasFocus ->
            mBinding.tvSubtitlePwd.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        // Only the password gets this filter; the nickname may contain spaces, but commit rejects
        // it when it is blank after trimming.
        EditTextUtil.denySpace(mBinding.edtPassword)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            showBackDialog()
        }
        mBinding.ivClear.setOnClickListener {
            mBinding.edtPassword.setText("")
        }
        mBinding.tvCommit.setOnClickListener {
            commit()
        }
    }

    private fun commit() {
        val nickname = mBinding.edtNickname.text.toString()
        val password = mBinding.edtPassword.text.toString()
        // Checks run in order and stop at the first failure, so only one toast shows; for example,
        // a 21-character nickname is rejected before the password is looked at. The length limit
        // counts the untrimmed text.
        if (nickname.trim().isEmpty()) {
            showToast(getString(R.string.com_nichengnok))
            return
        }
        if (nickname.length > 20) {
            showToast(getString(R.string.com_set_nick_pwd_info))
            return
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.com_login_tip__password_empty_login))
            return
        }
        if (!EditTextUtil.checkPasswordValid(password)) {
            showToast(getString(R.string.com_tip_pwd_check_length_incorrect))
            return
        }

        // The request runs in the activity's lifecycle scope, so it is cancelled if the screen is
        // destroyed first.
        lifecycleScope.launch {
            val result = loginViewModel.register(authType, account, code, password, nickname)
            // when is used as a statement, so results other than ApiError and Success give the
            // user no feedback and leave the screen open.
            when (result) {
                is HttpResult.ApiError -> {
                    showToast(result.message)
                }
            }
            if (result is HttpResult.Success) {
                ToastUtils.show(nickname + getString(R.string.com_register_tip_register_success))
                HomeActivity.launch(getMContext())
                finish()
            }
        }
    }

    /**
     * The first lambda is the confirm action, which leaves for HomeActivity; the empty second
     * lambda keeps the user on this screen.
     */
    private fun showBackDialog() {
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(null, getString(R.string.com_btn_un_register), getString(R.string.com_cancel),
                getString(R.string.com_exit), {
                    HomeActivity.launch(getMContext())
                    finish()
                }, {

                }, false, R.layout.z_dialog_common_two_btn)
            .show()
    }

    /**
     * System back never closes the screen directly; the user leaves only through the dialog or
     * after a successful commit.
     */
    override fun onBackPressed() {
        showBackDialog()
    }
}

/*
 * Handles the final step of a forgotten-password flow: it sets a new password and then signs the
 * user in. launch packs the auth type, account and code into the Intent, and initArgs reads them
 * back. initView wires show/hide and clear controls for the two password fields, and initEvent
 * routes the commit button to commit. commit checks both entries locally, then runs a coroutine
 * tied to the activity lifecycle that calls updatePassword and, only on success, logs in with the
 * same account and new password before opening HomeActivity. An API error stops the chain with a
 * toast; any other non-success result stops it silently.
 */
package com.drabenix.kit.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.AuthType
import com.norsarex.community.vm.LoginViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityForgetPasswordBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.HomeActivity
import com.drabenix.kit.util.EditTextUtil
import kotlinx.coroutines.launch

/**
 * 忘记密码：验证后设置新密码并重新登录
 */
class ForgetUpdateActivity : BaseCommunityActivity<ZActivityForgetPasswordBinding>() {

    private val loginViewModel: LoginViewModel by viewModels() //登录vm
    /**
     * These three are set only in initArgs and passed unchanged to updatePassword, and account is
     * reused for the follow-up login.
     */
    private lateinit var authType: AuthType
    private lateinit var account: String
    private lateinit var code: String

    companion object {
        private const val INTENT_KEY_AUTH_TYPE = "intent_key_auth_type"
        private const val INTENT_KEY_ACCOUNT = "intent_key_account"
        private const val INTENT_KEY_CODE = "intent_key_code"

        /**
         * The extras must use the same keys that initArgs reads, and authType is stored as a
         * Serializable extra.
         */
        fun launch(context: Context, authType: AuthType, account: String, code: String) {
            val intent = Intent(context, ForgetUpdateActivity::class.java)
            intent.putExtra(INTENT_KEY_AUTH_TYPE, authType)
            intent.putExtra(INTENT_KEY_ACCOUNT, account)
            intent.putExtra(INTENT_KEY_CODE, code)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        // The screen must be started with this extra present, as launch does, because a missing
        // value makes the cast to the non-null AuthType fail.
        authType = intent.getSerializableExtra(INTENT_KEY_AUTH_TYPE) as AuthType
        // A missing account or code becomes an empty string instead of failing.
        account = intent.getStringExtra(INTENT_KEY_ACCOUNT) ?: ""
        code = intent.getStringExtra(INTENT_KEY_CODE) ?: ""
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        //设置密码
        mBinding.edtNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // The clear icon and the visibility toggle follow the same rule: they are shown
                // only while the field has text, so deleting the last character hides both.
                mBinding.ivNewClear.visibility = if (mBinding.edtNew.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //切换密码
                mBinding.toggleNew.visibility = if (mBinding.edtNew.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        //确认密码
        mBinding.edtConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.ivConfirmClear.visibility = if (mBinding.edtConfirm.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 切换密码
                mBinding.toggleConfirm.visibility = if (mBinding.edtConfirm.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }
        })


        // Setting the text here runs the watchers registered above once, so the clear icons and
        // toggles start out matching the empty fields.
        mBinding.edtNew.setText("")
        mBinding.edtConfirm.setText("")
        //切换新密码
        mBinding.toggleNew.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // When checked, the text is shown in plain form; when unchecked, it is masked
                // again.
                mBinding.edtNew.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.edtNew.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            mBinding.edtNew.setSelection(mBinding.edtNew.text.length)
        }

        //切换确认密码
        mBinding.toggleConfirm.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                mBinding.edtConfirm.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.edtConfirm.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            mBinding.edtConfirm.setSelection(mBinding.edtConfirm.text.length)
        }
        EditTextUtil.denySpace(mBinding.edtNew)
        EditTextUtil.denySpace(mBinding.edtConfirm)
    }

    override fun initEvent() {
        super.initEvent()


        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivNewClear.setOnClickListener {
            mBinding.edtNew.setText("")
        }
        mBinding.ivConfirmClear.setOnClickListener {
            mBinding.edtConfirm.setText("")
        }
        mBinding.tvCommit.setOnClickListener {
            commit()
        }


    }

    /**
     * The checks run in order (both filled, equal, then checkPasswordValid), and the first failure
     * shows its toast and returns with no network call. For example, entering "abc" and "abd"
     * gives the not-same toast, and the validity check never runs.
     */
    private fun commit() {
        val newPwd = mBinding.edtNew.text.toString()
        val confirmPwd = mBinding.edtConfirm.text.toString()
        if (newPwd.isEmpty() || confirmPwd.isEmpty()) {
            showToast(getString(R.string.com_login_tip__password_empty_login))
            return
        }

        if (newPwd != confirmPwd) {
            showToast(getString(R.string.com_tip_pwd_not_same))
            return
        }

        if (!EditTextUtil.checkPasswordValid(newPwd)) {
            showToast(getString(R.string.com_tip_pwd_check_length_incorrect))
            return
        }

        // Because the coroutine runs in lifecycleScope, both requests are cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            val result = loginViewModel.updatePassword(authType, account, code, newPwd)
            // A Success result falls through to the login, an ApiError shows its message, and any
            // other result type ends the flow with no feedback.
            when (result) {
                is HttpResult.Success -> {
                }
                is HttpResult.ApiError -> {
                    showToast(result.message)
                    return@launch
                }
                else -> return@launch
            }
            // The account from the Intent and the password just set are used, so the user does not
            // have to type them again.
            val loginResult = loginViewModel.loginByPassword(account, newPwd)
            when (loginResult) {
                is HttpResult.Success -> {
                }
                is HttpResult.ApiError -> {
                    showToast(loginResult.message)
                    return@launch
                }
                else -> return@launch
            }
            // HomeActivity is reached only after both calls succeed, and this activity is not
            // finished here.
            HomeActivity.launch(getMContext())
        }
    }
}

/*
 * Lets the user either change an existing password or set a first one for an account, with the
 * mode chosen by the caller through the hasPwd flag passed to launch. launch puts the account and
 * flag into the Intent, initArgs reads them back, and initView uses the flag to show or hide the
 * old-password and confirm rows. initView also wires each of the three fields to its clear button
 * and show/hide toggle. Tapping confirm runs commit, which validates the input locally, then calls
 * updatePassword or setPassword on UserViewModel inside lifecycleScope, and closes the screen only
 * on success.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.util.EditTextUtil
import com.drabenix.astronet.databinding.ZActivitySettingPasswordBinding
import kotlinx.coroutines.launch

class SettingPasswordActivity : BaseCommunityActivity<ZActivitySettingPasswordBinding>() {

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Account shown read-only at the top; lateinit, so initArgs must assign it before initView
     * reads it.
     */
    private lateinit var account: String
    /**
     * Selects both the layout (which rows are visible) and which branch of commit runs; false
     * unless the Intent says otherwise.
     */
    private var hasPwd = false

    companion object {
        private const val INTENT_KEY_ACCOUNT = "intent_key_account"
        private const val INTENT_KEY_HAS_PWD = "intent_key_has_pwd"

        /**
         * The extra keys written here must match the ones read in initArgs, or the screen opens
         * with an empty account and in set-password mode.
         */
        fun launch(context: Context, account: String, hasPwd: Boolean) {
            val intent = Intent(context, SettingPasswordActivity::class.java)
            intent.putExtra(INTENT_KEY_ACCOUNT, account)
            intent.putExtra(INTENT_KEY_HAS_PWD, hasPwd)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        // Falls back to an empty string when the extra is missing, so the lateinit field is always
        // initialised.
        account = intent.getStringExtra(INTENT_KEY_ACCOUNT) ?: ""
        hasPwd = intent.getBooleanExtra(INTENT_KEY_HAS_PWD, false)
    }

    override fun initView() {
        super.initView()
        mBinding.tvAccount.text = account
        // With hasPwd false both the old-password and confirm rows are gone, which matches commit
        // reading only the new-password field in that mode.
        mBinding.clOld.visibility = if (hasPwd) View.VISIBLE else View.GONE
        mBinding.clConfirm.visibility = if (hasPwd) View.VISIBLE else View.GONE

        mBinding.edtOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Clear button and visibility toggle follow the same rule: both appear once the field
            // has at least one character and both hide when it becomes empty, e.g. typing "a"
            // shows them and deleting it hides them again.
            override fun afterTextChanged(s: Editable) {
                mBinding.ivOldClear.visibility =
                    if (mBinding.edtOldPassword.text.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.ivOldToggle.visibility =
                    if (mBinding.edtOldPassword.text.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        mBinding.edtNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                mBinding.ivNewClear.visibility =
                    if (mBinding.edtNewPassword.text.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.ivNewToggle.visibility =
                    if (mBinding.edtNewPassword.text.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        mBinding.edtConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                mBinding.ivConfirmClear.visibility =
                    if (mBinding.edtConfirm.text.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.ivConfirmToggle.visibility =
                    if (mBinding.edtConfirm.text.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        // The toggle's checked state means "show": checked swaps in
        // HideReturnsTransformationMethod so the text is readable, unchecked restores the masking
        // PasswordTransformationMethod.
        mBinding.ivOldToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.edtOldPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.edtOldPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped, so further typing appends.
            mBinding.edtOldPassword.setSelection(mBinding.edtOldPassword.text.length)
        }
        mBinding.ivNewToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.edtNewPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.edtNewPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            mBinding.edtNewPassword.setSelection(mBinding.edtNewPassword.text.length)
        }

        mBinding.ivConfirmToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.edtConfirm.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.edtConfirm.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            mBinding.edtConfirm.setSelection(mBinding.edtConfirm.text.length)
        }

        // Applied to the new and confirm fields only; the old-password field is left as is.
        EditTextUtil.denySpace(mBinding.edtNewPassword)
        EditTextUtil.denySpace(mBinding.edtConfirm)
    }

    override fun initEvent() {
        super.initEvent()
        // setText("") fires the field's afterTextChanged, which in turn hides its clear button and
        // toggle.
        mBinding.ivOldClear.setOnClickListener { mBinding.edtOldPassword.setText("") }
        mBinding.ivNewClear.setOnClickListener { mBinding.edtNewPassword.setText("") }
        mBinding.ivConfirmClear.setOnClickListener { mBinding.edtConfirm.setText("") }
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvConfirm.setOnClickListener { commit() }
    }

    /**
     * Does all checks on the client before any network call; every failed check shows one toast
     * and returns without contacting the view model.
     */
    private fun commit() {
        if (hasPwd) {
            // Each value is trimmed first, so input made only of spaces counts as empty, and
            // leading or trailing spaces never reach the server.
            val oldPassword = mBinding.edtOldPassword.text.toString().trim()
            val newPassword = mBinding.edtNewPassword.text.toString().trim()
            val confirmPassword = mBinding.edtConfirm.text.toString().trim()

            // Checks run in a fixed order (old, new, confirm, validity, match), so the user sees
            // only the first problem found.
            if (oldPassword.isEmpty()) {
                ToastUtils.show(getString(R.string.com_old_password_toast))
                return
            }
            if (newPassword.isEmpty()) {
                ToastUtils.show(getString(R.string.com_new_password_toast))
                return
            }
            if (confirmPassword.isEmpty()) {
                ToastUtils.show(getString(R.string.com_confirm_password_toast))
                return
            }

            // Validity is tested before the match check, so an invalid new password reports the
            // length tip even if the confirm field differs.
            if (!EditTextUtil.checkPasswordValid(newPassword)) {
                val msg = getString(R.string.com_tip_pwd_check_length_incorrect)
                showToast(msg)
                return
            }

            if (newPassword != confirmPassword) {
                ToastUtils.show(getString(R.string.com_tip_pwd_not_same))
                return
            }

            // The request runs in a coroutine tied to the activity's lifecycle, so it is cancelled
            // if the activity is destroyed before it completes.
            lifecycleScope.launch {
                when (val result = userViewModel.updatePassword(oldPassword, newPassword)) {
                    is HttpResult.Success -> {
                        ToastUtils.show(getString(R.string.com_passwordxsucc))
                        finish()
                    }

                    is HttpResult.ApiError -> {
                        // On an API error the server's message is shown and the screen stays open
                        // for another attempt; results other than Success and ApiError produce no
                        // feedback.
                        showToast(result.message)
                    }

                    else -> {}
                }
            }
        } else {
            // No password yet: only the new password is entered
            val newPassword = mBinding.edtNewPassword.text.toString().trim()
            if (newPassword.isEmpty()) {
                ToastUtils.show(getString(R.string.com_new_password_toast))
                return
            }
            // Length is checked here directly, inclusive at both ends and measured after trimming:
            // 8 and 32 characters pass, 7 and 33 are rejected.
            if (newPassword.length < 8 || newPassword.length > 32) {
                ToastUtils.show(getString(R.string.com_tip_pwd_check_length_incorrect))
                return
            }
            lifecycleScope.launch {
                // Only the new password is sent, since an account without a password has no old
                // one to verify.
                when (val result = userViewModel.setPassword(newPassword)) {
                    is HttpResult.Success -> {
                        ToastUtils.show(getString(R.string.com_passwordxsucc))
                        finish()
                    }

                    is HttpResult.ApiError -> {
                        showToast(result.message)
                    }

                    else -> {}
                }
            }
        }
    }
}

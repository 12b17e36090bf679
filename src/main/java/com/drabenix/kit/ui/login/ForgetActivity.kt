/*
 * Runs a password-recovery screen: the caller passes an account string, the screen picks email or
 * phone mode, checks the typed value, asks the view model to send a verification code, and on
 * success opens the code-entry screen and closes itself. The isEmail flag is shared state that
 * initView sets once and the switch link flips. initMode and next both read it, so initMode must
 * run after every change to keep title, hint and keyboard type matched to the checks in next.
 */
package com.drabenix.kit.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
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
import com.drabenix.astronet.databinding.ZActivityForgetBinding
import com.drabenix.kit.base.BaseCommunityActivity
import kotlinx.coroutines.launch

class ForgetActivity : BaseCommunityActivity<ZActivityForgetBinding>() {
    private val loginViewModel:LoginViewModel by viewModels()

    /**
     * Read in initView, so initArgs must have filled it first; a missing extra becomes an empty
     * string.
     */
    private lateinit var account:String
    private var isEmail:Boolean = false

    override fun initArgs() {
        super.initArgs()
        account = intent.getStringExtra(INTENT_KEY_ACCOUNT)?:""
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)


        //account含@或非中文环境时为邮箱，否则为手机号
        isEmail = account.contains("@") || !ZConstant.isChineseLanguage()
        mBinding.edtAccount.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only dims the button, for example to 0.5 when the field is empty; the button
                // still takes clicks, so next repeats the empty check itself.
                mBinding.tvNext.alpha = if (mBinding.edtAccount.text.length > 0) 1f else 0.5f
            }
        })
        // The watcher is registered before this call, so the prefilled account also sets the
        // initial button alpha.
        mBinding.edtAccount.setText(account)
        initMode()
    }

    private fun initMode(){
        mBinding.tvTitle.text = getString(if(isEmail) R.string.com_retrieve_email_password_title else R.string.com_retrieve_phone_password_title)
        mBinding.tvSubtitle.text = getString(if(isEmail) R.string.com_retrieve_email_password_info else R.string.com_retrieve_phone_password_info)
        mBinding.tvChange.text = getString(if(isEmail) R.string.com_retrieve_phone_password else R.string.com_retrieve_email_password)
        mBinding.edtAccount.setHint(if(isEmail) R.string.com_hint_email_input_hint else R.string.com_hint_phone_input_hint)
        // Switching mode changes only the keyboard type; text already typed stays in the field.
        mBinding.edtAccount.inputType = if(isEmail) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvChange.setOnClickListener {
            // The field is not cleared, so a value typed in one mode is checked by the other
            // mode's rules on the next tap.
            isEmail = !isEmail
            initMode()
        }

        mBinding.tvNext.setOnClickListener{
            next()
        }
    }

    /**
     * Each mode checks for empty input first, then format; any failure shows a toast and returns
     * before a request is sent.
     */
    private fun next(){
        val s = mBinding.edtAccount.text.toString()
        if (isEmail){
            if (TextUtils.isEmpty(s)){
                ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_email))
                return
            }
            if (!RegexUtils.isEmail(s)) {
                ToastUtils.show(
                    mContext.getString(R.string.com_login_tip_email_incorrect)
                )
                return
            }
        }else{
            if (TextUtils.isEmpty(s)){
                ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_phone_num))
                return
            }
            if (!RegexUtils.isMobileExact(s)) {
                ToastUtils.show(
                    mContext.getString(R.string.com_login_tip_phone_num_incorrect)
                )
                return
            }
        }
        // Launched in lifecycleScope, so the request is cancelled if this activity is destroyed;
        // the checked value s is captured before launch.
        lifecycleScope.launch {
            val type = if(isEmail) AuthType.EMAIL else AuthType.MOBILE
            val type2 = SendCodeType.FORGET
            when(val result = loginViewModel.sendCode(type, s, type2)){
                is HttpResult.Success ->{
                    SendCodeActivity.launch(mContext,type,s,type2,)
                    // This screen is finished after handing off, so going back from the code
                    // screen skips it.
                    finish()
                }
                is HttpResult.ApiError ->{
                    // On an API error the screen stays open with the input kept, so the user can
                    // correct it and retry.
                    showToast(result.message)
                }
            }
        }
    }

    companion object {
        private const val INTENT_KEY_ACCOUNT = "intent_key_account"

        /**
         * Any string is accepted, including an empty one, which leaves the mode to the language
         * check.
         */
        fun launch(context : Context, account:String){
            val intent = Intent(context,ForgetActivity::class.java)
            intent.putExtra(INTENT_KEY_ACCOUNT,account)
            context.startActivity(intent)
        }
    }
}

/*
 * Reuses the phone-code verification screen for email registration, with the phoneNum field
 * holding an email address instead of a phone number. onClick validates that address and requests
 * a "register" code. On HTTP 201 it records the send time and starts a 60-second countdown through
 * sendTime and doTimer. Once a code is entered, onComplete sends the address and code for
 * verification and, on 200, passes both to RegisterEmailActivity. Both requests wrap their model
 * as the attributes of a BaseData inside a BaseRequest, and both go through vmLogin cast to
 * BaseSetVm.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.ixvivio.community.R
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.PhoneLoginViewModel
import com.ixvivio.community.vm.base.BaseSetVm

class EmailCodeAc : PhoneCodeVerAc() {

    override fun initView() {
        super.initView()
        // Runs after super.initView(), so the parent's setup is done before the heading text is
        // replaced with the email-register string.
        binding.tvtvOne.text = getString(R.string.com_btn_email_register)
    }

    override fun onClick(v: View?) {
        vm?.run {
            val email: String? = phoneNum.get()
            // An empty or null address and a malformed one each show their own toast and leave the
            // run block through return@run, so no request is sent.
            if (TextUtils.isEmpty(email)) {
                ToastUtils.show(R.string.com_login_tip_plz_input_email)
                return@run
            }
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.show(R.string.com_login_tip_email_incorrect)
                return@run
            }
            val email1 = BaseRequest<BaseData<SendEmailCodeModel>>()
            val sendEmailCodeModel = SendEmailCodeModel().apply {
                this.email = email
                type = "register"
            }
            val data = BaseData<SendEmailCodeModel>().apply { attributes = sendEmailCodeModel }
            email1.data = data

            (vmLogin as BaseSetVm).setData(
                ApiClient.getInstance().apiService.sendVerifyCodeByMail(email1),
                {
                    // Only 201 starts the countdown; any other status does nothing here.
                    if (it.code() == HttpStatusCode.STATUS_201) {
                        // Stored in seconds, not milliseconds: 1234567890 ms becomes 1234567.
                        PreferenceHelper.setSendRegisterSmsVerifyCodeTimeStamp(System.currentTimeMillis() / 1000)
                        sendTime.set(60)
                        doTimer()
                    }
                },
                {
                    // A failed send is only logged, with no message shown to the user.
                    it.printStackTrace()
                }
            )
        }
    }

        override fun onComplete(content: String?) {
            vm?.run {
                //Email验证码输入完 自动跳转到下一个页面
                if (KeybordUtil.isSoftShowingtwo(this@EmailCodeAc)) {
                    KeybordUtil.hideKeyboard(this@EmailCodeAc)
                }
                val email2 = content
                val phone: String? = phoneNum.get()
                val data1 = BaseRequest<BaseData<RegisterModel>>()
                val registerModel = RegisterModel().apply {
                    // The email field is filled from phoneNum, the same field onClick validated,
                    // and the code comes from the completed input.
                    this.email = phone
                    this.code = email2
                    type = "register"
                }
                val data = BaseData<RegisterModel>().apply { attributes = registerModel }
                data1.data = data

                (vmLogin as BaseSetVm).setData(
                    ApiClient.getInstance().apiService.registervERByEMAIL(data1),
                    {
                        // A 200 opens the next screen with the code, the address and type_id "1".
                        // A 400 shows the incorrect-code toast, and any other status does nothing.
                        if (it.code() == HttpStatusCode.STATUS_200) {
                            val response = it.body()!!.data
                            val intent =
                                Intent(this@EmailCodeAc, RegisterEmailActivity::class.java)
                            intent.putExtra("code", email2)
                            intent.putExtra("Email", phone)
                            intent.putExtra("type_id", "1")
                            this@EmailCodeAc.startActivity(intent)
                        } else if (it.code() == HttpStatusCode.STATUS_400) {
                            ToastUtils.show(R.string.com_register_tip_email_verification_code_incorrect)
                        }
                    },
                    {
                        // Errors are only logged here; the last callback given to setData shows
                        // the same incorrect-code toast.
                        it.printStackTrace()
                    },
                    { ToastUtils.show(R.string.com_register_tip_email_verification_code_incorrect) }
                )
            }
        }


}

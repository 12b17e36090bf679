/*
 * Drives the email step of password reset. onClick checks the address in the view model's phoneNum
 * field and asks the server to mail a code. On HTTP 201 it saves the send time in seconds and
 * starts a 60-second countdown. onComplete takes the entered code and posts it with the address
 * under the same reset_pwd type; on HTTP 200 it opens RegisterEmailActivity with the code, the
 * address and type_id 2. Both requests go through vmLogin cast to BaseSetVm, which takes the
 * request together with its success and error consumers.
 */
package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.app.Activity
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
import io.reactivex.functions.Consumer

class EmailRegisterAc:PhoneCodeVerAc() {
    override fun initView() {
        super.initView()
        // Keeps the inherited screen but replaces its header text with the retrieve-password
        // string.
        binding.tvtvOne.text = getString(R.string.com_retrieve_password)
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        // Nothing happens while vm is null, so no toast is shown and no request is sent.
        vm?.let {
            val email = it.phoneNum.get()
            // A null or empty value shows the enter-email toast, and text that fails
            // RegexUtils.isEmail shows the incorrect-email toast, so only a well-formed address
            // reaches the server.
            if (TextUtils.isEmpty(email)) {
                ToastUtils.show(R.string.com_login_tip_plz_input_email)
            } else if (RegexUtils.isEmail(email)) { // 发送邮箱
                // The payload is nested as request.data.attributes, so the code model must be
                // wrapped in BaseData before it is attached.
                val request = BaseRequest<BaseData<SendEmailCodeModel>>()
                val _data = SendEmailCodeModel()
                _data.email = email
                // onComplete sends the same reset_pwd type, so the two requests have to keep this
                // value in step.
                _data.type = "reset_pwd"
                val data = BaseData<SendEmailCodeModel>()
                data.attributes = _data
                request.data = data
                (vmLogin as BaseSetVm).setData( // 验证码发送
                    ApiClient.getInstance().apiService.sendVerifyCodeByMail(request),
                    Consumer { response ->
                        if (response.code() == HttpStatusCode.STATUS_201) { // 保存发送时间戳
                            // Stored in whole seconds, e.g. 123456789 ms becomes 123456.
                            val timeStamp = System.currentTimeMillis() / 1000
                            PreferenceHelper.setSendRegisterSmsVerifyCodeTimeStamp(timeStamp)
                            // Only a 201 reply starts the countdown; any other status leaves the
                            // timer and the saved timestamp unchanged.
                            it.sendTime.set(60) // 倒计时60秒
                            it.doTimer()
                        }
                    },
                    Consumer { throwable: Throwable -> throwable.printStackTrace() }
                )
            } else {
                ToastUtils.show(R.string.com_login_tip_email_incorrect)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onComplete(content: String?) {
        vm?.let {
            // The keyboard is hidden only if it is showing, before the verify request goes out.
            if (KeybordUtil.isSoftShowingtwo(this as Activity)) {//判断点击验证码之前,软键盘是否是开着的
                KeybordUtil.hideKeyboard(this)
            }
            // Read again from the view model at this point, so the address sent is whatever the
            // field holds now, not what was mailed earlier.
            val Email: String? = it.phoneNum.get()
            val request = BaseRequest<BaseData<RegisterModel>>()
            //请求verificationCode
            val _data = RegisterModel()
            _data.email = Email
            _data.code = content
            _data.type = "reset_pwd"
            val data = BaseData<RegisterModel>()
            data.attributes = _data
            request.data = data
            (vmLogin as BaseSetVm).setData(
                ApiClient.getInstance().apiService.registervERByEMAIL(request),
                Consumer { response ->
                    if (response!!.code() == HttpStatusCode.STATUS_200) {
                        val body = response.body()!!
                        val data = body.data
                        val intent = Intent(this, RegisterEmailActivity::class.java)
                        // The extra keys are code, Email with a capital E, and type_id, and any
                        // reader must use exactly these spellings.
                        intent.putExtra("code", content)
                        intent.putExtra("Email", Email)
                        intent.putExtra("type_id", "2")
                        startActivity(intent)
                    }
                },
                Consumer<Throwable> { throwable -> throwable.printStackTrace() },
                {
                    // The trailing block given to setData shows the incorrect-code toast.
                    ToastUtils.show(
                        R.string.com_register_tip_email_verification_code_incorrect
                    )
                }
            )
        }
    }
}

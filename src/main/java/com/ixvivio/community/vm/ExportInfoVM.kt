/*
 * Drives a screen that exports the user's personal data by email: the user requests a code, enters
 * it, and the export response supplies a zip password. getCode calls sendEmailCode, whose success
 * callback starts doTimer, which counts sendTime down and then re-enables the send button.
 * checkCode and sub repeat the same input checks before their requests, and all requests go
 * through setData from BaseSetVm.
 */
package com.ixvivio.community.vm

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.LogUtil
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.ExportType
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody

@SuppressLint("CheckResult")
class ExportInfoVM(@SuppressLint("StaticFieldLeak") val mContext: Context,
                   val rxLife: LifecycleProvider<Lifecycle.Event>) :
        BaseSetVm(rxLife, mContext) {

    val title = ObservableField(mContext.getString(R.string.com_setting_edit_personal_info))
    val email = ObservableField("")
    val passCode = ObservableField("")
    val emailCode = ObservableField("")
    val codeStr = ObservableField(mContext.getString(R.string.com_send_verification_code))
    /**
     * False while a send is pending or the countdown runs, which blocks a second send.
     */
    val codeEnable = ObservableBoolean(true)
    /**
     * Running countdown, kept so doTimer can cancel it before starting another.
     */
    var dispose: Disposable? = null
    /**
     * Seconds left on the countdown.
     */
    val sendTime = ObservableInt(60)
    var lastEmail = ""


    /**
     * Checks the trimmed email and then the code, showing a toast and stopping at the first
     * failure, then verifies the code with the server.
     */
    fun checkCode(call: () -> Unit){
        val emailStr = (email.get() ?: "").trim()
        if (TextUtils.isEmpty(emailStr)) {
            ToastUtils.show(R.string.com_login_tip_plz_input_email)
            return
        }
        if (!RegexUtils.isEmail(emailStr)) {
            ToastUtils.show(R.string.com_login_tip_email_incorrect)
            return
        }

        val codeStr = emailCode.get() ?: ""

        if (TextUtils.isEmpty(codeStr)) {
            ToastUtils.show(R.string.com_tip_plz_input_code)
            return
        }

        checkEmailCode(content = codeStr, call = call)
    }

    /**
     * Wraps email, code and type in a RegisterModel inside BaseData and BaseRequest; call runs
     * only from the success consumer, and the hideLoading callback clears the typed code.
     */
    fun checkEmailCode(type : String = "export_personal", content: String?, call: () -> Unit) {

        val mobileModel = RegisterModel()
        mobileModel.email = (email.get() ?: "").trim()
        mobileModel.code = content
        mobileModel.type = type

        val data = BaseData<RegisterModel>()
        data.attributes = mobileModel
        val request = BaseRequest<BaseData<RegisterModel>>()
        request.data = data

        setData(ApiClient.getInstance().apiService.registerVerifyEmailV3(request),
                Consumer {
                    call()
                }, null, hideLoading = {
            emailCode.set("")
        })
    }

    /**
     * Same checks as checkCode, but the code goes straight into the export request with no
     * separate verification call.
     */
    fun sub( call: () -> Unit){

        val emailStr = (email.get() ?: "").trim()
        if (TextUtils.isEmpty(emailStr)) {
            ToastUtils.show(R.string.com_login_tip_plz_input_email)
            return
        }
        if (!RegexUtils.isEmail(emailStr)) {
            ToastUtils.show(R.string.com_login_tip_email_incorrect)
            return
        }

        val codeStr = emailCode.get() ?: ""

        if (TextUtils.isEmpty(codeStr)) {
            ToastUtils.show(R.string.com_tip_plz_input_code)
            return
        }


        // The attributes are an untyped map, so Gson serializes the request into the JSON body by
        // hand.
        val request = BaseRequest<BaseData<Any>>()
        request.data = BaseData()
        AppApplication.getInstance().user_2

        val attributes = HashMap<String, Any>()
        attributes["email"] = emailStr
        attributes["code"] = codeStr
        attributes["type"] = "export_personal"
        val params = HashMap<String, String>()
        params["asiairVersion"] = "2.1"
        // Gson writes this nested map as a JSON object under paramSet.
        attributes["paramSet"] = params
        request.data!!.attributes = attributes


        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(request))

        setData(ApiClient.getInstance().jsonApiService.emailExport(requestBody),
            Consumer {

                // Only the first ExportType is read; a null body skips everything, so neither call
                // nor the failure toast runs.
                val datas = it.body() as List<ExportType>?
                datas?.let { list ->
                    val data : ExportType? = list.first()
                    data?.let {
                        if(it.isResult){
                            // The zip password is set before call, so the caller can show it right
                            // away.
                            passCode.set(it.zipPassword)
                            call()
                        }else{
                            ToastUtils.show(context.getString(R.string.com_export_failed))
                        }
                    }
                }
            },
            hideLoading = {

            },
            showLoading = true
        )
    }

    fun getCode(){
        // 发送邮箱验证码，成功后清空输入并开始倒计时
        sendEmailCode{
            emailCode.set("")
            codeEnable.set(false)
            doTimer()
        }
    }

    /**
     * Example: with sendTime 60, sendTime shows 60, 59 and so on down to 0 over 60 seconds, then
     * completion switches the label to re-send and enables the button.
     */
    fun doTimer() {
        // Stops an earlier countdown so two timers never write sendTime at once.
        dispose?.dispose()
        val ts = sendTime.get().toLong()
        // With zero seconds no timer starts, so codeEnable keeps its current value.
        if (ts == 0L) return
        // The count is ts + 1 so the last value emitted equals ts and sendTime reaches 0; values
        // reach the bound fields on the main thread.
        dispose = io.reactivex.Observable.intervalRange(0, ts + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                LogUtil.d("doTimer", "sms count $this")
                sendTime.set((ts - it).toInt())
            }.doOnComplete {
                codeStr.set(mContext.getString(R.string.com_re_send_verification_code))
                codeEnable.set(true)
            }.compose(rxLife.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
            .subscribe()
    }

    /**
     * Asks the server to mail a code for type; call runs only on success.
     */
    private fun sendEmailCode(type : String = "export_personal", call : () -> Unit){
        val emailStr = (email.get() ?: "").trim()
        if (TextUtils.isEmpty(emailStr)) {
            ToastUtils.show(R.string.com_login_tip_plz_input_email)
            return
        }
        if (!RegexUtils.isEmail(emailStr)) {
            ToastUtils.show(R.string.com_login_tip_email_incorrect)
            return
        }
        // Disabled before the request so repeated taps cannot send twice while it is pending.
        codeEnable.set(false)
        val request = BaseRequest<BaseData<SendEmailCodeModel>>()
        val sendEmailCodeModel = SendEmailCodeModel()
        sendEmailCodeModel.email = emailStr
        sendEmailCodeModel.type = type
        val data = BaseData<SendEmailCodeModel>()
        data.attributes = sendEmailCodeModel
        request.data = data

        setData(ApiClient.getInstance().apiService.sendVerifyCodeByMail(request),
                Consumer {
                    lastEmail = emailStr
                    codeEnable.set(false)
                    // A finished countdown leaves sendTime at 0, so this reset gives doTimer a
                    // full 60 seconds again.
                    sendTime.set(60)
                    call()
                },
                null,
                hideLoading = {
                    codeEnable.set(true)
                },
                showLoading = true)

    }

}

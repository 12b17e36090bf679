/*
 * Drives the login, registration, password-reset and third-party binding screens as a view model.
 * Data-bound fields hold the typed phone, email, password and nickname. Public methods validate
 * those fields, wrap a model in BaseData inside a BaseRequest, and send it through ApiClient using
 * the inherited setData. Most entry points first go through checkProto, which shows a terms dialog
 * and re-enters the same method once the user accepts. Sending a code sets sendStatus and
 * lastphone, so a repeat request for the same address skips the network, and doTimer counts
 * sendTime down to clear sendStatus. A successful login stores the token and user id, then
 * callPublish announces the login and closes unrelated activities.
 */
package com.ixvivio.community.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.orhanobut.logger.LogUtil
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.drabenix.baselibrary.bean.AirLogEvent
import com.ixvivio.baselibrary.util.ConsParam
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.BindCodeVerV3Activity
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.activity.MapPostListV3Activity
import com.ixvivio.community.activity.NewMainActivity
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.PersonalInfoNewActivity
import com.ixvivio.community.activity.PublishWorkActivity
import com.ixvivio.community.activity.SettingActivity
import com.ixvivio.community.activity.ThirdBindActivity
import com.ixvivio.community.activity.WorkDetailNewActivity
import com.ixvivio.community.all.AirDataShare
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ForgetPwdModel
import com.ixvivio.community.model.api.entity.model.LoginModel
import com.ixvivio.community.model.api.entity.model.LoginThirdModel
import com.ixvivio.community.model.api.entity.model.NewRegisterModel
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel
import com.ixvivio.community.model.api.entity.model.TicketModel
import com.ixvivio.community.model.api.entity.model.TokenModel
import com.ixvivio.community.model.api.entity.model.WeChatUserInfo
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.astronet.view.pop.ConfirmProPopupView
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.umenglib.UmengApi

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * One instance is shared by several screens: checkLoginThird puts a weak reference to it in
 * ItemShare.loginV3Vm before opening ThirdBindActivity. mContext is cast to Activity in
 * checkProto, forget, registerEmail and registerPhone, so those paths need an Activity context.
 */
class LoginV3Vm(
    val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseSetVm(rxLife, mContext) {

    /**
     * Subscription of the resend countdown started by doTimer. It is disposed before each restart
     * and in onCleared, so only one countdown ticks at a time.
     */
    var dispose: Disposable? = null
    var jsonParam: String? = null

    /**
     * The default is "086" when UiUtils.isChinese is true and "001" otherwise. Code that sends an
     * area code only tests for "001": any other value, including "086", is sent as "86".
     */
    val langueCode = ObservableField<String>(if (UiUtils.isChinese(mContext)) "086" else "001")
    val phoneNum = ObservableField<String>("")
    val phonePw = ObservableField<String>("")
    val emailStr = ObservableField<String>("")
    val nikeName = ObservableField<String>("")
    /**
     * Selects the channel for forget, bindSendMsg, subBindData, registerAndLogin and forgetSub.
     * checkLoginThird forces it to false (phone) before the bind screen opens.
     */
    val mode = ObservableBoolean(false) // true email false 电话
    /**
     * Set to true by checkLoginThird when the server reports account_not_found, just before
     * ThirdBindActivity starts.
     */
    val onlybind = ObservableBoolean(false)

    /**
     * Address (phone or email) that the last verification code was successfully sent to. Both send
     * paths share it, so together with sendStatus it decides whether a new send is skipped.
     */
    var lastphone = ""
    /**
     * Verification code the user entered. Callers set it, and registerAndLogin and forgetSub read
     * it after trimming.
     */
    var code = ""
    /**
     * Set to true after a code send returns 201. It is cleared only when a doTimer countdown
     * completes. While it is true, a send to the same address calls back without a new request.
     */
    val sendStatus = ObservableBoolean(false)

    /**
     * Seconds left before another code may be requested. doTimer counts down from the value it
     * finds here and does not reset it to 60.
     */
    val sendTime = ObservableInt(60)
    // 1 = WeChat, anything else = Facebook
    var thirdType = 1
    /**
     * Set to true only by the checkProto confirm listener. Retry lambdas pass its current value as
     * check, so the re-entered call passes checkProto.
     */
    val userProtocolCheck = ObservableBoolean(false)

    /**
     * intervalRange emits 0..n, one per second with no initial delay, where n is sendTime. Each
     * tick sets sendTime to n − l, so with n = 60 it shows 60, 59, … 0 over 61 emissions, and
     * completion clears sendStatus. When sendTime is already 0 it returns at once and leaves
     * sendStatus unchanged.
     */
    fun doTimer() {
        dispose?.dispose()
        val sendSmsCodeTs = sendTime.get()
        if (sendSmsCodeTs == 0) return
        dispose = Observable.intervalRange(0L, sendSmsCodeTs + 1L, 0L, 1L, TimeUnit.SECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).doOnNext { l ->
            LogUtil.d("doTimer", "sms count $this")
            sendTime.set(sendSmsCodeTs - l.toInt())
        }.doOnComplete { sendStatus.set(false) }.subscribe()
    }

    fun clearPhoneNum() {
        phoneNum.set("")
    }

    fun clearPhonePw() {
        phonePw.set("")
    }

    fun clearEmailStr() {
        emailStr.set("")
    }

    fun clearNickName() {
        nikeName.set("")
    }

    override fun onCleared() {
        PLog.e("onCleared")
        dispose?.dispose()
        super.onCleared()
    }

    /**
     * Shared wrapper for the password logins. It fixes setData's fourth argument to a toast with
     * the generic login-failed text and its sixth argument to null.
     */
    private fun <T> requestLogin(
        obser: Observable<Response<T>>,
        onNext: Consumer<Response<T>>,
        onError: Consumer<Throwable>?
    ) {
        setData(obser,
            onNext,
            onError,
            {ToastUtils.show(context.getString(R.string.com_login_fail))},
            false,
            null,
            true,
            null)
    }

    fun gotoSetting() {
        val intent = Intent(mContext, SettingActivity::class.java)
        mContext.startActivity(intent)
    }

    fun login(check: Boolean, call: () -> Unit) {
        if (phoneNum.get()?.trim()?.contains("@") == true) loginEmail(check = check, call = call)
        else loginPhone(check = check, call = call)
    }

    /**
     * By default the email is read from phoneNum, the field login inspects. The checks run in
     * order: non-empty, email format, UiUtils.checkPassWord (true aborts), then the terms dialog.
     * The dialog's retry passes the same email and password back in, so values typed before the
     * dialog are reused.
     */
    private fun loginEmail(
        mEmail: String = phoneNum.get()?.trim() ?: "",
        mPwd: String = phonePw.get()?.trim() ?: "",
        check: Boolean = false,
        call: () -> Unit,
    ) {
        if (TextUtils.isEmpty(mEmail)) {
            ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_email))
            return
        }

        if (!RegexUtils.isEmail(mEmail)) {
            ToastUtils.show(mContext.getString(R.string.com_login_tip_email_incorrect))
            return
        }
        if (UiUtils.checkPassWord(mPwd, context)) return
        if (checkProto(check) { loginEmail(mEmail, mPwd, userProtocolCheck.get(), call) }) return

        val request = BaseRequest<BaseData<LoginModel>>()
        val mLoginModel = LoginModel()
        mLoginModel.username = mEmail
        mLoginModel.password = mPwd
        mLoginModel.type = "email"
        val mLoginData = BaseData<LoginModel>()
        mLoginData.attributes = mLoginModel
        request.data = mLoginData

        val obser = ApiClient.getInstance().apiService.login(request)
        requestLogin(obser, Consumer { mResult ->
            when (mResult.code()) {
                HttpStatusCode.STATUS_200 -> {
                    // The cast expects the response attributes to be a TokenModel; the stored
                    // accessToken and id come from this body.
                    val mTokenModel: TokenModel = mResult.body()?.data?.attributes as TokenModel
                    PreferenceHelper.setToken(mTokenModel.accessToken)
                    PreferenceHelper.setUserId(mResult.body()!!.data!!.id)
                    ApiConfig.sessionToken = mTokenModel.accessToken
                    PreferenceHelper.setLoginUsername(mEmail)
                    PreferenceHelper.setLoginPassword(mPwd)
                    callPublish(call)
                }

                HttpStatusCode.STATUS_403 -> ToastUtils.show(mContext.getString(R.string.com_login_fail))
                HttpStatusCode.STATUS_402 -> ToastUtils.show(mContext.getString(R.string.com_register_tip_login_limilt))
                else -> ToastUtils.show(mContext.getString(R.string.com_login_fail))
            }
        }, null)
    }

    /**
     * Same sequence as loginEmail, but the number must pass RegexUtils.isMobileExact. The check
     * parameter defaults to true here and to false in loginEmail, though login always passes it
     * explicitly.
     */
    private fun loginPhone(
        mPhone: String = phoneNum.get()?.trim() ?: "",
        mPwd: String = phonePw.get()?.trim() ?: "",
        check: Boolean = true,
        call: () -> Unit,
    ) {
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_phone_num))
            return
        }
        if (!RegexUtils.isMobileExact(mPhone)) {
            ToastUtils.show(mContext.getString(R.string.com_login_tip_phone_num_incorrect))
            return
        }
        if (UiUtils.checkPassWord(mPwd, context)) return
        if (checkProto(check) { loginPhone(mPhone, mPwd, userProtocolCheck.get(), call) }) return

        val request = BaseRequest<BaseData<LoginModel>>()
        val mLoginModel = LoginModel()
        mLoginModel.username = mPhone
        mLoginModel.password = mPwd
        mLoginModel.type = "mobile"
        val mLoginData = BaseData<LoginModel>()
        mLoginData.attributes = mLoginModel
        request.data = mLoginData

        val obser = ApiClient.getInstance().apiService.login(request)
        requestLogin(obser, Consumer { mResult ->
            when (mResult.code()) {
                HttpStatusCode.STATUS_200 -> {
                    val mTokenModel: TokenModel = mResult.body()?.data?.attributes as TokenModel
                    PreferenceHelper.setToken(mTokenModel.accessToken)
                    PreferenceHelper.setUserId(mResult.body()!!.data!!.id)
                    ApiConfig.sessionToken = mTokenModel.accessToken
                    PreferenceHelper.setLoginUsername(mPhone)
                    PreferenceHelper.setLoginPassword(mPwd)
                    // Only the phone login posts this event; the email path goes straight to
                    // callPublish.
                    EventBus.getDefault().post(MyEventMessage(202, ""))
                    callPublish(call)
                }

                // Unlike the email path, 403 here shows the wrong-account-or-password message
                // instead of the generic failure.
                HttpStatusCode.STATUS_403 -> ToastUtils.show(mContext.getString(R.string.com_login_tip_account_or_password_incorrect))
                HttpStatusCode.STATUS_402 -> ToastUtils.show(mContext.getString(R.string.com_register_tip_login_limilt))
                else -> ToastUtils.show(mContext.getString(R.string.com_login_fail))
            }
        }, null)
    }

    /**
     * Only the isEmail argument picks the channel; mode is not consulted. Both branches send a
     * code of type "register".
     */
    fun register(
        check: Boolean,
        isEmail: Boolean,
        mContext: Context = context,
        call: () -> Unit
    ) {
        if (!isEmail) registerPhone(check = check, mContext = mContext, call = call)
        else registerEmail(check = check, mContext = mContext, call = call)
    }

    /**
     * The terms check runs before any field validation, then the keyboard is hidden. The code is
     * sent with type "reset_pwd" on the channel given by mode. The sub-calls keep their default
     * check = true, so the terms dialog cannot appear twice.
     */
    fun forget(check: Boolean, mContext: Context = context, call: () -> Unit) {
        val get = mode.get()
        if (checkProto(check) { forget(userProtocolCheck.get(), mContext, call) }) return
        if (KeybordUtil.isSoftShowingtwo(
                mContext as Activity
            )
        ) KeybordUtil.hideKeyboard(mContext)
        if (!get) registerPhone(
            type = "reset_pwd",
            mContext = mContext,
            call = call
        )
        else registerEmail(type = "reset_pwd", mContext = mContext, call = call)
    }

    /**
     * The address comes from emailStr, not phoneNum. The request is built before the resend check
     * but is only sent when no live code exists for this same address.
     */
    private fun registerEmail(
        check: Boolean = true,
        type: String = "register",
        mContext: Context = context,
        call: () -> Unit
    ) {
        val s = emailStr.get()?.trim() ?: ""
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(mContext.getString(R.string.com_login_tip_plz_input_email))
            return
        }
        if (!RegexUtils.isEmail(s)) {
            ToastUtils.show(mContext.getString(R.string.com_login_tip_email_incorrect))
            return
        }
        if (checkProto(check) { registerEmail(userProtocolCheck.get(), type, mContext, call) }) return
        if (KeybordUtil.isSoftShowingtwo(
                mContext as Activity
            )
        ) KeybordUtil.hideKeyboard(mContext)
        val request = BaseRequest<BaseData<SendEmailCodeModel>>()
        val sendSmsCodeModel = SendEmailCodeModel()
        sendSmsCodeModel.email = s
        sendSmsCodeModel.type = type
        val mSendSmsCodeData = BaseData<SendEmailCodeModel>()
        mSendSmsCodeData.attributes = sendSmsCodeModel
        request.data = mSendSmsCodeData

        // A repeat tap within the countdown for the same address runs call directly, so the next
        // screen opens without a second email. A different address always sends.
        if (sendStatus.get() && lastphone == s) call()
        else {
            val obser = ApiClient.getInstance().apiService.sendVerifyCodeByMail(request)
            setData(obser, Consumer { result ->
                if (result.code() == HttpStatusCode.STATUS_201) {
                    PreferenceHelper.setSendRegisterMailVerifyCodeTimeStamp(System.currentTimeMillis() / 1000)
                    lastphone = s
                    sendStatus.set(true)
                    call()
                }
            }, null, null, false, {}, true, mContext)
        }
    }

    /**
     * Phone counterpart of registerEmail. It reads phoneNum, uses the registration-specific
     * validation messages, and builds the request only when a send is actually needed.
     */
    private fun registerPhone(check: Boolean = true, type: String = "register", mContext: Context = context, call: () -> Unit) {
        val s = phoneNum.get()?.trim() ?: ""
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(mContext.getString(R.string.com_register_tip_plz_input_phone_num))
            return
        }
        if (!RegexUtils.isMobileExact(s)) {
            ToastUtils.show(mContext.getString(R.string.com_register_tip_phone_num_incorrect))
            return
        }
        if (checkProto(check) { registerPhone(userProtocolCheck.get(), type, mContext, call) }) return
        if (KeybordUtil.isSoftShowingtwo(
                mContext as Activity
            )
        ) KeybordUtil.hideKeyboard(mContext)
        if (sendStatus.get() && lastphone == s) call()
        else {
            val request = BaseRequest<BaseData<SendSmsCodeModel>>()
            val sendSmsCodeModel = SendSmsCodeModel()
            sendSmsCodeModel.mobile = s
            sendSmsCodeModel.type = type
            // For example, "086" becomes "86" and "001" stays "001"; any value other than "001" is
            // sent as "86".
            sendSmsCodeModel.areaCode = if (langueCode.get() != "001") "86" else "001"
            val mSendSmsCodeData = BaseData<SendSmsCodeModel>()
            mSendSmsCodeData.attributes = sendSmsCodeModel
            request.data = mSendSmsCodeData

            val obser = ApiClient.getInstance().apiService.sendVerifyCodeByMobile(request)
            setData(obser, Consumer { result ->
                if (result.code() == HttpStatusCode.STATUS_201) {
                    PreferenceHelper.setSendRegisterSmsVerifyCodeTimeStamp(System.currentTimeMillis() / 1000)
                    lastphone = s
                    sendStatus.set(true)
                    call()
                }
            }, null, null, false, {}, false, null)
        }
    }

    /**
     * Verifies the code typed for phoneNum with the given type. The onNext consumer runs call
     * without looking at the HTTP status. failed is handed to setData as its sixth argument. The
     * code is not copied into the code field here.
     */
    fun checkPhoneCode(
        type: String = "register",
        content: String?,
        mContext: Context = context,
        call: () -> Unit,
        failed: () -> Unit
    ) {
        val request = BaseRequest<BaseData<RegisterModel>>()
        val registerModel = RegisterModel()
        registerModel.mobile = phoneNum.get()?.trim()
        registerModel.code = content?.trim()
        registerModel.type = type.trim()
        val mRegisterData = BaseData<RegisterModel>()
        mRegisterData.attributes = registerModel
        request.data = mRegisterData
        val obser = ApiClient.getInstance().apiService.registerVerifyMobileV3(request)
        setData(obser, Consumer { call() }, null, null, false, { failed() }, false, mContext)
    }

    /**
     * Email twin of checkPhoneCode: it verifies the code for emailStr and has the same call/failed
     * split.
     */
    fun checkEmailCode(
        type: String = "register",
        content: String?,
        mContext: Context = context,
        call: () -> Unit,
        failed: () -> Unit
    ) {
        val request = BaseRequest<BaseData<RegisterModel>>()
        val registerModel = RegisterModel()
        registerModel.email = emailStr.get()?.trim()
        registerModel.code = content?.trim()
        registerModel.type = type.trim()
        val mRegisterData = BaseData<RegisterModel>()
        mRegisterData.attributes = registerModel
        request.data = mRegisterData
        val obser = ApiClient.getInstance().apiService.registerVerifyEmailV3(request)
        setData(obser, Consumer { call() }, null, null, false, { failed() }, false, mContext)

    }

    /**
     * The nickname is required and must be at most 20 characters after trimming, so a 21-character
     * name is rejected. The password must then pass UiUtils.checkPassWord. mode picks the
     * endpoint, and code must already hold the verified code.
     */
    fun registerAndLogin(mContext: Context = context, call: () -> Unit) {
        val s = nikeName.get()?.trim()
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(mContext.getString(R.string.com_nichengnok))
            return
        }
        if (s!!.length > 20) {
            ToastUtils.show(mContext.getString(R.string.com_set_nick_pwd_info))
            return
        }

        if (UiUtils.checkPassWord(phonePw.get()?.trim(), context)) return

        // The email branch sends no type and, after registering, stores the token, id and
        // email/password credentials, then calls callPublish.
        if (mode.get()) {
            val request = BaseRequest<BaseData<RegisterModel>>()
            val registerModel = RegisterModel()
            registerModel.email = emailStr.get()?.trim()
            registerModel.code = code.trim()
            registerModel.password = phonePw.get()?.trim()
            registerModel.nickname = nikeName.get()?.trim()
            val mRegisterData = BaseData<RegisterModel>()
            mRegisterData.attributes = registerModel
            request.data = mRegisterData

            val obser = ApiClient.getInstance().apiService.NewregisterByMail(request)
            setData(obser, Consumer { result: Response<NewRegisterModel?> ->
                val mTokenModel = result.body()!!.data.attributes
                PreferenceHelper.setToken(result.body()!!.data.attributes.accessToken)
                PreferenceHelper.setUserId(result.body()!!.data.getId())
                ApiConfig.sessionToken = mTokenModel.accessToken
                PreferenceHelper.setLoginUsername(registerModel.email)
                PreferenceHelper.setLoginPassword(registerModel.password)
                callPublish(call)
            }, null, null, false, {}, true, mContext)
        } else {


            // The phone branch sends type "register", then stores the token, user id and login
            // type 1, publishes 1 to StatusLogic.loginType, and invokes call directly. It neither
            // saves the credentials nor goes through callPublish.
            val request = BaseRequest<BaseData<RegisterModel>>()
            val registerModel = RegisterModel()
            registerModel.mobile = phoneNum.get()?.trim()
            registerModel.code = code.trim()
            registerModel.type = "register"
            registerModel.password = phonePw.get()?.trim()
            registerModel.nickname = nikeName.get()?.trim()
            val mRegisterData = BaseData<RegisterModel>()
            mRegisterData.attributes = registerModel
            request.data = mRegisterData

            val obser = ApiClient.getInstance().apiService.registervERByMobile(request)
            setData(obser, Consumer { result ->
                val mTokenModel = result.body()!!.data!!.attributes as TokenModel
                PreferenceHelper.setToken(mTokenModel.accessToken)
                PreferenceHelper.setUserId(result.body()!!.data!!.id)
                PreferenceHelper.setLoginType(1)
                StatusLogic.loginType.postValue(1)
                ApiConfig.sessionToken = mTokenModel.accessToken
                call()
            }, null, null, false, {}, true, mContext)
        }
    }

    /**
     * nikeName's text must be non-empty and equal to phonePw's text, and the password must be 6 to
     * 32 characters inclusive. For example, "abc12" (5) and a 33-character string are both
     * rejected.
     */
    fun forgetSub(mContext: Context, call: () -> Unit) {
        if (nikeName.get()?.trim()?.isEmpty() != false) {
            ToastUtils.show(mContext.getString(R.string.com_login_tip__password_empty_login))
            return
        }
        val pass = phonePw.get()?.trim()
        if (nikeName.get()?.trim() != pass) {
            ToastUtils.show(mContext.getString(R.string.com_tip_pwd_not_same))
            return
        }
        if (TextUtils.isEmpty(pass) || (pass
                ?: "").length < 6 || (pass ?: "").length > 32
        ) {
            ToastUtils.show(mContext.getString(R.string.com_tip_pwd_check_length_incorrect))
            return
        }

        // Both email and mobile are filled from their fields whatever the mode; mode only chooses
        // which endpoint receives the request.
        val request = BaseRequest<BaseData<ForgetPwdModel>>()
        val registerModel = ForgetPwdModel()
        registerModel.email = emailStr.get()?.trim()
        registerModel.mobile = phoneNum.get()?.trim()
        registerModel.code = code.trim()
        registerModel.password = pass?.trim()
        registerModel.type = "reset_pwd"
        val mRegisterData = BaseData<ForgetPwdModel>()
        mRegisterData.attributes = registerModel
        request.data = mRegisterData

        val obser = if (mode.get()) ApiClient.getInstance().apiService.forgetPasswordByEmail(request)
        else ApiClient.getInstance().apiService.forgetPasswordByPhone(request)

        // After the reset succeeds, it logs in with the new password through the channel given by
        // mode. check is true, so no terms dialog appears.
        setData(obser, Consumer { result ->
            val mTokenModel = result.body()!!.data
            if (mode.get()) loginEmail(emailStr.get()?.trim() ?: "", pass?.trim() ?: "", true, call)
            else loginPhone(phoneNum.get()?.trim() ?: "", pass?.trim() ?: "", true, call)
        }, null, null, false, {}, true, mContext)
    }

    /**
     * Does nothing when union is null. Observable.just runs the request building synchronously.
     * The sign comes from AppUtil.stringToSign applied to the raw union value, while unionid is
     * sent trimmed.
     */
    fun checkLoginThird(union: String?, typeLogin: String, name: String? = null, complete: () -> Unit) {
        union?.let {
            Observable.just(it).map {
                val request = BaseRequest<BaseData<LoginThirdModel>>()
                val mLoginData = BaseData<LoginThirdModel>()
                val mThirdModel = LoginThirdModel()
                mThirdModel.unionid = it.trim()
                val signkey = AppUtil.stringToSign(it).trim()
                mThirdModel.sign = signkey
                mThirdModel.type = typeLogin.trim()
                mThirdModel.nickname = name?.trim()
                mLoginData.attributes = mThirdModel
                request.data = mLoginData
                request
            }.subscribe({
                // Whatever loginthird returns, its onNext sends the same request to
                // loginOauthThird. Only a 200 from that second call logs the user in.
                val obser = ApiClient.getInstance().apiService.loginthird(it)
                setData(obser, Consumer { result ->
                    val obser = ApiClient.getInstance().apiService.loginOauthThird(it)
                    setData(obser, Consumer { result ->
                        if (result.code() == HttpStatusCode.STATUS_200) {
                            val mTokenModel: TokenModel = result.body()?.data?.attributes as TokenModel
                            PreferenceHelper.setToken(mTokenModel.accessToken)
                            PreferenceHelper.setUserId(result.body()!!.data!!.id)
                            ApiConfig.sessionToken = mTokenModel.accessToken
                            // Third-party sessions clear the saved username and password, so no
                            // earlier password credentials stay stored with them.
                            PreferenceHelper.setLoginUsername("")
                            PreferenceHelper.setLoginPassword("")
                            callPublish(complete)
                        } else if (result.code() == HttpStatusCode.STATUS_403) {
                            ToastUtils.show(mContext.getString(R.string.com_login_fail))
                        } else if (result.code() == HttpStatusCode.STATUS_402) {
                            ToastUtils.show(mContext.getString(R.string.com_register_tip_login_limilt))
                        } else {
                            ToastUtils.show(mContext.getString(R.string.com_login_fail))
                        }
                    }, null, null, false, {}, true, null)
                }, null, {
                    // unknown third-party account: go to the binding page
                    if (400 == it.code && it.strCode == "account_not_found") {
                        // For an unknown account, this view model is kept reachable for the bind
                        // screen, switched to phone mode and flagged as bind-only before
                        // ThirdBindActivity opens. Any other error shows err, or the text mapped
                        // from strCode, or a generic request-failed message.
                        ItemShare.loginV3Vm = WeakReference(this)
                        mode.set(false)
                        onlybind.set(true)
                        mContext.startActivity(
                            Intent(
                                mContext, ThirdBindActivity::class.java
                            )
                        )
                    } else (it.err ?: getStringCode(it.strCode))?.let { it1 -> ToastUtils.show(it1) }
                        ?: ToastUtils.show(mContext.getString(R.string.com_request_failed))

                }, false, null, true, null)
            }, {

            })
        }
    }

    /**
     * Sends a bind code over the channel chosen by mode, using the trimmed type as the request
     * type. The resend rules of registerPhone and registerEmail apply.
     */
    fun bindSendMsg(check: Boolean, type: String, call: () -> Unit) {
        if (!mode.get()) registerPhone(
            check = check,
            type = type.trim(),
            call = call
        )
        else registerEmail(check = check, type = type.trim(), call = call)
    }

    /**
     * The type is "bindWechat" when thirdType is 1 and "bindFacebook" otherwise. check is true, so
     * the terms dialog is skipped. On a successful send, or a same-address resend inside the
     * countdown, BindCodeVerV3Activity opens.
     */
    fun bindLoginInfo() {
        bindSendMsg(true, getThirdTypeStr(thirdType).trim()) {
            mContext.startActivity(
                Intent(
                    mContext, BindCodeVerV3Activity::class.java
                )
            )
        }
    }

    /**
     * Requires map to be set with the keys "unionid", "iconurl" and "name"; nothing happens when
     * map is null. It binds the third-party account to the verified phone or email (chosen by
     * mode) using content as the code, then handles the reply as checkLoginThird does.
     */
    fun subBindData(content: String?, call: () -> Unit) {
        map?.let {
            val get = it["unionid"]
            val iconurl = it["iconurl"]
            val name = it["name"]
            Observable.just(get).map { unionid ->
                val request = BaseRequest<BaseData<LoginThirdModel>>()
                val mLoginData = BaseData<LoginThirdModel>()
                val mThirdModel = LoginThirdModel()
                mThirdModel.unionid = unionid
                val signkey = AppUtil.stringToSign(unionid).trim()
                mThirdModel.sign = signkey
                // Uses the plain type names ("wechat"/"facebook") from getThirdTypeStr1, not the
                // bind-prefixed ones that were sent with the code.
                mThirdModel.type = getThirdTypeStr1(thirdType).trim()
                if (mode.get()) mThirdModel.email = emailStr.get()?.trim()
                else mThirdModel.mobile = phoneNum.get()?.trim()
                mThirdModel.nickname = name?.trim()
                mThirdModel.avatar = iconurl?.trim()
                mThirdModel.code = content?.trim()
                // Same area-code mapping as registerPhone: any value other than "001" becomes
                // "86".
                mThirdModel.mobileArea = if (langueCode.get() != "001") "86" else "001"
                mLoginData.attributes = mThirdModel
                request.data = mLoginData
                request
            }.subscribe({
                val obser = ApiClient.getInstance().apiService.loginOauthThird(it)
                setData(obser, Consumer { result ->
                    if (result.code() == HttpStatusCode.STATUS_200) {
                        val mTokenModel: TokenModel = result.body()?.data?.attributes as TokenModel
                        PreferenceHelper.setToken(mTokenModel.accessToken)
                        PreferenceHelper.setUserId(result.body()!!.data!!.id)
                        ApiConfig.sessionToken = mTokenModel.accessToken
                        PreferenceHelper.setLoginUsername("")
                        PreferenceHelper.setLoginPassword("")
                        callPublish(call)
                    } else if (result.code() == HttpStatusCode.STATUS_403) {
                        ToastUtils.show(mContext.getString(R.string.com_login_fail))
                    } else if (result.code() == HttpStatusCode.STATUS_402) {
                        ToastUtils.show(mContext.getString(R.string.com_register_tip_login_limilt))
                    } else {
                        ToastUtils.show(mContext.getString(R.string.com_login_fail))
                    }
                }, null, null, false, {}, true, null)
            }, {

            })
        }
    }

    /**
     * Runs after each login that stores a token through this class. It posts "COM_LOGIN" on
     * EventBus, finishes every tracked activity except the six listed classes, and sets the
     * inter-process flag "param_login" to true.
     */
    private fun callPublish(call: () -> Unit) {
        EventBus.getDefault().post("COM_LOGIN") // 登录成功通知社区
        ActivityManager.instance.finishActivityWithout(
            NewMainActivity::class.java,
            WorkDetailNewActivity::class.java,
            PublishWorkActivity::class.java,
            MapPostListV3Activity::class.java,
            OthersHomePageActivity::class.java,
            PersonalInfoNewActivity::class.java
        )

        InterProcessPreferenceHelper.setB("param_login", true)
        val logData = AirDataShare.logData
        // A pending log entry is forwarded across processes on HermesEventBus only when one
        // exists. The shared data is cleared either way, so an entry is never sent twice.
        if (logData != null) {
            HermesEventBus.getDefault().post(AirLogEvent(logData, ConsParam.AIR_LOG_RES))
        }
        AirDataShare.clearData()
    }

    /**
     * Profile values from the third-party sign-in that subBindData reads by key.
     */
    var map: Map<String, String>? = null

    /**
     * Returns false at once when mCheck is true, so the caller continues. Otherwise it hides the
     * keyboard, shows the terms dialog and returns true so the caller stops. Only the confirm
     * button sets userProtocolCheck and runs call, which re-enters the caller with the check now
     * true.
     */
    fun checkProto(mCheck: Boolean, call: () -> Unit): Boolean {
        if (!mCheck) {
            if (KeybordUtil.isSoftShowingtwo(
                    mContext as Activity
                )
            ) KeybordUtil.hideKeyboard(mContext)
            // Shadows the field so the dialog is built on the current foreground activity, falling
            // back to mContext when the manager has none.
            val mContext =
                ActivityManager.instance.currentActivity() ?: this.mContext
            val builder =
                XPopuptwo.Builder(mContext)
                    .isViewMode(true)
                    .isDarkTheme(true)
                    .popupType(PopupType.Center)
                    .borderRadius(mContext.resources.getDimension(R.dimen.b_dp_12))

            val view = ConfirmProPopupView(mContext, 0)
            view.title = mContext.getString(R.string.com_service_title)
            view.content = getPro()
            view.cancelText = mContext.getString(R.string.com_un_accept)
            view.confirmText = mContext.getString(R.string.com_accept)
            view.confirmListener = OnConfirmListener {
                userProtocolCheck.set(true)
                call()
            }
            builder.asCustom(view).show()
            return true
        }
        return false
    }

    /**
     * Joins four localized parts and makes parts 2 and 4 clickable, opening the terms and privacy
     * pages. For example, with parts of lengths 5, 4, 3 and 6, the spans cover [5, 9) and [12,
     * 18). indexOf finds the first match, so a part 2 text that also occurs inside part 1 would be
     * spanned at that earlier position.
     */
    fun getPro(): CharSequence {
        val content1 = mContext.getString(R.string.com_login_user_service_total1_1)
        val content2 = mContext.getString(R.string.com_login_user_service_total1_2)
        val content3 = mContext.getString(R.string.com_login_user_service_total1_3)
        val content4 = mContext.getString(R.string.com_login_user_service_total1_4)

        val text = "$content1$content2$content3$content4"
        val start = text.indexOf(content2)
        val start4 = text.indexOf(content4)
        val spannableString = SpannableString(text)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = mContext.getString(R.string.com_setting_policy_1)
                val url =
                    UiUtils.formatWebUrl(
                        mContext, if (UiUtils.isChinese(mContext)) {
                            "https://policies.vendor.example/zh/terms/app.html"
                        } else "https://policies.vendor.example/terms/app.html"
                    )
                openWebPage(title, url)
            }

            // Recolors the link with the dark- or light-mode text-level-3 color chosen by
            // UiUtils.isDarkMode and removes the underline. super runs first so the link state it
            // sets is overridden.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    AppApplication.getInstance().resources.getColor(if (UiUtils.isDarkMode(mContext)) R.color.com_text_level_3_night else R.color.com_text_level_3)
                ds.isUnderlineText = false
            }
        }, start, start + content2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = mContext.getString(R.string.com_setting_policy_2)
                val url =
                    UiUtils.formatWebUrl(
                        mContext, if (UiUtils.isChinese(mContext)) {
                            "https://policies.vendor.example/zh/privacy/app.html"
                        } else "https://policies.vendor.example/privacy/app.html"
                    )
                openWebPage(title, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    AppApplication.getInstance().resources.getColor(if (UiUtils.isDarkMode(mContext)) R.color.com_text_level_3_night else R.color.com_text_level_3)
                ds.isUnderlineText = false
            }
        }, start4, start4 + content4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Passes the title and URL under the extra keys "Title" and "URl", spelled exactly as the web
     * activity is given them here.
     */
    fun openWebPage(title: String, url: String) {
        mContext.startActivity(Intent(mContext, ComTitleWebNativeActivity::class.java).apply {
            putExtra("Title", title)
            putExtra("URl", url)
        })
    }

    /**
     * call runs only when the response body carries non-null attributes. Any other reply ends
     * silently in this consumer.
     */
    fun getTicket(call: (ticketData: TicketModel) -> Unit) {
        val obser = ApiClient.getInstance().apiService.loginOauthTicket()
        setData(obser, Consumer { result ->
            result.body()?.data?.attributes?.let {
                call(it)
            }
        }, null, null, false, {}, true, null)

    }

    /**
     * Exchanges an authorization code for an access token and openid using the
     * "authorization_code" grant. It then fetches the profile with that token and openid. call
     * receives the profile only when both responses have non-null bodies.
     */
    fun getUserInfo(code: String, call: (wechat: WeChatUserInfo) -> Unit) {
        val obser =
            ApiClient.getInstance().apiService.access_token(UmengApi.WXAPPID, UmengApi.WXAPPS, code, "authorization_code")
        setData(obser, Consumer { result ->
            result.body()?.let {
                val obser = ApiClient.getInstance().apiService.userinfo(it.access_token, it.openid)
                setData(obser, Consumer { result ->
                    result.body()?.let {
                        call(it)
                    }
                }, null, null, false, null, true, null)
            }
        }, null, null, false, null, true, null)
    }

    /**
     * Maps thirdType to the code-send type: 1 gives "bindWechat", and any other value gives
     * "bindFacebook".
     */
    fun getThirdTypeStr(thirdType: Int): String {
        return if (thirdType == 1) "bindWechat" else "bindFacebook"
    }

    /**
     * Maps thirdType to the account type sent to loginOauthThird by subBindData: 1 gives "wechat",
     * and any other value gives "facebook".
     */
    fun getThirdTypeStr1(thirdType: Int): String {
        return if (thirdType == 1) "wechat" else "facebook"
    }
}

/*
 * Drives the account-deletion screen: it finds the user's bound phone or email, sends a
 * verification code to it, checks the entered code, and, after a confirmation dialog, asks the
 * server to delete the account. accType and accOrg are fixed in init from the stored user and
 * steer every request: type 1 uses the mobile endpoints and type 2 the email ones. The expected
 * order is getCode (send the code, then count down), then checkCode, then sub. sendCode and
 * doTimer share codeEnable, codeStr and sendTime to drive the send button. Network calls go
 * through setData from BaseSetVm, which takes success and final callbacks.
 */
package com.ixvivio.community.vm

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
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
import com.orhanobut.logger.LogUtil
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import retrofit2.Response

/**
 * mContext must be an Activity, because checkEmailCode and sub cast it for the keyboard calls.
 */
class DelAccountVm(val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>) : BaseSetVm(rxLife, mContext) {
    /**
     * The user reference is fetched on first use and kept for the life of this instance.
     */
    val user: UserType by lazy { AppApplication.getInstance().user_2 }
    /**
     * Account shown to the user, taken in init from user.mobile and user.email through
     * StringUtils.empty; requests send accOrg, not this.
     */
    val acc = ObservableField("")

    // 账户类型，1手机号，2邮箱
    var accType = 1
    /**
     * Account value that is validated and sent in every request; it comes from originalMobile or
     * originalEmail, or is an empty string.
     */
    var accOrg = ""

    //验证码
    val codeNum = ObservableField("")
    val codeStr = ObservableField(mContext.getString(R.string.com_send_verification_code))
    /**
     * Current countdown subscription; doTimer disposes it before starting a new one, so two timers
     * never write sendTime at once.
     */
    var dispose: Disposable? = null
    val codeEnable = ObservableBoolean(true)
    /**
     * Seconds left on the countdown; sendCode resets it to 60 on success, and doTimer does nothing
     * while it is 0.
     */
    val sendTime = ObservableInt(60)
    /**
     * Trimmed account that the last code was sent to.
     */
    var lastEmail = ""
    /**
     * Agreement text whose second part is a clickable link; it is built in init.
     */
    lateinit var spannableStringBuilder: SpannableString

    /**
     * sub refuses to delete while this is false.
     */
    val userProtocolCheck = ObservableBoolean(false)

    init {

        acc.set(StringUtils.empty(user.mobile, user.email))

        accOrg = StringUtils.empty(user.originalMobile, user.originalEmail) ?: ""
        // Only originalMobile decides the type: a non-empty original mobile means a phone account;
        // anything else means email, even when originalEmail is empty too.
        accType = if (StringUtils.isEmpty(user.originalMobile)) 2 else 1


        //用户协议
        val string = mContext.getString(R.string.com_account_del_had_know)
        val string1 = mContext.getString(R.string.com_account_del_had_know1)
        val content = "$string$string1"
        // Start of the link text, so the span covers only string1, from start to start +
        // string1.length.
        val textColorSpan = content.indexOf(string1)
        spannableStringBuilder = SpannableString(content)
        // The span holds the Context only weakly, so it does not keep the screen alive; once the
        // Context is gone, clicks and restyling do nothing.
        val reference: WeakReference<Context> = WeakReference(mContext)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                reference.get()?.let { context ->
                    val title = context.resources.getString(R.string.com_account_del_had_know1)
                    // Page language follows AppUtil.isChineseEnv, and the path goes through
                    // UiUtils.formatWebUrl before it opens.
                    val path = if (AppUtil.isChineseEnv(context)) "https://docs.example/account-removal-zh.html" else "https://docs.example/account-removal.html"
                    val formatWebUrl = UiUtils.formatWebUrl(context, path)
                    UiUtils.openWebPage(context, title, formatWebUrl)
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // super applies the default link style first; with a live context, the colour is
                // then replaced and the underline removed.
                super.updateDrawState(textPaint)
                reference.get()?.let { context ->
                    textPaint.color = AppApplication.getInstance().resources.getColor(if (UiUtils.isDarkMode(context)) R.color.com_text_level_3_night else R.color.com_text_level_3)
                    textPaint.isUnderlineText = false
                }
            }
        }, textColorSpan, textColorSpan + string1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The countdown starts only after a send succeeds, because sendCode runs this block from its
     * success action after resetting sendTime to 60.
     */
    fun getCode() {
        sendCode {
            codeEnable.set(false)
            doTimer()
        }
    }

    // 定时器
    fun doTimer() {
        dispose?.dispose()
        val sendSmsCodeTs = sendTime.get()
        // After a finished countdown sendTime is 0, so a new timer needs it reset first, which
        // sendCode does.
        if (sendSmsCodeTs == 0) return
        // intervalRange emits 0 to n, the first at once and then one per second, so sendTime runs
        // n, n-1 … 0; with n = 60 that is 61 ticks over 60 seconds.
        dispose = Observable
            .intervalRange(0, (sendSmsCodeTs + 1).toLong(), 0, 1, TimeUnit.SECONDS)
            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { l: Long ->
                LogUtil.d("doTimer", "sms count $this")
                sendTime.set((sendSmsCodeTs - l).toInt())
            }
            .doOnComplete {
                // When the count ends, the button shows the resend label and is enabled again.
                codeStr.set(mContext.getString(R.string.com_re_send_verification_code))
                codeEnable.set(true)
            }
            .subscribe()
    }

    /**
     * Validation runs on accOrg; each failure shows a toast and returns without reaching the
     * server or call.
     */
    fun checkCode(call: () -> Unit) {
        val trim = accOrg.trim()
        if (accType == 1) {
            if (!RegexUtils.isMobileExact(trim)) {
                ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
                return
            }
        } else {
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.show(R.string.com_login_tip_plz_input_email)
                return
            }
            if (!RegexUtils.isEmail(trim)) {
                ToastUtils.show(R.string.com_login_tip_email_incorrect)
                return
            }
        }


        // A null code counts as empty and is rejected.
        val accNumCode = codeNum.get() ?: ""
        if (TextUtils.isEmpty(accNumCode)) {
            ToastUtils.show(R.string.com_tip_plz_input_code)
            return
        }

        checkEmailCode(content = accNumCode, call = call)
    }

    /**
     * type defaults to "logout", the same type sendCode sends with the code.
     */
    fun checkEmailCode(type: String = "logout", content: String?, call: () -> Unit) {
        val value = BaseRequest<BaseData<RegisterModel>>()
        val bean = RegisterModel()

        // Only the field that matches accType is filled, and the endpoint below is picked the same
        // way.
        if (accType == 1) {
            bean.mobile = accOrg
        } else {
            bean.email = accOrg
        }

        bean.code = content
        bean.type = type
        val data = BaseData<RegisterModel>()
        data.attributes = bean
        value.data = data
        val setData = if (accType == 1) {
                ApiClient.getInstance().getApiService().registerVerifyMobileV3(value)
            }else {
                ApiClient.getInstance().getApiService().registerVerifyEmailV3(value)
            }
            setData(setData, successAction = {
                if (KeybordUtil.isSoftShowingtwo(mContext as Activity)) {
                    KeybordUtil.hideKeyboard(mContext as Activity)
                }
                call()
            }, finalAction = {

            })
    }

    /**
     * Same account checks as checkCode; an invalid account stops the send before codeEnable is
     * touched.
     */
    private fun sendCode(type: String = "logout", call: () -> Unit) {
        val trim = accOrg.trim()
        if (accType == 1) {
            if (!RegexUtils.isMobileExact(trim)) {
                ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
                return
            }
        } else {
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.show(R.string.com_login_tip_plz_input_email)
                return
            }
            if (!RegexUtils.isEmail(trim)) {
                ToastUtils.show(R.string.com_login_tip_email_incorrect)
                return
            }
        }

        // The button is disabled before the request so it can't be pressed again while the request
        // runs; finalAction turns it back on.
        codeEnable.set(false)
        val ob = if (accType == 1) {
            val v = BaseRequest<BaseData<SendSmsCodeModel>>()
            val bean = SendSmsCodeModel()
            bean.mobile = accOrg
            bean.type = type
            // SMS requests also carry user.mobileArea as the area code.
            bean.areaCode = user.mobileArea
            val data = BaseData<SendSmsCodeModel>()
            data.attributes = bean
            v.data = data
            ApiClient.getInstance().getApiService().sendVerifyCodeByMobile(v)
        } else {
            val v = BaseRequest<BaseData<SendEmailCodeModel>>()
            val bean = SendEmailCodeModel()
            bean.email = accOrg
            bean.type = type
            val data = BaseData<SendEmailCodeModel>()
            data.attributes = bean
            v.data = data
            ApiClient.getInstance().getApiService().sendVerifyCodeByMail(v)
        }
        // On success sendTime goes back to 60 before call runs, so the timer started through
        // getCode counts the full 60 seconds.
        setData(ob, successAction = {
            lastEmail = trim
            codeEnable.set(false)
            sendTime.set(60)
            call()
        }, finalAction = {
            codeEnable.set(true)
        }, showLoading = true)
    }

    /**
     * Nothing is sent until the user confirms the dialog with the agreement accepted; call runs
     * only from the success action of the delete request.
     */
    fun sub(call: () -> Unit) {
        // The dialog is destroyed on dismiss, and its corners are rounded to dp_15, filled with
        // the day or night main background.
        XPopuptwo.Builder(mContext)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                mContext.getString(R.string.com_confirm_del_acc),
                mContext.getString(R.string.com_cancel), mContext.getString(R.string.com_account_can),
                {
                    // With the agreement unchecked, a toast is shown, the keyboard hidden and no
                    // request made.
                    if (!userProtocolCheck.get()) {
                        ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                        if (KeybordUtil.isSoftShowingtwo(mContext as Activity)) {
                            KeybordUtil.hideKeyboard(mContext as Activity)
                        }
                        return@asConfirm
                    }

                    // The payload is a string map wrapped in BaseData; the code entry falls back
                    // to an empty string when none was entered.
                    val value = BaseRequest<BaseData<HashMap<String,String>>>()
                    val bean = HashMap<String, String>()
                    bean["account"] = accOrg
                    bean["code"] = (codeNum.get() ?: "")
                    bean["type"] = if (accType==1){"mobile"}else{"email"}
                    val data = BaseData<HashMap<String,String>>()
                    data.attributes = bean
                    value.data = data

                    val setData = ApiClient.getInstance().getApiService().userDel(value)
                    setData(setData, successAction = {
                        ToastUtils.show(context.getString(R.string.com_del_acc_success))
                        call()


                    }, finalAction = {

                    })


                },
                { }, false,
                R.layout.dialog_common_two_btn)
            .apply {
                //设置弹出框圆角，使用框体的颜色占位
                callRadius={
                    val dimension = this.resources.getDimension(R.dimen.dp_15)
                    setRadius(dimension, if (UiUtils.isDarkMode(this.context)) R.color.com_main_bg_night else R.color.com_main_bg)
                }
            }
            .show()
    }
}

/*
 * Runs the verification-code step of phone login-or-register, email registration and password
 * reset, picked by the type extra. onCreate reads the type, then initData reads the phone number
 * or email and sets the title, and initView wires the buttons. initView also restarts any resend
 * countdown still running from stored send timestamps, and sends new codes. onComplete submits the
 * entered code to the endpoint for that type and either logs in or moves on to
 * RegisterEmailActivity. Every countdown shares one pair of views through refreshSendVerifyState,
 * and an EventBus message of type 202 finishes the screen.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.wynsbin.vciv.VerificationCodeInputView
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityVerificationBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel
import com.ixvivio.community.model.api.entity.model.TokenModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Response

/**
 *通过注册类型判断短信和邮箱验证码
 */
class VerificationCodeActivity : BaseActivity(), VerificationCodeInputView.OnInputListener {
    private lateinit var binding: ActivityVerificationBinding
    private val TAG = VerificationCodeActivity::class.java.simpleName
    /**
     * Holds a phone number when type is "1" and an email address otherwise; both the resend
     * requests and the submitted code use it.
     */
    private var phoneNumber: String? = null

    /**
     * Lazily bound to this activity so every countdown below can be tied to ON_DESTROY through
     * bindUntilEvent.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    /**
     * Receives each API observable with a response callback and an error callback; all network
     * calls in this screen go through it.
     */
    val vm: BaseSetVm by lazy {
        BaseSetVm(this.rxLife,this)
    }


    companion object {
        /**
         * Intent extra keys, read here and also reused as the key of the type passed on to
         * RegisterEmailActivity.
         */
        const val PHONE_ID = "number"
        const val TYPE_ID = "type_id"
    }

    /**
     * Resend treats "1" as SMS, "3" as reset email, and every other value, including "2" and null,
     * as registration email.
     */
    private var type: String? = null //注册或找回密码，1是手机注册，2是邮箱注册，3是找回密码


    /**
     * The type must be read before initData, because initData's title choice and every later
     * branch depend on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        type = intent.getStringExtra(TYPE_ID)
        initData()
        initView()
    }

    private fun initData() {
        phoneNumber = intent.getStringExtra(PHONE_ID) //获取手机号或邮箱
        binding.phoneTv.text = getString(R.string.com_phone_code_has_send_to, phoneNumber) //显示哪个手机号或邮箱中的内容

        // A type outside "1" to "3" leaves the title as the layout defines it.
        when (type) {
            "1" -> {
                binding.tvtvOne.text = getString(R.string.com_title_phone_login_register)
            }

            "2" -> {
                binding.tvtvOne.text = getString(R.string.com_btn_email_register)
            }

            "3" -> {
                binding.tvtvOne.text = getString(R.string.com_retrieve_password)
            }
        }
    }


    /**
     * At zero the countdown text hides and the resend view shows; any other value does the
     * reverse, so the two views never show together.
     */
    fun refreshSendVerifyState(sec: Int) {
        binding.tvSendVerifyCode.text = getString(R.string.com_re_send_after, sec.toString())
        if (sec == 0) {
            binding.tvSendVerifyCode.visibility = View.GONE
            binding.tvtvThrer.visibility = View.VISIBLE
        } else {
            binding.tvSendVerifyCode.visibility = View.VISIBLE
            binding.tvtvThrer.visibility = View.GONE
        }
    }


    private fun initView() {

        binding.btnSetting.setOnClickListener {
            startActivity(Intent(this,SettingActivity::class.java ))
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.verificationcodeview2.setOnInputListener(this)


        // Whole seconds, to match the stored send timestamps, which are written as
        // currentTimeMillis() / 1000.
        val nowSec = System.currentTimeMillis() / 1000
        // Seconds left in a 60-second cooldown: a code sent 45 seconds ago gives 60 - 45 = 15, and
        // one sent 70 seconds ago gives -10, so no countdown starts.
        val delaySms = 60 - (nowSec - PreferenceHelper.getSendRegisterSmsVerifyCodeTimeStamp())
        val delayEmail = 60 - (nowSec - PreferenceHelper.getSendRegisterMailVerifyCodeTimeStamp())
        val delayForgotPwdEmail =
            60 - (nowSec - PreferenceHelper.getSendForgetPwdEmailCodeTimeStamp())

        // Only the cooldown matching this screen's type is restored, against its own stored
        // timestamp, and it drives the two views.
        if (type == "1" && delaySms > 0) {
            refreshSendVerifyState(delaySms.toInt())
            // Emits 0 up to delaySms once a second, starting at once; with delaySms = 15 it emits
            // 0..15, showing 15 down to 0.
            Observable.intervalRange(0, delaySms + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).doOnNext {
                    LogUtil.d(TAG, "sms count $it")
                    refreshSendVerifyState((delaySms - it).toInt())
                }.doOnComplete {
                    // Completion shows the resend view again even if the last tick was missed.
                    refreshSendVerifyState(0)
                }.subscribe()
        }

        // Same countdown for the registration-email timestamp.
        if (type != "1" && type != "3" && delayEmail > 0) {
            refreshSendVerifyState(delayEmail.toInt())
            Observable.intervalRange(0, delayEmail + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).doOnNext {
                    LogUtil.d(TAG, "email count $it")
                    refreshSendVerifyState((delayEmail - it).toInt())
                }.doOnComplete {
                    refreshSendVerifyState(0)
                }.subscribe()
        }

        // Same countdown for the password-reset email timestamp.
        if (type == "3" && delayForgotPwdEmail > 0) {
            refreshSendVerifyState(delayForgotPwdEmail.toInt())
            Observable.intervalRange(0, delayForgotPwdEmail + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).doOnNext {
                    LogUtil.d(TAG, "email count $it")
                    refreshSendVerifyState((delayForgotPwdEmail - it).toInt())
                }.doOnComplete {
                    refreshSendVerifyState(0)
                }.subscribe()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        // The click listener's class name suggests it drops rapid repeat taps, so one tap should
        // send at most one request.
        binding.tvtvThrer.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                if (type == "1") {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.show(R.string.com_register_tip_plz_input_phone_num)
                    } else if (!RegexUtils.isMobileExact(phoneNumber)) {
                        ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
                    } else {
                        val req = BaseRequest<BaseData<SendSmsCodeModel>>()
                        val model = SendSmsCodeModel()
                        model.mobile = phoneNumber
                        // The SMS code is requested with the "login" type, matching the
                        // login-or-register submit in onComplete.
                        model.type = "login"
                        val baseData = BaseData<SendSmsCodeModel>()
                        baseData.attributes = model
                        req.data = baseData

                        vm.setData(ApiClient.getInstance().getApiService().sendVerifyCodeByMobile(req),{
                            // Only a 201 response starts the cooldown; any other status or error
                            // leaves the resend view showing.
                            if (it.code() ==  HttpStatusCode.STATUS_201) {
                                // Storing the send time lets a reopened screen restore the
                                // remaining cooldown in initView.
                                PreferenceHelper.setSendRegisterSmsVerifyCodeTimeStamp(System.currentTimeMillis() / 1000)
                                refreshSendVerifyState(60)
                                // Emits 0..60, so the text runs from 60 down to 0 over about a
                                // minute.
                                Observable.intervalRange(0, 60 + 1, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).doOnNext {
                                        LogUtil.d(TAG, "sms count $it")
                                        refreshSendVerifyState((60 - it).toInt())
                                    }.doOnComplete {
                                        refreshSendVerifyState(0)
                                    }.subscribe()
                            }
                        },{
                            it.printStackTrace()
                        })

                    }
                } else if (type == "3") {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    } else if (!RegexUtils.isEmail(phoneNumber)) {
                        ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    } else {
                        val req = BaseRequest<BaseData<SendEmailCodeModel>>()
                        val model = SendEmailCodeModel()
                        model.email = phoneNumber
                        model.type = "reset_pwd"

                        val baseData = BaseData<SendEmailCodeModel>()
                        baseData.attributes = model
                        req.data = baseData

                        vm.setData(ApiClient.getInstance().getApiService().sendVerifyCodeByMail(req),{
                            if (it.code() ==  HttpStatusCode.STATUS_201) {
                                // Written to the reset timestamp key, which initView reads into
                                // delayForgotPwdEmail.
                                PreferenceHelper.setSendForgetPwdEmailCodeTimeStamp(
                                    System.currentTimeMillis() / 1000
                                )
                                refreshSendVerifyState(60)
                                Observable.intervalRange(0, 60 + 1, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).doOnNext {
                                        LogUtil.d(TAG, "email count $it")
                                        refreshSendVerifyState((60 - it).toInt())
                                    }.doOnComplete {
                                        refreshSendVerifyState(0)
                                    }.subscribe()
                            }
                        },{
                            it.printStackTrace()
                        })

                    }
                } else {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    } else if (!RegexUtils.isEmail(phoneNumber)) {
                        ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    } else {
                        val req = BaseRequest<BaseData<SendEmailCodeModel>>()
                        val model = SendEmailCodeModel()
                        model.email = phoneNumber
                        model.type = "register"

                        val baseData = BaseData<SendEmailCodeModel>()
                        baseData.attributes = model
                        req.data = baseData

                        vm.setData(ApiClient.getInstance().getApiService().sendVerifyCodeByMail(req),{resp ->
                            if (resp.code() ==  HttpStatusCode.STATUS_201) {
                                // Written to the registration-email timestamp key, which initView
                                // reads into delayEmail.
                                PreferenceHelper.setSendRegisterMailVerifyCodeTimeStamp(
                                    System.currentTimeMillis() / 1000
                                )
                                refreshSendVerifyState(60)
                                Observable.intervalRange(0, 60 + 1, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).doOnNext {
                                        LogUtil.d(TAG, "email count $it")
                                        refreshSendVerifyState((60 - it).toInt())
                                    }.doOnComplete {
                                        refreshSendVerifyState(0)
                                    }.subscribe()
                            }
                        },{
                            it.printStackTrace()
                        })

                    }
                }
            }
        })
    }

    /**
     * Nothing happens on partial input; all work waits for onComplete.
     */
    override fun onInput() {
    }

    //验证码输入框结束后显示
    override fun onComplete(content: String) {
        // The keyboard is hidden before the request so it does not cover the toasts or the next
        // screen.
        if (KeybordUtil.isSoftShowingtwo(this)) {
            KeybordUtil.hideKeyboard(this)
        }
        // Each type builds a RegisterModel from the stored contact and the entered code; only the
        // endpoint, the type string and the reaction to the response differ.
        if (type == "1") {
            val req = BaseRequest<BaseData<RegisterModel>>()
            val model = RegisterModel()
            model.mobile = phoneNumber
            model.code = content
            model.type = "login"
            model.register = 1//注册自动登录
            val baseData = BaseData<RegisterModel>()
            baseData.attributes = model
            req.data = baseData

            // Mobile login-or-register request; register = 1 lets the server create the account
            // when the number is new.
            vm.setData(ApiClient.getInstance().getApiService().registervERByMobile(req),{
                // A 200 carries the session: the body is read as a token payload whose attributes
                // hold the access token and whose id is the user id.
                if (it.code() ==  HttpStatusCode.STATUS_200) {
                    val baseR = it.body()!! as BaseResponse<BaseData<TokenModel>>
                    val baseData = baseR.data
                    val token = baseData.attributes.accessToken
                    PreferenceHelper.setToken(token)
                    PreferenceHelper.setUserId((baseData.id))
                    // The token is stored in preferences and also set on ApiConfig for requests
                    // made in this session.
                    ApiConfig.sessionToken = token
                    // Posting 202 reaches every registered subscriber, this activity included, so
                    // the other screens in the flow that listen for it close as well.
                    EventBus.getDefault().post(MyEventMessage( 202,""))
                    startActivity(Intent(this, NewMainActivity::class.java))
                    ToastUtils.show(R.string.com_login_tip_login_success)
                    finish()
                } else if (it.code() ==  HttpStatusCode.STATUS_403) {
                    ToastUtils.show(R.string.com_login_tip_account_or_password_incorrect)
                } else if (it.code() == HttpStatusCode.STATUS_402) {
                    ToastUtils.show(R.string.com_register_tip_login_limilt)
                } else if (it.code() == HttpStatusCode.STATUS_422) {
                    ToastUtils.show(R.string.com_register_tip_phone_num_has_been_registered)
                } else {
                    ToastUtils.show(R.string.com_login_fail)
                }
            },{
                it.printStackTrace()
            })

        } else if (type == "2") {
            val req = BaseRequest<BaseData<RegisterModel>>()
            val model = RegisterModel()
            model.email = phoneNumber
            model.code = content
            model.type = "register" //注册
            val baseData = BaseData<RegisterModel>()
            baseData.attributes = model
            req.data = baseData

            // Email registration only checks the code here; a 200 body carries no payload, and the
            // code and address travel on to RegisterEmailActivity.
            vm.setData(ApiClient.getInstance().getApiService().registervERByEMAIL(req),{
                if (it.code() ==  HttpStatusCode.STATUS_200) {
                    val baseR = it.body()!! as BaseResponse<BaseData<Void>>
                    val baseData = baseR.data

                    val intent = Intent(this, RegisterEmailActivity::class.java)
                    intent.putExtra("code", content)
                    intent.putExtra("Email", phoneNumber)
                    // Tells RegisterEmailActivity which flow it serves: "1" for registration here
                    // and "2" for password reset below.
                    intent.putExtra(TYPE_ID, "1")
                    startActivity(intent)
                } else if (it.code() ==  HttpStatusCode.STATUS_400) {
                    // A 400 means the email code was rejected; other statuses show nothing.
                    ToastUtils.show(R.string.com_register_tip_email_verification_code_incorrect)
                }
            },{
                it.printStackTrace()
            })

        } else if (type == "3") {
            // Password reset uses the same code-check endpoint as email registration, with the
            // "reset_pwd" type.
            val req = BaseRequest<BaseData<RegisterModel>>()
            val model = RegisterModel()
            model.email = phoneNumber
            model.code = content
            model.type = "reset_pwd"
            val baseData = BaseData<RegisterModel>()
            baseData.attributes = model
            req.data = baseData

            vm.setData(ApiClient.getInstance().getApiService().registervERByEMAIL(req),{
                // Only a 200 acts here; other statuses and errors leave the user on this screen
                // without a message.
                if (it.code() ==  HttpStatusCode.STATUS_200) {
                    val baseR = it.body()!! as BaseResponse<BaseData<Void>>
                    val baseData = baseR.data

                    val intent = Intent(this, RegisterEmailActivity::class.java)
                    intent.putExtra("code", content)
                    intent.putExtra("Email", phoneNumber)
                    intent.putExtra(TYPE_ID, "2")
                    startActivity(intent)
                }
            },{
                it.printStackTrace()
            })

        }
    }

    /**
     * Pairs with the registration in onCreate so the destroyed activity gets no more events.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Automatic bar coloring is switched off before the base setup runs, then light mode is set
     * off for the status bar.
     */
    override fun setScreenState() {
        autoBarColor = false
        super.setScreenState()
        BarUtils.setStatusBarLightMode(this,false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        // A 202 message, posted after a successful mobile login, closes this screen.
        if (event.eventType == 202) {//发送需要关闭注册界面
            finish()
        }
    }

}

/*
 * Runs a sign-up screen where a user registers by mobile number or by email, each with a
 * verification code from the server and a password. initView wires every control. The two
 * send-code buttons call the API through vm.setData. On a 201 reply they store a seconds timestamp
 * in PreferenceHelper and run a 60-second countdown on the button, using the view tag as a busy
 * flag; on start, the same stored timestamps resume any countdown still in progress. The confirm
 * button checks whichever input layout is visible and registers through the matching endpoint. On
 * a 200 reply it saves the token, user id and credentials, sets ApiConfig.sessionToken, posts an
 * EventBus message and closes; onCreate must inflate binding before initView runs.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityRegisterBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.NewRegisterModel
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel
import com.ixvivio.community.model.api.entity.model.TokenModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.util.concurrent.TimeUnit
import androidx.lifecycle.Lifecycle.Event

/**
 * One activity holds both registration modes, and switches between them by showing one input
 * layout and hiding the other.
 */
class RegisterActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRegisterBinding

    private val TAG = RegisterActivity::class.java.simpleName
    /**
     * Created on first use; every countdown binds to ON_DESTROY through it, so timers stop
     * emitting once the activity is destroyed instead of updating dead views.
     */
    private val rxLife: LifecycleProvider<Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    /**
     * Built lazily from rxLife and this activity; every API call on the screen goes through its
     * setData with a success callback and an error callback.
     */
    val vm: BaseSetVm by lazy {
        BaseSetVm(rxLife, this)
    }

    private var isSendSmsCode: Boolean = false
    private var isMailSmsCode: Boolean = false


    /**
     * The binding is inflated and set as content first, because every listener and countdown set
     * up in initView reads binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        // Remaining seconds of the 60s resend cooldown since the last code was sent
        val nowSec = System.currentTimeMillis() / 1000
        // The remaining cooldown is 60 minus the seconds elapsed since the stored send time. For
        // example, a stamp of 1000 read at 1042 gives 18, so the countdown resumes at 18s. A stamp
        // older than 60 seconds gives zero or less, and the button is left alone. A device clock
        // set back before the stamp gives more than 60.
        val sec = 60
        val registerSmsPreTime: Long = sec - (nowSec - PreferenceHelper.getSendRegisterSmsVerifyCodeTimeStamp())
        val registerMailPreTime: Long = sec - (nowSec - PreferenceHelper.getSendRegisterMailVerifyCodeTimeStamp())

        // The SMS countdown resumes only while part of the cooldown is left, so reopening the
        // screen does not allow a resend before the 60 seconds have passed.
        if (registerSmsPreTime > 0) {
            binding.tvSendVerifyCode.text = registerSmsPreTime.toString() + "s" + getString(
                R.string.com_login_retry_send_code
            )
            // Tag 1 marks a running countdown, 0 allows sending again
            binding.tvSendVerifyCode.setTag(1)

            // intervalRange emits counts 0 to n with no initial delay and a one-second period.
            // With 18 left, the text goes 18s, 17s down to 0s over 19 ticks, then onComplete
            // clears the tag and restores the send label. observeOn puts these callbacks on the
            // main thread, which they need because they touch views.
            Observable.intervalRange(0, registerSmsPreTime + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Event.ON_DESTROY))
                .doOnNext { count ->
                    LogUtil.d(TAG, "sms count $count")
                    binding.tvSendVerifyCode.setText(
                        (registerSmsPreTime - count).toString() + "s" + getString(
                            R.string.com_login_retry_send_code
                        )
                    )
                }
                .doOnComplete {
                    binding.tvSendVerifyCode.setTag(0)
                    binding.tvSendVerifyCode.setText(getString(R.string.com_send_verification_code))
                }
                .subscribe()
        }
        // The same resume logic runs for the email button, driven by its own stored timestamp, so
        // the SMS and email cooldowns run independently of each other.
        if (registerMailPreTime > 0) {
            binding.tvSendEmailVerifyCode.text = registerMailPreTime.toString() + "s" +
                    getString(R.string.com_login_retry_send_code)
            binding.tvSendEmailVerifyCode.setTag(1)

            Observable.intervalRange(0, registerMailPreTime + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Event.ON_DESTROY))
                .doOnNext { count ->
                    LogUtil.d(TAG, "email count $count")
                    binding.tvSendEmailVerifyCode.setText(
                        (registerMailPreTime - count).toString() + "s" + getString(
                            R.string.com_login_retry_send_code
                        )
                    )
                }
                .doOnComplete {
                    binding.tvSendEmailVerifyCode.setTag(0)
                    binding.tvSendEmailVerifyCode.setText(getString(R.string.com_send_verification_code))
                }
                .subscribe()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        // A tag of 1 means a countdown is running, so the click is ignored; a tag never set (null)
        // or 0 lets it through. The number must be non-empty and pass RegexUtils.isMobileExact
        // before any request is built.
        binding.tvSendVerifyCode.setOnClickListener {
            // getTag returns Any?, which is compared by equals against the boxed Int 1 stored by
            // setTag(1).
            if (binding.tvSendVerifyCode.getTag() == 1) {
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.edtPhone.getText().toString())) {
                ToastUtils.show(R.string.com_register_tip_plz_input_phone_num)
                return@setOnClickListener
            }

            if (!RegexUtils.isMobileExact(binding.edtPhone.getText().toString())) {
                ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
                return@setOnClickListener
            }

            // The payload nests SendSmsCodeModel inside BaseData.attributes, which sits inside
            // BaseRequest.data, with type set to "register".
            val request: BaseRequest<BaseData<SendSmsCodeModel>> = BaseRequest()
            val sendSmsCodeModel = SendSmsCodeModel()
            sendSmsCodeModel.mobile = binding.edtPhone.getText().toString()
            sendSmsCodeModel.type = "register"
            val data = BaseData<SendSmsCodeModel>()
            data.attributes = sendSmsCodeModel
            request.data = data
            val userPrivateObservable =
                ApiClient.getInstance().apiService.sendVerifyCodeByMobile(request)

            // Only a 201 status starts the cooldown; any other status leaves the button free for
            // another try, and errors are only printed.
            vm.setData(
                userPrivateObservable,
                { listBeanResponse ->
                    if (listBeanResponse.code() == HttpStatusCode.STATUS_201) {
                        // The time is stored in seconds, matching the division in initView, so a
                        // reopened screen computes the remaining time in the same unit.
                        PreferenceHelper.setSendRegisterSmsVerifyCodeTimeStamp(System.currentTimeMillis() / 1000)
                        binding.tvSendVerifyCode.text = "60s" + getString(R.string.com_login_retry_send_code)
                        binding.tvSendVerifyCode.setTag(1)
                        // There are 61 emissions, counts 0 to 60, which show 60s down to 0s before
                        // the tag is reset to 0.
                        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLife.bindUntilEvent(Event.ON_DESTROY))
                            .doOnNext { count ->
                                LogUtil.d(TAG, "sms count $count")
                                binding.tvSendVerifyCode.setText(
                                    (60 - count).toString() + "s" + getString(
                                        R.string.com_login_retry_send_code
                                    )
                                )
                            }
                            .doOnComplete {
                                binding.tvSendVerifyCode.setTag(0)
                                binding.tvSendVerifyCode.setText(getString(R.string.com_send_verification_code))
                            }
                            .subscribe()
                    }
                }, { throwable -> throwable.printStackTrace() }
            )
        }

        // This is the email counterpart of the SMS button. It uses the same busy tag, checks for a
        // non-empty address that passes RegexUtils.isEmail, and sends type "register". On 201 it
        // stores the mail timestamp and runs its own 60-second countdown.
        binding.tvSendEmailVerifyCode.setOnClickListener {
            if (binding.tvSendEmailVerifyCode.getTag() == 1) {
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtEmail.getText().toString())) {
                ToastUtils.show(R.string.com_login_tip_plz_input_email)
                return@setOnClickListener
            }

            if (!RegexUtils.isEmail(binding.edtEmail.getText().toString())) {
                ToastUtils.show(R.string.com_login_tip_email_incorrect)
                return@setOnClickListener
            }

            val request: BaseRequest<BaseData<SendEmailCodeModel>> = BaseRequest()
            val sendEmailCodeModel = SendEmailCodeModel()
            sendEmailCodeModel.email = binding.edtEmail.getText().toString()
            sendEmailCodeModel.type = "register"
            val data = BaseData<SendEmailCodeModel>()
            data.attributes = sendEmailCodeModel
            request.data = data
            val userPrivateObservable =
                ApiClient.getInstance().apiService.sendVerifyCodeByMail(request)

            vm.setData(
                userPrivateObservable,
                { listBeanResponse ->
                    if (listBeanResponse.code() == HttpStatusCode.STATUS_201) {
                        PreferenceHelper.setSendRegisterMailVerifyCodeTimeStamp(System.currentTimeMillis() / 1000)
                        binding.tvSendEmailVerifyCode.text = "60s" +
                                getString(R.string.com_login_retry_send_code)
                        binding.tvSendEmailVerifyCode.setTag(1)
                        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLife.bindUntilEvent(Event.ON_DESTROY))
                            .doOnNext { count ->
                                LogUtil.d(TAG, "email count $count")
                                binding.tvSendEmailVerifyCode.setText(
                                    (60 - count).toString() + "s" +
                                            getString(R.string.com_login_retry_send_code)
                                )
                            }
                            .doOnComplete {
                                binding.tvSendEmailVerifyCode.setTag(0)
                                binding.tvSendEmailVerifyCode.setText(getString(R.string.com_send_verification_code))
                            }
                            .subscribe()
                    }
                }, { throwable -> throwable.printStackTrace() }
            )
        }

        // The visible input layout decides the path: if the phone layout is visible, mobile
        // registration runs; otherwise email registration runs.
        binding.btnConfirm.setOnClickListener {
            if (binding.layPhoneInput.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(binding.edtPhone.getText().toString())) {
                    ToastUtils.show(R.string.com_register_tip_plz_input_phone_num)
                    return@setOnClickListener
                }

                if (!RegexUtils.isMobileExact(binding.edtPhone.getText().toString())) {
                    ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(binding.edtVerificationCode.getText().toString())) {
                    ToastUtils.show(R.string.com_register_tip_sms_verification_code_incorrect)
                    return@setOnClickListener
                }

                // The password must be 6 to 20 characters inclusive; 5 or 21 characters show the
                // length toast and stop.
                if (TextUtils.isEmpty(binding.edtPassword.getText().toString())
                    || binding.edtPassword.getText().toString().length < 6
                        || binding.edtPassword.getText().toString().length > 20
                ) {
                    ToastUtils.show(R.string.com_tip_pwd_check_length_incorrect)
                    return@setOnClickListener
                }

                // btnConfirm.isEnabled follows the agreement checkbox through the listener set at
                // the end of initView, so this check ties registration to accepting the user
                // protocol.
                if (!binding.btnConfirm.isEnabled) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    return@setOnClickListener
                }

                // Mobile registration sends the mobile number, code, password and type "register",
                // wrapped in BaseData and then BaseRequest.
                val request: BaseRequest<BaseData<RegisterModel>> = BaseRequest()
                val registerModel = RegisterModel()
                registerModel.mobile = binding.edtPhone.getText().toString()
                registerModel.code = binding.edtVerificationCode.getText().toString()
                registerModel.password = binding.edtPassword.getText().toString()
                registerModel.type = "register"
                val data = BaseData<RegisterModel>()
                data.attributes = registerModel
                request.data = data
                val userPrivateObservable =
                    ApiClient.getInstance().apiService.registerByMobile(request)

                vm.setData(
                    userPrivateObservable,
                    { listBeanResponse ->
                        if (listBeanResponse.code() == HttpStatusCode.STATUS_200) {
                            ToastUtils.show(R.string.com_register_tip_register_success)
                            // The body is forced non-null, its data is cast to BaseData and its
                            // attributes to TokenModel. A null body or a different shape throws
                            // NullPointerException or ClassCastException inside the callback.
                            val data: BaseData<*> =
                                listBeanResponse.body()!!.data as BaseData<*>
                            val resultData = listBeanResponse.body().toString()
                            val gson = Gson()
                            val token: String = (data.attributes as TokenModel).accessToken
                            // The token and id are written to preferences, and the token is also
                            // placed in ApiConfig.sessionToken for the running process.
                            PreferenceHelper.setToken((data.attributes as TokenModel).accessToken)
                            PreferenceHelper.setUserId(data.id)
                            ApiConfig.sessionToken = token
                            // The saved username is the phone number as entered, stored together
                            // with the password as typed.
                            PreferenceHelper.setLoginUsername(binding.edtPhone.getText().toString())
                            PreferenceHelper.setLoginPassword(
                                binding.edtPassword.getText().toString()
                            )
                            // Posts MyEventMessage with code 203 and an empty string on the
                            // default bus, then closes the screen.
                            EventBus.getDefault().post(MyEventMessage(203, ""))
                            finish()
                        }
                    }, { throwable -> throwable.printStackTrace() }
                )
            } else {
                // The email path repeats the same checks, using the email field,
                // RegexUtils.isEmail and the email code field.
                if (TextUtils.isEmpty(binding.edtEmail.getText().toString())) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    return@setOnClickListener
                }

                if (!RegexUtils.isEmail(binding.edtEmail.getText().toString())) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(binding.edtEmailVerificationCode.getText().toString())) {
                    ToastUtils.show(R.string.com_register_tip_email_verification_code_incorrect)
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(binding.edtPassword.getText().toString())
                    || binding.edtPassword.getText().toString().length < 6
                    || binding.edtPassword.getText().toString().length > 20
                ) {
                    ToastUtils.show(R.string.com_tip_pwd_check_length_incorrect)
                    return@setOnClickListener
                }

                if (!binding.btnConfirm.isEnabled) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    return@setOnClickListener
                }

                // The email payload carries the email, code and password; no type field is set on
                // this model.
                val request: BaseRequest<BaseData<RegisterModel>> = BaseRequest()
                val registerModel = RegisterModel()
                registerModel.email = binding.edtEmail.getText().toString()
                registerModel.code = binding.edtEmailVerificationCode.getText().toString()
                registerModel.password = binding.edtPassword.getText().toString()
                val data = BaseData<RegisterModel>()
                data.attributes = registerModel
                request.data = data
                // This endpoint returns a typed NewRegisterModel, so the token is read from
                // data.attributes without casts; body() is still forced non-null.
                val userPrivateObservable: Observable<Response<NewRegisterModel>> =
                    ApiClient.getInstance().apiService.NewregisterByMail(request)

                vm.setData(
                    userPrivateObservable,
                    { listBeanResponse ->
                        if (listBeanResponse.code() == HttpStatusCode.STATUS_200) {
                            val data: NewRegisterModel.DataLDTO =
                                listBeanResponse.body()!!.data
                            val resultData = listBeanResponse.body().toString()
                            val gson = Gson()
                            val token: String = data.attributes.accessToken
                            PreferenceHelper.setToken(data.attributes.accessToken)
                            PreferenceHelper.setUserId(data.id)
                            ApiConfig.sessionToken = token
                            // Here the saved username is the email address rather than a phone
                            // number.
                            PreferenceHelper.setLoginUsername(binding.edtEmail.getText().toString())
                            PreferenceHelper.setLoginPassword(
                                binding.edtPassword.getText().toString()
                            )
                            ToastUtils.show(R.string.com_register_tip_register_success)
                            EventBus.getDefault().post(MyEventMessage(203, ""))
                            finish()
                        }
                    }, { throwable -> throwable.printStackTrace() }
                )
            }
        }

        // Toggles between the phone and email layouts; the button text always names the mode that
        // the next tap will switch to.
        binding.btnEmailRegister.setOnClickListener {
            if (binding.layPhoneInput.getVisibility() == View.VISIBLE) {
                binding.layEmailInput.visibility = View.VISIBLE
                binding.layPhoneInput.visibility = View.GONE
                binding.btnEmailRegister.text = getString(R.string.com_btn_phone_register)
            } else {
                binding.layEmailInput.visibility = View.GONE
                binding.layPhoneInput.visibility = View.VISIBLE
                binding.btnEmailRegister.text = getString(R.string.com_btn_email_register)
            }
        }

        initUserProtocol(binding.btnUserProtocol)

        // Checking the agreement box enables btnConfirm, and unchecking it disables the button
        // again.
        binding.cbUserProtocol.setOnCheckedChangeListener { _, b ->
            binding.btnConfirm.isEnabled = b
        }
    }

    /**
     * autoBarColor is cleared before super.setScreenState so the base call already sees it; light
     * status-bar mode is then turned off.
     */
    override fun setScreenState() {
        autoBarColor = false
        super.setScreenState()
        BarUtils.setStatusBarLightMode(this, false)
    }

    /**
     * The protocol button text is cleared before super.onDestroy runs.
     */
    override fun onDestroy() {
        binding.btnUserProtocol.text = ""
        super.onDestroy()
    }
}

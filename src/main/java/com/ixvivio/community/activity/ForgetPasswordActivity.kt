/*
 * Runs the forgotten-password screen, where a user resets the password by phone and SMS code or by
 * email and email code. Text watchers on the inputs turn the confirm button on once the fields for
 * the visible mode are filled. The two send-code taps check their input, wrap a model in BaseData
 * inside a BaseRequest, and pass the call to vmLogin's setData with a success and a failure
 * Consumer. A successful send stores a seconds timestamp in PreferenceHelper and starts a
 * 60-second countdown on that button, using the view tag (1 running, 0 idle) as the lock; initView
 * reads those timestamps to resume a countdown that is still running. Whichever of layPhoneInput
 * or layEmailInput is visible decides which fields confirm checks and which endpoint it calls.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityResetPasswordBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ForgetPwdModel
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.LoginVm
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import retrofit2.Response

/**
 * Keeps its state in the views and in PreferenceHelper: each send-code TextView's tag marks
 * whether its countdown runs, and the stored send timestamps let a reopened screen carry on the
 * countdown.
 */
class ForgetPasswordActivity : BaseActivity() {
    private val TAG = ForgetPasswordActivity::class.java.simpleName
    /**
     * Built lazily from this activity's lifecycle. Every countdown composes
     * bindUntilEvent(ON_DESTROY), so intervals stop at destroy and stop touching binding.
     */
    private val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    /**
     * Lazily built with rxLife and this activity. All four network calls go through its setData
     * after a cast to BaseSetVm, which receives the call and the two consumers.
     */
    val vmLogin by lazy {
        LoginVm(this.rxLife, this)
    }
    /**
     * Assigned in onCreate before initView runs. Every listener reads it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityResetPasswordBinding
    /**
     * The order matters: inflate, then setContentView, then initView, because initView wires
     * listeners onto the views the binding holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Called once from onCreate. It first resumes any running countdowns and then attaches all the
     * listeners.
     */
    private fun initView() {
        binding.btnClose.setOnClickListener {
            finish()
        }

        // 进入界面，检测重置短信验证码计数是否完毕，未完毕继续计数
        val sendSmsCodeTime = 60L
        // Seconds, to match the timestamps saved at the send handlers, which also divide
        // currentTimeMillis by 1000.
        val curTime = System.currentTimeMillis() / 1000
        // Remaining seconds = 60 minus the seconds since the last SMS send. For example, a code
        // sent at 1000 with now at 1042 leaves 60 - 42 = 18. Once 60 or more seconds have passed
        // the result is zero or less and no timer starts.
        val sendedTimeAgo = sendSmsCodeTime - (curTime - PreferenceHelper.getSendForgetPwdSmsCodeTimeStamp())
        // Same calculation for the email code, using its own stored timestamp and the same
        // 60-second window.
        val sendMailTimeAgo = sendSmsCodeTime - (curTime - PreferenceHelper.getSendForgetPwdEmailCodeTimeStamp())
        // Resumes only while time remains. Otherwise the button keeps its layout text and a null
        // tag, which the click handler treats as idle.
        if (sendedTimeAgo > 0) {
            // Shows the remaining seconds at once, before the first interval tick arrives.
            binding.tvSendVerifyCode.setText("${sendedTimeAgo}s${getString(R.string.com_login_retry_send_code)}")
            // Tag 1 makes the send-code click handler return early until the countdown completes.
            binding.tvSendVerifyCode.tag = 1
            // intervalRange(start 0, count remaining+1, delay 0, period 1 s) emits 0..remaining.
            // The label shows remaining - n, so 18 counts down 18, 17, …, 0 and then completes.
            // Ticks are moved to the main thread before they touch views.
            Observable.intervalRange(0L, sendedTimeAgo + 1L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .doOnNext { aLong: Long? ->
                    binding.tvSendVerifyCode.setText("${sendedTimeAgo - aLong!!}s" + getString(R.string.com_login_retry_send_code))
                }
                .doOnComplete {
                    // Clearing the tag to 0 on completion unlocks the send button again and
                    // restores its original label.
                    binding.tvSendVerifyCode.tag = 0
                    binding.tvSendVerifyCode.setText(
                        getString(
                            R.string.com_send_verification_code
                        )
                    )
                }
                .subscribe()
        }
        // Email counterpart of the SMS resume above, driving tvSendEmailVerifyCode from the email
        // timestamp.
        if (sendMailTimeAgo > 0) {
            binding.tvSendEmailVerifyCode.setText("${sendMailTimeAgo}s" + getString(R.string.com_login_retry_send_code))
            // Locks the email send button the same way, through its own tag.
            binding.tvSendEmailVerifyCode.tag = 1
            // Emits 0..sendMailTimeAgo, so the label runs from the remaining seconds down to 0.
            Observable.intervalRange(0L, sendMailTimeAgo + 1L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .doOnNext { aLong: Long? ->
                    binding.tvSendEmailVerifyCode.setText("${sendMailTimeAgo - aLong!!}s" + getString(R.string.com_login_retry_send_code))
                }
                .doOnComplete {
                    // Unlocks the email send button when its countdown ends.
                    binding.tvSendEmailVerifyCode.tag = 0
                    binding.tvSendEmailVerifyCode.setText(
                        getString(
                            R.string.com_send_verification_code
                        )
                    )
                }
                .subscribe()
        }

        // 手机号输入监听
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Empty phone text always disables confirm. Non-empty text enables it only when the
            // password and SMS code are also filled, and it never disables the button otherwise.
            // It does not check which input layout is visible.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.btnConfirm.isEnabled = false
                } else {
                    if (!TextUtils.isEmpty(binding.edtPassword.text)) {
                        if (!TextUtils.isEmpty(binding.edtVerificationCode.text)) {
                            binding.btnConfirm.isEnabled = true
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 点击发送短信验证码
        binding.tvSendVerifyCode.setOnClickListener {
            // View.getTag is null before any countdown has run, so a first tap passes. Only the
            // value 1 blocks the tap.
            val isTimerStart = binding.tvSendVerifyCode.tag as Int?
            if (isTimerStart != null && isTimerStart == 1) return@setOnClickListener
            // Checks run in order: empty phone first, then an exact mobile-number match through
            // RegexUtils. No request is sent until both pass.
            if (TextUtils.isEmpty(binding.edtPhone.getText().toString())) {
                ToastUtils.show(R.string.com_register_tip_plz_input_phone_num)
            } else if (!RegexUtils.isMobileExact(binding.edtPhone.getText().toString())) {
                ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
            } else {
                // Request nesting: BaseRequest → BaseData → SendSmsCodeModel with the mobile and
                // type "reset_pwd". On failure the throwable is only printed and the tag is left
                // unchanged, so the user can tap again.
                val req = BaseRequest<BaseData<SendSmsCodeModel?>?>()
                val sendSmsCodeModel = SendSmsCodeModel()
                sendSmsCodeModel.setMobile(binding.edtPhone.getText().toString())
                sendSmsCodeModel.setType("reset_pwd")
                val baseData = BaseData<SendSmsCodeModel?>()
                baseData.setAttributes(sendSmsCodeModel)
                req.setData(baseData)
                (vmLogin as BaseSetVm).setData(
                    ApiClient.getInstance().apiService.sendVerifyCodeByMobile(req),
                    Consumer { response ->
                        if (response.isSuccessful) {
                            // 发送验证码后处理
                            val sendTimeStamp = System.currentTimeMillis() / 1000
                            // Saved before the countdown starts so initView can resume it if the
                            // screen is reopened within 60 seconds. It runs only when the response
                            // is 2xx (isSuccessful).
                            PreferenceHelper.setSendForgetPwdSmsCodeTimeStamp(sendTimeStamp)
                            // Shows the full window right away. The first tick also shows 60,
                            // because the interval starts with no delay.
                            binding.tvSendVerifyCode.setText(
                                "60s${getString(R.string.com_login_retry_send_code)}"
                            )
                            // Locks further sends while this countdown runs.
                            binding.tvSendVerifyCode.tag = 1

                            // 开始定时器计时并显示
                            val totalTime = 60L
                            // Count totalTime + 1 = 61 gives ticks 0..60 and labels 60 down to 0,
                            // then completion, about 60 seconds in all.
                            Observable.intervalRange(0L, totalTime + 1L, 0L, 1L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .doOnNext { aLong: Long? ->
                                    binding.tvSendVerifyCode.setText(
                                        "${totalTime - aLong!!}s${getString(R.string.com_login_retry_send_code)}"
                                    )
                                }
                                .doOnComplete {
                                    // Unlocks the SMS send button for another request.
                                    binding.tvSendVerifyCode.tag = 0
                                    binding.tvSendVerifyCode.setText(
                                        getString(
                                            R.string.com_send_verification_code
                                        )
                                    )
                                }
                                .subscribe()
                        }
                    },
                    Consumer { throwable -> throwable.printStackTrace(); ToastUtils.show(R.string.com_no_net) }
                )
            }
        }

        // 验证码输入监听
        binding.edtVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Mirrors the phone watcher. An empty code disables confirm, and a filled code enables
            // it only when the password and phone are filled too.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.btnConfirm.isEnabled = false
                } else {
                    if (!TextUtils.isEmpty(binding.edtPassword.text)) {
                        if (!TextUtils.isEmpty(binding.edtPhone.text)) {
                            binding.btnConfirm.isEnabled = true
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Email send flow. It has the same tag lock, checks and countdown as the SMS flow, but
        // uses the email field and the mail endpoint.
        binding.tvSendEmailVerifyCode.setOnClickListener {
            // A null tag means no email countdown has run yet, so the tap goes ahead.
            val isTimerStart = binding.tvSendEmailVerifyCode.tag as Int?
            if (isTimerStart != null && isTimerStart == 1) return@setOnClickListener
            // Empty email is reported first, then a failed RegexUtils.isEmail format check.
            if (TextUtils.isEmpty(binding.edtEmail.getText().toString())) {
                ToastUtils.show(R.string.com_login_tip_plz_input_email)
            } else if (!RegexUtils.isEmail(binding.edtEmail.text.toString())) {
                ToastUtils.show(R.string.com_login_tip_email_incorrect)
            } else {
                // BaseRequest → BaseData → SendEmailCodeModel carrying the email and type
                // "reset_pwd".
                val req = BaseRequest<BaseData<SendEmailCodeModel?>?>()
                val sendEmailCodeModel = SendEmailCodeModel()
                sendEmailCodeModel.setEmail(binding.edtEmail.getText().toString())
                sendEmailCodeModel.setType("reset_pwd")
                val baseData = BaseData<SendEmailCodeModel?>()
                baseData.setAttributes(sendEmailCodeModel)
                req.setData(baseData)
                (vmLogin as BaseSetVm).setData(
                    ApiClient.getInstance().apiService.sendVerifyCodeByMail(req),
                    Consumer { response ->
                        if (response.code() == HttpStatusCode.STATUS_201) {
                            // 发送验证码后处理
                            val sendTimeStamp = System.currentTimeMillis() / 1000
                            // Reached only when the response code equals
                            // HttpStatusCode.STATUS_201, a narrower test than the isSuccessful
                            // check used for SMS. Any other code leaves the button unlocked with
                            // no countdown.
                            PreferenceHelper.setSendForgetPwdEmailCodeTimeStamp(sendTimeStamp)
                            binding.tvSendEmailVerifyCode.setText(
                                "60s${getString(R.string.com_login_retry_send_code)}"
                            )
                            // Locks the email send button until its countdown completes.
                            binding.tvSendEmailVerifyCode.tag = 1

                            // 开始定时器计时并显示
                            val totalTime = 60L
                            // The same 61-tick interval as the SMS flow, labelling 60 down to 0.
                            Observable.intervalRange(0L, totalTime + 1L, 0L, 1L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .doOnNext { aLong: Long? ->
                                    binding.tvSendEmailVerifyCode.setText(
                                        "${totalTime - aLong!!}s${getString(R.string.com_login_retry_send_code)}"
                                    )
                                }
                                .doOnComplete {
                                    // Unlocks the email send button and restores its label.
                                    binding.tvSendEmailVerifyCode.tag = 0
                                    binding.tvSendEmailVerifyCode.setText(
                                        getString(
                                            R.string.com_send_verification_code
                                        )
                                    )
                                }
                                .subscribe()
                        }
                    },
                    Consumer { throwable -> throwable.printStackTrace(); ToastUtils.show(R.string.com_no_net) }
                )
            }
        }

        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // An empty email disables confirm. A filled email enables it only when the password
            // and email code are also filled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.btnConfirm.isEnabled = false
                } else {
                    if (!TextUtils.isEmpty(binding.edtPassword.text)) {
                        if (!TextUtils.isEmpty(binding.edtEmailVerificationCode.text)) {
                            binding.btnConfirm.isEnabled = true
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.edtEmailVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // An empty email code disables confirm. A filled one enables it only when the password
            // and email are present.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.btnConfirm.isEnabled = false
                } else {
                    if (!TextUtils.isEmpty(binding.edtPassword.text)) {
                        if (!TextUtils.isEmpty(binding.edtEmail.text)) {
                            binding.btnConfirm.isEnabled = true
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 输入密码监听
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Besides gating confirm, this watcher shows btnClear only while the password has
            // text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.btnClear.visibility = View.INVISIBLE
                    binding.btnConfirm.isEnabled = false
                } else {
                    binding.btnClear.visibility = View.VISIBLE

                    // Unlike the other watchers, this one picks the field pair by layout
                    // visibility, so only the visible mode's fields can enable confirm here.
                    if (binding.layEmailInput.visibility == View.VISIBLE) {
                        if (!TextUtils.isEmpty(binding.edtEmailVerificationCode.text)) {
                            if (!TextUtils.isEmpty(binding.edtEmail.text)) {
                                binding.btnConfirm.isEnabled = true
                            }
                        }
                    }

                    // Phone mode: needs both the SMS code and the phone to be filled.
                    if (binding.layPhoneInput.visibility == View.VISIBLE) {
                        if (!TextUtils.isEmpty(binding.edtVerificationCode.text)) {
                            if (!TextUtils.isEmpty(binding.edtPhone.text)) {
                                binding.btnConfirm.isEnabled = true
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Clearing fires the password watcher with empty text, which hides btnClear and disables
        // confirm.
        binding.btnClear.setOnClickListener {
            binding.edtPassword.setText("")
        }

        // 确认重置密码
        binding.btnConfirm.setOnClickListener {
            // The mode comes from layPhoneInput's visibility: visible means phone reset, otherwise
            // email reset.
            if (binding.layPhoneInput.visibility == View.VISIBLE) {
                // The first failed check shows its toast and stops. Checks run in order: phone
                // present, phone format, code present, password length.
                if (TextUtils.isEmpty(binding.edtPhone.getText().toString())) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_phone_num)
                } else if (!RegexUtils.isMobileExact(binding.edtPhone.getText().toString())) {
                    ToastUtils.show(R.string.com_login_tip_phone_num_incorrect)
                } else if (TextUtils.isEmpty(binding.edtVerificationCode.getText().toString())) {
                    ToastUtils.show(R.string.com_register_tip_sms_verification_code_incorrect)
                } else if (TextUtils.isEmpty(binding.edtPassword.text.toString())
                    || binding.edtPassword.text.toString().length < 6
                    || binding.edtPassword.text.toString().length > 20
                ) {
                    // Passwords must be 6 to 20 characters inclusive. Five characters is rejected,
                    // 6 and 20 pass, and 21 is rejected.
                    ToastUtils.show(R.string.com_tip_pwd_check_length_incorrect)
                } else {
                    // ForgetPwdModel carries mobile, code, new password and type "reset_pwd",
                    // wrapped in BaseData inside BaseRequest.
                    val req = BaseRequest<BaseData<ForgetPwdModel?>?>()
                    val forgetPwdModel = ForgetPwdModel()
                    forgetPwdModel.setMobile(binding.edtPhone.getText().toString())
                    forgetPwdModel.setCode(binding.edtVerificationCode.getText().toString())
                    forgetPwdModel.setPassword(binding.edtPassword.text.toString())
                    forgetPwdModel.setType("reset_pwd")
                    val baseData = BaseData<ForgetPwdModel?>()
                    baseData.setAttributes(forgetPwdModel)
                    req.setData(baseData)
                    (vmLogin as BaseSetVm).setData(
                        ApiClient.getInstance().apiService.forgetPasswordByMobile(req),
                        Consumer { response ->
                            if (response!!.isSuccessful) {
                                // Runs only on a 2xx response; any other response does nothing
                                // visible. finish closes the screen after the success toast.
                                ToastUtils.show(R.string.com_login_reset_password_success)
                                finish()
                            }
                        },
                        Consumer { throwable -> throwable.printStackTrace(); ToastUtils.show(R.string.com_no_net) }
                    )
                }
            } else {
                // Email mode has the same check order: email present, email format, email code
                // present, then password length.
                if (TextUtils.isEmpty(binding.edtEmail.getText().toString())) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email)
                } else if (!RegexUtils.isEmail(binding.edtEmail.getText().toString())) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect)
                } else if (TextUtils.isEmpty(binding.edtEmailVerificationCode.getText().toString())) {
                    ToastUtils.show(R.string.com_register_tip_email_verification_code_incorrect)
                } else if (TextUtils.isEmpty(binding.edtPassword.text.toString())
                    || binding.edtPassword.text.toString().length < 6
                    || binding.edtPassword.text.toString().length > 20
                ) {
                    // The same inclusive 6 to 20 character password rule as phone mode.
                    ToastUtils.show(R.string.com_tip_pwd_check_length_incorrect)
                } else {
                    // ForgetPwdModel here carries email instead of mobile, plus the email code,
                    // password and type "reset_pwd".
                    val req = BaseRequest<BaseData<ForgetPwdModel?>?>()
                    val forgetPwdModel = ForgetPwdModel()
                    forgetPwdModel.setEmail(binding.edtEmail.getText().toString())
                    forgetPwdModel.setCode(binding.edtEmailVerificationCode.getText().toString())
                    forgetPwdModel.setPassword(binding.edtPassword.text.toString())
                    forgetPwdModel.setType("reset_pwd")
                    val baseData = BaseData<ForgetPwdModel?>()
                    baseData.setAttributes(forgetPwdModel)
                    req.setData(baseData)
                    (vmLogin as BaseSetVm).setData(
                        ApiClient.getInstance().apiService.forgetPasswordByEmail(req),
                        Consumer { response ->
                            if (response.isSuccessful) {
                                // Closes the screen after a 2xx reset; other responses leave the
                                // user on the form.
                                ToastUtils.show(R.string.com_login_reset_password_success)
                                finish()
                            }
                        },
                        Consumer { throwable -> throwable.printStackTrace(); ToastUtils.show(R.string.com_no_net) }
                    )
                }
            }
        }

        // Swaps which input layout is visible, and that choice drives the confirm branch and the
        // password watcher. Text in the hidden fields is kept, and confirm's enabled state is left
        // as is until a watched field changes.
        binding.switchEmailReset.setOnClickListener {
            if (binding.layPhoneInput.visibility == View.VISIBLE) {
                binding.layEmailInput.visibility = View.VISIBLE
                binding.layPhoneInput.visibility = View.GONE
                // The label names the other mode, the one a further tap would switch to.
                binding.switchEmailReset.text =
                    getString(R.string.com_login_reset_password_by_phone)
            } else {
                // Back to phone mode. The label now offers the email option.
                binding.layEmailInput.visibility = View.GONE
                binding.layPhoneInput.visibility = View.VISIBLE
                binding.switchEmailReset.text =
                    getString(R.string.com_login_reset_password_by_email)
            }
        }
    }
}

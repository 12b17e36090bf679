/*
 * Runs a login screen that checks a phone number or an email plus a password, sends a login
 * request through ApiClient, and on a 200 reply stores the token, user id and credentials before
 * opening NewMainActivity. Both modes share one password field and one login button, and the
 * branch taken depends only on whether the phone input layout is visible, which btnEmailLogin
 * toggles. Requests go through BaseSetVm, built from a provider tied to this activity's lifecycle.
 * The activity registers with EventBus in onCreate, unregisters in onDestroy, and finishes when an
 * event of type 203 arrives.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityLoginBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.LoginModel
import com.ixvivio.community.model.api.entity.model.TokenModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

class LoginActivity : BaseActivity() {
    private val TAG = LoginActivity::class.java.simpleName
    /**
     * Built lazily from this activity's lifecycle and handed to BaseSetVm with the activity, so
     * neither exists until the first login request reads vm.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this as LifecycleOwner?) }
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, this) }
    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must stay paired with the unregister in onDestroy. EventBus accepts the registration
        // because onMyEventMessage is a @Subscribe method.
        EventBus.getDefault().register(this@LoginActivity)
        initView()
    }

    private fun initView() {
        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnSetting.setOnClickListener {
            startActivity(
                Intent(
                    this@LoginActivity, SettingActivity::class.java
                )
            )
        }
        // The listener is attached after this call, so checking the toggle here does not fire it;
        // the password's first transformation comes from the layout.
        binding.toggleButton.setChecked(true)
        binding.toggleButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // Checked means the password is shown as plain text.
                binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            // Puts the cursor back after the last character, e.g. at 8 for an eight-character
            // password, after the transformation is swapped.
            binding.edtPassword.setSelection(binding.edtPassword.getText().length)
        }
        binding.btnClear.setOnClickListener {
            binding.edtPassword.setText("")
        }
        binding.edtPassword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // The clear button shows only while the password is non-empty. INVISIBLE keeps its
                // layout space, and its state before the first edit comes from the layout.
                val isEmpty = TextUtils.isEmpty(charSequence)
                if (isEmpty) {
                    binding.btnClear.setVisibility(View.INVISIBLE)
                } else {
                    binding.btnClear.setVisibility(View.VISIBLE)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.btnLogin.setOnClickListener {
            // Phone mode is chosen exactly when the phone layout is visible; otherwise the email
            // branch runs.
            if (binding.layPhoneInput.getVisibility() == View.VISIBLE) {
                val mobile = binding.edtPhone.getText().toString().trim()
                // The phone number is trimmed but the password is not, so leading or trailing
                // spaces are sent as part of it.
                val password = binding.edtPassword.getText().toString()
                val isChecked: Boolean = binding.cbUserProtocol.isChecked
                // Checks run in this order, and the first failure shows its toast and stops the
                // click: empty phone, bad phone format, empty password, unchecked agreement.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_phone_num)
                    return@setOnClickListener
                }
                if (!RegexUtils.isMobileExact(mobile)) {
                    ToastUtils.show(R.string.com_login_tip_phone_num_incorrect)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.com_login_tip_account_or_password_incorrect)
                    return@setOnClickListener
                }
                // The checkbox listener at the end of initView also disables the login button
                // while the box is unchecked. That listener only runs on a change, so this check
                // still covers a box that was never toggled.
                if (!isChecked) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    return@setOnClickListener
                }
                // The request nests as BaseRequest.data, then BaseData.attributes, then a
                // LoginModel whose type field marks this as a phone login.
                val loginRequest = BaseRequest<BaseData<LoginModel>>()
                val loginModel = LoginModel()
                loginModel.username = mobile
                loginModel.password = password
                loginModel.type = "mobile"
                val data: BaseData<LoginModel> = BaseData<LoginModel>()
                data.attributes = loginModel
                loginRequest.data = data
                val mObservable = ApiClient.getInstance().apiService.login(loginRequest)
                // The success consumer branches on the HTTP status code. Exceptions raised by the
                // call go to the Throwable consumer instead.
                vm.setData(mObservable, Consumer<Response<*>> { loginResponse ->
                    if (loginResponse.code() == HttpStatusCode.STATUS_200) {
                        val responseData: BaseData<TokenModel> =
                            (loginResponse.body() as BaseResponse<BaseData<TokenModel>>).data
                        val data1: TokenModel = responseData.attributes
                        //保存数据
                        val sessionToken: String = data1.accessToken
                        // The token is saved in preferences and also set on
                        // ApiConfig.sessionToken, so later requests can read it without going back
                        // to preferences.
                        PreferenceHelper.setToken(sessionToken)
                        PreferenceHelper.setUserId(responseData.id)
                        ApiConfig.sessionToken = sessionToken
                        PreferenceHelper.setLoginUsername(mobile)
                        PreferenceHelper.setLoginPassword(password)
                        // Posted before NewMainActivity starts. This activity only reacts to type
                        // 203, so it ignores its own 202 event.
                        EventBus.getDefault()
                            .post(MyEventMessage(202, ""))
                        startActivity(
                            Intent(
                                this@LoginActivity, NewMainActivity::class.java
                            )
                        )
                        // In phone mode this screen closes one second after starting the main
                        // activity. The email branch closes immediately.
                        binding.root.postDelayed({ finish() }, 1000)
                        ToastUtils.show(R.string.com_login_tip_login_success)
                    } else if (loginResponse.code() == HttpStatusCode.STATUS_403) {
                        ToastUtils.show(R.string.com_login_tip_account_or_password_incorrect)
                    } else if (loginResponse.code() == HttpStatusCode.STATUS_402) {
                        ToastUtils.show(R.string.com_register_tip_login_limilt)
                    } else {
                        ToastUtils.show(R.string.com_login_fail)
                    }
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                    ToastUtils.show(R.string.com_login_fail)
                })
            } else {
                // The email branch repeats the phone flow with RegexUtils.isEmail, a type field
                // marking an email login, and the email saved as the login username.
                val email = binding.edtEmail.getText().toString().trim()
                val password = binding.edtPassword.getText().toString()
                val isChecked: Boolean = binding.cbUserProtocol.isChecked
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    return@setOnClickListener
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.com_login_tip_account_or_password_incorrect)
                    return@setOnClickListener
                }
                if (!isChecked) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    return@setOnClickListener
                }
                val loginRequest = BaseRequest<BaseData<LoginModel>>()
                val loginModel = LoginModel()
                loginModel.username = email
                loginModel.password = password
                loginModel.type = "email"
                val data: BaseData<LoginModel> = BaseData<LoginModel>()
                data.attributes = loginModel
                loginRequest.data = data
                val mObservable = ApiClient.getInstance().apiService.login(loginRequest)
                vm.setData(mObservable, Consumer<Response<*>> { loginResponse ->
                    if (loginResponse.code() == HttpStatusCode.STATUS_200) {
                        val responseData: BaseData<TokenModel> =
                            (loginResponse.body() as BaseResponse<BaseData<TokenModel>>).data
                        val data1: TokenModel = responseData.attributes
                        //保存数据
                        val sessionToken: String = data1.accessToken
                        PreferenceHelper.setToken(sessionToken)
                        PreferenceHelper.setUserId(responseData.id)
                        ApiConfig.sessionToken = sessionToken
                        PreferenceHelper.setLoginUsername(email)
                        PreferenceHelper.setLoginPassword(password)
                        // Unlike the phone branch, no 202 event is posted before moving on.
                        startActivity(Intent(this@LoginActivity, NewMainActivity::class.java))
                        // Finishes at once instead of after a delay.
                        finish()
                        ToastUtils.show(R.string.com_login_tip_login_success)
                    } else if (loginResponse.code() == HttpStatusCode.STATUS_403) {
                        // In email mode a 403 shows the generic failure toast, not the
                        // wrong-password message.
                        ToastUtils.show(R.string.com_login_fail)
                    } else if (loginResponse.code() == HttpStatusCode.STATUS_402) {
                        ToastUtils.show(R.string.com_register_tip_login_limilt)
                    } else {
                        ToastUtils.show(R.string.com_login_fail)
                    }
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                    ToastUtils.show(R.string.com_login_fail)
                })
            }
        }
        binding.btnCreateAccount.setOnClickListener {
            startActivity(
                Intent(
                    this@LoginActivity, RegisterActivity::class.java
                )
            )
        }
        binding.btnEmailLogin.setOnClickListener {
            // Toggles between the two input layouts. The button label always names the mode the
            // user is not currently in.
            if (binding.layPhoneInput.getVisibility() == android.view.View.VISIBLE) {
                binding.layEmailInput.setVisibility(View.VISIBLE)
                binding.layPhoneInput.setVisibility(View.GONE)
                binding.btnEmailLogin.setText(getString(R.string.com_btn_phone_login))
            } else {
                binding.layEmailInput.setVisibility(View.GONE)
                binding.layPhoneInput.setVisibility(View.VISIBLE)
                binding.btnEmailLogin.setText(getString(R.string.com_btn_login_email_login))
            }
            // All three fields are cleared on every switch, so no input carries over. Clearing the
            // password also fires onTextChanged, which hides btnClear.
            binding.edtPhone.setText("")
            binding.edtEmail.setText("")
            binding.edtPassword.setText("")
        }
        binding.btnForgotPassword.setOnClickListener {
            startActivity(
                Intent(
                    this@LoginActivity, ForgetPasswordActivity::class.java
                )
            )
        }
        initUserProtocol(binding.btnUserProtocol)
        // The login button's enabled state follows the agreement checkbox from the first change
        // onward.
        binding.cbUserProtocol.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnLogin.isEnabled = isChecked
        }
    }

    override fun setScreenState() {
        // Set before super.setScreenState() so the base class reads the new value when it applies
        // its bar settings.
        autoBarColor = false
        super.setScreenState()
        // Applied after the base class, so this light-mode-off setting is the one that remains.
        BarUtils.setStatusBarLightMode(this@LoginActivity, false)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy(), matching the registration in onCreate.
        EventBus.getDefault().unregister(this@LoginActivity)
        binding.btnUserProtocol.text = ""
        super.onDestroy()
    }

    //信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(myMessage: MyEventMessage) {
        // Delivered on the main thread because of ThreadMode.MAIN. Only type 203 closes the
        // screen, and every other type is ignored.
        if (myMessage.eventType == 203) {
            finish()
        }
    }
}

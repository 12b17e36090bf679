/*
 * Shows a password screen that completes either an email registration or a password reset,
 * depending on the type extra. onCreate reads the email, code and type from the launching Intent
 * before initView, because initView branches on type. The confirm button checks the email and code
 * from the Intent and the typed password, then wraps the fields in BaseData inside a BaseRequest.
 * It hands the API call to LoginVm.setData with three callbacks. A successful registration stores
 * the token, user id and credentials and opens NewMainActivity, while a successful reset posts an
 * EventBus message and opens EmailLoginActivity.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivitySetpasswordBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ForgetPwdModel
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.LoginVm
import com.ixvivio.seestar.arch.BaseActivity
import org.greenrobot.eventbus.EventBus

//设置密码界面
class RegisterEmailActivity : BaseActivity() {
    /**
     * These are the Intent extra keys callers use to pass values in. Under TYPE_ID, "1" selects
     * registration and "2" selects password reset. Any other value leaves the layout's labels
     * unchanged, and the confirm button then does nothing.
     */
    companion object {
        const val Email_ID = "Email"
        const val TYPE_ID = "type_id"
//1、注册2、忘记密码

        const val CODE_ID = "code"
    }

    /**
     * Each of these stays null if its extra is missing from the Intent, and the confirm checks
     * then reject the request.
     */
    private var code: String? = null
    private var Email: String? = null
    private var type: String? = null

    private lateinit var binding: ActivitySetpasswordBinding


    /**
     * Lifecycle provider for this activity. It is created on first use and passed to LoginVm.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    /**
     * Built lazily, so the view model exists only after the first confirm tap that passes
     * validation.
     */
    val vmLogin: LoginVm by lazy {
        LoginVm(
            rxLife,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetpasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        code = intent.getStringExtra(CODE_ID)
        Email = intent.getStringExtra(Email_ID)
        type = intent.getStringExtra(TYPE_ID)

        initView()
    }

    private fun initView() {
        binding.toggleButton.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.edtPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the
            // end. For example, an 8-character password gets selection 8.
            binding.edtPassword.setSelection(binding.edtPassword.getText().length)
        }
        // A null type matches neither branch, so the title and button keep their layout text.
        if(type == "1"){
            binding.tvtvOne.setText(getString(R.string.com_title_set_new_pwd))
            binding.btnEMConfirm.setText(getString(R.string.com_register))
        }
        else if(type == "2"){
            binding.tvtvOne.setText(getString(R.string.com_retrieve_password))
            binding.btnEMConfirm.setText(getString(R.string.com_ok))
        }
        binding.btnSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnEMConfirm.setOnClickListener {

            // Hides the keyboard before any toast so the message is not covered.
            if (KeybordUtil.isSoftShowingtwo(this)) {
                KeybordUtil.hideKeyboard(this)
            }

            // The String?.equals extension returns false for a null type, so a null type does
            // nothing here.
            if(type.equals("1"))
            {


                // The email and code come from the Intent, not from this screen. These checks fail
                // only when the caller passed missing or malformed extras.
                if (TextUtils.isEmpty(Email)) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    return@setOnClickListener
                }
                if (!RegexUtils.isEmail(Email)) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(R.string.com_register_tip_email_verification_code_incorrect)
                    return@setOnClickListener
                }
                // The password length must be from 8 to 20 inclusive. For example, 7 characters
                // are rejected and 20 are accepted. The isEmpty test is already covered by length
                // < 8.
                if (TextUtils.isEmpty(binding.edtPassword.text.toString()) || binding.edtPassword.text.toString().length < 8 || binding.edtPassword.text.toString().length > 20 ) {
                    ToastUtils.show(R.string.com_tip_pwd_check_length_incorrect)
                    return@setOnClickListener
                }



                // 密码输入要求：最小长度要求：8个字未限制
                val req = BaseRequest<BaseData<RegisterModel?>>()
                val attributes = RegisterModel()
                attributes.email = Email
                attributes.code = code
                attributes.password = binding.edtPassword.text.toString()
                val dataObj = BaseData<RegisterModel?>()
                dataObj.attributes = attributes
                req.setData(dataObj)

                // The first lambda handles the response. The second prints the throwable's stack
                // trace, and the third shows the register-failed toast.
                vmLogin.setData(
                    ApiClient.getInstance().apiService.NewregisterByMail(req),
                    {
                        // Success here means equality with HttpStatusCode.STATUS_200, unlike the
                        // reset branch, which accepts any isSuccessful response.
                        if (it.code() == HttpStatusCode.STATUS_200) {
                            // The !! throws if the response body is null.
                            val accountInfoModel = it.body()!!
                            val datamodel = accountInfoModel.data
                            val json = it.body().toString()
                            val gson = Gson()

                            var tokenString = datamodel.attributes.accessToken

                            // The same access token is saved to preferences and set as
                            // ApiConfig.sessionToken for later API calls.
                            PreferenceHelper.setToken(datamodel.attributes.accessToken)
                            PreferenceHelper.setUserId(datamodel.id)

                            ApiConfig.sessionToken = tokenString
                            PreferenceHelper.setLoginUsername(Email)
                            // Keeps the entered email and password in preferences as the saved
                            // login.
                            PreferenceHelper.setLoginPassword(binding.edtPassword.text.toString())

                            ToastUtils.show(R.string.com_register_tip_register_success)
                            // ActivityManager is asked to finish other activities except this
                            // class. This activity then opens the main screen and finishes itself.
                            ActivityManager.instance.finishActivityWithout(this.javaClass)
                            startActivity(Intent(this, NewMainActivity::class.java))
                            ToastUtils.show(R.string.com_login_tip_login_success)
                            this.finish()
                        } else {
                            ToastUtils.show(R.string.com_register_tip_register_failed)
                        }
                    },
                    { it.printStackTrace() },
                    { ToastUtils.show(R.string.com_register_tip_register_failed) }
                )
            }
            else if(type.equals("2"))
            {


                if (TextUtils.isEmpty(Email)) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    return@setOnClickListener
                }
                if (!RegexUtils.isEmail(Email)) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(R.string.com_register_tip_email_verification_code_incorrect)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.edtPassword.text.toString()) || binding.edtPassword.text.toString().length < 8 || binding.edtPassword.text.toString().length > 20   ) {
                    ToastUtils.show(R.string.com_tip_pwd_check_length_incorrect)
                    return@setOnClickListener
                }



                // Validation matches the registration branch, but the request body is
                // ForgetPwdModel with type set to "reset_pwd".
                val req = BaseRequest<BaseData<ForgetPwdModel?>>()
                val attributes = ForgetPwdModel()
                attributes.email = Email
                attributes.code = code
                attributes.password = binding.edtPassword.text.toString()
                attributes.type = "reset_pwd"
                val dataObj = BaseData<ForgetPwdModel?>()
                dataObj.attributes = attributes
                req.setData(dataObj)

                vmLogin.setData(
                    ApiClient.getInstance().apiService.forgetPasswordByEmail( req ),
                    {
                        // Any 2xx response counts as a successful reset.
                        if (it.isSuccessful) {
                            // Notifies EventBus subscribers with MyEventMessage(202, "").
                            EventBus.getDefault().post(MyEventMessage(202, ""))
                            ActivityManager.instance.finishActivityWithout(this.javaClass)
                            // After a reset the user is sent to EmailLoginActivity rather than
                            // logged in, so no token is stored.
                            startActivity(Intent(this, EmailLoginActivity::class.java))
                            ToastUtils.show(R.string.com_login_reset_password_success)
                            this.finish()
                        } else {
                            ToastUtils.show(R.string.com_login_reset_password_failed)
                        }
                    },
                    { it.printStackTrace() },
                    { ToastUtils.show(R.string.com_login_reset_password_failed) }
                )
            }
        }
    }


}

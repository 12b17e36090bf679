/*
 * Email-and-password login screen. onCreate inflates the binding, binds UserPWVm to the layout and
 * then calls initView, which wires every button. The login click hides the keyboard and checks the
 * email, the password and the agreement checkbox. It then sends an "email"-type LoginModel through
 * LoginVm.requestLogin, which is built with a lifecycle provider created from this activity. On
 * success it marks the login type as 2 and saves the token, user id, username and password to
 * PreferenceHelper. It also sets ApiConfig.sessionToken, finishes the other activities, opens
 * NewMainActivity and closes itself a second later.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.R
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityEmailloginBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.LoginModel
import com.ixvivio.community.model.api.entity.model.TokenModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.vm.LoginVm
import com.ixvivio.community.vm.UserPWVm
import com.ixvivio.seestar.arch.BaseActivity
import org.greenrobot.eventbus.EventBus

class EmailLoginActivity : BaseActivity() {

    private lateinit var binding: ActivityEmailloginBinding
    /**
     * Created lazily, on the first use of vmLogin, from this activity's lifecycle.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val vmLogin by lazy { LoginVm(rxLife, this) }
    val phoneVm by lazy { UserPWVm() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailloginBinding.inflate(layoutInflater)
        val view = binding.root
        // The view model is bound before setContentView, so the layout's binding expressions have
        // phoneVm from the first frame.
        binding.vmPhone = phoneVm
        setContentView(view)
        // Called after setContentView, so every listener attaches to the views that were just
        // inflated.
        initView()
    }


    private fun initView() {
        val tvtvOne = binding.tvtvOne

        binding.btnClose.setOnClickListener {
            finish()
        }
        //设置
        binding.btnSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        //注册
        binding.createAccount.setOnClickListener {
            startActivity(Intent(this, RegisterStyleActivity::class.java))
        }
        binding.toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            //切换后将光标移到末尾
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
        }

        //其他方式登陆
        binding.ortherTv.setOnClickListener {
            // Opens the code-verification screen with typeid "3".
            val intent = Intent(this, PhoneVerVodeActivity::class.java).putExtra("typeid","3")
            startActivity(intent)
        }


        binding.btnLogin.setOnClickListener(object : OnSingleClickListener() {
            // The checks run in order: email empty, email format, password empty, then agreement
            // unchecked. The first one that fails shows its toast and returns, so no request is
            // sent.
            override fun onClicked(v: View?) {
                if (KeybordUtil.isSoftShowingtwo(this@EmailLoginActivity)) {
                    KeybordUtil.hideKeyboard(this@EmailLoginActivity)
                }
                // The email is trimmed but the password is not, so leading or trailing spaces stay
                // part of the password.
                val email = binding.edtEmail.text.toString().trim()
                val password: String = binding?.edtPassword?.text.toString()
                val cbektd: Boolean = binding.cbUserProtocol.isChecked
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email_login)
                    return
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect_login)
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.com_login_tip__password_empty_login)
                    return
                }
                if (!cbektd) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    return
                }
                val loginModel = LoginModel()
                val data = BaseRequest<BaseData<LoginModel>>()
                loginModel.username = email
                loginModel.password = password
                loginModel.type = "email"
                val loginModelData = BaseData<LoginModel>()
                loginModelData.attributes = loginModel
                data.data = loginModelData
                vmLogin.requestLogin(ApiClient.getInstance().apiService.login(data), {
                    // Event 202 is posted before the token and user id below are saved.
                    EventBus.getDefault().post(MyEventMessage(202, ""))
                    //将本次登录状态修改为正式登陆
                    PreferenceHelper.setLoginType(2)
                    StatusLogic.loginType.postValue(2)
                    // The !! on the body and on the attributes throws if the success response has
                    // either one missing.
                    val response: BaseData<TokenModel> = it.body()!!.data
                    val accessToken = response.attributes!!.accessToken
                    PreferenceHelper.setToken(accessToken)
                    PreferenceHelper.setUserId(response.id)
                    // The token is kept in preferences for later launches and in ApiConfig for the
                    // current process.
                    ApiConfig.sessionToken = accessToken
                    PreferenceHelper.setLoginUsername(email)
                    PreferenceHelper.setLoginPassword(password)
                    // 跳转到首页
                    ActivityManager.instance.finishActivityWithout(this@EmailLoginActivity.javaClass)
                    startActivity(Intent(this@EmailLoginActivity, NewMainActivity::class.java))
                    ToastUtils.show(R.string.com_login_tip_login_success)
                    // 延迟一秒关闭登录页
                    binding.root.postDelayed({ finish() }, 1000)
                }, {
                    // Any failure is logged and answered with the same generic login-failed toast.
                    it.printStackTrace()
                    ToastUtils.show(R.string.com_login_fail)
                })
            }
        })

        val btnUserProtocol = binding.btnUserProtocol
        // The protocol text view is passed to initUserProtocol for setup.
        initUserProtocol(btnUserProtocol)
    }

    override fun onDestroy() {
        //将textView置空
        binding.btnUserProtocol.text = ""
        super.onDestroy()
    }

}

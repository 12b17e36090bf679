/*
 * Drives a phone-number sign-in screen where the user requests an SMS code and then types it in to
 * log in. In onCreate the activity takes a shared PhoneLoginViewModel from ItemShare, binds it to
 * the layout and calls its doTimer. onClick sends a code request, and onComplete, which the code
 * input view fires, submits the number and code. Both network calls go through LoginVm, which is
 * built from an RxLifecycle provider for this activity. A successful login stores the token and
 * user id, notifies listeners and opens the main screen.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.wynsbin.vciv.VerificationCodeInputView
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityPhoneCodeVerBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.RegisterModel
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel
import com.ixvivio.community.model.api.entity.model.TokenModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.LoginVm
import com.ixvivio.community.vm.PhoneLoginViewModel
import com.ixvivio.seestar.arch.BaseActivity

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

open class PhoneCodeVerAc : BaseActivity(), View.OnClickListener, VerificationCodeInputView.OnInputListener {

    /**
     * Stays null until onCreate finds a shared view model; while it is null, onClick and
     * onComplete return at once.
     */
    var vm: PhoneLoginViewModel? = null

    val binding: ActivityPhoneCodeVerBinding by lazy{
        ActivityPhoneCodeVerBinding.inflate(layoutInflater)
    }

    /**
     * This provider is passed to LoginVm together with this activity when LoginVm is first used.
     */
    val rxLife : LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val vmLogin: LoginVm by lazy { LoginVm(rxLife, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding gets the view model and click handler before setContentView attaches the
        // root view. If ItemShare holds nothing, the layout stays unbound and vm stays null.
        ItemShare.phoneLoginData?.get()?.let {
            binding.vm = it
            binding.click = this
            vm = it
        }
        setContentView(binding.root)
        initView()
        initData()
    }


    open fun initView(){
        binding.btnClose.setOnClickListener { finish() }
        binding.verificationcodeview2.setOnInputListener(this)
        binding.btnSetting.setOnClickListener { startActivity(Intent(this,SettingActivity::class.java)) }
    }

    private fun initData() {
        // Calls doTimer on the shared view model as soon as the screen opens, before any code is
        // requested from this screen.
        vm?.doTimer()
    }


    //獲取驗證碼
    override fun onClick(v: View?) {
        val vm = this.vm ?: return
        val mobilePhoneNum = vm.phoneNum.get()

        // An empty or malformed number is rejected with a toast before any request is built;
        // RegexUtils.isMobileExact decides which format is accepted.
        if (TextUtils.isEmpty(mobilePhoneNum)) {
            ToastUtils.show(R.string.com_register_tip_plz_input_phone_num)
        } else if (!RegexUtils.isMobileExact(mobilePhoneNum)) {
            ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
        } else {
            // The request nests a SendSmsCodeModel of type "login" as the attributes of a
            // BaseData, which in turn sits inside a BaseRequest.
            val request: BaseRequest<BaseData<SendSmsCodeModel?>?> =
                BaseRequest<BaseData<SendSmsCodeModel?>?>()
            val sendSmsCodeModel = SendSmsCodeModel()
            sendSmsCodeModel.setMobile(mobilePhoneNum!!)
            sendSmsCodeModel.setType("login")
            val sendSmsCodeModelBaseData = BaseData<SendSmsCodeModel?>()
            sendSmsCodeModelBaseData.setAttributes(sendSmsCodeModel)
            request.setData(sendSmsCodeModelBaseData)
            vmLogin.setData(ApiClient.getInstance().getApiService()!!.sendVerifyCodeByMobile(request),
               { response ->
                   if (response.code() == HttpStatusCode.STATUS_201) {
                       // The send time is stored in whole seconds. For example, 5500 ms becomes 5.
                       PreferenceHelper.setSendRegisterSmsVerifyCodeTimeStamp(System.currentTimeMillis() / 1000)

                       // sendTime is reset to 60 before doTimer runs, so a new countdown starts
                       // from 60.
                       vm.sendTime.set(60)
                       vm.doTimer()
                   }
               }, {throwable ->  throwable.printStackTrace() })
        }
    }

    override fun onComplete(content: String?) {
        val vm = this.vm ?: return
        // Hides the soft keyboard once the full code has been entered, but only if the keyboard is
        // showing.
        if(KeybordUtil.isSoftShowingtwo(this)){
            KeybordUtil.hideKeyboard(this)
        }

        // Uses the same envelope as the SMS request, carrying the typed code, type "login" and
        // register set to 1.
        val request: BaseRequest<BaseData<RegisterModel?>?> = BaseRequest<BaseData<RegisterModel?>?>()
        val registerModel = RegisterModel()
        registerModel.setMobile(vm.phoneNum.get())
        registerModel.setCode(content)
        registerModel.setType("login")
        registerModel.setRegister(1)
        val registerModelBaseData = BaseData<RegisterModel?>()
        registerModelBaseData.setAttributes(registerModel)
        request.setData(registerModelBaseData)

        vmLogin.requestLogin(ApiClient.getInstance().getApiService()!!.registervERByMobile(request),
            Consumer<Response<BaseResponse<BaseData<TokenModel?>?>?>> { response ->
                if (response.code() == HttpStatusCode.STATUS_200) {
                    val userAttributesBaseData = response.body()!!.getData()
                    val accessToken = userAttributesBaseData?.getAttributes()?.getAccessToken()
                    PreferenceHelper.setToken(accessToken)
                    PreferenceHelper.setUserId(userAttributesBaseData?.getId())
                    PreferenceHelper.setLoginType(1)
                    StatusLogic.loginType.postValue(1)
                    ApiConfig.sessionToken = accessToken
                    EventBus.getDefault().post(MyEventMessage(202, ""))
                    startActivity(Intent(this, NewMainActivity::class.java))
                    ToastUtils.show(R.string.com_login_tip_login_success)
                    finish()
                } else if (response.code() == HttpStatusCode.STATUS_403) {
                    ToastUtils.show(R.string.com_login_tip_account_or_password_incorrect)
                } else if (response.code() == HttpStatusCode.STATUS_402) {
                    ToastUtils.show(R.string.com_register_tip_login_limilt)
                } else if (response.code() == HttpStatusCode.STATUS_422) {
                    ToastUtils.show(R.string.com_register_tip_phone_num_has_been_registered)
                } else {
                    ToastUtils.show(R.string.com_login_fail)
                }
            },{throwable->
                throwable.printStackTrace()
                ToastUtils.show(R.string.com_login_fail)
            })
    }


    /**
     * Nothing happens per typed character; only a complete code triggers work, through onComplete.
     */
    override fun onInput() {}

}

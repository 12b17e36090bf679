/*
 * Runs the first step of a verification flow whose mode comes from the TYPE_ID extra: phone login
 * or registration, email registration, or password reset by email. onCreate reads the mode before
 * anything touches phoneVm, because that lazy view model is built from it. It then binds the
 * layout and registers with EventBus. initView shows the phone or email input for the mode and
 * wires the confirm buttons. Each button validates input, publishes phoneVm through ItemShare,
 * asks the server for a code through vmLogin and opens the next code-entry screen once the reply
 * is 201. phoneVm.sendStatus and lastphone decide whether a new request goes out or the next
 * screen opens directly.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityPhonevercodeBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.LoginVm
import com.ixvivio.community.vm.PhoneLoginViewModel
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneVerVodeActivity : BaseActivity() {
    private lateinit var binding: ActivityPhonevercodeBinding
    private var type: String? = null
    /**
     * Lifecycle provider for this activity, handed to LoginVm together with the activity itself.
     */
    private val rxLife = AndroidLifecycle.createLifecycleProvider(this)
    val vmLogin: LoginVm by lazy { LoginVm(rxLife, this) }
    /**
     * Built on first access from type, falling back to "1" while type is null, so it keeps
     * whatever mode it first sees.
     */
    val phoneVm: PhoneLoginViewModel by lazy { PhoneLoginViewModel(type ?: "1") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before binding.vmPhone is assigned: that assignment is the first access to
        // phoneVm, and reading it earlier would fix its mode at "1".
        type = intent.getStringExtra(TYPE_ID)
            binding = ActivityPhonevercodeBinding.inflate(layoutInflater)
            val view: View = binding.root
        binding.vmPhone = phoneVm
        // Guarded because EventBus throws when a subscriber registers twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setContentView(view)
        initView()
    }

    private fun initView() {
        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        // Each mode picks the visible input block and the two title texts, and all three reset
        // checkStatus to false. The password-reset mode also hides alreadleIn and yueduLin. A type
        // outside "1" to "3", including a missing extra, leaves the layout as inflated.
        if(type=="1"){
            binding.layPhoneInput.visibility=View.VISIBLE
            binding.layEmailInput.visibility=View.GONE
            binding.tvtvOne.text=getString(R.string.com_title_phone_login_register)
            binding.tvtvTwo.text=getString(R.string.com_tip_user_welcome)
            binding.alreadleIn.visibility=View.VISIBLE
            binding.yueduLin.visibility=View.VISIBLE
            phoneVm.checkStatus.set(false)
        }else if(type=="2"){
            binding.layPhoneInput.visibility=View.GONE
            binding.layEmailInput.visibility=View.VISIBLE
            binding.tvtvOne.text=getString(R.string.com_btn_email_register)
            binding.tvtvTwo.text=getString(R.string.com_tip_user_welcome)
            binding.alreadleIn.visibility=View.VISIBLE
            binding.yueduLin.visibility=View.VISIBLE
            phoneVm.checkStatus.set(false)
        }else if(type=="3"){
            binding.layPhoneInput.visibility=View.GONE
            binding.layEmailInput.visibility=View.VISIBLE
            binding.tvtvOne.text=getString(R.string.com_retrieve_password)
            binding.tvtvTwo.text=getString(R.string.com_retrieve_password_tip)
            binding.alreadleIn.visibility=View.GONE
            binding.yueduLin.visibility=View.GONE
            phoneVm.checkStatus.set(false)
        }
        binding.btnConfirm.setOnClickListener {
            // Published before any check. The weak reference lets the next screen reach phoneVm
            // without ItemShare holding it strongly.
            ItemShare.phoneLoginData = WeakReference(phoneVm)
            // A code is requested only when none is marked as sent and phoneNum differs from
            // lastphone. Example: after a 201 for a number, sendStatus is true, so a second tap
            // takes the else branch, which repeats the checks and opens PhoneCodeVerAc without a
            // new request.
            if(!phoneVm.sendStatus.get()&&phoneVm.lastphone!=phoneVm.phoneNum.get()){
                val phone = binding.edtPhone.text.toString().trim()
                //隐私政策状态
                val isChecked =  binding.cbUserProtocol.isChecked!!
                // Checks run in the order empty, format, agreement; each failure shows a toast and
                // returns, so no request is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.com_register_tip_plz_input_phone_num)
                    return@setOnClickListener
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
                    return@setOnClickListener
                }
                // On a missing agreement the soft keyboard is hidden, if shown, before returning.
                if (!isChecked) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    if(KeybordUtil.isSoftShowingtwo(this@PhoneVerVodeActivity)) {
                        KeybordUtil.hideKeyboard(this@PhoneVerVodeActivity)
                    }
                    return@setOnClickListener
                }
                if(KeybordUtil.isSoftShowingtwo(this@PhoneVerVodeActivity)) {
                    KeybordUtil.hideKeyboard(this@PhoneVerVodeActivity)
                }
                // The body nests the attributes in BaseData inside BaseRequest, with type "login"
                // for this SMS request.
                val request = BaseRequest<BaseData<SendSmsCodeModel>>()
                val attr = SendSmsCodeModel()
                attr.mobile=phone
                attr.type="login"
                val data = BaseData<SendSmsCodeModel>()
                data.attributes=attr
                request.data=data
                // Only a 201 reply counts as sent. It stores the send time in whole seconds,
                // copies phoneNum into lastphone (empty if null), sets sendStatus and opens the
                // code screen. Any other status does nothing visible, and errors are only printed.
                vmLogin.setData(
                    ApiClient.getInstance().apiService.sendVerifyCodeByMobile(request),
                    Consumer { result ->
                        if (result.code() == HttpStatusCode.STATUS_201) {
                            //记录时间戳
                            PreferenceHelper.setSendRegisterSmsVerifyCodeTimeStamp(System.currentTimeMillis()/1000)
                            //记录手机号
                            phoneVm.lastphone=phoneVm.phoneNum.get()?:""
                            //短信发送成功
                            phoneVm.sendStatus.set(true)
                            startActivity(Intent(this, PhoneCodeVerAc::class.java))
                        }
                    }, Consumer { e -> e.printStackTrace() })
            }else{
                // Taken when a code is already marked as sent for this number. The checks are
                // repeated, but no request is made before PhoneCodeVerAc opens.
                val phone = binding.edtPhone.text.toString().trim()
                //隐私政策状态
                val isChecked =  binding.cbUserProtocol.isChecked!!
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.com_register_tip_plz_input_phone_num)
                    return@setOnClickListener
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.show(R.string.com_register_tip_phone_num_incorrect)
                    return@setOnClickListener
                }
                if (!isChecked) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    if(KeybordUtil.isSoftShowingtwo(this@PhoneVerVodeActivity)) {
                        KeybordUtil.hideKeyboard(this@PhoneVerVodeActivity)
                    }
                    return@setOnClickListener
                }
                startActivity(Intent(this, PhoneCodeVerAc::class.java))
            }

        }
        // Branches on mode. "2" requires the agreement checkbox and sends type "register". "3" has
        // no agreement check and sends "reset_pwd". Both open their next screen directly when a
        // code is already marked as sent.
        binding.btnemConfirm.setOnClickListener {
            ItemShare.phoneLoginData = WeakReference(phoneVm)
            if(type=="2"){
                val phone = binding.edtEmail.text.toString().trim()
                val isChecked =  binding.cbUserProtocol.isChecked!!
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    return@setOnClickListener
                }
                if (!RegexUtils.isEmail(phone)) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    return@setOnClickListener
                }
                if (!isChecked) {
                    ToastUtils.show(R.string.com_register_tip_password_user_agreement)
                    if(KeybordUtil.isSoftShowingtwo(this@PhoneVerVodeActivity)) {
                        KeybordUtil.hideKeyboard(this@PhoneVerVodeActivity)
                    }
                    return@setOnClickListener
                }
                // Same send-once rule as the phone button, keyed on sendStatus and on lastphone
                // against phoneNum.
                if(!phoneVm.sendStatus.get()&&phoneVm.lastphone!=phoneVm.phoneNum.get()){
                    val request = BaseRequest<BaseData<SendEmailCodeModel>>()
                    val attr = SendEmailCodeModel()
                    attr.email=phone
                    attr.type="register"
                    val data = BaseData<SendEmailCodeModel>()
                    data.attributes=attr
                    request.data=data
                    vmLogin.setData(
                        ApiClient.getInstance().apiService.sendVerifyCodeByMail(request),
                        Consumer { result ->
                            if (result.code() == HttpStatusCode.STATUS_201) {
                                //记录时间戳
                                PreferenceHelper.setSendRegisterMailVerifyCodeTimeStamp(System.currentTimeMillis()/1000)
                                //记录手机号
                                phoneVm.lastphone=phoneVm.phoneNum.get()?:""
                                // Marked as sent before EmailCodeAc opens, so a later tap on this
                                // screen skips the request.
                                phoneVm.sendStatus.set(true)
                                startActivity(Intent(this, EmailCodeAc::class.java))
                            }
                        }, Consumer { e -> e.printStackTrace() })
                }else{
                    startActivity(Intent(this, EmailCodeAc::class.java))
                }
            }else if(type=="3"){
                // The reset mode validates only emptiness and email format before deciding whether
                // to send.
                val phone = binding.edtEmail.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.com_login_tip_plz_input_email)
                    return@setOnClickListener
                }
                if (!RegexUtils.isEmail(phone)) {
                    ToastUtils.show(R.string.com_login_tip_email_incorrect)
                    return@setOnClickListener
                }
                // The keyboard is hidden only when a request is about to be made; the direct path
                // leaves it as it is.
                if(!phoneVm.sendStatus.get()&&phoneVm.lastphone!=phoneVm.phoneNum.get()){
                    if(KeybordUtil.isSoftShowingtwo(this@PhoneVerVodeActivity)) {
                        KeybordUtil.hideKeyboard(this@PhoneVerVodeActivity)
                    }
                    val request = BaseRequest<BaseData<SendEmailCodeModel>>()
                    val attr = SendEmailCodeModel()
                    attr.email=phone
                    // The send time for this request is stored under the forgot-password key,
                    // separate from the register timestamps used by the other two requests.
                    attr.type="reset_pwd"
                    val data = BaseData<SendEmailCodeModel>()
                    data.attributes=attr
                    request.data=data
                    vmLogin.setData(
                        ApiClient.getInstance().apiService.sendVerifyCodeByMail(request),
                        Consumer { result ->
                            if (result.code() == HttpStatusCode.STATUS_201) {
                                //记录时间戳
                                PreferenceHelper.setSendForgetPwdEmailCodeTimeStamp(System.currentTimeMillis()/1000)
                                //记录手机号
                                phoneVm.lastphone=phoneVm.phoneNum.get()?:""
                                phoneVm.sendStatus.set(true)
                                // The reset flow continues in EmailRegisterAc rather than
                                // EmailCodeAc, both after a 201 and on the direct path.
                                startActivity(Intent(this, EmailRegisterAc::class.java))
                            }
                        }, Consumer { e -> e.printStackTrace() })
                }else{
                    startActivity(Intent(this, EmailRegisterAc::class.java))
                }
            }
        }
        // The protocol text view is passed to initUserProtocol; onDestroy later clears its text.
        initUserProtocol( binding.btnUserProtocol)
    }



    /**
     * Unregisters before super.onDestroy, so no further MyEventMessage is delivered to this
     * activity once it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        binding.btnUserProtocol.text=""
        super.onDestroy()
    }

    /**
     * autoBarColor = false runs before super.setScreenState, and light mode is switched off
     * after it, so the status bar ends in non-light mode.
     */
    override fun setScreenState() {
        autoBarColor = false
        super.setScreenState()
        BarUtils.setStatusBarLightMode(this,false)
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread; every eventType other than
     * 202 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        if (event.eventType == 202) {//结束当前界面
            finish()
        }
    }
    companion object{
        const val TYPE_ID="typeid" //1为手机号登录注册 2 为邮箱注册 3 为忘记密码
    }
}

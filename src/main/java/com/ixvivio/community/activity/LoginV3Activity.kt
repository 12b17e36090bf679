/*
 * Runs the login screen: password sign-in, routes to the register and forgot-password screens, and
 * third-party sign-in through WeChat and Facebook. onCreate saves the launch extras, binds the
 * view model and this activity to the layout, and sets up the password toggle. WeChat sign-in goes
 * through the installed app via UMShareAPI, or, when the app is missing, through a QR flow:
 * vm.getTicket, then sign, then oauth.auth, then onAuthGotQrcode, then onAuthFinish, then
 * vm.getUserInfo. Both third-party paths put the user data into vm.map and vm.thirdType before
 * calling vm.checkLoginThird, and then open NewMainActivity. onDestroy detaches the QR auth object
 * and clears the publish flow if no token was saved.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.baselibrary.util.ConsParam
import com.ixvivio.community.R
import com.ixvivio.community.all.AirDataShare
import com.ixvivio.community.databinding.ActivityLoginV3Binding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.EncryptUtils
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.ScanQRPopView
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.seestar.arch.BaseActivity
import com.ixvivio.umenglib.UmengApi
import java.util.Random

class LoginV3Activity : BaseActivity(), OAuthListener {
    private val TIME_FORMAT = "yyyyMMddHHmmss"

    /**
     * Lifecycle provider for this activity, created lazily and handed to the view model so its Rx
     * work can be tied to this screen.
     */
    val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding: ActivityLoginV3Binding by lazy {
        ActivityLoginV3Binding.inflate(layoutInflater)
    }

    val vm: LoginV3Vm by lazy {
        // A custom factory is needed because LoginV3Vm takes constructor arguments;
        // ViewModelProvider returns the instance it already holds in vmStore if one exists.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(LoginV3Vm::class.java)) {
                    return LoginV3Vm(this@LoginV3Activity, rxLife) as T
                }
                // Asking this factory for any class other than LoginV3Vm throws.
                throw IllegalArgumentException(" unKnown ViewModel class ")
            }
        }
        ViewModelProvider(vmStore, factory).get(LoginV3Vm::class.java)
    }

    /**
     * Holds the QR popup shown by onAuthGotQrcode so that onAuthFinish can dismiss it; it stays
     * null until a QR image arrives.
     */
    var popScanQr: BasePopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Kept on the view model and passed on as PARAM_EXTRA to the register and forgot-password
        // screens.
        vm.jsonParam = intent.getStringExtra("PARAM_EXTRA")
        /*---清理调试数据*/
        AirDataShare.clearData()
        // Only a launch whose "from" equals AIR_LOG copies the log extras; each missing extra is
        // skipped, so the map handed to setLogData may be empty.
        intent.getStringExtra("from")?.let {
            if (it == ConsParam.AIR_LOG) {
                // mutableMapOf returns a LinkedHashMap, which extends HashMap, so this cast
                // succeeds.
                val db = mutableMapOf<String, String>() as HashMap<String, String>
                intent.getStringExtra(ConsParam.AIR_LOG_CONTENT)?.let { content ->
                    db[ConsParam.AIR_LOG_CONTENT] = content
                }
                intent.getStringExtra(ConsParam.AIR_LOG_ISSUETYPE)?.let { issueType ->
                    db[ConsParam.AIR_LOG_ISSUETYPE] = issueType
                }
                intent.getStringExtra(ConsParam.AIR_LOG_MD5)?.let { md5 ->
                    db[ConsParam.AIR_LOG_MD5] = md5
                }
                AirDataShare.logData = db
            }
        }
        // Exposes the view model and this activity to the layout's binding expressions.
        binding.vm = vm
        binding.ac = this
        initView()
        initData()
    }


    private fun initView() {
        initUserProtocol(binding.btnUserProtocol)
        // When checked, the password shows as plain text; when unchecked, it is masked again.
        // Swapping the transformation method moves the cursor, so it is put back at the end of the
        // text, or at 0 when the text is empty.
        binding.toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            val index = binding.edtPassword.text?.length ?: 0
            binding.edtPassword.setSelection(index)
        }
    }

    private fun initData() {
    }

    fun login() {
        // A null checkbox state counts as unchecked.
        val isCheck = vm.userProtocolCheck.get() ?: false
        // On success, any existing NewMainActivity is finished and a fresh one is started. After
        // 1000 ms, every activity except NewMainActivity is finished and this one closes, which
        // gives the new screen time to start before the stack is cleared.
        vm.login(isCheck) {
            ActivityManager.instance.finishActivity(NewMainActivity::class.java)
            val intent = Intent(this@LoginV3Activity, NewMainActivity::class.java)
            startActivity(intent)
            binding.root.postDelayed(
                {
                    ActivityManager.instance.finishActivityWithout(NewMainActivity::class.java)
                    finish()
                }, 1000
            )
            ToastUtils.show(getString(R.string.com_login_tip_login_success))
        }
    }


    fun gotoRegister() {
        // Input containing "@" always opens the email variant (typeid "2"). Other input opens the
        // phone variant (typeid "1") only on a "zh" locale. For example, "12345" on an English
        // device is still sent as type_email.
        if (vm.phoneNum.get()?.contains("@") == true) {
            val intent = Intent(this, PhoneRegisterV3Activity::class.java)
            vm.jsonParam?.let {
                intent.putExtra("PARAM_EXTRA", it)
            }
            intent.putExtra("typeid", "2")
            intent.putExtra("typeid", "2")
            intent.putExtra("type_email", vm.phoneNum.get() ?: "")
            startActivity(intent)
        } else {
            if (isZh.get()) {
                val intent = Intent(this, PhoneRegisterV3Activity::class.java)
                vm.jsonParam?.let {
                    intent.putExtra("PARAM_EXTRA", it)
                }
                intent.putExtra("typeid", "1")
                intent.putExtra("type_phone", vm.phoneNum.get() ?: "")
                startActivity(intent)
            } else {
                val intent = Intent(this, PhoneRegisterV3Activity::class.java)
                vm.jsonParam?.let {
                    intent.putExtra("PARAM_EXTRA", it)
                }
                intent.putExtra("typeid", "2")
                intent.putExtra("type_email", vm.phoneNum.get() ?: "")
                startActivity(intent)
            }
        }
    }

    fun gotoForgetPw() {
        val userProtoCheck = vm.userProtocolCheck.get() ?: false
        // When checkProto returns true, the flow stops here; the lambda passed in re-enters this
        // same method.
        if (vm.checkProto(userProtoCheck) { gotoForgetPw() }) {
            return
        }
        // Uses the same routing as gotoRegister: "@" means email, a "zh" locale means phone, and
        // anything else means email.
        if (vm.phoneNum.get()?.contains("@") == true) {
            val intent = Intent(this, PhoneForgetV3Activity::class.java)
            vm.jsonParam?.let {
                intent.putExtra("PARAM_EXTRA", it)
            }
            intent.putExtra("typeid", "2")
            intent.putExtra("type_email", vm.phoneNum.get() ?: "")
            startActivity(intent)
        } else if (isZh.get()) {
            val intent = Intent(this, PhoneForgetV3Activity::class.java)
            vm.jsonParam?.let {
                intent.putExtra("PARAM_EXTRA", it)
            }
            intent.putExtra("type_phone", vm.phoneNum.get() ?: "")
            intent.putExtra("typeid", "1")
            startActivity(intent)
        } else {
            val intent = Intent(this, PhoneForgetV3Activity::class.java)
            vm.jsonParam?.let {
                intent.putExtra("PARAM_EXTRA", it)
            }
            intent.putExtra("typeid", "2")
            intent.putExtra("type_email", vm.phoneNum.get() ?: "")
            startActivity(intent)
        }

    }

    fun gotoWhatsZWO() {
        val title = getString(R.string.com_what_zwo_account)
        // Picks the page by isChineseEvn and formats it with UiUtils.formatWebUrl before it opens
        // in the in-app web page.
        val url = if (isChineseEvn()) "https://policies.company.example/account-zh.html" else "https://policies.company.example/account.html"
        openWebPage(title, UiUtils.formatWebUrl(this, url))
    }


    //三方登录
    fun wxLogin() {
        val userProtoCheck = vm.userProtocolCheck.get() ?: false
        // The protocol-check gate works the same way as in gotoForgetPw.
        if (vm.checkProto(userProtoCheck) { wxLogin() }) {
            return
        }
        val umShareAPI = UMShareAPI.get(this)
        // With the app installed, UMShareAPI returns the profile map; otherwise sign-in falls back
        // to the QR flow, starting with a ticket from the view model.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                }

                // thirdType 1 marks WeChat; the unionid from the map is passed even if the key is
                // absent, in which case it is null.
                override fun onComplete(p0: SHARE_MEDIA?, p1: Int, map: MutableMap<String, String>?) {
                    map?.let { m ->
                        vm.map = m
                        vm.thirdType = 1
                        vm.checkLoginThird(m["unionid"], "wechat", complete = {
                            ActivityManager.instance.finishActivityWithout(this@LoginV3Activity.javaClass)
                            val intent = Intent(baseContext, NewMainActivity::class.java)
                            startActivity(intent)
                            finish()
                        })
                    }
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                    // Errors are only printed; the user gets no message.
                    p2?.printStackTrace()
                }

                override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                }

            })
        } else {
            vm.getTicket {
                sign(UmengApi.WXAPPID, it.ticket)
            }
        }
    }

    fun faceBookLogin() {
        val userProtoCheck = vm.userProtocolCheck.get() ?: false
        if (vm.checkProto(userProtoCheck) { faceBookLogin() }) {
            return
        }
        val umShareAPI = UMShareAPI.get(this)
        if (umShareAPI.isInstall(this, SHARE_MEDIA.FACEBOOK)) {
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.FACEBOOK, object : UMAuthListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                }

                override fun onComplete(p0: SHARE_MEDIA?, p1: Int, map: MutableMap<String, String>?) {
                    // thirdType 2 marks Facebook. The uid is also copied under "unionid" so the
                    // stored map uses the same key as the WeChat results.
                    map?.let { m ->
                        vm.map = m
                        vm.thirdType = 2
                        m["uid"]?.let { m["unionid"] = it }
                        vm.checkLoginThird(m["uid"], "facebook", m["name"], complete = {
                            ActivityManager.instance.finishActivityWithout(this@LoginV3Activity.javaClass)
                            val intent = Intent(baseContext, NewMainActivity::class.java)
                            startActivity(intent)
                            finish()
                        })
                    }
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                }

            })
        } else {
            // Without the Facebook app installed there is no fallback path, only a toast.
            ToastUtils.show(getString(R.string.com_fb_no_install))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI needs the activity result to deliver the UMAuthListener callbacks started by
        // getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    val oauth: IDiffDevOAuth by lazy {
        // The QR auth object, created on first use by sign and released in onDestroy; this
        // activity is its listener.
        DiffDevOAuthFactory.getDiffDevOAuth()
    }

    override fun onAuthGotQrcode(p0: String?, p1: ByteArray?) {
        // A null image shows no popup, so popScanQr keeps its previous value.
        if (p1 != null) {
            val bitmap = BitmapFactory.decodeByteArray(p1, 0, p1.size)
            popScanQr = XPopuptwo.Builder(this).asCustom(ScanQRPopView(this, bitmap)).show()
        }
    }

    override fun onQrcodeScanned() {
    }

    override fun onAuthFinish(p0: OAuthErrCode?, authCode: String?) {
        // Only a non-null auth code continues; otherwise the popup closes and login failure is
        // shown.
        if (authCode == null) {
            popScanQr?.dismiss()
            ToastUtils.show(R.string.com_login_fail)
        }
        if (authCode != null) {
            popScanQr?.dismiss()
            vm.getUserInfo(authCode) {
                // Builds a map with the same keys (unionid, iconurl, name) that the installed-app
                // path gets from UMShareAPI, so vm.checkLoginThird sees the same shape from both
                // paths.
                val m = mutableMapOf<String, String>("unionid" to it.unionid,
                        "iconurl" to it.headimgurl, "name" to it.nickname)
                vm.map = m
                vm.thirdType = 1
                vm.checkLoginThird(it.unionid, "wechat", it.nickname, complete = {
                    ActivityManager.instance.finishActivityWithout(this.javaClass)
                    val intent = Intent(baseContext, NewMainActivity::class.java)
                    startActivity(intent)
                    finish()
                })
            }
        }
    }

    /**
     * 签名并登录
     *
     * @param appId  AppId
     * @param ticket Ticket
     */
    private fun sign(appId: String?, ticket: String?) {
        // Eight random digits, for example "40719382"; 0..7 is inclusive, so the loop runs eight
        // times.
        val nonceStr = StringBuilder().run {
            // 生成随机串
            for (i in 0..7) {
                this.append(Random().nextInt(10))
            }
            this.toString()
        }
        // The timestamp is in milliseconds since the epoch, as a decimal string.
        val timestamp = System.currentTimeMillis().toString()
        // 待签名
        val signBefore = String.format("appid=%s&noncestr=%s&sdk_ticket=%s&timestamp=%s",
                appId, nonceStr, ticket, timestamp)
        val signature = EncryptUtils.getSHA(signBefore)
        PLog.e(EncryptUtils.getSHA("appid=appid&noncestr=noncestr&sdk_ticket=-p3A5zVP95IuafPhzA6lRR95_F9nZEBfJ_n4E9t8ZFWKJTDPOwccVQhHCwDBmvLkayF_jh-m9HOExhumOziDWA&timestamp=1417508194"))
        sign(appId, nonceStr, timestamp, signature)
    }

    /**
     * 登录
     *
     * @param appId     AppId
     * @param nonceStr  随机串
     * @param timestamp 时间戳
     * @param signature 签名
     */
    private fun sign(appId: String?, nonceStr: String?, timestamp: String?, signature: String?) {
        // Stops any earlier QR session before starting a new one with the snsapi_userinfo scope
        // and this activity as the listener.
        oauth.stopAuth()
        oauth.auth(appId, "snsapi_userinfo", nonceStr, timestamp, signature, this)
    }

    override fun onDestroy() {
        /***********************三方登录相关*/
        oauth.removeAllListeners()
        // Removing listeners and detaching means the auth object no longer calls back into a
        // destroyed activity.
        oauth.detach()
        //清除登录流程
        if (PreferenceHelper.getToken().isNullOrEmpty()) {
            if (ActivityManager.instance.containsAc(PublishWorkActivity::class.java)) {
                ActivityManager.instance.finishActivity(PublishWorkActivity::class.java)
            }
        }
        super.onDestroy()
    }

    val isZh: ObservableBoolean by lazy {
        // Read once on first access and cached; a locale change while this instance lives does not
        // update it.
        ObservableBoolean("zh".equals(resources.configuration.locale.language))
    }

}

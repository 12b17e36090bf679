/*
 * Exposes login, registration, verification-code and password-reset operations to the UI. Each
 * suspend call is handed to a LoginService shared through ServiceManager, and that service's login
 * and logout callbacks become a Boolean LiveData. The service is fetched lazily on first access,
 * which happens in init when the callback is registered. The same callback is unregistered in
 * onCleared, so the shared service stops posting to this view model once it is cleared. Most
 * methods return the service result unchanged and leave its interpretation to the caller.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.LoginResp
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.data.ThirdPlatform
import com.norsarex.community.service.LoginService

class LoginViewModel : BaseViewModel() {
    // Creates the service on first use and caches it in the shared service map
    private val loginService by lazy {
        if (ServiceManager.serviceMap[LoginService::class.java] == null) {
            ServiceManager.serviceMap[LoginService::class.java] = LoginService::class.java.newInstance()
        }
        ServiceManager.serviceMap[LoginService::class.java] as LoginService
    }

    /**
     * Posts through postValue, so the service may invoke these from any thread; true means logged
     * in, false means logged out.
     */
    private val loginServiceCallback = object : LoginService.ServiceCallback {
        override fun onLogin() {
            loginLiveData.postValue(true)
        }

        override fun onLogout() {
            loginLiveData.postValue(false)
        }
    }


    val loginLiveData = MutableLiveData<Boolean>()

    /**
     * Property initializers and init blocks run in declaration order, so loginLiveData already
     * exists when this registration runs; moving this block above it could let a callback reach an
     * uninitialized field.
     */
    init {
        loginService.addCallback(loginServiceCallback)
    }

    /**
     * The service receives the password before the code, the reverse of this method's parameter
     * order.
     */
    suspend fun register(
        authType: AuthType,
        account: String,
        code: String,
        password: String,
        nickname: String
    ) = loginService.register(authType, account, password, code, nickname)

    suspend fun registerThird(
        platform: ThirdPlatform,
        unionId: String,
        authType: AuthType,
        authKey: String,
        sign: String,
        code: String,
        thirdName: String,
        thirdAvatar: String,
    ) = loginService.registerByThird(
        platform,
        unionId,
        authType,
        authKey,
        sign,
        code,
        thirdName,
        thirdAvatar,
    )

    suspend fun loginByPassword(
        account: String,
        password: String,
    ): HttpResult<LoginResp> {
        return if (account.contains("@")) {
            loginService.loginByEmailPassword(account, password)
        } else {
            loginService.loginByMobilePassword(account, password)
        }
    }

    /**
     * The platform is fixed to WECHAT; this is the only third-party login call made here.
     */
    suspend fun loginByWechat(
        unionId: String,
        sign: String,
    ) = loginService.loginByThird(
        ThirdPlatform.WECHAT,
        unionId,
        sign
    )


    suspend fun sendCode(
        authType: AuthType,
        account: String,
        sendCodeType: SendCodeType
    ) = loginService.sendCode(authType, account, sendCodeType)

    suspend fun checkCode(
        authType: AuthType,
        account: String,
        sendCodeType: SendCodeType,
        code: String
    ) = loginService.checkCode(authType, account, sendCodeType, code)

    suspend fun updatePassword(
        authType: AuthType,
        account: String,
        code: String,
        password: String,
    ) = loginService.updatePassword(authType, account, code, password)

    suspend fun getWechatTicket() = loginService.getWechatTicket()

    fun logout() {
        loginService.logout()
    }

    override fun onCleared() {
        super.onCleared()
        loginService.removeCallback(loginServiceCallback)
    }


}

/*
 * Wraps the account endpoints of ZApiClient.loginService and keeps the resulting access token in
 * one place. Each token-issuing path (register, registerByThird, the login helpers, loginByThird)
 * writes the returned token to the companion's accessToken, persists it through ZSharePreference
 * under SP_KEY_ACCESS_TOKEN, then notifies registered ServiceCallback listeners with onLogin,
 * while logout reverses this with onLogout. Code, password and ticket calls forward the server
 * result without touching that state. Because the token lives in the companion object, all
 * instances share it, and constructing one reloads it from preferences.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.ForgetUpdateRequest
import com.norsarex.community.data.LoginRequest
import com.norsarex.community.data.LoginResp
import com.norsarex.community.data.RegisterRequest
import com.norsarex.community.data.SendCodeRequest
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.data.ThirdPlatform
import com.norsarex.community.data.ThirdRegisterRequest
import com.norsarex.community.data.WechatTicketResult
import com.norsarex.community.sp.ZSharePreference
import java.util.concurrent.CopyOnWriteArrayList

class LoginService : BaseService() {

    companion object {
        private const val SP_KEY_ACCESS_TOKEN = "key_sp_access_token"

        /**
         * Shared by every LoginService instance, with an empty string meaning no token is held; it
         * reflects the last login, logout, construction or refreshAccessToken call.
         */
        var accessToken: String = ""

        /**
         * Reloads the token from preferences, falling back to an empty string when nothing is
         * stored, so callers can resync the in-memory copy without building a service.
         */
        fun refreshAccessToken() {
            accessToken = ZSharePreference.getString(SP_KEY_ACCESS_TOKEN) ?: ""
        }
    }


    /**
     * Copy-on-write so a listener may add or remove callbacks while being notified without
     * breaking the forEach loops; a callback added twice is notified twice.
     */
    private val callbacks: CopyOnWriteArrayList<ServiceCallback> = CopyOnWriteArrayList()

    suspend fun registerByThird(
        platform: ThirdPlatform,
        unionId: String,
        authType: AuthType,
        authKey: String,
        sign: String,
        code: String,
        thirdName: String,
        thirdAvatar: String,
    ): HttpResult<LoginResp> {
        val result = ZApiClient.loginService.registerThird(
            ThirdRegisterRequest(
                platform = platform.value,
                unionid = unionId,
                authType = authType.value,
                authKey = authKey,
                sign = sign,
                nickname = thirdName,
                avatar = thirdAvatar,
                code = code
            )
        )
        // The token is set and persisted before listeners run, so an onLogin handler already sees
        // the new accessToken; a failure is returned unchanged and leaves the previous token in
        // place.
        if (result is HttpResult.Success) {
            accessToken = result.value.accessToken
            ZSharePreference.putString(SP_KEY_ACCESS_TOKEN, accessToken)
            callbacks.forEach { it.onLogin() }
        }
        return result
    }

    suspend fun loginByThird(
        platform: ThirdPlatform,
        unionId: String,
        sign: String
    ): HttpResult<LoginResp> {
        val result = ZApiClient.loginService.loginThird(
            platform.value,
            unionId,
            sign
        )
        if (result is HttpResult.Success) {
            // Unlike the other login paths, a successful reply carrying an empty token is returned
            // without storing anything or firing onLogin.
            result.value.accessToken.takeIf { it.isNotEmpty() }?.let {
                accessToken = it
                ZSharePreference.putString(SP_KEY_ACCESS_TOKEN, accessToken)
                callbacks.forEach { it.onLogin() }
            }
        }
        return result
    }

    suspend fun register(
        authType: AuthType,
        account: String,
        password: String,
        code: String,
        nickname: String,
    ): HttpResult<LoginResp> {
        val result = ZApiClient.loginService.register(
            RegisterRequest(
                authType = authType.value,
                authKey = account,
                password = password,
                code = code,
                nickname = nickname,
            )
        )
        if (result is HttpResult.Success) {
            accessToken = result.value.accessToken
            ZSharePreference.putString(SP_KEY_ACCESS_TOKEN, accessToken)
            callbacks.forEach { it.onLogin() }
        }
        return result
    }

    /**
     * Common path for the four public login variants below; each variant fills either password or
     * code, leaving the other null in the LoginRequest.
     */
    private suspend fun login(
        authType: AuthType,
        account: String,
        password: String? = null,
        code: String? = null
    ): HttpResult<LoginResp> {
        val result = ZApiClient.loginService.login(LoginRequest(authType.value, account, password, code))
        if (result is HttpResult.Success) {
            accessToken = result.value.accessToken
            ZSharePreference.putString(SP_KEY_ACCESS_TOKEN, accessToken)
            callbacks.forEach { it.onLogin() }
        }
        return result
    }

    suspend fun loginByMobilePassword(mobile: String, password: String): HttpResult<LoginResp> {
        return login(AuthType.MOBILE, mobile, password)
    }

    suspend fun loginByMobileSign(mobile: String, sign: String): HttpResult<LoginResp> {
        // The sign value travels in the code field, with password left null.
        return login(AuthType.MOBILE, mobile, code = sign)
    }

    suspend fun loginByEmailPassword(email: String, password: String): HttpResult<LoginResp> {
        return login(AuthType.EMAIL, email, password)
    }

    suspend fun loginByEmailSign(email: String, sign: String): HttpResult<LoginResp> {
        return login(AuthType.EMAIL, email, code = sign)
    }

    suspend fun sendCode(authType: AuthType, account: String, sendCodeType: SendCodeType): HttpResult<Any?> {
        return ZApiClient.loginService.sendCode(
            SendCodeRequest(
                authType = authType.value,
                authKey = account,
                category = sendCodeType.value,
            )
        )
    }

    /**
     * Reuses SendCodeRequest with the code filled in, so the check carries the same authType,
     * account and category fields as sendCode plus the entered code.
     */
    suspend fun checkCode(
        authType: AuthType,
        account: String,
        sendCodeType: SendCodeType,
        code: String
    ): HttpResult<Any?> {
        return ZApiClient.loginService.checkCode(
            SendCodeRequest(
                authType = authType.value,
                authKey = account,
                category = sendCodeType.value,
                code = code
            )
        )
    }

    suspend fun updatePassword(
        authType: AuthType,
        account: String,
        code: String,
        password: String,
    ): HttpResult<Any?> {
        return ZApiClient.loginService.updatePassword(
            ForgetUpdateRequest(
                authType = authType.value,
                authKey = account,
                code = code,
                password = password
            )
        )
    }

    suspend fun getWechatTicket(): HttpResult<WechatTicketResult> {
        return ZApiClient.loginService.getWechatTicket()
    }

    /**
     * Clears both the in-memory and the persisted token before notifying onLogout, so a later
     * refreshAccessToken or a new instance also reads an empty token.
     */
    fun logout() {
        accessToken = ""
        ZSharePreference.putString(SP_KEY_ACCESS_TOKEN, "")
        callbacks.forEach { it.onLogout() }
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        // Removes only the first matching entry, so a callback added twice stays registered once.
        callbacks.remove(callback)
    }

    /**
     * Runs on every construction and overwrites the shared companion token with the persisted
     * value.
     */
    init {
        accessToken = ZSharePreference.getString(SP_KEY_ACCESS_TOKEN) ?: ""
    }


    interface ServiceCallback {
        fun onLogin()
        fun onLogout()
    }
}

/*
 * Runs WeChat QR-code login and a few WeChat SDK helpers. sign() builds a SHA signature from the
 * app id, an 8-digit random nonce, the sdk ticket and a millisecond timestamp, then starts
 * diff-device OAuth with this view model as the listener. The SDK calls back onAuthGotQrcode with
 * image bytes, which become a Bitmap in qrcodeLiveData. onAuthFinish gets the auth code, and a
 * coroutine trades it for an access token and then for user info, which goes to
 * wechatUserLiveData. The single lazy oAuth instance is stopped before each new auth and detached
 * in onCleared.
 */
package com.drabenix.kit.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.norsarex.community.api.WechatAccessResp
import com.norsarex.community.api.WechatUserInfoResp
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.util.EncryptUtils
import com.drabenix.umenglib.UmengApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.security.SecureRandom

class WechatViewModel : BaseViewModel(), OAuthListener {

    /**
     * Set from the SDK callback through postValue, so observers receive it on the main thread; a
     * callback without QR bytes posts nothing.
     */
    val qrcodeLiveData: MutableLiveData<Bitmap> = MutableLiveData()

    val wechatUserLiveData: MutableLiveData<WechatUserInfoResp> = MutableLiveData()

    /**
     * Created on first use; onCleared also uses it, so an instance is made there even if sign()
     * never ran.
     */
    private val oAuth : IDiffDevOAuth by lazy {
        DiffDevOAuthFactory.getDiffDevOAuth()
    }

    override fun onAuthGotQrcode(qrcodeUrl: String?, qrcode: ByteArray?) {
        if (null != qrcode) {
            val bitmap = BitmapFactory.decodeByteArray(qrcode, 0, qrcode.size)
            qrcodeLiveData.postValue(bitmap)
        }
    }

    override fun onQrcodeScanned() {

    }

    /**
     *  描述: 授权完成后用 code 换 token,再用 token 换用户信息
     */
    override fun onAuthFinish(errCode: OAuthErrCode?, authCode: String?) {
        ZLog.log("获取到了验证code为${authCode}")
        // Only a null code ends the flow here; errCode is not consulted, so any non-null code goes
        // on to the token exchange.
        if (null == authCode) {
            return
        }
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
            var wechatAccessResp = getAccessToken(authCode)
            ZLog.log(wechatAccessResp.toString())

            // An empty token ends the flow quietly, and wechatUserLiveData receives nothing.
            if (wechatAccessResp.accessToken.isEmpty()) {
                return@launch
            }

            // The token and the openid both come from the same access response.
            val wechatUserInfoResp = getUserInfo(wechatAccessResp.accessToken,wechatAccessResp.openid)
            ZLog.log(wechatUserInfoResp.toString())

            wechatUserLiveData.postValue(wechatUserInfoResp)
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing the view model stops the coroutine
                // rather than logging it as a failed request.
                if (e is CancellationException) throw e
                ZLog.log("微信登录请求失败: ${e}")
            }
        }

    }

    private suspend fun getAccessToken(code:String): WechatAccessResp {
        return ZApiClient.wechatService.getAccessToken(UmengApi.WXAPPID, UmengApi.WXAPPS, code)
    }

    private suspend fun getUserInfo(accessToken: String,openid: String): WechatUserInfoResp {
        return ZApiClient.wechatService.getUserInfo(accessToken, openid)
    }

    /**
     *  描述: 微信授权获取登录
     * * 将 appid、noncestr、sdk_ticket、timestamp 拼接后取 SHA 作为签名
     * *   登录 -> 扫描二维码,成功后 通过返回 code
     * *   通过 code 换 token -> 在通过 token 换 基础信息
     */


    fun sign(wechatAppID: String, ticket: String) {
        val sb = StringBuffer()
        val random = SecureRandom()
        // Produces eight random decimal digits, for example "40718263".
        for (i in 0 until 8) {
            sb.append(random.nextInt(10))
        }
        val noceStr = sb.toString()
        // Milliseconds since the epoch, as text.
        val time = System.currentTimeMillis().toString()
        // Fields are joined in the order appid, noncestr, sdk_ticket, timestamp, and the same
        // nonce and time are passed to auth below, so the signature covers exactly the values
        // sent.
        val apiTicketStr: String =
            java.lang.String.format("appid=%s&noncestr=%s&sdk_ticket=%s&timestamp=%s", wechatAppID, noceStr, ticket, time);
        val apiTicket = EncryptUtils.getSHA(apiTicketStr);
        // Ends any auth still in progress so repeated calls do not leave two sessions reporting to
        // this listener.
        oAuth.stopAuth();
        oAuth.auth(wechatAppID, "snsapi_userinfo", noceStr, time, apiTicket, this);
    }


    fun isWechatInstall(context: Context) : Boolean {
        // A new API object is created on every call and not kept.
        val wechat = WXAPIFactory.createWXAPI(context, UmengApi.WXAPPID)
        return wechat.isWXAppInstalled
    }

    fun jumpMiniProgram(context: Context, path:String) {
        val wechat = WXAPIFactory.createWXAPI(context, UmengApi.WXAPPID)
        val req = WXLaunchMiniProgram.Req().apply {
            userName = "gh_xxxxxxxxxxxx"
            //拉起的小程序的path
            this.path = path
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0,测试版:1,体验版:2
        }
        wechat.sendReq(req)
    }

    override fun onCleared() {
        super.onCleared()
        // Listeners are dropped and the SDK detached so no callback reaches a cleared view model.
        oAuth.removeAllListeners()
        oAuth.detach()
    }

}

/*
 * Exposes native app features to pages in a WebView. JavaScript calls callNative with a JSON
 * string holding an action and params, and the method branches on the action to open screens, read
 * login and user data, save images or open links. Replies are sent by loading a javascript: URL
 * that calls window.JSBridge.Callback.<name>('<json>'). The name comes from params.callback, and
 * the JSON carries errcode, errmsg and data. Context, WebView and host callback are held through
 * soft references, so each path reads them again and does nothing once they are gone or clear has
 * run. A login request stores its callback name until notifyLoginResultChanged sends the token and
 * drops it.
 */
package com.drabenix.kit.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.Gson
import com.valsanor.basemode.log.PLog
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.R
import com.drabenix.kit.helper.LoginHelper
import com.drabenix.kit.helper.SkinHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.HomeActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.ui.work.WorkMapSelectActivity
import com.drabenix.kit.ui.work.WorkSelectActivity
import com.drabenix.kit.util.SaveToAlbumUtil
import com.drabenix.kit.util.ZPopUtil
import com.drabenix.kit.wechat.WechatApi

import java.lang.ref.SoftReference
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * @describe:注册到H5的JS
 */
class ZNativeBridge(val mContext: SoftReference<Context>, val mWebView: SoftReference<WebView>, val mCallback: SoftReference<ZNativeBridgeCallback>? = null) {
    /**
     * Callback name saved by sendLogin and used once by notifyLoginResultChanged, which sets it
     * back to null after sending; a newer login request overwrites it, so only the latest stored
     * callback is answered.
     */
    private var loginMethodJs: String? = null

    /**
     * Cast of the context, used for lifecycleScope when saving images, so that action needs the
     * context to be a FragmentActivity.
     */
    private val activity: FragmentActivity get() = mContext.get() as FragmentActivity

    private val webView: WebView? get() = mWebView.get()

    /**
     * Host hook that supplies the activity-result launcher for address picking; null when none was
     * given or the reference has been reclaimed.
     */
    private val callback: ZNativeBridgeCallback? get() = mCallback?.get()

    /**
     * Entry point for the page. The whole body runs only while the context is still reachable. The
     * action is read with get, so a missing action throws JSONException. params is optional and
     * defaults to an empty object, and a missing callback name becomes an empty string.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun callNative(obj: String) {
        mContext.get()?.let { context ->
            PLog.e("js调用打印" + obj)
            val data = JSONObject(obj)
            val params = data.optJSONObject("params") ?: JSONObject()
            // This local shadows the callback property, which is why the address branch writes
            // this.callback to reach the host hook.
            val callback = params.optString("callback")
            val action = data.get("action")
            // Answers with each listed action mapped to 1; acquireSystemData and selectAddress are
            // handled below but are not in this list.
            if (action == "checkNativeApi") {
                val param = JSONObject()
                param.put("checkWechatInstalled", 1)
                param.put("invokeMiniprogram", 1)
                param.put("saveImageToPhotosAlbum", 1)
                param.put("createThread", 1)
                param.put("acquireToken", 1)
                param.put("acquireUser", 1)
                param.put("viewThread", 1)
                param.put("viewUser", 1)
                param.put("navigateTo", 1)
                param.put("logoff", 1)
                param.put("execCommand", 1)
                param.put("openBrowser", 1)
                val jsObjData = JSONObject()
                ZJSResult<JSONObject>(0, "success", param)
                jsObjData.put("errcode", 0)
                jsObjData.put("errmsg", "success")
                jsObjData.put("data", param)
                call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")
            } else if (action == "createThread") {//跳转创建作品，需登录
                val taskId = params.optInt("taskId")
                // optInt yields 0 when taskId is absent or not a number, so such a request also
                // takes the bare-create path.
                if (taskId == 0) {//裸发作品
                    UserHelper.checkUserLogin(context) {
                        WorkCreateActivity.launch(context, limitTaskId = taskId)
                    }
                } else {
                    val tipsList = mutableListOf<String>(
                        context.getString(R.string.contest_detail_page_upload_images_btn),
                        context.getString(R.string.contest_detail_page_upload_exist_images_btn)
                    )
                    // Offers two choices, a new upload or picking existing works; position 0 and 1
                    // follow tipsList order, and the login check runs after the choice is made.
                    ZPopUtil.showBottomListPop(
                        context,
                        null,
                        tipsList
                    ) { position, _ ->
                        UserHelper.checkUserLogin(context) {
                            when (position) {
                                0 -> {
                                    WorkCreateActivity.launch(context, limitTaskId = taskId)
                                }

                                1 -> {
                                    WorkSelectActivity.launchTask(context, taskId)
                                }
                            }
                        }
                    }
                }
            } else if (action == "acquireToken") {//实时获取授权
                sendToken(callback)
            } else if (action == "acquireUser") {//实时获取用户信息
                sendUser(callback)
            } else if (action == "acquireSystemData") {//发送token/主题/语言/appName
                val jsObjData = JSONObject()
                jsObjData.put("errcode", 0)
                jsObjData.put("errmsg", "success")
                //data
                val jsObj = JSONObject()
                jsObj.put("token", ZConstant.authToken)
                // lang is zh-CN only when the app reports Chinese; every other language is sent as
                // en.
                jsObj.put("lang", if (ZConstant.isChineseLanguage()) "zh-CN" else "en")
                jsObj.put("theme", if (SkinHelper.isDarkSkin()) "dark" else "light")
                jsObj.put("appName", ZConstant.globalConfig.platform.value)
                jsObjData.put("data", jsObj)
                call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")

            } else if (action == "selectAddress") {//选择地址
                // When there is no host hook or it returns no launcher, the let block is skipped,
                // so no map screen opens and no reply is sent.
                this.callback?.getAddressIntentLauncher(object : ZNativeBridgeAddressCallback {
                    override fun onCallback(result: ActivityResult) {
                        val resultCode = result.resultCode
                        val data = result.data
                        if (resultCode == Activity.RESULT_OK) {
                            //位置
                            val toLocation = data?.getSerializableExtra("intent_result_location")
                            // A plain map location has no seek spot, so seekSpotId is sent as 0
                            // for this kind of result.
                            if (toLocation is ZLocation) {
                                val jsObjData = JSONObject()
                                val jsObj = JSONObject()
                                jsObj.put("seekSpotId", 0)
                                jsObj.put("latitude", toLocation.lat)
                                jsObj.put("longitude", toLocation.lng)
                                jsObj.put("location", toLocation.title)
                                jsObjData.put("errcode", 0)
                                jsObjData.put("errmsg", "success")
                                jsObjData.put("data", jsObj)
                                call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")
                            }
                            //寻源
                            val seekSpot = data?.getSerializableExtra("intent_result_seek_spot")
                            // Checked independently of the location extra, so a result carrying
                            // both sends two replies to the same callback, location first.
                            if (seekSpot is SeekSpotData) {
                                val jsObjData = JSONObject()
                                val jsObj = JSONObject()
                                jsObj.put("seekSpotId", seekSpot.id)
                                jsObj.put("latitude", seekSpot.latitude)
                                jsObj.put("longitude", seekSpot.longitude)
                                jsObj.put("location", seekSpot.location)
                                jsObjData.put("errcode", 0)
                                jsObjData.put("errmsg", "success")
                                jsObjData.put("data", jsObj)
                                call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")
                            }
                        }
                        PLog.e("地图返回launcher")
                    }
                })?.let { launcher ->
                    launcher.launch(Intent(context, WorkMapSelectActivity::class.java))
                    PLog.e("js调用打印 @NativeBridge: acquireToken${action} params:" + params)
                }
            } else if (action == "navigateTo") {//跳页面
                // get throws JSONException when url is missing. login stores the callback for a
                // later login result, user?id=42 opens the home page of user 42, and any other
                // value is ignored without a reply.
                val page = params.get("url")
                if (page == "login")
                    sendLogin(callback)
                else {
                    if (page.toString().startsWith("user?id="))//跳用户主页
                        UserHomeActivity.launch(context, page.toString().replace("user?id=", ""))
                }
            } else if (action == "viewThread") {
                val workId = params.getString("id")
                // The id arrives as a string and must parse as an Int, otherwise toInt throws
                // NumberFormatException out of callNative.
                WorkDetailActivity.launch(context, workId.toInt())
            } else if (action == "viewUser") { //查看用户
                val userId = params.getString("id")
                UserHomeActivity.launch(context, userId)
            } else if (action == "logoff") { //退出登录
                //退出登录后跳转首页
                LoginHelper.logout()
                // Logs out first, then opens the home screen; no reply is sent to the page.
                HomeActivity.launch(context)
            } else if (action == "execCommand") { //执行指令：返回上一页、复制内容
                val name = params.getString("name")
                if (name == "back") {
                    // back closes the hosting screen only when the context is an activity of that
                    // kind; names other than back and copy do nothing.
                    if (context is FragmentActivity) {
                        context.finish()
                    }
                } else if (name == "copy") {
                    ClipboardUtils.copyText(params.optString("text"))
                }
            } else if (action == "checkWechatInstalled") {//检测微信是否安装
                val jsObjData = JSONObject()
                jsObjData.put("errcode", 0)
                jsObjData.put("errmsg", "success")
                // data here is a bare boolean rather than an object.
                jsObjData.put("data", WechatApi.isWXAppInstalled())
                call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")
            } else if (action == "invokeMiniprogram") {//调起小程序
                val userName = params.optString("userName") ?: ""
                val miniprogramType = params.optInt("miniprogramType")
                val path = params.optString("path") ?: ""
                // The reply reports success as soon as the jump is requested; the outcome of the
                // jump is not checked.
                WechatApi.jumpMiniProgram(userName, path, miniprogramType)
                val jsObjData = JSONObject()
                jsObjData.put("errcode", 0)
                jsObjData.put("errmsg", "success")
                jsObjData.put("data", true)
                call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")
            } else if (action == "saveImageToPhotosAlbum") {//保存图片到相册
                val type = params.optString("type") ?: ""
                val value = params.optString("value") ?: ""
                // Only base64 and url are accepted, and the value goes to SaveToAlbumUtil
                // unchanged in both cases; any other type gets errcode 1 at once.
                if (type == "base64" || type == "url") {
                    // Runs in the activity lifecycle scope, so the work is cancelled if the
                    // activity is destroyed; the success reply is sent only after saveToAlbum
                    // returns.
                    activity.lifecycleScope.launch {
                        SaveToAlbumUtil.saveToAlbum(context, value)
                        val jsObjData = JSONObject()
                        jsObjData.put("errcode", 0)
                        jsObjData.put("errmsg", "success")
                        jsObjData.put("data", true)
                        call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")
                    }
                } else {
                    val jsObjData = JSONObject()
                    jsObjData.put("errcode", 1)
                    jsObjData.put("errmsg", "invalid type")
                    jsObjData.put("data", false)
                    call("javascript:window.JSBridge.Callback.${callback}('${jsObjData}')")
                }
            } else if (action == "openBrowser") {//打开网页
                val type = params.optString("type")
                val url = params.optString("url")
                // Types other than internal and external open nothing but still reach the success
                // reply below.
                when (type) {
                    "internal" -> {//内置浏览器
                        H5Activity.launchCustom(context, link = url)
                    }

                    "external" -> {//外部浏览器
                        try {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                this.data = Uri.parse(url)
                            }
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Starting the view intent can fail, for example when no app handles
                            // the URL. In that case the failure reply is sent and return@let
                            // leaves callNative, so the success reply below is skipped.
                            call("javascript:window.JSBridge.Callback.${callback}('${Gson().toJson(ZJSResult<Boolean>(1, "fail", null))}')")
                            return@let
                        }
                    }
                }
                call("javascript:window.JSBridge.Callback.${callback}('${Gson().toJson(ZJSResult<Boolean>(0, "success", null))}')")
            }
        }
    }


    //发送用户授权信息
    private fun sendToken(methodJs: String) {
        //登录信息
        val token = ZConstant.authToken
        // errcode is always 0 here, even when the token is blank, unlike notifyLoginResultChanged.
        val result: ZJSResult<String> = ZJSResult(0, "success", token)
        val json = Gson().toJson(result)
        ZLog.log("发送登录凭证")
        // JavascriptInterface methods are called on a background thread, while the WebView must be
        // used on its own thread, so the script is posted. The reference is read again inside post
        // because it may be cleared in between.
        webView?.post {
            webView?.loadUrl("javascript:window.JSBridge.Callback.${methodJs}('${json}')")
        }
    }

    /**
     * Shared sender for replies built in callNative; it does nothing once the WebView reference is
     * gone.
     */
    internal fun call(url: String) {
        webView?.post {
            webView?.loadUrl(url)
        }
    }

    //接收登录结果
    fun notifyLoginResultChanged() {
        // Does nothing unless sendLogin stored a non-blank callback name.
        if (!loginMethodJs.isNullOrBlank()) {
            //登录信息
            val token = ZConstant.authToken
            // A blank token reports errcode 1 and a present one reports 0, while errmsg stays
            // success either way.
            val result: ZJSResult<String> = ZJSResult(if (token.isBlank()) 1 else 0, "success", token)
            val json = Gson().toJson(result)
            PLog.e("发送登录信息")
            webView?.post {
                webView?.loadUrl("javascript:window.JSBridge.Callback.${loginMethodJs}('${json}')")
                // Cleared inside the posted block after the script is loaded, so each stored
                // callback is answered at most once.
                loginMethodJs = null
            }
        }
    }

    //登录
    fun sendLogin(methodJs: String?) {
        // Stores the callback before starting the login check. The empty block means nothing runs
        // here after login, and the page is answered only when notifyLoginResultChanged is called.
        loginMethodJs = methodJs
        mContext.get()?.let { context ->
            UserHelper.checkUserLogin(context) {
            }
        }
    }

    //发送用户信息
    fun sendUser(methodJs: String) {
        val user = UserHelper.getUser()
        // With no logged-in user, data is serialized as null while errcode stays 0.
        val toUser = if (user != null) {
            ToUser(user.id, user.userName, user.avatar, user.userSex.value, user.email, user.mobile, user.isJudge)
        } else {
            null
        }
        val result: ZJSResult<ToUser?> = ZJSResult(0, "success", toUser)
        val json = Gson().toJson(result)
        PLog.e("发送用户信息：$json")
        webView?.post {
            webView?.loadUrl("javascript:window.JSBridge.Callback.${methodJs}('${json}')")
        }
    }

    /**
     * Returns its result directly to the page instead of through a callback. channel is always
     * appstore, and country_code comes from the default locale, which can be empty.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getDeviceInfo(): String {
        val json = JSONObject()
        json.put("platform", "Android")
        json.put("channel", "appstore")
        json.put("model", Build.MODEL)
        json.put("os_version", Build.VERSION.RELEASE)
        json.put("app_version", ZConstant.globalConfig.appVersion)
        json.put("country_code", Locale.getDefault().country)
        return json.toString()
    }

    @JavascriptInterface
    fun getAppName(): String {
        return ZConstant.globalConfig.platform.value
    }

    /**
     * Clears the context and WebView references, after which callNative, call and the senders find
     * null and do nothing. The host callback reference is left as it is.
     */
    fun clear() {
        mContext.clear()
        mWebView.clear()
    }

    /**
     * User shape sent to the page. Gson writes these property names as the JSON keys, so renaming
     * one changes what the page receives.
     */
    data class ToUser(val id: String, val name: String, val avatar: String, val sex: Int, val email: String, val phone: String, val isJudge: Boolean)
}

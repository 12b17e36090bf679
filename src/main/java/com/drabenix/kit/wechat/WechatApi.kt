/*
 * Sends requests to the messenger app through one SDK handle, created and registered on the first
 * call of any method. Each method fills a request object from its arguments and passes it to
 * sendReq; the Boolean that sendReq returns is not used.
 */
package com.drabenix.kit.wechat

import android.graphics.Bitmap
import com.norsarex.community.config.ZConstant
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * The messenger SDK for the app id of the community config: install check, mini program launch
 * and picture sharing.
 */
object WechatApi {

    /**
     * Thumbnail width in pixels; the height follows the picture's shape.
     */
    private const val THUMB_SIZE = 150

    private val api: IWXAPI by lazy {
        // registerApp runs once, when the handle is first built, with the same configured id it
        // was created with.
        WXAPIFactory.createWXAPI(ZConstant.application, ZConstant.wechatAppId, true).apply {
            registerApp(ZConstant.wechatAppId)
        }
    }

    fun isWXAppInstalled(): Boolean = api.isWXAppInstalled

    fun jumpMiniProgram(userName: String, path: String, miniprogramType: Int) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = miniprogramType
        api.sendReq(req)
    }

    /**
     * Shares bitmap as a picture to a chat or to the timeline, with a small thumbnail.
     */
    fun sharePic(bitmap: Bitmap, scene: WechatScene) {
        val message = WXMediaMessage(WXImageObject(bitmap))
        // Integer math keeps the ratio: a 1200 by 800 bitmap gives 150 * 800 / 1200 = 100, so a
        // 150 by 100 thumbnail; coerceAtLeast(1) keeps a zero width from dividing by zero.
        val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / bitmap.width.coerceAtLeast(1), true)
        message.thumbData = ByteArrayOutputStream().use {
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, it)
            it.toByteArray()
        }
        val req = SendMessageToWX.Req()
        // The current time in milliseconds gives each share a different tag.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = message
        req.scene = scene.value
        api.sendReq(req)
    }

    enum class WechatScene(val value: Int) {
        SESSION(SendMessageToWX.Req.WXSceneSession),
        TIME_LINE(SendMessageToWX.Req.WXSceneTimeline)
    }
}

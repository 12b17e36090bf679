/*
 * Gives the rest of the SDK one place to read its settings. Many values are read fresh from
 * ZCommunitySDK.config on every access. Upload limits come from a ConfigService shared through
 * ServiceManager. The photo and video counts are fixed at 9 and 1.
 */
package com.norsarex.community.config

import android.app.Application

import com.norsarex.community.ZCommunitySDK
import com.norsarex.community.data.ZLocation
import com.norsarex.community.service.ConfigService
import com.norsarex.community.service.LoginService
import com.norsarex.community.base.ServiceManager

//全局默认配置
object ZConstant {
    //全局配置
    val globalConfig
        get() = ZCommunitySDK.config

    //上下文
    val application: Application
        get() = ZCommunitySDK.config.application

    //是否在中文语言环境
    fun isChineseLanguage() = globalConfig.language == ZLanguage.CN

    //定位城市
    val myLocation: ZLocation
        get() = ZCommunitySDK.config.myLocation

    //统计分析 BT 的 subject
    val btSubject: String
        get() = ZCommunitySDK.config.BTSubject

    //微信APPID
    val wechatAppId: String
        get() = ZCommunitySDK.config?.wechatAppId ?: ""

    //微信APPSecret
    val wechatSecret: String
        get() = ZCommunitySDK.config?.wechatSecret ?: ""

    // 首次使用时创建并登记到 ServiceManager
    private val configService: ConfigService by lazy {
        // Reuses any instance already registered under the ConfigService class key, so this only
        // creates one when none exists; newInstance needs a public no-argument constructor.
        if (ServiceManager.serviceMap[ConfigService::class.java] == null) {
            ServiceManager.serviceMap[ConfigService::class.java] = ConfigService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ConfigService::class.java] as ConfigService
    }

    //图片大小限制
    val uploadMaxPhotoSize: Int
        get() = configService.getUploadMaxPhotoSize()

    //视频时长限制
    val uploadMaxVideoDuration: Int
        get() = configService.getUploadMaxVideoDuration()

    //视频大小限制
    val uploadMaxVideoSize: Int
        get() = configService.getUploadMaxVideoSize()

    //图片大小限制 for thought
    val uploadMaxPhotoSizeThought: Int
        get() = configService.getUploadMaxPhotoSizeThought()

    //发图图片最大数量
    val uploadMaxPhotosCount: Int
        get() = 9

    //发图视频最大数量
    val uploadMaxVideosCount: Int
        get() = 1

    /**
     * A non-empty login token from LoginService takes priority; otherwise the token from the host
     * config is used, falling back to an empty string.
     */
    val authToken: String
        get() = if (LoginService.accessToken.isNotEmpty()) {
            LoginService.accessToken
        } else {
            ZCommunitySDK.config.authToken ?: ""
        }
}

package com.norsarex.community.config

import android.app.Application

import com.norsarex.community.data.ZLocation

/**
 * Host apps implement this to configure the SDK. Only theme and textHighLightColor have defaults,
 * so textHighLightColor returns the light color unless theme is overridden to DARK.
 */
interface ZConfigInterface {
    //自有域名
    val domain: String

    // 社区接口域名
    val commonDomain: String

    // 社区管理后台接口
    val adminDomain: String

    // 聊天接口
    val cometDomain: String

    // 上传文件接口域名
    val uploadDomain: String

    // 统计分析 BT 的 domain
    val BTDomain: String

    // 统计分析 BT 的 subject
    val BTSubject: String

    //渠道
    val channel: String

    //上下文
    val application: Application

    //平台，AIR(asiair), COMMUNITY(社区)
    val platform: ZPlatform

    //语言，EN(英文), CN(中文)
    val language: ZLanguage

    //App 版本号
    val appVersion: String

    //定位城市
    val myLocation: ZLocation

    //微信APPID
    val wechatAppId: String

    //微信APPSecret
    val wechatSecret: String

    //用户 auth token
    val authToken: String

    //用户主题色调
    val theme: ZTheme
        get() = ZTheme.LIGHT

    //高亮字符颜色根据主题变化
    val textHighLightColor
        get() = if(theme == ZTheme.DARK) 0xFF0A84FF.toInt() else 0xFF007AFF.toInt()
}

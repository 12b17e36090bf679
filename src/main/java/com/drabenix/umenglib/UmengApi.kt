/*
 * Sets up the Umeng SDK and its WeChat share platform, choosing one set of keys when the context's
 * package name equals one specific id and another set for every other package. preInitShareSdk
 * runs the pre-initialisation and hadRequest the full init plus platform registration. Both take
 * favour as the Umeng channel name. shareWeb then sends a web page to one chosen platform through
 * ShareAction.
 */
package com.drabenix.umenglib

import android.app.Activity
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

object UmengApi {
   val AIR_WXAPPID = "YOUR_AIR_WECHAT_APP_ID"
   val AIR_WXAPPS = "YOUR_AIR_WECHAT_APP_SECRET"
   val AIR_U_MENG_KEY = "YOUR_AIR_UMENG_APP_KEY"
   val WXAPPID = "YOUR_WECHAT_APP_ID"
   val WXAPPS = "YOUR_WECHAT_APP_SECRET"
   val U_MENG_KEY = "YOUR_UMENG_APP_KEY"

   /**
    * Uses the same package check as hadRequest, so calling both with one context keeps the app key
    * consistent.
    */
   fun preInitShareSdk(context: Context,favour:String){
      when (context.packageName) {
         "com.ixvivio.asiair" -> {
            UMConfigure.preInit(context, AIR_U_MENG_KEY, favour)
         }
         else -> {
            UMConfigure.preInit(context, U_MENG_KEY, favour)
         }
      }
   }

   /**
    * The branch decides the app key, the WeChat id and secret, and the file provider authority
    * together. Only the non-matching branch also registers a Kakao key.
    */
   fun hadRequest(context: Context,favour:String) {
      when (context.packageName) {
         "com.ixvivio.asiair" -> {
            //初始化common库
            //参数1:上下文，必须的参数,不能为空
            //参数2:【友盟+】 AppKey
            //参数3:【友盟+】 Channel
            //参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
            //参数5:Push推送业务的secret
            UMConfigure.init(
               context,
               /* 友盟 AppKey*/
               AIR_U_MENG_KEY,
               /* 友盟m 分发渠道名称*/
               favour,
               UMConfigure.DEVICE_TYPE_PHONE,
               ""
            )
            PlatformConfig.setWeixin(AIR_WXAPPID, AIR_WXAPPS)
            // This authority string is tied to the matching package's file provider, and the else
            // branch uses a different one.
            PlatformConfig.setWXFileProvider("com.ixvivio.asiair.fileProvider")
        }
        else -> {
            //初始化common库
            //参数1:上下文，必须的参数,不能为空
            //参数2:【友盟+】 AppKey
            //参数3:【友盟+】 Channel
            //参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
            //参数5:Push推送业务的secret
            UMConfigure.init(
                    context,
                    /*友盟 AppKey*/
                    U_MENG_KEY,
                    /*友盟m 分发渠道名称*/
                    favour,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
            )
            PlatformConfig.setWeixin(WXAPPID, WXAPPS)
            PlatformConfig.setWXFileProvider("com.drabenix.astronet.fileProvider")
            PlatformConfig.setKakao("YOUR_KAKAO_APP_KEY")
        }
    }

    // Runs after either branch, so both packages get the same exception and process-event
    // settings.
    MobclickAgent.setCatchUncaughtExceptions(false)
    UMConfigure.setProcessEvent(true)
}

/**
 * Builds a new ShareAction on the activity for a single platform. The outcome is reported through
 * call.
 */
fun shareWeb( mContext: Activity, platform: SHARE_MEDIA, web: UMWeb, call:UMShareListener){
    ShareAction(mContext).setPlatform(platform).withMedia(web).setCallback(call).share()
}
}

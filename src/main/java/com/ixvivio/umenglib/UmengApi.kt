/*
 * Wraps the Umeng SDK for start-up and web sharing. preInitShareSdk hands the app key and channel
 * to UMConfigure.preInit. hadRequest runs the full init, registers the WeChat credentials and
 * file-provider authority, turns off Umeng's uncaught-exception capture and enables process
 * events. shareWeb sends a UMWeb page to one platform and reports the outcome through the
 * listener.
 */
package com.ixvivio.umenglib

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

    val WXAPPID = "YOUR_WX_APP_ID"

    val WXAPPS = "YOUR_WX_APP_SECRET"
    val U_MENG_KEY = "YOUR_UMENG_APP_KEY"

    /**
     * The favour argument is passed as the channel string to preInit, and hadRequest passes it to
     * init.
     */
    fun preInitShareSdk(context: Context, favour: String) {
        UMConfigure.preInit(context, U_MENG_KEY, favour)

    }

    fun hadRequest(context: Context, favour: String) {

        UMConfigure.init(
            context,
            U_MENG_KEY,
            favour,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        );

        PlatformConfig.setWeixin(WXAPPID, WXAPPS);
        PlatformConfig.setWXFileProvider("com.ixvivio.asiair.fileprovider");
        // False stops MobclickAgent from catching uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);

        UMConfigure.setProcessEvent(true);

    }

    fun shareWeb(mContext: Activity, platform: SHARE_MEDIA, web: UMWeb, call: UMShareListener) {
        ShareAction(mContext).setPlatform(platform)
            .withMedia(web).setCallback(call)
            .share()
    }
}

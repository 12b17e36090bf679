package com.drabenix.kit.app

import android.content.Context
import com.hjq.language.MultiLanguages
import com.hjq.toast.ToastUtils
import com.norsarex.community.base.BaseApplication
import com.drabenix.astronet.view.skin.SkinKitInflater
import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

/**
 * Application base of an app that hosts the community kit: app language, toasts and skins. The
 * kit's screens rely on all three being set up before the first activity starts.
 */
open class ZApplication : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        // The saved app language applies to the application's resources as well as to activities.
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    override fun initConfig() {
        super.initConfig()
        //切换语言必须配置，初始化多语言框架
        MultiLanguages.init(this)
        ToastUtils.init(this)
        SkinCompatManager.withoutActivity(this)                         // 基础控件换肤初始化
            .addInflater(SkinAppCompatViewInflater())                   // 基础控件换肤初始化
            .addInflater(SkinMaterialViewInflater())                    // material design 控件换肤初始化
            .addInflater(SkinConstraintViewInflater())                  // ConstraintLayout 控件换肤初始化
            .addInflater(SkinKitInflater())                             // kit 自定义控件换肤
            .loadSkin()                                                 // 加载上次使用的皮肤
    }
}

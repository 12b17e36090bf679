package com.ixvivio.asiair.z_config

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.blankj.utilcode.util.MetaDataUtils
import com.hjq.language.MultiLanguages
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.ixvivio.asiair.BuildConfig
import com.norsarex.community.ZCommunitySDK
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.config.ZConfigInterface
import com.norsarex.community.config.ZLanguage
import com.norsarex.community.config.ZPlatform
import com.norsarex.community.config.ZTheme
import com.norsarex.community.data.ZLocation
import com.norsarex.community.sp.ZSharePreferenceInterface
import com.norsarex.community.utils.ZUtilInterface
import com.norsarex.map.ZMapSdk
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.drabenix.kit.helper.SkinHelper
import com.drabenix.kit.service.ThemeService
import com.drabenix.umenglib.UmengApi

/**
 * The air app's side of the community SDK: its log and toast output, its configuration and its
 * key-value storage. init() hands all three to ZCommunitySDK; AirAppSetup must have run first.
 */
object ZAirCommunity : ZUtilInterface, ZConfigInterface, ZSharePreferenceInterface {

    /**
     * Name of the setting (system property, or meta-data in the manifest) that points every API
     * domain at one address, e.g. a server on this machine. Unset, each domain keeps its
     * BuildConfig value.
     */
    const val KEY_API_DOMAIN = "aircom.api.domain"

    fun init() {
        ZCommunitySDK.initSDK(this, this, this)
        // The stored theme (dark until the user picks another) is the skin from the start.
        ServiceManager.getService<ThemeService>().resetMode()
    }

    /************************ ZUtilInterface ************************/

    override fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun toast(msg: String) {
        ToastUtils.show(msg)
    }

    /************************ ZConfigInterface ************************/

    /**
     * Read once: the system property wins over the manifest meta-data.
     */
    private val apiDomain: String? by lazy {
        System.getProperty(KEY_API_DOMAIN) ?: try {
            application.packageManager.getApplicationInfo(
                application.packageName,
                PackageManager.GET_META_DATA
            ).metaData?.getString(KEY_API_DOMAIN)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override val domain: String
        get() = apiDomain ?: BuildConfig.API_DOMAIN_NEW

    override val commonDomain: String
        get() = apiDomain ?: BuildConfig.API_DRABENIX

    override val adminDomain: String
        get() = apiDomain ?: BuildConfig.API_ADMIN

    override val cometDomain: String
        get() = apiDomain ?: BuildConfig.API_COMET

    override val uploadDomain: String
        get() = apiDomain ?: BuildConfig.API_DRABENIX_UPLOAD

    override val BTDomain: String
        get() = apiDomain ?: BuildConfig.ZWO_BT_API

    override val BTSubject: String
        get() = ZPlatform.AIR.value

    override val channel: String
        get() = MetaDataUtils.getMetaDataInApp("Channel") ?: ""

    override val application: Application
        get() = AirAppSetup.instance

    override val platform: ZPlatform
        get() = ZPlatform.AIR

    /**
     * The saved app language ("zh" or "en"); with none saved, the system language. Any Chinese
     * variant gives CN.
     */
    override val language: ZLanguage
        get() {
            val savedLanguage = PreferenceHelper.getLANGE() ?: ""
            val current = if (savedLanguage == "") MultiLanguages.getSystemLanguage().language else savedLanguage
            return if (current.startsWith("zh")) ZLanguage.CN else ZLanguage.EN
        }

    override val appVersion: String
        get() = BuildConfig.VERSION_NAME1

    override val myLocation: ZLocation
        get() = ZMapSdk.getStorageLocation()

    override val wechatAppId: String
        get() = UmengApi.AIR_WXAPPID

    override val wechatSecret: String
        get() = UmengApi.AIR_WXAPPS

    override val authToken: String
        get() = InterProcessPreferenceHelper.getToken()

    override val theme: ZTheme
        get() = if (SkinHelper.isDarkSkin()) ZTheme.DARK else ZTheme.LIGHT

    /************************ ZSharePreferenceInterface ************************/

    /**
     * The multi-process store, so the device processes see the same login and consent.
     */
    private val kv: MMKV by lazy {
        MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE)
    }

    override fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    override fun getString(key: String): String? {
        return kv.decodeString(key, null)
    }

    override fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    override fun getBoolean(key: String): Boolean? {
        return if (kv.containsKey(key)) kv.decodeBool(key, false) else null
    }

    override fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    override fun getInt(key: String): Int? {
        return if (kv.containsKey(key)) kv.decodeInt(key, 0) else null
    }

    override fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    override fun getLong(key: String): Long? {
        return if (kv.containsKey(key)) kv.decodeLong(key, 0L) else null
    }
}

/*
 * Decides whether the app should offer an upgrade. getUpgradeInfo fetches the app config, checks
 * it with enableUpgrade, then asks for version details in the device language. A failed config
 * fetch or a disabled upgrade means no upgrade. A failed version fetch still reports an upgrade,
 * but not a forced one. Every network failure is swallowed and turned into null, so getUpgradeInfo
 * itself returns a result for every HttpResult case.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseService
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AppConfigData
import com.norsarex.community.data.AppVersionData
import com.norsarex.community.data.UpgradeInfo
import com.norsarex.community.utils.ZLog

class UpgradeService : BaseService() {

    suspend fun getUpgradeInfo(): UpgradeInfo {
        ZLog.log("getUpgradeInfo")
        val appConfigData = getAppConfig()
        // Both conditions must hold; a null config, a disabled flag, the google channel or a
        // current version not older than the config's version all fall through to needUpgrade
        // false.
        if (appConfigData != null && enableUpgrade(appConfigData)) {
            val version = appConfigData.appVersion
            val versionData = getAppVersion(version)
            // Without version details, the target version comes from the config and there is no
            // description.
            return if (versionData == null) {
                UpgradeInfo(needUpgrade = true, needForceUpgrade = false, upgradeVersion = version, description = null)
            } else UpgradeInfo(
                needUpgrade = true,
                needForceUpgrade = versionData.forceUpgrade,
                upgradeVersion = versionData.version,
                description = versionData.description
            )
        }
        return UpgradeInfo(needUpgrade = false)
    }

    private suspend fun getAppConfig(): AppConfigData? {
        var appConfigData: AppConfigData? = null
        val result = ZApiClient.apiService.getAppConfig()
        ZLog.log("getAppConfig $result")
        when (result) {
            is HttpResult.Success -> {
                // Only a Success with code 200 yields data; every other case leaves null.
                if (result.code == 200) {
                    appConfigData = result.value
                }

            }
            is HttpResult.ApiError -> {

            }
            is HttpResult.NetworkError -> {

            }
            is HttpResult.UnknownError -> {

            }
        }
        return appConfigData
    }

    private suspend fun getAppVersion(version: String): AppVersionData? {
        var appVersionData: AppVersionData? = null
        // Every non-Chinese locale receives English descriptions.
        val language = if (ZConstant.isChineseLanguage()) "zh" else "en"
        val result = ZApiClient.apiService.getAppVersion(version, language)
        ZLog.log("getAppVersion $result")
        when (result) {
            is HttpResult.Success -> {
                if (result.code == 200) {
                    appVersionData = result.value
                }
            }
            is HttpResult.ApiError -> {

            }
            is HttpResult.NetworkError -> {

            }
            is HttpResult.UnknownError -> {

            }
        }
        return appVersionData
    }

    private fun enableUpgrade(appConfigData: AppConfigData): Boolean {
        return appConfigData.isUpgrade
                && !isGoogleApk()
                && compareVersion(ZConstant.globalConfig.appVersion, appConfigData.appVersion) < 0
    }

    /**
     * Returns a value whose sign alone matters: negative means bd is older. Example: "1.2.3" vs
     * "1.10" matches at 1, then 2 vs 10 gives -8. Non-numeric segments count as 0. If the shared
     * segments match, the longer string wins, so "1.2" vs "1.2.0" gives -1.
     */
    private fun compareVersion(bd: String, flw: String): Int {
        return try {
            val uds = bd.split("\\.".toRegex()).toTypedArray()
            val fds = flw.split("\\.".toRegex()).toTypedArray()
            val m = Math.min(uds.size, fds.size)
            for (i in 0 until m) {
                val us = uds[i].toIntOrNull() ?: 0
                val bs = fds[i].toIntOrNull() ?: 0
                if (us != bs) {
                    return us - bs
                }
            }
            uds.size - fds.size
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun isGoogleApk(): Boolean {
        // Builds from the google channel never get the in-app upgrade offer.
        return ZConstant.globalConfig.channel == "google"
    }

}

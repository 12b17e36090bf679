package com.drabenix.kit.vm

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AppConfigData
import com.norsarex.community.data.AppVersionData
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import kotlinx.coroutines.launch

/**
 * App upgrade check: the server's app config says whether an upgrade is offered and to which
 * version; the version details fill the upgrade dialog.
 */
class UpgradeViewModel : BaseViewModel() {

    /**
     * Null when the config can't be fetched or the server answers with a code other than 200.
     */
    suspend fun getAppConfig(): AppConfigData? {
        val result = ZApiClient.apiService.getAppConfig()
        ZLog.log("getAppConfig $result")
        return if (result is HttpResult.Success && result.code == 200) result.value else null
    }

    /**
     * Offered only if the config flag is set, the channel is not "google", and the installed
     * version is strictly older than the configured one.
     */
    fun enableUpgrade(appConfig: AppConfigData): Boolean {
        return appConfig.isUpgrade
                && ZConstant.globalConfig.channel != "google"
                && compareVersion(ZConstant.globalConfig.appVersion, appConfig.appVersion) < 0
    }

    /**
     * Checks in the background and shows the upgrade dialog when an upgrade is offered.
     */
    fun checkAppUpgrade(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            val appConfig = getAppConfig() ?: return@launch
            if (enableUpgrade(appConfig)) {
                showAppUpgradeInfo(activity, appConfig.appVersion)
            }
        }
    }

    /**
     * Shows the version's description lines; confirming opens the app's store page. A forced
     * upgrade hides the cancel button. Without version details only the version number is shown.
     */
    fun showAppUpgradeInfo(activity: FragmentActivity, version: String) {
        activity.lifecycleScope.launch {
            val versionData = getAppVersion(version)
            val content = versionData?.description?.joinToString("\n") ?: "V$version"
            XPopuptwo.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    activity.getString(R.string.com_toast_check_version_need_update),
                    content,
                    activity.getString(R.string.com_cancel),
                    activity.getString(R.string.notice_common_update),
                    {
                        try {
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            activity.startActivity(
                                Intent.createChooser(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")),
                                    activity.getString(R.string.notice_common_update)
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, {}, versionData?.forceUpgrade == true, R.layout.z_dialog_common_two_btn
                )
                .show()
        }
    }

    private suspend fun getAppVersion(version: String): AppVersionData? {
        // Only "zh" or "en" is ever sent.
        val language = if (ZConstant.isChineseLanguage()) "zh" else "en"
        val result = ZApiClient.apiService.getAppVersion(version, language)
        ZLog.log("getAppVersion $result")
        return if (result is HttpResult.Success && result.code == 200) result.value else null
    }

    /**
     * Negative if bd is older; segments that are not numbers count as 0.
     */
    private fun compareVersion(bd: String, flw: String): Int {
        val uds = bd.split(".")
        val fds = flw.split(".")
        for (i in 0 until minOf(uds.size, fds.size)) {
            val us = uds[i].toIntOrNull() ?: 0
            val bs = fds[i].toIntOrNull() ?: 0
            if (us != bs) {
                return us - bs
            }
        }
        return uds.size - fds.size
    }
}

/*
 * Decides whether a cached splash ad may be shown, and keeps that cache in step with the server.
 * init reads the locally saved JSON and filters it by language availability and by the ONCE or
 * PERIOD rules, using the last shown id and time kept in shared preferences. It then starts a
 * Glide load of the local image into splashBitmap. tryLaunchActivity does its work on the first
 * call only: it runs init, launches SplashAdActivity if the bitmap is already set, records the
 * showing, and always starts a background sync. The sync fetches the current ad, downloads images
 * when needed and rewrites the JSON cache that the next init reads.
 */
package com.norsarex.ad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.norsarex.ad.api.ZApiServiceAd
import com.norsarex.ad.data.AdShowType
import com.norsarex.ad.data.AdStatisticBody
import com.norsarex.ad.data.SplashAdData
import com.norsarex.ad.ui.SplashAdActivity
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.config.ZConstant
import com.norsarex.community.sp.ZSharePreference
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ZAdSdk {
    private const val KEY_SHOW_AD_ID = "key_show_ad_id"
    private const val KEY_SHOW_AD_TIME = "key_show_ad_time"
    /**
     * Set to true by tryLaunchActivity and never reset here, so later calls in the same process
     * return at once.
     */
    private var hasLaunch = false

    /**
     * Holds the listener passed to tryLaunchActivity, replaced on each call that gets past the
     * hasLaunch check.
     */
    var callback: AdCallback? = null
    /**
     * Filled by the Glide target in init once the load finishes. While it is non-null, init does
     * not load the image again.
     */
    var splashBitmap: Bitmap? = null


    /**
     * 应用层显示时调用
     * @return 返回缓存配置，null则不显示
     */
    fun init(context: Context): SplashAdData? {
        // A missing or unreadable file gives a null string, which Gson turns into null. Malformed
        // JSON throws, and the catch also yields null.
        val cacheData = readJsonFromFile(SplashAdData.getLocalJsonPath(context)).run {
            try {
                Gson().fromJson(this, SplashAdData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (cacheData == null) {
            Log.i("ZAdSdk", "cache not")
            return null
        }

        if (!cacheData.isLangAvailable) {
            Log.i("ZAdSdk", "isLangAvailable not")
            return null
        }

        val lastShownId = getLastShownId()


        //仅展示一次
        if (cacheData.zShowType == AdShowType.ONCE) {
            val currentId = cacheData.id
            if (lastShownId != null && lastShownId == currentId) {
                Log.i("ZAdSdk", "once not")
                return null
            }
        }
        //定时间隔展示
        if (cacheData.zShowType == AdShowType.PERIOD) {
            val currentId = cacheData.id
            if (lastShownId != null && lastShownId == currentId) {
                // A missing time counts as 0, so the elapsed time is huge and the ad is shown.
                // With showTypeValue 30, the limit is 1,800,000 ms, so the same ad shown 10
                // minutes ago is skipped. A different id is always allowed.
                val lastShownTime = getLastShownTime() ?: 0
                if (System.currentTimeMillis() - lastShownTime < cacheData.showTypeValue * 60 * 1000) {
                    Log.i("ZAdSdk", "period not")
                    return null
                }
            }
        }

        //加载图片
        if (splashBitmap == null) {
            val localPhotoPath = cacheData.getLocalPhotoPath(context)
            // The load is asynchronous, so splashBitmap may still be null when init returns. In
            // that case tryLaunchActivity shows nothing on this call.
            Glide.with(context).asBitmap().load(localPhotoPath).into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    splashBitmap = resource
                }

                // Nothing is done here, so splashBitmap keeps its last value.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        }

        return cacheData
    }


    /**
     * 尝试唤起闪屏开屏页
     *
     * @param context 上下文
     * @param callback AD 回调监听器
     *
     * 工作流程：
     * 1. 检查是否已经启动过Activity
     * 2. 如果没有启动过，则初始化并显示闪屏页面
     * 3. 更新最后显示的广告信息
     * 4. 后台同步广告数据
     *
     * 用法：
     * ZAdSdk.tryLaunchActivity(mContext, object : AdCallback {
     *     override fun onLaunchInsideWeb(context: Context, ad: SplashAdData) {
     *
     *     }
     * })
     */
    fun tryLaunchActivity(context: Context, callback: AdCallback) {
        if (hasLaunch) {
            return
        }
        hasLaunch = true
        this.callback = callback

        val cacheData = init(context)
        // setLastShown runs only after an actual launch, so the ONCE and PERIOD checks count real
        // showings only.
        if (cacheData != null && splashBitmap != null) {
            SplashAdActivity.launch(context, cacheData)
            setLastShown(cacheData.id)
        }
        // Runs even when nothing was shown or no cache exists. The cached data is passed so the
        // sync can tell whether the images changed.
        startSyncTask(context, cacheData)
    }


    /**
     * 统计 - 浏览次数、打开次数
     */
    fun statistic(adData: SplashAdData, isShow: Boolean = true) {
        // Fire-and-forget on a new MainScope. It sends "view" when isShow is true and "open"
        // otherwise. The response is not used.
        MainScope().launch {
            val service =
                ZApiClient.getApiService(
                    ZConstant.globalConfig.commonDomain,
                    ZApiServiceAd::class.java
                )
            val statisticResult = service.statistic(
                adData.id,
                AdStatisticBody(
                    action = if (isShow) "view" else "open",
                    product = ZConstant.globalConfig.platform.value
                )
            )
            if (statisticResult is HttpResult.Success) {
                statisticResult.value
            }
        }
    }

    private fun startSyncTask(context: Context, cacheAdData: SplashAdData?) {
        MainScope().launch {
            Log.i("ZAdSdk", "startSyncTask")
            val service =
                ZApiClient.getApiService(
                    ZConstant.globalConfig.commonDomain,
                    ZApiServiceAd::class.java
                )
            var hasDownload = false

            val adsResult = service.getSplashAd(ZConstant.globalConfig.platform.value)
            if (adsResult is HttpResult.Success) {
                val adDataList = adsResult.value.originList
                // An empty server list deletes the JSON cache, so the next init returns null and
                // no ad is shown.
                if (adDataList.isEmpty()) {
                    FileUtils.delete(SplashAdData.getLocalJsonPath(context))
                    return@launch
                }
                // Only the first ad in the list is cached.
                val adData =
                    adDataList.first()
                // No cache, or a different id, always leads to a full download.
                if (cacheAdData != null && adData.id == cacheAdData.id) {
                    val isSameImageEn =
                        adData.zLangConfigEn?.imageUrl == cacheAdData.zLangConfigEn?.imageUrl
                    val isSameImageZh =
                        adData.zLangConfigZh?.imageUrl == cacheAdData.zLangConfigZh?.imageUrl
                    // If either language's URL differs, both images are downloaded again.
                    if (!(isSameImageEn && isSameImageZh)) {
                        //相同id 且 url不同，才下载资源
                        Log.i("ZAdSdk", "startSyncTask same id，resource download")
                        downloadResources(context, adData, false)
                        hasDownload = true
                    }
                } else {
                    Log.i("ZAdSdk", "startSyncTask new id，resource download")
                    downloadResources(context, adData, false)
                    hasDownload = true

                }
                // Same id and same image URLs: only the JSON cache is rewritten, the images are
                // kept.
                if (!hasDownload) {
                    Log.i("ZAdSdk", "startSyncTask，json download")
                    downloadResources(context, adData, true)
                }
            }
        }
    }

    /**
     * 下载图片资源等
     */
    private suspend fun downloadResources(
        context: Context,
        ad: SplashAdData,
        ignorePhoto: Boolean
    ) {
        // Used when the images are unchanged: only the JSON is overwritten, and the existing image
        // files stay.
        if (ignorePhoto) {
            saveJsonToFile(SplashAdData.getLocalJsonPath(context), Gson().toJson(ad))
            return
        }
        val parentPathDir = ad.getLocalPhotoParentPath(context)
        val parentPhotoDir = File(parentPathDir)
        parentPhotoDir.mkdirs()
        // Every file already in the photo folder is deleted first, so images from an earlier ad do
        // not remain.
        val files = parentPhotoDir.listFiles()
        files?.forEach {
            it.delete()
        }
        // Each image is downloaded under a temp_ name and then renamed, so temp_en.png becomes
        // en.png in the same folder.
        val localPhotoPathEn = parentPathDir + "temp_en.png"
        val localPhotoPathZh = parentPathDir + "temp_zh.png"

        ad.zLangConfigEn?.let {
            ZApiClient.downloadFile(it.imageUrl, localPhotoPathEn)
            FileUtils.rename(
                localPhotoPathEn,
                File(localPhotoPathEn).name.replace("temp_", "")
            )
        }
        ad.zLangConfigZh?.let {
            ZApiClient.downloadFile(it.imageUrl, localPhotoPathZh)
            FileUtils.rename(
                localPhotoPathZh,
                File(localPhotoPathZh).name.replace("temp_", "")
            )
        }
        // The JSON is written after both images are handled, so init reads the new config only
        // once the image steps have run.
        val cacheJson = Gson().toJson(ad)
        saveJsonToFile(SplashAdData.getLocalJsonPath(context), cacheJson)
    }

    private fun saveJsonToFile(filePath: String, jsonString: String) {
        try {
            val file = File(filePath)
            // FileOutputStream replaces any existing contents. Any exception is printed and
            // ignored, which leaves the previous or a partial file in place.
            if (!file.exists()) {
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            fos.use {
                it.write(jsonString.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the file is absent or reading throws.
     */
    private fun readJsonFromFile(filePath: String): String? {
        try {
            val file = File(filePath)
            if (file.exists()) {
                return file.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The stored id and current time are what init compares against for the ONCE and PERIOD rules.
     */
    private fun setLastShown(id: Int) {
        ZSharePreference.putInt(KEY_SHOW_AD_ID, id)
        ZSharePreference.putLong(KEY_SHOW_AD_TIME, System.currentTimeMillis())
    }

    private fun getLastShownId(): Int? {
        return ZSharePreference.getInt(KEY_SHOW_AD_ID)
    }

    private fun getLastShownTime(): Long? {
        return ZSharePreference.getLong(KEY_SHOW_AD_TIME)
    }


    /**
     * Implemented by the caller of tryLaunchActivity, which keeps the instance in the callback
     * field.
     */
    interface AdCallback {
        fun onLaunchInsideWeb(context: Context, ad: SplashAdData)
    }
}

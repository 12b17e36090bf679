/*
 * Supplies app-wide configuration to callers: construction starts two concurrent fetches that fill
 * the cached app config, translation list and upload limits. Until a fetch succeeds, readers see
 * fallbacks: built-in upload defaults, a photo limit of 5 and an empty language list. Upload
 * config is cached after its first success. App config is cached only by the fetch started in
 * init.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.AppConfigData
import com.norsarex.community.data.SoftWareData
import com.norsarex.community.data.TranslateData
import com.norsarex.community.data.UploadConfigData
import com.norsarex.community.data.UploadOssConfigData
import com.norsarex.community.utils.EmojiUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class ConfigService : BaseService() {
    private var appConfig: AppConfigData? = null
    private var uploadConfigSync: UploadConfigData? = null
    private val callbacks: CopyOnWriteArrayList<ServiceCallback> = CopyOnWriteArrayList()
    /**
     * Fallback limits served while no upload config has been fetched; the numbers map to fields by
     * constructor order.
     */
    private var uploadConfigDefault = UploadConfigData(
        UploadOssConfigData(
            "ap-hongkong",
            "astro-hk-YOUR_APP_ID",
            ""),
        30,
        15,
        20
    )
    private var translateList: List<TranslateData> = mutableListOf()
    /**
     * Both fetches run in the service's coroutine scope without waiting on each other, so getters
     * may run before either finishes.
     */
    init {
        launch {
            getAppConfig()
        }
        launch {
            getUploadConfig()
        }
    }

    // Synced upload config if already fetched, otherwise the built-in defaults
    private val uploadConfig: UploadConfigData
        get() = uploadConfigSync ?: uploadConfigDefault

    fun getUploadMaxPhotoSize(): Int {
        return uploadConfig.uploadMaxPhotoSize
    }

    fun getUploadMaxVideoDuration(): Int {
        return uploadConfig.uploadMaxVideoDuration
    }

    fun getUploadMaxVideoSize(): Int {
        return uploadConfig.uploadMaxVideoSize
    }

    fun getUploadMaxPhotoSizeThought(): Int {
        // Returns 5 until the app config fetch succeeds, or whenever the server value is null.
        return appConfig?.uploadMaxPhotoSizeThought ?: 5
    }

    /**
     * On failure the previous state is kept; on success the language list is rebuilt and emoji
     * setup runs only if the response has a like value.
     */
    private suspend fun getAppConfig() {
        when (val result = ZApiClient.apiService.getAppConfig()) {
            is HttpResult.Success -> {
                appConfig = result.value
                translateList = appConfig?.translateLanguage?.toMutableList() ?: mutableListOf()
                appConfig?.like?.let { EmojiUtil.initEmoji(it) }
            }
            else -> {}
        }
    }

    /**
     * A failed fetch is not cached, so the defaults are returned and the next call retries the
     * request.
     */
    suspend fun getUploadConfig() : UploadConfigData {
        uploadConfigSync?.let { return it }
        when (val result = ZApiClient.apiService.getUploadConfig()) {
            is HttpResult.Success -> {
                uploadConfigSync = result.value
            }
            else -> {}
        }
        return uploadConfig
    }

    /**
     * Fetches fresh config for the caller without updating the cached copy or translation list.
     */
    suspend fun getCurrentConfig() : HttpResult<AppConfigData> {
        return ZApiClient.apiService.getAppConfig()
    }

    suspend fun getSoftWareList(): HttpResult<ZBaseData<SoftWareData>> {
        return ZApiClient.apiService.getSoftWareList()
    }

    fun getTranslateLanguageList(): List<TranslateData> {
        return translateList
    }

    /**
     * The copy-on-write list lets add and remove run while another thread iterates; duplicates are
     * kept.
     */
    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

    interface ServiceCallback {

    }
}

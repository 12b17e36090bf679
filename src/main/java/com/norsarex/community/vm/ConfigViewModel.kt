/*
 * Gives the UI the current advertisement, the list of translation languages and the user's chosen
 * translation language. ConfigService and UserService come from the shared ServiceManager
 * registry, and a callback on each is registered at construction and removed in onCleared. When
 * UserService reports an update to the signed-in user, the callback looks up that user's language
 * key in ConfigService's list and posts the match through selectTranslateLiveData.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.AdvertisementData
import com.norsarex.community.data.TranslateData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.service.ConfigService
import com.norsarex.community.service.UserService

class ConfigViewModel : BaseViewModel() {

    private var selectTranslate: TranslateData? = null

    /**
     * Looks up the shared instance in ServiceManager.serviceMap and creates and stores one by
     * reflection if it is absent. The lazy delegate does this only once.
     */
    private val configService: ConfigService by lazy {
        if (ServiceManager.serviceMap[ConfigService::class.java] == null) {
            (ServiceManager.serviceMap as MutableMap<Class<*>, Any>)[ConfigService::class.java] =
                ConfigService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ConfigService::class.java] as ConfigService
    }

    private val userService: UserService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            (ServiceManager.serviceMap as MutableMap<Class<*>, Any>)[UserService::class.java] =
                UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    val selectTranslateLiveData: MutableLiveData<TranslateData> = MutableLiveData()

    private val configServiceCallback = object : ConfigService.ServiceCallback {

    }

    private val userServiceCallback = object : UserService.ServiceCallback {
        override fun onSelfUserInfoUpdate(self: UserInfoData?) {
            val transLanguage = self?.transLanguage ?: ""
            // Matches on key. A null user, or one without transLanguage, is matched against "".
            selectTranslate = getTranslateLanguageList().firstOrNull { it.key == transLanguage }
            if (selectTranslate == null){
                // Falls back to TranslateData("", "") so observers are never posted null.
                selectTranslate = TranslateData("", "")
            }
            selectTranslateLiveData.postValue(selectTranslate)
        }
    }

    init {
        configService.addCallback(configServiceCallback)
        userService.addCallback(userServiceCallback)
    }

    override fun onCleared() {
        super.onCleared()
        configService.removeCallback(configServiceCallback)
        userService.removeCallback(userServiceCallback)
    }

    suspend fun getAd(): AdvertisementData? {
        val result = configService.getCurrentConfig()
        // Any non-success result becomes null, so callers cannot tell a failure from a config
        // without an advertisement.
        return if (result is HttpResult.Success) {
            result.value.advertise
        } else {
            null
        }
    }

    fun getTranslateLanguageList(): List<TranslateData> =
        configService.getTranslateLanguageList()

    /**
     * Reads the user held by UserService directly rather than selectTranslate. Returns "" when
     * there is no user or no language.
     */
    fun getCurrentTranslate(): String = userService.currentUser?.transLanguage ?: ""
}

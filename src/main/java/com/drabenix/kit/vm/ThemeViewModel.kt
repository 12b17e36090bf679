/*
 * Exposes the app-wide theme and dark-mode state from a shared `ThemeService` as LiveData. When
 * the ViewModel is created, it registers a callback on the service and seeds both LiveData values
 * with the service's current state. After that, service updates reach observers through
 * `postValue`. Updates are forwarded to the service, and the callback is removed in `onCleared`,
 * so the service drops its reference once the ViewModel is gone.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.drabenix.kit.service.Theme
import com.drabenix.kit.service.ThemeService

class ThemeViewModel : BaseViewModel() {
    // Registers a ThemeService instance on first use, then returns the registered one
    private val themeService: ThemeService by lazy {
        if (ServiceManager.serviceMap[ThemeService::class.java] == null) {
            // The service is created reflectively through its no-argument constructor, then stored
            // in the global map so later lookups share the same instance.
            ServiceManager.serviceMap[ThemeService::class.java] = ThemeService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ThemeService::class.java] as ThemeService
    }

    val themeLiveData: MutableLiveData<Theme> = MutableLiveData<Theme>()
    val darkModeLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private val themeCallback: ThemeService.ThemeServiceCallback = object : ThemeService.ThemeServiceCallback {
        override fun onThemeUpdated(theme: Theme) {
            // `postValue` lets the service call back from any thread; observers receive the value
            // on the main thread.
            themeLiveData.postValue(theme)
        }

        override fun onModeUpdated(mode: Boolean) {
            darkModeLiveData.postValue(mode)
        }
    }

    init {
        themeService.addCallback(themeCallback)
        // The seeding happens after the callback is registered, so no update is missed in between.
        themeLiveData.postValue(themeService.theme)
        darkModeLiveData.postValue(themeService.darkMode)
    }

    fun updateTheme(theme: Theme) {
        themeService.updateUserTheme(theme)
    }

    fun updateSystemMode(darkMode: Boolean) {
        themeService.updateSystemMode(darkMode)
    }

    fun isDarkMode(): Boolean {
        // This reads the service directly, so it can already show a change that `darkModeLiveData`
        // has not delivered yet.
        return themeService.darkMode
    }

    override fun onCleared() {
        super.onCleared()
        themeService.removeCallback(themeCallback)
    }
}

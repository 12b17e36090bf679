/*
 * Turns the stored theme preference and the last reported system mode into one dark flag, applies
 * the matching skin, and notifies callbacks. The system mode is kept only in memory and starts
 * false, so FOLLOW_SYSTEM reads as light until updateSystemMode reports dark.
 */
package com.drabenix.kit.service

import com.norsarex.community.base.BaseService
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import java.util.concurrent.CopyOnWriteArrayList
import skin.support.SkinCompatManager

class ThemeService : BaseService() {
    /**
     * The copy-on-write list lets callbacks add or remove themselves during a notification loop
     * without a ConcurrentModificationException.
     */
    private val callbacks = CopyOnWriteArrayList<ThemeServiceCallback>()
    private var isSystemDarkMode: Boolean =false


    /**
     * Follow-system wins over the dark flag, so with both set the theme is FOLLOW_SYSTEM.
     */
    val theme: Theme
        get() = if (PreferenceHelper.isFollowSystem()) {
            Theme.FOLLOW_SYSTEM
        } else if (PreferenceHelper.isDarkTheme()) {
            Theme.DARK
        } else {
            Theme.LIGHT
        }

    val darkMode get() = when (theme) {
        Theme.FOLLOW_SYSTEM -> isSystemDarkMode
        Theme.LIGHT -> false
        Theme.DARK -> true
    }


    fun updateSystemMode(darkMode: Boolean) {
        // An unchanged mode returns early, so repeated reports don't reload the skin.
        if (darkMode == isSystemDarkMode) return
        isSystemDarkMode = darkMode
        resetMode()
    }

    fun updateUserTheme(theme: Theme) {
        when (theme) {
            Theme.FOLLOW_SYSTEM -> {
                // The stored dark flag is kept but ignored while following the system.
                PreferenceHelper.setThemeFollowSystem(true)
            }
            Theme.LIGHT -> {
                PreferenceHelper.setThemeFollowSystem(false)
                PreferenceHelper.setThemeDark(false)
            }
            Theme.DARK -> {
                PreferenceHelper.setThemeFollowSystem(false)
                PreferenceHelper.setThemeDark(true)
            }
        }

        // Callbacks learn the new theme before resetMode sends the resulting mode.
        for (callback in callbacks) {
            callback.onThemeUpdated(theme)
        }
        resetMode()
    }

    fun resetMode() {
        ZLog.log("设置了主题")
        val darkMode = this.darkMode
        //设置新皮肤
        if (darkMode) {
            SkinCompatManager.getInstance().loadSkin("night", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN)
        } else {
            SkinCompatManager.getInstance().restoreDefaultTheme()
        }
        for (callback in callbacks) {
            callback.onModeUpdated(darkMode)
        }
    }

    fun addCallback(callback: ThemeServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ThemeServiceCallback) {
        callbacks.remove(callback)
    }

    interface ThemeServiceCallback {
        fun onModeUpdated(dark: Boolean)
        fun onThemeUpdated(theme: Theme)
    }
}

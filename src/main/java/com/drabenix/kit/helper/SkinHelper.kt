/*
 * Gives callers the current dark-mode flag from the shared ThemeService and looks up colors
 * through the skin library, so views pick up the active skin's value for a color resource.
 */
package com.drabenix.kit.helper

import android.content.Context
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.ServiceManager
import com.drabenix.kit.service.ThemeService
import skin.support.content.res.SkinCompatResources

object SkinHelper {

    // Registers a ThemeService in the shared service map on first use
    @Suppress("UNCHECKED_CAST")
    private val themeService: ThemeService by lazy {
        if (ServiceManager.serviceMap[ThemeService::class.java] == null) {
            (ServiceManager.serviceMap as MutableMap<Class<*>, BaseService>)[ThemeService::class.java] =
                ThemeService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ThemeService::class.java] as ThemeService
    }

    fun isDarkSkin(): Boolean {
        // The first call creates or fetches the ThemeService.
        return themeService.darkMode
    }

    fun getColor(context: Context, resId: Int): Int {
        // Returns the skin's override for resId when one is active.
        return SkinCompatResources.getColor(context, resId)
    }

}

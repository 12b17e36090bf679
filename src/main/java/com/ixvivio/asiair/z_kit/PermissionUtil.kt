package com.ixvivio.asiair.z_kit

import android.content.Context

/**
 * The device module's entry to the kit's permission flow (explanation dialog, then the system
 * request).
 */
object PermissionUtil {

    /**
     * True when location permission is granted, asking for it first if needed.
     */
    suspend fun checkLocationPermission(context: Context): Boolean {
        return com.drabenix.kit.util.PermissionUtil.checkLocationPermission(context)
    }
}

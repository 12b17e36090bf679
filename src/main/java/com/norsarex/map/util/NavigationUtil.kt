/*
 * Finds which of the known map apps are installed and opens one of them with a route to a
 * coordinate. getAvailableNavigationApps keeps each MapApp whose package the package manager
 * knows. startNavigation builds that app's own deep link, restricts the intent to its package, and
 * starts it.
 */
package com.norsarex.map.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object NavigationUtil {

    /**
     * The installed map apps, in MapApp order.
     */
    fun getAvailableNavigationApps(context: Context): List<MapApp> {
        return MapApp.values().filter { isInstalled(context, it.packageName) }
    }

    private fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            // NameNotFoundException means the package isn't installed. On Android 11 and later,
            // packages the app has no visibility of also land here.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens the app's route to latitude, longitude. The coordinates are sent as they are, so they
     * must be in the system the app expects.
     */
    fun startNavigation(context: Context, app: MapApp, latitude: Double, longitude: Double, name: String?) {
        // The name is URL-encoded because it goes into a query string, and null becomes empty. The
        // Google and Huawei links send only the coordinates.
        val label = Uri.encode(name ?: "")
        val uri = when (app) {
            MapApp.GOOGLE -> "google.navigation:q=$latitude,$longitude"
            MapApp.HUAWEI -> "petalmaps://navigation?daddr=$latitude,$longitude"
            MapApp.GAODE -> "amapuri://route/plan/?dlat=$latitude&dlon=$longitude&dname=$label&dev=0&t=0"
            // The Baidu link declares gcj02 coordinates, so the app reads the given values in that
            // system.
            MapApp.BAIDU -> "baidumap://map/direction?destination=latlng:$latitude,$longitude|name:$label&coord_type=gcj02&mode=driving"
            MapApp.TENCENT -> "qqmap://map/routeplan?type=drive&tocoord=$latitude,$longitude&to=$label"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            setPackage(app.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // NEW_TASK lets a context that isn't an activity start this intent. A failure, such as
            // no matching activity, is only printed.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

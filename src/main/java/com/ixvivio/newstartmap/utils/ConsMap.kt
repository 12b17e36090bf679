/*
 * Builds SkyMap storage paths under the app's internal files directory, falling back to an empty
 * base.
 */
package com.ixvivio.newstartmap.utils

import com.ixvivio.newstartmap.MyApp

object ConsMap {
    val BASE_PATH by lazy { MyApp.instance.filesDir?.absolutePath?:"" }
    val PATH_SKYMAP_ASSETS = "SkyMap"

    val PATH_SKYMAP_DATA by lazy { BASE_PATH + "/" + PATH_SKYMAP_ASSETS }

    val PATH_SKYMAP_DATA_IMG by lazy { BASE_PATH + "/" + PATH_SKYMAP_ASSETS+"/target_types" }
    /**
     * Not lazy, so it reads BASE_PATH as soon as ConsMap first loads.
     */
    val PATH_SKYMAP_ASSETS_VER_FILE = "$BASE_PATH/SkyMap/data/ver.txt"
}

/*
 * Describes an app version offered for one platform.
 */
package com.norsarex.community.data

data class AppVersionData(
    val version :String,
    val isForce:Int,
    val platform :String,
    val description:List<String>
){
    /**
     * Only isForce equal to 1 counts as forced.
     */
    val forceUpgrade: Boolean get() {
        return isForce == 1
    }
}

package com.norsarex.community.data

data class AppVersionData(
    val version :String,
    val isForce:Int,
    val platform :String,
    val description:List<String>
){
    /**
     * Only isForce of 1 forces upgrade; any other value doesn't.
     */
    fun getForceUpgrade():Boolean{
        return isForce == 1
    }
}

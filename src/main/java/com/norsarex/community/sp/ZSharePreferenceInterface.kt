package com.norsarex.community.sp

/**
 * Key-value storage the host app gives to ZCommunitySDK.initSDK; ZSharePreference reads and writes
 * through it. A getter returns null for a key that was never stored.
 */
interface ZSharePreferenceInterface {

    fun putString(key: String, value: String)

    fun getString(key: String): String?

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String): Boolean?

    fun putInt(key: String, value: Int)

    fun getInt(key: String): Int?

    fun putLong(key: String, value: Long)

    fun getLong(key: String): Long?
}

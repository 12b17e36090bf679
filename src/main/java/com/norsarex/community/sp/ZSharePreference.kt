package com.norsarex.community.sp

import com.norsarex.community.ZCommunitySDK

/**
 * Every call goes through the nullable ZCommunitySDK.sharePreference. While it is null, writes are
 * silently dropped and every getter returns null, so callers cannot tell a missing key from
 * storage that is not set up yet.
 */
object ZSharePreference {

    /**
     * 键值对存储
     *
     * @param key 键
     * @param value 值
     */
    fun putString(key: String, value: String) {
        ZCommunitySDK.sharePreference?.putString(key, value)
    }

    /**
     * 根据 Key 得到对应的 Value
     *
     * @param key 键
     *
     * @return 对应的值
     */
    fun getString(key: String): String? {
        return ZCommunitySDK.sharePreference?.getString(key)
    }

    /**
     * 键值对存储
     *
     * @param key 键
     * @param value 值
     */
    fun putBoolean(key: String, value: Boolean) {
        ZCommunitySDK.sharePreference?.putBoolean(key, value)
    }

    /**
     * 根据 Key 得到对应的 Value
     *
     * @param key 键
     *
     * @return 对应的值
     */
    fun getBoolean(key: String): Boolean? {
        // A null result can mean either an absent key or no storage; callers must choose their own
        // default.
        return ZCommunitySDK.sharePreference?.getBoolean(key)
    }

    /**
     * 键值对存储
     *
     * @param key 键
     * @param value 值
     */
    fun putInt(key: String, value: Int) {
        ZCommunitySDK.sharePreference?.putInt(key, value)
    }

    /**
     * 根据 Key 得到对应的 Value
     *
     * @param key 键
     *
     * @return 对应的值
     */
    fun getInt(key: String): Int? {
        return ZCommunitySDK.sharePreference?.getInt(key)
    }

    /**
     * 键值对存储
     *
     * @param key 键
     * @param value 值
     */
    fun putLong(key: String, value: Long) {
        ZCommunitySDK.sharePreference?.putLong(key, value)
    }

    /**
     * 根据 Key 得到对应的 Value
     *
     * @param key 键
     *
     * @return 对应的值
     */
    fun getLong(key: String): Long? {
        return ZCommunitySDK.sharePreference?.getLong(key)
    }

}

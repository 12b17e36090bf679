/*
 * Holds one badge level: its id, icon, task, obtain state and time, and the browsed and worn
 * flags. Its name, short name and description are maps that are read only through
 * getLanguageValue.
 */
package com.norsarex.community.data

import java.io.Serializable

/**
 * The names stay private, so callers read the localised text through zName, zNameShort and zDesc.
 */
data class BadgeItemData(
    val id: Int,
    private val name: HashMap<String, String>? = null,
    private val nameShort: HashMap<String, String>? = null,
    private val description: HashMap<String, String>? = null,
    val icon: String? = null,
    val taskId: Int = 0,
    val obtain: Boolean = false,
    val obtainTime: Long = 0,
    var browsed: Boolean = false,
    var wear: Boolean = false
) : Serializable {

    var isWear: Boolean
        get() = wear
        /**
         * Without this name, the setter would compile to setWear, which has the same JVM signature
         * as the setter of wear.
         */
        @JvmName("setIsWear") set(value) {
            wear = value
        }

    val zName: String
        get() = (name ?: hashMapOf()).getLanguageValue()

    /**
     * Falls back to name when nameShort is missing; when both are missing, an empty map is read.
     */
    val zNameShort: String
        get() = (nameShort ?: name ?: hashMapOf()).getLanguageValue()

    val zDesc: String
        get() = (description ?: hashMapOf()).getLanguageValue()
}

/*
 * Holds one serializable country record plus a mutable flag.
 */
package com.norsarex.community.data

import java.io.Serializable

/**
 * 国家信息
 */
data class CountryData(
    val id: Int,
    val name: String,
    val code: String,
    val group: String,
    val icon: String,
    val createTime: Int
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isTop: Boolean = false
}

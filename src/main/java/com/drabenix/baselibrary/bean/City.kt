/*
 * Immutable record of three strings: city, country and province, compared by value.
 */
package com.drabenix.baselibrary.bean

data class City(
    val city: String,
    val country: String,
    val province: String
)

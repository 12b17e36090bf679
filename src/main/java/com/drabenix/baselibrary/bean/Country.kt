/*
 * Immutable record of four strings, including both name and name_en, compared by value.
 */
package com.drabenix.baselibrary.bean

data class Country(
    val code: String,
    val flag: String,
    val name: String,
    val name_en: String
)

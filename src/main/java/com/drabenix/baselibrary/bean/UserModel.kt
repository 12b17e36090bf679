/*
 * Immutable record of id and type strings plus an Attributes value, whose own equals affects
 * equality.
 */
package com.drabenix.baselibrary.bean

data class UserModel(
    val attributes: Attributes,
    val id: String,
    val type: String
)

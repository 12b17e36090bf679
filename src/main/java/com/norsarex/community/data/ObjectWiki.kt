/*
 * Holds an object entry with ra, dec, vmag, sizes and con, and every field is nullable.
 */
package com.norsarex.community.data

data class ObjectWiki(
        val id: Long?,
        val title: String?,
        val description: String?,
        val ra: Double?,
        val dec: Double?,
        val vmag: Double?,
        val sizeX: Int?,
        val sizeY: Int?,
        val con: String?
)

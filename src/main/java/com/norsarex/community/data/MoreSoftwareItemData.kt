/*
 * Pairs a software entry's id with its name; it is Serializable so MoreSoftwareData can hold it.
 */
package com.norsarex.community.data

import java.io.Serializable

data class MoreSoftwareItemData(
    val id: Int,
    val name: String
): Serializable

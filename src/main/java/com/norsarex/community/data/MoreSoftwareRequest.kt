/*
 * Sends system entries as id-name pairs but self entries only as name strings.
 */
package com.norsarex.community.data

data class MoreSoftwareRequest(
    val onsystem: MutableList<MoreSoftwareItemData>?,
    val onself: MutableList<String>?
)

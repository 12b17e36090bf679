/*
 * Immutable record of three strings; supportMaxSize is kept as text, not a number.
 */
package com.drabenix.baselibrary.bean

data class SetAttach(
    val supportFileExt: String,
    val supportImgExt: String,
    val supportMaxSize: String
)

/*
 * Pairs an image id with optional source and attachment strings, null by default.
 */
package com.drabenix.kit.ui.common

data class JSImageResultData(
    val id: String,
    val src: String? = null,
    val attachment: String? = null
)

/*
 * Holds a list of image strings and an index into that list.
 */
package com.drabenix.kit.ui.common

data class JSPreviewData(
    val index: Int,
    val images: List<String>
)

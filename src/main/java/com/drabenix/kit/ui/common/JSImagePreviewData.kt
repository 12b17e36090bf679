/*
 * Holds an image's id, source, width and height, all as strings.
 */
package com.drabenix.kit.ui.common

data class JSImagePreviewData(
    val id: String,
    val src: String,
    val width: String,
    val height: String
)

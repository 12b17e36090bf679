/*
 * Translation request: the text, an optional language and an isRichText flag.
 */
package com.norsarex.community.data

data class CommonTranslateBody(
    val text: String,
    val language: String?,
    val isRichText: Boolean
)

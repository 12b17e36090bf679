/*
 * Translated text along with its source and target language values.
 */
package com.norsarex.community.data

data class CommonTranslateResult(
    val targetText: String,
    val sourceLang: String,
    val targetLang: String
)

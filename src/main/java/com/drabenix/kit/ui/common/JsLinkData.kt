/*
 * Pairs a link's text, which can be reassigned, with its fixed href.
 */
package com.drabenix.kit.ui.common

data class JsLinkData(
    var text: String,
    val href: String
)

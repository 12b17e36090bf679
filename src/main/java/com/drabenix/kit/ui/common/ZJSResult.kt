/*
 * Wraps optional typed data with an error code, 0 by default, and an optional message.
 */
package com.drabenix.kit.ui.common

data class ZJSResult<T>(
    val errcode: Int = 0,
    val errmsg: String? = null,
    val data: T? = null,
) {
}

/*
 * A key-value pair with a mutable flag that marks whether it is selected.
 */
package com.norsarex.community.data

import java.io.Serializable

data class TranslateData(
    val key: String,
    val value: String,
    var isSelect: Boolean = false
) : Serializable

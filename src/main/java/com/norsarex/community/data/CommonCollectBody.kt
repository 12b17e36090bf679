/*
 * Names an item by type and id, and collect defaults to null.
 */
package com.norsarex.community.data

data class CommonCollectBody(
    val itemType: String,
    val itemId: Int,
    val collect: Boolean? = null,
)

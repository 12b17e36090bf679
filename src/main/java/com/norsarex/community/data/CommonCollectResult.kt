/*
 * Holds an item's collect count and its isCollected flag.
 */
package com.norsarex.community.data

data class CommonCollectResult(
    val collectCount: Long,
    val isCollected: Boolean
)

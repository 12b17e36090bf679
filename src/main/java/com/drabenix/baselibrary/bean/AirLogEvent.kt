/*
 * Immutable holder pairing a string-to-string map with a separate keyData string; equality
 * compares both.
 */
package com.drabenix.baselibrary.bean

data class AirLogEvent(
    val map: Map<String , String>,
    val keyData: String
)

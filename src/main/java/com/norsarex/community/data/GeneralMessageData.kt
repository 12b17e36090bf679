/*
 * Pairs a raw category string with a count and resolves that string to a MessageType, falling back
 * to UNKNOWN.
 */
package com.norsarex.community.data

data class GeneralMessageData(private val category: String, var total: Int) {

    val zCategory: MessageType get() {
        MessageType.values().forEach {
            if (it.value == category) {
                return it
            }
        }
        return MessageType.UNKNOWN
    }
}

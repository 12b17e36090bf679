/*
 * Pairs a MessageTag with an optional payload of any type, null by default.
 */
package com.ixvivio.asiair.util.eventbus

data class MyMessage(val tag: MessageTag, val body: Any? = null)

/*
 * Holds a lambda that takes no arguments and does nothing when called.
 */
package com.ixvivio.community.vm

val getHistoryCallback = { }

/*
 * Error callback that does nothing beyond printing the stack trace.
 */
package com.ixvivio.asiair.activity

val ReconnectErrorHandler = { it: Throwable -> it.printStackTrace() }

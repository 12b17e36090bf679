/*
 * Only prints the stack trace; the error goes no further.
 */
package com.ixvivio.asiair.activity

val ThresholdErrorHandler = { it: Throwable -> it.printStackTrace() }

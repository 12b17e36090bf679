/*
 * Handles a throwable only by printing its stack trace.
 */
package com.ixvivio.asiair.activity

val BleScanErrorHandler = { it: Throwable -> it.printStackTrace() }

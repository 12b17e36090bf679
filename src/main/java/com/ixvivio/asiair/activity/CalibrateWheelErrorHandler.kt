/*
 * Handles any throwable passed in by printing its stack trace.
 */
package com.ixvivio.asiair.activity

val CalibrateWheelErrorHandler = { it: Throwable -> it.printStackTrace() }

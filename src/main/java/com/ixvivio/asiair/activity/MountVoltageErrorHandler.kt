/*
 * Prints the stack trace of any throwable given, nothing else.
 */
package com.ixvivio.asiair.activity

val MountVoltageErrorHandler = {it:Throwable-> it.printStackTrace() }

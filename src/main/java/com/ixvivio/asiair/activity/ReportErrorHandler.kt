/*
 * Prints the throwable's stack trace and otherwise swallows the error.
 */
package com.ixvivio.asiair.activity

val ReportErrorHandler = { it: Throwable -> it.printStackTrace() }

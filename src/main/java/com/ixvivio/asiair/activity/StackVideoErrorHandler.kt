package com.ixvivio.asiair.activity

/**
 * Only prints the stack trace, so a bad stack event goes no further.
 */
val StackVideoErrorHandler = { it: Throwable -> it.printStackTrace() }

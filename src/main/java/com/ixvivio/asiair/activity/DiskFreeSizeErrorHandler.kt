/*
 * Takes a throwable and just prints its stack trace.
 */
package com.ixvivio.asiair.activity

val DiskFreeSizeErrorHandler = {it:Throwable->it.printStackTrace()}

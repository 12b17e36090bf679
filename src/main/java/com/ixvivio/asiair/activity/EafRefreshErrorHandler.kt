/*
 * Typed error callback that only prints the throwable's stack trace.
 */
package com.ixvivio.asiair.activity

val EafRefreshErrorHandler: (Throwable) -> Unit = {it->it.printStackTrace()}

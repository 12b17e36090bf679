/*
 * Error callback that prints the throwable's stack trace to standard error.
 */
package com.ixvivio.asiair.vm

object PrintStackTraceErrorCallback : (Throwable) -> Unit{
    override  operator fun invoke(p1:Throwable): Unit {
        p1.printStackTrace()
    }
}

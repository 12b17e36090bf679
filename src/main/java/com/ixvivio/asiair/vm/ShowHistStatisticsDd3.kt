package com.ixvivio.asiair.vm

/**
 * Error callback that prints the stack trace and swallows the error.
 */
object ShowHistStatisticsDd3 : (Throwable) -> Unit{
    override   operator fun invoke(p1:Throwable): Unit {
        p1.printStackTrace()
    }
}

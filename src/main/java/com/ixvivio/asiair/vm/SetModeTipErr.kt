package com.ixvivio.asiair.vm

/**
 * Error callback that only prints the stack trace.
 */
object SetModeTipErr : (Throwable) -> Unit{
    override   operator fun invoke(p1:Throwable): Unit {
        p1.printStackTrace()
    }
}

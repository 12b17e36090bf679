package com.ixvivio.asiair.vm

/**
 * Error callback that prints the stack trace; the error goes no further.
 */
object DealWithDataDd7 : (Throwable) -> Unit{
    override  operator fun invoke(p1:Throwable): Unit {
        p1.printStackTrace()
    }
}

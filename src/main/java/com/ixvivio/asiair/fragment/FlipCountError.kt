/*
 * Error handler for the meridian flip countdown that only prints the stack trace.
 */
package com.ixvivio.asiair.fragment

internal object FlipCountError : (Throwable)->Unit{
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

}

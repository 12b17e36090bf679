/*
 * Usable wherever a (Throwable) -> Unit is expected; it only prints the stack trace.
 */
package com.ixvivio.asiair.activity

object GotoPlateSolveTimerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable){
        e.printStackTrace()
    }
}

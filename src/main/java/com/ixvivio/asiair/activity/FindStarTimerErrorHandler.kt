/*
 * Stateless singleton function object that handles a Throwable only by printing its stack trace.
 */
package com.ixvivio.asiair.activity

object FindStarTimerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable){
        e.printStackTrace()
    }
}

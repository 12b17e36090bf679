/*
 * Singleton (Throwable) -> Unit callback that prints each error's stack trace to standard error.
 */
package com.ixvivio.asiair.activity

object AnnotateTimerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable){
        e.printStackTrace()
    }
}

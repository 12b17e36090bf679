/*
 * Function object that prints any throwable it receives, usable as an error handler.
 */
package com.ixvivio.asiair.activity

internal object PrintStackTraceAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }

}

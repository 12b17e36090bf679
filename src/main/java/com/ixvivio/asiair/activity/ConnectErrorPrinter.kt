package com.ixvivio.asiair.activity

/**
 * Error consumer that only prints the stack trace and does not rethrow.
 */
object ConnectErrorPrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

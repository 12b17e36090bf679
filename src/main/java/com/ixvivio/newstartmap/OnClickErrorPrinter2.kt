package com.ixvivio.newstartmap

internal object OnClickErrorPrinter2 : Function1<Throwable, Unit> {
    /**
     * Prints the stack trace only; the error goes no further.
     */
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}

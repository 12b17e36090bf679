package com.ixvivio.newstartmap

internal object OnClickErrorPrinter4 : Function1<Throwable, Unit> {
    /**
     * Stack trace is printed and the error is otherwise ignored.
     */
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}

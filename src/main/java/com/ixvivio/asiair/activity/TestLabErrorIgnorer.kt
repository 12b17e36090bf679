package com.ixvivio.asiair.activity

/**
 * Swallows every throwable without printing it, unlike the other handlers here.
 */
private object TestLabErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Get exception, but would do nothing.
    }
}

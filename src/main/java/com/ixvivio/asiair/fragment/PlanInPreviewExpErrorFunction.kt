package com.ixvivio.asiair.fragment

/**
 * Exposure countdown errors are only printed.
 */
internal val exceptionordError: (Throwable) -> Unit = {
    it.printStackTrace()
}

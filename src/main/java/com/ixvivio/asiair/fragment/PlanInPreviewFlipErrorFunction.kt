/*
 * Error consumer that only prints the stack trace and swallows the error.
 */
package com.ixvivio.asiair.fragment

internal val flipCountErrorFunction: (Throwable) -> Unit = {
    it.printStackTrace()
}

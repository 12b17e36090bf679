/*
 * Error consumer that only prints the stack trace; the error goes no further.
 */
package com.ixvivio.asiair.fragment

internal val uploadError: (Throwable) -> Unit = {
    it.printStackTrace()
}

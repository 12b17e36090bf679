/*
 * Error consumer that only prints the throwable's stack trace and swallows it.
 */
package com.ixvivio.asiair.fragment

internal val imageReceiveErrorFunction: (Throwable) -> Unit = {
    it.printStackTrace()
}

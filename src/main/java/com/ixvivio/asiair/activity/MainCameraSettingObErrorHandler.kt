/*
 * Prints a Throwable's stack trace and does nothing else, for use as an error handler.
 */
package com.ixvivio.asiair.activity

private object MainCameraSettingObErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}

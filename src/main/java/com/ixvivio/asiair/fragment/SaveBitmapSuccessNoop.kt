/*
 * Success handler for a bitmap save that ignores the returned string.
 */
package com.ixvivio.asiair.fragment

object SaveBitmapSuccessNoop : (String) -> Unit {

    override fun invoke(result: String) {}
}

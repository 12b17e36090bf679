/*
 * Creates a new ObservableBoolean on every call, starting false.
 */
package com.ixvivio.asiair.vm

import androidx.databinding.ObservableBoolean

object ShowHistTextInit : () -> ObservableBoolean{
    override   operator fun invoke()=ObservableBoolean(false)
}

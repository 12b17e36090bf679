/*
 * Each call creates its own ObservableInt starting at 3, never shared.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object ImageHeightInitializer : Function0<ObservableInt> {
    override fun invoke(): ObservableInt = ObservableInt(3)
}

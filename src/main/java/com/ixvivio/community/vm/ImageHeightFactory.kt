/*
 * Produces a new observable integer that starts at 3 on each call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object ImageHeightFactory : Function0<ObservableInt> {
    override fun invoke() = ObservableInt(3)
}

/*
 * Supplies a fresh ObservableInt starting at 3, one new instance per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object HInit : () -> ObservableInt {
            override fun invoke() =
                ObservableInt(3)
        }

/*
 * Supplies a fresh ObservableInt starting at zero, one new instance per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object FavoriteCountInit : () -> ObservableInt {
            override fun invoke() = ObservableInt(0)
        }

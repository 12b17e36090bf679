/*
 * Supplies a fresh ObservableBoolean starting false, one new instance per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object HasStackDurationInit : () -> ObservableBoolean {
            override fun invoke() =
                ObservableBoolean(false)
        }

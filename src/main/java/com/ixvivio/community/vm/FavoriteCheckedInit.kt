/*
 * Supplies a fresh ObservableBoolean starting true, one new instance per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object FavoriteCheckedInit : () -> ObservableBoolean {
            override fun invoke() = ObservableBoolean(true)
        }

/*
 * Supplies a fresh ObservableBoolean starting false, giving one new instance per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object HasTvContentTakePhotoDateInit : () -> ObservableBoolean {
            override fun invoke() =
                ObservableBoolean(false)
        }

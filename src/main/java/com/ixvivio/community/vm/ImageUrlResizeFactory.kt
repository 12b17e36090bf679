/*
 * Creates a new empty observable string each time it is invoked.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

private object ImageUrlResizeFactory : Function0<ObservableField<String>> {
    override fun invoke() = ObservableField("")
}

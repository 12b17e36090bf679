/*
 * Supplies a fresh observable string, initially empty, on every invocation.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

private object ImageUrlFactory : Function0<ObservableField<String>> {
    override fun invoke() = ObservableField("")
}

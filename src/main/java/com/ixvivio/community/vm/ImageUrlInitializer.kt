/*
 * Each call returns a new ObservableField holding an empty string.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

private object ImageUrlInitializer : Function0<ObservableField<String>> {
    override fun invoke(): ObservableField<String> = ObservableField("")
}

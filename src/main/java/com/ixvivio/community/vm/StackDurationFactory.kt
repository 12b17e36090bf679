/*
 * Singleton factory returning a new ObservableField holding an empty string on each call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

object StackDurationFactory : () -> ObservableField<String> {
    override fun invoke(): ObservableField<String> {
        return ObservableField("")
    }

}

/*
 * Each call produces a new ObservableBoolean whose initial value is true.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object ApprovedInitializer : Function0<ObservableBoolean> {
    override fun invoke(): ObservableBoolean = ObservableBoolean(true)
}

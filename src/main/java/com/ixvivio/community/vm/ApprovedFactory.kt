/*
 * Creates a new observable boolean that starts out true on every call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object ApprovedFactory : Function0<ObservableBoolean> {
    override fun invoke() = ObservableBoolean(true)
}

/*
 * Lazily returns the host activity's view-model store, so fragments share activity-scoped view
 * models; this requires an attached fragment.
 */
package com.ixvivio.asiair.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

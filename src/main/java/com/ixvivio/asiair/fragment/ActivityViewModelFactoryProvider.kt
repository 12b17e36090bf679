/*
 * Lazily returns the host activity's default view-model factory, so activity-scoped view models
 * resolve through it; this requires the fragment to be attached.
 */
package com.ixvivio.asiair.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Supplies AirMainViewModel to the ViewModel provider with a constructor argument taken from the
 * activity.
 */
package com.ixvivio.asiair.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.vm.AirMainViewModel

/**
 * Builds AirActivity's AirMainViewModel with the activity's Rx lifecycle provider.
 */
class AirMainViewModelFactory(private val activity: AirActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read, so any requested class receives an AirMainViewModel.
        return AirMainViewModel(activity.rxLifecycleProvider) as T
    }
}

package com.ixvivio.asiair.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.vm.TelescopeSettingViewModel

/**
 * Builds AirActivity's TelescopeSettingViewModel with the activity as context and its Rx
 * lifecycle provider.
 */
class TelescopeSettingViewModelFactory(private val activity: AirActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TelescopeSettingViewModel(activity, activity.rxLifecycleProvider) as T
    }
}

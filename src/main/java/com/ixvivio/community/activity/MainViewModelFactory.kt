/*
 * Builds MainViewModel for ViewModelProvider. Any other requested class throws
 * IllegalArgumentException.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.community.vm.MainViewModel

class MainViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of MainViewModel, so asking for ViewModel
        // itself also returns a new MainViewModel.
        return if (modelClass.isAssignableFrom(MainViewModel::class.java))
            MainViewModel() as T
        else
            throw IllegalArgumentException(" unKnown ViewModel class ")
    }
}

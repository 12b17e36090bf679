/*
 * Builds PublishWorkVM from the activity and its lifecycle provider for ViewModelProvider. Any
 * other requested class throws IllegalArgumentException.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.community.vm.PublishWorkVM

class PublishVmFactory(private val activity: PublishWorkActivity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(PublishWorkVM::class.java))
            PublishWorkVM(activity, activity.rxLife) as T
        else
            throw IllegalArgumentException(" unKnown ViewModel class ")
    }
}

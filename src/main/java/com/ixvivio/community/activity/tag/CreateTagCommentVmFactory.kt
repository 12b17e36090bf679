/*
 * Builds CreateTagCommentVm from the activity and its lifecycle provider for ViewModelProvider.
 * Any other requested class throws IllegalArgumentException.
 */
package com.ixvivio.community.activity.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.community.vm.tag.CreateTagCommentVm

class CreateTagCommentVmFactory(private val activity: CreateTagCommentActivity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CreateTagCommentVm::class.java))
            CreateTagCommentVm(activity, activity.rxLife) as T
        else
            throw IllegalArgumentException(" unKnown ViewModel class ")
    }
}

/*
 * Builds TodayHighlightNewVM for the fragment and wires its callbacks back into the fragment:
 * header height refresh, data binding of the header and the page, and scrolling or opening the
 * editor after init.
 */
package com.ixvivio.community.nextpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.community.vm.TodayHighlightNewVM

@Suppress("UNCHECKED_CAST")
class TodayHighlightNewVMFactory (
    private val fragment: TodayHighlightNewFragment
) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any requested class that is neither TodayHighlightNewVM nor a supertype of it,
        // which is what lets the final unchecked cast hold.
        if (!modelClass.isAssignableFrom(TodayHighlightNewVM::class.java)) {
            throw IllegalArgumentException(" unKnown ViewModel class ")
        }

        val vm = TodayHighlightNewVM(fragment.mContext, fragment, fragment.rxLife)
        vm.call = {
            //刷新高度
            fragment.refreshHeaderHeight()
        }
        vm.callBing = {
            fragment.headerView.binding?.vm = vm
            fragment.headerView.binding?.executePendingBindings()

            fragment.binding.vm = vm
            fragment.binding.executePendingBindings()

        }
        vm.callAfterInit = {

            if (fragment.commint) {
                if (vm.list.size > 0) {
                    fragment.moveToComment()
                } else {
                    fragment.openEdit(false)
                }
            } else if (vm.listFirst.size > 0) {
                fragment.moveToComment()
            }
            fragment.commint = false
        }

        return vm as T
    }
}

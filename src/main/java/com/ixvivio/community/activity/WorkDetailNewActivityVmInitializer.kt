/*
 * Obtains the activity's TodayHighlightNewDetailsVM through a custom factory and wires the view
 * model's callbacks back into the activity. ViewModelProvider reuses an instance already stored
 * in the activity's vmStore, so the factory and this wiring run only when none exists yet.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixvivio.community.vm.TodayHighlightNewDetailsVM

class WorkDetailNewActivityVmInitializer(private val activity: WorkDetailNewActivity) :
    () -> TodayHighlightNewDetailsVM {
    override fun invoke(): TodayHighlightNewDetailsVM {
        return ViewModelProvider(
            activity.vmStore, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(TodayHighlightNewDetailsVM::class.java)) {
                        return TodayHighlightNewDetailsVM(
                            activity,
                            activity.rxLife
                        ).apply {
                            call = {
                                activity.refreshHeaderHeight()
                            }
                            // callBing attaches the view model to the header binding, skipped when
                            // that binding is null, and to the activity binding;
                            // executePendingBindings applies each at once.
                            callBing = {
                                val detailsVm = this
                                activity.headerView.binding?.apply {
                                    vm = detailsVm
                                    executePendingBindings()
                                }
                                activity.binding.apply {
                                    vm = detailsVm
                                    executePendingBindings()
                                }
                            }
                            // callAfterInit acts on the commint flag once: with comments in the
                            // list it scrolls to them, with an empty list it opens the editor, and
                            // the flag is cleared either way so later calls do nothing.
                            callAfterInit = {
                                if (activity.commint) {
                                    if (list.size > 0) {
                                        activity.moveToComment()
                                    } else {
                                        activity.openEdit(false)
                                    }
                                }
                                activity.commint = false
                            }
                        } as T
                    }
                    // Any other requested class is rejected.
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            }
        )[TodayHighlightNewDetailsVM::class.java]
    }
}

/*
 * Obtains the activity's TodayHighlightNewDetailsVM through a custom factory and wires the view
 * model's callbacks back into the activity. ViewModelProvider reuses an instance already stored
 * in vmStore, so the factory and this wiring run only when none exists yet.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.ixvivio.community.vm.TodayHighlightNewDetailsVM

class WorkDetailNewActivityVmInitializer(private val activity: WorkDetailNewActivity) :
    () -> TodayHighlightNewDetailsVM {
    /**
     * For this view model, whose factory keeps the activity: unlike the activity's own store it is
     * not kept across a configuration change, and it is cleared at the activity's destroy.
     */
    private val vmStore = ViewModelStore().also { store ->
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) store.clear()
        })
    }

    override fun invoke(): TodayHighlightNewDetailsVM {
        return ViewModelProvider(
            vmStore, object : ViewModelProvider.Factory {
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

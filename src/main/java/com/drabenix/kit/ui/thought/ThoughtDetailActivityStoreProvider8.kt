package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's store on each invoke rather than capturing it once.
 */
class ThoughtDetailActivityStoreProvider8(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}

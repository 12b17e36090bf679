/*
 * Returns the activity's own view model store, so view models resolved through it share its
 * lifetime.
 */
package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ThoughtDetailStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Reads the activity's default factory on every invoke, not at construction.
 */
class ThoughtDetailActivityFactoryProvider3 (private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

/*
 * Hands back the activity's default view model factory on each call, so it can be passed wherever
 * a function returning a factory is expected.
 */
package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ThoughtDetailFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda1 : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.`activity` = activity
    }

    override fun invoke(): ViewModelProvider.Factory {
        // Reads the activity's default factory each time this function is invoked.
        return activity.defaultViewModelProviderFactory
    }
}

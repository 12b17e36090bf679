package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda3 : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.`activity` = activity
    }

    override fun invoke(): ViewModelProvider.Factory {
        // Same as ViewModelFactoryLambda1: the activity's default factory, read on each call.
        return activity.defaultViewModelProviderFactory
    }
}

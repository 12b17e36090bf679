package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda4 : () -> ViewModelStore {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.`activity` = activity
    }

    override fun invoke(): ViewModelStore {
        // Same as ViewModelStoreLambda2: view models are scoped to the activity's store.
        return activity.viewModelStore
    }
}

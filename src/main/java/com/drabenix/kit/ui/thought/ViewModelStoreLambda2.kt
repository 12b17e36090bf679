package com.drabenix.kit.ui.thought

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda2 : () -> ViewModelStore {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.`activity` = activity
    }

    override fun invoke(): ViewModelStore {
        // Uses the activity's store, so view models live as long as the activity.
        return activity.viewModelStore
    }
}

/*
 * Supplies a LifecycleProvider tied to the activity's lifecycle, so Rx subscriptions can be bound
 * to its Lifecycle.Event stream.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.Lifecycle

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider

/**
 * 初始化rxLife
 */
class WorkDetailNewActivityRxLifeInitializer(private val activity: WorkDetailNewActivity) :
    () -> LifecycleProvider<Lifecycle.Event> {
    override fun invoke(): LifecycleProvider<Lifecycle.Event> {
        return AndroidLifecycle.createLifecycleProvider(activity)
    }
}

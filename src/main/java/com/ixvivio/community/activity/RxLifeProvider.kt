/*
 * Supplies a lifecycle provider tied to the activity, so Rx streams can be bound to events such as
 * ON_DESTROY.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider

class RxLifeProvider(private val activity: PublishWorkActivity) :
    Function0<LifecycleProvider<Lifecycle.Event>> {
    override fun invoke() = AndroidLifecycle.createLifecycleProvider(activity)
}

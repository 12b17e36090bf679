/*
 * Supplies an RxLifecycle provider bound to the fragment's lifecycle, building a new one on every
 * invocation.
 */
package com.ixvivio.community.nextpage

import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider

class RxLifeProvider (private val fragment: TodayHighlightNewFragment) : () ->LifecycleProvider<Lifecycle.Event>{
    override fun invoke(): LifecycleProvider<Lifecycle.Event> =AndroidLifecycle.createLifecycleProvider(fragment)
}

/*
 * Coroutine body that keeps a ThoughtCreateActivity and, when invoked, calls its tryCreate with
 * false.
 */
package com.drabenix.kit.ui.thought

import kotlinx.coroutines.CoroutineScope

class InitEvent23Coroutine : suspend (CoroutineScope) -> Unit {
    private val activity: ThoughtCreateActivity

    constructor(activity: ThoughtCreateActivity) {
        this.`activity` = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        activity.tryCreate(false)
    }
}

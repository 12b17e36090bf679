/*
 * Coroutine body that waits 300 ms and then shows the soft keyboard for the activity, the same
 * delay used after a topic is picked.
 */
package com.drabenix.kit.ui.thought

import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SelectUserShowKeyboard : suspend (CoroutineScope) -> Unit {
    private val activity: ThoughtCreateActivity

    constructor(activity: ThoughtCreateActivity) {
        this.`activity` = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        KeyboardUtils.showSoftInput(activity)
    }
}

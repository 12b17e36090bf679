/*
 * Coroutine body that waits 300 ms, shows the expanded action panel and the block label, then
 * slides the action bar into place.
 */
package com.drabenix.kit.ui.thought

import android.view.View
import com.norsarex.community.anim.ViewAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InitEvent6Coroutine : suspend (CoroutineScope) -> Unit {
    private val activity: ThoughtCreateActivity

    constructor(activity: ThoughtCreateActivity) {
        this.`activity` = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val layoutHeight: Int
        delay(300)
        activity.mBinding.clActionExpand.visibility = View.VISIBLE
        activity.mBinding.tvBlock.visibility = View.VISIBLE
        // The height is read after the panel is made visible. If the panel has not been laid out
        // yet, the height is 0 and the bar does not move.
        layoutHeight = activity.mBinding.clActionExpand.height
        // Slides the action bar up from below by the height of the expanded panel
        ViewAnimator.animate(activity.mBinding.clAction).translationY(layoutHeight.toFloat(), 0f).accelerate().duration(150).start()
    }
}

/*
 * Chains the NCP animations: when the small-scale animation ends and hasNext is set, the big-scale
 * animation starts with the x, y and tot values captured at construction.
 */
package com.ixvivio.asiair.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画监听类
 */
class SmallScaleNcpAnimationListener(
    private val hasNext: Boolean,
    private val fragment: PaInPreviewFragment,
    private val x: Double,
    private val y: Double,
    private val tot: Double
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        if (hasNext) {
            fragment.doBigScaleNCPAnimation(x, y, tot)
        }
    }

    /**
     * Nothing needs to happen when the animation starts.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
    }

}

/*
 * Fades item views in while the list scrolls in either direction. Each call starts a new
 * ObjectAnimator on the view's alpha, from the configured starting value up to fully opaque, with
 * the configured duration and interpolator.
 */
package com.ixvivio.community.adapter.recyclerview.animators

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.LinearInterpolator

import com.ixvivio.newstartmap.view.recyclerview.ItemAnimator

/**
 * 渐变透明度的效果
 */

class AlphaInItemAnimator(
        private val from: Float = 0f,
        private val duration: Long=500,
        private val interpolator: TimeInterpolator = LinearInterpolator()
) : ItemAnimator {
    override fun scrollUpAnim(v: View) {
        ObjectAnimator.ofFloat(v, "alpha", from, 1f).setDuration(duration).apply {
            // The label picks the class's interpolator, because inside apply the bare name refers
            // to the animator's own property.
            interpolator = this@AlphaInItemAnimator.interpolator
            start()
        }
    }

    /**
     * This matches scrolling up: with the defaults a view goes from alpha 0 to 1 in 500 ms.
     */
    override fun scrollDownAnim(v: View) {
        ObjectAnimator.ofFloat(v, "alpha", from, 1f).setDuration(duration).apply {
            interpolator = this@AlphaInItemAnimator.interpolator
            start()
        }
    }
}

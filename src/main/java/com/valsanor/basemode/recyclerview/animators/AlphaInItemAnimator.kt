/*
 * Item animator that fades each view from the `from` alpha up to fully opaque, with the same fade
 * for scrolling up and down. Each call builds and starts a new ObjectAnimator on the view's alpha
 * property, using the duration in milliseconds and one interpolator instance shared by all runs.
 */
package com.valsanor.basemode.recyclerview.animators

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.LinearInterpolator

import com.valsanor.basemode.recyclerview.ItemAnimator

/**
 * <p/>
 * RecyclerView.setItemAnimator(new AlphaInItemAnimator());
 */
class AlphaInItemAnimator(
    private val from: Float = 0f,
    private val duration: Long = 500,
    private val interpolator: TimeInterpolator = LinearInterpolator()
) : ItemAnimator {

    override fun scrollUpAnim(v: View) {
        val animator = ObjectAnimator.ofFloat(v, "alpha", *floatArrayOf(from, 1f))
            .setDuration(duration)
        animator.interpolator = interpolator
        animator.start()
    }

    override fun scrollDownAnim(v: View) {
        val animator = ObjectAnimator.ofFloat(v, "alpha", *floatArrayOf(from, 1f))
            .setDuration(duration)
        animator.interpolator = interpolator
        animator.start()
    }
}

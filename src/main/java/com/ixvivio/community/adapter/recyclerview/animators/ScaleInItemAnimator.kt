package com.ixvivio.community.adapter.recyclerview.animators

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.LinearInterpolator
import com.ixvivio.community.adapter.recyclerview.ItemAnimator

/**
 * Grows each item view from a smaller scale to full size while the list scrolls.
 */
class ScaleInItemAnimator(
    private val from: Float = 0.5f,
    private val duration: Long = 300,
    private val interpolator: TimeInterpolator = LinearInterpolator()
) : ItemAnimator {

    override fun scrollUpAnim(v: View) {
        scaleIn(v)
    }

    override fun scrollDownAnim(v: View) {
        scaleIn(v)
    }

    private fun scaleIn(v: View) {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(v, "scaleX", from, 1f),
            ObjectAnimator.ofFloat(v, "scaleY", from, 1f)
        )
        set.duration = duration
        set.interpolator = interpolator
        set.start()
    }
}

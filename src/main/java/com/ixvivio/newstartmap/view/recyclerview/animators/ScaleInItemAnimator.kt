/*
 * Animates a row as it scrolls into view, scaling it up from a fraction of its size to full size.
 * Both scroll directions use the same scale-in.
 */
package com.ixvivio.newstartmap.view.recyclerview.animators

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.LinearInterpolator
import com.ixvivio.newstartmap.view.recyclerview.ItemAnimator

/**
 * <p/>
 * RecyclerView.setItemAnimator(new ScaleInItemAnimator());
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

    // Grows the row from `from` to its full size on both axes.
    private fun scaleIn(v: View) {
        // Both axes run together with one duration and interpolator; with the defaults a row grows
        // from 0.5 to 1 over 300 ms at a steady rate.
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

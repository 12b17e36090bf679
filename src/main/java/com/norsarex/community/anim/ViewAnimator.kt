/*
 * Builds and runs groups of property animations on one or more views through a fluent builder.
 * animate collects the views into an AnimationBuilder. Each property call adds one ObjectAnimator
 * per view, while duration, delay, repeat count, interpolator and the end callback are held until
 * start. start applies the repeat count to each animator, plays them together in one AnimatorSet
 * that carries the shared settings, starts it, and wraps it in a ViewAnimator. That handle can
 * change the interpolator, cancel the set, or cancel it when a lifecycle owner is destroyed.
 */
package com.norsarex.community.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A running group of property animations on some views, started by AnimationBuilder.start.
 * Usage: ViewAnimator.animate(view).alpha(1f, 0f).duration(300).start().
 */
class ViewAnimator private constructor(private val animatorSet: AnimatorSet) {

    companion object {
        fun animate(vararg views: View): AnimationBuilder = AnimationBuilder(views.toList())
    }

    fun interpolator(interpolator: Interpolator): ViewAnimator {
        // Acts on the child animators directly, because AnimationBuilder.start has already started
        // the set.
        animatorSet.childAnimations.forEach { it.interpolator = interpolator }
        return this
    }

    fun cancel() {
        animatorSet.cancel()
    }

    /**
     * Cancels the animation when the owner is destroyed, so an endless animation does not outlive
     * its screen.
     */
    fun attachLifecycle(owner: LifecycleOwner): ViewAnimator {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself before cancelling, so it acts once and is no
                    // longer held by the owner's lifecycle.
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
        return this
    }

    class AnimationBuilder internal constructor(private val views: List<View>) {
        private val animators = mutableListOf<Animator>()
        /**
         * Covers only the next property call, because property resets it after reading it.
         */
        private var nextValueInDp = false
        private var duration = 300L
        private var startDelay = 0L
        /**
         * 0 plays each animator once; start copies this value to every animator.
         */
        private var repeatCount = 0
        private var interpolator: Interpolator? = null
        private var onStop: (() -> Unit)? = null

        /**
         * The values of the next property call are in dp and converted to pixels.
         */
        fun dp(): AnimationBuilder {
            nextValueInDp = true
            return this
        }

        private fun property(name: String, values: FloatArray): AnimationBuilder {
            // Uses the first view's screen density for all views, and a factor of 1 when there are
            // no views. For example, 8dp at density 2.75 becomes 22px.
            val density = views.firstOrNull()?.resources?.displayMetrics?.density ?: 1f
            // Converts into a new array, so the caller's vararg values stay unchanged.
            val px = if (nextValueInDp) FloatArray(values.size) { values[it] * density } else values
            nextValueInDp = false
            // Adds one animator per view, all with the same values. With a single value,
            // ObjectAnimator animates from the property's current value to that value.
            views.forEach { animators.add(ObjectAnimator.ofFloat(it, name, *px)) }
            return this
        }

        fun translationX(vararg x: Float) = property("translationX", x)

        fun translationY(vararg y: Float) = property("translationY", y)

        fun alpha(vararg alpha: Float) = property("alpha", alpha)

        fun rotation(vararg rotation: Float) = property("rotation", rotation)

        fun scaleX(vararg scaleX: Float) = property("scaleX", scaleX)

        fun scaleY(vararg scaleY: Float) = property("scaleY", scaleY)

        fun pivotX(pivotX: Float): AnimationBuilder {
            // Sets the pivot on each view at once rather than animating it, so the pivot stays
            // after the animation ends.
            views.forEach { it.pivotX = pivotX }
            return this
        }

        fun pivotY(pivotY: Float): AnimationBuilder {
            views.forEach { it.pivotY = pivotY }
            return this
        }

        fun duration(duration: Long): AnimationBuilder {
            this.duration = duration
            return this
        }

        fun startDelay(startDelay: Long): AnimationBuilder {
            this.startDelay = startDelay
            return this
        }

        /**
         * Each property animation repeats on its own; ValueAnimator.INFINITE repeats forever.
         */
        fun repeatCount(repeatCount: Int): AnimationBuilder {
            this.repeatCount = repeatCount
            return this
        }

        fun accelerate(): AnimationBuilder {
            interpolator = AccelerateInterpolator()
            return this
        }

        fun interpolator(interpolator: Interpolator): AnimationBuilder {
            this.interpolator = interpolator
            return this
        }

        fun onStop(onStop: () -> Unit): AnimationBuilder {
            this.onStop = onStop
            return this
        }

        fun start(): ViewAnimator {
            // The cast holds because every entry comes from ObjectAnimator.ofFloat. RESTART makes
            // each repeat start again from the first value.
            animators.forEach {
                (it as ValueAnimator).repeatCount = repeatCount
                it.repeatMode = ValueAnimator.RESTART
            }
            val set = AnimatorSet()
            set.playTogether(animators)
            // A duration set on the AnimatorSet replaces each child's own duration.
            set.duration = duration
            set.startDelay = startDelay
            interpolator?.let { set.interpolator = it }
            // An AnimatorSet also reports its end after cancel, so onStop runs both on finish and
            // on cancel. With INFINITE repeats it runs only on cancel.
            onStop?.let { stop ->
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        stop()
                    }
                })
            }
            set.start()
            return ViewAnimator(set)
        }
    }
}

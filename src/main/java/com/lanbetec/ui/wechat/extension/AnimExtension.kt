/*
 * Animates a view's layout height to expand or collapse it over 300 ms, then runs a caller
 * callback. Opening shows the view and grows it from 0 to the fixed height given at construction.
 * Closing shrinks it from its current laid-out height to 0 and hides it with GONE.
 */
package com.lanbetec.ui.wechat.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class AnimExtension(private val height : Int) {

    companion object {

        fun newInstance(height: Int): AnimExtension = AnimExtension(height)

    }

    /**
     * 打开动画
     */
    fun openAnim(v: View, action: () -> Unit = {}) {

        v.visibility = View.VISIBLE
        createDropAnimator(v, 0, height).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    action.invoke()
                }
            })
            start()
        }

    }

    /**
     * 关闭动画
     */
    fun closeAnimate(view: View, action : () -> Unit = {}) {

        // Starting from view.height means a view caught mid-open at 150 px collapses from 150
        // rather than from the full height.
        createDropAnimator(view, view.height, 0).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    action.invoke()
                }
            })
            start()
        }

    }

    private fun createDropAnimator(v: View, start: Int, end: Int): ValueAnimator {
        var animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { valueAnimator ->
            var value = valueAnimator.animatedValue as Int
            val layoutParams = v.layoutParams
            layoutParams.height = value
            // Reassigning layoutParams makes the view request a new layout, so each frame's height
            // is applied.
            v.layoutParams = layoutParams
        }
        animator.duration = 300
        return animator
    }

}

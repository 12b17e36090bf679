/*
 * Plays a brief pulse on a view: it scales up by a fifth around its own centre and back again,
 * wrapped in an animation set.
 */
package com.ixvivio.newstartmap.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

object AnimationUtils {
    fun animScaleIn(view: View?) {
        val scaleAnimation = ScaleAnimation(
            1f, 1.2f, 1f, 1.2f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 100
        scaleAnimation.fillAfter = true //保留动画结束后效果
        scaleAnimation.repeatMode = Animation.REVERSE //逆向还原
        // One reversed repeat gives 100 ms up to 1.2 and 100 ms back to 1.0, so fillAfter holds
        // the normal size.
        scaleAnimation.repeatCount = 1
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        view?.startAnimation(animationSet)
    }
}

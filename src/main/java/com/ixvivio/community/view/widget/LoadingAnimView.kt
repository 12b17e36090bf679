/*
 * The loading mark shown while a search runs: the spinner of the popups, turned by startAnim until
 * the view leaves its window.
 */
package com.ixvivio.community.view.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.lxj.xpopup.widget.LoadingView

class LoadingAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LoadingView(context, attrs) {

    private val turn = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    fun startAnim() {
        if (!turn.isStarted) turn.start()
    }

    override fun onDetachedFromWindow() {
        turn.cancel()
        super.onDetachedFromWindow()
    }
}

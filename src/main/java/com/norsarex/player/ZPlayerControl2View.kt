/*
 * Holds the ControlWrapper handed over by attach and uses it for taps when listener is unset.
 * getView returns the layout itself, so the whole covering layer, not only the icon, is what the
 * controller adds. The other IControlComponent callbacks are empty, so visibility, progress and
 * lock changes leave the layer as it is.
 */
package com.norsarex.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * 界面描述：播放控制层
 * Covers the video: a tap goes to the ClickListener when one is set, otherwise it toggles play.
 * A play icon shows while paused.
 */
class ZPlayerControl2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    /**
     * Null until attach runs; a tap before then with no listener set does nothing.
     */
    private var mControlWrapper: ControlWrapper? = null
    private val playIcon = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        visibility = View.GONE
    }
    var listener: ClickListener? = null

    init {
        addView(playIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            // When listener is set, click() yields Unit, which is non-null, so togglePlay runs
            // only while listener is null.
            listener?.click() ?: mControlWrapper?.togglePlay()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {}

    override fun onPlayStateChanged(playState: Int) {
        // Any state other than STATE_PAUSED hides the icon, so it goes away as soon as play
        // resumes or the state moves on.
        playIcon.visibility = if (playState == VideoView.STATE_PAUSED) View.VISIBLE else View.GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}

    interface ClickListener {
        fun click()
    }
}

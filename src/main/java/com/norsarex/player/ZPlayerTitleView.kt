/*
 * A title bar that appears only during full-screen playback. It starts hidden, and the callbacks
 * decide its visibility. onPlayerStateChanged shows it for player state 11 when controls are
 * showing and unlocked, and onVisibilityChanged toggles it with an animation only while full
 * screen. onLockStateChanged and onPlayStateChanged can also hide it. The back button leaves full
 * screen by forcing portrait orientation and then calling stopFullScreen. Each player-state change
 * also re-checks the video's shape to show or hide a text block, and pads the title container away
 * from a display cutout.
 */
package com.norsarex.player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 界面描述：标题栏控制器
 */
class ZPlayerTitleView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IControlComponent {
    private var mControlWrapper: ControlWrapper? = null
    private var mTitleContainer: ConstraintLayout? = null

    private var back: ImageView? = null

    init {
        // Starts GONE so nothing shows until a callback makes it visible.
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.z_layout_video_title_view, this, true)

        mTitleContainer = findViewById(R.id.title_container)
        back = mTitleContainer?.findViewById(R.id.back)
        back?.setOnClickListener {
            val activity: Activity = PlayerUtils.scanForActivity(context)
            // Outside full screen a tap on back does nothing, and inside it the orientation is
            // requested before stopFullScreen runs.
            if (mControlWrapper!!.isFullScreen) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mControlWrapper!!.stopFullScreen()
            }
        }
        // During init mControlWrapper is still null, so this has no effect; onPlayerStateChanged
        // repeats it once attach has run.
        updateBackButtonByOrientation()
    }

    private fun updateBackButtonByOrientation() {
        mControlWrapper?.let { controlWrapper ->
            val size = controlWrapper.getVideoSize()
            val width = size[0]
            val height = size[1]

            // Width not greater than height counts as portrait, so 1080x1920 and a square 720x720
            // show tv_block, while 1920x1080 hides it.
            val isPortrait = width <= height

            val tvBlock = findViewById<TextView>(R.id.tv_block)
            tvBlock?.visibility = if (isPortrait) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }


    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // Outside full screen the request is ignored, and the bar keeps whatever visibility it
        // already has.
        if (!mControlWrapper!!.isFullScreen) {
            return
        }
        if (isVisible) {
            // Checking the current visibility keeps the animation from replaying when the bar is
            // already in the requested state.
            if (visibility == GONE) {
                visibility = VISIBLE
                anim?.let { startAnimation(it) }
            }
        } else {
            if (visibility == VISIBLE) {
                visibility = GONE
                anim?.let { startAnimation(it) }
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        // Play states not listed here leave the visibility unchanged.
        when (playState) {
            -1, 0,
            1, 2,
            5, 8
            -> visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        updateBackButtonByOrientation()
        when (playerState) {
            // Any player state other than 11 hides the bar, even if controls are showing.
            11 -> {
                if (mControlWrapper!!.isShowing && !mControlWrapper!!.isLocked) {
                    visibility = VISIBLE
                }
            }
            else -> visibility = GONE
        }
        // With no Activity found, the cutout padding step is skipped.
        val activity = PlayerUtils.scanForActivity(context) ?: return
        if (mControlWrapper!!.hasCutout()) {
            val orientation = activity.requestedOrientation
            val cutoutHeight: Int = mControlWrapper!!.getCutoutHeight()
            // With cutoutHeight 80, landscape pads the left by 80, reverse landscape pads the
            // right by 80, and portrait clears the padding. Other orientations keep the previous
            // padding.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mTitleContainer!!.setPadding(cutoutHeight, 0, 0, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mTitleContainer!!.setPadding(0, 0, cutoutHeight, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mTitleContainer!!.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Unlocking shows the bar directly, without the full-screen and showing checks used in
        // onPlayerStateChanged.
        if (isLocked) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    override fun setProgress(duration: Int, position: Int) {

    }
}

/*
 * A control-layer overlay that covers the video before and during preparation. It inflates a
 * layout holding a thumbnail, a start button, a loading spinner, a mobile-network warning and a
 * cover image, and onPlayStateChanged switches among them as the play state changes. The
 * ControlWrapper passed to attach is the handle used to start playback, both from the warning's
 * confirm button and from the whole-view click set by setClickStart, so attach must run before
 * either click. setCover loads an image into the cover with Glide, and taps on the cover are
 * passed to the listener given to setContainerClickListener.
 */
package com.norsarex.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoViewManager

class ZPlayerPrepareView : FrameLayout, IControlComponent {

    /**
     * Set only by attach and read with !! in the start clicks, so a start click before attach
     * throws.
     */
    private var mControlWrapper: ControlWrapper? = null

    private var mThumb: ImageView? = null
    private var mStartPlay: ImageView? = null
    private var mLoading: ProgressBar? = null
    private var mNetWarning: FrameLayout? = null

    private var coverView: ImageView? = null
    private var listener: ZPlayerControl2View.ClickListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.z_layout_video_prepare_view, this, true)
        mThumb = findViewById(R.id.thumb)
        mStartPlay = findViewById(R.id.start_play)
        mLoading = findViewById(R.id.loading)
        mNetWarning = findViewById(R.id.net_warning_layout)
        coverView = findViewById(R.id.iv_cover)
        // The listener field is read when the click happens, so setContainerClickListener may be
        // called before or after init.
        coverView?.setOnClickListener { listener?.click() }

        // Confirm playback on a mobile network
        findViewById<View>(R.id.status_btn)!!.setOnClickListener {
            mNetWarning?.visibility = View.GONE
            // The flag is set on the process-wide VideoViewManager instance, so it is not limited
            // to this player, and it is set before start is called.
            VideoViewManager.instance().setPlayOnMobileNetwork(true)
            mControlWrapper!!.start()
        }
    }

    @SuppressLint("CheckResult")
    fun setCover(cover: String?) {
        // centerCrop scales the image to fill the cover view and crops whatever overflows.
        val builder: RequestBuilder<Drawable> =
            Glide.with(context).load(cover).centerCrop()
        builder.into(coverView!!)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setClickStart() {
        // This replaces any earlier click listener on the overlay, so a tap on any part of it that
        // does not handle the click itself starts playback.
        setOnClickListener { mControlWrapper!!.start() }
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    fun setContainerClickListener(listener: ZPlayerControl2View.ClickListener?) {
        this.listener = listener
    }

    /**
     * States -1, 3, 4, 5, 6 and 7 hide the overlay. State 1 shows it with only the spinner among
     * the three controls, state 8 shows it and lifts the warning above its siblings, and state 0
     * restores the thumbnail and start button. Any other value leaves every visibility as it was.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1, 3, 4,
            5, 6 -> {
                visibility = View.GONE
            }
            1 -> {
                // Raising the overlay keeps the spinner above other components in the same parent.
                bringToFront()
                visibility = View.VISIBLE
                mStartPlay!!.visibility = View.GONE
                mNetWarning!!.visibility = View.GONE
                mLoading!!.visibility = View.VISIBLE
            }
            8 -> {
                visibility = View.VISIBLE
                mNetWarning!!.visibility = View.VISIBLE
                mNetWarning!!.bringToFront()
            }
            7 -> {
                visibility = View.GONE
            }
            0 -> {
                visibility = View.VISIBLE
                bringToFront()
                mLoading!!.visibility = View.GONE
                mNetWarning!!.visibility = View.GONE
                mStartPlay!!.visibility = View.VISIBLE
                mThumb!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {}

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }
}

package com.norsarex.player

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.GestureVideoController

/**
 * 界面描述：视频控制器
 * The controller set on a VideoView; addDefaultControlComponent adds the prepare overlay, the
 * title bar and the control layer.
 */
class ZController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GestureVideoController(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = 0

    /**
     * With isLive the video cannot be sought, and a tap anywhere runs click instead of pausing.
     */
    fun addDefaultControlComponent(isLive: Boolean = false, click: (() -> Unit)? = null) {
        val clickListener = click?.let {
            object : ZPlayerControl2View.ClickListener {
                override fun click() {
                    it()
                }
            }
        }
        val prepareView = ZPlayerPrepareView(context)
        prepareView.setClickStart()
        prepareView.setContainerClickListener(clickListener)
        val controlView = ZPlayerControl2View(context)
        controlView.listener = clickListener
        addControlComponent(prepareView, ZPlayerTitleView(context), controlView)
        setCanChangePosition(!isLive)
    }
}

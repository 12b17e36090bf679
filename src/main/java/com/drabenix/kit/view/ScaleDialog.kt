package com.drabenix.kit.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.drabenix.astronet.R

/**
 * The translucent full-screen theme gives the dialog no title and a see-through background.
 */
class ScaleDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    // 用于展示缩放视图的容器
    private var contentView: ViewGroup? = null
    // 遮罩层
    private var shadowView: View? = null

    /**
     * 设置遮罩层透明度
     * @param alpha 透明度值，范围 [0,1]，0 为完全透明，1 为完全不透明
     */
    fun setShadowAlpha(alpha: Float) {
        // 确保 shadowView 不为空
        shadowView?.let {
            // 设置遮罩层的透明度
            it.alpha = alpha
        }
    }

    /**
     * 获取当前遮罩层透明度
     * @return 返回当前遮罩层透明度值
     */
    fun getShadowAlpha(): Float {
        // This returns 0 before onCreate has run, because the shadow view isn't found until then.
        // setShadowAlpha does nothing before that point.
        return shadowView?.alpha ?: 0f
    }

    /**
     * 设置 Dialog 的内容视图，加载 z_dialog_scale.xml 布局。
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.z_dialog_scale)
        contentView = findViewById(R.id.content_layout)
        shadowView = findViewById(R.id.shadow_view)
        // Dialog has its window by the time onCreate runs.
        val window = window!!
        // Together with the transparent status bar, these flags let the content draw behind the
        // status bar.
        window.decorView.systemUiVisibility = systemUiVisibility
        // Without this flag, statusBarColor and navigationBarColor have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        // 让 Dialog 占满全屏
        val lp = window.attributes
        // lp is only edited here. The changes take effect when it is assigned back below, after
        // the cutout mode is set.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT

        // 设置底部导航栏颜色
        window.navigationBarColor = Color.TRANSPARENT
        // 设置 Dialog 的窗口类型
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)

        // 如果是 P 及以上的版本，还需要此配置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This lets the window extend into the display cutout area. The field only exists from
            // API 28.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = lp
        setCanceledOnTouchOutside(false)
        // Neither the back key nor a touch outside closes the dialog, so the caller must dismiss
        // it.
        setCancelable(false)
    }

    /**
     * 获取 systemUiVisibility 的标志位。
     *
     * @return 标志位
     */
    protected val systemUiVisibility: Int
        get() = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    /**
     * 向内容容器动态添加 View。
     *
     * @param zoomableView 要添加的 View
     * @param lp           该 View 的布局参数
     */
    fun addView(zoomableView: View, lp: FrameLayout.LayoutParams?) {
        // A view added before onCreate is dropped, because contentView is still null.
        contentView?.addView(zoomableView, lp)
    }

}

/*
 * Bottom-anchored dialog that spans the screen width, takes its height in dp and hides the status
 * and navigation bars. Callers set the height through setDialogHeight before show, because show
 * reads the stored height when it sizes the window and only then calls the base show. Once the
 * dialog starts, onStart applies the fullscreen and immersive flags to the window.
 */
package com.drabenix.astronet.util.yyUtil

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.drabenix.astronet.R

class EnergyDialog(context: Context) : Dialog(context) {
    var mContext: Context

    init {
        this.mContext = context
    }

    /**
     * Runs after the base start, so the immersive flags are set on the dialog's own decor view
     * each time it is shown.
     */
    override fun onStart() {
        super.onStart()
        // 隐藏android底部虚拟按键
        val window = getWindow()
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }
    }

    /**
     * All sizing and placement happen here, before super.show, so the window attributes are
     * already in place when the dialog appears.
     */
    override fun show() {
        val window = getWindow()
        if (null != window) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val dm: DisplayMetrics? = DisplayMetrics()
            val wm: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetric: DisplayMetrics = DisplayMetrics()
            wm.getDefaultDisplay().getMetrics(displayMetric)
            val screenWidth = displayMetric.widthPixels
            val screenWidthDp = displayMetric.density
            val screenDensityDpi = displayMetric.densityDpi
            // Converts the screen width from pixels to dp. For example, 1080 px at density 3.0
            // gives 360 dp, which dp2px below turns back into about 1080 px, so the dialog spans
            // the full width.
            val width = (screenWidth / screenWidthDp).toInt()

            // A height of 0 means setDialogHeight was never called, so the height falls back to
            // 262 dp.
            if (height == 0f) {
                window.getAttributes().height = SizeUtils.dp2px(262f)
            } else {
                window.getAttributes().height = SizeUtils.dp2px(height)
            }
            window.getAttributes().width = SizeUtils.dp2px(width.toFloat())
            window.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent)); // 设置最底层背景色为透明色
            // Anchors the dialog to the bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
        super.show()
    }


    /**
     * Height in dp. It is read only by show, and 0 selects the default.
     */
    private var height: Float = 0f

    /**
     * Returns this so it can be chained before show. A call made after show has no effect until
     * the next show.
     */
    fun setDialogHeight(height: Float): EnergyDialog {
        this.height = height
        return this
    }

}

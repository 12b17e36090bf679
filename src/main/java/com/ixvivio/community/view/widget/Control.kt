/*
 * Watches the soft keyboard over a screen: once initContentLayout runs, each change between shown
 * and hidden goes to the listener, until onDestory. The keyboard counts as shown when it covers
 * more than a quarter of the watched view's window.
 */
package com.ixvivio.community.view.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class Control private constructor(
    private val activity: Activity,
    private val layout: RSoftInputLayout2?,
    private val listener: RSoftInputLayout2.OnEmojiLayoutChangeListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    constructor(listener: RSoftInputLayout2.OnEmojiLayoutChangeListener, layout: RSoftInputLayout2, activity: Activity) :
            this(activity, layout, listener)

    /** onShow runs when the keyboard comes up, onHide when it goes. */
    constructor(activity: Activity, onShow: () -> Unit, onHide: () -> Unit) :
            this(activity, null, RSoftInputLayout2.OnEmojiLayoutChangeListener { _, isKeyBoard, _ -> if (isKeyBoard) onShow() else onHide() })

    private var content: View? = null
    private var keyboardShown = false

    fun initContentLayout() {
        val view: View = layout ?: activity.findViewById<View>(android.R.id.content)
        content = view
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val view = content ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val windowHeight = view.rootView.height
        val keyboardHeight = windowHeight - frame.bottom
        val shown = keyboardHeight > windowHeight / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            listener.onEmojiLayoutChange(false, shown, if (shown) keyboardHeight else 0)
        }
    }

    fun onDestory() {
        content?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        content = null
    }
}

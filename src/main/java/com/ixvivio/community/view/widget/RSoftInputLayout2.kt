/*
 * Layout that holds an input area and the views that move with the soft keyboard. Control watches
 * it and tells an OnEmojiLayoutChangeListener when the keyboard shows or hides.
 */
package com.ixvivio.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RSoftInputLayout2 : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * isEmojiShow: an emoji panel stands in for the keyboard; isKeyBoard: the keyboard shows;
     * keyboardHeight: the part of the window it covers, in pixels.
     */
    fun interface OnEmojiLayoutChangeListener {
        fun onEmojiLayoutChange(isEmojiShow: Boolean, isKeyBoard: Boolean, keyboardHeight: Int)
    }
}

package com.valsanor.basemode.recyclerview

import android.view.View

/**
 * Animation of a row as it is bound, chosen by the scroll direction.
 */
interface ItemAnimator {
    fun scrollDownAnim(v: View)
    fun scrollUpAnim(v: View)
}

package com.ixvivio.community.adapter.recyclerview

import android.view.View

/**
 * BaseViewAdapter calls these with the item's root view while binding.
 */
interface ItemAnimator {
    fun scrollUpAnim(v: View)
    fun scrollDownAnim(v: View)
}

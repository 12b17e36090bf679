/*
 * Animations the adapter plays on a bound item's root view, chosen by scroll direction.
 */
package com.ixvivio.newstartmap.view.recyclerview

import android.view.View

interface ItemAnimator {
    fun scrollDownAnim(v: View)
    fun scrollUpAnim(v: View)
}

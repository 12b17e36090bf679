/*
 * Mutable view and depth pair. set fills both fields, and clear resets them to null and zero.
 */
package github.hotstu.autoskeleton

import android.view.View

internal class LayeredViewHolder(var view: View? = null, var depth: Int = 0) {
    operator fun set(v: View, depth: Int) {
        view = v
        this.depth = depth
    }

    fun clear() {
        view = null
        depth = 0
    }

}

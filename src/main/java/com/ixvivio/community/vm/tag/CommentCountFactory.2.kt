/*
 * Returns a new observable counter starting at zero on every call, so callers never share an
 * instance.
 */
package com.ixvivio.community.vm.tag

import androidx.databinding.ObservableInt

private object CommentCountFactory : () -> ObservableInt {
        override fun invoke(): ObservableInt {
            return ObservableInt(0)
        }
}

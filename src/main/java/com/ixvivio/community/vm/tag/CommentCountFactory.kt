/*
 * Supplies a fresh ObservableInt starting at zero each time it is invoked.
 */
package com.ixvivio.community.vm.tag

import androidx.databinding.ObservableInt

object CommentCountFactory: Function0<ObservableInt> {
    override fun invoke(): ObservableInt {
        return ObservableInt(0)
    }

}

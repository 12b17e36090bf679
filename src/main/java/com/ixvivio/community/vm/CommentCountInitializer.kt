/*
 * Each call returns a new ObservableInt starting at -1, separate per caller.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object CommentCountInitializer : Function0<ObservableInt> {
    override fun invoke(): ObservableInt = ObservableInt(-1)
}

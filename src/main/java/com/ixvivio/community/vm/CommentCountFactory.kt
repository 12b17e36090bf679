/*
 * Creates a new observable integer initialised to -1 on every call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object CommentCountFactory : Function0<ObservableInt> {
    override fun invoke() = ObservableInt(-1)
}

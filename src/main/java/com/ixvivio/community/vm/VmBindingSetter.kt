/*
 * Sets the held TodayHighlightNewVM as a binding's vm variable, returning false when the layout
 * lacks it.
 */
package com.ixvivio.community.vm

import androidx.databinding.ViewDataBinding

import com.ixvivio.community.BR

private class VmBindingSetter(private val vm: TodayHighlightNewVM) : Function1<ViewDataBinding, Boolean> {
    override fun invoke(it: ViewDataBinding): Boolean {
        return it.setVariable(BR.vm, vm)
    }
}

/*
 * Sets the given view model as a binding's vm variable and returns setVariable's result; a null
 * binding throws.
 */
package com.ixvivio.community.vm

import androidx.databinding.ViewDataBinding
import com.ixvivio.community.BR

private class BindViewModelFunction(private val vm: TodayHighlightNewDetailsVM) : Function1<ViewDataBinding?, Boolean> {
    override fun invoke(it: ViewDataBinding?) = it!!.setVariable(BR.vm, vm)
}

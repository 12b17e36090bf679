/*
 * Sets the vm variable only on ActivitySearchHisitemBindingnewBinding rows; other bindings are
 * left untouched, yet true is returned either way.
 */
package com.ixvivio.community.vm

import androidx.databinding.ViewDataBinding
import com.ixvivio.community.BR
import com.ixvivio.community.databinding.ActivitySearchHisitemBindingnewBinding

class SearchNewVMHistoryBindAction(private val vm: SearchNewVM) : (ViewDataBinding) -> Boolean {
    override fun invoke(bindView: ViewDataBinding): Boolean {
        if (bindView is ActivitySearchHisitemBindingnewBinding)
            bindView.setVariable(BR.vm, vm)
        return true
    }

}

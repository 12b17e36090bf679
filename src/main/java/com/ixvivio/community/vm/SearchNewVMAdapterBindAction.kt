/*
 * Applied to each row binding, this sets BR.ac from vm.context on every binding, and passes the
 * imageView and item to vm.onDoubleItemClick only for ItemTodayHighlightMulBindLayoutBinding rows
 * whose item is non-null.
 */
package com.ixvivio.community.vm

import androidx.databinding.ViewDataBinding
import com.ixvivio.community.BR
import com.ixvivio.community.databinding.ItemTodayHighlightMulBindLayoutBinding

class SearchNewVMAdapterBindAction(private val vm: SearchNewVM) :
    (ViewDataBinding) -> Boolean {
    override fun invoke(bindView: ViewDataBinding): Boolean {
        bindView.setVariable(BR.ac, vm.context)
        if (bindView is ItemTodayHighlightMulBindLayoutBinding) {
            bindView.item?.apply {
                vm.onDoubleItemClick(bindView.imageView, this)
            }
        }
        // True is returned for every binding, including those the type check skips.
        return true
    }
}

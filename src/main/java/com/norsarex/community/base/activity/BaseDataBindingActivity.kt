/*
 * Fills initLayout by setting the getResLayout layout as content view through data binding, and
 * unbinds that binding on destroy.
 */
package com.norsarex.community.base.activity

import androidx.databinding.ViewDataBinding
import com.norsarex.community.base.ktx.buildDataBinding

abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {

    protected lateinit var mBinding: T

    final override fun initLayout() {
        mBinding = buildDataBinding(getResLayout())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers an activity destroyed before initLayout assigned the binding.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
    }


    abstract fun getResLayout(): Int

}

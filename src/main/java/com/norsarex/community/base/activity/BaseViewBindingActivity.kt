/*
 * Inflates the view binding named by the subclass's type argument and makes its root the content
 * view.
 */
package com.norsarex.community.base.activity

import androidx.viewbinding.ViewBinding
import com.norsarex.community.base.ktx.buildViewBinding

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {

    lateinit var mBinding: T

    final override fun initLayout() {
        mBinding = buildViewBinding<T>(javaClass,layoutInflater)!!
        setContentView(mBinding.root)
    }

}

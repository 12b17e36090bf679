/*
 * Holds a view binding inflated in onCreateView from the subclass's type argument and clears it in
 * onDestroyView, so no view references outlive the view.
 */
package com.norsarex.community.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norsarex.community.base.ktx.buildViewBinding

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseFragment() {

    private var binding: T? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val mBinding: T
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = buildViewBinding<T>(javaClass, inflater, container)!!
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}

/*
 * Mirrors the activity hook sequence for fragments, but runs initArgs through initData from
 * onViewCreated, once the view exists. mContext goes through requireContext, so it throws when the
 * fragment is not attached.
 */
package com.norsarex.community.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

abstract class BaseFragment : Fragment() {


    /**
     * @return 上下文对象
     */
    val mContext: Context
        get() = requireContext()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initVD()
        initView()
        initEvent()
        initData()
    }

    open fun initArgs() {}

    open fun initVD() {}

    open fun initView() {}

    open fun initEvent() {}

    open fun initData() {}

    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        // Uses the view lifecycle owner, so observers are dropped when the view is destroyed and
        // are not stacked when it is recreated.
        observe(viewLifecycleOwner) { block(it) }
    }

    /**
     * Call form of observeKt: observeKt(liveData) { ... }.
     */
    @JvmName("observeKtOf")
    protected fun <T> observeKt(liveData: LiveData<T>, block: (T) -> Unit) {
        liveData.observeKt(block)
    }

}

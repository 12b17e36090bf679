/*
 * Gives fragments a shared skeleton: onCreate passes saved state to initArgs, and onCreateView
 * returns the lazily inflated binding with this fragment bound as presenter. onActivityCreated
 * then runs initView followed by either lazyLoad or loadData(true). Visibility hints toggle
 * visible and call onVisible, which by default calls lazyLoad. autoWired reads typed values from
 * the arguments bundle.
 */
package com.ixvivio.newstartmap.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ixvivio.newstartmap.BR

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {
    protected val TAG = javaClass.simpleName
    var mProgressDialog: ProgressDialog? = null
    protected var delayToTransition = false
    protected var hasLoadOnce: Boolean = false
    var isDestory: Boolean = false
    protected var isPrepared: Boolean = false
    protected var lazyLoad: Boolean = false
    protected var visible: Boolean = false
    var isLogin = true
    var mPrompt = "加载中…"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        retainInstance = true
        initView()
        // Subclasses can set lazyLoad in initArgs or initView to pick this branch.
        if (lazyLoad) {
            lazyLoad()
        } else {
            loadData(true)
        }

    }

    open fun initArgs(savedInstanceState: Bundle?) {}

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun lazyLoad() {

    }

    protected var autoRefresh = true

    /**
     * Throws if read while the fragment is not attached.
     */
    val mContext by lazy { context!! }

    /**
     * Inflated without a parent; onCreateView returns its root for the system to attach.
     */
    val mBinding by lazy { DataBindingUtil.inflate<VB>(layoutInflater, getLayoutId(), null, false) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding.setVariable(BR.presenter, this)
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    protected open fun onVisible() {
        lazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads userVisibleHint after super has stored it, so visible matches the new hint.
        if (userVisibleHint) {
            visible = true
            onVisible()
        } else {
            visible = false
            onInvisible()
        }
    }

    protected fun onInvisible() {

    }

    /**
     * Returns null when there are no arguments at all, ignoring t; t is only the fallback for a
     * missing or null key.
     */
    protected fun <T> autoWired(key: String, t: T? = null): T? {
        val arguments = arguments
        if (arguments != null) {
            return findWired(arguments, key, t)
        }
        return null
    }


    private fun <T> findWired(bundle: Bundle, key: String, t: T? = null): T? {
        var value = t
        // A missing key and a key mapped to null both keep the default.
        if (bundle.get(key) != null) {
            try {
                value = bundle.get(key) as T
            } catch (e: ClassCastException) {
                e.printStackTrace()
                value = null
            }

        }
        return value
    }

    override fun onDestroy() {
        isDestory = true
        super.onDestroy()
    }
}

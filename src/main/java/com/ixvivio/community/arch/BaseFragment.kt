/*
 * Base fragment that defers one-time setup: initView runs each time a view is created, while
 * lazyInit runs on the first onResume where the fragment is not hidden, and runs again after the
 * view is destroyed and recreated.
 */
package com.ixvivio.community.arch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.orhanobut.logger.LogUtil

/**
 * 懒加载：Fragment 第一次可见时在 onResume() 中调用 lazyInit()，视图销毁后重置
 */
abstract class BaseFragment : Fragment() {
    /**
     * 当前Fragment是否已经加载过了
     */
    private var isLoaded = false
    private val TAG = BaseFragment::class.simpleName

    abstract fun lazyInit()
    override fun onResume() {
        super.onResume()
        // A fragment that resumes while hidden is skipped here, so lazyInit waits for a later
        // onResume.
        if (!isLoaded && !isHidden) {
            lazyInit()
            LogUtil.i(TAG, "lazyInit !")
            isLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes lazyInit run again once a new view is created and resumed.
        isLoaded = false
    }


    abstract fun initView(rootVIew: View)

}

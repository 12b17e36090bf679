/*
 * Base fragment that logs attach and detach and keeps the host Activity in mActivity. It also
 * offers a helper that hides the navigation and status bars.
 */
package com.ixvivio.asiair.fragment

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.ixvivio.asiair.util.LogUtil

open class BaseFragment : Fragment() {
    var mActivity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.e("生命周期", "onAttach$this")
        // Throws ClassCastException if the host context is not an Activity.
        mActivity = context as Activity
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.e("生命周期", "onDetach$this")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

     fun setFullScreen2023(activity: Activity) {
        try {
            // navbar visibility
            // statusbar visibility
            if (BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(activity)) {
                BarUtils.setNavBarVisibility(activity, false)
            }
            if (BarUtils.isStatusBarVisible(activity)) {
                BarUtils.setStatusBarVisibility(activity, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

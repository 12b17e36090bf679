/*
 * Gives every screen a shared lifecycle skeleton: onCreate requests content transitions, sets up
 * the immersive status bar, inflates the layout through the lazy binding, binds the activity as
 * presenter and registers it with ActivityManager. It then runs initView and triggers
 * loadData(true), either at once or, if delayToTransition is set, when the window's enter
 * transition ends. onDestroy removes the transition listener and the registration. Activity
 * results are dispatched to runnables keyed by request code, and the screen is kept awake only
 * between onResume and onPause.
 */
package com.ixvivio.newstartmap.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionListenerAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.ixvivio.newstartmap.BR
import com.ixvivio.newstartmap.R
import com.ixvivio.newstartmap.utils.StatusBarUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.newstartmap.utils.manager.ActivityManager
import java.lang.ref.WeakReference

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), Presenter {
    protected val TAG = this.javaClass.simpleName
    var mProgressDialog: ProgressDialog? = null
    protected var delayToTransition = false
    var isResume = false
    var isLogin = true
    var _isVisible = true
    /**
     * Registered with ActivityManager in onCreate and removed in onDestroy; the same lazily built
     * instance is used for both, so the removal matches.
     */
    val softBitmap: WeakReference<Activity> by lazy { WeakReference<Activity>(this) }
    private var immersionBar: ImmersionBar? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    protected var autoRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, which happens on the first
        // access to mBinding below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        PLog.e(TAG)
        changeStatus()
        // The first touch of mBinding inflates getLayoutId() and calls setContentView.
        mBinding.setVariable(BR.presenter, this)
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this@BaseActivity
        ActivityManager.instance.addActivity(softBitmap)
        try {
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Subclasses must set delayToTransition and autoRefresh before this point, for example in
        // initView; the delayed branch ignores autoRefresh.
        if (delayToTransition) {
            afterEnterTransition()
        } else {
            if (autoRefresh) loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun changeStatus() {
        StatusBarUtils.transparencyBar(this)
        StatusBarUtils.setStatusTheme(this, true, true)
        if (isStatusBarEnabled) {
            getStatusBarConfig().init()
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    val mContext: Context by lazy { this }

    val mBinding by lazy { DataBindingUtil.setContentView<VB>(this, getLayoutId()) }

    private val enterTransitionListener =
        object : TransitionListenerAdapter(), Transition.TransitionListener {
            // Fires the deferred first load; if the transition is cancelled, no load happens.
            override fun onTransitionEnd(transition: Transition) {
                loadData(true)
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionStart(transition: Transition) {}
        }

    private fun afterEnterTransition() {
        window.enterTransition.addListener(enterTransitionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        PLog.e(TAG)
        window.enterTransition.removeListener(enterTransitionListener)
        ActivityManager.instance.removeActivity(softBitmap)
    }

    open fun getRecyclerView(position: Int): RecyclerView? {
        return null
    }

    open fun sendData(staus: Int) {}

    open fun hideInput() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = window.peekDecorView()
        // peekDecorView returns null before the window has a view, which makes this call a no-op.
        if (v != null) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    var eventMap = HashMap<Int, Runnable>()

    /**
     * Holds one runnable per request code; registering the same code again replaces the earlier
     * one.
     */
    open fun registerAcEvent(requestCode: Int, runnable: Runnable) {
        eventMap[requestCode] = runnable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The runnable is removed whatever the result, so it runs at most once and is dropped if
        // the result is not OK.
        val runnable = eventMap.remove(requestCode)
        if (resultCode == RESULT_OK && runnable != null) {
            runnable.run()
        }

    }

    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.black)
            .autoDarkModeEnable(true, 0.2f)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
    }

    /**
     * Built once and cached, so an override of createStatusBarConfig is read only on the first
     * call.
     */
    open fun getStatusBarConfig(): ImmersionBar {
        if (this.immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    protected open val isStatusBarEnabled: Boolean
        get() = true
}

/*
 * Lets a piece of UI logic live beside an Activity or Fragment with its own lifecycle and
 * ViewModel access. Binding fills in the context and ViewModel providers, moves the delegate's
 * LifecycleRegistry to CREATED and forwards the host's later lifecycle events. Delegates can nest:
 * bindDelegate hands a child the parent's context and providers, and each step runs the delegate's
 * own hook before passing it to every bound child. bind must come before getViewModel, getContext
 * or bindDelegate.
 */
package com.norsarex.community.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

open class BaseViewDelegate : LifecycleOwner {

    /**
     * Set only by the bind methods and bindDelegate; reading it earlier throws
     * UninitializedPropertyAccessException, and unbind leaves it set.
     */
    private lateinit var mContext: Context

    var viewModelStoreOwner: ViewModelStoreOwner? = null
        private set

    /**
     * Both providers are null until bound and are nulled again by unbind; the fragment one stays
     * null when the host is an Activity.
     */
    private var activityScopeVMProvider: ViewModelProvider? = null
    private var fragmentScopeVMProvider: ViewModelProvider? = null

    /**
    ViewModel的上下文
     */
    enum class ViewModelContext {
        ACTIVITY,
        FRAGMENT,
    }

    companion object {
        private const val TAG = "BaseViewDelegate"
    }

    private val mRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    /**
     * Kept in a HashSet, so binding the same delegate twice keeps one entry, and children are
     * notified in no fixed order.
     */
    private val boundDelegates = HashSet<BaseViewDelegate>()

    private var viewModelContext = ViewModelContext.ACTIVITY

    /**
     * Before any bind the state is INITIALIZED, and after unbind it is DESTROYED, so both give
     * false.
     */
    fun hasBind():Boolean{
        // CREATED, STARTED and RESUMED all count as bound.
        return mRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    fun isResume():Boolean{
        return mRegistry.currentState == Lifecycle.State.RESUMED
    }

    //ActivityScope的ViewModel
    private fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return activityScopeVMProvider!!.get(modelClass)
    }

    //FragmentScope的ViewModel
    private fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return fragmentScopeVMProvider!!.get(modelClass)
    }

    /**
     * Scope comes from the overridable getViewModelContext(). A FRAGMENT request while bound to an
     * Activity throws, and a child added by bindDelegate keeps ACTIVITY as its own
     * viewModelContext. Calls before bind or after unbind fail on the null provider.
     */
    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return when (getViewModelContext()) {
            ViewModelContext.ACTIVITY -> getActivityScopeViewModel(modelClass)
            ViewModelContext.FRAGMENT -> {
                if (viewModelContext == ViewModelContext.ACTIVITY) {
                    //Activity scope of view model, don't know which fragment is attached
                    throw RuntimeException("can't identify which fragment is attached, only activity scope available")
                }
                getFragmentScopeViewModel(modelClass)
            }
        }
    }

    //将delegate绑定进来
    fun bindDelegate(delegate: BaseViewDelegate) {
        // The parent must already be bound, because its mContext is read here; the child shares
        // the parent's owner and providers.
        delegate.viewModelStoreOwner = viewModelStoreOwner
        delegate.activityScopeVMProvider = activityScopeVMProvider
        delegate.fragmentScopeVMProvider = fragmentScopeVMProvider
        delegate.mContext = mContext
        delegate.bind()
        boundDelegates.add(delegate)

        // Only a RESUMED parent replays start and resume. A parent that is merely STARTED leaves
        // the child at CREATED until its next lifecycle call.
        if (isResume()) {
            delegate.start()
            delegate.resume()
        }
    }

    //将delegate进行拆卸
    open fun unbindDelegate(delegate: BaseViewDelegate) {
        delegate.unbind()
        boundDelegates.remove(delegate)
    }

    //初始化绑定
    open fun onBind() {}
    /**
     * The registry reaches CREATED before onBind runs, so hasBind() is already true inside it.
     */
    fun bind() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        onBind()
    }

    /**
     * Context and provider are set before bind(), so onBind can already use getViewModel and
     * getContext.
     */
    fun bind(activity: FragmentActivity) {
        viewModelContext = ViewModelContext.ACTIVITY
        viewModelStoreOwner = activity
        mContext = activity
        activityScopeVMProvider = ViewModelProvider(activity)
        bind()

        // addObserver replays the host's events up to its current state, so binding to an already
        // resumed Activity calls start and resume at once.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                start()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                resume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                pause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                stop()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unbind()
            }
        })
    }

    fun bind(fragment: Fragment) {
        viewModelContext = ViewModelContext.FRAGMENT
        viewModelStoreOwner = fragment
        // requireActivity throws if the Fragment is not attached, so this must be called once it
        // is.
        mContext = fragment.requireActivity()
        fragmentScopeVMProvider = ViewModelProvider(fragment)
        // ACTIVITY-scope models come from the host Activity and are shared with it, while the
        // Fragment provider backs FRAGMENT scope.
        activityScopeVMProvider = ViewModelProvider(fragment.requireActivity())
        bind()

        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                start()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                resume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                pause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                stop()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unbind()
            }
        })
    }

    //显示在当前窗口
    open fun onStart() {}
    /**
     * The delegate's own state and hook update first, then each child; pause and stop keep the
     * same parent-first order.
     */
    fun start() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        onStart()
        for (delegate in boundDelegates) {
            delegate.start()
        }
    }

    //可交互
    open fun onResume() {}
    fun resume() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onResume()
        for (delegate in boundDelegates) {
            delegate.resume()
        }
    }

    //暂停可交互
    open fun onPause() {}
    fun pause() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        onPause()
        for (delegate in boundDelegates) {
            delegate.pause()
        }
    }

    //不显示在当前窗口
    open fun onStop() {}
    fun stop() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        onStop()
        for (delegate in boundDelegates) {
            delegate.stop()
        }
    }

    //销毁绑定
    open fun onUnbind() {}
    /**
     * Providers are cleared before onUnbind runs, so getViewModel inside onUnbind fails. Children
     * are unbound recursively and then forgotten.
     */
    fun unbind() {
        viewModelStoreOwner = null
        activityScopeVMProvider = null
        fragmentScopeVMProvider = null
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onUnbind()
        for (delegate in boundDelegates) {
            delegate.unbind()
        }
        boundDelegates.clear()
    }

    open fun getViewModelContext(): ViewModelContext {
        return viewModelContext
    }

    /**
     * Property form of getContext().
     */
    val context: Context
        /**
         * JvmName stops this getter from clashing with getContext(), which compiles to the same
         * JVM signature.
         */
        @JvmName("getContextValue") get() = mContext

    fun getContext(): Context {
        return mContext
    }

    fun getString(id: Int): String {
        return getContext().getString(id)
    }

    override val lifecycle: Lifecycle get() = mRegistry
}

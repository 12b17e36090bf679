/*
 * Activity helpers for creating data and view bindings, window and keyboard control, and accessors
 * returning the activity itself. buildViewBinding locates the binding class reflectively from the
 * given class's generic superclass.
 */
package com.norsarex.community.base.ktx

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

fun <T : ViewDataBinding> Activity.buildDataBinding(layout: Int): T =
    DataBindingUtil.setContentView(this, layout)

fun <T : ViewDataBinding> Activity.buildDataBinding(view: View): T? =
    DataBindingUtil.bind(view)

fun <T: ViewBinding> Activity.buildViewBinding(
    targetClass: Class<*>,
    layoutInflater: LayoutInflater?
): T? =
    when (val genericSuperclass = targetClass.genericSuperclass) {
        is ParameterizedType -> {
            try {
                val type = genericSuperclass.actualTypeArguments[0]
                val clazz = type as Class<*>
                // Calls the static inflate(LayoutInflater) of the binding class; any lookup, cast
                // or invocation failure is printed and becomes null.
                val method = clazz.getMethod("inflate", LayoutInflater::class.java)
                method.invoke(null, layoutInflater) as T
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        else -> null
    }


fun Activity.immediateStatusBar() {
    window.apply {
        // Lets content extend under the status bar and past screen limits, and requests
        // full-screen system UI.
        addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

/**
 * 关闭软键盘
 */
fun Activity.dismissKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

val ComponentActivity.viewLifecycleOwner: LifecycleOwner
    get() = this

fun Activity.getMContext(): Context {
    return this
}

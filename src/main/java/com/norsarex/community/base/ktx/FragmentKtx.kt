/*
 * Resolves a fragment's binding class from the first type argument of targetClass's direct generic
 * superclass and calls its static three-argument inflate.
 */
package com.norsarex.community.base.ktx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

fun <T : ViewBinding> Fragment.buildViewBinding(
    targetClass: Class<*>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?
): T? {
    return when (val genericSuperclass = targetClass.genericSuperclass) {
        is ParameterizedType -> {
            try {
                val type = genericSuperclass.actualTypeArguments[0]
                val clazz = type as Class<*>
                val method =
                    clazz.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        java.lang.Boolean.TYPE
                    )
                // Passes false so the root is not attached to container, since the fragment adds
                // the returned view itself; failures are printed and yield null.
                return method.invoke(null, layoutInflater, container, false) as T
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        else -> null
    }

}

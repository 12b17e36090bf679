/*
 * Adapts a Kotlin function into a LiveData Observer whose equality depends only on the wrapped
 * function.
 */
package com.ixvivio.asiair.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

//将函数适配为 LiveData 的 Observer
internal class LiveDataObserverWrapper(private val function: (u: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Wrappers around the same function are equal, and hashCode matches, so removing an observer
     * through a new wrapper finds the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}

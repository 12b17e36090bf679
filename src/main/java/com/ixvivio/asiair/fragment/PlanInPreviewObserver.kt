/*
 * LiveData Observer that wraps a Kotlin function. Equality and hash code follow the wrapped
 * function, so two wrappers of the same function compare equal, as does any Observer that is a
 * FunctionAdapter with that delegate.
 */
package com.ixvivio.asiair.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者
 */
internal class PlanInPreviewObserver<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

/*
 * Adapts a function into a LiveData Observer that forwards each value; equality and hashing follow
 * the wrapped function, so wrappers of one function match.
 */
package com.drabenix.kit.vd

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

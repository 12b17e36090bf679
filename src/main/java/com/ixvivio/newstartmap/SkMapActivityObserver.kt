package com.ixvivio.newstartmap

import androidx.lifecycle.Observer

internal class SkMapActivityObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is SkMapActivityObserver && function == other.function
    }

    /**
     * Hashes the wrapped function to agree with equals, so two adapters around one function count
     * as the same observer.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

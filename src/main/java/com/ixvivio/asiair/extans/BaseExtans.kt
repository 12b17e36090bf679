/*
 * Wraps LiveData observe so each registration is logged and an exception is printed, not thrown.
 */
package com.ixvivio.asiair.extans

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: Observer<in T>) {
    Log.d("extans", "extans ===========================================")
    try {
        // Kotlin member functions take precedence, so this resolves to LiveData's own observe and
        // does not recurse.
        this.observe(owner, observer)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

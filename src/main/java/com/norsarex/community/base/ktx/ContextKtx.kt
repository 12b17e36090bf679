package com.norsarex.community.base.ktx

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Property form of Activity.getMContext(): the activity itself.
 */
val Activity.mContext: Context
    get() = this

/**
 * Call form getMContext(activity), used where the activity is passed in; returns it unchanged.
 */
@JvmName("getMContextOf")
fun getMContext(activity: Activity): Context {
    return activity
}

/**
 * Call form of ComponentActivity.viewLifecycleOwner: the activity is its own owner.
 */
@JvmName("getViewLifecycleOwnerOf")
fun ComponentActivity.getViewLifecycleOwner(): LifecycleOwner {
    return this
}

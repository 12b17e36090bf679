/*
 * Property delegate for an activity's data-binding content view: the layout is set as the
 * activity's content and bound on first access of the property.
 */
package com.ixvivio.community.util.bind

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun <T : ViewDataBinding> Activity.contentView(@LayoutRes layoutId: Int): Lazy<T> = lazy {
    DataBindingUtil.setContentView<T>(this, layoutId)
}

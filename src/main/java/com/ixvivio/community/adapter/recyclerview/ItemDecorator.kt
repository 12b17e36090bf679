package com.ixvivio.community.adapter.recyclerview

import androidx.databinding.ViewDataBinding

/**
 * Called once per bind, after bindings execute, with the row's adapter position and view type.
 */
interface ItemDecorator {
    fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, viewType: Int)
}

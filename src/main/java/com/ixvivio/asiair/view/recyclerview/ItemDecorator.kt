/*
 * Lets callers restyle a bound holder using its position and view type.
 */
package com.ixvivio.asiair.view.recyclerview

import androidx.databinding.ViewDataBinding
import com.ixvivio.newstartmap.view.recyclerview.BindingViewHolder

interface ItemDecorator {
    fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, viewType: Int)
}

package com.ixvivio.newstartmap.view.recyclerview

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

/**
 * Concrete diff adapter for lists with a single layout: every view type inflates layoutRes into a
 * binding, unattached, since RecyclerView attaches holders itself.
 */
open class SingleDiffTypeAdapter<T>(
    context: Context,
    private val layoutRes: Int, // 由于是只有1种类型的视图, 它能过直接传入布局id
    list: List<T>
) : BaseViewDiffAdapter<T>(context, list) {

    /**
     * Handler() binds to the constructing thread's Looper, so this adapter must be built on a
     * thread that has one, such as the main thread.
     */
    val handler: Handler = Handler()
    var weakReference: WeakReference<() -> Unit>? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutRes, parent, false)
        return BindingViewHolder(binding)
    }
}

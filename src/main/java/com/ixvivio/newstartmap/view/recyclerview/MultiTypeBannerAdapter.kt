/*
 * Multi-layout banner adapter driven by an ObservableArrayList. multiViewTyper maps each item to a
 * view type, and addViewTypeToLayoutMap must register a layout for every type before holders are
 * created. The init block records each item's type in mCollectionViewType and subscribes to list
 * changes. Every later insert or removal updates that parallel list and forwards a notify call,
 * remapping positions when isReserve is set.
 */
package com.ixvivio.newstartmap.view.recyclerview

import android.content.Context
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.valsanor.basemode.log.PLog
import java.lang.ref.WeakReference

class MultiTypeBannerAdapter<T>(
    context: Context,
    list: ObservableArrayList<T>,
    val multiViewTyper: MultiViewTyper<T>
) : BaseViewBannerAdapter<T>(context, list) {
    /**
     * View type to layout resource, filled only through addViewTypeToLayoutMap.
     */
    private val mItemTypeToLayoutMap = ArrayMap<Int, Int>()
    /**
     * Holds one view type per list element in list order, and is kept in step on insert and
     * remove.
     */
    protected var mCollectionViewType: MutableList<Int> = ArrayList()

    /**
     * Called after a reversed insert. It is held weakly, so it can be collected, and a cleared
     * reference skips the call.
     */
    var weakReference: WeakReference<(Int) -> Unit>? = null


    /**
     * 获取当前 item 的类型 id
     */
    override fun getItemViewType(position: Int): Int {
        // When reversed, position p reads data index itemCount - 1 - p, and a null from
        // getRealData throws.
        return (if (isReserve) multiViewTyper.getViewType(getRealData(itemCount - 1 - position)!!) else multiViewTyper.getViewType(getRealData(position)!!))
    }

    /**
     * 增加 view 类型 id 到 Layout 的映射关系
     */
    fun addViewTypeToLayoutMap(viewType: Int?, layoutRes: Int?) {
        mItemTypeToLayoutMap.put(viewType, layoutRes)
    }

    protected fun getLayoutRes(viewType: Int): Int {
        // Throws when the view type was never registered.
        return mItemTypeToLayoutMap[viewType]!!
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, getLayoutRes(viewType), parent, false)
        return BindingViewHolder(binding)
    }

    init {
        list.forEach { mCollectionViewType.add(multiViewTyper.getViewType(it)) }
        list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            override fun onChanged(sender: ObservableList<T>?) {
                setDatas(list)
            }

            override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                // Reversed, a change of 2 items at 3 among 10 becomes start 5, covering reversed
                // slots 5 and 6 (list indices 4 and 3).
                notifyItemRangeChanged(if (isReserve) this@MultiTypeBannerAdapter.itemCount - positionStart - itemCount else positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                if (sender == null) return
                for (i in (positionStart) until positionStart + itemCount) {
                    // Types are computed from sender so each new element gets its type at its own
                    // index.
                    this@MultiTypeBannerAdapter.mCollectionViewType.add(i, multiViewTyper.getViewType(sender[i]))
                }
                if (isReserve) {
                    notifyItemRangeInserted(if (isReserve) this@MultiTypeBannerAdapter.itemCount - positionStart - itemCount else positionStart, itemCount)
                    val ref = weakReference
                    if (ref != null) {

                        val cr = ref.get()
                        if (cr != null)
                            // Passes the adapter's last position when inserted at the front: with
                            // itemCount 13 it passes 12. Otherwise it passes the inserted count
                            // minus one, so 3 added at 10 gives 2.
                            cr.invoke(if (positionStart == 0) this@MultiTypeBannerAdapter.itemCount - 1 else itemCount - 1)
                    }
                    PLog.e("onItemRangeInserted")
                }else{
                    PLog.e("onItemRangeInserted $positionStart $itemCount")
                    // When the inserted count equals the adapter's whole count, as on a first
                    // fill, the full data set is refreshed.
                    if (this@MultiTypeBannerAdapter.itemCount == itemCount) {
                        notifyDataSetChanged()
                    } else
                        notifyItemRangeInserted(positionStart, itemCount)
                }
            }

            override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyItemMoved(if (isReserve) this@MultiTypeBannerAdapter.itemCount - 1 - fromPosition else fromPosition, if (isReserve) this@MultiTypeBannerAdapter.itemCount - 1 - toPosition else toPosition)
            }

            override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                // Removes from the highest index down so earlier removals don't shift later ones.
                var i = positionStart + itemCount - 1
                while (i >= positionStart) {
                    mCollectionViewType.removeAt(i)
                    i--
                }
                // An emptied list resets mLastPosition to -1 so entry animations start again from
                // the top.
                if (sender == null || sender.isEmpty()) {
                    mLastPosition = -1
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeRemoved(if (isReserve) this@MultiTypeBannerAdapter.itemCount - positionStart else positionStart, itemCount)
                }
            }
        })
    }

    /**
     * 视图类型绑定接口
     */
    interface MultiViewTyper<T> {
        fun getViewType(item: T): Int
    }
}

/*
 * A bottom popup that lists strings in a two-column grid, reports the tapped string and its
 * position to a callback, then closes. Each row binds the popup itself as its variable, so item
 * layouts can read the shared select field. Calling setSelect updates that field and redraws every
 * row. The callback is reset to a no-op on every dismiss, so it must be set again before each
 * showing.
 */
package com.ixvivio.community.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter

class BookListShadowV3PopupView(context: Context) : BottomPopupView(context),
    ItemClickPresenter<String> {
    val rcv_list by lazy { findViewById<RecyclerView>(R.id.rcv_list)!! }
    val list = ObservableArrayList<String>()
    /**
     * Built on first access in onCreate; because it wraps the observable list, later setData calls
     * refresh the grid.
     */
    val adapter by lazy {
        SingleTypeAdapter<String>(context, R.layout.item_book_v3, list).apply {
            setItemPresenter(this@BookListShadowV3PopupView)
            setBindData { it.setVariable(BR.vm, this@BookListShadowV3PopupView) }
        }
    }
    var select = ObservableField("")

    private var listener: (Int, String) -> Unit = { _, _ -> }

    override fun getImplLayoutId(): Int = R.layout.list_book_shadow_popup

    override fun onCreate() {
        super.onCreate()
        val gm = GridLayoutManager(context, 2)
        rcv_list.setLayoutManager(gm)
        rcv_list.adapter = adapter
        // Copies the root view's fill color and rounds only the top corners by borderRadius,
        // keeping the bottom square; the cast requires a ColorDrawable background.
        popupImplView.background = XPopupUtils.createDrawable(
            (findViewById<View>(R.id.root)!!.background as ColorDrawable).color,
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            0f, 0f
        )
    }

    override fun onItemClick(v: View?, item: String) {
        // Reports the tapped row's position; indexOf is used only when the row cannot be resolved.
        val pos = v?.let { rcv_list.findContainingViewHolder(it)?.adapterPosition }
            ?.takeIf { it != RecyclerView.NO_POSITION } ?: list.indexOf(item)
        listener.invoke(pos, item)
        dismiss()
    }

    fun setItemClickPresenter(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    fun setData(data: List<String>) {
        list.clear()
        list.addAll(data)
    }

    fun setData(data: Array<String>) {
        list.clear()
        data.forEach {
            list.add(it)
        }
    }

    fun setSelect(ss: String){
        select.set(ss)
        adapter?.notifyDataSetChanged()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        listener = {_,_->}
    }

    override fun destroy() {
        super.destroy()
        listener = {_,_->}
        // After this, popupInfo is null, so the popup must not be shown again.
        popupInfo?.xPopupCallback = null
        popupInfo = null
    }
}

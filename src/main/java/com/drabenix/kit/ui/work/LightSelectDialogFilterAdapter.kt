/*
 * Binds the dialog's filter rows, where each pair holds a key first and a label second. A row
 * shows the label and is selected when its key equals the dialog's filterKey. Because every row
 * reads that one shared key, at most one row is highlighted at a time.
 */
package com.drabenix.kit.ui.work

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.astronet.R

internal class LightSelectDialogFilterAdapter(
    list: MutableList<Pair<String, String>>,
    private val dialog: WorkCreateMoreActivity.LightSelectDialog,
    layoutResId: Int,
) : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(layoutResId, list) {

    override fun convert(
        helper: BaseViewHolder,
        item: Pair<String, String>
    ) {
        helper.setText(R.id.tv_title, item.second)
        helper.getView<TextView>(R.id.tv_title).isSelected = item.first == dialog.filterKey
        helper.getView<TextView>(R.id.tv_title).setOnClickListener {
            // A tap stores this row's key and redraws the whole filter list, so the row selected
            // before loses its highlight.
            dialog.filterKey = item.first
            dialog.mBinding.recyclerFilter.adapter?.notifyDataSetChanged()
        }
    }
}

/*
 * Shows choice values as fixed rows plus a custom row that takes typed input. Each tap sets the
 * isSelected flags on the shared list items directly, then redraws the list and calls
 * dataChangedNotify so the owner can read the new choice. A single selection is kept by rewriting
 * every item's flag on each choice.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.astronet.R

class MoreValueCustomAdapter(
    private val list: MutableList<WorkCreateMoreActivity.MoreValueData>,
    private val enableCancelSelect: Boolean,
    recyclerView: RecyclerView,
    private val dataChangedNotify: () -> Unit,
    private val customText: String,
    private val activity: WorkCreateMoreActivity,
    private val dialogTitle: String,
    context: Context
) :
    BaseDelegateMultiAdapter<WorkCreateMoreActivity.MoreValueData, BaseViewHolder>(list) {

    /**
     * Each item's MoreValueType value is its view type. COMMON rows use the normal layout and
     * INSERT rows use the insert layout.
     */
    init {
        //设置不同ViewType绑定不同布局
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<WorkCreateMoreActivity.MoreValueData>() {
            override fun getItemType(
                data: List<WorkCreateMoreActivity.MoreValueData>,
                position: Int
            ): Int {
                return data[position].type.value
            }
        })
        getMultiTypeDelegate()
            ?.addItemType(WorkCreateMoreActivity.MoreValueType.COMMON.value, R.layout.z_activity_work_create_more_item_normal)
            ?.addItemType(WorkCreateMoreActivity.MoreValueType.INSERT.value, R.layout.z_activity_work_create_more_item_insert)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: WorkCreateMoreActivity.MoreValueData
    ) {
        when (helper.itemViewType) {
            WorkCreateMoreActivity.MoreValueType.COMMON.value -> {
                helper.setText(R.id.tv_title, item.title)
                helper.getView<TextView>(R.id.tv_title).isSelected = item.isSelected
                helper.getView<TextView>(R.id.tv_title).setOnClickListener {
                    // With enableCancelSelect, tapping the selected value again clears only its
                    // flag. Otherwise, the tap selects just the items equal to this one.
                    if (enableCancelSelect && item.isSelected) {
                        item.isSelected = false
                    } else {
                        list.forEach { it.isSelected = item == it }
                    }
                    recyclerView.adapter?.notifyDataSetChanged()
                    dataChangedNotify()
                }
            }

            WorkCreateMoreActivity.MoreValueType.INSERT.value -> {
                // An empty custom row shows customText with the add icon. Once it holds a value,
                // the value shows and the icon is hidden.
                helper.setText(R.id.tv_title, item.title.ifEmpty { customText })
                helper.setGone(R.id.iv_add, item.title.isNotEmpty())
                helper.getView<TextView>(R.id.tv_title).isSelected = item.isSelected
                helper.getView<ConstraintLayout>(R.id.cl_item).isSelected = item.isSelected
                helper.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    activity.showCustomInsertDialog(
                        dialogTitle,
                        context.getString(R.string.com_input_hint),
                        item.title,
                        true
                    ) {
                        // Only a whole number above zero is accepted, such as "25". Input like
                        // "0", "-5", blank text, or digits too long for an Int (toIntOrNull gives
                        // null, read as 0) is dropped with no change and no notify.
                        if (it.isNotBlank() && TextUtils.isDigitsOnly(it) && (it.toIntOrNull() ?: 0) != 0) {
                            // If another row already holds this value, the custom row is emptied
                            // and that row is selected instead. For example, typing 60 when a
                            // fixed 60 exists selects the fixed row.
                            if (list.any { temp -> temp != item && temp.title == it }) {
                                item.title = ""
                                list.forEach { temp -> temp.isSelected = temp.title == it }
                            } else {
                                item.title = it
                                list.forEach { temp -> temp.isSelected = item == temp }
                            }
                            recyclerView.adapter?.notifyDataSetChanged()
                            dataChangedNotify()
                        }
                    }
                }
            }
        }
    }
}

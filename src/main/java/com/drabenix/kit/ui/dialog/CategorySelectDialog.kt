/*
 * Bottom popup that shows a fixed list of categories in a wrapping flex layout and marks the one
 * whose id matches the preselected category. Tapping an item reports it to the listener, then
 * closes the popup. The binding is created in createImplLayoutView, and initView, called from
 * onCreate, relies on mBinding already being set there.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.CategoryData
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogCategorySelectBinding

class CategorySelectDialog(
    context: Context,
    val selectCategory: CategoryData?,
    val list: List<CategoryData>,
    val listener: SelectListener
) :
    BottomPopupView(context) {

    private lateinit var mBinding: ZDialogCategorySelectBinding

    override fun createImplLayoutView(): View {
        mBinding =
            ZDialogCategorySelectBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)

        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        mBinding.recycler.layoutManager = FlexboxLayoutManager(context)
        mBinding.recycler.adapter = object : BaseQuickAdapter<CategoryData, BaseViewHolder>(
            R.layout.z_dialog_category_select_item,
            list.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: CategoryData) {
                // With no preselected category (null), no item shows the marker.
                holder.setVisible(R.id.tv_select, selectCategory != null && selectCategory.id == item.id)
                    .setText(R.id.tv_title, item.title)
                Glide.with(context).load(item.image)
                    .centerCrop()
                    .error(R.drawable.deep)
                    .into(holder.getView<ImageView>(R.id.iv_bg))
                holder.getView<View>(R.id.cl_item).setOnClickListener {
                    listener.onSelected(item)
                    // The listener runs first, then the dialog closes.
                    dismiss()
                }
            }
        }
    }

    interface SelectListener {
        fun onSelected(category: CategoryData)
    }

}

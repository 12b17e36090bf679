/*
 * Binds each CategoryData to a row through BaseQuickAdapter, which calls convert once for each
 * bound item with that row's holder.
 */
package com.drabenix.kit.ui.work

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.CategoryData
import com.drabenix.astronet.R

/**
 * The chosen category of a work: its image, title and description.
 */
class CategoryAdapter(layoutResId: Int, list: MutableList<CategoryData>) :
    BaseQuickAdapter<CategoryData, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: CategoryData) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_subtitle, item.desc)
        // Glide cancels any earlier load on the recycled image view, so a reused row does not end
        // up with the previous category's picture.
        Glide.with(context).load(item.image)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.iv_photo))
    }
}

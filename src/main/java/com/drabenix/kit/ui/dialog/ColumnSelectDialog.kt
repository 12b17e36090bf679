/*
 * Bottom popup that fetches categories from the thought view model and lists each one with its
 * image, title and description. Tapping a row hands that category to the listener and closes the
 * popup. The adapter starts empty, and a coroutine on the popup's lifecycle scope fills it once
 * the request returns.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CategoryData
import com.norsarex.community.vm.ThoughtViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogColumnSelectBinding
import kotlinx.coroutines.launch

class ColumnSelectDialog(context: Context, private val thoughtViewModel: ThoughtViewModel, val listener: SelectListener) :
    BottomPopupView(context) {

    private lateinit var mBinding: ZDialogColumnSelectBinding

    override fun createImplLayoutView(): View {
        mBinding =
            ZDialogColumnSelectBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)

        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.imgDismiss.setOnClickListener { dismiss() }
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        // The class is declared inside onCreate, so convert can reach the popup's context,
        // listener and dismiss.
        class CategoryAdapter(layoutResId: Int) : BaseQuickAdapter<CategoryData, BaseViewHolder>(layoutResId),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: CategoryData) {
                Glide.with(context).load(item.image).centerCrop().into(holder.getView<ImageView>(R.id.iv_photo))
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_subtitle, item.desc)
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    listener.onCategorySelected(item)
                    // The selection is reported before the popup dismisses.
                    dismiss()
                }
            }
        }

        val adapter = CategoryAdapter(R.layout.z_dialog_column_select_item)
        mBinding.recycler.adapter = adapter

        // The request runs on the popup's lifecycle scope, so it is cancelled with that lifecycle
        // rather than outliving the popup.
        lifecycleScope.launch {
            val result = thoughtViewModel.getCategoryList()
            // Any result other than Success is ignored, which leaves the list empty with no
            // message.
            if (result is HttpResult.Success) {
                // setList replaces the adapter's data with the response's originList.
                adapter.setList(result.value.originList)
            }
        }
    }

    interface SelectListener {
        fun onCategorySelected(category: CategoryData)
    }

}

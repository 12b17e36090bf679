package com.drabenix.kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drabenix.astronet.databinding.ZLayoutEmptyUserWorkBinding
import com.drabenix.kit.helper.EmptyHelper
import com.drabenix.kit.helper.EmptyType

/**
 * Empty state of a list: image, text and the create prompt, all chosen by EmptyHelper from the
 * EmptyType. A new view shows COMMON.
 */
class ZEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val mBinding: ZLayoutEmptyUserWorkBinding =
        ZLayoutEmptyUserWorkBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        updateEmptyType(EmptyType.COMMON)
    }

    /**
     * createClick runs when the create prompt is tapped; the prompt shows only for the viewer's own
     * empty lists.
     */
    fun updateEmptyType(emptyType: EmptyType, createClick: (() -> Unit)? = null) {
        EmptyHelper.bindImage(mBinding.ivEmpty, emptyType)
        EmptyHelper.bindText(mBinding.tvEmpty, emptyType)
        EmptyHelper.bindCreate(mBinding.tvCreate, emptyType)
        mBinding.tvCreate.setOnClickListener { createClick?.invoke() }
    }
}

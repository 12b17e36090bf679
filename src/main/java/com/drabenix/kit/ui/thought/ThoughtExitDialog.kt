/*
 * Shows a centered popup with save, drop and cancel buttons. Save and drop close the popup and
 * then report the choice through ExitCallback, while cancel only closes it. onCreate uses
 * mBinding, which createImplLayoutView must already have set.
 */
package com.drabenix.kit.ui.thought

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.drabenix.astronet.databinding.ZDialogThoughtExitBinding

class ThoughtExitDialog(
    val mContext: Context,
    val callback: ExitCallback
) : CenterPopupView(mContext) {
    interface ExitCallback {
        fun onSave()
        fun onDrop()
    }

    private lateinit var mBinding: ZDialogThoughtExitBinding

    override fun createImplLayoutView(): View {
        mBinding = ZDialogThoughtExitBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.tvSave.setOnClickListener {
            // The popup is dismissed before the callback runs, so the callback starts with the
            // dialog already closing.
            dismiss()
            callback.onSave()
        }
        mBinding.tvDrop.setOnClickListener {
            dismiss()
            callback.onDrop()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

}

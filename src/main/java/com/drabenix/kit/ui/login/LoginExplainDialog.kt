/*
 * Shows a bottom popup of login explanation whose close image dismisses it. createImplLayoutView
 * replaces the first binding with one inflated against bottomPopupContainer, so the listener set
 * in onCreate is attached to the view that is actually displayed.
 */
package com.drabenix.kit.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.drabenix.astronet.databinding.ZDialogLoginExplainBinding

class LoginExplainDialog(val mContext: Context) : BottomPopupView(mContext) {
    private var mBinding = ZDialogLoginExplainBinding.inflate(LayoutInflater.from(mContext))

    override fun createImplLayoutView(): View {
        mBinding = ZDialogLoginExplainBinding.inflate(LayoutInflater.from(context),bottomPopupContainer,false)

        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }
    }
}

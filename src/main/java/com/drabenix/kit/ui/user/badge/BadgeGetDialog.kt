/*
 * Bottom popup for obtained badges that fills its cover, title and subtitle from one BadgeItemData
 * through BadgeHelper once created. Closing marks every id in getIdList as read, then dismisses.
 * Confirming opens the badge screen and dismisses after a short delay, without marking anything
 * read.
 */
package com.drabenix.kit.ui.user.badge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.BadgeItemData
import com.norsarex.community.vm.BadgeViewModel
import com.drabenix.astronet.databinding.ZDialogBadgeGetBinding
import com.drabenix.kit.helper.BadgeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BadgeGetDialog(
    val mContext: Context,
    private val getIdList: List<Int>,
    private val badgeItemData: BadgeItemData,
    private val badgeViewModel: BadgeViewModel
) : BottomPopupView(mContext) {

    private lateinit var mBinding: ZDialogBadgeGetBinding

    override fun createImplLayoutView(): View {
        mBinding = ZDialogBadgeGetBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
    }

    private fun initView() {
        BadgeHelper.bindCover(mBinding.ivBadge, badgeItemData)
        BadgeHelper.bindTitle(mBinding.tvTitle, badgeItemData)
        BadgeHelper.bindSubtitle(mBinding.tvSubtitle, badgeItemData)
    }

    private fun initEvent() {
        mBinding.tvClose.setOnClickListener {
            lifecycleScope.launch {
                // dismiss runs only after setBadgeRead returns.
                badgeViewModel.setBadgeRead(getIdList)
                dismiss()
            }
        }
        mBinding.tvConfirm.setOnClickListener {
            BadgeActivity.launch(mContext)
            lifecycleScope.launch {
                // Dismissal is held back 200 ms after BadgeActivity.launch is called.
                delay(200L)
                dismiss()
            }
        }
    }

}

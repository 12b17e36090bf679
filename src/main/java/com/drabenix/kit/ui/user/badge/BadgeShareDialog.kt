/*
 * Shows a bottom popup that renders a user's badge as a share card for sending or saving. The
 * popup first calls createImplLayoutView, which sets mBinding, and then onCreate fills the card
 * and wires the buttons, so both depend on that order. Each share or save click captures clContent
 * as a bitmap at that moment, so the image matches what is on screen.
 */
package com.drabenix.kit.ui.user.badge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.BadgeItemData
import com.norsarex.community.data.UserInfoData
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogBadgeShareBinding
import com.drabenix.kit.helper.BadgeHelper
import com.drabenix.kit.util.SaveToAlbumUtil
import com.drabenix.kit.util.ZToastUtil
import com.drabenix.kit.wechat.WechatApi
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlinx.coroutines.launch

class BadgeShareDialog(
    val mContext: Context,
    private val userInfo: UserInfoData,
    private val badgeItemData: BadgeItemData,
) : BottomPopupView(mContext) {
    /**
     * Set only in createImplLayoutView; since it is lateinit, reading it before then throws.
     */
    lateinit var mBinding: ZDialogBadgeShareBinding

    override fun createImplLayoutView(): View {
        // The root is returned rather than attached, which leaves its placement to the popup.
        mBinding = ZDialogBadgeShareBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
    }

    private fun initView() {
        mBinding.tvNickname.text = userInfo.userName
        // The avatar is cropped to a circle with a white border of width 1.
        Glide.with(context)
            .load(userInfo.avatar)
            .transform(CropCircleWithBorderTransformation(1, ContextCompat.getColor(mContext, R.color.z_white)))
            .into(mBinding.ivAvatar)
        // Cover, title and subtitle all come from the same badgeItemData.
        BadgeHelper.bindCover(mBinding.ivBadge, badgeItemData)
        BadgeHelper.bindTitle(mBinding.tvTitle, badgeItemData)
        BadgeHelper.bindSubtitle(mBinding.tvSubtitle, badgeItemData)
    }

    private fun initEvent() {
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvWechat.setOnClickListener {
            val content = mBinding.clContent
            val bitmap = content.drawToBitmap()
            WechatApi.sharePic(bitmap, WechatApi.WechatScene.SESSION)
        }
        mBinding.tvMoment.setOnClickListener {
            val content = mBinding.clContent
            val bitmap = content.drawToBitmap()
            // The two WeChat handlers differ only in the scene they pass.
            WechatApi.sharePic(bitmap, WechatApi.WechatScene.TIME_LINE)
        }
        mBinding.tvSave.setOnClickListener {
            // Render the share card and store it in the album, then confirm with a toast
            lifecycleScope.launch {
                val content = mBinding.clContent
                val bitmap = content.drawToBitmap()
                SaveToAlbumUtil.saveToAlbum(mContext, bitmap)
                ZToastUtil.showToast(context.getString(R.string.badge_share_page_poster_save_local_tip))
            }
        }
    }
}

/*
 * Shows the export-data screen: a read-only summary of the current user's profile plus a button
 * that opens the export web page. initData requests the user info, and the observer registered in
 * initEvent renders each value published on userInfoLiveData through initUser, so every later
 * emission redraws the whole summary.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.databinding.ZActivitySettingPrivacyExportBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.common.H5Activity
import androidx.activity.viewModels

class SettingPrivacyExportActivity : BaseCommunityActivity<ZActivitySettingPrivacyExportBinding>() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingPrivacyExportActivity::class.java))
        }
    }

    private val userViewModel: UserViewModel by viewModels()

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvSub.setOnClickListener {
            H5Activity.launchExport(mContext)
        }
        observeKt(userViewModel.userInfoLiveData) {
            initUser(it)
        }
    }

    /**
     * Fills every field from one UserInfoData. The social rows are toggled both ways, so a redraw
     * hides a row whose nickname has since become empty.
     */
    private fun initUser(userInfo: UserInfoData) {
        UserHelper.bindAvatar(mBinding.ivAvatar, userInfo, false)
        mBinding.tvAccount.text = userInfo.encryptAccount
        mBinding.tvNickname.text = userInfo.userName
        UserHelper.bindSex(mBinding.tvSex, userInfo)
        mBinding.tvSignature.text = userInfo.signature

        // The row shows only when the nickname is non-null and non-empty; the elvis fallback below
        // only satisfies the nullable type.
        if (!userInfo.wechat?.nickname.isNullOrEmpty()) {
            mBinding.clWechat.visibility = View.VISIBLE
            mBinding.tvWechatName.text = userInfo.wechat?.nickname ?: ""
        } else {
            mBinding.clWechat.visibility = View.GONE
        }
        if (!userInfo.facebook?.nickname.isNullOrEmpty()) {
            mBinding.clFacebook.visibility = View.VISIBLE
            mBinding.tvFacebookName.text = userInfo.facebook?.nickname ?: ""
        } else {
            mBinding.clFacebook.visibility = View.GONE
        }
        mBinding.tvAppVersion.text = "2.3.2"
    }

    override fun initData() {
        super.initData()
        userViewModel.getUserInfo(null, false)
    }
}

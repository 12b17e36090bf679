/*
 * Shows the account security settings. It fills the account name and the password row's label from
 * the current user held by `UserViewModel`, then sends taps to the password screen or the
 * account-deletion web page.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySettingSecurityBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.common.H5Activity

class SettingSecurityActivity : BaseCommunityActivity<ZActivitySettingSecurityBinding>() {

    private val userViewModel by viewModels<UserViewModel>()

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SettingSecurityActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        // If there is no current user, both labels keep whatever text the layout gives them.
        userViewModel.getCurrentUser()?.let {
            mBinding.tvAccount.text = it.account
            // A user who already has a password sees the "modify" string; otherwise they see the
            // "set password" string.
            mBinding.tvPwd.text = getString(if (it.hasPwd) R.string.com_modify else R.string.com_pw_set)
        }
    }

    override fun initEvent() {
        super.initEvent()

        // 返回按钮
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // 登录密码
        mBinding.clPwd.setOnClickListener {
            // The current user is read again at tap time, not taken from `initView`, and a null
            // user makes the tap do nothing.
            userViewModel.getCurrentUser()?.let {
                // The account and `hasPwd` are passed along, so the password screen gets the same
                // flag that chose this row's label.
                SettingPasswordActivity.launch(getMContext(), it.account, it.hasPwd)
            }
        }

        // 注销账号
        mBinding.clDelete.setOnClickListener {
            H5Activity.launchAccountDelete(getMContext())
        }
    }

}

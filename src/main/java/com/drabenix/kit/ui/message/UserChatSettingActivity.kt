/*
 * Builds a per-user chat settings screen showing the other user's profile, a follow button, a
 * chat-deny switch, a report entry and a clear-history action. The companion launch method packs
 * the user id and dialog id into the Intent, initArgs reads them back, and initData requests the
 * user info. The userInfoLiveData observer fills the views on each emission. Every network action
 * runs in a lifecycleScope coroutine, so it is tied to this activity's lifecycle.
 */
package com.drabenix.kit.ui.message

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.FollowStatus
import com.norsarex.community.vm.MessageViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserChatSettingBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.common.ReportActivity
import kotlinx.coroutines.launch

/**
 * 私信设置
 */
class UserChatSettingActivity : BaseCommunityActivity<ZActivityUserChatSettingBinding>() {
    /**
     * Assigned in initArgs, with an empty-string fallback, so it is set before initData passes it
     * to getUserInfo.
     */
    private lateinit var userId: String
    /**
     * Stays 0 when the launching Intent carries no dialog id; only the clear-history request uses
     * it.
     */
    private var dialogId = 0

    private val messageViewModel by viewModels<MessageViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID) ?: ""
        dialogId = this.intent.getIntExtra(INTENT_KEY_DIALOG_ID, 0)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Runs again on every emission, rebinding all views and replacing the follow click
        // listener so that it captures the latest value and its followStatus.
        observeKt(userViewModel.userInfoLiveData) { value ->
            mBinding.ivAvatar.apply {
                UserHelper.bindAvatar(mBinding.ivAvatar, value)
            }
            mBinding.tvNickname.text = value.userName
            mBinding.tvSign.text = value.signature
            mBinding.tvFollow .text= UserHelper.getFollowText(mContext, value.followStatus)
            // Selected only in the UNFOLLOW state, so the button's selected styling marks users
            // who are not yet followed.
            mBinding.tvFollow.isSelected = value.followStatus == FollowStatus.UNFOLLOW

            mBinding.tvFollow.setOnClickListener {
                // Following happens at once, but unfollowing first asks for confirmation. In both
                // cases only an ApiError result shows a toast; other outcomes show nothing.
                if (value.followStatus == FollowStatus.UNFOLLOW) {
                    lifecycleScope.launch {
                        val result = userViewModel.followUser(value.id)
                        if (result is HttpResult.ApiError) {
                            showToast(result.message)
                        }
                    }
                } else {
                    UserHelper.showUnfollowDialog(mContext, value.userName) {
                        lifecycleScope.launch {
                            val result = userViewModel.unfollowUser(value.id)
                            if (result is HttpResult.ApiError) {
                                showToast(result.message)
                            }
                        }
                    }
                }
            }
            // Setting isChecked in code does not fire the click listener below, so syncing from
            // server data does not send a deny request back.
            mBinding.btSwitch.isChecked = value.isChatDeny
        }

        mBinding.btSwitch.setOnClickListener {
            lifecycleScope.launch {
                // When a CompoundButton runs its click listener, isChecked already holds the
                // toggled state, so true means the user just switched the deny on. The returned
                // results are ignored.
                if (mBinding.btSwitch.isChecked) {
                    userViewModel.deny(userId, DenyType.CHAT)
                } else {
                    userViewModel.cancelDeny(userId, DenyType.CHAT)
                }
            }
        }

        mBinding.clReport.setOnClickListener {
            ReportActivity.launchChatReport(mContext, userId)
        }

        mBinding.clClear.setOnClickListener {
            XPopuptwo.Builder(this)
                .isViewMode(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .maxWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_250))
                .asConfirm(
                    getString(R.string.clear_msg),
                    getString(R.string.clear_msg_content),
                    getString(
                        R.string.com_no
                    ),
                    getString(
                        R.string.com_clear_up
                    ),
                    {
                        // Confirm callback: the toast appears only on Success, and any other
                        // result leaves the screen unchanged.
                        lifecycleScope.launch {
                            val result = messageViewModel.clearChatMessage(dialogId)
                            if (result is HttpResult.Success) {
                                ToastUtils.show(getString(R.string.clear_msg_success))
                            }
                        }
                    },
                    {},
                    false,
                    R.layout.z_dialog_common_two_btn
                )
                .show()
        }
    }

    override fun initData() {
        super.initData()
        userViewModel.getUserInfo(userId)
    }

    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id" //需要查看的用户id
        private const val INTENT_KEY_DIALOG_ID = "intent_key_dialog_id"

        /**
         * Single entry point for starting this screen, so the extras always use the private keys
         * that initArgs reads.
         */
        fun launch(context: Context, userId: String, dialogId: Int) {
            val intent = Intent(context, UserChatSettingActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            intent.putExtra(INTENT_KEY_DIALOG_ID, dialogId)
            context.startActivity(intent)
        }
    }
}

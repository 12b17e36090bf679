/*
 * Shows and edits the user's message settings: four notification switches and one choice of who
 * may chat. initData loads the MESSAGE settings through UserViewModel and sets the switches and
 * chatValue from the returned entries. Only after that does it attach the switch listeners, which
 * send each change with updateSetting. The chat row opens a bottom popup. The popup's row index is
 * turned into a stored chatValue code, which initChatText shows and which is then sent to the
 * server. chatValue is state shared by the activity and the popup, which reads it to highlight the
 * current option.
 */
package com.drabenix.kit.ui.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.UserSettingName
import com.norsarex.community.data.UserSettingType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySettingMessageBinding
import com.drabenix.astronet.databinding.ZDialogSettingMessageBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import kotlinx.coroutines.launch

class SettingMessageActivity : BaseCommunityActivity<ZActivitySettingMessageBinding>() {

    private val userViewModel: UserViewModel by viewModels()

    private val settingType = UserSettingType.MESSAGE

    /**
     * Keeps its starting value of 2 when the server returns no CHAT entry, and the popup
     * highlights the row that matches it.
     */
    private var chatValue = 2 //2 所有人  1 我关注的人  0 关闭

    companion object {

        /**
         * Starts the screen with no extras, because all content is loaded from the server in
         * initData.
         */
        fun launch(context: Context) {
            val intent = Intent(context, SettingMessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }

        mBinding.clChatSetting.setOnClickListener {
            showChatDialog()
        }

        // Opens the deny-list screen for the CHAT type, and this screen does not read any result
        // back from it.
        mBinding.clChatDeny.setOnClickListener {
            SettingDenyActivity.launch(mContext, DenyType.CHAT)
        }
    }

    /**
     *  消息设置
     */
    private fun updateSetting(type: UserSettingType, name: UserSettingName, value: Int) {
        // Sends the request in the activity's lifecycle scope without waiting on it. Callers have
        // already updated the UI, so success needs no action. An API error only shows a toast and
        // leaves the switch or chat text as the user set it.
        lifecycleScope.launch {
            when (val res = userViewModel.updateSetting(type, name, value)) {
                is HttpResult.Success -> {
                }

                is HttpResult.ApiError -> {
                    showToast(res.message)
                }
            }
        }
    }

    private fun initChatText() {
        // Turns the stored code into its label. Any value other than 0 or 1, for example an
        // unexpected 5 from the server, shows the "all" label.
        mBinding.tvChatMessage.text = when (chatValue) {
            0 -> {
                getString(R.string.name_setting_no_anyone)
            }

            1 -> {
                getString(R.string.name_setting_friend)
            }

            else -> {
                getString(R.string.name_setting_all)
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            val res = userViewModel.getSetting(settingType)
            when (res) {
                is HttpResult.Success -> {
                    // Sets the default label before the loop, so the row reads "all" if no CHAT
                    // entry is present.
                    mBinding.tvChatMessage.text = getString(R.string.name_setting_all)
                    res.value.originList.forEach { entity ->
                        if (entity.name == UserSettingName.MENTION.value) {
                            // A switch is on only when the server value is exactly 1, and any
                            // other number leaves it off.
                            mBinding.switchMention.isChecked = entity.value == 1
                        } else if (entity.name == UserSettingName.LIKE.value) {
                            mBinding.switchLiked.isChecked = entity.value == 1
                        } else if (entity.name == UserSettingName.COMMENT.value) {
                            mBinding.switchComment.isChecked = entity.value == 1
                        } else if (entity.name == UserSettingName.FANS.value) {
                            mBinding.switchFans.isChecked = entity.value == 1
                        } else if (entity.name == UserSettingName.CHAT.value) {
                            // Updates the shared state before refreshing the label, because
                            // initChatText reads chatValue.
                            chatValue = entity.value
                            initChatText()
                        }
                    }

                    // The listeners are attached after the isChecked assignments above, so
                    // restoring the loaded state does not send updates back to the server. If
                    // loading fails, none of the four listeners is set and toggling the switches
                    // sends nothing. Each toggle sends 1 for on and 0 for off.
                    mBinding.switchMention.setOnCheckedChangeListener { _, isChecked ->
                        updateSetting(
                            settingType,
                            UserSettingName.MENTION,
                            if (isChecked) 1 else 0
                        )
                    }

                    mBinding.switchLiked.setOnCheckedChangeListener { _, isChecked ->
                        updateSetting(
                            settingType,
                            UserSettingName.LIKE,
                            if (isChecked) 1 else 0
                        )
                    }

                    mBinding.switchComment.setOnCheckedChangeListener { _, isChecked ->
                        updateSetting(
                            settingType,
                            UserSettingName.COMMENT,
                            if (isChecked) 1 else 0
                        )
                    }

                    mBinding.switchFans.setOnCheckedChangeListener { _, isChecked ->
                        updateSetting(
                            settingType,
                            UserSettingName.FANS,
                            if (isChecked) 1 else 0
                        )
                    }
                }
                is HttpResult.ApiError -> {
                    showToast(res.message)
                }
            }
        }
    }

    private fun showChatDialog() {
        XPopuptwo.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(
                SettingMessageDialog(this) {
                    // Index 3 comes from the cancel row and leaves everything unchanged.
                    if (it == 3) { //取消

                    } else {
                        // The popup's row order differs from the stored codes: row 0 becomes 2,
                        // row 1 stays 1 and row 2 becomes 0. For example, tapping the third row
                        // stores and sends 0. Any index other than 0, 1 or 3 also becomes 0.
                        chatValue = when (it) {
                            0 -> { //所有人
                                2
                            }

                            1 -> { //我关注的人
                                1
                            }

                            else -> { //关闭
                                0
                            }
                        }
                        initChatText()
                        // The label is already updated before this request, so the UI does not
                        // wait for the server's response.
                        updateSetting(settingType, UserSettingName.CHAT, chatValue)
                    }
                },
            ).show()
    }

    /**
     * Declared as an inner class so it can read the activity's chatValue directly when coloring
     * its rows. Inside this class, its own mBinding shadows the activity's binding.
     */
    @SuppressLint("ViewConstructor")
    private inner class SettingMessageDialog(
        context: Context,
        val callback: (type: Int) -> Unit
    ) : BottomPopupView(context) {

        private lateinit var mBinding: ZDialogSettingMessageBinding

        override fun createImplLayoutView(): View {
            mBinding =
                ZDialogSettingMessageBinding.inflate(
                    LayoutInflater.from(context),
                    bottomPopupContainer,
                    false
                )
            return mBinding.root
        }

        /**
         * Gives the text color resource for rows that are not the current choice, picked by
         * isDarkSkin.
         */
        val commonColor: Int
            get() = if (isDarkSkin()) R.color.com_text_level_1_night else R.color.com_text_level_1

        /**
         * Relies on mBinding having been assigned in createImplLayoutView. The colors are computed
         * once here, so they match chatValue at the moment the popup is created.
         */
        override fun onCreate() {
            super.onCreate()
            mBinding.tvAll.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (chatValue == 2) R.color.bg_user_color_start else commonColor
                )
            )
            mBinding.tvStarFriend.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (chatValue == 1) R.color.bg_user_color_start else commonColor
                )
            )
            mBinding.tvNoanyone.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (chatValue == 0) R.color.bg_user_color_start else commonColor
                )
            )
            // Each row reports its index through callback and then dismisses the popup, and the
            // activity turns that index into a stored code.
            mBinding.tvAll.setOnClickListener {
                callback(0)
                dismiss()
            }

            mBinding.tvStarFriend.setOnClickListener {
                callback(1)
                dismiss()
            }

            mBinding.tvNoanyone.setOnClickListener {
                callback(2)
                dismiss()
            }

            mBinding.tvCancel.setOnClickListener {
                callback(3)
                dismiss()
            }
        }
    }
}

/*
 * Shows a one-to-one chat with another user. It reads the peer's id and name from the launching
 * intent, asks MessageViewModel for the dialog id, then loads, displays, sends and resends
 * messages through that view model's calls and LiveData. The dialog id is shared state: paging,
 * the settings screen and the first chat-list load all wait for it, so nothing is paged until
 * getUserChatInfo succeeds. A separate permission check can lock the input and show a tip bar. A
 * PanelSwitchHelper, built once in onStart, switches between the keyboard and an emotion panel and
 * uses the recycler's last visible row to decide how far the message list scrolls.
 */
package com.drabenix.kit.ui.message

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ChatData
import com.norsarex.community.data.ChatDiffCallBack
import com.norsarex.community.vm.MessageViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserChatBinding
import com.drabenix.astronet.view.emotion.EmotionListView
import com.drabenix.astronet.view.emotion.EmotionsNew
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.TimeHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.util.ZInputLimitLengthFilter

class UserChatActivity : BaseCommunityActivity<ZActivityUserChatBinding>() {
    /**
     * Both user fields are set from intent extras in initArgs and fall back to an empty string
     * when an extra is missing, so later code never reads an uninitialized lateinit.
     */
    private lateinit var userId: String
    private lateinit var userName: String
    /**
     * Server dialog id. It stays null until getUserChatInfo returns Success with a non-null id,
     * and every call that needs it is skipped while it is null.
     */
    private var dialogId: Int? = null

    private val messageViewModel by viewModels<MessageViewModel>()
    /**
     * Created on the first chatListLiveData emission; its nullness is how the observer tells the
     * first load from later ones.
     */
    private var mAdapter: BaseQuickAdapter<ChatData, BaseViewHolder>? = null

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID) ?: ""
        userName = intent.getStringExtra(INTENT_KEY_USER_NAME) ?: ""
    }

    override fun initView() {
        super.initView()
        mBinding.tvTitle.text = userName
        // Caps the message input at 450, as counted by ZInputLimitLengthFilter.
        mBinding.edtSendMsg.filters = arrayOf(ZInputLimitLengthFilter(450))
        mBinding.refresh.isEnabled = true
        // Pull-to-refresh requests the chat list with false as the first argument, whereas the
        // initial load in initData passes true; a pull before the dialog id is known does nothing
        // except leave the spinner to the result observer.
        mBinding.refresh.setOnRefreshListener {
            if (dialogId != null) {
                messageViewModel.getChatList(false, dialogId!!)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Any emission on this LiveData, whatever its content, stops the refresh spinner.
        observeKt(messageViewModel.httpResultLiveData) {
            mBinding.refresh.isRefreshing = false
        }
        observeKt(messageViewModel.chatListLiveData) {
            val isFirstGetData = mAdapter == null
            if (isFirstGetData) {
                // Each row layout holds both an incoming and an outgoing block, and convert hides
                // whichever one does not match isSelf.
                mAdapter =
                    object : BaseQuickAdapter<ChatData, BaseViewHolder>(R.layout.z_layout_item_chat) {
                        override fun convert(holder: BaseViewHolder, item: ChatData) {
                            holder.setGone(R.id.cl_other, item.isSelf)
                            holder.setGone(R.id.cl_self, !item.isSelf)
                            if (item.isSelf) {
                                holder.setText(R.id.tv_self_content, item.getContent(mContext))
                                holder.setGone(R.id.tv_self_time, !item.isShowTime)
                                // createTime is multiplied by 1000, so it is treated as seconds; a
                                // value of 1000 becomes 1000000 milliseconds before formatting.
                                holder.setText(
                                    R.id.tv_self_time,
                                    TimeHelper.getMessageDetailTime(context, item.createTime * 1000L)
                                )

                                //sendFail
                                holder.setGone(R.id.iv_self_resend, !item.isSendFail)

                                //reject
                                holder.setGone(R.id.tv_self_alert, !item.isSendReject)

                                // The listener is reassigned on every bind, so a recycled holder
                                // resends the item it currently shows rather than one it showed
                                // earlier.
                                val send = holder.getView<ImageView>(R.id.iv_self_resend)
                                send.setOnClickListener {
                                    messageViewModel.resendMessage(userId, item)
                                }
                            } else {
                                UserHelper.bindAvatar(
                                    holder.getView(R.id.iv_other),
                                    item.user
                                )
                                holder.setText(R.id.tv_other_content, item.getContent(mContext))
                                holder.setGone(R.id.tv_other_time, !item.isShowTime)
                                holder.setText(
                                    R.id.tv_other_time,
                                    TimeHelper.getMessageDetailTime(context, item.createTime * 1000L)
                                )
                            }
                        }
                    }.apply {
                        // Lets setList diff the old and new lists through ChatDiffCallBack instead
                        // of replacing every row.
                        setDiffCallback(ChatDiffCallBack())
                    }
                mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
                mBinding.recycler.adapter = mAdapter
            }
            // The emitted list is shown reversed, so the view model's first element ends up in the
            // last position; three items at indices 0, 1, 2 are displayed as 2, 1, 0.
            mAdapter?.setList(it.reversed())
            // Only the first load jumps to the last row, for example index 19 of 20; later
            // emissions such as refreshes keep the current scroll position.
            if (isFirstGetData) {
                if (it.isNotEmpty()) {
                    mBinding.recycler.smoothScrollToPosition(it.size - 1)
                }
            }
        }
        // After a send result the input is cleared and the list scrolls to its last row; with no
        // adapter yet the size falls back to 1, giving position 0.
        observeKt(messageViewModel.userSendResultLiveData) {
            //clear edt
            mBinding.edtSendMsg.setText("")
            mBinding.recycler.smoothScrollToPosition((mAdapter?.data?.size ?: 1) - 1)
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivSetting.setOnClickListener {
            // The settings screen opens only once the dialog id is known.
            if (dialogId != null) {
                UserChatSettingActivity.launch(mContext, userId, dialogId!!)
            }
        }
        mBinding.ivTipDelete.setOnClickListener {
            mBinding.clTip.visibility = View.GONE
        }
        mBinding.btnSend.setOnClickListener {
            val msg = mBinding.edtSendMsg.text.toString()
            // Blank or whitespace-only text is not sent, and the input is cleared only when
            // userSendResultLiveData emits, not here.
            if (msg.isNotBlank()) {
                messageViewModel.sendMessage(userId, msg)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both requests run in separate coroutines that suspend while the activity is not resumed,
        // so their results can arrive in either order.
        lifecycleScope.launchWhenResumed {
            val response = messageViewModel.getUserChatInfo(userId)
            when (response) {
                is HttpResult.Success -> {
                    dialogId = response.value.id
                    if (dialogId != null) {
                        // First chat-list load, flagged true; a failed response or a null id
                        // leaves the list empty and pull-to-refresh inert.
                        messageViewModel.getChatList(true, dialogId!!)
                    }
                }
                else -> {
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            val response = messageViewModel.checkChatPermission(userId)
            when (response) {
                is HttpResult.Success -> {
                    val data = response.value
                    // Status 0 shows the tip bar. Types 0 and 1 also stop the input taking focus
                    // on touch, make the face trigger unclickable and dim the send button to half
                    // opacity, differing only in the tip text, and any other type shows the bar
                    // alone. Status 1 hides the bar, and other statuses change nothing.
                    if (data.status == 0) {
                        mBinding.clTip.visibility = View.VISIBLE
                        when (data.type) {
                            0 -> {
                                //edit not focusable
                                mBinding.edtSendMsg.isFocusableInTouchMode = false
                                //panel face btn not clickable
                                mBinding.vFace.isClickable = false
                                mBinding.tvTip.text = getString(R.string.com_close_chat)
                                mBinding.btnSend.alpha = 0.5f
                            }
                            1 -> {
                                //edit not focusable
                                mBinding.edtSendMsg.isFocusableInTouchMode = false
                                //panel face btn not clickable
                                mBinding.vFace.isClickable = false
                                mBinding.tvTip.text = getString(R.string.com_friend_chat)
                                mBinding.btnSend.alpha = 0.5f
                            }
                        }
                    } else if (data.status == 1) {
                        mBinding.clTip.visibility = View.GONE
                    }
                }
                else -> {
                }
            }
        }
    }

    private var mHelper: PanelSwitchHelper? = null
    /**
     * Pixel gap between the bottom of the last visible row and the recycler's content bottom,
     * written by the scroll listener and read by the scroll measurer.
     */
    private var unfilledHeight = 0

    override fun onStart() {
        super.onStart()
        // 构建PanelSwitchHelper
        if (mHelper == null) {
            // Built only once although onStart runs on every restart; the recycler is handed the
            // same helper again on each start.
            mHelper = PanelSwitchHelper.Builder(this)
                .addKeyboardStateListener(object : OnKeyboardStateListener {
                    // The keyboard, focus and click callbacks are left empty, and the interceptor
                    // returning false lets every trigger click through.
                    override fun onKeyboardChange(visible: Boolean, height: Int) {

                    }
                })
                .addEditTextFocusChangeListener(object : OnEditFocusChangeListener {
                    override fun onFocusChange(view: View, focus: Boolean) {
                    }
                })
                .setTriggerViewClickInterceptor(object : TriggerViewClickInterceptor {
                    override fun intercept(triggerViewId: Int): Boolean {
                        return false
                    }
                })
                .addViewClickListener(object : OnViewClickListener {
                    override fun onClickBefore(view: View) {
                    }
                })
                .addPanelChangeListener(object : OnPanelChangeListener {
                    // Marks the face trigger selected only while the emotion panel is the one
                    // shown; onKeyboard and onNone clear it.
                    override fun onPanel(view: IPanelView?) {
                        if (view is PanelView) {
                            mBinding.vFace.isSelected = view.id == R.id.panel_emotion
                        }
                    }

                    override fun onPanelSizeChange(
                        panelView: IPanelView?,
                        portrait: Boolean,
                        oldWidth: Int,
                        oldHeight: Int,
                        width: Int,
                        height: Int
                    ) {
                        // When the emotion panel is sized, the emotion grid is rebuilt with the
                        // edit text as its target, for the panel's width and for a height 30dp
                        // smaller than the panel.
                        if (panelView is PanelView && panelView.id == R.id.panel_emotion) {
                            val emotionView =
                                mBinding.root.findViewById<EmotionListView>(R.id.view_pager)!!
                            val list = EmotionsNew.getEmotions()
                            emotionView.buildEmotionViews(
                                mBinding.edtSendMsg,
                                list, width, height - SizeUtils.dp2px(30f)
                            )
                            // 绑定删除按钮
                            val btnDel = mBinding.root.findViewById<ImageView>(R.id.iv_del)!!
                            btnDel.setOnClickListener {
                                // Sends a backspace press and release to the input, so the delete
                                // button removes text the way a keyboard delete key would.
                                val eventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                                val eventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                                mBinding.edtSendMsg.sendKeyEvent(eventDown)
                                mBinding.edtSendMsg.sendKeyEvent(eventUp)
                            }
                        }
                    }

                    override fun onKeyboard() {
                        mBinding.vFace.isSelected = false
                    }

                    override fun onNone() {
                        mBinding.vFace.isSelected = false
                    }

                })
                .addContentScrollMeasurer(object : ContentScrollMeasurer {
                    override fun getScrollDistance(defaultDistance: Int): Int {
                        // Scrolls the content only as far as needed: with a default distance of
                        // 500 and 280 empty pixels below the last row, the content moves 220.
                        return defaultDistance - unfilledHeight
                    }

                    override fun getScrollViewId(): Int {
                        return R.id.recycler
                    }
                })
                .logTrack(true)
                .build()
            mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val childCount = recyclerView.childCount
                        if (childCount > 0) {
                            val lastVisibleView: View = recyclerView.getChildAt(childCount - 1)
                            // For a 1000px recycler with 20px bottom padding and a last child
                            // whose bottom is at 700, unfilledHeight becomes 280; a row reaching
                            // past the padding gives a negative value, which increases the scroll
                            // distance.
                            unfilledHeight =
                                (mBinding.recycler.height - mBinding.recycler.paddingBottom) - lastVisibleView.bottom
                        }
                    }
                }
            })
        }
        mBinding.recycler.setPanelSwitchHelper(mHelper)
    }

    override fun onBackPressed() {
        // If the panel switcher reports that it handled back, the activity stays open; otherwise
        // normal back handling runs.
        if (mHelper != null && mHelper!!.hookSystemBackByPanelSwitcher()) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"
        private const val INTENT_KEY_USER_NAME = "intent_key_user_name"

        /**
         * Passes the peer's id and display name as the extras that initArgs reads.
         */
        fun launch(context: Context, userId: String, userName: String) {
            val intent = Intent(context, UserChatActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            intent.putExtra(INTENT_KEY_USER_NAME, userName)
            context.startActivity(intent)
        }
    }
}

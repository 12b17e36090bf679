/*
 * Shows a full-screen, focusable popup for typing a comment, with an @-mention search strip and an
 * emoji panel. Construction sets up the window, then builds the keyboard/panel switcher and the
 * mention delegate. The delegate reports search state, keywords and results back through the
 * MentionEditLayout callbacks, which toggle the search area and fill the horizontal adapter.
 * Tapping a result hands that user to the delegate, and send passes the text and mention list to
 * the ClickListener without dismissing. Each dismissal path resets and unbinds the delegate.
 */
package com.drabenix.kit.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserRangeData
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogCommentInputBinding
import com.drabenix.astronet.util.DisplayUtils
import com.drabenix.astronet.view.emotion.EmotionListView
import com.drabenix.astronet.view.emotion.EmotionsNew
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.util.ZInputLimitLengthFilter
import com.drabenix.kit.vd.MentionEditViewDelegate

/**
 * Implements the mention layout callbacks so the delegate created in initView can drive the search
 * area of this popup.
 */
class CommentInputDialog(
    val activity: FragmentActivity, private val clickListener: ClickListener
) : PopupWindow(), MentionEditViewDelegate.MentionEditLayout {

    interface ClickListener {
        /**
         * Receives this popup so the caller can dismiss it after sending; mentionList is empty
         * when no delegate exists.
         */
        fun onSendClicked(popupWindow: PopupWindow, content: String, mentionList: List<UserRangeData>)
    }

    private val mBinding: ZDialogCommentInputBinding = ZDialogCommentInputBinding.inflate(LayoutInflater.from(activity))
    private val mContext = activity
    private var mentionEditVD: MentionEditViewDelegate? = null
    private var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>? = null

    init {
        // The dim amount is written to the activity window's attribute object, and is skipped when
        // the activity has no window.
        var params: WindowManager.LayoutParams? = null
        val window = activity.window
        if (window != null) {
            params = window.attributes
        }
        params?.dimAmount = 0.5f

        // 设置布局文件
        contentView = mBinding.root
        // 设置 PopWindow的宽高为充满全屏
        height = LinearLayout.LayoutParams.MATCH_PARENT
        // Filling the screen lets tvBg sit behind the input area, so taps outside it reach its
        // dismiss listener.
        width = LinearLayout.LayoutParams.MATCH_PARENT

        // 设置点击外部可消失
        isOutsideTouchable = true
        // 设置可以获取焦点
        isFocusable = true

        // A transparent background, so only the layout's own views are drawn.
        setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    activity, R.color.transparent
                )
            )
        )

        // The keyboard may show for the edit text, but the popup is not resized for it; keyboard
        // and panel switching is left to the helper built in initPanel.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

        // Must run after contentView is assigned, because initPanel passes contentView to the
        // panel builder.
        initView()
        mBinding.tvBg.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        initPanel()
        // 最大评论限制字数
        val maxCommentCount = activity.resources.getInteger(R.integer.z_comment_max)
        // Assigning the array replaces any filters already on the edit text, leaving only the
        // length limit from resources.
        mBinding.edtSendMsg.filters = arrayOf(
            ZInputLimitLengthFilter(maxCommentCount)
        )
        // The delegate watches the edit text and reports back through this layout; its binding is
        // undone in dismiss.
        mentionEditVD = MentionEditViewDelegate(mBinding.edtSendMsg, this)
        mentionEditVD!!.bind(activity)
        mAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(
            R.layout.z_dialog_comment_input_item
        ) {
            // Each row binds avatar and nickname, and tapping it asks the delegate to insert that
            // user as a mention.
            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
                UserHelper.bindAvatar(avatarView, item, false)

                val tvName = holder.getView<TextView>(R.id.tv_name)
                UserHelper.bindNickname(tvName, item)
                val itemLayout = holder.getView<ConstraintLayout>(R.id.item)
                itemLayout.setOnClickListener {
                    mentionEditVD?.selectMentionUser(item)
                }
            }
        }

        // Results scroll sideways in a single row above the input.
        mBinding.recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.recycler.adapter = mAdapter

        mBinding.tvAt.setOnClickListener {
            mentionEditVD?.insertAt()
        }
        mBinding.tvSend.setOnClickListener {
            val mentionList = mentionEditVD?.mentionUserList ?: listOf()
            clickListener.onSendClicked(this, mBinding.edtSendMsg.text.toString(), mentionList)
        }
    }

    /**
     * START shows the container with a spinner and hides the empty text but leaves the recycler as
     * it was; STOP hides the whole search area, including results; other statuses change nothing.
     */
    override fun onMentionStateUpdated(status: MentionEditViewDelegate.MentionStatus) {
        when (status) {
            MentionEditViewDelegate.MentionStatus.START -> {
                mBinding.clSearch.visibility = View.VISIBLE
                mBinding.loading.visibility = View.VISIBLE
                mBinding.tvLoading.visibility = View.VISIBLE
                mBinding.tvSearchEmpty.visibility = View.GONE
            }

            MentionEditViewDelegate.MentionStatus.STOP -> {
                mBinding.clSearch.visibility = View.GONE
                mBinding.loading.visibility = View.GONE
                mBinding.tvLoading.visibility = View.GONE
                mBinding.tvSearchEmpty.visibility = View.GONE
                mBinding.recycler.visibility = View.GONE
            }

            else -> {}
        }
    }


    /**
     * Only prepares the empty-result message; it becomes visible when onMentionListUpdated
     * receives an empty list. An empty keyword gives the plain no-user text, otherwise the keyword
     * is formatted into the no-result text.
     */
    override fun onKeywordsUpdated(keywords: String) {
        mBinding.tvSearchEmpty.text = if(keywords.isEmpty()){
            mContext.getString(R.string.com_seach_no_user)
        }else{
            mContext.getString(R.string.com_seach_no_res,keywords)
        }
    }

    /**
     * Results end loading. An empty list shows the empty message instead of the recycler, and the
     * adapter list is replaced in both cases, so stale results are cleared.
     */
    override fun onMentionListUpdated(list: MutableList<GeneralUserData>) {
        mBinding.clSearch.visibility = View.VISIBLE
        mBinding.loading.visibility =  View.GONE
        mBinding.tvLoading.visibility =  View.GONE
        if (list.isEmpty()) {
            mBinding.recycler.visibility =  View.GONE
            mBinding.tvSearchEmpty.visibility =  View.VISIBLE
        } else {
            mBinding.recycler.visibility =  View.VISIBLE
            mBinding.tvSearchEmpty.visibility =  View.GONE
        }
        mAdapter?.setList(list)

    }

    private fun initPanel() {
        // The switcher works on the activity window and this popup's content; the keyboard-state
        // listener does nothing.
        PanelSwitchHelper.Builder(activity.window, contentView)
            .addKeyboardStateListener(object : OnKeyboardStateListener {
                override fun onKeyboardChange(visible: Boolean, height: Int) {
                }
            }).addPanelChangeListener(object : OnPanelChangeListener {
                override fun onKeyboard() {
                    ZLog.log("onKeyboard")
                    mBinding.tvSwitch.isSelected = false
                }

                // When neither keyboard nor panel is showing, the popup closes, so hiding the
                // keyboard also dismisses the dialog.
                override fun onNone() {
                    ZLog.log("onNone")
                    mBinding.tvSwitch.isSelected = false
                    dismiss()
                }

                override fun onPanel(IPanelView: IPanelView?) {
                    ZLog.log("onPanel")
                    // The switch is selected only while the emotion panel is open; a panel that is
                    // not a PanelView leaves it unchanged.
                    if (IPanelView is PanelView) {
                        mBinding.tvSwitch.isSelected = IPanelView.id == R.id.panel_emotion
                    }
                }

                override fun onPanelSizeChange(
                    IPanelView: IPanelView?,
                    portrait: Boolean,
                    oldWidth: Int,
                    oldHeight: Int,
                    width: Int,
                    height: Int
                ) {
                    // The emoji grid is rebuilt on every size change of the emotion panel, using
                    // the new width.
                    if (IPanelView is PanelView) {
                        if (IPanelView.id == R.id.panel_emotion) {
                            val emotionListView: EmotionListView = mBinding.root.findViewById(
                                R.id.view_pager
                            )!!;
                            // 30dp is kept back from the panel height, for example a 600px panel
                            // where 30dp converts to 90px leaves 510px for the grid.
                            val emotionHeight = height - DisplayUtils.dip2px(activity, 30F);
                            emotionListView.buildEmotionViews(
                                mBinding.edtSendMsg,
                                EmotionsNew.getEmotions(),
                                width,
                                emotionHeight
                            );

                            // 表情删除事件
                            val ivDel: ImageView = mBinding.root.findViewById(R.id.iv_del)!!;
                            // Set again on every size change, replacing the previous listener.
                            ivDel.setOnClickListener {
                                // A down then up event for the delete key makes the edit text
                                // handle the tap like a backspace at the cursor.
                                val keyEventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                                val keyEventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                                //发送事件
                                mBinding.edtSendMsg.sendKeyEvent(keyEventDown)
                                mBinding.edtSendMsg.sendKeyEvent(keyEventUp)
                            }
                        }
                    }
                }

            })
            .logTrack(true)
            .build(true)
    }

    override fun dismiss() {
        // The popup is closed first, then the delegate clears its mention state and is unbound.
        super.dismiss()
        mentionEditVD?.reset()
        mentionEditVD?.unbind()
    }
}

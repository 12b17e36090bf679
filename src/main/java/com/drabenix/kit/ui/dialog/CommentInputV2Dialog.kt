/*
 * Builds a comment-input dialog that combines a length-limited text field, an @-mention search
 * strip and an emoji panel that switches with the soft keyboard. Construction runs initPanel
 * before binding the layout, then attaches a MentionEditViewDelegate to the edit field. The
 * delegate reports back through the three MentionEditLayout callbacks, which toggle the search
 * area and fill a horizontal user list. Tapping a user in that list hands them back to the
 * delegate. Send passes this dialog, the raw text and the delegate's mention ranges to the
 * caller's ClickListener without dismissing, and every dismissal resets and unbinds the delegate.
 */
package com.drabenix.kit.ui.dialog

import android.app.Dialog
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.drabenix.kit.view.ZPanelDialog

/**
 * 输入评论弹窗
 */
class CommentInputV2Dialog(val activity: FragmentActivity,
                           private val clickListener: ClickListener
) : ZPanelDialog(activity), MentionEditViewDelegate.MentionEditLayout {

    /**
     * Assigned in initView just after initPanel. The panel listeners registered there read it only
     * when they fire, not while they are being registered.
     */
    private lateinit var mBinding: ZDialogCommentInputBinding
    private var mentionEditVD: MentionEditViewDelegate? = null
    private var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder> ?=null
    override fun getDialogLayout(): Int {
        return R.layout.z_dialog_comment_input
    }
    /**
     * This block sits below the property declarations, so their null initializers run first and
     * initView's assignments survive. Moving it above them would let the initializers overwrite
     * the delegate and adapter.
     */
    init {
        initView()
    }
private fun initView(){
    initPanel()
    mBinding = ZDialogCommentInputBinding.bind(rootView)

    /**
     * 输入长度限制
     */
    mBinding.edtSendMsg.filters = arrayOf<InputFilter>(
        ZInputLimitLengthFilter(context.resources.getInteger(R.integer.z_comment_max)))
    // activity is a non-null constructor property, so the let always runs and the delegate is
    // always created before bind attaches it.
    mentionEditVD = activity?.let { MentionEditViewDelegate(mBinding.edtSendMsg, this) }
    mentionEditVD?.bind(activity)
    // Each row binds avatar and nickname. A tap on the row container passes that user to
    // selectMentionUser.
    mAdapter = object :
        BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_dialog_comment_input_item){
        override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
            UserHelper.bindAvatar(holder.getView<ImageView>(R.id.iv_avatar), item, false)
            UserHelper.bindNickname(holder.getView(R.id.tv_name), item)
            holder.getView<ConstraintLayout>(R.id.item).setOnClickListener {
                mentionEditVD?.selectMentionUser(item)
            }
        }
    }
    mBinding.recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    mBinding.recycler.adapter = mAdapter
    mBinding.tvBg.setOnClickListener {
        dismiss()
    }
    mBinding.tvAt.setOnClickListener {
        mentionEditVD?.insertAt()
    }
    mBinding.tvSend.setOnClickListener {
        // Falls back to an empty mention list when the delegate is null. The text is passed
        // untrimmed and may be empty.
        val users: List<UserRangeData> = mentionEditVD?.mentionUserList ?: emptyList()
        clickListener.onSendClicked(this, mBinding.edtSendMsg.text.toString(),users)
    }
}
    /**
     * START opens the search area in its loading state but leaves the recycler's visibility as it
     * was until results arrive. STOP hides everything, including the recycler. Any other status
     * changes nothing.
     */
    override fun onMentionStateUpdated(status: MentionEditViewDelegate.MentionStatus) {
        when(status){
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
     * Only sets the empty-result message: a generic text for an empty keyword, otherwise one
     * naming the keyword. onMentionListUpdated decides whether it is shown.
     */
    override fun onKeywordsUpdated(keywords: String) {
        mBinding.tvSearchEmpty.text = if (keywords.isEmpty()) {
            context.getString(R.string.com_seach_no_user)
        } else {
            context.getString(R.string.com_seach_no_res, keywords)
        }
    }

    /**
     * A result ends the loading state. An empty list shows the message prepared by
     * onKeywordsUpdated. setList runs in both cases, so rows from an earlier search are cleared.
     */
    override fun onMentionListUpdated(list: MutableList<GeneralUserData>) {
        mBinding.clSearch.visibility = View.VISIBLE
        mBinding.loading.visibility = View.GONE
        mBinding.tvLoading.visibility = View.GONE
        if (list.isEmpty()) {
            mBinding.recycler.visibility = View.GONE
            mBinding.tvSearchEmpty.visibility = View.VISIBLE
        } else {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.tvSearchEmpty.visibility = View.GONE
        }
        mAdapter?.setList(list)
    }

    /**
     * onNone fires when neither the keyboard nor a panel is showing, so closing the keyboard
     * without opening the emoji panel dismisses the dialog. tvSwitch is selected only while the
     * emoji panel is the active panel.
     */
    private fun initPanel(){
        PanelSwitchHelper.Builder(activity.window, rootView)
            .addKeyboardStateListener(object : OnKeyboardStateListener {
                override fun onKeyboardChange(visible: Boolean, height: Int) {
                }
            })
            .addPanelChangeListener(object : OnPanelChangeListener {
                override fun onKeyboard() {
                    ZLog.log("onKeyboard")
                    mBinding.tvSwitch.isSelected = false
                }

                override fun onNone() {
                    ZLog.log("onNone")
                    mBinding.tvSwitch.isSelected = false
                    dismiss()
                }

                override fun onPanel(panelView: IPanelView?) {
                    ZLog.log("onPanel")
                    if (panelView is PanelView) {
                        mBinding.tvSwitch.isSelected=  when (panelView.id) {
                            R.id.panel_emotion ->  true
                            else ->  false
                        }
                    }
                }
                // Rebuilds the emoji grid on every size change of the emoji panel, reserving 30dp
                // at the bottom. For example, a 600px-high panel at density 3 gives 600 − 90 =
                // 510px for the grid. The !! calls require view_pager and iv_del in the layout.
                // The delete listener is reassigned on each size change.
                override fun onPanelSizeChange(panel: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) {
                    if (panel is PanelView) {
                        if (panel.id == R.id.panel_emotion){
                            val mEmotionListView = mBinding.root.findViewById<EmotionListView>(R.id.view_pager)!!
                            val  height = height - DisplayUtils.dip2px(activity,30f)
                            mEmotionListView.buildEmotionViews(mBinding.edtSendMsg as EditText?, EmotionsNew.getEmotions(),width,height)
                            mBinding.root.findViewById<ImageView>(R.id.iv_del)!!.setOnClickListener {
                                deleteText()
                            }
                        }
                    }
                }})
            .logTrack(true)
            .build(true)
    }
    /**
     * Deletes by sending a down/up DEL key pair through edtSendMsg.sendKeyEvent rather than
     * editing the text directly.
     */
    private fun deleteText() {
        val down: KeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val up: KeyEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        mBinding.edtSendMsg.sendKeyEvent(down)
        mBinding.edtSendMsg.sendKeyEvent(up)
    }
    /**
     * Reached from the background tap, from onNone and from external calls. Each path clears the
     * mention state and detaches the delegate after the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        mentionEditVD?.reset()
        mentionEditVD?.unbind()
    }
    /**
     * popupWindow receives this dialog, so the listener can dismiss it once the comment is sent.
     */
    interface ClickListener {
            fun onSendClicked(popupWindow: Dialog?, content: String?, mentionList: List<UserRangeData>)
    }
}

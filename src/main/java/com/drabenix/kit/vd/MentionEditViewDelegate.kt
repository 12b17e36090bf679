/*
 * Connects a MentionEditText to user and topic pickers so @ mentions and # topics can be inserted
 * and later read back as ranges. When the text reports an @, the delegate either starts a search
 * whose results feed an attached MentionEditLayout, or, with no layout, opens a user select popup
 * only for an empty keyword. A # opens a topic select popup only when topics are enabled and the
 * topic limit allows. onBind must run first: it wires the edit listener and observes the user list
 * LiveData, whose updates reach the layout only after a search has started. Picked users and
 * topics go back into the text through selectMentionUser and selectMentionTopic, and
 * mentionUserList and mentionTopicList turn the text's format result into range data.
 */
package com.drabenix.kit.vd

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.TopicRangeData
import com.norsarex.community.data.UserListType
import com.norsarex.community.data.UserRangeData
import com.norsarex.community.vm.TopicViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityViewDelegate
import com.drabenix.kit.ui.dialog.MentionTopicSelectDialog
import com.drabenix.kit.ui.dialog.MentionUserSelectDialog
import com.drabenix.kit.view.mention.MentionEditText
import com.drabenix.kit.view.mention.bean.MentionTopic
import com.drabenix.kit.view.mention.bean.MentionUser
import com.drabenix.kit.view.mention.listener.EditDataListener

class MentionEditViewDelegate(
    val editText: MentionEditText,
    private val mentionLayout: MentionEditLayout? = null,
    val enableTopic: Boolean = false,
) : BaseCommunityViewDelegate() {
    /**
     * Lazy, so each view model is looked up on first use rather than when the delegate is
     * constructed.
     */
    private val userViewModel by lazy { getViewModel(UserViewModel::class.java) }
    private val topicViewModel by lazy { getViewModel(TopicViewModel::class.java) }
    /**
     * Set to true by the first @ search with a layout attached and never cleared, so all later
     * list updates keep reaching the layout.
     */
    private var hasSearchUser: Boolean = false

    override fun onBind() {
        super.onBind()
        initEditText()
        // Bound to this delegate as lifecycle owner; list results are forwarded to the layout only
        // after a search has started, so earlier loads of the shared user list are not shown.
        userViewModel.listInfoLiveData.observe(this) { listInfo ->
            if (hasSearchUser) {
                mentionLayout?.onMentionListUpdated(listInfo.list)
            }
        }
    }

    private fun initEditText() {
        editText.setEditDataListener(object : EditDataListener {
            /**
             * @str 搜索关键字
             */
            override fun onEditAddAt(str: String, start: Int, length: Int) {
                // With a layout, every keyword change triggers a fresh search with refresh = true
                // and moves the layout to START; the results arrive later through the observer set
                // up in onBind.
                if (mentionLayout != null) {
                    hasSearchUser = true
                    userViewModel.getUserList(UserListType.MENTION, keyword = str, refresh = true)
                    mentionLayout.onKeywordsUpdated(str)
                    mentionLayout.onMentionStateUpdated(MentionStatus.START)
                } else {
                    // Without a layout, the user popup opens only when the keyword is empty; a
                    // non-empty keyword does nothing in this branch.
                    if (str.isEmpty()) {
                        XPopuptwo.Builder(context)
                            .isViewMode(true)
                            .moveUpToKeyboard(false)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(object : SimpleCallback() {
                                // Runs on any dismissal, whether or not a user was picked, and
                                // gives the soft keyboard back to the edit text.
                                override fun onDismiss(popupView: BasePopupView) {
                                    KeyboardUtils.showSoftInput(editText)
                                }
                            })
                            .asCustom(
                                MentionUserSelectDialog(
                                    context,
                                    userViewModel,
                                    object : MentionUserSelectDialog.SelectListener {
                                        override fun selectUser(user: GeneralUserData) {
                                            selectMentionUser(user)
                                        }
                                    },
                                )
                            )
                            .show()
                    }
                }
            }

            override fun onEditAddHashtag(start: Int) {
                if (enableTopic) {
                    // Stops before the picker opens once the limit is reached;
                    // checkTopicCountValid has already shown the tip.
                    if (!checkTopicCountValid()) return
                    XPopuptwo.Builder(context)
                        .isViewMode(true)
                        .moveUpToKeyboard(false)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView) {
                                KeyboardUtils.showSoftInput(editText)
                            }
                        })
                        .asCustom(
                            MentionTopicSelectDialog(
                                context,
                                topicViewModel,
                                object : MentionTopicSelectDialog.SelectListener {
                                    override fun onSelected(topicId: Int, topicName: String) {
                                        selectMentionTopic(topicId, topicName)
                                    }
                                },
                            )
                        )
                        .show()
                }
            }

            // Empties the layout's list and sets STOP but leaves the keyword as it is, unlike
            // reset.
            override fun onCloseEdit() {
                mentionLayout?.onMentionListUpdated(mutableListOf())
                mentionLayout?.onMentionStateUpdated(MentionStatus.STOP)
            }
        })
    }

    /**
     * 检查话题数量是否超过限制
     */
    fun checkTopicCountValid(): Boolean {
        // 检查话题数量是否超过限制
        val maxTopicCount = context.resources.getInteger(R.integer.z_topic_max)
        // Example: with z_topic_max of 3 and 3 topics already in the text, 3 >= 3 fails the check,
        // so a fourth topic cannot be started.
        val topicCount = editText.topicLength
        if (topicCount >= maxTopicCount) {
            val tip = context.getString(
                R.string.topic_add_count_max_tip, maxTopicCount
            )
            showToast(tip)
            return false
        }
        return true
    }

    fun insertAt() {
        editText.insertText("@")
    }

    fun insertTopic() {
        // Checked before inserting, so no # marker is added once the topic limit is reached.
        if (!checkTopicCountValid()) return
        editText.insertText("#")
    }

    fun selectMentionUser(user: GeneralUserData) {
        editText.insert(MentionUser(user.id, user.nickname))
    }

    fun selectMentionTopic(topicId: Int, topicName: String) {
        // The topic id is stored as a string in MentionTopic; mentionTopicList parses it back to
        // Int.
        editText.insert(MentionTopic(topicId.toString(), topicName))
    }

    /**
     * 获取@用户列表
     */
    val mentionUserList: List<UserRangeData> get() {
        // A null userList in the format result yields an empty list instead of null.
        return editText.formatResult.userList?.map { UserRangeData(it.id, it.start, it.end) }
            ?: emptyList()
    }

    /**
     * 获取#话题列表
     */
    val mentionTopicList: List<TopicRangeData> get() {
        // toInt parses each stored id; ids inserted through selectMentionTopic start as an Int, so
        // they convert back unchanged.
        return editText.formatResult.topicList?.map {
            TopicRangeData(
                it.id.toInt(),
                it.start,
                it.end,
            )
        } ?: emptyList()
    }

    /**
     * 清空提及列表、状态与关键字
     */
    fun reset() {
        // Also clears the keyword, which onCloseEdit leaves alone; neither the text nor
        // hasSearchUser is touched.
        mentionLayout?.onMentionListUpdated(mutableListOf())
        mentionLayout?.onMentionStateUpdated(MentionStatus.STOP)
        mentionLayout?.onKeywordsUpdated("")
    }

    override fun onUnbind() {
        // The text is cleared before the base unbind runs.
        editText.clear()
        super.onUnbind()
    }

    /**
     * Receives keyword, result list and state updates when passed to the delegate; without it,
     * popups are used instead.
     */
    interface MentionEditLayout {
        fun onKeywordsUpdated(keywords: String)
        fun onMentionListUpdated(list: MutableList<GeneralUserData>)
        fun onMentionStateUpdated(status: MentionStatus)
    }

    enum class MentionStatus {
        STOP,
        START,
    }
}

/*
 * Runs a one-to-one chat screen: it pages a conversation's message history from the JSON API,
 * wraps each message as a left (other user, type 1) or right (own, type 2) row, and decides which
 * rows show a timestamp. The list is kept newest first, so index 0 is the latest message and each
 * later page is appended at the end. The init block reads the shared ItemShare.otherUserModel to
 * find the peer and the dialog, and getPageData can only load once dialog is set, either there or
 * by the first successful sendMsg. Sending inserts the message locally before the request, tracks
 * its status, and writes the returned dialog back into the shared model, while startListener
 * refreshes visible timestamps once a minute.
 */
package com.ixvivio.community.vm.chat

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.ChatMsgActivity
import com.ixvivio.community.activity.chat.ChatPersonSettingActivity
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.DialogMessageType
import com.ixvivio.community.model.api.entity.jsonapi.DialogType
import com.ixvivio.community.model.entity.DialogEntity
import com.ixvivio.community.model.entity.DialogMessageEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.TimeAppUtils
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.vm.base.BaseListModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatMsgVm(val mContext: ChatMsgActivity, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<DialogMessageEntity>(mContext, rxLife) {
    /**
     * Two-way bound to the input box; submitMsg reads it and clears it after queuing the message.
     */
    val msgEd = ObservableField<String>("")
    val name = ObservableField<String>("")
    /**
     * Banner text, set by checkChatPrivate when the peer does not accept messages.
     */
    val topMsg = ObservableField<String>("")

    /**
     * Banner visibility: VISIBLE when checkChatPrivate gets status 0, GONE on status 1 or through
     * deletePrivate.
     */
    val showStatus = ObservableInt(View.GONE)

    /**
     * Peer user id, sent as recipient_userid and passed to the settings screen; stays "0" if the
     * shared model supplies none.
     */
    var id = "0"
    /**
     * Null means no conversation exists yet, so getPageData stops paging until a send returns one.
     */
    var dialog: DialogType? = null
    var priType: Int? = null

    /**
     * Conversation id handed to the settings screen as msg_id; stays "0" while no dialog is known.
     */
    var msgId = "0"
    /**
     * Null when the stored user id is not numeric, and then no loaded message counts as the user's
     * own.
     */
    var myId: Int? = null
    var timeDisPose: Disposable? = null
    var avatarUrl: String? = ""//头像地址

    val adapter: MultiTypeAdapter<DialogMessageEntity>

    init {
        // Must run before any page loads, because getPageData compares each sender against this
        // value.
        myId = PreferenceHelper.getUserId().toIntOrNull()

        // The row layout follows the entity's type: 1 picks the left bubble and 2 the right.
        adapter = MultiTypeAdapter(this.mContext, list, object :
            MultiTypeAdapter.MultiViewTyper<DialogMessageEntity> {
            override fun getViewType(t: DialogMessageEntity): Int {
                return t.type
            }
        })
        adapter.addViewTypeToLayoutMap(1, R.layout.item_chat_left)
        adapter.addViewTypeToLayoutMap(2, R.layout.item_chat_right)
        adapter.setReserve(true)
        adapter.isShowItemAnimator = false
        adapter.setItemPresenter(this)
        // Every row binding receives this view model as BR.vm, so row layouts can call its
        // methods.
        adapter.setBindData { binding ->
            binding.setVariable(BR.vm, this@ChatMsgVm)
        }
        // Peer details come first from userModle; the dialog and the item only fill them in when
        // the name is still empty. For example, with no userModle and only a dialog, the name,
        // avatar and id all come from a DialogEntity built from that dialog.
        val nameHttpModel = ItemShare.otherUserModel?.get()
        if (nameHttpModel?.userModle != null) {
            name.set(nameHttpModel.userModle!!.nickname)
            avatarUrl = nameHttpModel.userModle!!.avatarUrl
            id = nameHttpModel.userModle!!.id
        }
        if (nameHttpModel?.item == null && nameHttpModel?.dialog != null) {
            val item = DialogEntity(nameHttpModel.dialog!!)
            if (name.get().isNullOrEmpty()) {
                name.set(item.name.get())
                avatarUrl = item.headerUrl.get()
                id = item.userId
            }

        }
        if (nameHttpModel?.dialog != null) {
            dialog = nameHttpModel.dialog
            msgId = dialog!!.id
        }

        // An existing item also takes the dialog and its id from the same shared model.
        nameHttpModel?.item?.let {
            if (name.get().isNullOrEmpty()) {
                name.set(it.name.get())
                avatarUrl = it.headerUrl.get()
            }
            dialog = nameHttpModel.dialog
            msgId = dialog!!.id

        }
        if (nameHttpModel != null) {
            PLog.e("msgId =" + msgId)
        }
    }

    fun deletePrivate() {
        showStatus.set(View.GONE)
    }

    /**
     * Returns the time text to show, or "" to hide it, and records the choice in timeShow (1
     * shown, 2 hidden). The list is newest first, so list[index + 1] is the message sent just
     * before. The last row (the oldest loaded) always shows its time. A row sent within five
     * minutes of its predecessor hides it: 10:04 after 10:00 differs by 240000 ms and is hidden,
     * while 10:06 is shown.
     */
    fun getItemString(item: DialogMessageEntity, time: String): String {
        val index = list.indexOf(item)
        if (index == list.size - 1) {
            item.timeShow.set(1)
            return time
        }
        val l = list[index + 1]
        // If the neighbour has no date, no gap can be measured, so the time stays hidden.
        if (l.date == null || item.date == null) {
            item.timeShow.set(2)
            return ""
        } else {
            // 5 * 60 * 1000 = 300000 ms.
            return if (Math.abs(l.date!!.time - item.date!!.time) < 5 * 60 * 1000) {
                item.timeShow.set(2)
                ""
            } else {
                item.timeShow.set(1)
                time
            }
        }

    }

    override fun onItemClick(v: View?, item: DialogMessageEntity) {

    }

    /**
     * Requests pages of 20 sorted by "-createdAt", so newer messages come first and each page is
     * older than the one before.
     */
    override fun getPageData(page: Int, cb: Function1<Int, Unit>) {
        if (dialog == null) {
            setNoMoreData()
        }
        dialog?.let {
            val auth = ApiClient.getInstance().getJsonApiService()
                .getChatMsg(it.id, null, page, 20, "-createdAt")
            setData(auth, { response ->
                val listBase = response.body()
                if (listBase != null) {
                    setLoadSuccess(true)
                    // On the first page, a starred conversation item is unstarred and the global
                    // unread-dialog count drops by one, clamped so it never goes below 0.
                    if (page == 1) {
                        val nameHttpModel = ItemShare.otherUserModel?.get()
                        if (nameHttpModel?.item != null && nameHttpModel.item!!.star.get()) {
                            nameHttpModel.item!!.star.set(false)
                            val value = StatusLogic.dialogUnReadCount.value
                            StatusLogic.dialogUnReadCount.postValue(Math.max(0, (value ?: 0) - 1))
                        }
                    }
                    val c = list
                    val pending = ArrayList<DialogMessageEntity>()
                    for (type in listBase) {
                        // The result is true for own messages (type 2). It is false for the peer's
                        // messages (type 1, given the peer's avatar). It is null when the message
                        // has no sender id, which gives type 1 with no avatar.
                        val isMyMsg = type.user_id?.equals(myId)
                        val bean = DialogMessageEntity(type, if (isMyMsg == true) 2 else 1)
                        if (isMyMsg == false) {
                            bean.headerUrl.set(avatarUrl ?: "")
                        }
                        pending.add(bean)
                    }
                    c.addAll(pending)
                    // The row just before the new page was the last row, and so was forced to show
                    // its time; it now has an older neighbour and is checked again. Example: 20
                    // rows plus a page of 20 gives 40, so index 40 - 20 - 1 = 19 is rechecked.
                    if (list.size > listBase.size) {
                        val item =
                            list[list.size - listBase.size - 1]
                        getItemString(item, item.time.get() ?: "")
                    }
                    // Only true when this page filled an empty list, i.e. on the first load.
                    if (list.size == listBase.size) {
                        adapter.getWeakReference()?.get()?.invoke(-1)
                    }
                    // A page shorter than 20 means the history is exhausted; otherwise cb(page)
                    // lets the base class continue paging.
                    if (listBase.size < 20) {
                        setNoMoreData()
                    } else {
                        cb(page)
                    }
                }
                // Runs even when the body is null, so the activity always sees the current row
                // count.
                mContext.checkRecSize(list.size)
                Unit
            }, { throwable -> System.out.print(throwable.message) }, errorCb = { setLoadSuccess(true) }, showToast = false)
        }
    }

    /**
     * 检查是否可以发私信
     */
    fun checkChatPrivate(id: Int) {
        // Status 0 shows the banner and, for type 0 or 1, disables the input, the send button and
        // the emoji button; any other type leaves only the banner showing. Status 1 hides the
        // banner.
        val observable = ApiClient.getInstance().getApiService().checkSendPrivate("$id")
        setData(observable, { response ->
            if (response.isSuccessful) {
                setLoadSuccess(true)
                val checkPrivate = response.body()?.data
                priType = checkPrivate?.type
                when (checkPrivate?.status) {
                    0 -> {
                        showStatus.set(View.VISIBLE)
                        when (priType) {
                            0 -> {//对方关闭私信
                                mContext.binding.edtSendMsg.isFocusableInTouchMode = false
                                mContext.binding.btnSend.setBackgroundResource(R.drawable.comment_unsend)
                                mContext.binding.vFace.isClickable = false
                                topMsg.set(mContext.getString(R.string.com_close_chat))
                            }
                            1 -> {//对方仅好友聊天
                                mContext.binding.edtSendMsg.isFocusableInTouchMode = false
                                mContext.binding.btnSend.setBackgroundResource(R.drawable.comment_unsend)
                                mContext.binding.vFace.isClickable = false
                                topMsg.set(mContext.getString(R.string.com_friend_chat))
                            }
                        }

                    }
                    1 -> {
                        showStatus.set(View.GONE)
                    }
                }
            }
        }, { throwable -> System.out.print(throwable.message) }, errorCb = { setLoadSuccess(true) }, showToast = false)
    }

    /**
     * Opens the peer settings screen with the peer id and the conversation id as extras.
     */
    fun chatOther() {
        val intent = Intent(mContext, ChatPersonSettingActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("msg_id", msgId)
        PLog.e("跳转携带数据 msgId==" + msgId + "userid==" + id)
        mContext.startActivity(intent)
    }

    /**
     * Blank input is ignored. The message is shown at once as an own message at index 0 with
     * status 1 and the current time, before the request finishes.
     */
    fun submitMsg() {
        val msg = msgEd.get() ?: ""
        if (msg.isBlank()) {
            return
        }


        val type = DialogMessageType()
        type.summary = msg
        type.message_text_html = msg
        val bean = DialogMessageEntity(type, 2)
        bean.status.set(1)
        //获取当前时间
        bean.date = Date()
        bean.time.set(TimeAppUtils.getTimeFormatTextChat(Date(), mContext))
        list.add(0, bean)
        sendMsg(bean)
        msgEd.set("")
        mContext.scrollToBottom()
        mContext.checkRecSize()
    }

    /**
     * 发送消息
     */
    fun sendMsg(bean: DialogMessageEntity) {


        // Set before the request is built; the row's own progress is tracked separately in
        // bean.status.
        status.set(1)
        val request = BaseRequest<BaseData<Any>>()
        val data1 = BaseData<Any>()
        val as1 = bean.bean.summary
        // The JSON body is data.attributes holding recipient_userid and message_text, serialized
        // with Gson.
        data1.attributes = HashMap(
            hashMapOf(
                Pair("recipient_userid", id),
                Pair("message_text", as1)
            )
        )
        request.data = data1
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(request)
        )

        PLog.e(Gson().toJson(request))
        val observable = ApiClient.getInstance().getJsonApiService().createDialohMsg(requestBody)
        // The first returned dialog becomes this screen's dialog if none existed, so later paging
        // has an id to load. Either way, the shared conversation item is created from it or gets
        // its time, preview text and dialog updated.
        setData(observable, { response ->
            val b = response.body()
            if (b != null) {
                if (b.isNotEmpty()) {
                    val dialog = b[0]
                    if (this.dialog == null) {
                        this.dialog = dialog
                        ItemShare.otherUserModel?.get()?.dialog = dialog
                        if (ItemShare.otherUserModel?.get()?.item == null) {
                            ItemShare.otherUserModel?.get()?.item = DialogEntity(dialog)
                        } else {
                            ItemShare.otherUserModel?.get()?.item?.time?.set(
                                KeybordUtil.switchCreateTime(
                                    dialog.updated_at
                                )
                            )
                            ItemShare.otherUserModel?.get()?.item?.message?.set(
                                UiUtils.buildEmotionSpannable(
                                    AppApplication.getInstance(),
                                    as1,
                                    null
                                )
                            )
                            ItemShare.otherUserModel?.get()?.item?.bean = dialog
                        }
                    } else {
                        if (ItemShare.otherUserModel?.get()?.item == null) {
                            ItemShare.otherUserModel?.get()?.item = DialogEntity(dialog)
                        } else {
                            ItemShare.otherUserModel?.get()?.item?.time?.set(
                                KeybordUtil.switchCreateTime(
                                    dialog.updated_at
                                )
                            )
                            ItemShare.otherUserModel?.get()?.item?.message?.set(
                                UiUtils.buildEmotionSpannable(
                                    AppApplication.getInstance(),
                                    as1,
                                    null
                                )
                            )
                            ItemShare.otherUserModel?.get()?.item?.bean = dialog
                        }
                    }
                }
                // The row's status becomes 0 whenever a body arrives, even an empty one; errorCb
                // sets it to 2, and a null body leaves it at 1.
                bean.status.set(0)

            }

        }, null, errorCb = { bean.status.set(2) })

    }

    /**
     * Every minute, on the main thread, gathers the rows whose time is shown (timeShow 1) and
     * recomputes timeStr from timefun. It then copies those strings into the bound time fields on
     * the main thread, and the subscription ends at ON_DESTROY.
     */
    fun startListener() {
        timeDisPose = Observable.interval(1, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
            .map { l ->
                PLog.e("wss $l")
                val stringList = ArrayList<DialogMessageEntity>()
                for (item in list) {
                    if (item.timeShow.get() == 1) {
                        stringList.add(item)
                    }
                }
                stringList.map { item ->
                    item.timeStr = item.getTimefun()
                    item
                }

            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({ success -> for (item in success) {item.time.set(item.timeStr) } }) { error ->

            }
    }
}

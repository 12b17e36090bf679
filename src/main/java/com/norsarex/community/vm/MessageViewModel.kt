/*
 * Loads paged lists of general messages, private-chat conversations and chat messages through
 * MessageService, keeps its own copies of them and publishes them through LiveData; it also sends
 * and resends chat messages. The callbacks registered with MessageService and UserService in init
 * patch these copies when the services report changes, and onCleared removes them. All three paged
 * loaders share one currentPage counter and a page size of 20, and each posts its result to
 * httpResultLiveData.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.ChatData
import com.norsarex.community.data.ChatPermissionData
import com.norsarex.community.data.GeneralChatData
import com.norsarex.community.data.GeneralMessageData
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.MessageData
import com.norsarex.community.data.MessageType
import com.norsarex.community.service.MessageService
import com.norsarex.community.service.UserService
import kotlinx.coroutines.launch
import kotlin.math.abs

class MessageViewModel: BaseViewModel() {

    /**
     * Looks up the service in ServiceManager.serviceMap, keyed by class. It creates and stores one
     * with newInstance only when none is present, so repeated lookups return the same stored
     * instance.
     */
    private val messageService: MessageService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[MessageService::class.java] == null) {
            serviceMap[MessageService::class.java] = MessageService::class.java.newInstance()
        }
        serviceMap[MessageService::class.java] as MessageService
    }

    private val userService: UserService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[UserService::class.java] == null) {
            serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        serviceMap[UserService::class.java] as UserService
    }

    /**
     * Set to true when the last page loaded returned fewer than pageSize items. For example, 13
     * items gives true and 20 gives false.
     */
    val meetEndLiveData = MutableLiveData<Boolean>()
    /**
     * Receives every paging result, whether it succeeded or failed, so observers can react to
     * errors.
     */
    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()
    // 通用消息列表
    val generalMessageListLiveData = MutableLiveData<List<GeneralMessageData>>()
    // 通用私信列表
    val generalChatListLiveData = MutableLiveData<List<GeneralChatData>>()
    val messageListLiveData = MutableLiveData<List<MessageData>>()
    val chatListLiveData = MutableLiveData<List<ChatData>>()
    val userSendResultLiveData = MutableLiveData<Boolean>()

    private val generalMessageList = mutableListOf<GeneralMessageData>()
    private val generalChatList = mutableListOf<GeneralChatData>()
    private val messageList = mutableListOf<MessageData>()
    private val chatList = mutableListOf<ChatData>()
    /**
     * Shared by getMessageList, getGeneralChatList and getChatList, so paging one list moves the
     * page number for the others as well.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Set by getChatList and checked by onMessageListClear, so a clear only affects the dialog
     * being shown.
     */
    private var currentDialogId = 0 // 当前对话ID

    private val messageServiceCallback = object : MessageService.ServiceCallback {
        override fun onGeneralMessageListUpdate(
            list: List<GeneralMessageData>,
            msgHomeCategory: GeneralMessageData?,
            increasedBtCount: Int
        ) {
            generalMessageList.clear()
            generalMessageList.addAll(list)
            // Posts the backing list itself, not a copy, so later in-place edits change what
            // observers already hold.
            generalMessageListLiveData.postValue(generalMessageList)
        }

        override fun onGeneralChatRead(userId: String) {
            // Only the first conversation with this user is marked read.
            val data = generalChatList.firstOrNull { it.user.id == userId }
            data?.unRead = false
            generalChatListLiveData.postValue(generalChatList)
        }

        override fun onMessageInsert(message: ChatData) {
            // Matches on the recipient id, so the conversation with the user the message was sent
            // to gets it as its last message. It posts only when some conversation changed.
            val matchedList = generalChatList.filter { it.user.id == message.toUserId }
            matchedList.forEach {
                it.lastMessage = message
            }
            if (matchedList.isNotEmpty()) {
                generalChatListLiveData.postValue(generalChatList)
            }
        }

        override fun onMessageListClear(dialogId: Int) {
            if (dialogId == currentDialogId) {
                chatList.clear()
                chatListLiveData.postValue(chatList)
            }
        }
    }

    private val userServiceCallback = object : UserService.ServiceCallback {
        override fun onUserFollowUpdate(userId: String, following: Boolean, userIsMutual: Boolean) {
            // Follow state lives in each message's msgCallback, so every message about that user
            // is updated.
            val matchedList = messageList.filter { it.msgCallback?.userId == userId }
            matchedList.forEach {
                it.msgCallback?.userFollowing = following
                it.msgCallback?.userIsMutual = userIsMutual
            }
            if (matchedList.isNotEmpty()) {
                messageListLiveData.postValue(messageList)
                // Re-emits the current end-of-list value so observers of that flag run again after
                // the follow change.
                meetEndLiveData.postValue(meetEndLiveData.value)
            }
        }
    }

    init {
        // The callbacks stay registered until onCleared removes them.
        userService.addCallback(userServiceCallback)
        messageService.addCallback(messageServiceCallback)
    }

    fun getGeneralMessageList() {
        // 刷新通用消息数据
        messageService.refreshMessage()
    }

    suspend fun getNewestMessage(category: MessageType): HttpResult<ZBaseData<MessageData>> {
        return messageService.getNewestMessage(category)
    }

    fun getMessageList(refresh: Boolean, messageType: MessageType) {
        // For example, with currentPage 3 a non-refresh call requests page 4. The counter advances
        // only when that page is non-empty, so an empty page is requested again on the next call.
        val page = if (refresh) 1 else currentPage + 1

        viewModelScope.launch {
            val httpResult = messageService.getMessageList(page, pageSize, messageType)

            if (httpResult is HttpResult.Success) {
                val newList = httpResult.value.originList
                if (!refresh && newList.isNotEmpty()) currentPage += 1
                if (refresh) {
                    currentPage = 1
                    messageList.clear()
                }
                // 去除本页中的重复数据
                messageList.addAll(newList.distinctBy { it.id })
                // distinctBy removes duplicates only within the new page, not against items
                // already in the list.
                messageListLiveData.postValue(messageList)
                // 触发分页数据加载到底时处理
                meetEndLiveData.postValue(newList.size < pageSize)
            }
            // Runs after the success branch, so on success the list and end flag are posted before
            // this result.
            httpResultLiveData.postValue(httpResult)
        }
    }

    fun getGeneralChatList(refresh: Boolean) {
        val page = if (refresh) 1 else currentPage + 1

        viewModelScope.launch {
            val httpResult = messageService.getUserChatList(page, pageSize)

            if (httpResult is HttpResult.Success) {
                val newList = httpResult.value.originList
                if (!refresh && newList.isNotEmpty()) currentPage += 1
                if (refresh) {
                    currentPage = 1
                    generalChatList.clear()
                }
                // 去除本页中的重复数据
                generalChatList.addAll(newList.distinctBy { it.id })
                generalChatListLiveData.postValue(generalChatList)
                // 触发分页数据加载到底时处理
                meetEndLiveData.postValue(newList.size < pageSize)
            }
            httpResultLiveData.postValue(httpResult)
        }
    }

    suspend fun getUserChatInfo(userId: String): HttpResult<GeneralChatData> {
        return messageService.getUserChatInfo(userId)
    }

    suspend fun checkChatPermission(userId: String): HttpResult<ChatPermissionData> {
        return messageService.checkChatPermission(userId)
    }

    fun getChatList(refresh: Boolean, dialogId: Int) {
        // Set before the request starts, so clear events for this dialog are matched even while
        // the page is still loading.
        currentDialogId = dialogId
        val page = if (refresh) 1 else currentPage + 1

        viewModelScope.launch {
            val httpResult = messageService.getChatList(page, pageSize, dialogId)

            if (httpResult is HttpResult.Success) {
                val newList = httpResult.value.originList
                if (!refresh && newList.isNotEmpty()) currentPage += 1
                if (refresh) {
                    currentPage = 1
                    chatList.clear()
                }
                // 去除本页中的重复数据
                chatList.addAll(newList.distinctBy { it.id })
                // Recomputes self and time-bubble flags over the whole merged list, since new
                // older items change which neighbours the timestamps are compared against.
                handleUserMessageList()
                chatListLiveData.postValue(chatList)
                // 触发分页数据加载到底时处理
                meetEndLiveData.postValue(newList.size < pageSize)
            }
            httpResultLiveData.postValue(httpResult)
        }
    }

    // 处理私信接口数据：1、简化自己是否为发送人字段 2、处理气泡时间显示
    private fun handleUserMessageList() {
        // The list is held newest first, because sendMessage inserts at index 0, so the reversed
        // view walks from oldest to newest. isSelf is computed only once per item, guarded by
        // isHandled.
        var prevItem: ChatData? = null
        chatList.asReversed().forEach {
            if (!it.isHandled) {
                it.isHandled = true
                it.isSelf = userService.currentUser?.id == it.user.id
            }
            // createTime is in seconds, as sendMessage shows with millis / 1000. A time is shown
            // on the oldest item and whenever the gap to the previous item exceeds 300. For
            // example, 1000 then 1400 shows a time, while 1000 then 1200 does not.
            it.isShowTime = prevItem == null || abs(prevItem!!.createTime - it.createTime) > 300
            prevItem = it
        }
    }

    fun sendMessage(userId: String, content: String) {
        viewModelScope.launch {
            val httpResult = messageService.sendUserMessage(userId, content)
            if (httpResult is HttpResult.Success) {
                // Built locally with the server-returned id and the current time in seconds, so it
                // appears without reloading the page.
                val data = ChatData(
                    httpResult.value.id,
                    0,
                    GeneralUserData(
                        userService.currentUser?.id ?: "",
                        userService.currentUser?.userName ?: "",
                        userService.currentUser?.avatar ?: ""
                    ),
                    content,
                    System.currentTimeMillis() / 1000
                )
                // Needed so onMessageInsert can match the conversation when
                // notifyUserMessageInsert runs below.
                data.toUserId = userId
                // 消息插入到首位
                chatList.add(0, data)
                handleUserMessageList()
                chatListLiveData.postValue(chatList)
                // After posting the result, the insert is reported to MessageService, which lets
                // the conversation list update its last message through the callback.
                userSendResultLiveData.postValue(true)
                // 通知通用私信列表更新最后一条消息
                messageService.notifyUserMessageInsert(data)
            } else {
                // A failed message keeps id 0, which is what allows resendMessage to retry it.
                val data = ChatData(
                    0,
                    0,
                    GeneralUserData(
                        userService.currentUser?.id ?: "",
                        userService.currentUser?.userName ?: "",
                        userService.currentUser?.avatar ?: ""
                    ),
                    content,
                    System.currentTimeMillis() / 1000
                )
                data.isSendFail = true
                // Only an ApiError with this code also sets isSendReject. Other failures set only
                // isSendFail.
                if (httpResult is HttpResult.ApiError && httpResult.code == 200039) data.isSendReject = true
                // 消息插入到首位
                chatList.add(0, data)
                handleUserMessageList()
                chatListLiveData.postValue(chatList)
                userSendResultLiveData.postValue(false)
            }
        }
    }

    fun resendMessage(userId: String, item: ChatData) {
        // 已发送成功的消息不再重发
        if (item.id != 0) return
        viewModelScope.launch {
            val httpResult = messageService.sendUserMessage(userId, item.messageText)
            if (httpResult is HttpResult.Success) {
                // Updates the item in place, keeping its list position and original createTime. On
                // failure the flags are left as they were and nothing is posted.
                item.id = httpResult.value.id
                item.isSendFail = false
                item.isSendReject = false
                chatListLiveData.postValue(chatList)
            }
        }
    }

    suspend fun clearChatMessage(dialogId: Int): HttpResult<Any> {
        return messageService.clearChatMessage(dialogId)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the shared services from calling back into this view model's lists
        // after it is cleared.
        userService.removeCallback(userServiceCallback)
        messageService.removeCallback(messageServiceCallback)
    }
}

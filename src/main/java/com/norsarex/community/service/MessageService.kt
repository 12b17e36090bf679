package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.ChatData
import com.norsarex.community.data.ChatRequest
import com.norsarex.community.data.GeneralMessageData
import com.norsarex.community.data.MessageType

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageService : BaseService() {

    private val loginService by lazy {
        // Create and register the service on first use
        if (ServiceManager.serviceMap[LoginService::class.java] == null) {
            ServiceManager.serviceMap[LoginService::class.java] = LoginService::class.java.newInstance()
        }
        ServiceManager.serviceMap[LoginService::class.java] as LoginService
    }

    private val userService by lazy {
        // Create and register the service on first use
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()

    private var generalMessageList: MutableList<GeneralMessageData> = mutableListOf()

    private var generalChat: GeneralMessageData? = null

    private var generalBTCount: Int = 0

    private var messageJob: Job? = null

    private val loginServiceCallback = object : LoginService.ServiceCallback {
        override fun onLogin() {
            refreshMessage()
        }

        override fun onLogout() {
            refreshMessage()
        }
    }

    init {
        loginService.addCallback(loginServiceCallback)
        refreshMessage()
    }

    suspend fun getGeneralBT() {
        ZConstant.btSubject?.let { subject ->
            when (val result = ZApiClient.btService.getBTUnreadCount(subject)) {
                is HttpResult.Success -> {
                    generalBTCount = result.value.issueNotifications?.count ?: 0
                    notifyMessageUpdate()
                }
            }
        }
    }

    fun clearBtCount() {
        generalBTCount = 0
        notifyMessageUpdate()
    }

    suspend fun getNewestMessage(category: MessageType) =
        ZApiClient.messageApi.getMessageList(category.value, 0, 1, 1)

    suspend fun getMessageList(
        index: Int = 1,
        pageSize: Int,
        messageType: MessageType,
    ) = ZApiClient.messageApi.getMessageList(messageType.value, 1, index, pageSize).apply {
        when (this) {
            is HttpResult.Success -> {
                generalMessageList.firstOrNull { message -> message.zCategory == messageType }
                    ?.let { message ->
                        message.total = value.unReadCount
                    }
                notifyMessageUpdate()
            }
        }
    }

    //聊天相关
    suspend fun getUserChatList(
        index: Int = 1,
        pageSize: Int,
    ) = ZApiClient.messageApi.getUserChatList(index, pageSize)

    suspend fun getUserChatInfo(
        userId: String,
    ) = ZApiClient.messageApi.getUserChatInfo(userId).apply {
        when (this) {
            is HttpResult.Success -> {
                callbacks.forEach { callback ->
                    callback.onGeneralChatRead(userId)
                }
            }
        }
    }

    suspend fun checkChatPermission(
        userId: String,
    ) = ZApiClient.messageApi.checkChatPermission(userId)

    suspend fun getChatList(
        index: Int = 1,
        pageSize: Int,
        dialogId: Int,
    ) = ZApiClient.messageApi.getChatList(index, pageSize, dialogId)

    suspend fun sendUserMessage(
        userId: String,
        content: String,
    ) = ZApiClient.messageApi.sendUserMessage(ChatRequest(userId, content))

    suspend fun clearChatMessage(
        dialogId: Int,
    ) = ZApiClient.messageApi.clearChatMessage(dialogId).apply {
        when (this) {
            is HttpResult.Success -> {
                callbacks.forEach { callback ->
                    callback.onMessageListClear(dialogId)
                }
            }
        }
    }

    fun notifyUserMessageInsert(message: ChatData) {
        callbacks.forEach { callback ->
            callback.onMessageInsert(message)
        }
    }

    fun refreshMessage() {
        messageJob?.cancel()
        messageJob = launch {
            getCurrentMessage()
        }
    }

    // Polls the message overview every five minutes
    private suspend fun getCurrentMessage() {
        while (true) {
            if (userService.isUserLogin) {
                getGeneralMessageList()
                getGeneralChat()
                getGeneralBT()
                notifyMessageUpdate()
            } else {
                generalMessageList.clear()
                generalChat = null
                generalBTCount = 0
                notifyMessageUpdate()
            }

            delay(1000 * 60 * 5)
        }
    }

    private suspend fun getGeneralMessageList() = ZApiClient.messageApi.getGeneralMessageList().apply {
        when (this) {
            is HttpResult.Success -> {
                generalMessageList.clear()
                generalMessageList.addAll(value.originList)
            }
        }
    }

    private fun notifyMessageUpdate() {
        callbacks.forEach { callback ->
            callback.onGeneralMessageListUpdate(generalMessageList, generalChat, generalBTCount)
        }
    }

    private suspend fun getGeneralChat() = ZApiClient.messageApi.getGeneralChat().apply {
        when (this) {
            is HttpResult.Success -> {
                generalChat = value
            }
        }
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
        callback.onGeneralMessageListUpdate(generalMessageList, generalChat, generalBTCount)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

    override fun release() {
        super.release()
        loginService.removeCallback(loginServiceCallback)
    }

    interface ServiceCallback {
        fun onGeneralMessageListUpdate(
            list: List<GeneralMessageData>,
            data: GeneralMessageData?,
            btCount: Int,
        ) {
        }

        fun onGeneralChatRead(userId: String) {}

        fun onMessageInsert(message: ChatData) {}

        fun onMessageListClear(dialogId: Int) {}
    }
}

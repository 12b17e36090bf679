/*
 * Combines the unread message, chat and BT state with the upgrade state into one RedDotInfo and
 * sends it to every registered callback. It shares MessageService and UpgradeService through
 * ServiceManager.serviceMap, and creates either one on first use if the map lacks it. Construction
 * registers for message updates and starts an upgrade check. Each message update or finished check
 * replaces its part of the state and notifies all callbacks. addCallback sends the current state
 * at once, so a new listener doesn't wait for the next change.
 */
package com.norsarex.community.service

import com.norsarex.community.base.BaseService
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.GeneralMessageData
import com.norsarex.community.data.RedDotInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class RedDotService : BaseService() {
    /**
     * Created lazily: the service is looked up in the shared map, and a new one is stored there if
     * none exists, so later users get the same instance.
     */
    private val messageService by lazy {
        if (ServiceManager.serviceMap[MessageService::class.java] == null) {
            ServiceManager.serviceMap[MessageService::class.java] = MessageService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MessageService::class.java] as MessageService
    }
    private val upgradeService by lazy {
        if (ServiceManager.serviceMap[UpgradeService::class.java] == null) {
            ServiceManager.serviceMap[UpgradeService::class.java] = UpgradeService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UpgradeService::class.java] as UpgradeService
    }
    private val callbacks = CopyOnWriteArrayList<RedDotServiceCallback>()

    /**
     * hasUpgradeInfo records whether an upgrade exists. upgradeRedDot starts equal to it, and
     * clearUpgradeRedDot can clear the dot while hasUpgradeInfo stays true.
     */
    private var hasUpgradeInfo = false
    private var upgradeRedDot = false
    private var unreadMsgRedDot = false
    private var unreadChatRedDot = false
    private var btNewCount = 0

    private val messageServiceCallback = object : MessageService.ServiceCallback {
        override fun onGeneralMessageListUpdate(list: List<GeneralMessageData>, data: GeneralMessageData?, btCount: Int) {
            // The message dot shows when any message group has a positive total. The chat dot
            // comes from the separate data entry, and a missing entry counts as 0.
            unreadMsgRedDot = list.any { it.total > 0 }
            unreadChatRedDot = (data?.total ?: 0) > 0
            btNewCount = btCount
            notifyRedDotUpdate()
        }
    }

    init {
        messageService.addCallback(messageServiceCallback)
        refreshUpgrade()
    }

    fun refreshRedDot() {
        messageService.refreshMessage()
        refreshUpgrade()
    }

    private fun refreshUpgrade() {
        // Runs asynchronously, so the dot changes only when the check completes; until then
        // hasUpgradeInfo keeps its last value.
        launch {
            hasUpgradeInfo = upgradeService.getUpgradeInfo().needUpgrade
            upgradeRedDot = hasUpgradeInfo
            notifyRedDotUpdate()
        }
    }

    fun clearUpgradeRedDot() {
        upgradeRedDot = false
        notifyRedDotUpdate()
    }

    fun clearBtCount() {
        // btNewCount here changes only when MessageService later reports an update through the
        // callback.
        messageService.clearBtCount()
    }

    fun getUnreadBtCount() {
        launch { messageService.getGeneralBT() }
    }

    private fun notifyRedDotUpdate() {
        val info = RedDotInfo(hasUpgradeInfo, upgradeRedDot, unreadMsgRedDot, unreadChatRedDot, btNewCount)
        callbacks.forEach { it.onRedDotUpdate(info) }
    }

    fun addCallback(callback: RedDotServiceCallback) {
        callbacks.add(callback)
        callback.onRedDotUpdate(RedDotInfo(hasUpgradeInfo, upgradeRedDot, unreadMsgRedDot, unreadChatRedDot, btNewCount))
    }

    fun removeCallback(callback: RedDotServiceCallback) {
        callbacks.remove(callback)
    }

    override fun release() {
        super.release()
        // Unregisters from the shared MessageService, so it stops calling into this service.
        messageService.removeCallback(messageServiceCallback)
    }

    interface RedDotServiceCallback {
        fun onRedDotUpdate(info: RedDotInfo)
    }
}

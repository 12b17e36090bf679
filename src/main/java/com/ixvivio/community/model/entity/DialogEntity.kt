/*
 * Wraps one dialog record as bindable fields for a conversation list row: the other participant,
 * the latest message summary, its time and an unread flag. The constructor checks recipient first
 * and then sender. Any resolved user who is not the current user sets id, name, avatar and user.
 * If both differ from the current user, the sender is written last and wins, so isSender ends
 * true. The time and star fields are lazy and are read from the included dialog message on first
 * access.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.DialogType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil

class DialogEntity(var bean: DialogType) {
    var isSender: Boolean = false
    var user: UserType? = null
    val status = ObservableInt(0)
    val headerUrl by lazy { ObservableField("") }
    var id: String = ""
    var userId: String = "0"
    /**
     * Starts as the "user not found" string, using the current activity if there is one and the
     * application otherwise; it stays unchanged when neither participant differs from the current
     * user.
     */
    val name = ObservableField((ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()).getString(R.string.com_user_not_found))
    val message = ObservableField<CharSequence>("")
    val time by lazy {
        // Empty when the message, its created_at or the formatter result is null.
        ObservableField<String>(bean.dialogMessage?.get(bean.document)?.created_at?.let { time -> KeybordUtil.switchCreateTimeMsg(time) ?: "" } ?: "")
    }
    val messNum = ObservableInt(0)
    var lastSenderId = ""
    val star by lazy { ObservableBoolean(isHasStar()) }

    init {
        bean.recipient?.let {
            val user = it.get(bean.document)
            // userId compares the relationship's own get() id, not the resolved user's id, and
            // otherwise keeps its default "0".
            if (it.get().id != AppApplication.getInstance().user_2.id.toString()) {
                userId=it.get().id
            }
            if (user.id != AppApplication.getInstance().user_2.id.toString()) {
                id = user.id
                user?.nickname?.let { name.set(it) }
                user?.avatarUrl?.let { headerUrl.set(it) }
                this.user = user
                isSender = false
            }
        }
        bean.sender?.let {
            val user = it.get(bean.document)
            if (it.get().id != AppApplication.getInstance().user_2.id.toString()) {
                userId=it.get().id
            }
            if (user.id != AppApplication.getInstance().user_2.id.toString()) {
                id = user.id
                user?.nickname?.let { name.set(it) }
                user?.avatarUrl?.let { headerUrl.set(it) }
                this.user = user
                isSender = true
            }
        }

        bean.dialogMessage?.let {
            val dia = it.get(bean.document)
            dia.summary?.let {
                message.set(UiUtils.buildEmotionSpannable(AppApplication.getInstance(), it, null))
            }
        }
    }

    /**
     * Returns false when there is no message or the current user wrote it (idX against user_id).
     * Otherwise it checks the other side's read time: if the sender wrote the message and
     * recipient_read_at is null or empty, the result is true.
     */
    fun isHasStar(): Boolean {
        val dialogMessageType = bean.dialogMessage?.get(bean.document)
                ?: return false
        if (AppApplication.getInstance().user_2.idX == dialogMessageType.user_id.toString()) {
            return false
        }
        if (dialogMessageType.user_id == bean.sender_user_id)
            return bean.recipient_read_at.isNullOrEmpty()
        return bean.sender_read_at.isNullOrEmpty()
    }
}

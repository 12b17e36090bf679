/*
 * Holds the bindable switches for the chat person settings screen and opens the report screen for
 * the current user id.
 */
package com.ixvivio.community.vm.chat

import android.content.Intent

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.ixvivio.baselibrary.base.BaseViewModel
import com.ixvivio.community.activity.chat.ChatPersonSettingActivity
import com.ixvivio.community.activity.chat.ChatReportActivity

/**
 * Keeps the activity itself so it can start the report activity directly.
 */
class ChatPersonAcVM(val mContext:ChatPersonSettingActivity): BaseViewModel() {
    val modeType= ObservableInt(1)
    val settingPerson by lazy { ObservableBoolean(false) }
    //    设置翻译状态
    val settingTranslantion by lazy { ObservableBoolean(false) }
    //用户id
    var userId:String? = null
    //    打开举报页面
    fun setComplaint(){
        mContext.startActivity(Intent(mContext,ChatReportActivity::class.java).apply {
            // The id travels under the "userid" extra, and it is null if userId was never set.
            putExtra("userid",userId)
        })
    }
}

/*
 * Wraps sending from the comment dialog. It turns on the dialog's sending indicator and hands the
 * text, the mentions and the type to vm.sendData; its callback clears the indicator, dismisses the
 * dialog and forwards the returned PostType to call.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**
 * 打开评论框发布回调
 */
class WorkDetailNewActivitySendCallback(
    private val textBottomPopup: EditAndSendAtDialog,
    private val activity: WorkDetailNewActivity,
    private val type: Int,
    private val call:(PostType?) -> Unit
) : (String, List<UserMention>) -> Unit {
    override fun invoke(metaData: String, metaDataList: List<UserMention>) {
        textBottomPopup.sendLoading.set(true)
        activity.vm.sendData(
            metaData,
            metaDataList,
            {
                textBottomPopup.sendLoading.set(false)
                textBottomPopup.dismiss()
                call(it)
            },
            type
        )
    }
}

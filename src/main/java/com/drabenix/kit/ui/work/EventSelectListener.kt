package com.drabenix.kit.ui.work

import com.norsarex.community.data.TopicData
import com.drabenix.kit.ui.dialog.EventSelectDialog

/**
 * The event picked in the dialog becomes the work's event, with its upload limits.
 */
class EventSelectListener(private val activity: WorkCreateActivity) : EventSelectDialog.SelectListener {
    override fun onSelected(topic: TopicData) {
        activity.selectEvent(topic)
    }
}

/*
 * Reacts to a topic picked in MentionTopicSelectDialog: it inserts the topic mention through the
 * activity's bridge, then brings the soft keyboard back.
 */
package com.drabenix.kit.ui.thought

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.drabenix.kit.ui.dialog.MentionTopicSelectDialog
import kotlinx.coroutines.delay

class SelectTopicListener : MentionTopicSelectDialog.SelectListener {
    private val activity: ThoughtCreateActivity

    constructor(activity: ThoughtCreateActivity) {
        this.`activity` = activity
    }

    override fun onSelected(topicId: Int, topicName: String) {
        activity.bridge.insertMentionTopic(topicId, topicName)
        // The wait and the keyboard call run only while the activity is resumed, 300 ms after the
        // selection.
        activity.lifecycleScope.launchWhenResumed({
            delay(300)
            KeyboardUtils.showSoftInput(activity)
        })
    }
}

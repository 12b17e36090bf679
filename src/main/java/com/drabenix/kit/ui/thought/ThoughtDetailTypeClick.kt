/*
 * Opens the input that matches the thought's type: ideas use the comment delegate's edit entry,
 * questions get an answer input dialog, and other types do nothing.
 */
package com.drabenix.kit.ui.thought

import com.norsarex.community.data.ThoughtType
import com.drabenix.kit.ui.dialog.CommentInputV2Dialog

class ThoughtDetailTypeClick(
    private val activity: ThoughtDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        when (activity.thoughtType) {
            ThoughtType.IDEA -> {
                // Nothing happens if the delegate is null.
                activity.commentViewDelegate?.clickEdit()
            }

            ThoughtType.QUESTION -> {
                CommentInputV2Dialog(activity, AnswerSendListener(activity)).show()
            }

            else -> {}
        }
    }
}

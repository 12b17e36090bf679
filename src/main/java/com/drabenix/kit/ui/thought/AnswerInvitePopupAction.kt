/*
 * Opens AnswerInviteDialog for the activity's current thought in an XPopuptwo popup, handing it
 * the activity's answer and user view models.
 */
package com.drabenix.kit.ui.thought

import com.norsarex.community.base.ktx.getMContext
import com.drabenix.astronet.util.yyUtil.XPopuptwo

class AnswerInvitePopupAction(
    val activity: ThoughtDetailActivity
) : () -> Unit {

    override fun invoke() {
        // The popup is destroyed on dismiss and neither opens the soft keyboard nor focuses an
        // edit text when shown.
        XPopuptwo.Builder(activity.getMContext())
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(
                AnswerInviteDialog(
                    activity,
                    activity.thoughtId,
                    activity.answerViewModel,
                    activity.userViewModel
                )
            ).show()
    }
}

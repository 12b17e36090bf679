/*
 * Runs the action picked in the more-share dialog for one thought. Report opens the report screen
 * with the thought data, edit opens the create screen in edit mode, and delete shows the
 * activity's confirm dialog.
 */
package com.drabenix.kit.ui.thought

import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.ThoughtData
import com.drabenix.kit.ui.common.ReportActivity
import com.drabenix.kit.ui.dialog.MoreShareDialog

class ThoughtDetailShareAction(
    private val type: MoreShareDialog.MorePopActionType,
    private val activity: ThoughtDetailActivity,
    private val thoughtData: ThoughtData,
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            MoreShareDialog.MorePopActionType.REPORT -> {
                ReportActivity.launchThoughtReport(activity.getMContext(), thoughtData)
            }

            MoreShareDialog.MorePopActionType.EDIT -> {
                // Edit mode takes the activity's type and id rather than the held thoughtData.
                ThoughtCreateActivity.launchEdit(activity.getMContext(), activity.thoughtType, activity.thoughtId)
            }

            MoreShareDialog.MorePopActionType.DELETE -> {
                activity.showDeleteConfirmDialog()
            }

            else -> Unit
        }
    }
}

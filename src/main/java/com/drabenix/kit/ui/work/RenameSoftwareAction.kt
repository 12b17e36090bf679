/*
 * Renames the wrapped software in place with the given text, even if blank, and then calls
 * notifySoftware.
 */
package com.drabenix.kit.ui.work

class RenameSoftwareAction(
    private val item: WorkCreateMoreActivity.MoreSoftwareUIDate,
    private val activity: WorkCreateMoreActivity
) : ((String) -> Unit) {
    override fun invoke(s: String) {
        item.software.name = s
        activity.moreViewModel.notifySoftware()
    }

}

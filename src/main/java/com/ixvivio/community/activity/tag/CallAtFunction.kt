/*
 * Follows the mention being typed in the comment: while it is open the suggestion list shows and
 * searches the typed text; when it closes the list hides.
 */
package com.ixvivio.community.activity.tag

class CallAtFunction(private val activity: CreateTagCommentActivity) : (Int, Int, String?, Boolean) -> Unit {
    override fun invoke(start: Int, end: Int, text: String?, show: Boolean) {
        activity.vm.atRecShow.set(show)
        if (show) {
            activity.vm.searchTxt.postValue(text ?: "")
        }
    }
}

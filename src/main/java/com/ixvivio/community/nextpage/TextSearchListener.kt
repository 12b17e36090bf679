/*
 * Handles the dialog's search-text callback. An active search cancels the pending one, shows
 * status 1 unless the status is already 2, and posts the text; an inactive search resets the
 * status to 0.
 */
package com.ixvivio.community.nextpage

import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**搜索更多*/
internal class TextSearchListener (
    private val fragment: TodayHighlightNewFragment,
    private val dialog: EditAndSendAtDialog
) : (Int, Int, String?, Boolean) -> Unit {
    override fun invoke(start: Int, end: Int, text: String?, statue: Boolean) {
        if (statue) {
            fragment.vm.searchDispose?.dispose()
            if (dialog.searchStatus.get() != 2) {
                dialog.searchStatus.set(1)
            }
            // Null text is posted as an empty string.
            if (text.isNullOrEmpty()) {
                fragment.vm.searchTxt.postValue("")
            } else {
                fragment.vm. searchTxt.postValue(text)
            }
        } else if (dialog.searchStatus.get() != 0) {
            dialog.searchStatus.set(0)
        }
    }
}

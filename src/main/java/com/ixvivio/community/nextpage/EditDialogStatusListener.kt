/*
 * Tracks the comment dialog's visibility and mirrors it into the keyboard flag. When the dialog
 * opens, it scrolls the list so the relevant row sits near the top of the visible area.
 */
package com.ixvivio.community.nextpage

import com.ixvivio.community.R
import com.ixvivio.community.view.pop.EditAndSendAtDialog

class EditDialogStatusListener (private val fragment: TodayHighlightNewFragment) :
    EditAndSendAtDialog.onDialogStatus {
    override fun onStatus(visible: Boolean, currentTop: Int) {

        // Repeated reports of the same visibility are dropped, so the flag update and the scroll
        // run once per change.
        if (fragment.lastVisibleStatue == visible) {
            return
        }
        if (visible) {
            fragment.vm.keyboard.set(true)
        } else {
            fragment.vm.keyboard.set(false)
        }
        fragment.lastVisibleStatue = visible
        if (visible) {
            // Measuring is posted 100 ms later on the toggle view, so it reads the layout as it
            // stands after that delay.
            fragment.binding.toggle.postDelayed(
                {
                    fragment.binding.recView.getGlobalVisibleRect(fragment.recRect)
                    val child = fragment.binding.recView.getChildAt(0)
                    if (child != null) {
                        // With no comments, the first child's bottom is brought to b_dp_103 below
                        // the list's top; otherwise the second child's top is brought to b_dp_43.
                        // For example, a bottom at 900, a list top at 200 and a 300 px offset give
                        // a scroll of 400.
                        if (fragment.vm.commentCount.get() == 0) {

                            child.getGlobalVisibleRect(fragment.selectedItemRect)
                            val scrollLenth = fragment.selectedItemRect.bottom -
                                    fragment.recRect.top - fragment.resources.getDimensionPixelSize(R.dimen.b_dp_103)
                            // Only a positive distance scrolls, so a row already high enough stays
                            // put.
                            if (scrollLenth > 0) {
                                fragment.binding.recView.scrollBy(0, scrollLenth)
                            }
                        } else {
                            val child1 = fragment.binding. recView.getChildAt(1)
                            if (child1 != null) {
                                child1.getGlobalVisibleRect(fragment.selectedItemRect)
                                val scrollLenth =
                                    fragment.selectedItemRect.top - fragment.recRect.top - fragment.resources.getDimensionPixelSize(
                                        R.dimen.b_dp_43
                                    )
                                if (scrollLenth > 0) {
                                    fragment.binding.recView.scrollBy(0, scrollLenth)
                                }
                            }
                        }
                    }

                },
                100
            )

        }
    }
}

/*
 * Reacts to the comment dialog's keyboard visibility by storing the state in vm.keyboard and, when
 * the keyboard opens, scrolling the list so the target item sits above it.
 * activity.lastVisibleStatue holds the last reported state, and recRect and selectedItemRect are
 * reused for each measurement.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.R
import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**
 *键盘显示/隐藏 监听
 */
class WorkDetailNewActivityDialogStatusListener(private val activity: WorkDetailNewActivity) :
    EditAndSendAtDialog.onDialogStatus {
    override fun onStatus(visible: Boolean, currentTop: Int) {
        // Repeated reports of the same state return early, so each opening of the keyboard scrolls
        // only once.
        if (activity.lastVisibleStatue == visible) {
            return
        }
        if (visible) {
            activity.vm.keyboard.set(true)
        } else {
            activity.vm.keyboard.set(false)
        }
        activity.lastVisibleStatue = visible
        if (visible) {
            // Measuring is put off by 100 ms, posted through the toggle view's queue.
            activity.binding.toggle.postDelayed({
                scrollToSelectedItem(activity)
            }, 100)
        }
    }
    
    private fun scrollToSelectedItem(activity: WorkDetailNewActivity) {
        activity.binding.recView.getGlobalVisibleRect(activity.recRect)
        activity.binding.recView.getChildAt(0)?.also {
            if (activity.vm.commentCount.get() == 0) {
                it.getGlobalVisibleRect(activity.selectedItemRect)
                // With no comments the first visible child's bottom is measured. For example, a
                // bottom of 900, a list top of 200 and a 300 px offset give dy 400.
                val dy =
                    activity.selectedItemRect.bottom - activity.recRect.top - activity.resources.getDimensionPixelSize(
                        R.dimen.b_dp_103
                    )
                if (dy > 0) {
                    activity.scrollBy(dy)
                }
            } else {
                // Otherwise the top of the second visible child is aligned instead; a dy of zero
                // or less means no scroll.
                activity.binding.recView.getChildAt(1)?.also {
                    it.getGlobalVisibleRect(activity.selectedItemRect)
                    val dy =
                        activity.selectedItemRect.top - activity.recRect.top - activity.resources.getDimensionPixelSize(
                            R.dimen.b_dp_43
                        )
                    if (dy > 0) {
                        activity.scrollBy(dy)
                    }
                }
            }
        }
    }
}

package com.drabenix.kit.ui.work

import com.norsarex.community.data.CategoryData
import com.drabenix.kit.ui.dialog.CategorySelectDialog

/**
 * The category picked in the dialog goes through the view model, whose observer shows it.
 */
class CategorySelectListener(private val activity: WorkCreateActivity) : CategorySelectDialog.SelectListener {
    override fun onSelected(category: CategoryData) {
        activity.createViewModel.selectCategory(category)
    }
}

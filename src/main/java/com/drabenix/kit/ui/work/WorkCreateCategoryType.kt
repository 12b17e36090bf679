package com.drabenix.kit.ui.work

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CategoryType
import java.io.Serializable

/**
 * A category type passed to the create page selects the category with that key, once the list
 * is loaded. Nothing is selected when the list fails to load or has no such key.
 */
internal suspend fun loadCategoryType(type: Serializable, activity: WorkCreateActivity) {
    val categoryType = type as? CategoryType ?: return
    val result = activity.workViewModel.getCategoryList()
    if (result is HttpResult.Success) {
        result.value.originList.firstOrNull { it.key == categoryType.value }
            ?.let { activity.createViewModel.selectCategory(it) }
    }
}

package com.ixvivio.newstartmap

import kotlinx.coroutines.delay

/**
 * Waits one second, then opens the first plan with this id; with no match, nothing happens.
 */
suspend fun selectPlanAfterDelay(activity: SkMapActivity, id: Int) {
    delay(1000)
    // Select the first plan whose bean matches the given id
    activity.mViewModel.listPlans.firstOrNull { entity ->
        entity.bean.id == id
    }?.let { entity ->
        activity.mViewModel.onItemClick(null, entity)
    }
}

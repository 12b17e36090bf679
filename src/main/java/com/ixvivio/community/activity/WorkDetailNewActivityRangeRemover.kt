/*
 * When an @ mention range is removed, its tag is dropped from vm.listAt.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.view.mention.model.Range

/**
 * @ 移除处理
 */
class WorkDetailNewActivityRangeRemover(private val activity: WorkDetailNewActivity) : (Range) -> Unit {
    override fun invoke(it: Range) {
        activity.vm.listAt.remove(it.tag)
    }
}

/*
 * Tells DiffUtil how two TargetEntity lists differ, matching items by their bean id for both
 * identity and content checks.
 */
package com.ixvivio.newstartmap.utils

import androidx.recyclerview.widget.DiffUtil
import com.ixvivio.newstartmap.entity.TargetEntity

class DiffCallBack(val mOldDatas: List<TargetEntity>, val mNewList: List<TargetEntity>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldDatas.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val old = mOldDatas[oldItemPosition].bean
        val bean = mNewList[newItemPosition].bean
        // Equal ids mean DiffUtil treats the rows as the same item and may move it rather than
        // remove and insert it.
        return old.id == bean.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPosition = mOldDatas[oldItemPosition].bean
        val newPosition = mNewList[newItemPosition].bean
        return oldPosition.id == newPosition.id
    }
}

/*
 * Compares two lists of thread entries for DiffUtil, so a RecyclerView adapter updates only the
 * changed rows. Identity is the thread id. Content equality reads the current username, liked and
 * likeCount values, so changes to other fields are not reported.
 */
package com.ixvivio.community.diff

import androidx.recyclerview.widget.DiffUtil
import com.ixvivio.community.model.entity.ThreadTypeEntity

class DiffCallBack(
    val mOldDatas: List<ThreadTypeEntity>,
    val mNewList: List<ThreadTypeEntity>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldDatas.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = mOldDatas[oldItemPosition]
        val newListData = mNewList[newItemPosition]
        // Entries with equal thread ids count as the same item, even at different positions.
        return oldData.thread.id== newListData.thread.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = mOldDatas[oldItemPosition]
        val newListData = mNewList[newItemPosition]
        return (oldData.username.get() == newListData.username.get()
                 && oldData.liked.get() == newListData.liked.get()
        && oldData.likeCount.get() == newListData.likeCount.get())
    }
}

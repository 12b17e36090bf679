/*
 * Keeps the insert slot of the attachment grid fixed at its place. getMovementFlags gives it no
 * drag or swipe directions, and onMove refuses any move onto it, so the other items are reordered
 * only among themselves. Both checks find the row in the delegate's adapter data by the holder's
 * bindingAdapterPosition.
 */
package com.drabenix.kit.vd

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

/**
 * Drag callback of the attachment grid: the insert slot can neither be dragged nor be swapped
 * with, so it stays last.
 */
class AttachmentItemTouchCallback(
    draggableModule: BaseDraggableModule,
    private val delegate: AttachmentViewDelegate
) : DragAndSwipeCallback(draggableModule) {

    private fun isInsert(viewHolder: RecyclerView.ViewHolder): Boolean {
        // A position outside the data, such as NO_POSITION (-1) for a holder being removed, makes
        // getOrNull return null, so that row counts as not insert.
        return delegate.mAdapter.data.getOrNull(viewHolder.bindingAdapterPosition)?.isInsert == true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (isInsert(viewHolder)) return makeMovementFlags(0, 0)
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (isInsert(target)) return false
        return super.onMove(recyclerView, source, target)
    }
}

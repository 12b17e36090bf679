package com.ixvivio.asiair.view.recyclerview

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/**
 * Rounds the corners of a RecyclerView: the items are drawn clipped to a rounded rectangle of the
 * list's size, with cornerRadius in pixels.
 */
class RecyclerViewCornerRadius(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    var cornerRadius: Int = 0

    private val path = Path()
    private val rect = RectF()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        rect.set(0f, 0f, recyclerView.width.toFloat(), recyclerView.height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        c.clipPath(path)
    }
}

/*
 * When showing is set, dispatchDraw skips the children and instead walks the view tree through
 * drawShapes. The walk adds each parent's offset to its children, so every leaf's grey rounded
 * rectangle lands where the leaf would draw. showSkeleton and hideSkeleton only flip showing and
 * invalidate, so the real children draw again on the next frame.
 */
package github.hotstu.autoskeleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A LinearLayout that, while the skeleton shows, draws each innermost child as a grey rounded
 * shape in place of its content.
 */
class SkeletonLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Skeleton {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDDDDD") }
    /**
     * Each child is put in before its subtree is drawn and cleared right after.
     */
    private val holder = LayeredViewHolder()
    private val rect = RectF()
    private var showing = false

    override fun showSkeleton() {
        showing = true
        invalidate()
    }

    override fun hideSkeleton() {
        showing = false
        invalidate()
    }

    /**
     * The layout's own background is drawn before dispatchDraw runs, so it still shows under the
     * shapes.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (!showing) {
            super.dispatchDraw(canvas)
            return
        }
        drawShapes(canvas, this, 0f, 0f)
    }

    /**
     * left and top are the group's offset from this layout. For example, a group at 20,0 with a
     * child at 10,5 gives a shape at 30,5. A child that is not VISIBLE is skipped with its whole
     * subtree, and an empty ViewGroup is drawn as one shape.
     */
    private fun drawShapes(canvas: Canvas, group: ViewGroup, left: Float, top: Float) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            holder[child] = 0
            val x = left + child.left
            val y = top + child.top
            if (child is ViewGroup && child.childCount > 0) {
                drawShapes(canvas, child, x, y)
            } else {
                rect.set(x, y, x + child.width, y + child.height)
                // The corner radius is 8 pixels on both axes.
                canvas.drawRoundRect(rect, 8f, 8f, paint)
            }
            holder.clear()
        }
    }
}

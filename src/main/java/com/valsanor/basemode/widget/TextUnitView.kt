package com.valsanor.basemode.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View.MeasureSpec
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A TextView that shows its value followed by a unit (℃, ℉ …). The text stays the bare value, so
 * reading it back gives the number only; the unit is drawn after it.
 */
class TextUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var unit: String = ""

    fun setUnit(unit: String?) {
        this.unit = unit ?: ""
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (unit.isNotEmpty() && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            val extra = ceil(paint.measureText(unit).toDouble()).toInt()
            setMeasuredDimension(measuredWidth + extra, measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (unit.isNotEmpty()) {
            paint.color = currentTextColor
            val x = compoundPaddingLeft + paint.measureText(text.toString())
            canvas.drawText(unit, x, baseline.toFloat(), paint)
        }
    }
}

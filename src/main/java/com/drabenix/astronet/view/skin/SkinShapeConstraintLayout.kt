/*
 * Shape constraint layout whose solid fill color follows the active skin. The color resource id is
 * read from the layout attributes once, then resolved through the skin library at construction and
 * again on every skin change.
 */
package com.drabenix.astronet.view.skin

import android.content.Context
import android.util.AttributeSet
import com.hjq.shape.layout.ShapeConstraintLayout
import com.drabenix.astronet.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable

class SkinShapeConstraintLayout(
    context: Context,
    attrs: AttributeSet
) : ShapeConstraintLayout(context, attrs), SkinCompatSupportable {

    /**
     * Zero means no solid color was given, and then the background is never recolored.
     */
    private var mSolidColorResId = 0 // 填充颜色id

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)

        mSolidColorResId =
            array.getResourceId(R.styleable.ShapeConstraintLayout_shape_solidColor, 0)

        // The typed array is released once the id has been copied out.
        array.recycle()

        applySolidColorResource()
    }

    override fun applySkin() {
        // 适配填充颜色问题
        applySolidColorResource()
    }

    private fun applySolidColorResource() {
        // Ids the skin helper rejects become 0, which skips the recolor below.
        mSolidColorResId = SkinCompatHelper.checkResourceId(mSolidColorResId)
        if (mSolidColorResId != 0) {
            // Resolves the id against the active skin, so the same id can give a different color
            // after a skin switch.
            val colorStateList = SkinCompatResources.getColor(
                context, mSolidColorResId
            )
            shapeDrawableBuilder.setSolidColor(colorStateList)
            // Rebuilds the background from the builder. Without this call, the new fill color
            // would not be shown.
            shapeDrawableBuilder.intoBackground()
        }
    }


}

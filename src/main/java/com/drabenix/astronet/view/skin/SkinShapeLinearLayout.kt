/*
 * Shape linear layout whose solid fill color follows the active skin. The color resource id is
 * read from the ShapeLinearLayout attributes at construction, then resolved through the skin
 * library right away and on every skin change.
 */
package com.drabenix.astronet.view.skin

import android.content.Context
import android.util.AttributeSet
import com.hjq.shape.layout.ShapeLinearLayout
import com.drabenix.astronet.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable

class SkinShapeLinearLayout(

    context: Context,
    attrs: AttributeSet
) : ShapeLinearLayout(context, attrs), SkinCompatSupportable {

    /**
     * Zero means no solid color was given, and then skin changes leave the background alone.
     */
    private var mSolidColorResId = 0 // 填充颜色id

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout)

        mSolidColorResId =
            array.getResourceId(R.styleable.ShapeLinearLayout_shape_solidColor, 0)

        // The typed array is released once the id has been copied out.
        array.recycle()

        applySolidColorResource()
    }

    override fun applySkin() {
        // 适配填充颜色问题
        applySolidColorResource()
    }

    private fun applySolidColorResource() {
        // An id the skin helper rejects turns into 0, so the recolor is skipped.
        mSolidColorResId = SkinCompatHelper.checkResourceId(mSolidColorResId)
        if (mSolidColorResId != 0) {
            // Resolves the id against the active skin, so the color can differ after a skin
            // switch.
            val colorStateList = SkinCompatResources.getColor(
                context, mSolidColorResId
            )
            shapeDrawableBuilder.setSolidColor(colorStateList)
            // Rebuilds the background from the builder. Without this call, the new color would not
            // appear.
            shapeDrawableBuilder.intoBackground()
        }
    }
}

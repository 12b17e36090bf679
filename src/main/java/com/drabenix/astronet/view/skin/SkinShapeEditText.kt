/*
 * Shape edit text whose fill color and text colors both follow the active skin. The fill color id
 * comes from the attributes and is re-resolved on each skin change. A skin text helper loads the
 * text attributes once and reapplies them whenever the skin changes.
 */
package com.drabenix.astronet.view.skin

import android.content.Context
import android.util.AttributeSet
import com.hjq.shape.view.ShapeEditText
import com.drabenix.astronet.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable
import skin.support.widget.SkinCompatTextHelper

class SkinShapeEditText(context: Context, attrs: AttributeSet) :
    ShapeEditText(context, attrs), SkinCompatSupportable {

    /**
     * Zero means no fill color was given, and then only the text colors follow the skin.
     */
    private var mSolidColorResId = 0 // 填充颜色id
    private var mTextHelper: SkinCompatTextHelper


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)

        mSolidColorResId =
            array.getResourceId(R.styleable.ShapeConstraintLayout_shape_solidColor, 0)

        array.recycle()

        // Created after the fill id has been read, and before the first applySolidColorResource
        // call. loadFromAttributes records the text-related resource ids that applySkin later
        // re-resolves.
        mTextHelper = SkinCompatTextHelper.create(this) // 直接传进去做适配
        mTextHelper.loadFromAttributes(attrs, 0)

        applySolidColorResource()
    }

    /**
     * The fill color is updated first, then the text colors from the helper.
     */
    override fun applySkin() {
        // 适配填充颜色问题
        applySolidColorResource()

        mTextHelper.applySkin()
    }

    private fun applySolidColorResource() {
        // Ids the skin helper rejects become 0, which skips the recolor below.
        mSolidColorResId = SkinCompatHelper.checkResourceId(mSolidColorResId)
        if (mSolidColorResId != 0) {
            val colorStateList = SkinCompatResources.getColor(
                context, mSolidColorResId
            )
            shapeDrawableBuilder.setSolidColor(colorStateList)
            // Reapplies the builder as the background, so the fill color from the current skin
            // becomes visible.
            shapeDrawableBuilder.intoBackground()

        }
    }
}

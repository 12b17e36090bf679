/*
 * Compound view for the light pollution tip that switches between a compact and an expanded layout
 * when the arrow is tapped.
 */
package com.drabenix.kit.ui.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drabenix.astronet.databinding.ZLayoutLightPollutionTipBinding

class LightPollutionTipView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mBinding: ZLayoutLightPollutionTipBinding =
        ZLayoutLightPollutionTipBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        mBinding.tvArrow.setOnClickListener {
            // The arrow's selected state is the only record of which layout is showing: selected
            // means expanded.
            mBinding.tvArrow.isSelected = !mBinding.tvArrow.isSelected
            mBinding.clNormal.visibility = if (mBinding.tvArrow.isSelected) GONE else VISIBLE
            mBinding.clExpand.visibility = if (mBinding.tvArrow.isSelected) VISIBLE else GONE
        }
        // Swallows clicks on the tip view
        mBinding.root.setOnClickListener {
        }
    }
}

/*
 * Builds one bottom tab of the home screen. A bar layout is inflated into this ConstraintLayout
 * and filled with the subclass's title and icon resource during construction. updateSelected then
 * switches the tab between its selected and unselected looks. Selecting a tab hides its title,
 * shows its line, marks the icon selected and replays a scale-in animation. The red dot is shown
 * or hidden separately.
 */
package com.drabenix.kit.ui.home.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.drabenix.astronet.databinding.ZHomeTabBarBinding

/**
 * <pre>
 *     des : 首页 Tab view
 * </pre>
 */
abstract class BaseHomeTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * These are read from the base constructor before subclass fields are set, so overrides must
     * be computed getters rather than stored values.
     */
    abstract val title: String
    abstract val drawable: Int
    /**
     * Declared before the init block so the binding exists when initTab runs.
     */
    private val mBinding: ZHomeTabBarBinding =
            ZHomeTabBarBinding.inflate(LayoutInflater.from(context), this, true)


    private lateinit var scaleAnimation:ScaleAnimation

    init {
        initTab()
    }

    private fun initAnimation() {
        scaleAnimation = ScaleAnimation(
            0.5f, 1f, 0.5f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            startOffset = 0
            duration = 300
        }
    }

    /**
     * The animation is built lazily on first use. cancel and reset let a repeated selection
     * restart the 0.5-to-1 centred scale from its first frame.
     */
    fun showAnimate() {
        if (!::scaleAnimation.isInitialized) {
            initAnimation()
        }
        scaleAnimation.cancel()
        scaleAnimation.reset()
        startAnimation(scaleAnimation)
    }

    private fun initTab() {
        mBinding.run {
            tvTitle.text = title
            tvIcon.setBackgroundResource(drawable)
        }
    }

    fun updateSelected(selected: Boolean) {
        mBinding.run {
            tvIcon.isSelected = selected
            tvTitle.visibility = if (selected) View.GONE else View.VISIBLE
            tvLine.visibility = if (selected) View.VISIBLE else View.GONE
            if (selected) {
                showAnimate()
            }
        }

    }

    open fun updateRedDot(show: Boolean) {
        mBinding.tvRedDot.visibility = if (show) View.VISIBLE else View.GONE
    }

}

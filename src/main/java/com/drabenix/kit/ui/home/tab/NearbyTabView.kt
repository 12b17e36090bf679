/*
 * Provides the nearby tab's title string and icon selector to the base tab view. The base
 * constructor reads both getters once to fill the bar.
 */
package com.drabenix.kit.ui.home.tab

import android.content.Context
import android.util.AttributeSet
import com.drabenix.astronet.R

/**
 * <pre>
 *     des : App 首页 Nearby Tab 组件
 * </pre>
 */
class NearbyTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseHomeTabView(context, attrs) {
    override val title: String
        get() = context.getString(R.string.com_map_nearby)
    override val drawable: Int
        get() = R.drawable.z_selecter_home_tab_nearby
}

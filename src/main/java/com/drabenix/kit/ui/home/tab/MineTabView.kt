/*
 * Provides the mine tab's label and icon selector to the base tab view, as getters that resolve
 * from context whenever they are read.
 */
package com.drabenix.kit.ui.home.tab

import android.content.Context
import android.util.AttributeSet
import com.drabenix.astronet.R

/**
 * <pre>
 *     des : App 首页 MINE Tab 组件
 * </pre>
 */
class MineTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseHomeTabView(context, attrs) {
    override val title: String
        get() = context.getString(R.string.com_tab_menu_me)
    override val drawable: Int
        get() = R.drawable.z_selector_home_tab_mine
}

/*
 * Fills the base tab view with the home-tab label and icon selector. These are getters rather than
 * stored fields because the base constructor reads them.
 */
package com.drabenix.kit.ui.home.tab

import android.content.Context
import android.util.AttributeSet
import com.drabenix.astronet.R

/**
 * <pre>
 *     des : App 首页 HOME Tab 组件
 * </pre>
 */
class HomeTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseHomeTabView(context, attrs) {
    override val title: String
        get() = context.getString(R.string.com_tab_menu_community1)
    override val drawable: Int
        get() =R.drawable.z_selector_home_tab_home
}

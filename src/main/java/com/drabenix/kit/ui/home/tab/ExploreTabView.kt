/*
 * Supplies the explore tab's label and selector icon to the base tab view. Both are getters, so
 * they are valid when the base constructor reads them.
 */
package com.drabenix.kit.ui.home.tab

import android.content.Context
import android.util.AttributeSet
import com.drabenix.astronet.R

/**
 * <pre>
 *     des : App 首页 Explore Tab 组件
 * </pre>
 */
class ExploreTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseHomeTabView(context, attrs) {
    override val title: String
        get() = context.getString(R.string.com_home_newest)
    override val drawable: Int
        get() = R.drawable.z_selecter_home_tab_explore
}

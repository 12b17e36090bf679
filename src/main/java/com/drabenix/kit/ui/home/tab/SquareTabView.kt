/*
 * Gives the base tab view the astronet_discuss string as its title and reuses the explore tab's
 * icon selector, both resolved through getters at construction.
 */
package com.drabenix.kit.ui.home.tab

import android.content.Context
import android.util.AttributeSet
import com.drabenix.astronet.R

/**
 * <pre>
 *     des : App 首页 Square Tab 组件
 * </pre>
 */
class SquareTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseHomeTabView(context, attrs) {
    override val title: String
        get() = context.getString(R.string.astronet_discuss)
    override val drawable: Int
        get() = R.drawable.z_selecter_home_tab_explore
}

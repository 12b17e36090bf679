/*
 * Gives the base tab view its follow-tab label and icon selector. They are computed on each read,
 * so the base constructor can use them during construction.
 */
package com.drabenix.kit.ui.home.tab

import android.content.Context
import android.util.AttributeSet
import com.drabenix.astronet.R

/**
 * <pre>
 *     des : App 首页 Follow Tab 组件
 * </pre>
 */
class FollowTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseHomeTabView(context, attrs) {
    override val title: String
        get() = context.getString(R.string.com_home_follow)
    override val drawable: Int
        get() = R.drawable.selecter_bottom_nav_message_cb
}

/*
 * Home tab for BaseHomeTabView, giving a localized title string and a drawable resource id.
 */
package com.drabenix.air.ui.home.tab

import android.content.Context
import android.util.AttributeSet

import com.drabenix.astronet.R
import com.drabenix.kit.ui.home.tab.BaseHomeTabView

/**
 * @Description AirTabView  设备信息
 */

class AirTabView@JvmOverloads constructor( context: Context, attrs: AttributeSet? = null) : BaseHomeTabView(context, attrs) {
    /**
     * Looked up on every read, so it reflects the context's current locale.
     */
    override val title: String get() {
        return context.getString(R.string.com_tab_menu_air)
    }

    override val drawable: Int get() {
        return  R.drawable.selecter_bottom_nav_home_three
    }
}

/*
 * Home tab for BaseHomeTabView with the localized map menu title and a map drawable id.
 */
package com.drabenix.air.ui.home.tab

import android.content.Context
import android.util.AttributeSet

import com.drabenix.astronet.R
import com.drabenix.kit.ui.home.tab.BaseHomeTabView

class MapTabView@JvmOverloads constructor( context: Context, attrs: AttributeSet? = null ):BaseHomeTabView(context,attrs) {
    /**
     * Fetched anew on each access via the view's context.
     */
    override val title: String get() {
        return context.getString(R.string.com_tab_menu_map)
    }

    override val drawable: Int get() {
        return R.drawable.selecter_bottom_nav_home_map
    }
}

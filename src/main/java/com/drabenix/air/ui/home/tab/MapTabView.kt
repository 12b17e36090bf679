package com.drabenix.air.ui.home.tab

import android.content.Context
import android.util.AttributeSet

import com.drabenix.astronet.R
import com.drabenix.kit.ui.home.tab.BaseHomeTabView

/**
 * Tab whose label and icon resource ids come from the map strings and drawables.
 */
class MapTabView@JvmOverloads constructor( context: Context, attrs: AttributeSet? = null ):BaseHomeTabView(context,attrs) {
    override fun getTitle(): String {
        return context.getString(R.string.com_tab_menu_map)
    }

    override fun getDrawable(): Int {
        return R.drawable.selecter_bottom_nav_home_map
    }
}

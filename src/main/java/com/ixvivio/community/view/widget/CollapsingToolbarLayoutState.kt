/*
 * Where a collapsing toolbar is: fully expanded, fully collapsed, or in between.
 */
package com.ixvivio.community.view.widget

enum class CollapsingToolbarLayoutState {
    EXPANED,
    COLLAPSED,
    INTERNEDIATE
}

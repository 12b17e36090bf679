/*
 * Holds one action-menu entry's title, drawable icon and enabled flag; the two-argument
 * constructor always enables it, the three-argument one takes the flag.
 */
package com.ixvivio.asiair.view.pop

import androidx.annotation.DrawableRes

class ActionMenuBean {
    var title: String = ""

    @DrawableRes
    var icon: Int = 0
    var enable: Boolean = false

    constructor(title: String, @DrawableRes icon: Int) {
        this.enable = true
        this.title = title
        this.icon = icon
    }

    constructor(title: String, @DrawableRes icon: Int, enable: Boolean) {
        this.title = title
        this.icon = icon
        this.enable = enable
    }
}

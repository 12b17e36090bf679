/*
 * Skin helper whose applySkin does nothing, and which does not keep the view it is given.
 */
package com.drabenix.astronet.view.skin

import android.view.View
import skin.support.widget.SkinCompatHelper

class SkinShapeHelper(view: View) : SkinCompatHelper() {

    override fun applySkin() {}
}

package com.valsanor.basemode

object BaseConstants {
    /**
     * XPopup's view mode: popups are added to the activity's own view tree instead of a dialog
     * window.
     */
    const val xPop_PopMode = true
}

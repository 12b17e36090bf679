/*
 * Adapts a string callback to the popup's submit listener: submitted text goes to the block, and
 * cancel does nothing.
 */
package com.drabenix.kit.ui.work

import com.drabenix.astronet.util.yyUtil.CustomEditTextCenterPopup

class CustomInsertSubmitListener(private val block: (String) -> Unit) :
    CustomEditTextCenterPopup.OnSubmitListener {
    override fun onSubmit(value: String) {
        block(value)
    }

    override fun onCancel() {

    }

}

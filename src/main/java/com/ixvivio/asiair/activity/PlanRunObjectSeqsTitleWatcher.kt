/*
 * Keeps the object title at most textLimitLen characters and clears a title made only of
 * whitespace.
 */
package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextWatcher

class PlanRunObjectSeqsTitleWatcher(
    private val textLimitLen: Int,
    private val activity: PlanRunObjectSeqsActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val editStart = s.toString()
        // With a limit of 5, typing "abcdef" sets "abcde" and puts the caret at the end; setText
        // fires this watcher again, and that pass finds the length within limit.
        if (editStart.length > textLimitLen) { //限制长度
            activity.edtObjectTitle.setText(editStart.substring(0, textLimitLen))
            activity.edtObjectTitle.requestFocus()
            activity.edtObjectTitle.setSelection(activity.edtObjectTitle.text?.length ?: 0)
            return
        }
        // For example, "   " becomes "", while " a " is kept.
        if (editStart.isNotEmpty() && editStart.trim().isEmpty()) {
            activity.edtObjectTitle.setText("")
        }
    }

}

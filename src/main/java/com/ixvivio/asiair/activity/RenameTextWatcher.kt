/*
 * Keeps a rename EditText to legal file-name text of bounded length and shows how many characters
 * remain in tvLimit. On each change it strips \ / : * ? " < > |, writes the cleaned text back,
 * then cuts it to textLimitLength. It moves the cursor to the end after each rewrite.
 */
package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class RenameTextWatcher(
    private val editText: EditText,
    private val textLimitLength: Int,
    private val tvLimit: TextView
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        var str = charSequence.toString()
        // Strip characters that are not allowed in file names
        if (
            str.contains("\\") ||
            str.contains("/") ||
            str.contains(":") ||
            str.contains("*") ||
            str.contains("?") ||
            str.contains("\"") ||
            str.contains("<") ||
            str.contains(">") ||
            str.contains("|")
        ) {
            str = str.replace("\\", "")
            str = str.replace("/", "")
            str = str.replace(":", "")
            str = str.replace("*", "")
            str = str.replace("?", "")
            str = str.replace("\"", "")
            str = str.replace("<", "")
            str = str.replace(">", "")
            str = str.replace("|", "")
            // setText fires this watcher again with the cleaned text, which then passes the
            // character check.
            editText.setText(str)
            editText.requestFocus()
            editText.setSelection(editText.text.length)
        }
        // Tests str, the cleaned text, so both steps apply in one pass; e.g. with a limit of 10,
        // twelve legal characters keep the first 10.
        if (str.length > textLimitLength) {
            val subStr = str.substring(0, textLimitLength)
            editText.setText(subStr)
            editText.requestFocus()
            editText.setSelection(editText.text.length)
        }
        // Counts from the field's actual text and clamps at 0, so the label never shows a negative
        // number.
        var limitLength = textLimitLength - editText.text.length
        if (limitLength < 0) {
            limitLength = 0
        }
        tvLimit.text = limitLength.toString()
    }

    override fun afterTextChanged(editable: Editable) {

    }
}

/*
 * Holds a mount name EditText to at most bleLimitLength characters. Before each change it shows a
 * toast when the current trimmed text is already over the limit. During a change it cuts longer
 * text back and moves the cursor to the end.
 */
package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.ToastUtil

internal class MountInfoNameWatcher(
    private val editText: EditText,
    private val bleLimitLength: Int,
    private val activity: AirActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Trimming means leading and trailing spaces don't count here, though onTextChanged does
        // count them.
        if (editText.text.toString().trim().length > bleLimitLength) {
            ToastUtil.showToast(activity.getString(R.string.toast_mount_connect_ble_modify_name))
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().length > bleLimitLength) {
            // For example, with a limit of 4, "abcdef" becomes "abcd". The setText call re-enters
            // this watcher with text that is within the limit.
            val newStr: String = s.toString().substring(0, bleLimitLength)
            editText.setText(newStr)
            editText.requestFocus()
            try {
                editText.setSelection(editText.text.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

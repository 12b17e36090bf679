/*
 * Input helpers for EditText: a password rule check, and a watcher that removes spaces as they are
 * entered.
 */
package com.drabenix.kit.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.RegexUtils

object EditTextUtil {

    /**
     * 校验密码
     */
    fun checkPasswordValid(password: String): Boolean {
        // Needs 8 to 32 characters, with at least one digit and at least one letter, symbol or
        // underscore. For example, "abcdefg1" passes and "12345678" fails.
        return RegexUtils.isMatch("^(?=.*[0-9])(?=.*[a-zA-Z\\W_]).{8,32}\$", password)
    }


    /**
     * 输入框禁止输入空格
     * @param editText 需要禁止输入空格的EditText
     */
    fun denySpace(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                if (p0.toString().contains(" ")) {
                    val str = p0.toString().split(" ")
                    val stringBuffer = StringBuffer()
                    str.forEach {
                        stringBuffer.append(it)
                    }
                    // Joining the split pieces removes every space. setText fires this watcher
                    // again, but the new text has no space, so it stops there.
                    editText.setText(stringBuffer.toString())
                    // The cursor goes to the start of the change. For example, typing a space
                    // after "ab" gives start 2, so the text becomes "ab" with the cursor at 2.
                    editText.setSelection(p1)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }
}

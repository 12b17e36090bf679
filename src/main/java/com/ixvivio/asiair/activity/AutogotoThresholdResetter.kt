/*
 * Reads a whole number from an EditText held only weakly and posts 0.1 as the autogoto threshold
 * when that number is below 1.
 */
package com.ixvivio.asiair.activity

import android.widget.EditText
import com.ixvivio.asiair.service.ASIService
import java.lang.ref.WeakReference

internal object AutogotoThresholdResetter : (WeakReference<EditText>) -> Unit {
    override fun invoke(reference: WeakReference<EditText>) {
        val editText: EditText? = reference.get()
        if (editText != null) {
            // Blank or non-numeric text counts as 0, so it also triggers the reset.
            val value = editText.text.toString().toIntOrNull() ?: 0
            if (value < 1) {
                ASIService.autogotoThreshold.postNotSameValue(0.1)
            }
        }
    }
}

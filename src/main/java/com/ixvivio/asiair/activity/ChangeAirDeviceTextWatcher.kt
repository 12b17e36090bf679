/*
 * Watches the IP input and keeps the connect button enabled and accent-colored only while the text
 * is non-empty and MacAddressUtils.isIp accepts it; any other text disables the button and grays
 * it.
 */
package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.MacAddressUtils

class ChangeAirDeviceTextWatcher(
    private val btnConnect: TextView,
    private val activity: AirActivity
) : TextWatcher {
    /**
     * Only the finished text matters, so the before and during callbacks stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With a null Editable, s.toString() gives the text "null", so the emptiness check passes
        // and isIp alone decides.
        if (!TextUtils.isEmpty(s.toString()) && MacAddressUtils.isIp(s.toString())) {
            btnConnect.isEnabled = true
            btnConnect.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.air_colorAccent
                )
            )
        } else {
            btnConnect.isEnabled = false
            btnConnect.setTextColor(ContextCompat.getColor(activity, R.color.gray))
        }
    }
}

/*
 * Watches the IP input field. The connect button is enabled, in the accent color, only while the
 * text is non-empty and MacAddressUtils.isIp accepts it; otherwise it is disabled and grey. Only
 * afterTextChanged acts, and the other two callbacks are empty.
 */
package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.MacAddressUtils

class IpInputTextWatcher(private val btnConnect: TextView, private val activity: AirActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // For a null Editable, toString() gives "null", which is non-empty, so the outcome then
        // depends on isIp alone.
        if (!TextUtils.isEmpty(s.toString()) && MacAddressUtils.isIp(s.toString())) {
            btnConnect.isEnabled = true
            btnConnect.setTextColor(ContextCompat.getColor(activity, R.color.air_colorAccent))
        } else {
            btnConnect.isEnabled = false
            btnConnect.setTextColor(ContextCompat.getColor(activity, R.color.gray))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}

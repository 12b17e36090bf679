/*
 * Error callback for a typed-IP connection attempt: hides the loading indicator, shows the connect
 * button again and puts the connect-failed guide text under the IP field, then prints the stack
 * trace.
 */
package com.ixvivio.asiair.activity

import android.view.View
import android.widget.TextView
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R

class ConnectFailureHandler(
    private val loadingView: AVLoadingIndicatorView,
    private val btnConnect: TextView,
    private val tvIpEdtHint: TextView,
    private val activity: UpdateActivity
) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        loadingView.visibility = View.INVISIBLE
        btnConnect.visibility = View.VISIBLE

        tvIpEdtHint.visibility = View.VISIBLE
        tvIpEdtHint.text =
            activity.getString(R.string.alert_asiair_network_ip_connect_failed_guide)

        t.printStackTrace()
    }
}

/*
 * Error callback for a manual IP connection attempt. It hides the spinner, restores the connect
 * button and shows the guidance hint under the IP field, then prints the stack trace.
 */
package com.ixvivio.asiair.activity

import android.view.View
import android.widget.TextView

import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R

internal class IpConnectFailureHandler(private val loadingView: AVLoadingIndicatorView, private val btnConnect: TextView, private val tvIpEdtHint: TextView, private val activity: AirActivity) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        loadingView.visibility = View.INVISIBLE
        btnConnect.visibility = View.VISIBLE
        tvIpEdtHint.visibility = View.VISIBLE
        tvIpEdtHint.text = activity.getString(R.string.alert_asiair_network_ip_connect_failed_guide)
        it.printStackTrace()
    }

}

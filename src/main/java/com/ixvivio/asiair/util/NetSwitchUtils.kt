/*
 * Probes a fixed HTTPS endpoint and, only when that request fails, asks the system for a cellular
 * network with internet capability, binding the whole process to it once it appears. A successful
 * probe does nothing. At most one such request is tracked in networkCallback: each new attempt
 * releases the previous one first. Losing the network undoes the binding, and either losing it or
 * never getting it releases the request.
 */
package com.ixvivio.asiair.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import com.orhanobut.logger.Logger

object NetSwitchUtils {
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Clears the stored callback only if it is the one being released, so a newer request is not
     * forgotten. Unregistering a callback the system no longer holds throws
     * IllegalArgumentException, which is ignored here.
     */
    private fun releaseCallback(cm: ConnectivityManager, callback: ConnectivityManager.NetworkCallback) {
        if (networkCallback === callback) networkCallback = null
        try {
            cm.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
        }
    }

    fun switchToNet(context: Context) {
        OkGo.get<String>("https://api-bt.vendor.example/").execute(
                object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {}
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val builder = NetworkRequest.Builder()
                        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        // Releases any earlier pending request before registering a new one, so
                        // repeated failed probes do not pile up callbacks.
                        networkCallback?.let { releaseCallback(connectivityManager, it) }
                        val callback = object : ConnectivityManager.NetworkCallback() {
                                    override fun onAvailable(network: Network) {
                                        super.onAvailable(network)
                                        Logger.w("wss", "onAvailable ")
                                        // This routes every later connection of this process over
                                        // the cellular network until that network is lost.
                                        connectivityManager.bindProcessToNetwork(network)
                                    }

                                    // Losing the network clears the process binding to it and
                                    // releases the request.
                                    override fun onLost(network: Network) {
                                        super.onLost(network)
                                        Logger.w("wss", "onLost ")
                                        // Clears the binding only if it still points at the lost
                                        // network, so a binding to some other network stays in
                                        // place.
                                        if (connectivityManager.boundNetworkForProcess == network) {
                                            connectivityManager.bindProcessToNetwork(null)
                                        }
                                        releaseCallback(connectivityManager, this)
                                    }

                                    // Called when no matching network could be provided; nothing
                                    // was bound, so only the request is released.
                                    override fun onUnavailable() {
                                        super.onUnavailable()
                                        Logger.w("wss", "onUnavailable ")
                                        releaseCallback(connectivityManager, this)
                                    }
                                }
                        // Recorded so that the next failed probe can release this request.
                        networkCallback = callback
                        connectivityManager.requestNetwork(builder.build(), callback)
                    }
                })
    }
}

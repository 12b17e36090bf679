package com.norsarex.community

import com.ixvivio.asiair.z_config.ZAirCommunity
import stub.community.CommunityServer

/**
 * The community API stand-in on loopback, one per test run: the SDK keeps the API domain it read first,
 * so every test and the start runner point the setting at this one server.
 */
object LoopbackCommunity {
    val server: CommunityServer by lazy {
        CommunityServer(0).apply {
            start()
            System.setProperty(ZAirCommunity.KEY_API_DOMAIN, "http://127.0.0.1:$port/")
        }
    }
}

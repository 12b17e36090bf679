package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.util.NetUtils

/**
 * The argument is ignored. The result depends only on pinging this host name.
 */
internal val ifGooglePingOk: (Int) -> Boolean = {
    NetUtils.isAvailableByPing("www.google.com")
}

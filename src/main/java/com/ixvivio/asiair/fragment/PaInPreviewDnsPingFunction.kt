package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.util.NetUtils

/**
 * The argument is ignored. Returns true only if the DNS host (NetUtils.DNS_PING_HOST) answers a ping.
 */
internal val ifDnsPingOk: (Int) -> Boolean = {
    NetUtils.isAvailableByPing(NetUtils.DNS_PING_HOST)
}

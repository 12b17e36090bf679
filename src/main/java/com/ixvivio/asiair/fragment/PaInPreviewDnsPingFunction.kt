package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.util.NetUtils

/**
 * The argument is ignored. Returns true only if the fixed host answers a ping.
 */
internal val ifDnsPingOk: (Int) -> Boolean = {
    NetUtils.isAvailableByPing("119.29.29.29")
}

package com.ixvivio.asiair.util.eventbus

/**
 * Result of a ThirdService request, sent back across processes: the request's type and id, its
 * status (2 succeeded, -1 failed) and the reply text or error.
 */
class NetEventBus {
    var type: String? = null
    var eventId: String? = null
    var status: Int = 0
    var json: String? = null
}
